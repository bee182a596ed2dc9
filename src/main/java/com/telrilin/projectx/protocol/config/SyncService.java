/*
 * Describes four remote calls, getConfig, getChapterImageUrlPrefix, checkedLatestVersions and
 * getTime, as pairs of argument and reply structs, plus a Client that sends three of them and
 * decodes their replies. Every struct fills itself from a protocol in a(g), keeping the fields
 * whose id and byte it recognises and handing all others to i.a. In equals and hashCode a null
 * object field matches only another null one. Client owns a single sequenceId: each send
 * increments it before writing, and each recv rejects a reply carrying any other id, so calls must
 * run strictly as a send followed by its own recv. A recv returns the reply's success value when
 * present, otherwise throws its TProjectXException, otherwise throws TApplicationException code 5.
 */
package com.telrilin.projectx.protocol.config;

import com.telrilin.projectx.protocol.common.TProjectXException;
import com.telrilin.projectx.protocol.rpc.Difficulty;

import java.util.ArrayList;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public final class SyncService
{
  /**
   * Reply to getConfig: success holds a TConfigPack under id 0 and projectXException a
   * TProjectXException under id 1; reading fills whichever of them arrive, so either, both or
   * neither may end up non-null.
   */
  public static class GetConfigResult extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k $STRUCT_DESC = new org.apache.thrift.protocol.k("getConfig_result");

    /**
     * Id 0 and byte 12 here are the values that case 0 of the reader and its type check test for;
     * PROJECT_X_EXCEPTION_FIELD_DESC pairs id 1 with the same byte.
     */
    private static final org.apache.thrift.protocol.c SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.c("success", (byte) 12, (short)0);
    private static final org.apache.thrift.protocol.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.thrift.protocol.c("projectXException", (byte) 12, (short)1);
    
    private TConfigPack success;
    private TProjectXException projectXException;
    
    
    /**
     * A field counts as set exactly when its reference is non-null; equals and hashCode both
     * decide presence through these two checks.
     */
    private boolean hasSuccess()
    {
        return success != null;
    }

    private boolean hasProjectXException()
    {
        return projectXException != null;
    }
    
    @Override
    public boolean equals(Object that)
    {
        if (that == null)
        {
            return false;
        }
        if (!(that instanceof GetConfigResult))
        {
            return false;
        }
        GetConfigResult other = (GetConfigResult)that;
        if (other == null)
        {
            return false;
        }

        // Each field passes when both sides are unset, fails when only one side is set, and
        // otherwise defers to a value comparison: isEqual for the TConfigPack and isEqualTo for
        // the exception.
        boolean this_is_set = hasSuccess();
        boolean other_is_set = other.hasSuccess();
        if ((this_is_set || other_is_set))
        {
            if (!(this_is_set && other_is_set))
            {
                return false;
            }
            if (!success.isEqual(other.success))
            {
                return false;
            }
        }

        this_is_set = hasProjectXException();
        other_is_set = other.hasProjectXException();
        if (this_is_set || other_is_set)
        {
            if (!(this_is_set && other_is_set))
            {
                return false;
            }
            if (!projectXException.isEqualTo(other.projectXException))
            {
                return false;
            }
        }

        return true;
    }

    
    @Override
    public int hashCode()
    {
        int result = 1;
        // Each field first adds a marker, 131071 when set and 524287 when unset, and only a set
        // field then adds its own hash, so a null field still shifts the result; with both fields
        // null the first step gives 1*8191+524287 = 532478, and later products can wrap past int
        // range.
        result = result * 8191 + ((hasSuccess()) ? 131071 : 524287);
        if (hasSuccess())
            result = result * 8191 + success.hashCode();
        result = result * 8191 + ((hasProjectXException()) ? 131071 : 524287);
        if (hasProjectXException())
            result = result * 8191 + projectXException.hashCode();
        return result;
    }
    

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException
    {
        iprot.e();
        org.apache.thrift.protocol.c field;
        while (true)
        {
            // The loop stops at the first descriptor whose b is 0; fields may come in any order,
            // and ids other than 0 and 1 reach the default branch and are not stored.
            field = iprot.g();
            if (field.b == 0)
            {
                break;
            }
            switch (field.c)
            {
            case 0: // SUCCESS
                // A field with id 0 but a byte other than 12 is handed to i.a and success keeps
                // its earlier value; a repeated id 0 replaces any earlier TConfigPack with a
                // freshly read one.
                if (field.b == 12)
                {
                    this.success = new TConfigPack();
                    this.success.a(iprot);
                }
                else 
                {
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                }
                break;
            // The exception is read the same way as success, and nothing here prevents both fields
            // being filled when both ids arrive.
            case 1: // PROJECT_X_EXCEPTION
                if (field.b == 12)
                {
                    this.projectXException = new TProjectXException();
                    this.projectXException.a(iprot);
                }
                else 
                {
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                }
                break;
            default:
                org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }
        // The validation call below runs only after the loop and this call finish, so it sees
        // every field that arrived, whatever their order.
        iprot.f();

        // validate the struct after reading
        a();
    }
    
    

    @Override
    public String toString()
    {
        // Null fields print as the word null instead of being skipped, so the output always names
        // both fields.
        StringBuffer buffer = new StringBuffer("getConfig_result(");
        buffer.append("success:");
        if (this.success == null)
        {
            buffer.append("null");
        }
        else
        {
            buffer.append(this.success);
        }
        buffer.append(", ");
        buffer.append("projectXException:");
        if (this.projectXException == null)
        {
            buffer.append("null");
        }
        else
        {
            buffer.append(this.projectXException);
        }
        buffer.append(")");
        return buffer.toString();
    }

    
    /**
     * Only a non-null success is passed, with its field name, to the inherited a(Object, String);
     * a reply carrying just projectXException, or nothing at all, makes no call and returns
     * normally.
     */
    @Override
    public final void a() throws TProtocolException
    {
        // check for sub-struct validity
        if (this.success != null)
        {
            a(this.success, "success");
        }
    }
    
  }
  
  
  /**
   * Arguments of getConfig: an int version under id 1 and a Difficulty stored as osType under id
   * 2; version is a primitive, so it has no null state and defaults to 0.
   */
  public static class GetConfigArgs extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k $STRUCT_DESC = new org.apache.thrift.protocol.k("getConfig_args");

    private static final org.apache.thrift.protocol.c VERSION_FIELD_DESC = new org.apache.thrift.protocol.c("version", (byte) 8, (short)1);
    private static final org.apache.thrift.protocol.c OS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("osType", (byte) 8, (short)2);
    
    private int version;
    private Difficulty osType;

    /**
     * Slot 0 turns true when a version field is read; equals, hashCode and toString do not consult
     * it and use version's value directly, so an unread version behaves like 0.
     */
    private boolean[] __isset_bit_vector = new boolean[1];
    private boolean hasOsType()
    {
        return osType != null;
    }

    
    @Override
    public boolean equals(Object that)
    {

        if (that == null)
        {
            return false;
        }
        if (!(that instanceof GetConfigArgs))
        {
            return false;
        }
        GetConfigArgs other = (GetConfigArgs)that;
        if (other == null)
        {
            return false;
        }

        // version is compared by value even when it was never read, so a struct without it equals
        // one that carried version 0.
        if (version != other.version)
        {
            return false;
        }

        boolean this_is_set = hasOsType();
        boolean other_is_set = other.hasOsType();
        if ((this_is_set || other_is_set))
        {
            if (!(this_is_set && other_is_set))
            {
                return false;
            }
            if (!osType.equals(other.osType))
            {
                return false;
            }
        }
        return true;
    }

    
    @Override
    public int hashCode()
    {
        int result = 1;
        // version is added directly with no set/unset marker, unlike osType; for example, version
        // 3 with osType null gives (1*8191+3)*8191+524287 = 8194*8191+524287 = 67641341.
        result = result * 8191 + version;
        result = result * 8191 + ((hasOsType()) ? 131071 : 524287);

        if (hasOsType())
            result = result * 8191 + osType.code;

        return result;
    }
    
    
    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException
    {
        iprot.e();
        org.apache.thrift.protocol.c field;
        while (true)
        {
            field = iprot.g();
            if (field.b == 0)
            {
                break;
            }
            switch (field.c)
            {
            case 1: // VERSION
                // Only an id 1 field with byte 8 is stored and flagged; any other byte leaves both
                // version and the flag untouched, and a repeated id 1 overwrites the earlier
                // value.
                if (field.b == 8)
                {
                    this.version = iprot.n();
                    this.__isset_bit_vector[0] = true;
                }
                else 
                {
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                }
                break;
            case 2: // OS_TYPE
                if (field.b == 8)
                {
                    // osType is whatever Difficulty.findByCode returns for the read int, so
                    // hasOsType reflects that lookup result rather than merely whether the field
                    // arrived.
                    this.osType = Difficulty.findByCode(iprot.n());
                }
                else 
                {
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                }
                break;
            default:
                org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }
        iprot.f();
    }
    
    
    @Override
    public String toString()
    {
        // version prints as its int value even if it was never read, so an empty struct shows
        // version:0.
        StringBuffer buffer = new StringBuffer("getConfig_args(");
        buffer.append("version:");
        buffer.append(this.version);
        buffer.append(", ");
        buffer.append("osType:");
        if (this.osType == null)
        {
            buffer.append("null");
        }
        else
        {
            buffer.append(this.osType);
        }
        buffer.append(")");
        return buffer.toString();
    }
    
    @Override
    public final void a() {
    }
    
  }
  
  
  /**
   * Reply to getChapterImageUrlPrefix: success is a String under id 0 with byte 11,
   * projectXException a struct under id 1.
   */
  public static class GetChapterImageUrlPrefixResult extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k $STRUCT_DESC = new org.apache.thrift.protocol.k("getChapterImageUrlPrefix_result");

    private static final org.apache.thrift.protocol.c SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.c("success", (byte) 11, (short)0);
    private static final org.apache.thrift.protocol.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.thrift.protocol.c("projectXException", (byte) 12, (short)1);
    
    private String success;
    private TProjectXException projectXException;
    
    
    /**
     * Client.recvGetChapterImageUrlPrefix tests this to choose between returning the string and
     * looking for the exception.
     */
    public final boolean hasSuccess()
    {
        return success != null;
    }

    private boolean hasProjectXException()
    {
        return projectXException != null;
    }
    
    @Override
    public boolean equals(Object that)
    {
        if (that == null)
        {
            return false;
        }
        if (!(that instanceof GetChapterImageUrlPrefixResult))
        {
            return false;
        }
        GetChapterImageUrlPrefixResult other = (GetChapterImageUrlPrefixResult)that;
        if (other == null)
        {
            return false;
        }

        boolean this_is_set = hasSuccess();
        boolean other_is_set = other.hasSuccess();
        if ((this_is_set || other_is_set))
        {
            if (!(this_is_set && other_is_set))
            {
                return false;
            }
            // Strings compare with equals, so prefixes that differ only in letter case or a
            // trailing character are unequal.
            if (!success.equals(other.success))
            {
                return false;
            }
        }

        this_is_set = hasProjectXException();
        other_is_set = other.hasProjectXException();
        if (this_is_set || other_is_set)
        {
            if (!(this_is_set && other_is_set))
            {
                return false;
            }
            if (!projectXException.isEqualTo(other.projectXException))
            {
                return false;
            }
        }

        return true;
    }

    
    @Override
    public int hashCode()
    {
        int result = 1;
        result = result * 8191 + ((hasSuccess()) ? 131071 : 524287);
        if (hasSuccess())
            result = result * 8191 + success.hashCode();
        result = result * 8191 + ((hasProjectXException()) ? 131071 : 524287);
        if (hasProjectXException())
            result = result * 8191 + projectXException.hashCode();
        return result;
    }
    

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException
    {
        iprot.e();
        org.apache.thrift.protocol.c field;
        while (true)
        {
            field = iprot.g();
            if (field.b == 0)
            {
                break;
            }
            switch (field.c)
            {
            case 0: // SUCCESS
                // The string is stored only when the byte is 11; an empty string still counts as
                // set, since only null means absent.
                if (field.b == 11)
                {
                    this.success = iprot.q();
                }
                else 
                {
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                }
                break;
            case 1: // PROJECT_X_EXCEPTION
                if (field.b == 12)
                {
                    this.projectXException = new TProjectXException();
                    this.projectXException.a(iprot);
                }
                else 
                {
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                }
                break;
            default:
                org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }
        iprot.f();
    }
    
    

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("getChapterImageUrlPrefix_result(");
        buffer.append("success:");
        if (this.success == null)
        {
            buffer.append("null");
        }
        else
        {
            buffer.append(this.success);
        }
        buffer.append(", ");
        buffer.append("projectXException:");
        if (this.projectXException == null)
        {
            buffer.append("null");
        }
        else
        {
            buffer.append(this.projectXException);
        }
        buffer.append(")");
        return buffer.toString();
    }

    
    @Override
    public final void a()
    {
    }
    
  }
  
  
  /**
   * Argument struct with no fields: every instance equals every other and hashes to 1, and reading
   * hands each incoming field, whatever its id, to i.a until the descriptor whose b is 0.
   */
  public static class GetChapterImageUrlPrefixArgs extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k $STRUCT_DESC = new org.apache.thrift.protocol.k("getChapterImageUrlPrefix_args");

    
    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (!(that instanceof GetChapterImageUrlPrefixArgs))
        return false;
      GetChapterImageUrlPrefixArgs other = (GetChapterImageUrlPrefixArgs)that;
      if (other == null)
        return false;
      return true;
    }

    
    @Override
    public int hashCode() {
      return 1;
    }
    
    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException
    {
        iprot.e();
        org.apache.thrift.protocol.c field;
        while (true)
        {
            field = iprot.g();
            if (field.b == 0)
            {
                break;
            }

            org.apache.thrift.protocol.i.a(iprot, field.b);
        }
        iprot.f();
    }
    
    
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("getChapterImageUrlPrefix_args(");
        buffer.append(")");
        return buffer.toString();
    }
    
    @Override
    public final void a() {
    }
    
  }
  
  
  /**
   * Reply to checkedLatestVersions: success is a list of VersionMeta under id 0 with byte 15,
   * projectXException a struct under id 1.
   */
  public static class CheckedLatestVersionsResult extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k $STRUCT_DESC = new org.apache.thrift.protocol.k("checkedLatestVersions_result");

    private static final org.apache.thrift.protocol.c SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.c("success", (byte) 15, (short)0);
    private static final org.apache.thrift.protocol.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.thrift.protocol.c("projectXException", (byte) 12, (short)1);
    
    private ArrayList<VersionMeta> success;
    private TProjectXException projectXException;
    
    
    /**
     * Client.recvCheckedLatestVersions tests this, so an empty but non-null list counts as a
     * successful reply.
     */
    public final boolean hasSuccess()
    {
        return success != null;
    }

    private boolean hasProjectXException()
    {
        return projectXException != null;
    }
    
    @Override
    public boolean equals(Object that)
    {
        if (that == null)
        {
            return false;
        }
        if (!(that instanceof CheckedLatestVersionsResult))
        {
            return false;
        }
        CheckedLatestVersionsResult other = (CheckedLatestVersionsResult)that;
        if (other == null)
        {
            return false;
        }

        boolean this_is_set = hasSuccess();
        boolean other_is_set = other.hasSuccess();
        if ((this_is_set || other_is_set))
        {
            if (!(this_is_set && other_is_set))
            {
                return false;
            }
            // ArrayList.equals compares element by element in order, so the same VersionMeta items
            // in a different order are unequal; an empty list is set and differs from null.
            if (!success.equals(other.success))
            {
                return false;
            }
        }

        this_is_set = hasProjectXException();
        other_is_set = other.hasProjectXException();
        if (this_is_set || other_is_set)
        {
            if (!(this_is_set && other_is_set))
            {
                return false;
            }
            if (!projectXException.isEqualTo(other.projectXException))
            {
                return false;
            }
        }

        return true;
    }

    
    @Override
    public int hashCode()
    {
        int result = 1;
        // The list's hash comes from ArrayList.hashCode, which depends on element order and on
        // each VersionMeta's own hashCode.
        result = result * 8191 + ((hasSuccess()) ? 131071 : 524287);
        if (hasSuccess())
            result = result * 8191 + success.hashCode();
        result = result * 8191 + ((hasProjectXException()) ? 131071 : 524287);
        if (hasProjectXException())
            result = result * 8191 + projectXException.hashCode();
        return result;
    }
    

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException
    {
        iprot.e();
        org.apache.thrift.protocol.c field;
        while (true)
        {
            field = iprot.g();
            if (field.b == 0)
            {
                break;
            }
            switch (field.c)
            {
            case 0: // SUCCESS
                if (field.b == 15)
                {
                    {
                      // list.b is both the initial capacity and the loop bound; 0 yields an empty,
                      // non-null list that recv returns as success, and a negative count makes the
                      // ArrayList constructor throw IllegalArgumentException.
                      org.apache.thrift.protocol.d list = iprot.i();
                      this.success = new ArrayList<VersionMeta>(list.b);
                      for (int index = 0; index < list.b; index++)
                      {
                        VersionMeta element;
                        // Each element is a fresh VersionMeta that reads itself from the same
                        // protocol, so elements are consumed one after another and kept in arrival
                        // order.
                        element = new VersionMeta();
                        element.a(iprot);
                        this.success.add(element);
                      }
                    }
                }
                else 
                {
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                }
                break;
            case 1: // PROJECT_X_EXCEPTION
                if (field.b == 12)
                {
                    this.projectXException = new TProjectXException();
                    this.projectXException.a(iprot);
                }
                else 
                {
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                }
                break;
            default:
                org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }
        iprot.f();

        // validate the struct after reading
        a();
    }
    
    

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("checkedLatestVersions_result(");
        buffer.append("success:");
        if (this.success == null)
        {
            buffer.append("null");
        }
        else
        {
            buffer.append(this.success);
        }
        buffer.append(", ");
        buffer.append("projectXException:");
        if (this.projectXException == null)
        {
            buffer.append("null");
        }
        else
        {
            buffer.append(this.projectXException);
        }
        buffer.append(")");
        return buffer.toString();
    }

    
    /**
     * Only a non-null success list is passed on for checking; a reply carrying just
     * projectXException makes no call here.
     */
    @Override
    public final void a() throws TProtocolException
    {
        // check for sub-struct validity
        if (this.success != null)
        {
            a(this.success, "success");
        }
    }                   
  }


  /**
   * Arguments of checkedLatestVersions: a list of VersionMetaRequest under id 1;
   * Client.sendCheckedLatestVersions sets meta and uses META_FIELD_DESC directly when writing.
   */
  public static class CheckedLatestVersionsArgs extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k $STRUCT_DESC = new org.apache.thrift.protocol.k("checkedLatestVersions_args");

    static final org.apache.thrift.protocol.c META_FIELD_DESC = new org.apache.thrift.protocol.c("meta", (byte) 15, (short)1);
    
    ArrayList<VersionMetaRequest> meta;
    
    
    private boolean hasMeta()
    {
        return meta != null;
    }
    
    
    @Override
    public boolean equals(Object that)
    {
        if (that == null)
        {
            return false;
        }
        if (!(that instanceof CheckedLatestVersionsArgs))
        {
            return false;
        }
        CheckedLatestVersionsArgs other = (CheckedLatestVersionsArgs)that;
        if (other == null)
        {
            return false;
        }

        boolean this_is_set = hasMeta();
        boolean other_is_set = other.hasMeta();
        if ((this_is_set || other_is_set))
        {
            if (!(this_is_set && other_is_set))
            {
                return false;
            }
            // Order matters here as in the reply list: the same requests in another order make two
            // argument structs unequal.
            if (!meta.equals(other.meta))
            {
                return false;
            }
        }

        return true;
    }

    
    @Override
    public int hashCode()
    {
        int result = 1;
        result = result * 8191 + ((hasMeta()) ? 131071 : 524287);

        if (hasMeta())
            result = result * 8191 + meta.hashCode();

        return result;
    }
    
    
    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException
    {
        iprot.e();
        org.apache.thrift.protocol.c field;
        while (true)
        {
            field = iprot.g();
            if (field.b == 0)
            {
                break;
            }
            switch (field.c)
            {
            case 1: // META
                if (field.b == 15)
                {
                    {
                      // The count in list.b sizes the list and bounds the loop, and each
                      // VersionMetaRequest reads itself in turn; a repeated id 1 replaces the
                      // whole list.
                      org.apache.thrift.protocol.d list = iprot.i();
                      this.meta = new ArrayList<VersionMetaRequest>(list.b);
                      for (int index = 0; index < list.b; index++)
                      {
                        VersionMetaRequest element;
                        element = new VersionMetaRequest();
                        element.a(iprot);
                        this.meta.add(element);
                      }
                    }
                }
                else 
                {
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                }
                break;
            default:
                org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }
        iprot.f();

        // validate the struct after reading
        a();
    }
    
    

  @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("checkedLatestVersions_args(");
        buffer.append("meta:");
        if (this.meta == null)
        {
            buffer.append("null");
        }
        else
        {
            buffer.append(this.meta);
        }
        buffer.append(")");
        return buffer.toString();
    }

    
    /**
     * Called both after reading and by Client before writing, so the meta check runs on outgoing
     * requests too; a null meta makes no call.
     */
    @Override
    public final void a() throws TProtocolException
    {
        // check for sub-struct validity
        if (this.meta != null)
        {
            a(this.meta, "meta");
        }
    }
    
  }
  
  
  /**
   * Reply to getTime: success is a primitive long under id 0 with byte 10, so its presence is
   * tracked in __isset_vector slot 0 instead of by a null check; projectXException is under id 1.
   */
  public static class GetTimeResult extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k $STRUCT_DESC = new org.apache.thrift.protocol.k("getTime_result");

    private static final org.apache.thrift.protocol.c SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.c("success", (byte) 10, (short)0);
    private static final org.apache.thrift.protocol.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.thrift.protocol.c("projectXException", (byte) 12, (short)1);
    
    private long success;
    private TProjectXException projectXException;
    
    
    private boolean hasProjectXException()
    {
        return projectXException != null;
    }
    
    
    @Override
    public boolean equals(Object that)
    {
        if (that == null)
        {
            return false;
        }
        if (!(that instanceof GetTimeResult))
        {
            return false;
        }
        GetTimeResult other = (GetTimeResult)that;
        if (other == null)
        {
            return false;
        }
        
        // success compares by value and the flag is not consulted, so an unset time equals a
        // received time of 0.
        if (success != other.success)
            return false;
        
        boolean this_is_set = hasProjectXException();
        boolean other_is_set = other.hasProjectXException();
        if (this_is_set || other_is_set)
        {
            if (!(this_is_set && other_is_set))
            {
                return false;
            }
            if (!projectXException.isEqualTo(other.projectXException))
            {
                return false;
            }
        }

        return true;
    }
    
    
    @Override
    public int hashCode()
    {
        int result = 1;
        
        // success goes through c.a before mixing and gets no set/unset marker, unlike
        // projectXException.
        result = result * 8191 + org.apache.thrift.c.a(success);
        result = result * 8191 + ((hasProjectXException()) ? 131071 : 524287);

        if (hasProjectXException())
            result = result * 8191 + projectXException.hashCode();

        return result;
    }
    
    
    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException
    {
        iprot.e();
        org.apache.thrift.protocol.c field;
        while (true)
        {
            field = iprot.g();
            if (field.b == 0)
            {
                break;
            }
            switch (field.c)
            {
            case 0: // SUCCESS
                // Only a byte-10 field sets success and flips the flag; recvGetTime_ reads the
                // flag, not the value, so a server time of 0 still returns normally.
                if (field.b == 10)
                {
                    this.success = iprot.o();
                    this.__isset_vector[0] = true;
                }
                else 
                {
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                }
                break;
            case 1: // PROJECT_X_EXCEPTION
                if (field.b == 12)
                {
                    this.projectXException = new TProjectXException();
                    this.projectXException.a(iprot);
                }
                else 
                {
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                }
                break;
            default:
                org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }
        iprot.f();
    }
    
    

    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("getTime_result(");
        buffer.append("success:");
        buffer.append(this.success);
        buffer.append(", ");
        buffer.append("projectXException:");
        if (this.projectXException == null)
        {
            buffer.append("null");
        }
        else
        {
            buffer.append(this.projectXException);
        }
        buffer.append(")");
        return buffer.toString();
    }

    
    @Override
    public final void a()
    {
    }
    
    
    /**
     * Client.recvGetTime_ checks slot 0 of this array; only the reader in this class sets it.
     */
    boolean[] __isset_vector = new boolean[1];
    
  }
  
  
  /**
   * Like GetChapterImageUrlPrefixArgs this carries no fields: all instances are equal, the hash is
   * 1, and reading hands every field to i.a.
   */
  public static class GetTimeArgs extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k $STRUCT_DESC = new org.apache.thrift.protocol.k("getTime_args");

    
    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (!(that instanceof GetTimeArgs))
        return false;
      GetTimeArgs other = (GetTimeArgs)that;
      if (other == null)
        return false;
      return true;
    }

    
    @Override
    public int hashCode() {
      return 1;
    }
    
    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException
    {
        iprot.e();
        org.apache.thrift.protocol.c field;
        while (true)
        {
            field = iprot.g();
            if (field.b == 0)
            {
                break;
            }

            org.apache.thrift.protocol.i.a(iprot, field.b);

        }
        iprot.f();
    }
    
    
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("getTime_args(");
        buffer.append(")");
        return buffer.toString();
    }
    
    
    @Override
    public final void a()
    {
    }
    
  }
  
  
  /**
   * Sends calls and reads replies over its two protocol fields; sequenceId is a plain int shared
   * by all its methods, so one Client handles one call at a time, send first and then the matching
   * recv.
   */
  public static class Client implements org.apache.thrift.h
  {
    public Client (org.apache.thrift.protocol.g prot)
    {
        // The single-argument form uses the same protocol object for both reading and writing.
        this (prot, prot);
    }

    
    private Client (org.apache.thrift.protocol.g iprot, org.apache.thrift.protocol.g oprot)
    {
        this.inputProtocol = iprot;
        this.outputProtocol = oprot;
    }
    
    protected org.apache.thrift.protocol.g inputProtocol;
    protected org.apache.thrift.protocol.g outputProtocol;
    /**
     * Starts at 0 and each send pre-increments it, so the first call goes out with id 1; a second
     * send before the first recv moves it to 2, and the reply to call 1 then fails with code 4.
     */
    protected int sequenceId;
    
    public final void sendGetTime_() throws TException
    {
      // The message names the method and carries the freshly incremented sequence id, which the
      // matching recv expects back in the reply.
      this.outputProtocol.a(new org.apache.thrift.protocol.f("getTime", (byte) 1, ++this.sequenceId));
      new GetTimeArgs();
      org.apache.thrift.protocol.g oprot = this.outputProtocol;
      // getTime takes no arguments, so no field descriptor is written between oprot.a() and the
      // closing c() and b() calls, unlike in sendCheckedLatestVersions.
      oprot.a();
      oprot.c();
      oprot.b();
      this.outputProtocol.s().a();
    }

    
    public final long recvGetTime_() throws TProjectXException, TException
    {
        org.apache.thrift.protocol.f msg;
        msg = this.inputProtocol.d();
        // A reply whose b is 3 is read as a TApplicationException and thrown before the sequence
        // check, so such replies surface even when their id does not match.
        if (msg.b == 3)
        {
            TApplicationException x = TApplicationException.a(this.inputProtocol);
            throw x;
        }
        // The reply's c must equal the id from the latest send; any other value throws code 4
        // before the reply body is read.
        if (msg.c != this.sequenceId)
        {
            throw new TApplicationException(4, "getTime failed: out of sequence response");
        }
        GetTimeResult result = new GetTimeResult();
        result.a(this.inputProtocol);
        // The flag, not the value, signals success, so a time of 0 is returned; success wins over
        // projectXException if both arrived, and when neither arrived the call ends in code 5.
        if (result.__isset_vector[0])
            return result.success;
        if (result.projectXException != null)
        {
            throw result.projectXException;
        }
        throw new TApplicationException(5, "getTime failed: unknown result");
    }
    

    /**
     * Writes the checkedLatestVersions call with meta as its only argument, encoding each
     * VersionMetaRequest field by field inside this method.
     */
    public final void sendCheckedLatestVersions(ArrayList<VersionMetaRequest> meta) throws TException
    {
      this.outputProtocol.a(new org.apache.thrift.protocol.f("checkedLatestVersions", (byte) 1, ++this.sequenceId));
      // A null list is allowed: args.a() then makes no check, and the meta field is left out of
      // the message.
      CheckedLatestVersionsArgs args = new CheckedLatestVersionsArgs();
      args.meta = meta;
      org.apache.thrift.protocol.g oprot = this.outputProtocol;
      // Validation runs after the message header was written but before any argument field, so a
      // failing check throws with only the header sent.
      args.a();
      oprot.a();
      if (args.meta != null)
      {
        oprot.a(CheckedLatestVersionsArgs.META_FIELD_DESC);
        // The list header carries byte 12 and the count from size(); exactly that many element
        // structs follow, one per loop pass.
        oprot.a(new org.apache.thrift.protocol.d((byte) 12, args.meta.size()));
        for (VersionMetaRequest request : args.meta)
        {
          // Each request is validated just before its own fields are written, so a failure partway
          // through leaves the earlier elements already written.
          request.a();
          oprot.a();
          // Fields go out in a fixed order: type when non-null, version always, then id,
          // resolution, assetsType and osType, each only when it is non-null and its has* check
          // also returns true.
          if (request.type != null)
          {
            oprot.a(VersionMetaRequest.TYPE_FIELD_DESC);
            oprot.a(request.type.value);
          }
          oprot.a(VersionMetaRequest.VERSION_FIELD_DESC);
          oprot.a(request.version);
          if (request.id != null)
          {
            if (request.hasId())
            {
              oprot.a(VersionMetaRequest.ID_FIELD_DESC);
              oprot.a(request.id);
            }
          }
          if (request.resolution != null)
          {
            if (request.hasResolution())
            {
              oprot.a(VersionMetaRequest.RESOLUTION_FIELD_DESC);
              oprot.a(request.resolution.value);
            }
          }
          if (request.assetsType != null)
          {
            if (request.hasAssetsType())
            {
              oprot.a(VersionMetaRequest.ASSETS_TYPE_FIELD_DESC);
              oprot.a(request.assetsType.value);
            }
          }
          if (request.osType != null)
          {
            if (request.hasOsType())
            {
              oprot.a(VersionMetaRequest.OS_TYPE_FIELD_DESC);
              // osType is written as its code field, while type, resolution and assetsType are
              // written through their value fields.
              oprot.a(request.osType.code);
            }
          }
          // This c()/b() pair follows each element, and a second pair follows the loop, in the
          // same way the no-argument sends end their empty body.
          oprot.c();
          oprot.b();
        }
      }
      oprot.c();
      oprot.b();
      this.outputProtocol.s().a();
    }

    
    /**
     * Returns the list read from the reply, possibly empty but never null: a null list means
     * success was absent, and the call then throws instead.
     */
    public final ArrayList<VersionMeta> recvCheckedLatestVersions() throws TProjectXException, TException
    {
        org.apache.thrift.protocol.f msg;
        msg = this.inputProtocol.d();
        if (msg.b == 3)
        {
            TApplicationException x = TApplicationException.a(this.inputProtocol);
            throw x;
        }
        if (msg.c != this.sequenceId)
        {
            throw new TApplicationException(4, "checkedLatestVersions failed: out of sequence response");
        }
        CheckedLatestVersionsResult result = new CheckedLatestVersionsResult();
        result.a(this.inputProtocol);
        if (result.hasSuccess())
            return result.success;
        if (result.projectXException != null)
        {
            throw result.projectXException;
        }
        throw new TApplicationException(5, "checkedLatestVersions failed: unknown result");
    }
    
    
    /**
     * Same shape as sendGetTime_ apart from the method name; the reply must be collected with
     * recvGetChapterImageUrlPrefix before any other send.
     */
    public final void sendGetChapterImageUrlPrefix_() throws TException
    {
      this.outputProtocol.a(new org.apache.thrift.protocol.f("getChapterImageUrlPrefix", (byte) 1, ++this.sequenceId));
      new GetChapterImageUrlPrefixArgs();
      org.apache.thrift.protocol.g oprot = this.outputProtocol;
      oprot.a();
      oprot.c();
      oprot.b();
      this.outputProtocol.s().a();
    }
    

    /**
     * Returns the prefix, possibly empty but never null, after the same checks as the other recv
     * methods in the same order: exception reply, sequence id, success, projectXException, then
     * code 5.
     */
    public final String recvGetChapterImageUrlPrefix() throws TProjectXException, TException
    {
        org.apache.thrift.protocol.f msg;
        msg = this.inputProtocol.d();
        if (msg.b == 3)
        {
            TApplicationException x = TApplicationException.a(this.inputProtocol);
            throw x;
        }
        if (msg.c != this.sequenceId)
        {
            throw new TApplicationException(4, "getChapterImageUrlPrefix failed: out of sequence response");
        }
        GetChapterImageUrlPrefixResult result = new GetChapterImageUrlPrefixResult();
        result.a(this.inputProtocol);
        if (result.hasSuccess())
            return result.success;
        if (result.projectXException != null)
        {
            throw result.projectXException;
        }
        throw new TApplicationException(5, "getChapterImageUrlPrefix failed: unknown result");
    }
    
    
}
  
}
