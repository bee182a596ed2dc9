/*
 * Holds an item kind, a required map from Resource2 keys to long amounts, two required longs, an
 * optional int limit, an optional second item kind, and optional string and state lists. a(g)
 * fills these from a protocol reader, dispatching each incoming field by type byte and then by id.
 * It ends with a(), which rejects the object unless type, resources, coolDown and storeTtl are
 * present. equals and hashCode treat object fields as set when non-null and maxGiftsPerCoolDown by
 * its bit, but compare coolDown and storeTtl by value alone.
 */
package com.telrilin.projectx.protocol.user;

import java.util.ArrayList;
import java.util.HashMap;

import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.rpc.ItemKind;
import com.telrilin.projectx.protocol.rpc.SyncState;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.d;
import org.apache.thrift.protocol.e;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class GiftItemConfig extends i implements b {
  private static final k STRUCT_DESC = new k("TGiftItemConfig");
  /**
   * Ids are not in declaration order (1, 3, 8, 9, 4, 5, 6, 7); a(g) matches incoming fields by the
   * id numbers in its own switch, not through these descriptors.
   */
  private static final c TYPE_FIELD_DESC = new c("type", (byte)8, (short)1);
  private static final c RESOURCES_FIELD_DESC = new c("resources", (byte)13, (short)3);
  private static final c CONSUMABLE_ITEMS_FIELD_DESC = new c("consumableItems", (byte)15, (short)8);
  private static final c MAX_GIFTS_PER_COOL_DOWN_FIELD_DESC = new c("maxGiftsPerCoolDown", (byte)8, (short)9);
  private static final c COOL_DOWN_FIELD_DESC = new c("coolDown", (byte)10, (short)4);
  private static final c STORE_TTL_FIELD_DESC = new c("storeTtl", (byte)10, (short)5);
  private static final c RETURN_GIFT_FIELD_DESC = new c("returnGift", (byte)8, (short)6);
  private static final c LIFECYCLE_FIELD_DESC = new c("lifecycle", (byte)15, (short)7);

  public ItemKind type;
  /**
   * Keys are Resource2 values, so the map depends on their equals and hashCode; changing a key's
   * type or id after it is put in leaves it where the old hash placed it.
   */
  public HashMap<Resource2,Long> resources;
  public ArrayList<String> consumableItems;
  /**
   * Private with no setter here, so only a(g) assigns it. issetBits[0] records that, and equals,
   * hashCode and toString check the bit rather than the value.
   */
  private int maxGiftsPerCoolDown;
  public long coolDown;
  public long storeTtl;
  public ItemKind returnGift;
  public ArrayList<SyncState> lifecycle;
  /**
   * Index 0 marks maxGiftsPerCoolDown, 1 coolDown and 2 storeTtl. Each is set only inside a(g), so
   * a() passes only for instances whose coolDown and storeTtl were read there, not assigned.
   */
  private boolean[] issetBits = new boolean[3];

  /**
   * Returns true if field type is set (has been assigned a value) and false otherwise
   */
  private boolean hasType() {
    return type != null;
  }

  /**
   * Returns true if field resources is set (has been assigned a value) and false otherwise
   */
  private boolean hasResources() {
    return resources != null;
  }

  /**
   * Returns true if field consumableItems is set (has been assigned a value) and false otherwise
   */
  private boolean hasConsumableItems() {
    return consumableItems != null;
  }

  /**
   * Returns true if field returnGift is set (has been assigned a value) and false otherwise
   */
  public final boolean hasReturnGift() {
    return returnGift != null;
  }

  /**
   * Returns true if field lifecycle is set (has been assigned a value) and false otherwise
   */
  private boolean hasLifecycle() {
    return lifecycle != null;
  }

  @Override
  public boolean equals(Object _that) {
    boolean _temp0;
    if (_that == null){
      _temp0 = false;
    } else if (! (_that instanceof GiftItemConfig)) {
      _temp0 = false;
    } else {
      GiftItemConfig _that1 = (GiftItemConfig)_that;
      _temp0 = this.isEqualTo(_that1);
    }
    return _temp0;
  }

  /**
   * Fields are compared in declaration order, and the first mismatch ends the chain. Object fields
   * use the null rule (both null match, one null does not, both set use equals).
   * maxGiftsPerCoolDown uses its set bit the same way, so two instances where neither read it
   * match whatever the int holds.
   */
  private boolean isEqualTo(GiftItemConfig _that) {
    boolean _temp0;
    if (_that == null){
      _temp0 = false;
    } else {
      boolean _temp1;
      boolean temp_this0 = this.hasType();
      boolean temp_that1 = _that.hasType();
      if (temp_this0 || temp_that1) {
        if ((temp_this0 && temp_that1)){
          _temp1 = (((this.type).equals(_that.type)));
        } else {
          _temp1 = false;
        }
      } else {
        _temp1 = true;
      }
      if (_temp1){
        boolean _temp2;
        boolean temp_this3 = this.hasResources();
        boolean temp_that4 = _that.hasResources();
        if (temp_this3 || temp_that4) {
          if ((temp_this3 && temp_that4)){
            _temp2 = (((this.resources).equals(_that.resources)));
          } else {
            _temp2 = false;
          }
        } else {
          _temp2 = true;
        }
        if (_temp2){
          boolean _temp5;
          boolean temp_this6 = this.hasConsumableItems();
          boolean temp_that7 = _that.hasConsumableItems();
          if (temp_this6 || temp_that7) {
            if ((temp_this6 && temp_that7)){
              _temp5 = (((this.consumableItems).equals(_that.consumableItems)));
            } else {
              _temp5 = false;
            }
          } else {
            _temp5 = true;
          }
          if (_temp5){
            boolean _temp8;
            boolean temp_this9 = this.issetBits[0];
            boolean temp_that10 = _that.issetBits[0];
            if (temp_this9 || temp_that10) {
              if ((temp_this9 && temp_that10)){
                _temp8 = ((this.maxGiftsPerCoolDown == _that.maxGiftsPerCoolDown));
              } else {
                _temp8 = false;
              }
            } else {
              _temp8 = true;
            }
            if (_temp8){
              boolean _temp11;
              // With temp_that13 fixed at true, _temp11 reduces to whether the two coolDown values
              // are equal. Set bits are not consulted, so an unread 0 equals a read 0; the
              // storeTtl block below works the same way.
              boolean temp_this12 = (this.coolDown == _that.coolDown);
              boolean temp_that13 = true;
              if (temp_this12 || temp_that13) {
                if ((temp_this12 && temp_that13)){
                  _temp11 = (true);
                } else {
                  _temp11 = false;
                }
              } else {
                _temp11 = true;
              }
              if (_temp11){
                boolean _temp14;
                boolean temp_this15 = (this.storeTtl == _that.storeTtl);
                boolean temp_that16 = true;
                if (temp_this15 || temp_that16) {
                  if ((temp_this15 && temp_that16)){
                    _temp14 = (true);
                  } else {
                    _temp14 = false;
                  }
                } else {
                  _temp14 = true;
                }
                if (_temp14){
                  boolean _temp17;
                  boolean temp_this18 = this.hasReturnGift();
                  boolean temp_that19 = _that.hasReturnGift();
                  if (temp_this18 || temp_that19) {
                    if ((temp_this18 && temp_that19)){
                      _temp17 = (((this.returnGift).equals(_that.returnGift)));
                    } else {
                      _temp17 = false;
                    }
                  } else {
                    _temp17 = true;
                  }
                  if (_temp17){
                    boolean _temp20;
                    boolean temp_this21 = this.hasLifecycle();
                    boolean temp_that22 = _that.hasLifecycle();
                    if (temp_this21 || temp_that22) {
                      if ((temp_this21 && temp_that22)){
                        _temp20 = (((this.lifecycle).equals(_that.lifecycle)));
                      } else {
                        _temp20 = false;
                      }
                    } else {
                      _temp20 = true;
                    }
                    _temp0 = _temp20;
                  } else {
                    _temp0 = false;
                  }
                } else {
                  _temp0 = false;
                }
              } else {
                _temp0 = false;
              }
            } else {
              _temp0 = false;
            }
          } else {
            _temp0 = false;
          }
        } else {
          _temp0 = false;
        }
      } else {
        _temp0 = false;
      }
    }
    return _temp0;
  }

  @Override
  public int hashCode() {
    int _hashCode;
    // Object fields and maxGiftsPerCoolDown add a marker (131071 when set, 524287 when not) before
    // their value, so an absent field still differs from a present one that hashes to 0; e.g. an
    // unset type gives 8191*1+524287 = 532478 as the first step.
    _hashCode = 1;
    int _currentHash;
    int _temp0;
    boolean _temp1;
    _currentHash = _hashCode;
    if (this.hasType()) {
      _temp1 = true;
    } else {
      _temp1 = false;
    }
    int _hash;
    if (_temp1) {
      _hash = 131071;
    } else {
      _hash = 524287;
    }
    _temp0 = (8191 * _currentHash) + _hash;
    _hashCode = _temp0;
    if (this.hasType()) {
      // type.code is hashed rather than type.hashCode(), so hashCode stays consistent with equals
      // only if equal ItemKind values have the same code.
      _hashCode = (8191 * _hashCode) + type.code;
    }
    int _currentHash0;
    int _temp0_0;
    boolean _temp1_0;
    _currentHash0 = _hashCode;
    if (this.hasResources()) {
      _temp1_0 = true;
    } else {
      _temp1_0 = false;
    }
    int _hash0;
    if (_temp1_0) {
      _hash0 = 131071;
    } else {
      _hash0 = 524287;
    }
    _temp0_0 = (8191 * _currentHash0) + _hash0;
    _hashCode = _temp0_0;
    if (this.hasResources()) {
      _hashCode = (8191 * _hashCode) + resources.hashCode();
    }
    int _currentHash1;
    int _temp0_1;
    boolean _temp1_1;
    _currentHash1 = _hashCode;
    if (this.hasConsumableItems()) {
      _temp1_1 = true;
    } else {
      _temp1_1 = false;
    }
    int _hash1;
    if (_temp1_1) {
      _hash1 = 131071;
    } else {
      _hash1 = 524287;
    }
    _temp0_1 = (8191 * _currentHash1) + _hash1;
    _hashCode = _temp0_1;
    if (this.hasConsumableItems()) {
      _hashCode = (8191 * _hashCode) + consumableItems.hashCode();
    }
    int _currentHash2;
    int _temp0_2;
    boolean _temp1_2;
    _currentHash2 = _hashCode;
    if (this.issetBits[0]) {
      _temp1_2 = true;
    } else {
      _temp1_2 = false;
    }
    int _hash2;
    if (_temp1_2) {
      _hash2 = 131071;
    } else {
      _hash2 = 524287;
    }
    _temp0_2 = (8191 * _currentHash2) + _hash2;
    _hashCode = _temp0_2;
    if (this.issetBits[0]) {
      _hashCode = (8191 * _hashCode) + maxGiftsPerCoolDown;
    }
    // coolDown and storeTtl go through c.a with no marker or set check, matching equals, which
    // compares them by value alone.
    _hashCode = (8191 * _hashCode) + org.apache.thrift.c.a(coolDown);
    _hashCode = (8191 * _hashCode) + org.apache.thrift.c.a(storeTtl);
    int _currentHash3;
    int _temp0_3;
    boolean _temp1_3;
    _currentHash3 = _hashCode;
    if (this.hasReturnGift()) {
      _temp1_3 = true;
    } else {
      _temp1_3 = false;
    }
    int _hash3;
    if (_temp1_3) {
      _hash3 = 131071;
    } else {
      _hash3 = 524287;
    }
    _temp0_3 = (8191 * _currentHash3) + _hash3;
    _hashCode = _temp0_3;
    if (this.hasReturnGift()) {
      _hashCode = (8191 * _hashCode) + returnGift.code;
    }
    int _currentHash4;
    int _temp0_4;
    boolean _temp1_4;
    _currentHash4 = _hashCode;
    if (this.hasLifecycle()) {
      _temp1_4 = true;
    } else {
      _temp1_4 = false;
    }
    int _hash4;
    if (_temp1_4) {
      _hash4 = 131071;
    } else {
      _hash4 = 524287;
    }
    _temp0_4 = (8191 * _currentHash4) + _hash4;
    _hashCode = _temp0_4;
    if (this.hasLifecycle()) {
      _hashCode = (8191 * _hashCode) + lifecycle.hashCode();
    }
    return _hashCode;
  }

  @Override
  public final void a(g iprot) throws TException {
    iprot.e();
    boolean _done = false;
    while (! _done) {
      c _field = iprot.g();
      // Dispatch is on type byte b first, then on field id c. A known id arriving under another
      // type byte, such as id 4 sent with b = 8, falls to the inner default and reaches
      // protocol.i.a without being stored; coolDown then stays unset and a() throws. An id that
      // arrives twice overwrites the earlier value.
      switch (_field.b) {
        case 0:
          _done = true;
          break;
        case 8:
          switch (_field.c) {
            case 1:
              if (_field.b == 8) {
                // findByCode's result is stored as is; if it is null, type counts as unset and a()
                // rejects the config.
                this.type = ItemKind.findByCode(iprot.n());
              } else {
                org.apache.thrift.protocol.i.a(iprot, _field.b);
              }
              break;
            case 6:
              if (_field.b == 8) {
                // returnGift is optional, so a null from findByCode here passes a() and simply
                // reads as absent.
                this.returnGift = ItemKind.findByCode(iprot.n());
              } else {
                org.apache.thrift.protocol.i.a(iprot, _field.b);
              }
              break;
            case 9:
              if (_field.b == 8) {
                this.maxGiftsPerCoolDown = iprot.n();
                this.issetBits[0] = true;
              } else {
                org.apache.thrift.protocol.i.a(iprot, _field.b);
              }
              break;
            default:
              org.apache.thrift.protocol.i.a(iprot, _field.b);
              break;
          }
          break;
        case 10:
          switch (_field.c) {
            case 4:
              if (_field.b == 10) {
                // Reading a value is what sets issetBits[1]. a() checks that bit, not the value,
                // so a coolDown of 0 read from the wire passes while an unread 0 does not.
                this.coolDown = iprot.o();
                this.issetBits[1] = true;
              } else {
                org.apache.thrift.protocol.i.a(iprot, _field.b);
              }
              break;
            case 5:
              if (_field.b == 10) {
                this.storeTtl = iprot.o();
                this.issetBits[2] = true;
              } else {
                org.apache.thrift.protocol.i.a(iprot, _field.b);
              }
              break;
            default:
              org.apache.thrift.protocol.i.a(iprot, _field.b);
              break;
          }
          break;
        case 13:
          switch (_field.c) {
            case 3:
              if (_field.b == 13) {
                e _map0 = iprot.h();
                // Capacity is twice the announced entry count. A negative count makes the HashMap
                // constructor throw IllegalArgumentException before any entry is read, and a count
                // of 0 gives an empty but non-null map that still satisfies a().
                this.resources = new HashMap<Resource2,Long>(2*_map0.c);
                for (int _i1 = 0; _i1 < _map0.c; ++_i1) {
                  Resource2 _key2;
                  long _val3;
                  _key2 = new Resource2();
                  // Each key runs Resource2's own read, including its required-field check, so one
                  // key with a missing id or an unknown type value aborts the whole config
                  // mid-map.
                  _key2.a(iprot);
                  _val3 = iprot.o();
                  // Keys equal under Resource2.equals collapse: the later put replaces the earlier
                  // amount, so two wire entries for the same (type, id) leave one entry holding
                  // the second long.
                  this.resources.put(_key2, new Long(_val3));
                }
              } else {
                org.apache.thrift.protocol.i.a(iprot, _field.b);
              }
              break;
            default:
              org.apache.thrift.protocol.i.a(iprot, _field.b);
              break;
          }
          break;
        case 15:
          switch (_field.c) {
            case 7:
              if (_field.b == 15) {
                d _list0 = iprot.i();
                // A negative count makes the ArrayList constructor throw IllegalArgumentException.
                // Elements from SyncState.findByCode are added as returned, with no null
                // check.
                this.lifecycle = new ArrayList<SyncState>(_list0.b);
                for (int _i3 = 0; _i3 < _list0.b; ++_i3) {
                  SyncState _elem2;
                  _elem2 = SyncState.findByCode(iprot.n());
                  this.lifecycle.add(_elem2);
                }
              } else {
                org.apache.thrift.protocol.i.a(iprot, _field.b);
              }
              break;
            case 8:
              if (_field.b == 15) {
                d _list4 = iprot.i();
                // Sized from the announced count like lifecycle above; strings are added in wire
                // order and duplicates are kept.
                this.consumableItems = new ArrayList<String>(_list4.b);
                for (int _i6 = 0; _i6 < _list4.b; ++_i6) {
                  String _elem5;
                  _elem5 = iprot.q();
                  this.consumableItems.add(_elem5);
                }
              } else {
                org.apache.thrift.protocol.i.a(iprot, _field.b);
              }
              break;
            default:
              org.apache.thrift.protocol.i.a(iprot, _field.b);
              break;
          }
          break;
        default:
          org.apache.thrift.protocol.i.a(iprot, _field.b);
          break;
      }
    }

    // Required fields are validated only after the whole struct has been consumed and f() has been
    // called on the reader.
    iprot.f();

    // check for required fields
    a();
  }

  @Override
  public String toString() {
    // type and resources are always printed, with "null" when absent, while optional fields appear
    // only when set. coolDown and storeTtl print their current number even if never read, e.g.
    // "coolDown:0".
    StringBuffer _sb = new StringBuffer("TGiftItemConfig(");
    _sb.append("type:");
    if (type == null) {
      _sb.append("null");
    } else {
      _sb.append(type);
    }
    _sb.append(", ");
    _sb.append("resources:");
    if (resources == null) {
      _sb.append("null");
    } else {
      _sb.append(resources);
    }
    if (hasConsumableItems()){
      _sb.append(", ");
      _sb.append("consumableItems:");
      if (consumableItems == null) {
        _sb.append("null");
      } else {
        _sb.append(consumableItems);
      }
    }
    if (this.issetBits[0]){
      _sb.append(", ");
      _sb.append("maxGiftsPerCoolDown:");
      _sb.append(maxGiftsPerCoolDown);
    }
    _sb.append(", ");
    _sb.append("coolDown:");
    _sb.append(coolDown);
    _sb.append(", ");
    _sb.append("storeTtl:");
    _sb.append(storeTtl);
    if (hasReturnGift()){
      _sb.append(", ");
      _sb.append("returnGift:");
      if (returnGift == null) {
        _sb.append("null");
      } else {
        _sb.append(returnGift);
      }
    }
    if (hasLifecycle()){
      _sb.append(", ");
      _sb.append("lifecycle:");
      if (lifecycle == null) {
        _sb.append("null");
      } else {
        _sb.append(lifecycle);
      }
    }
    _sb.append(")");
    return _sb.toString();
  }

  /**
   * Checks the four required fields in the order type, resources, coolDown, storeTtl and throws on
   * the first missing one, embedding toString in the message; the remaining fields are never
   * required.
   */
  @Override
  public final void a() throws TProtocolException {
    // check for required fields
    if (!hasType()) { 
      throw new TProtocolException("Required field 'type' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.type, "type");

    // check for required fields
    if (!hasResources()) { 
      throw new TProtocolException("Required field 'resources' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.resources, "resources");

    // check for required fields of primitive type
    if (!this.issetBits[1]) { 
      throw new TProtocolException("Required field 'coolDown' is unset! Struct:" + toString(), (byte)0);
    }
    a(coolDown, "coolDown");

    // check for required fields of primitive type
    if (!this.issetBits[2]) { 
      throw new TProtocolException("Required field 'storeTtl' is unset! Struct:" + toString(), (byte)0);
    }
    a(storeTtl, "storeTtl");

    // After the required checks resources is known to be non-null, so this branch always runs. The
    // optional lists are passed to the inherited two-argument a only when present.
    if (this.resources != null) {
      a(this.resources, "resources");
    }
    if (this.consumableItems != null) {
      a(this.consumableItems, "consumableItems");
    }
    if (this.lifecycle != null) {
      a(this.lifecycle, "lifecycle");
    }
  }
}
