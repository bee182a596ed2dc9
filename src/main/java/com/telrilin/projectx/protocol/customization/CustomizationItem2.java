/*
 * Describes one customization entry: a slot, a gender, a string id, a default flag and two maps,
 * conditions and cost, from ResourceType to a long amount. a(g) fills the public fields from the
 * protocol object and turns int codes into shared Slot and Gender instances through findByValue.
 * It then calls a(), so any of the six that is missing, including an unknown enum code that came
 * back as null, ends the read with a TProtocolException. Presence is null for the five object
 * fields and issetBitfield[0] for defaultItem, and equals, hashCode and toString follow the same
 * field order.
 */
package com.telrilin.projectx.protocol.customization;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.e;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

import com.telrilin.projectx.protocol.common.cost.ResourceType;

public class CustomizationItem2 extends i implements org.apache.thrift.b {
    @Override
	public boolean equals(Object that) {
		if (that == null) return false;
		if (!(that instanceof CustomizationItem2)) return false;
		CustomizationItem2 other = (CustomizationItem2) that;
		
		boolean this_present_slot = this.isSetSlot();
		boolean that_present_slot = other.isSetSlot();
		if (this_present_slot || that_present_slot) {
			if (!(this_present_slot && that_present_slot)) return false;
			// Slot and Gender keep Object's identity equals, which matches code equality because
			// findByValue only hands out their shared constants.
			if (!this.slot.equals(other.slot)) return false;
		}
		
		boolean this_present_gender = this.isSetGender();
		boolean that_present_gender = other.isSetGender();
		if (this_present_gender || that_present_gender) {
			if (!(this_present_gender && that_present_gender)) return false;
			if (!this.gender.equals(other.gender)) return false;
		}
		
		boolean this_present_id = this.isSetId();
		boolean that_present_id = other.isSetId();
		if (this_present_id || that_present_id) {
			if (!(this_present_id && that_present_id)) return false;
			if (!this.id.equals(other.id)) return false;
		}
		
		// defaultItem is always treated as present, so only its value is compared and
		// issetBitfield plays no part.
		boolean this_present_defaultItem = true;
		boolean that_present_defaultItem = true;
		if (this_present_defaultItem || that_present_defaultItem) {
			if (!(this_present_defaultItem && that_present_defaultItem)) return false;
			if (this.defaultItem != other.defaultItem) return false;
		}
		
		boolean this_present_conditions = this.isSetConditions();
		boolean that_present_conditions = other.isSetConditions();
		if (this_present_conditions || that_present_conditions) {
			if (!(this_present_conditions && that_present_conditions)) return false;
			// HashMap equality ignores insertion order and compares each key with its boxed Long
			// value.
			if (!this.conditions.equals(other.conditions)) return false;
		}
		
		boolean this_present_cost = this.isSetCost();
		boolean that_present_cost = other.isSetCost();
		if (this_present_cost || that_present_cost) {
			if (!(this_present_cost && that_present_cost)) return false;
			if (!this.cost.equals(other.cost)) return false;
		}
		
		return true;
	}
	
    @Override
    public int hashCode() {
		int hashCode = 1;
		
		hashCode = hashCode * 8191 + ((isSetSlot()) ? 131071 : 524287);
		// Adds the int code rather than an object hash, so equal slots give the same number in
		// every run; for VALUE3 this step adds 3.
		if (isSetSlot()) hashCode = hashCode * 8191 + slot.value;
		
		hashCode = hashCode * 8191 + ((isSetGender()) ? 131071 : 524287);
		if (isSetGender()) hashCode = hashCode * 8191 + gender.value;
		
		hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
		if (isSetId()) hashCode = hashCode * 8191 + id.hashCode();
		
		// defaultItem has no presence step of its own: true adds 131071 and false adds 524287, the
		// same pair used elsewhere for set and unset fields.
		hashCode = hashCode * 8191 + ((defaultItem) ? 131071 : 524287);
		
		hashCode = hashCode * 8191 + ((isSetConditions()) ? 131071 : 524287);
		if (isSetConditions()) hashCode = hashCode * 8191 + conditions.hashCode();
		
		hashCode = hashCode * 8191 + ((isSetCost()) ? 131071 : 524287);
		if (isSetCost()) hashCode = hashCode * 8191 + cost.hashCode();
		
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
				case 1: // SLOT
					if (field.b == 8) {
						// A code outside 0..5 leaves slot null, which a() at the end reports as an
						// unset slot rather than as an unknown value.
						this.slot = Slot.findByValue(iprot.n());
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				case 2: // GENDER
					if (field.b == 8) {
						this.gender = Gender.findByValue(iprot.n());
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				case 3: // ID
					if (field.b == 11) {
						this.id = iprot.q();
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				case 4: // DEFAULT_ITEM
					if (field.b == 2) {
						this.defaultItem = iprot.k();
						// Only this branch sets the flag, so a() accepts defaultItem only after a
						// field with id 4 and byte 2 has been read, even if the public field was
						// assigned.
						this.issetBitfield[0] = true;
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				case 5: // CONDITIONS
					if (field.b == 13) {
						e map = iprot.h();
						// map.c is the loop count. A capacity of twice it keeps the entries below
						// HashMap's default 0.75 load factor, so the map does not resize while
						// filling; for example, 3 entries go into a table sized up from 6 to 8.
						this.conditions = new HashMap<ResourceType, Long>(2 * map.c);
						for (int index = 0; index < map.c; ++index)
						{
							ResourceType key;
							long value;
							key = ResourceType.findByValue(iprot.n());
							value = iprot.o();
							// A key that repeats in the stream is overwritten, so the last amount
							// read for it is kept.
							this.conditions.put(key, new Long(value));
						}
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				case 6: // COST
					if (field.b == 13) {
						e map = iprot.h();
						// Same sizing and last-one-wins rule as conditions; a repeated cost field
						// replaces the whole map.
						this.cost = new HashMap<ResourceType, Long>(2 * map.c);
						for (int index = 0; index < map.c; ++index)
						{
							ResourceType key;
							long value;
							key = ResourceType.findByValue(iprot.n());
							value = iprot.o();
							this.cost.put(key, new Long(value));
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
		// Runs after the loop and iprot.f(), so a missing field is reported only once the whole
		// item has been walked.
		a();
	}
	
    @Override
	public String toString() {
		StringBuffer buffer = new StringBuffer("TCustomizationItem(");
		buffer.append("slot:");
		if (this.slot == null) {
		    buffer.append("null");
		} else {
	        buffer.append(this.slot);
		}
		buffer.append(", ");
		buffer.append("gender:");
		if (this.gender == null) {
		    buffer.append("null");
		} else {
	        buffer.append(this.gender);
		}
		buffer.append(", ");
		buffer.append("id:");
		if (this.id == null) {
		    buffer.append("null");
		} else {
	        buffer.append(this.id);
		}
		buffer.append(", ");
		buffer.append("defaultItem:");
	    // Prints false for a defaultItem that was never read, since toString does not look at
	    // issetBitfield.
	    buffer.append(this.defaultItem);
		buffer.append(", ");
		buffer.append("conditions:");
		if (this.conditions == null) {
		    buffer.append("null");
		} else {
	        buffer.append(this.conditions);
		}
		buffer.append(", ");
		buffer.append("cost:");
		if (this.cost == null) {
		    buffer.append("null");
		} else {
	        buffer.append(this.cost);
		}
		buffer.append(")");
		return buffer.toString();
	}
	
    /**
     * Checks that all required fields are set.
     */
    @Override
    public final void a() throws TProtocolException {
		// Checks run in field order, so when several fields are missing the exception names the
		// first one, starting with slot.
		if (!isSetSlot()) throw new TProtocolException("Required field 'slot' is unset! Struct:" + toString(), (byte) 0);
		a(slot, "slot");
		
		if (!isSetGender()) throw new TProtocolException("Required field 'gender' is unset! Struct:" + toString(), (byte) 0);
		a(gender, "gender");
		
		if (!isSetId()) throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
		a(id, "id");
		
		if (!this.issetBitfield[0]) throw new TProtocolException("Required field 'defaultItem' is unset! Struct:" + toString(), (byte) 0);
		a(Boolean.valueOf(defaultItem), "defaultItem");
		
		if (!isSetConditions()) throw new TProtocolException("Required field 'conditions' is unset! Struct:" + toString(), (byte) 0);
		a(conditions, "conditions");
		
		if (!isSetCost()) throw new TProtocolException("Required field 'cost' is unset! Struct:" + toString(), (byte) 0);
		a(cost, "cost");
		
		if (conditions != null) {
			 a(conditions, "conditions");
		}
		if (cost != null) {
			 a(cost, "cost");
		}
		
	}
	
	/**
	 * Public and read by a() directly; null means unset for each object field here.
	 */
	public Slot slot;
	public Gender gender;
	public String id;
	public boolean defaultItem;
	public HashMap<ResourceType, Long> conditions;
	public HashMap<ResourceType, Long> cost;
	
	// Marks whether defaultItem has been read, since a boolean cannot be null.
	private boolean[] issetBitfield = new boolean[1];
	
    private boolean isSetSlot() {
		return this.slot != null;
	}
	
    private boolean isSetGender() {
		return this.gender != null;
	}
	
    private boolean isSetId() {
		return this.id != null;
	}
	
    private boolean isSetConditions() {
		return this.conditions != null;
	}
	
    private boolean isSetCost() {
		return this.cost != null;
	}
	
	public CustomizationItem2() {
	}
	
    private static final k STRUCT_DESC = new k("TCustomizationItem");
    private static final c SLOT_FIELD_DESC = new c("slot", (byte) 8, (short)1);
    private static final c GENDER_FIELD_DESC = new c("gender", (byte) 8, (short)2);
    private static final c ID_FIELD_DESC = new c("id", (byte) 11, (short)3);
    private static final c DEFAULT_ITEM_FIELD_DESC = new c("defaultItem", (byte) 2, (short)4);
    private static final c CONDITIONS_FIELD_DESC = new c("conditions", (byte) 13, (short)5);
    private static final c COST_FIELD_DESC = new c("cost", (byte) 13, (short)6);
	
}
