/*
 * Holds one cutscene activity record with nine fields and fills it from a protocol reader, then
 * checks it before returning. The reader method a(iprot) loops over tagged fields. It stores each
 * field whose id and type code match and passes every other field to
 * org.apache.thrift.protocol.i.a. It ends by calling a(), which throws TProtocolException when id,
 * resourceId, name or description is still null. A field counts as present only when its reference
 * is non-null, and equals, hashCode and toString all build on that rule, so two records match only
 * when the same fields are present with equal values.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class CutsceneActivity extends org.apache.thrift.i implements
		org.apache.thrift.b {
	/**
	 * Each descriptor pairs a field name with a type code and a numeric id. The ids 1 to 9 are the
	 * case labels the reader switches on, and each type code is the one that case requires before
	 * it stores a value.
	 */
	private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k(
			"TCutsceneActivity");
	private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c(
			"id", (byte) 11, (short) 1);
	private static final org.apache.thrift.protocol.c RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.c(
			"resourceId", (byte) 11, (short) 2);
	private static final org.apache.thrift.protocol.c NAME_FIELD_DESC = new org.apache.thrift.protocol.c(
			"name", (byte) 11, (short) 3);
	private static final org.apache.thrift.protocol.c DESCRIPTION_FIELD_DESC = new org.apache.thrift.protocol.c(
			"description", (byte) 11, (short) 4);
	private static final org.apache.thrift.protocol.c POIS_FIELD_DESC = new org.apache.thrift.protocol.c(
			"pois", (byte) 15, (short) 5);
	private static final org.apache.thrift.protocol.c PARAMS_FIELD_DESC = new org.apache.thrift.protocol.c(
			"params", (byte) 13, (short) 6);
	private static final org.apache.thrift.protocol.c START_ANIMATION_FIELD_DESC = new org.apache.thrift.protocol.c(
			"startAnimation", (byte) 11, (short) 7);
	private static final org.apache.thrift.protocol.c HUD_TEXT_FIELD_DESC = new org.apache.thrift.protocol.c(
			"hudText", (byte) 11, (short) 8);
	private static final org.apache.thrift.protocol.c HINT_TEXT_FIELD_DESC = new org.apache.thrift.protocol.c(
			"hintText", (byte) 11, (short) 9);
	
	/**
	 * No separate flags exist for field presence, so assigning null marks a field absent for
	 * equals, hashCode, toString and a().
	 */
	public String id;
	public String resourceId;
	public String name;
	private String description;
	/**
	 * Filled in wire order from field 5; each element is a new HopaNode read by its own a(iprot).
	 */
	public ArrayList<HopaNode> pois;
	/**
	 * Filled from field 6. A key repeated in the input keeps only its last value, because each
	 * entry is put into the HashMap in turn.
	 */
	private HashMap<String, String> params;
	public String startAnimation;
	public String hudText;
	private String hintText;
		
	/**
	 * Presence checks shared by equals, hashCode, toString and a(); each one is a plain null test.
	 */
	private boolean isSetId() {
		return this.id != null;
	}

	private boolean isSetResourceId() {
		return this.resourceId != null;
	}

	private boolean isSetName() {
		return this.name != null;
	}

	private boolean isSetDescription() {
		return this.description != null;
	}

	private boolean isSetPois() {
		return this.pois != null;
	}

	private boolean isSetParams() {
		return this.params != null;
	}

	private boolean isSetStartAnimation() {
		return this.startAnimation != null;
	}

	private boolean isSetHudText() {
		return this.hudText != null;
	}

	private boolean isSetHintText() {
		return this.hintText != null;
	}

	/**
	 * Compares fields in declaration order and moves to the next check only when the current one
	 * agrees. A field matches when both sides lack it or both hold equal values; present on only
	 * one side means unequal. result stays false unless all nine checks pass, and null or any
	 * non-CutsceneActivity yields false.
	 */
	@Override
	public boolean equals(Object that) {
		boolean result = false;
		if (that != null && that instanceof CutsceneActivity) {
			CutsceneActivity other = (CutsceneActivity) that;
			if (other != null) {
				boolean this_present_id = this.isSetId();
				boolean other_present_id = other.isSetId();
				if ((!this_present_id && !other_present_id)
						|| (this_present_id && other_present_id && this.id
								.equals(other.id))) {
					boolean this_present_resourceId = this.isSetResourceId();
					boolean other_present_resourceId = other
							.isSetResourceId();
					if ((!this_present_resourceId && !other_present_resourceId)
							|| (this_present_resourceId
									&& other_present_resourceId && this.resourceId
									.equals(other.resourceId))) {
						boolean this_present_name = this.isSetName();
						boolean other_present_name = other.isSetName();
						if ((!this_present_name && !other_present_name)
								|| (this_present_name && other_present_name && this.name
										.equals(other.name))) {
							boolean this_present_description = this
									.isSetDescription();
							boolean other_present_description = other
									.isSetDescription();
							if ((!this_present_description && !other_present_description)
									|| (this_present_description
											&& other_present_description && this.description
												.equals(other.description))) {
								boolean this_present_pois = this.isSetPois();
								boolean other_present_pois = other.isSetPois();
								if ((!this_present_pois && !other_present_pois)
										|| (this_present_pois
												&& other_present_pois && this.pois
													.equals(other.pois))) {
									boolean this_present_params = this
											.isSetParams();
									boolean other_present_params = other
											.isSetParams();
									if ((!this_present_params && !other_present_params)
											|| (this_present_params
													&& other_present_params && this.params
														.equals(other.params))) {
										boolean this_present_startAnimation = this
												.isSetStartAnimation();
										boolean other_present_startAnimation = other
												.isSetStartAnimation();
										if ((!this_present_startAnimation && !other_present_startAnimation)
												|| (this_present_startAnimation
														&& other_present_startAnimation && this.startAnimation
															.equals(other.startAnimation))) {
											boolean this_present_hudText = this
													.isSetHudText();
											boolean other_present_hudText = other
													.isSetHudText();
											if ((!this_present_hudText && !other_present_hudText)
													|| (this_present_hudText
															&& other_present_hudText && this.hudText
																.equals(other.hudText))) {
												boolean this_present_hintText = this
														.isSetHintText();
												boolean other_present_hintText = other
														.isSetHintText();
												if ((!this_present_hintText && !other_present_hintText)
														|| (this_present_hintText
																&& other_present_hintText && this.hintText
																	.equals(other.hintText)))
													result = true;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * For each field in declaration order, multiplies by 8191 and adds 131071 if the field is set
	 * or 524287 if not, then, if set, multiplies by 8191 again and adds the value's hash. With id
	 * set to a string whose hash is h, the first steps give 1*8191+131071 = 139262, then
	 * 139262*8191+h, and later steps wrap on int overflow. Presence feeds the hash the same way
	 * equals treats it, so equal records hash equally.
	 */
	@Override
	public int hashCode() {
		int hashCode = 1;
		hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
		if (isSetId())
			hashCode = hashCode * 8191 + id.hashCode();
		hashCode = hashCode * 8191 + ((isSetResourceId()) ? 131071 : 524287);
		if (isSetResourceId())
			hashCode = hashCode * 8191 + resourceId.hashCode();
		hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
		if (isSetName())
			hashCode = hashCode * 8191 + name.hashCode();
		hashCode = hashCode * 8191 + ((isSetDescription()) ? 131071 : 524287);
		if (isSetDescription())
			hashCode = hashCode * 8191 + description.hashCode();
		hashCode = hashCode * 8191 + ((isSetPois()) ? 131071 : 524287);
		if (isSetPois())
			hashCode = hashCode * 8191 + pois.hashCode();
		hashCode = hashCode * 8191 + ((isSetParams()) ? 131071 : 524287);
		if (isSetParams())
			hashCode = hashCode * 8191 + params.hashCode();
		hashCode = hashCode * 8191
				+ ((isSetStartAnimation()) ? 131071 : 524287);
		if (isSetStartAnimation())
			hashCode = hashCode * 8191 + startAnimation.hashCode();
		hashCode = hashCode * 8191 + ((isSetHudText()) ? 131071 : 524287);
		if (isSetHudText())
			hashCode = hashCode * 8191 + hudText.hashCode();
		hashCode = hashCode * 8191 + ((isSetHintText()) ? 131071 : 524287);
		if (isSetHintText())
			hashCode = hashCode * 8191 + hintText.hashCode();
		return hashCode;
	}

	/**
	 * Reads fields until one arrives with type code 0, dispatching on the field id in field.c. A
	 * field is stored only when its type code in field.b matches the one in its descriptor. A
	 * mismatch or an unknown id goes to org.apache.thrift.protocol.i.a with the type code and
	 * leaves that field unchanged here. A field id seen twice overwrites the earlier value.
	 */
	@Override
	public final void a(org.apache.thrift.protocol.g iprot)
			throws TException {
		org.apache.thrift.protocol.c field;
		iprot.e();
		while (true) {
			field = iprot.g();
			// Type code 0 ends the loop, and this method reads nothing more for the record after
			// it.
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
					this.resourceId = iprot.q();
				} else {
					org.apache.thrift.protocol.i.a(iprot, field.b);
				}
				break;
			case 3:
				if (field.b == 11) {
					this.name = iprot.q();
				} else {
					org.apache.thrift.protocol.i.a(iprot, field.b);
				}
				break;
			case 4:
				if (field.b == 11) {
					this.description = iprot.q();
				} else {
					org.apache.thrift.protocol.i.a(iprot, field.b);
				}
				break;
			case 5:
				if (field.b == 15) {
					org.apache.thrift.protocol.d list = iprot.i();
					// Presized to the element count list.b, and exactly that many elements are
					// read. A count of zero leaves an empty, non-null list, which still counts as
					// present.
					this.pois = new ArrayList<HopaNode>(list.b);
					for (int i = 0; i < list.b; ++i) {
						HopaNode elem;
						elem = new HopaNode();
						elem.a(iprot);
						this.pois.add(elem);
					}
				} else {
					org.apache.thrift.protocol.i.a(iprot, field.b);
				}
				break;
			case 6:
				if (field.b == 13) {
					org.apache.thrift.protocol.e map = iprot.h();
					// Capacity is twice the entry count map.c. Each entry reads its key and then
					// its value, in that order.
					this.params = new HashMap<String, String>(2 * map.c);
					for (int i = 0; i < map.c; ++i) {
						String key;
						String value;
						key = iprot.q();
						value = iprot.q();
						this.params.put(key, value);
					}
				} else {
					org.apache.thrift.protocol.i.a(iprot, field.b);
				}
				break;
			case 7:
				if (field.b == 11) {
					this.startAnimation = iprot.q();
				} else {
					org.apache.thrift.protocol.i.a(iprot, field.b);
				}
				break;
			case 8:
				if (field.b == 11) {
					this.hudText = iprot.q();
				} else {
					org.apache.thrift.protocol.i.a(iprot, field.b);
				}
				break;
			case 9:
				if (field.b == 11) {
					this.hintText = iprot.q();
				} else {
					org.apache.thrift.protocol.i.a(iprot, field.b);
				}
				break;
			// Unknown field ids are passed on with their type code rather than stored or rejected
			// by this method.
			default:
				org.apache.thrift.protocol.i.a(iprot, field.b);
			}
		}
		iprot.f();
		// Runs only after every field is read, so the required-field checks see the final state.
		a();
	}

	/**
	 * The first four fields always print, with null shown as "null"; the other five print only
	 * when set, so absent ones leave no entry. This text is embedded in the messages a() throws.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("TCutsceneActivity(");
		sb.append("id:");
		if (this.id == null) {
			sb.append("null");
		} else {
			sb.append(this.id);
		}
		sb.append(", ");
		sb.append("resourceId:");
		if (this.resourceId == null) {
			sb.append("null");
		} else {
			sb.append(this.resourceId);
		}
		sb.append(", ");
		sb.append("name:");
		if (this.name == null) {
			sb.append("null");
		} else {
			sb.append(this.name);
		}
		sb.append(", ");
		sb.append("description:");
		if (this.description == null) {
			sb.append("null");
		} else {
			sb.append(this.description);
		}
		if (isSetPois()) {
			sb.append(", ");
			sb.append("pois:");
			if (this.pois == null) {
				sb.append("null");
			} else {
				sb.append(this.pois);
			}
		}
		if (isSetParams()) {
			sb.append(", ");
			sb.append("params:");
			if (this.params == null) {
				sb.append("null");
			} else {
				sb.append(this.params);
			}
		}
		if (isSetStartAnimation()) {
			sb.append(", ");
			sb.append("startAnimation:");
			if (this.startAnimation == null) {
				sb.append("null");
			} else {
				sb.append(this.startAnimation);
			}
		}
		if (isSetHudText()) {
			sb.append(", ");
			sb.append("hudText:");
			if (this.hudText == null) {
				sb.append("null");
			} else {
				sb.append(this.hudText);
			}
		}
		if (isSetHintText()) {
			sb.append(", ");
			sb.append("hintText:");
			if (this.hintText == null) {
				sb.append("null");
			} else {
				sb.append(this.hintText);
			}
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Checks id, resourceId, name and description in that order and throws TProtocolException,
	 * with toString in the message, for the first one that is null. Each required field, plus pois
	 * and params when non-null, is also passed to the inherited a(value, name); startAnimation,
	 * hudText and hintText are not checked here.
	 */
	@Override
	public final void a() throws TProtocolException {
		if (!this.isSetId()) {
			throw new TProtocolException("Required field 'id' is unset! Struct:"
					+ toString(), (byte) 0);
		}
		a(id, "id");

		if (!this.isSetResourceId()) {
			throw new TProtocolException(
					"Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
		}
		a(resourceId, "resourceId");

		if (!this.isSetName()) {
			throw new TProtocolException(
					"Required field 'name' is unset! Struct:" + toString(), (byte) 0);
		}
		a(name, "name");

		if (!this.isSetDescription()) {
			throw new TProtocolException(
					"Required field 'description' is unset! Struct:" + toString(), (byte) 0);
		}
		a(description, "description");

		// Optional collections are passed on only when present, so a missing pois or params causes
		// no throw here.
		if (this.pois != null) {
			a(pois, "pois");
		}
		if (this.params != null) {
			a(params, "params");
		}
	}

}
