/*
 * Carries what is needed to start an activity: a context id, two integer versions, an optional
 * Difficulty and an optional chapter id. It converts this to and from an Apache Thrift protocol.
 * Values arrive either through the three-argument constructor or through the reader a(iprot). Both
 * mark the two int fields in isSetFlags, which is private, so within this class they are the only
 * ways to make those fields count as set. The check a() runs at the end of reading and at the
 * start of write, and requires contextId, configVersion and chapterVersion.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import com.telrilin.projectx.protocol.rpc.Difficulty;

public class StartActivityAction extends org.apache.thrift.i implements org.apache.thrift.b {

    public String contextId;
    /**
     * Required but primitive, and 0 is a legal value, so presence lives in isSetFlags[0].
     * Assigning this field directly does not mark it set.
     */
    public int configVersion;
    /**
     * Required as well; its presence is tracked in isSetFlags[1].
     */
    public int chapterVersion;
    public Difficulty configOsType;
    public String chapterId;
    // set flags for the required primitive fields: [0] configVersion, [1] chapterVersion
    private boolean[] isSetFlags;
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TStartActivityAction");
    public static final org.apache.thrift.protocol.c CONTEXT_ID_FIELD_DESC = new org.apache.thrift.protocol.c("contextId", (byte) 11, (short) 1);
    /**
     * Field numbers jump from 1 to 20. The reader's switch uses these same numbers, so a number
     * changed here must also change in the matching case.
     */
    public static final org.apache.thrift.protocol.c CONFIG_VERSION_FIELD_DESC = new org.apache.thrift.protocol.c("configVersion", (byte) 8, (short) 20);
    public static final org.apache.thrift.protocol.c CHAPTER_VERSION_FIELD_DESC = new org.apache.thrift.protocol.c("chapterVersion", (byte) 8, (short) 21);
    public static final org.apache.thrift.protocol.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("configOsType", (byte) 8, (short) 22);
    public static final org.apache.thrift.protocol.c CHAPTER_ID_FIELD_DESC = new org.apache.thrift.protocol.c("chapterId", (byte) 11, (short) 23);

    /**
     * Leaves both flags false, so an instance built this way and then filled by field assignment
     * still fails a().
     */
    public StartActivityAction() {
        isSetFlags = new boolean[2];
    }

    /**
     * Sets both flags. configOsType and chapterId stay null and are left out of write and
     * toString.
     */
    public StartActivityAction(String context_id, int config_version, int chapter_version) {
        this();
        contextId = context_id;
        configVersion = config_version;
        isSetFlags[0] = true;
        chapterVersion = chapter_version;
        isSetFlags[1] = true;
    }

    private boolean isSetContextId() {
        return contextId != null;
    }

    public final boolean isSetConfigOsType() {
        return configOsType != null;
    }

    public final boolean isSetChapterId() {
        return chapterId != null;
    }

    @Override
    public boolean equals(Object object) {
        // Anything that is not a StartActivityAction, including null, is unequal; otherwise
        // deepEquals decides.
        return object != null && object instanceof StartActivityAction ? deepEquals((StartActivityAction) object) : false;
    }

    /**
     * Reference fields match when both are null, or both are non-null and equal; the two ints are
     * compared by value.
     */
    public final boolean deepEquals(StartActivityAction that) {
        if (that == null) {
            return false;
        }
        boolean this_present_contextId = isSetContextId();
        boolean that_present_contextId = that.isSetContextId();
        if ((this_present_contextId || that_present_contextId) && (!this_present_contextId || !that_present_contextId || !contextId.equals(that.contextId))) {
            return false;
        }
        if (configVersion != that.configVersion) {
            return false;
        }
        if (chapterVersion != that.chapterVersion) {
            return false;
        }
        boolean this_present_configOsType = isSetConfigOsType();
        boolean that_present_configOsType = that.isSetConfigOsType();
        if ((this_present_configOsType || that_present_configOsType) && (!this_present_configOsType || !that_present_configOsType || !configOsType.equals(that.configOsType))) {
            return false;
        }
        boolean this_present_chapterId = isSetChapterId();
        boolean that_present_chapterId = that.isSetChapterId();
        return !(this_present_chapterId || that_present_chapterId) || this_present_chapterId && that_present_chapterId && chapterId.equals(that.chapterId);
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        
        int presence;
        
        if (isSetContextId()) {
            presence = 131071;
        } else {
            presence = 524287;
        }

        hashCode = hashCode * 8191 + presence;
        
        if (isSetContextId()) {
            hashCode = hashCode * 8191 + contextId.hashCode();
        }

        hashCode = hashCode * 8191 + configVersion;
        hashCode = hashCode * 8191 + chapterVersion;
        
        if (isSetConfigOsType()) {
            presence = 131071;
        } else {
            presence = 524287;
        }

        hashCode = hashCode * 8191 + presence;
        
        if (isSetConfigOsType()) {
            hashCode = hashCode * 8191 + configOsType.code;
        }

        if (isSetChapterId()) {
            presence = 131071;
        } else {
            presence = 524287;
        }

        hashCode = hashCode * 8191 + presence;
        
        if (isSetChapterId()) {
            hashCode = hashCode * 8191 + chapterId.hashCode();
        }

        return hashCode;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        iprot.e();
        do {
            org.apache.thrift.protocol.c field = iprot.g();
            if (field.b == 0) {
                iprot.f();
                a();
                return;
            }

            switch (field.c) {
                case 1:
                    if (field.b == 11) {
                    	contextId = iprot.q();
                    } else {
                    	org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 20:
                    if (field.b == 8) {
                    	configVersion = iprot.n();
                    	isSetFlags[0] = true;
                    } else {
                    	org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 21:
                    if (field.b == 8) {
                    	chapterVersion = iprot.n();
                    	isSetFlags[1] = true;
                    } else {
                    	org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 22:
                    if (field.b == 8) {
                    	// configOsType holds whatever Difficulty.findByCode returns for the int
                    	// read. The field is optional, so a null result is not rejected by a().
                    	configOsType = Difficulty.findByCode(iprot.n());
                    } else {
                    	org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 23:
                    if (field.b == 11) {
                    	chapterId = iprot.q();
                    } else {
                    	org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        } while (true);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TStartActivityAction(");
        sb.append("contextId:");
        if (contextId == null) {
            sb.append("null");
        } else {
            sb.append(contextId);
        }
        sb.append(", ");
        sb.append("configVersion:");
        sb.append(configVersion);
        sb.append(", ");
        sb.append("chapterVersion:");
        sb.append(chapterVersion);
        
        if (isSetConfigOsType()) {
            sb.append(", ");
            sb.append("configOsType:");
            if (configOsType == null) {
                sb.append("null");
            } else {
                sb.append(configOsType);
            }
        }
        
        if (isSetChapterId()) {
            sb.append(", ");
            sb.append("chapterId:");
            if (chapterId == null) {
                sb.append("null");
            } else {
                sb.append(chapterId);
            }
        }
        
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (!isSetContextId()) {
            throw new TProtocolException((new StringBuilder()).append("Required field 'contextId' is unset! Struct:").append(toString()).toString(), (byte) 0);
        }
        
        a(contextId, "contextId");
        
        if (isSetFlags[0]) {
            a(Integer.valueOf(configVersion), "configVersion");
            if (isSetFlags[1]) {
                a(Integer.valueOf(chapterVersion), "chapterVersion");
            } else {
                throw new TProtocolException((new StringBuilder()).append("Required field 'chapterVersion' is unset! Struct:").append(toString()).toString(), (byte) 0);
            }
        } else {
            throw new TProtocolException((new StringBuilder()).append("Required field 'configVersion' is unset! Struct:").append(toString()).toString(), (byte) 0);
        }
    }

    

    /**
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        // a() has already required contextId, so contextId is written whenever write gets past
        // this call. Both ints are written unconditionally.
        a();
        oprot.a();
        if (this.contextId != null) {
            oprot.a(CONTEXT_ID_FIELD_DESC);
            oprot.a(this.contextId);
        }
        oprot.a(CONFIG_VERSION_FIELD_DESC);
        oprot.a(this.configVersion);
        oprot.a(CHAPTER_VERSION_FIELD_DESC);
        oprot.a(this.chapterVersion);
        if (this.configOsType != null) {
            oprot.a(CONFIG_OS_TYPE_FIELD_DESC);
            // The enum is written as its code, and the reader rebuilds it with
            // Difficulty.findByCode from the int it reads.
            oprot.a(this.configOsType.code);
        }
        if (this.chapterId != null) {
            oprot.a(CHAPTER_ID_FIELD_DESC);
            oprot.a(this.chapterId);
        }
        oprot.c();
        oprot.b();
    }
}
