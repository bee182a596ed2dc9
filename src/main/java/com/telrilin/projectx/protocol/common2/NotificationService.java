/*
 * Client side of a two-call RPC service built on Apache Thrift protocols. Client writes
 * getNotifications and refreshFriends calls and reads their replies, while the nested _args and
 * _result classes hold, compare, hash, print and read each call's fields. Each send_ method writes
 * a message header tagged with a freshly incremented seqid_ and then the argument fields by id.
 * The matching recv_ method reads one reply from the input protocol, rejects it unless its
 * sequence value equals seqid_, and decodes it into a _result object. Because seqid_ is shared per
 * Client, each send_ must be followed by its own recv_ before the next send_.
 */
package com.telrilin.projectx.protocol.common2;

import com.telrilin.projectx.protocol.common.TProjectXException;
import com.telrilin.projectx.protocol.notification.Notifications;
import com.telrilin.projectx.protocol.rpc.Difficulty;

import java.util.ArrayList;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.k;

/**
 * Holder for the client and the per-call argument and result structs; it has no members of its
 * own.
 */
public final class NotificationService {

  /**
   * Keeps one protocol for writing calls, one for reading replies and the shared sequence counter,
   * so a Client follows a single conversation in which every send_ is paired with its recv_.
   */
  public static class Client implements org.apache.thrift.h {

    /**
     * Uses one protocol object for both writing calls and reading replies; the two-protocol
     * constructor is private, so this is the only way to build a Client from outside.
     */
    public Client(org.apache.thrift.protocol.g prot)
    {
      this(prot, prot);
    }

    private Client(org.apache.thrift.protocol.g iprot, org.apache.thrift.protocol.g oprot)
    {
      iprot_ = iprot;
      oprot_ = oprot;
    }

    /**
     * iprot_ is read only by the recv_ methods and oprot_ is written only by the send_ methods;
     * with the public constructor both name the same object.
     */
    protected org.apache.thrift.protocol.g iprot_;
    protected org.apache.thrift.protocol.g oprot_;

    /**
     * Starts at 0 and is pre-incremented by every send_, so the first call goes out with 1; recv_
     * compares the reply against the current value, not a per-call copy, and int arithmetic wraps
     * past Integer.MAX_VALUE to negative values.
     */
    protected int seqid_;

    /**
     * Fills a getNotifications_args from the parameters and writes its fields in id order 1 to 4
     * after the message header; nothing is read here, the reply is left for recv_getNotifications.
     */
    public final void send_getNotifications(String appId, NotificationParameters params, int configVersion, Difficulty configOsType) throws TException
    {
      // The header carries the call name, message type 1 and the incremented seqid_, which
      // recv_getNotifications later demands back.
      oprot_.a(new org.apache.thrift.protocol.f("getNotifications", (byte)1, ++seqid_));
      getNotifications_args args = new getNotifications_args();
      args.appId = appId;
      args.params = params;
      // The set flag goes up before the value is stored; configVersion is always emitted below
      // because an int cannot be absent, so 0 travels as a real value.
      args.setConfigVersionIsSet(true);
      args.configVersion = configVersion;
      args.configOsType = configOsType;
      org.apache.thrift.protocol.g oprot = oprot_;
      // The struct's own check runs before any field reaches the protocol; for this struct it only
      // passes a non-null params to the inherited a(Object, String).
      args.a();
      oprot.a();
      // appId, params and configOsType are written only when non-null, so a null argument leaves
      // its field id out of the message instead of sending an empty value.
      if (args.appId != null) {
        oprot.a(getNotifications_args.APP_ID_FIELD_DESC);
        oprot.a(args.appId);
      }
      if (args.params != null) {
        oprot.a(getNotifications_args.PARAMS_FIELD_DESC);
        // the params struct is written inline
        NotificationParameters paramsStruct = args.params;
        // The nested struct is opened and closed on the same oprot between the params field header
        // and the configVersion field, so its contents sit inside field 2.
        oprot.a();
        // The language field is written only if it is non-null and isSetLanguage() also reports it as set.
        // Either check failing drops the field silently.
        if (paramsStruct.language != null && paramsStruct.isSetLanguage()) {
          oprot.a(NotificationParameters.LANGUAGE_FIELD_DESC);
          // The language goes out as its numeric code, not as an object or name.
          oprot.a(paramsStruct.language.code);
        }
        oprot.c();
        oprot.b();
      }
      oprot.a(getNotifications_args.CONFIG_VERSION_FIELD_DESC);
      oprot.a(args.configVersion);
      if (args.configOsType != null) {
        oprot.a(getNotifications_args.CONFIG_OS_TYPE_FIELD_DESC);
        // configOsType likewise travels as its code; the reader maps it back through
        // Difficulty.findByCode.
        oprot.a(args.configOsType.code);
      }
      oprot.c();
      oprot.b();
      oprot_.s().a();
    }

    /**
     * Reads exactly one reply from iprot_ and checks it in a fixed order: exception message,
     * sequence value, then the decoded result. It must follow send_getNotifications, since it
     * compares against the seqid_ that call set.
     */
    public final Notifications recv_getNotifications() throws TProjectXException, TException
    {
      org.apache.thrift.protocol.f msg = iprot_.d();
      // Message type 3 means the peer sent an application exception instead of a result; it is
      // decoded from iprot_ and thrown before any sequence check.
      if (msg.b == 3) {
        TApplicationException x = TApplicationException.a(iprot_);
        throw x;
      }
      // A reply whose sequence value differs from seqid_, for example 4 read after a call sent
      // with 5, is rejected with TApplicationException code 4 before its body is read.
      if (msg.c != seqid_) {
        throw new TApplicationException(4, "getNotifications failed: out of sequence response");
      }
      getNotifications_result result = new getNotifications_result();
      result.a(iprot_);
      // Success is checked first, so a reply carrying both success and projectXException returns
      // the value and drops the exception.
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.projectXException != null) {
        throw result.projectXException;
      }
      // With neither field set, for example an empty result struct or one holding only unknown
      // ids, the call ends in TApplicationException code 5.
      throw new TApplicationException(5, "getNotifications failed: unknown result");
    }

    /**
     * Same header and write order as send_getNotifications, with the two friend lists as fields 2
     * and 3 and configVersion and configOsType at ids 4 and 5.
     */
    public final void send_refreshFriends(String appId, ArrayList<FriendProfile> friendsToUpdate, ArrayList<FriendProfile> friendsToRemove, int configVersion, Difficulty configOsType) throws TException
    {
      oprot_.a(new org.apache.thrift.protocol.f("refreshFriends", (byte)1, ++seqid_));
      refreshFriends_args args = new refreshFriends_args();
      args.appId = appId;
      args.friendsToUpdate = friendsToUpdate;
      args.friendsToRemove = friendsToRemove;
      args.setConfigVersionIsSet(true);
      args.configVersion = configVersion;
      args.configOsType = configOsType;
      org.apache.thrift.protocol.g oprot = oprot_;
      args.a();
      oprot.a();
      if (args.appId != null) {
        oprot.a(refreshFriends_args.APP_ID_FIELD_DESC);
        oprot.a(args.appId);
      }
      // A null list omits the field, while an empty list still writes a list header of size 0 with
      // no elements, and the reader turns that into an empty list rather than null.
      if (args.friendsToUpdate != null) {
        oprot.a(refreshFriends_args.FRIENDS_TO_UPDATE_FIELD_DESC);
        {
          // The list header records element type 12, matching each FriendProfile being written as
          // a struct, together with the size taken before the loop.
          oprot.a(new org.apache.thrift.protocol.d((byte)12, args.friendsToUpdate.size()));
          for (FriendProfile _iter0 : args.friendsToUpdate)
          {
            // Profiles write themselves through writeFields on the shared oprot in list order, and
            // refreshFriends_args.a rebuilds the list in that same order.
            _iter0.writeFields(oprot);
          }
        }
      }
      if (args.friendsToRemove != null) {
        oprot.a(refreshFriends_args.FRIENDS_TO_REMOVE_FIELD_DESC);
        {
          // friendsToRemove follows the identical pattern as field 3.
          oprot.a(new org.apache.thrift.protocol.d((byte)12, args.friendsToRemove.size()));
          for (FriendProfile _iter1 : args.friendsToRemove)
          {
            _iter1.writeFields(oprot);
          }
        }
      }
      oprot.a(refreshFriends_args.CONFIG_VERSION_FIELD_DESC);
      oprot.a(args.configVersion);
      if (args.configOsType != null) {
        oprot.a(refreshFriends_args.CONFIG_OS_TYPE_FIELD_DESC);
        oprot.a(args.configOsType.code);
      }
      oprot.c();
      oprot.b();
      oprot_.s().a();
    }

    /**
     * Mirrors recv_getNotifications but decodes a refreshFriends_result and returns its
     * PartnerResponse, with the same outcomes: thrown application exception, sequence mismatch
     * code 4, success, thrown TProjectXException, or code 5.
     */
    public final PartnerResponse recv_refreshFriends() throws TProjectXException, TException
    {
      org.apache.thrift.protocol.f msg = iprot_.d();
      if (msg.b == 3) {
        TApplicationException x = TApplicationException.a(iprot_);
        throw x;
      }
      if (msg.c != seqid_) {
        throw new TApplicationException(4, "refreshFriends failed: out of sequence response");
      }
      refreshFriends_result result = new refreshFriends_result();
      result.a(iprot_);
      if (result.isSetSuccess()) {
        return result.success;
      }
      if (result.projectXException != null) {
        throw result.projectXException;
      }
      throw new TApplicationException(5, "refreshFriends failed: unknown result");
    }

  }

  /**
   * Argument struct for getNotifications with ids 1 to 4; appId, params and configOsType count as
   * present when non-null, while configVersion is always treated as present.
   */
  public static class getNotifications_args
      extends org.apache.thrift.i implements org.apache.thrift.b  {
    private static final k STRUCT_DESC = new k("getNotifications_args");

    /**
     * Each descriptor pairs a field name with the type code this class also checks when reading
     * (11 for the String appId, 12 for the params struct, 8 for the two int-coded fields) and the
     * field id used on the wire.
     */
    static final org.apache.thrift.protocol.c APP_ID_FIELD_DESC = new org.apache.thrift.protocol.c("appId", (byte)11, (short)1);
    static final org.apache.thrift.protocol.c PARAMS_FIELD_DESC = new org.apache.thrift.protocol.c("params", (byte)12, (short)2);
    static final org.apache.thrift.protocol.c CONFIG_VERSION_FIELD_DESC = new org.apache.thrift.protocol.c("configVersion", (byte)8, (short)3);
    static final org.apache.thrift.protocol.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("configOsType", (byte)8, (short)4);

    String appId;
    NotificationParameters params;
    int configVersion;
    Difficulty configOsType;

    /**
     * Slot 0 is the only slot and tracks configVersion through setConfigVersionIsSet.
     */
    boolean[] __isset_bit_vector = new boolean[1];

    private boolean isSetAppId()
    {
      return this.appId != null;
    }

    private boolean isSetParams()
    {
      return this.params != null;
    }

    private boolean isSetConfigOsType()
    {
      return this.configOsType != null;
    }

    /**
     * Nullable fields follow one rule: both absent counts as equal, exactly one present makes the
     * objects differ, and both present defers to equals or, for params,
     * NotificationParameters.isEqualTo. The true && prefix has no effect on the result.
     */
    public boolean isEqualTo(getNotifications_args that)
    {
      if (that == null)
        return false;

      boolean this_present_appId = true && isSetAppId();
      boolean that_present_appId = true && that.isSetAppId();
      if ((this_present_appId || that_present_appId) && !(this_present_appId && that_present_appId && this.appId.equals(that.appId)))
        return false;

      boolean this_present_params = true && isSetParams();
      boolean that_present_params = true && that.isSetParams();
      if ((this_present_params || that_present_params) && !(this_present_params && that_present_params && this.params.isEqualTo(that.params)))
        return false;

      // configVersion has no presence check, so 0 on both sides is equal whether or not either
      // side ever set it.
      if (this.configVersion != that.configVersion)
        return false;

      boolean this_present_configOsType = true && isSetConfigOsType();
      boolean that_present_configOsType = true && that.isSetConfigOsType();
      if ((this_present_configOsType || that_present_configOsType) && !(this_present_configOsType && that_present_configOsType && this.configOsType.equals(that.configOsType)))
        return false;

      return true;
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof getNotifications_args)
        return isEqualTo((getNotifications_args)that);
      return false;
    }

    @Override
    public int hashCode() {
      int hashCode = 1;

      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + appId.hashCode();

      hashCode = hashCode * 8191 + ((isSetParams()) ? 131071 : 524287);
      if (isSetParams())
        hashCode = hashCode * 8191 + params.hashCode();

      // configVersion is added as is, with no presence marker, matching isEqualTo.
      hashCode = hashCode * 8191 + configVersion;

      hashCode = hashCode * 8191 + ((isSetConfigOsType()) ? 131071 : 524287);
      if (isSetConfigOsType())
        hashCode = hashCode * 8191 + configOsType.code;

      return hashCode;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException
    {
      iprot.e();
      while (true)
      {
        org.apache.thrift.protocol.c field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c)
        {
          case 1:
            if (field.b == 11) {
              this.appId = iprot.q();
            } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
            }
            break;
          case 2:
            if (field.b == 12) {
              // A fresh NotificationParameters fills itself from the same iprot, so the nested
              // struct is consumed before the next field header is read.
              this.params = new NotificationParameters();
              this.params.a(iprot);
            } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
            }
            break;
          case 3:
            if (field.b == 8) {
              this.configVersion = iprot.n();
              // Only a correctly typed configVersion raises the set flag.
              setConfigVersionIsSet(true);
            } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
            }
            break;
          case 4:
            if (field.b == 8) {
              // The int read from the wire goes through Difficulty.findByCode, which decides what
              // an unknown code yields.
              this.configOsType = Difficulty.findByCode(iprot.n());
            } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
            }
            break;
          default:
            org.apache.thrift.protocol.i.a(iprot, field.b);
        }
      }
      iprot.f();

      // The same params check used before sending runs here, so decoded structs go through it too.
      a();
    }

    @Override
    public String toString()
    {
      // Prints every field in id order with null shown as the word null; a fresh instance prints
      // getNotifications_args(appId:null, params:null, configVersion:0, configOsType:null).
      StringBuffer ret = new StringBuffer("getNotifications_args(");

      ret.append("appId:");
      if (this.appId == null)
        ret.append("null");
      else {
        ret.append(this.appId);
      }
      ret.append(", ");
      ret.append("params:");
      if (this.params == null)
        ret.append("null");
      else {
        ret.append(this.params);
      }
      ret.append(", ");
      ret.append("configVersion:");
      ret.append(this.configVersion);
      ret.append(", ");
      ret.append("configOsType:");
      if (this.configOsType == null)
        ret.append("null");
      else {
        ret.append(this.configOsType);
      }
      ret.append(")");
      return String.valueOf(ret);
    }

    @Override
    public final void a()
        throws TProtocolException
    {
      if (this.params != null)
        a(this.params, "params");
    }

    private void setConfigVersionIsSet(boolean value)
    {
      this.__isset_bit_vector[0] = value;
    }

  }

  /**
   * Argument struct for refreshFriends with ids 1 to 5: appId, the two FriendProfile lists,
   * configVersion and configOsType; presence and comparison rules match getNotifications_args.
   */
  public static class refreshFriends_args
      extends org.apache.thrift.i implements org.apache.thrift.b  {
    private static final k STRUCT_DESC = new k("refreshFriends_args");

    static final org.apache.thrift.protocol.c APP_ID_FIELD_DESC = new org.apache.thrift.protocol.c("appId", (byte)11, (short)1);
    /**
     * Type code 15 marks the two list fields, and the reader accepts them only with that code.
     */
    static final org.apache.thrift.protocol.c FRIENDS_TO_UPDATE_FIELD_DESC = new org.apache.thrift.protocol.c("friendsToUpdate", (byte)15, (short)2);
    static final org.apache.thrift.protocol.c FRIENDS_TO_REMOVE_FIELD_DESC = new org.apache.thrift.protocol.c("friendsToRemove", (byte)15, (short)3);
    static final org.apache.thrift.protocol.c CONFIG_VERSION_FIELD_DESC = new org.apache.thrift.protocol.c("configVersion", (byte)8, (short)4);
    static final org.apache.thrift.protocol.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("configOsType", (byte)8, (short)5);

    String appId;
    ArrayList<FriendProfile> friendsToUpdate;
    ArrayList<FriendProfile> friendsToRemove;
    int configVersion;
    Difficulty configOsType;

    boolean[] __isset_bit_vector = new boolean[1];

    private boolean isSetAppId()
    {
      return this.appId != null;
    }

    private boolean isSetFriendsToUpdate()
    {
      return this.friendsToUpdate != null;
    }

    private boolean isSetFriendsToRemove()
    {
      return this.friendsToRemove != null;
    }

    private boolean isSetConfigOsType()
    {
      return this.configOsType != null;
    }

    public boolean isEqualTo(refreshFriends_args that)
    {
      if (that == null)
        return false;

      boolean this_present_appId = true && isSetAppId();
      boolean that_present_appId = true && that.isSetAppId();
      if ((this_present_appId || that_present_appId) && !(this_present_appId && that_present_appId && this.appId.equals(that.appId)))
        return false;

      boolean this_present_friendsToUpdate = true && isSetFriendsToUpdate();
      boolean that_present_friendsToUpdate = true && that.isSetFriendsToUpdate();
      // Lists compare through ArrayList.equals, so order matters and each FriendProfile is
      // compared with its own equals; [a, b] and [b, a] are unequal.
      if ((this_present_friendsToUpdate || that_present_friendsToUpdate) && !(this_present_friendsToUpdate && that_present_friendsToUpdate && this.friendsToUpdate.equals(that.friendsToUpdate)))
        return false;

      boolean this_present_friendsToRemove = true && isSetFriendsToRemove();
      boolean that_present_friendsToRemove = true && that.isSetFriendsToRemove();
      if ((this_present_friendsToRemove || that_present_friendsToRemove) && !(this_present_friendsToRemove && that_present_friendsToRemove && this.friendsToRemove.equals(that.friendsToRemove)))
        return false;

      if (this.configVersion != that.configVersion)
        return false;

      boolean this_present_configOsType = true && isSetConfigOsType();
      boolean that_present_configOsType = true && that.isSetConfigOsType();
      if ((this_present_configOsType || that_present_configOsType) && !(this_present_configOsType && that_present_configOsType && this.configOsType.equals(that.configOsType)))
        return false;

      return true;
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof refreshFriends_args)
        return isEqualTo((refreshFriends_args)that);
      return false;
    }

    @Override
    public int hashCode() {
      int hashCode = 1;

      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + appId.hashCode();

      // The list hash comes from ArrayList.hashCode and is order dependent; an empty list counts
      // as present and adds 131071 and then its hash of 1.
      hashCode = hashCode * 8191 + ((isSetFriendsToUpdate()) ? 131071 : 524287);
      if (isSetFriendsToUpdate())
        hashCode = hashCode * 8191 + friendsToUpdate.hashCode();

      hashCode = hashCode * 8191 + ((isSetFriendsToRemove()) ? 131071 : 524287);
      if (isSetFriendsToRemove())
        hashCode = hashCode * 8191 + friendsToRemove.hashCode();

      hashCode = hashCode * 8191 + configVersion;

      hashCode = hashCode * 8191 + ((isSetConfigOsType()) ? 131071 : 524287);
      if (isSetConfigOsType())
        hashCode = hashCode * 8191 + configOsType.code;

      return hashCode;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException
    {
      iprot.e();
      while (true)
      {
        org.apache.thrift.protocol.c field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c)
        {
          case 1:
            if (field.b == 11) {
              this.appId = iprot.q();
            } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
            }
            break;
          case 2:
            if (field.b == 15) {
              {
                // The header's count sizes the ArrayList and drives the loop, so exactly that many
                // FriendProfile structs are read; a count of 0 yields an empty list, and a
                // negative count makes the ArrayList constructor throw IllegalArgumentException.
                org.apache.thrift.protocol.d _list2 = iprot.i();
                this.friendsToUpdate = new ArrayList<FriendProfile>(_list2.b);
                for (int _i3 = 0; _i3 < _list2.b; ++_i3)
                {
                  // Each element is a new FriendProfile that reads itself from iprot and is
                  // appended in wire order.
                  FriendProfile _elem4 = new FriendProfile();
                  _elem4.a(iprot);
                  this.friendsToUpdate.add(_elem4);
                }
              }
            } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
            }
            break;
          case 3:
            if (field.b == 15) {
              {
                org.apache.thrift.protocol.d _list5 = iprot.i();
                // A repeated field replaces the earlier list rather than appending to it.
                this.friendsToRemove = new ArrayList<FriendProfile>(_list5.b);
                for (int _i6 = 0; _i6 < _list5.b; ++_i6)
                {
                  FriendProfile _elem7 = new FriendProfile();
                  _elem7.a(iprot);
                  this.friendsToRemove.add(_elem7);
                }
              }
            } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
            }
            break;
          case 4:
            if (field.b == 8) {
              this.configVersion = iprot.n();
              setConfigVersionIsSet(true);
            } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
            }
            break;
          case 5:
            if (field.b == 8) {
              this.configOsType = Difficulty.findByCode(iprot.n());
            } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
            }
            break;
          default:
            org.apache.thrift.protocol.i.a(iprot, field.b);
        }
      }
      iprot.f();

      // Both list fields go through the same check used before sending.
      a();
    }

    @Override
    public String toString()
    {
      // Lists print through ArrayList.toString, so an empty list shows as [] while an absent one
      // shows as null.
      StringBuffer ret = new StringBuffer("refreshFriends_args(");

      ret.append("appId:");
      if (this.appId == null)
        ret.append("null");
      else {
        ret.append(this.appId);
      }
      ret.append(", ");
      ret.append("friendsToUpdate:");
      if (this.friendsToUpdate == null)
        ret.append("null");
      else {
        ret.append(this.friendsToUpdate);
      }
      ret.append(", ");
      ret.append("friendsToRemove:");
      if (this.friendsToRemove == null)
        ret.append("null");
      else {
        ret.append(this.friendsToRemove);
      }
      ret.append(", ");
      ret.append("configVersion:");
      ret.append(this.configVersion);
      ret.append(", ");
      ret.append("configOsType:");
      if (this.configOsType == null)
        ret.append("null");
      else {
        ret.append(this.configOsType);
      }
      ret.append(")");
      return String.valueOf(ret);
    }

    @Override
    public final void a()
        throws TProtocolException
    {
      if (this.friendsToUpdate != null)
        a(this.friendsToUpdate, "friendsToUpdate");
      if (this.friendsToRemove != null)
        a(this.friendsToRemove, "friendsToRemove");
    }

    private void setConfigVersionIsSet(boolean value)
    {
      this.__isset_bit_vector[0] = value;
    }

  }

  /**
   * Reply struct for getNotifications: id 0 carries the Notifications value and id 1 a
   * TProjectXException. Client reads these private fields directly because both classes are nested
   * in NotificationService.
   */
  public static class getNotifications_result
      extends org.apache.thrift.i implements org.apache.thrift.b  {
    private static final k STRUCT_DESC = new k("getNotifications_result");

    /**
     * Both descriptors use type code 12, and the reader accepts each field only with that code.
     */
    private static final org.apache.thrift.protocol.c SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.c("success", (byte)12, (short)0);
    private static final org.apache.thrift.protocol.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.thrift.protocol.c("projectXException", (byte)12, (short)1);

    private Notifications success;
    private TProjectXException projectXException;

    /**
     * Public because recv_getNotifications uses it to choose between returning and checking the
     * exception.
     */
    public final boolean isSetSuccess()
    {
      return this.success != null;
    }

    private boolean isSetProjectXException()
    {
      return this.projectXException != null;
    }

    public boolean isEqualTo(getNotifications_result that)
    {
      if (that == null)
        return false;

      boolean this_present_success = true && isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      // success compares through Notifications.equalsNobinary and the exception through
      // TProjectXException.isEqualTo, under the same absent and present rule as the args classes.
      if ((this_present_success || that_present_success) && !(this_present_success && that_present_success && this.success.equalsNobinary(that.success)))
        return false;

      boolean this_present_projectXException = true && isSetProjectXException();
      boolean that_present_projectXException = true && that.isSetProjectXException();
      if ((this_present_projectXException || that_present_projectXException) && !(this_present_projectXException && that_present_projectXException && this.projectXException.isEqualTo(that.projectXException)))
        return false;

      return true;
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof getNotifications_result)
        return isEqualTo((getNotifications_result)that);
      return false;
    }

    @Override
    public int hashCode() {
      int hashCode = 1;

      // For a result holding only an exception, the first step gives 532478, and 532478*8191 =
      // 4361527298 wraps to 66560002, plus 131071 gives 66691073 before the exception's hash is
      // mixed in.
      hashCode = hashCode * 8191 + ((isSetSuccess()) ? 131071 : 524287);
      if (isSetSuccess())
        hashCode = hashCode * 8191 + success.hashCode();

      hashCode = hashCode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
      if (isSetProjectXException())
        hashCode = hashCode * 8191 + projectXException.hashCode();

      return hashCode;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException
    {
      iprot.e();
      while (true)
      {
        org.apache.thrift.protocol.c field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c)
        {
          case 0:
            if (field.b == 12) {
              this.success = new Notifications();
              this.success.a(iprot);
            } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
            }
            break;
          case 1:
            if (field.b == 12) {
              this.projectXException = new TProjectXException();
              this.projectXException.a(iprot);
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

    @Override
    public String toString()
    {
      StringBuffer ret = new StringBuffer("getNotifications_result(");

      ret.append("success:");
      if (this.success == null)
        ret.append("null");
      else {
        ret.append(this.success);
      }
      ret.append(", ");
      ret.append("projectXException:");
      if (this.projectXException == null)
        ret.append("null");
      else {
        ret.append(this.projectXException);
      }
      ret.append(")");
      return String.valueOf(ret);
    }

    @Override
    public final void a()
        throws TProtocolException
    {
      if (this.success != null)
        a(this.success, "success");
    }

  }

  /**
   * Same shape as getNotifications_result with a PartnerResponse as success; recv_refreshFriends
   * relies on isSetSuccess and direct field access.
   */
  public static class refreshFriends_result
      extends org.apache.thrift.i implements org.apache.thrift.b  {
    private static final k STRUCT_DESC = new k("refreshFriends_result");

    private static final org.apache.thrift.protocol.c SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.c("success", (byte)12, (short)0);
    private static final org.apache.thrift.protocol.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.thrift.protocol.c("projectXException", (byte)12, (short)1);

    private PartnerResponse success;
    private TProjectXException projectXException;

    public final boolean isSetSuccess()
    {
      return this.success != null;
    }

    private boolean isSetProjectXException()
    {
      return this.projectXException != null;
    }

    public boolean isEqualTo(refreshFriends_result that)
    {
      if (that == null)
        return false;

      boolean this_present_success = true && isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      // PartnerResponse values compare with equalsTo.
      if ((this_present_success || that_present_success) && !(this_present_success && that_present_success && this.success.equalsTo(that.success)))
        return false;

      boolean this_present_projectXException = true && isSetProjectXException();
      boolean that_present_projectXException = true && that.isSetProjectXException();
      if ((this_present_projectXException || that_present_projectXException) && !(this_present_projectXException && that_present_projectXException && this.projectXException.isEqualTo(that.projectXException)))
        return false;

      return true;
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof refreshFriends_result)
        return isEqualTo((refreshFriends_result)that);
      return false;
    }

    @Override
    public int hashCode() {
      int hashCode = 1;

      hashCode = hashCode * 8191 + ((isSetSuccess()) ? 131071 : 524287);
      if (isSetSuccess())
        hashCode = hashCode * 8191 + success.hashCode();

      hashCode = hashCode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
      if (isSetProjectXException())
        hashCode = hashCode * 8191 + projectXException.hashCode();

      return hashCode;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException
    {
      iprot.e();
      while (true)
      {
        org.apache.thrift.protocol.c field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c)
        {
          case 0:
            if (field.b == 12) {
              this.success = new PartnerResponse();
              this.success.a(iprot);
            } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
            }
            break;
          case 1:
            if (field.b == 12) {
              this.projectXException = new TProjectXException();
              this.projectXException.a(iprot);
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

    @Override
    public String toString()
    {
      // An empty result prints refreshFriends_result(success:null, projectXException:null).
      StringBuffer ret = new StringBuffer("refreshFriends_result(");

      ret.append("success:");
      if (this.success == null)
        ret.append("null");
      else {
        ret.append(this.success);
      }
      ret.append(", ");
      ret.append("projectXException:");
      if (this.projectXException == null)
        ret.append("null");
      else {
        ret.append(this.projectXException);
      }
      ret.append(")");
      return String.valueOf(ret);
    }

    @Override
    public final void a()
        throws TProtocolException
    {
      if (this.success != null)
        a(this.success, "success");
    }

  }

}
