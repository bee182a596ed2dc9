/*
 * Holds one booster definition decoded with Apache Thrift: an id string, a BoosterType, a map from
 * parameter names to long values and a purchasableOnStartActivity flag. Decoding happens in a(g),
 * which loops over incoming fields and stores each one whose numbers match a descriptor below. At
 * the end it calls a() to require all four members, so a Booster that finished reading has every
 * field set. equals and hashCode treat a null member as absent and compare present members by
 * value.
 */
package com.telrilin.projectx.protocol.booster;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.k;

public class Booster extends i implements org.apache.thrift.b {
	/**
	 * Each descriptor gives a member's name, the byte the reader checks for it and the number its
	 * switch case uses, 1 to 4.
	 */
	private static final k STRUCT_DESC = new k("TBooster");
	private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte)11, (short)1);
	private static final org.apache.thrift.protocol.c TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("type", (byte)8, (short)2);
	private static final org.apache.thrift.protocol.c PARAMETERS_FIELD_DESC = new org.apache.thrift.protocol.c("parameters", (byte)13, (short)3);
	private static final org.apache.thrift.protocol.c PURCHASABLE_ON_START_ACTIVITY_FIELD_DESC = new org.apache.thrift.protocol.c("purchasableOnStartActivity", (byte)2, (short)4);

	public String id;
	public BoosterType type;
	public HashMap<String, Long> parameters;
	public boolean purchasableOnStartActivity;

	/**
	 * Slot 0 records whether purchasableOnStartActivity was read, because a primitive boolean
	 * cannot be null; equals and hashCode ignore it.
	 */
	private boolean[] issetBitfield = new boolean[1];


	private boolean isSetId() {
		return this.id != null;
	}

	private boolean isSetType() {
		return this.type != null;
	}

	private boolean isSetParameters() {
		return this.parameters != null;
	}

	@Override
	public boolean equals(Object that) {
		if(that == null || !(that instanceof Booster)) {
			return false;
		}
		Booster booster = (Booster)that;
		boolean this_present_id = this.isSetId();
		boolean that_present_id = booster.isSetId();
		// Two absent ids count as equal; one absent and one present, or two different strings,
		// make the objects unequal.
		if((this_present_id || that_present_id) && (!this_present_id || !that_present_id || !this.id.equals(booster.id))) {
			return false;
		}
		boolean this_present_type = this.isSetType();
		boolean that_present_type = booster.isSetType();
		if((this_present_type || that_present_type) && (!this_present_type || !that_present_type || !this.type.equals(booster.type))) {
			return false;
		}
		boolean this_present_parameters = this.isSetParameters();
		boolean that_present_parameters = booster.isSetParameters();
		if((this_present_parameters || that_present_parameters) && (!this_present_parameters || !that_present_parameters || !this.parameters.equals(booster.parameters))) {
			return false;
		}
		return this.purchasableOnStartActivity == booster.purchasableOnStartActivity;
	}

	@Override
	public int hashCode() {
		int hashCode = 1;
		// Each member adds a presence marker (131071 present, 524287 absent) before its value.
		// With id absent, the first step gives 1 * 8191 + 524287 = 532478, and int overflow wraps
		// silently.
		hashCode = hashCode * 8191 + (this.isSetId()?131071:524287);
		if(this.isSetId()) {
			hashCode = hashCode * 8191 + this.id.hashCode();
		}
		hashCode = hashCode * 8191 + (this.isSetType()?131071:524287);
		if(this.isSetType()) {
			// The type contributes its int value rather than its object hash, so equal values hash
			// alike.
			hashCode = hashCode * 8191 + this.type.value;
		}
		hashCode = hashCode * 8191 + (this.isSetParameters()?131071:524287);
		if(this.isSetParameters()) {
			hashCode = hashCode * 8191 + this.parameters.hashCode();
		}
		hashCode = hashCode * 8191 + (this.purchasableOnStartActivity?131071:524287);
		return hashCode;
	}

	@Override
	public final void a(org.apache.thrift.protocol.g iprot) throws TException {
		iprot.e();

		while(true) {
			org.apache.thrift.protocol.c field = iprot.g();
			// A field whose b is 0 ends the struct: reading stops and a() checks that every
			// required member arrived.
			if(field.b == 0) {
				iprot.f();
				this.a();
				return;
			}

			switch(field.c) {
				case 1:
					// A value is stored only when field.b matches the byte in that member's
					// descriptor; otherwise the field is passed to the protocol's i.a and this
					// member keeps its previous value.
					if(field.b == 11) {
						this.id = iprot.q();
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				case 2:
					if(field.b == 8) {
						// findByValue returns null for values outside 0 to 9, which leaves type
						// unset, so the later a() throws.
						this.type = BoosterType.findByValue(iprot.n());
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				case 3:
					if(field.b == 13) {
						org.apache.thrift.protocol.e map = iprot.h();
						// Capacity is twice the count that bounds the loop; a repeated key keeps
						// the last value read.
						this.parameters = new HashMap(2 * map.c);

						for(int i = 0; i < map.c; ++i) {
							String key = iprot.q();
							long value = iprot.o();
							this.parameters.put(key, new Long(value));
						}
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				case 4:
					if(field.b == 2) {
						this.purchasableOnStartActivity = iprot.k();
						// The flag counts as set only here, so a default false never passes
						// validation unless it was actually read.
						this.issetBitfield[0] = true;
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				default:
					org.apache.thrift.protocol.i.a(iprot, field.b);
			}
		}
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("TBooster(");
		sb.append("id:");
		if(this.id == null) {
			sb.append("null");
		} else {
			sb.append(this.id);
		}

		sb.append(", ");
		sb.append("type:");
		if(this.type == null) {
			sb.append("null");
		} else {
			sb.append(this.type);
		}

		sb.append(", ");
		sb.append("parameters:");
		if(this.parameters == null) {
			sb.append("null");
		} else {
			sb.append(this.parameters);
		}

		sb.append(", ");
		sb.append("purchasableOnStartActivity:");
		sb.append(this.purchasableOnStartActivity);
		sb.append(")");
		return sb.toString();
	}

	@Override
	public final void a() throws TProtocolException {
		// Checks run in declaration order, and the first unset member throws with the struct's
		// toString in the message.
		if(!this.isSetId()) {
			throw new TProtocolException("Required field \'id\' is unset! Struct:" + this.toString(), (byte) 0);
		} else {
			a(this.id, "id");
			if(!this.isSetType()) {
				throw new TProtocolException("Required field \'type\' is unset! Struct:" + this.toString(), (byte) 0);
			} else {
				a(this.type, "type");
				if(!this.isSetParameters()) {
					throw new TProtocolException("Required field \'parameters\' is unset! Struct:" + this.toString(), (byte) 0);
				} else {
					a(this.parameters, "parameters");
					if(!this.issetBitfield[0]) {
						throw new TProtocolException("Required field \'purchasableOnStartActivity\' is unset! Struct:" + this.toString(), (byte) 0);
					} else {
						a(Boolean.valueOf(this.purchasableOnStartActivity), "purchasableOnStartActivity");
						if(this.parameters != null) {
							a(this.parameters, "parameters");
						}
					}
				}
			}
		}
	}
}
