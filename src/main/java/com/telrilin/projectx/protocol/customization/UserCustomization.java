/*
 * Describes one user's customization state: a name, a gender and two lists of CustomizationItem2,
 * actual and owned. a(g) reads them from the protocol object, building each list element by
 * passing the same object to that element's a(g). It finishes with a(), which throws a
 * TProtocolException if any of the four fields is null. equals forwards to isEqualTo, and
 * isEqualTo and hashCode both walk the fields in declaration order, treating null as unset.
 */
package com.telrilin.projectx.protocol.customization;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.d;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class UserCustomization extends i implements org.apache.thrift.b {
    @Override
	public boolean equals(Object that) {
		if (that == null) return false;
		// instanceof is false for null, so the null test above only short-circuits; any other type
		// gives false.
		if (that instanceof UserCustomization) {
			return this.isEqualTo((UserCustomization)that);
		}
		return false;
	}
	
    /**
     * Public and null-safe, so a caller already holding a UserCustomization can compare without a
     * cast; each field matches when both are unset, or both are set and equal.
     */
    public final boolean isEqualTo(UserCustomization that) {
		if (that == null) return false;
		
		boolean this_present_name = this.isSetName();
		boolean that_present_name = that.isSetName();
		if (this_present_name || that_present_name) {
			if (!(this_present_name && that_present_name)) return false;
			if (!this.name.equals(that.name)) return false;
		}
		
		boolean this_present_gender = this.isSetGender();
		boolean that_present_gender = that.isSetGender();
		if (this_present_gender || that_present_gender) {
			if (!(this_present_gender && that_present_gender)) return false;
			// Gender has no equals of its own, so this is an identity test, which works because
			// findByValue only returns MALE or FEMALE.
			if (!this.gender.equals(that.gender)) return false;
		}
		
		boolean this_present_actual = this.isSetActual();
		boolean that_present_actual = that.isSetActual();
		if (this_present_actual || that_present_actual) {
			if (!(this_present_actual && that_present_actual)) return false;
			// ArrayList equality needs the same length and order, so the same items in a different
			// order compare unequal.
			if (!this.actual.equals(that.actual)) return false;
		}
		
		boolean this_present_owned = this.isSetOwned();
		boolean that_present_owned = that.isSetOwned();
		if (this_present_owned || that_present_owned) {
			if (!(this_present_owned && that_present_owned)) return false;
			if (!this.owned.equals(that.owned)) return false;
		}
		
		return true;
	}
	
    @Override
    public int hashCode() {
		int hashCode = 1;
		// The first step alone gives 532478 for no name and 139262 for a name; later steps
		// multiply by 8191 again and wrap silently in int arithmetic.
		hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
		if (isSetName()) hashCode = hashCode * 8191 + name.hashCode();
		hashCode = hashCode * 8191 + ((isSetGender()) ? 131071 : 524287);
		// For MALE this adds 0 and for FEMALE 1, after the presence step.
		if (isSetGender()) hashCode = hashCode * 8191 + gender.value;
		hashCode = hashCode * 8191 + ((isSetActual()) ? 131071 : 524287);
		if (isSetActual()) hashCode = hashCode * 8191 + actual.hashCode();
		hashCode = hashCode * 8191 + ((isSetOwned()) ? 131071 : 524287);
		if (isSetOwned()) hashCode = hashCode * 8191 + owned.hashCode();
		return hashCode;
	}
	
    /**
     * Reads the struct from the protocol and validates it.
     */
    @Override
    public final void a(g iprot) throws TException {
		c field;
		iprot.e();
		while (true)
		{
			field = iprot.g(); 
			if (field.b == 0) break;
			switch (field.c)
			{
				case 1: // NAME
					if (field.b == 11) {
						name = iprot.q();
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				case 2: // GENDER
					if (field.b == 8) {
						// An unknown gender code leaves gender null, which a() then reports as
						// unset.
						gender = Gender.findByValue(iprot.n());
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				case 3: // ACTUAL
					if (field.b == 15) {
						d list = iprot.i();
						// Presized to the element count; a repeated actual field replaces the
						// earlier list rather than extending it.
						actual = new ArrayList<CustomizationItem2>(list.b);
						for (int index = 0; index < list.b; ++index)
						{
							CustomizationItem2 item;
							item = new CustomizationItem2();
							// Each element runs its own required-field check, so one incomplete
							// item aborts the whole read with that item's message.
							item.a(iprot);
							actual.add(item);
						}
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				case 4: // OWNED
					if (field.b == 15) {
						d list = iprot.i();
						owned = new ArrayList<CustomizationItem2>(list.b);
						for (int index = 0; index < list.b; ++index)
						{
							CustomizationItem2 item;
							item = new CustomizationItem2();
							item.a(iprot);
							owned.add(item);
						}
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				default:
					org.apache.thrift.protocol.i.a(iprot, field.b);
					break;
			}
		}
		iprot.f();
		// Called only after the loop, so fields may arrive in any order; the checks then require
		// all four.
		a();
	}
	
    @Override
	public String toString() {
		StringBuffer buffer = new StringBuffer("TUserCustomization(");
		buffer.append("name:");
		if (this.name == null) {
		    buffer.append("null");
		} else {
	        buffer.append(this.name);
		}
		buffer.append(", ");
		buffer.append("gender:");
		if (this.gender == null) {
		    buffer.append("null");
		} else {
	        buffer.append(this.gender);
		}
		buffer.append(", ");
		buffer.append("actual:");
		if (this.actual == null) {
		    buffer.append("null");
		} else {
	        buffer.append(this.actual);
		}
		buffer.append(", ");
		buffer.append("owned:");
		if (this.owned == null) {
		    buffer.append("null");
		} else {
	        buffer.append(this.owned);
		}
		buffer.append(")");
		return buffer.toString();
	}
	
    /**
     * Checks that all required fields are set.
     */
    @Override
    public final void a() throws TProtocolException {
		// The message carries toString(), which includes the text of every nested item, so it can
		// be long for large lists.
		if (!isSetName()) throw new TProtocolException("Required field 'name' is unset! Struct:" + toString(), (byte) 0);
		a(name, "name");
		
		if (!isSetGender()) throw new TProtocolException("Required field 'gender' is unset! Struct:" + toString(), (byte) 0);
		a(gender, "gender");
		
		if (!isSetActual()) throw new TProtocolException("Required field 'actual' is unset! Struct:" + toString(), (byte) 0);
		a(actual, "actual");
		
		if (!isSetOwned()) throw new TProtocolException("Required field 'owned' is unset! Struct:" + toString(), (byte) 0);
		a(owned, "owned");
		
		if (actual != null) {
			 a(actual, "actual");
		}
		if (owned != null) {
			 a(owned, "owned");
		}
		
	}
	
	/**
	 * Public fields that a() reads directly; null marks a field as unset.
	 */
	public String name;
	public Gender gender;
	public ArrayList<CustomizationItem2> actual;
	public ArrayList<CustomizationItem2> owned;
	
    private boolean isSetName() {
		return this.name != null;
	}
	
    private boolean isSetGender() {
		return this.gender != null;
	}
	
    private boolean isSetActual() {
		return this.actual != null;
	}
	
    private boolean isSetOwned() {
		return this.owned != null;
	}
	
	public UserCustomization() {
	}
	
    private static final k STRUCT_DESC = new k("TUserCustomization");
    private static final c NAME_FIELD_DESC = new c("name", (byte) 11, (short)1);
    private static final c GENDER_FIELD_DESC = new c("gender", (byte) 8, (short)2);
    private static final c ACTUAL_FIELD_DESC = new c("actual", (byte) 15, (short)3);
    private static final c OWNED_FIELD_DESC = new c("owned", (byte) 15, (short)4);
	
}
