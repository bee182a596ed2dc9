/*
 * Holds a story decision context and reads itself from a Thrift protocol stream: its own id, the
 * id of its activity, a cost map from Resource2 keys to long amounts, and a music string. a(iprot)
 * fills fields as their headers arrive, then a() requires id and activityId, throwing
 * TProtocolException if either is null. As in the activity struct, null means unset for equals,
 * hashCode, toString and validation.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import com.telrilin.projectx.protocol.common.cost.Resource2;

public class StoryDecisionContext extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TStoryDecisionContext");
  private static final org.apache.thrift.protocol.c ID_DESC = new org.apache.thrift.protocol.c("id", (byte)11, (short)1);
  private static final org.apache.thrift.protocol.c ACTIVITY_ID_DESC = new org.apache.thrift.protocol.c("activityId", (byte)11, (short)2);
  private static final org.apache.thrift.protocol.c COST_DESC = new org.apache.thrift.protocol.c("cost", (byte)13, (short)3);
  private static final org.apache.thrift.protocol.c MUSIC_DESC = new org.apache.thrift.protocol.c("music", (byte)11, (short)4);

  public String id;
  public String activityId;
  public HashMap<Resource2,Long> cost;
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
  public boolean equals(Object that) {
    if (that == null || !(that instanceof StoryDecisionContext)) return false;
    StoryDecisionContext other = (StoryDecisionContext)that;
    if (other == null) return false;
    boolean this_present_id = this.hasId();
    boolean that_present_id = other.hasId();
    if (!((this_present_id || that_present_id) && !(this_present_id && that_present_id && this.id.equals(other.id)))) {
      boolean this_present_activityId = this.hasActivityId();
      boolean that_present_activityId = other.hasActivityId();
      if (!((this_present_activityId || that_present_activityId) && !(this_present_activityId && that_present_activityId && this.activityId.equals(other.activityId)))) {
        boolean this_present_cost = this.hasCost();
        boolean that_present_cost = other.hasCost();
        if (!((this_present_cost || that_present_cost) && !(this_present_cost && that_present_cost && this.cost.equals(other.cost)))) {
          boolean this_present_music = this.hasMusic();
          boolean that_present_music = other.hasMusic();
          if (!((this_present_music || that_present_music) && !(this_present_music && that_present_music && this.music.equals(other.music))))
            return true;
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((this.hasId()) ? 131071 : 524287);
    if (this.hasId())
      hashCode = hashCode * 8191 + this.id.hashCode();
    hashCode = hashCode * 8191 + ((this.hasActivityId()) ? 131071 : 524287);
    if (this.hasActivityId())
      hashCode = hashCode * 8191 + this.activityId.hashCode();
    hashCode = hashCode * 8191 + ((this.hasCost()) ? 131071 : 524287);
    if (this.hasCost())
      hashCode = hashCode * 8191 + this.cost.hashCode();
    hashCode = hashCode * 8191 + ((this.hasMusic()) ? 131071 : 524287);
    if (this.hasMusic())
      hashCode = hashCode * 8191 + this.music.hashCode();
    return hashCode;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    iprot.e();
    while (true)
    {
      org.apache.thrift.protocol.c _field = iprot.g();
      if(_field.b == 0) { 
        break;
      }
      switch (_field.c)
      {
        case 1:
          if (_field.b == 11) {
            this.id = iprot.q();
          } else { 
            org.apache.thrift.protocol.i.a(iprot, _field.b);
          }
          break;
        case 2:
          if (_field.b == 11) {
            this.activityId = iprot.q();
          } else { 
            org.apache.thrift.protocol.i.a(iprot, _field.b);
          }
          break;
        case 3:
          if (_field.b == 13) {
            {
              org.apache.thrift.protocol.e _map144 = iprot.h();
              // cost is rebuilt from scratch with capacity 2*count. Each entry passes iprot to a
              // fresh Resource2's a method and then reads a long with iprot.o(), an order that
              // must match the stream. Keys equal under Resource2.equals keep only the later
              // amount, and a count of 0 leaves an empty map that still counts as set.
              this.cost = new HashMap<Resource2,Long>(2*_map144.c);
              for (int _i145 = 0; _i145 < _map144.c; ++_i145)
              {
                Resource2 _key146;
                long _val147;
                _key146 = new Resource2();
                _key146.a(iprot);
                _val147 = iprot.o();
                // The primitive amount is boxed because the map stores Long values.
                this.cost.put(_key146, new Long(_val147));
              }
            }
          } else { 
            org.apache.thrift.protocol.i.a(iprot, _field.b);
          }
          break;
        case 4:
          if (_field.b == 11) {
            this.music = iprot.q();
          } else { 
            org.apache.thrift.protocol.i.a(iprot, _field.b);
          }
          break;
        default:
          org.apache.thrift.protocol.i.a(iprot, _field.b);
          break;
      }
    }
    iprot.f();

    a();
  }


  @Override
  public String toString() {
    // Always prints id and activityId, writing "null" when unset, and prints cost and music only
    // when set. For example, id "c1", activityId "a1", cost null and music "m" give
    // TStoryDecisionContext(id:c1, activityId:a1, music:m).
    StringBuffer sb = new StringBuffer("TStoryDecisionContext(");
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

  @Override
  public final void a() throws TProtocolException {
    // check for required fields
    if (!hasId()) {
      throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }

    a(this.id, "id");


    if (!hasActivityId()) {
      throw new TProtocolException("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
    }

    a(this.activityId, "activityId");


    if (this.cost != null) {
      a(this.cost, "cost");
    }
  }

}
