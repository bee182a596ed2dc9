/*
 * Holds a record of an id, an activity id, a music string and a cost map from Resource2 keys to
 * long amounts, reads it from a Thrift TProtocol stream, and compares, hashes and prints it.
 * a(TProtocol) stores fields 1 to 4 as they arrive, building each cost key by having a new
 * Resource2 read itself from the same stream before the amount is read. It skips anything else,
 * then calls a(), which requires id and activityId. A null field counts as unset in equals,
 * hashCode and toString alike.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import com.telrilin.projectx.protocol.common.cost.Resource2;

public class DecodingContext extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final TStruct structDesc = new TStruct("TDecodingContext");
    /**
     * The byte codes (11 for the strings, 13 for cost) and field numbers here must match the
     * checks in a(TProtocol).
     */
    private static final TField idField = new TField("id", (byte) 11, (short) 1);
    private static final TField activityIdField = new TField("activityId", (byte) 11, (short) 2);
    private static final TField costField = new TField("cost", (byte) 13, (short) 3);
    private static final TField musicField = new TField("music", (byte) 11, (short) 4);
    public String id;
    public String activityId;
    /**
     * Keyed by Resource2, so lookups and duplicate handling depend on Resource2's own equals and
     * hashCode.
     */
    public HashMap<Resource2, Long> cost;
    public String music;

    private boolean hasId() {
        return this.id != null;
    }

    private boolean hasActivityId() {
        return this.activityId != null;
    }

    private boolean hasCost() {
        return this.cost != null;
    }

    private boolean hasMusic() {
        return this.music != null;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if(other != null && other instanceof DecodingContext) {
            DecodingContext that = (DecodingContext)other;
            if(that != null) {
                boolean thisHasId = this.hasId();
                boolean thatHasId = that.hasId();
                if((thisHasId || thatHasId) && (!thisHasId || !thatHasId || !this.id.equals(that.id))) {
                    return false;
                }

                boolean thisHasActivityId = this.hasActivityId();
                boolean thatHasActivityId = that.hasActivityId();
                if((thisHasActivityId || thatHasActivityId) && (!thisHasActivityId || !thatHasActivityId || !this.activityId.equals(that.activityId))) {
                    return false;
                }

                boolean thisHasCost = this.hasCost();
                boolean thatHasCost = that.hasCost();
                if((thisHasCost || thatHasCost) && (!thisHasCost || !thatHasCost || !this.cost.equals(that.cost))) {
                    return false;
                }

                boolean thisHasMusic = this.hasMusic();
                boolean thatHasMusic = that.hasMusic();
                if((thisHasMusic || thatHasMusic) && (!thisHasMusic || !thatHasMusic || !this.music.equals(that.music))) {
                    return false;
                }

                return true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        int HASH_PRIME = 8191;
        int hashCode = 1;
        hashCode = HASH_PRIME * hashCode + (this.hasId()?131071:524287);
        hashCode = this.hasId()?HASH_PRIME * hashCode + this.id.hashCode():hashCode;
        hashCode = HASH_PRIME * hashCode + (this.hasActivityId()?131071:524287);
        hashCode = this.hasActivityId()?HASH_PRIME * hashCode + this.activityId.hashCode():hashCode;
        hashCode = HASH_PRIME * hashCode + (this.hasCost()?131071:524287);
        hashCode = this.hasCost()?HASH_PRIME * hashCode + this.cost.hashCode():hashCode;
        hashCode = HASH_PRIME * hashCode + (this.hasMusic()?131071:524287);
        hashCode = this.hasMusic()?HASH_PRIME * hashCode + this.music.hashCode():hashCode;
        return hashCode;
    }

    @Override
    public final void a(TProtocol iprot) throws TException {
        iprot.e();

        while(true) {
            TField field = iprot.g();
            if(field.b == 0) {
                iprot.f();
                this.a();
                return;
            }

            TMap _map1;
            switch(field.c) {
            case 1:
                if(field.b == 11) {
                    this.id = iprot.q();
                } else {
                    TProtocolUtil.skip(iprot, field.b);
                }
                break;
            case 2:
                if(field.b == 11) {
                    this.activityId = iprot.q();
                } else {
                    TProtocolUtil.skip(iprot, field.b);
                }
                break;
            case 3:
                if(field.b == 13) {
                    _map1 = iprot.h();
                    // Capacity is twice the entry count, so under HashMap's default load factor of
                    // 0.75 the map does not resize while filling. Example: 10 entries give
                    // capacity 20, which HashMap rounds up to 32, and 10 entries stay under the
                    // resize point of 24.
                    this.cost = new HashMap(2 * _map1.c);

                    for(int _i0 = 0; _i0 < _map1.c; ++_i0) {
                        // Each key is read from iprot before its amount, so this order must match
                        // the stream.
                        Resource2 key = new Resource2();
                        key.a(iprot);
                        long _val4 = iprot.o();
                        // A later entry whose key is equal to an earlier one replaces it, so the
                        // map can end up with fewer entries than the count read.
                        this.cost.put(key, new Long(_val4));
                    }
                } else {
                    TProtocolUtil.skip(iprot, field.b);
                }
                break;
            case 4:
                if(field.b == 11) {
                    this.music = iprot.q();
                } else {
                    TProtocolUtil.skip(iprot, field.b);
                }
                break;
            // Unknown field numbers and mismatched byte codes are skipped, keeping the stream
            // aligned for the next field.
            default:
                TProtocolUtil.skip(iprot, field.b);
            }
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TDecodingContext(");
        sb.append("id:");
        if(this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }

        sb.append(", ");
        sb.append("activityId:");
        if(this.activityId == null) {
            sb.append("null");
        } else {
            sb.append(this.activityId);
        }

        if(this.hasCost()) {
            sb.append(", ");
            sb.append("cost:");
            if(this.cost == null) {
                sb.append("null");
            } else {
                sb.append(this.cost);
            }
        }

        if(this.hasMusic()) {
            sb.append(", ");
            sb.append("music:");
            if(this.music == null) {
                sb.append("null");
            } else {
                sb.append(this.music);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if(!this.hasId()) {
            throw new TProtocolException("Required field \'id\' is unset! Struct:" + this.toString(), (byte) 0);
        } else {
            a(this.id, "id");
            if(!this.hasActivityId()) {
                throw new TProtocolException("Required field \'activityId\' is unset! Struct:" + this.toString(), (byte) 0);
            } else {
                a(this.activityId, "activityId");
                if(this.cost != null) {
                    a(this.cost, "cost");
                }

            }
        }
    }
}
