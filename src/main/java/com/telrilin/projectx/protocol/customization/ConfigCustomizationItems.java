/*
 * Holds one list of CustomizationItem2 entries, which a(g) fills from the protocol object it is
 * given and which equals, hashCode and toString handle by value. a(g) passes that same object to
 * each element's own a(g) in turn, then calls a(), so a stream without the list ends in a
 * TProtocolException. A null list marks the field as unset throughout.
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

public class ConfigCustomizationItems extends i implements org.apache.thrift.b {
    @Override
	public boolean equals(Object that) {
		if (that == null) return false;
		if (!(that instanceof ConfigCustomizationItems)) return false;
		ConfigCustomizationItems other = (ConfigCustomizationItems) that;
		
		boolean this_present_items = this.isSetItems();
		boolean that_present_items = other.isSetItems();
		// Two unset lists count as equal and exactly one unset makes them unequal, so the list
		// equals below only runs on two non-null lists.
		if (this_present_items || that_present_items) {
			if (!(this_present_items && that_present_items)) return false;
			if (!this.items.equals(other.items)) return false;
		}
		
		return true;
	}
	
    @Override
    public int hashCode() {
		int hashCode = 1;
		
		// Unset gives 1*8191+524287 = 532478. Set gives 139262, which the next line takes to
		// 139262*8191 = 1140695042 plus the list hash, so an empty list hashes to 1140695043;
		// longer lists wrap silently in int arithmetic.
		hashCode = hashCode * 8191 + ((isSetItems()) ? 131071 : 524287);
		if (isSetItems()) hashCode = hashCode * 8191 + items.hashCode();
		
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
				case 1: // ITEMS
					// Only the byte 15 that ITEMS_FIELD_DESC pairs with id 1 is read as the list;
					// any other byte takes the same path as an unknown id.
					if (field.b == 15) {
						d list = iprot.i();
						this.items = new ArrayList<CustomizationItem2>(list.b);
						for (int index = 0; index < list.b; ++index)
						{
							CustomizationItem2 item;
							item = new CustomizationItem2();
							// An element missing a required field throws from inside its own read,
							// before this struct's own check runs.
							item.a(iprot);
							this.items.add(item);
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
		a();
	}
	
    @Override
	public String toString() {
		StringBuffer buffer = new StringBuffer("TConfigCustomizationItems(");
		buffer.append("items:");
		if (this.items == null) {
		    buffer.append("null");
		} else {
	        buffer.append(this.items);
		}
		buffer.append(")");
		return buffer.toString();
	}
	
    /**
     * Checks that all required fields are set.
     */
    @Override
    public final void a() throws TProtocolException {
		if (!isSetItems()) throw new TProtocolException("Required field 'items' is unset! Struct:" + toString(), (byte) 0);
		a(items, "items");
		
		if (items != null) {
			 a(items, "items");
		}
		
	}
	
	private ArrayList<CustomizationItem2> items;
	
    private boolean isSetItems() {
		return this.items != null;
	}
	
	public ConfigCustomizationItems() {
	}
	
    private static final k STRUCT_DESC = new k("TConfigCustomizationItems");
	private static final c ITEMS_FIELD_DESC = new c("items", (byte) 15, (short)1);
	
}
