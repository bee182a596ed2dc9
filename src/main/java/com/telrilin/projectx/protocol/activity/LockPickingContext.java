/*
 * Holds one lock-picking setup (two string identifiers, an integer difficulty, a map from
 * Resource2 to a long amount, and a music string) and fills it from a Thrift TProtocol. Reading in
 * a(TProtocol) assigns each field by its numeric id, then on the stop marker calls a(), which
 * throws TProtocolException unless id, activityId and difficulty were supplied. Presence for the
 * reference fields means non-null, while difficulty, a primitive, records presence separately in
 * difficultySet; equals and hashCode use the same null checks.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import com.telrilin.projectx.protocol.common.cost.Resource2;

public class LockPickingContext extends i implements b {
	
	public String id;
	public String activityId;
	private int difficulty;
	public HashMap<Resource2,Long> cost;
	public String music;
	/**
	 * The descriptors pair each field name with its Thrift type code (11 string, 8 i32, 13 map)
	 * and field ids 1 to 5, matching the cases in a(TProtocol).
	 */
	private static final TStruct STRUCT_DESC = new TStruct("TLockPickingContext");
	private static final TField ID_FIELD_DESC = new TField("id", (byte)11, (short)1);
	private static final TField ACTIVITY_ID_FIELD_DESC = new TField("activityId", (byte)11, (short)2);
	private static final TField DIFFICULTY_FIELD_DESC = new TField("difficulty", (byte)8, (short)3);
	private static final TField COST_FIELD_DESC = new TField("cost", (byte)13, (short)4);
	private static final TField MUSIC_FIELD_DESC = new TField("music", (byte)11, (short)5);
	/**
	 * Only a(TProtocol) sets this flag, after reading field 3; a() relies on it because a
	 * difficulty of 0 looks the same as one never assigned.
	 */
	private boolean[] difficultySet = new boolean[1];

	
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
	
	@Override
	public boolean equals(Object that){
		if (that == null || !(that instanceof LockPickingContext)) {
			return false;
		}
		LockPickingContext other = (LockPickingContext)that;

		boolean _thisPresent_id = this.isSetId();
		boolean _thatPresent_id = other.isSetId();
		if (_thisPresent_id != _thatPresent_id || (_thisPresent_id && !this.id.equals(other.id))) {
			return false;
		}
		
		boolean _thisPresent_activityId = this.isSetActivityId();
		boolean _thatPresent_activityId = other.isSetActivityId();
		if (_thisPresent_activityId != _thatPresent_activityId || (_thisPresent_activityId && !this.activityId.equals(other.activityId))) {
			return false;
		}
		
		// Difficulty is compared by value alone; difficultySet takes no part, so an unread
		// difficulty equals one read as 0.
		if (this.difficulty != other.difficulty) {
			return false;
		}
		
		boolean _thisPresent_cost = this.isSetCost();
		boolean _thatPresent_cost = other.isSetCost();
		if (_thisPresent_cost != _thatPresent_cost || (_thisPresent_cost && !this.cost.equals(other.cost))) {
			return false;
		}
		
		boolean _thisPresent_music = this.isSetMusic();
		boolean _thatPresent_music = other.isSetMusic();
		if (_thisPresent_music != _thatPresent_music || (_thisPresent_music && !this.music.equals(other.music))) {
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode(){
		int hash = 1;
		// Separate markers for present and absent keep a null field from hashing like any
		// particular value; with id absent the hash after this step is 8191*1 + 524287 = 532478.
		hash = 8191 * hash + (this.isSetId() ? 131071 : 524287);
		if (this.isSetId()) {
			hash = 8191 * hash + this.id.hashCode();
		}
		hash = 8191 * hash + (this.isSetActivityId() ? 131071 : 524287);
		if (this.isSetActivityId()) {
			hash = 8191 * hash + this.activityId.hashCode();
		}
		hash = 8191 * hash + this.difficulty;
		hash = 8191 * hash + (this.isSetCost() ? 131071 : 524287);
		if (this.isSetCost()) {
			hash = 8191 * hash + this.cost.hashCode();
		}
		hash = 8191 * hash + (this.isSetMusic() ? 131071 : 524287);
		if (this.isSetMusic()) {
			hash = 8191 * hash + this.music.hashCode();
		}
		return hash;
	}
	
	@Override
	public final void a(TProtocol iprot) throws TException {
		iprot.readStructBegin();

		while (true) {
			TField field = iprot.readFieldBegin();
			// Type 0 ends the struct, and validation runs only here, so a stream that stops with
			// required fields missing fails in a() instead of yielding a partial object.
			if (field.type == 0 /* stop */) {
				iprot.readStructEnd();
				a();
				return;
			}
			
			// Unknown ids, and known ids sent with an unexpected type, are skipped rather than
			// rejected, so reading carries on past them.
			switch (field.id) {
				case 1: /* id */
					if (field.type == 11 /* string */) {
						this.id = iprot.readString();
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
				break;
				case 2: /* activityId */
					if (field.type == 11 /* string */) {
						this.activityId = iprot.readString();
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
				break;
				case 3: /* difficulty */
					if (field.type == 8 /* i32 */) {
						this.difficulty = iprot.readI32();
						this.difficultySet[0] = true;
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
				break;
				case 4: /* cost */
					if (field.type == 13 /* map */) {
						TMap _map = iprot.readMapBegin();
						// Initial capacity is twice the announced entry count, e.g. 3 entries give
						// 6; a repeated key keeps the last value read.
						this.cost = new HashMap<Resource2,Long>(2*_map.size);
						for (int _i = 0; _i < _map.size; _i++) {
							Resource2 _key = new Resource2();;
							_key.a(iprot);
							long _val = iprot.readI64();
							this.cost.put(_key,new Long(_val));
						}
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
				break;
				case 5: /* music */
					if (field.type == 11 /* string */) {
						this.music = iprot.readString();
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
				break;
				default:
					TProtocolUtil.skip(iprot, field.type);
			}
		}
	}
	

	@Override
	public String toString() {
		StringBuffer _sb = new StringBuffer("TLockPickingContext(");
		_sb.append("id:");
		if (this.id == null) {
			_sb.append("null");
		} else {
			_sb.append(this.id);
		}
		_sb.append(", ");
		_sb.append("activityId:");
		if (this.activityId == null) {
			_sb.append("null");
		} else {
			_sb.append(this.activityId);
		}
		_sb.append(", ");
		_sb.append("difficulty:");
		_sb.append(this.difficulty);
		// Unlike id and activityId, cost and music are left out of the text entirely when null.
		if (this.isSetCost()) {
			_sb.append(", ");
			_sb.append("cost:");
			if (this.cost == null) {
				_sb.append("null");
			} else {
				_sb.append(this.cost);
			}
		}
		if (this.isSetMusic()) {
			_sb.append(", ");
			_sb.append("music:");
			if (this.music == null) {
				_sb.append("null");
			} else {
				_sb.append(this.music);
			}
		}
		_sb.append(")");
		return _sb.toString();
	}

	@Override
	public final void a() throws TProtocolException {
		if (!this.isSetId()) {
			throw new TProtocolException("Required field 'id' is unset! Struct:" + this.toString(), (byte) 0);
		}
		a(this.id, "id");
		if (!this.isSetActivityId()) {
			throw new TProtocolException("Required field 'activityId' is unset! Struct:" + this.toString(), (byte) 0);
		}
		a(this.activityId, "activityId");
		// Checked through the flag rather than the value, since a difficulty of 0 cannot be told
		// from the default.
		if (!this.difficultySet[0]) {
			throw new TProtocolException("Required field 'difficulty' is unset! Struct:" + this.toString(), (byte) 0);
		}
		a(Integer.valueOf(this.difficulty), "difficulty");
		// Cost is optional and only passed on when non-null; music is not checked here at all.
		if (this.cost != null) {
			a(this.cost, "cost");
		}
	}
}
