/*
 * Holds a context record and decodes it from a Thrift protocol. The record has two required
 * strings, two optional string lists, an optional map from Resource2 keys to long amounts, and an
 * optional music string. The read method walks the fields by number, builds each list or map as a
 * new object from the stream, and skips unknown or mistyped fields. It then runs the no-argument
 * a() check, which throws TProtocolException if id or activityId is null and passes each non-null
 * collection to a(value, name). equals, hashCode and toString all treat null as unset, so an empty
 * list read from the stream counts as present and differs from an absent one.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import com.telrilin.projectx.protocol.common.cost.Resource2;

public class AutopsyContext extends org.apache.thrift.i implements org.apache.thrift.b {
	
	/**
	 * id and activityId must be non-null once reading finishes; the four fields after them are
	 * optional.
	 */
	public String id;
	public String activityId;
	public ArrayList<String> sceneItems;
	public ArrayList<String> collectingItems;
	/**
	 * Because the keys are Resource2 objects, lookups, duplicate detection and map equality depend
	 * on Resource2's own equals and hashCode.
	 */
	public HashMap<Resource2, Long> cost;
	public String music;
	
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC =
	new org.apache.thrift.protocol.TStruct("TAutopsyContext");
	/**
	 * The numbers 1 to 6 in these descriptors match the case labels in the read method's switch.
	 */
	private static final org.apache.thrift.protocol.TField ID_FIELD_DESC =
	new org.apache.thrift.protocol.TField("id", (byte)11, (short)1);
	private static final org.apache.thrift.protocol.TField ACTIVITY_ID_FIELD_DESC =
	new org.apache.thrift.protocol.TField("activityId", (byte)11, (short)2);
	private static final org.apache.thrift.protocol.TField SCENE_ITEMS_FIELD_DESC =
	new org.apache.thrift.protocol.TField("sceneItems", (byte)15, (short)3);
	private static final org.apache.thrift.protocol.TField COLLECTING_ITEMS_FIELD_DESC =
	new org.apache.thrift.protocol.TField("collectingItems", (byte)15, (short)4);
	private static final org.apache.thrift.protocol.TField COST_FIELD_DESC =
	new org.apache.thrift.protocol.TField("cost", (byte)13, (short)5);
	private static final org.apache.thrift.protocol.TField MUSIC_FIELD_DESC =
	new org.apache.thrift.protocol.TField("music", (byte)11, (short)6);
	
	
	/**
	 * Each has method is just a non-null test, so an empty list or map still counts as present.
	 */
	private boolean hasId() {
		return this.id != null;
	}
	
	private boolean hasActivityId() {
		return this.activityId != null;
	}
	
	private boolean hasSceneItems() {
		return this.sceneItems != null;
	}
	
	private boolean hasCollectingItems() {
		return this.collectingItems != null;
	}
	
	private boolean hasCost() {
		return this.cost != null;
	}
	
	private boolean hasMusic() {
		return this.music != null;
	}
	
	@Override
	public boolean equals(Object _that) {
		if (_that == null || !(_that instanceof AutopsyContext))
		return false;
		AutopsyContext that = (AutopsyContext)_that;
		if (that == null)
		return false;
		
		// Every field is compared the same way: both null matches, one null fails, and both set
		// uses the value's equals. ArrayList.equals compares element by element in order, while
		// HashMap.equals ignores insertion order.
		boolean this_present_id = this.hasId();
		boolean that_present_id = that.hasId();
		if (this_present_id ||
		that_present_id) {
			if (!(this_present_id && that_present_id))
			return false;
			if (!this.id.equals(that.id))
			return false;
		}
		
		boolean this_present_activityId = this.hasActivityId();
		boolean that_present_activityId = that.hasActivityId();
		if (this_present_activityId ||
		that_present_activityId) {
			if (!(this_present_activityId && that_present_activityId))
			return false;
			if (!this.activityId.equals(that.activityId))
			return false;
		}
		
		boolean this_present_sceneItems = this.hasSceneItems();
		boolean that_present_sceneItems = that.hasSceneItems();
		if (this_present_sceneItems ||
		that_present_sceneItems) {
			if (!(this_present_sceneItems && that_present_sceneItems))
			return false;
			if (!this.sceneItems.equals(that.sceneItems))
			return false;
		}
		
		boolean this_present_collectingItems = this.hasCollectingItems();
		boolean that_present_collectingItems = that.hasCollectingItems();
		if (this_present_collectingItems ||
		that_present_collectingItems) {
			if (!(this_present_collectingItems && that_present_collectingItems))
			return false;
			if (!this.collectingItems.equals(that.collectingItems))
			return false;
		}
		
		boolean this_present_cost = this.hasCost();
		boolean that_present_cost = that.hasCost();
		if (this_present_cost ||
		that_present_cost) {
			if (!(this_present_cost && that_present_cost))
			return false;
			if (!this.cost.equals(that.cost))
			return false;
		}
		
		boolean this_present_music = this.hasMusic();
		boolean that_present_music = that.hasMusic();
		if (this_present_music ||
		that_present_music) {
			if (!(this_present_music && that_present_music))
			return false;
			if (!this.music.equals(that.music))
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		// Each field adds a presence marker, then its own hash when set; ArrayList and HashMap
		// supply content-based hashes. With all six fields null, every step is h*8191+524287 in
		// wrapping int arithmetic, and the first step gives 1*8191+524287 = 532478.
		int hashCode = 1;
		
		hashCode = hashCode * 8191 + ((hasId()) ? 131071 : 524287);;
		if (hasId())
		hashCode = hashCode * 8191 + id.hashCode();
		hashCode = hashCode * 8191 + ((hasActivityId()) ? 131071 : 524287);;
		if (hasActivityId())
		hashCode = hashCode * 8191 + activityId.hashCode();
		hashCode = hashCode * 8191 + ((hasSceneItems()) ? 131071 : 524287);;
		if (hasSceneItems())
		hashCode = hashCode * 8191 + sceneItems.hashCode();
		hashCode = hashCode * 8191 + ((hasCollectingItems()) ? 131071 : 524287);;
		if (hasCollectingItems())
		hashCode = hashCode * 8191 + collectingItems.hashCode();
		hashCode = hashCode * 8191 + ((hasCost()) ? 131071 : 524287);;
		if (hasCost())
		hashCode = hashCode * 8191 + cost.hashCode();
		hashCode = hashCode * 8191 + ((hasMusic()) ? 131071 : 524287);;
		if (hasMusic())
		hashCode = hashCode * 8191 + music.hashCode();
		return hashCode;
	}
	
	
	// Reads the struct from the protocol, skipping unknown fields, then validates it.
	@Override
	public final void a(org.apache.thrift.protocol.TProtocol iprot)
	throws TException {
		iprot.e();
		while (true)
		{
			// The loop keeps reading fields in stream order and stops only on a field that
			// compares equal to TType.STOP.
			org.apache.thrift.protocol.TField field = iprot.g();
			if (field.b == org.apache.thrift.protocol.TType.STOP) {
				break;
			}
			switch (field.c)
			{
				case 1: 
					if (field.b == org.apache.thrift.protocol.TType.STRING) {
						id = iprot.q();
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				case 2: 
					if (field.b == org.apache.thrift.protocol.TType.STRING) {
						activityId = iprot.q();
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				case 3: 
					// A list field is rebuilt as a new ArrayList, which replaces any earlier list
					// instead of appending to it. A count of zero gives an empty, non-null list,
					// so hasSceneItems becomes true.
					if (field.b == org.apache.thrift.protocol.TType.LIST) {
						{
							org.apache.thrift.protocol.TList list = iprot.i();
							// The same count sets both the initial capacity and the loop bound, so
							// the list never grows while it is being filled.
							sceneItems = new ArrayList<String>(list.b);
							for (int index = 0; index < list.b; ++index)
							{
								String element;
								// Strings are read one after another and appended, so list order
								// follows stream order.
								element = iprot.q();
								sceneItems.add(element);
							}
						}
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				case 4: 
					if (field.b == org.apache.thrift.protocol.TType.LIST) {
						{
							org.apache.thrift.protocol.TList list = iprot.i();
							// collectingItems is decoded exactly like sceneItems, under field
							// number 4.
							collectingItems = new ArrayList<String>(list.b);
							for (int index = 0; index < list.b; ++index)
							{
								String element;
								element = iprot.q();
								collectingItems.add(element);
							}
						}
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				case 5: 
					if (field.b == org.apache.thrift.protocol.TType.MAP) {
						{
							org.apache.thrift.protocol.TMap map = iprot.h();
							// The capacity is twice the entry count, so filling the map does not
							// trigger a resize. For 6 entries, HashMap(12) gets a 16-slot table
							// with a threshold of 12.
							cost = new HashMap<Resource2, Long>(2*map.c);
							for (int index = 0; index < map.c; ++index)
							{
								Resource2 key;
								long value;
								// Each entry gets a new Resource2, filled by its own a(iprot) call
								// before the value is read. Reusing one key object across entries
								// would make every entry share the same key.
								key = new Resource2();
								key.a(iprot);
								value = iprot.o();
								// The long value is boxed into a Long. A repeated key overwrites
								// the earlier value, so the map can end up with fewer entries than
								// the count read.
								cost.put(key, value);
							}
						}
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				case 6: 
					if (field.b == org.apache.thrift.protocol.TType.STRING) {
						music = iprot.q();
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				// Unknown field numbers are skipped, so input that carries extra fields still
				// parses.
				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					break;
			}
		}
		iprot.f();
		// The check runs after the whole struct has been consumed. Fields are not reset first, so
		// a value set before the call survives when the input omits that field.
		a();
	}
	
	@Override
	public String toString() {
		// id and activityId are always printed, shown as null when unset; the other fields appear
		// only when set. Lists and maps use their own toString, giving output such as
		// "sceneItems:[a, b]".
		StringBuffer sb = new StringBuffer("TAutopsyContext(");
		boolean first = true;
		
		sb.append("id:");
		if (this.id == null) {
			sb.append("null");
		} else {
			sb.append(this.id);
		}
		first = false;
		if (!first) sb.append(", ");
		sb.append("activityId:");
		if (this.activityId == null) {
			sb.append("null");
		} else {
			sb.append(this.activityId);
		}
		first = false;
		if (hasSceneItems()) {
			if (!first) sb.append(", ");
			sb.append("sceneItems:");
			if (this.sceneItems == null) {
				sb.append("null");
			} else {
				sb.append(this.sceneItems);
			}
			first = false;
		}
		if (hasCollectingItems()) {
			if (!first) sb.append(", ");
			sb.append("collectingItems:");
			if (this.collectingItems == null) {
				sb.append("null");
			} else {
				sb.append(this.collectingItems);
			}
			first = false;
		}
		if (hasCost()) {
			if (!first) sb.append(", ");
			sb.append("cost:");
			if (this.cost == null) {
				sb.append("null");
			} else {
				sb.append(this.cost);
			}
			first = false;
		}
		if (hasMusic()) {
			if (!first) sb.append(", ");
			sb.append("music:");
			if (this.music == null) {
				sb.append("null");
			} else {
				sb.append(this.music);
			}
			first = false;
		}
		sb.append(")");
		return sb.toString();
	}
	
	// Validates that the required fields are set.
	@Override
	public final void a()
	throws TProtocolException {
		// id is checked before activityId, so only the first missing field is reported. Each
		// message embeds the current contents through toString.
		if (!hasId()) {
			throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte)0);
		}
		
		a(this.id, "id");
		if (!hasActivityId()) {
			throw new TProtocolException("Required field 'activityId' is unset! Struct:" + toString(), (byte)0);
		}
		
		a(this.activityId, "activityId");
		
		// The optional collections go to a(value, name) only when they are non-null; music is not
		// passed at all.
		if (this.sceneItems != null) {
			a(this.sceneItems, "sceneItems");
		}
		
		if (this.collectingItems != null) {
			a(this.collectingItems, "collectingItems");
		}
		
		if (this.cost != null) {
			a(this.cost, "cost");
		}
	}
	
}
