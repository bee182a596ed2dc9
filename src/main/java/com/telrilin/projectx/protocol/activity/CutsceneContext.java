/*
 * Holds a cutscene context record: an id, an activity id, a map keyed by Resource2 with long
 * values, a music string and a list of strings. It fills the record from a protocol reader.
 * a(iprot) reads tagged fields until a type code of 0 and stores those whose id and type code
 * match. It then calls a(), which throws when id or activityId is null. As in the activity record,
 * a field is present only when non-null, and equals, hashCode and toString rely on that.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import com.telrilin.projectx.protocol.common.cost.Resource2;

public class CutsceneContext extends org.apache.thrift.i implements
		org.apache.thrift.b {
	/**
	 * Field ids 1 to 5 are the case labels in a(iprot), and each type code is the one that case
	 * requires.
	 */
	private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k(
			"TCutsceneContext");
	private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c(
			"id", (byte) 11, (short) 1);
	private static final org.apache.thrift.protocol.c ACTIVITY_ID_FIELD_DESC = new org.apache.thrift.protocol.c(
			"activityId", (byte) 11, (short) 2);
	private static final org.apache.thrift.protocol.c COST_FIELD_DESC = new org.apache.thrift.protocol.c(
			"cost", (byte) 13, (short) 3);
	private static final org.apache.thrift.protocol.c MUSIC_FIELD_DESC = new org.apache.thrift.protocol.c(
			"music", (byte) 11, (short) 4);
	private static final org.apache.thrift.protocol.c COLLECTING_ITEMS_FIELD_DESC = new org.apache.thrift.protocol.c(
			"collectingItems", (byte) 15, (short) 5);
	
	public String id;
	public String activityId;
	/**
	 * Keys are Resource2 values read by their own a(iprot), so duplicate detection follows
	 * Resource2's equals and hashCode; values are boxed longs.
	 */
	public HashMap<Resource2, Long> cost;
	public String music;
	/**
	 * Filled from field 5 in wire order; an empty list is still non-null and so counts as present.
	 */
	public ArrayList<String> collectingItems;
	
	private boolean isSetId() {
		return this.id != null;
	}

	private boolean isSetActivityId() {
		return this.activityId != null;
	}

	private boolean isSetCost() {
		return this.cost != null;
	}

	private boolean isSetMusic() {
		return this.music != null;
	}

	private boolean isSetCollectingItems() {
		return this.collectingItems != null;
	}

	/**
	 * Uses the same nested, declaration-order comparison over five fields. A field that is absent
	 * on both sides or equal on both sides continues the check; anything else leaves result false.
	 */
	@Override
	public boolean equals(Object that) {
		boolean result = false;
		if (that != null && that instanceof CutsceneContext) {
			CutsceneContext other = (CutsceneContext) that;
			if (other != null) {
				boolean this_present_id = this.isSetId();
				boolean other_present_id = other.isSetId();
				if ((!this_present_id && !other_present_id)
						|| (this_present_id && other_present_id && this.id
								.equals(other.id))) {
					boolean this_present_activityId = this.isSetActivityId();
					boolean other_present_activityId = other
							.isSetActivityId();
					if ((!this_present_activityId && !other_present_activityId)
							|| (this_present_activityId
									&& other_present_activityId && this.activityId
									.equals(other.activityId))) {
						boolean this_present_cost = this.isSetCost();
						boolean other_present_cost = other.isSetCost();
						if ((!this_present_cost && !other_present_cost)
								|| (this_present_cost && other_present_cost && this.cost
										.equals(other.cost))) {
							boolean this_present_music = this.isSetMusic();
							boolean other_present_music = other.isSetMusic();
							if ((!this_present_music && !other_present_music)
									|| (this_present_music && other_present_music && this.music
											.equals(other.music))) {
								boolean this_present_collectingItems = this
										.isSetCollectingItems();
								boolean other_present_collectingItems = other
										.isSetCollectingItems();
								if ((!this_present_collectingItems && !other_present_collectingItems)
										|| (this_present_collectingItems
												&& other_present_collectingItems && this.collectingItems
													.equals(other.collectingItems)))
									result = true;
							}
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * For each field, scales by 8191 and adds a presence marker, 131071 when set or 524287 when
	 * unset, then adds its own hash when set. With all fields unset the first step is
	 * 1*8191+524287 = 532478, and later steps wrap on int overflow.
	 */
	@Override
	public int hashCode() {
		int hashCode = 1;
		hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
		if (isSetId())
			hashCode = hashCode * 8191 + id.hashCode();
		hashCode = hashCode * 8191 + ((isSetActivityId()) ? 131071 : 524287);
		if (isSetActivityId())
			hashCode = hashCode * 8191 + activityId.hashCode();
		hashCode = hashCode * 8191 + ((isSetCost()) ? 131071 : 524287);
		if (isSetCost())
			hashCode = hashCode * 8191 + cost.hashCode();
		hashCode = hashCode * 8191 + ((isSetMusic()) ? 131071 : 524287);
		if (isSetMusic())
			hashCode = hashCode * 8191 + music.hashCode();
		hashCode = hashCode * 8191
				+ ((isSetCollectingItems()) ? 131071 : 524287);
		if (isSetCollectingItems())
			hashCode = hashCode * 8191 + collectingItems.hashCode();
		return hashCode;
	}

	/**
	 * Dispatches fields by id until type code 0 and stores only those with matching type codes,
	 * passing the rest to org.apache.thrift.protocol.i.a. It finishes with iprot.f() and then the
	 * required-field check in a(), so an incomplete record throws.
	 */
	@Override
	public final void a(org.apache.thrift.protocol.g iprot)
			throws TException {
		org.apache.thrift.protocol.c field;
		iprot.e();
		while (true) {
			field = iprot.g();
			if (field.b == 0)
				break;
			switch (field.c) {
			case 1:
				if (field.b == 11) {
					this.id = iprot.q();
				} else {
					org.apache.thrift.protocol.i.a(iprot, field.b);
				}
				break;
			case 2:
				if (field.b == 11) {
					this.activityId = iprot.q();
				} else {
					org.apache.thrift.protocol.i.a(iprot, field.b);
				}
				break;
			case 3:
				if (field.b == 13) {
					org.apache.thrift.protocol.e map = iprot.h();
					// Presized to twice the entry count. For each entry a fresh Resource2 key is
					// read before its value, and a later equal key replaces the earlier value.
					this.cost = new HashMap<Resource2, Long>(2 * map.c);
					for (int i = 0; i < map.c; ++i) {
						Resource2 key;
						long value;
						key = new Resource2();
						key.a(iprot);
						value = iprot.o();
						this.cost.put(key, new Long(value));
					}
				} else {
					org.apache.thrift.protocol.i.a(iprot, field.b);
				}
				break;
			case 4:
				if (field.b == 11) {
					this.music = iprot.q();
				} else {
					org.apache.thrift.protocol.i.a(iprot, field.b);
				}
				break;
			case 5:
				if (field.b == 15) {
					org.apache.thrift.protocol.d list = iprot.i();
					// Presized to list.b and filled with exactly that many values from iprot.q(),
					// in order.
					this.collectingItems = new ArrayList<String>(
							list.b);
					for (int i = 0; i < list.b; ++i) {
						String elem;
						elem = iprot.q();
						this.collectingItems.add(elem);
					}
				} else {
					org.apache.thrift.protocol.i.a(iprot, field.b);
				}
				break;
			default:
				org.apache.thrift.protocol.i.a(iprot, field.b);
			}
		}
		iprot.f();
		a();
	}

	/**
	 * id and activityId always print, null shown as "null"; cost, music and collectingItems appear
	 * only when set.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("TCutsceneContext(");
		sb.append("id:");
		if (this.id == null) {
			sb.append("null");
		} else {
			sb.append(this.id);
		}
		sb.append(", ");
		sb.append("activityId:");
		if (this.activityId == null) {
			sb.append("null");
		} else {
			sb.append(this.activityId);
		}
		if (isSetCost()) {
			sb.append(", ");
			sb.append("cost:");
			if (this.cost == null) {
				sb.append("null");
			} else {
				sb.append(this.cost);
			}
		}
		if (isSetMusic()) {
			sb.append(", ");
			sb.append("music:");
			if (this.music == null) {
				sb.append("null");
			} else {
				sb.append(this.music);
			}
		}
		if (isSetCollectingItems()) {
			sb.append(", ");
			sb.append("collectingItems:");
			if (this.collectingItems == null) {
				sb.append("null");
			} else {
				sb.append(this.collectingItems);
			}
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Throws TProtocolException, with toString in the message, when id and then activityId is
	 * null. music is not checked, and cost and collectingItems go to the inherited a(value, name)
	 * only when non-null.
	 */
	@Override
	public final void a() throws TProtocolException {
		if (!this.isSetId()) {
			throw new TProtocolException("Required field 'id' is unset! Struct:"
					+ toString(), (byte) 0);
		}
		a(this.id, "id");

		if (!this.isSetActivityId()) {
			throw new TProtocolException(
					"Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.activityId, "activityId");

		if (this.cost != null) {
			a(this.cost, "cost");
		}
		if (this.collectingItems != null) {
			a(this.collectingItems, "collectingItems");
		}
	}

}
