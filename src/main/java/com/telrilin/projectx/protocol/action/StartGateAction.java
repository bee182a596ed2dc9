/*
 * Carries a chapter to open, a config version, a Difficulty and a chapter version, and converts
 * them to and from an Apache Thrift protocol. All four fields are required. a() checks them in
 * declaration order, and it runs both after the reader a(iprot) finishes and before write sends
 * anything. The two ints track their presence in the private isSetFlags, which only the
 * four-argument constructor and the reader set. equals passes to deepEquals, and hashCode mixes
 * the same four fields in the same order.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import com.telrilin.projectx.protocol.rpc.Difficulty;

public class StartGateAction extends org.apache.thrift.i implements org.apache.thrift.b {

    public String chapterToOpen;
    public int configVersion;
    public Difficulty configOsType;
    public int chapterVersion;
    // set flags for the required primitive fields: [0] configVersion, [1] chapterVersion
    private boolean[] isSetFlags;
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TStartGateAction");
    public static final org.apache.thrift.protocol.c CHAPTER_TO_OPEN_FIELD_DESC = new org.apache.thrift.protocol.c("chapterToOpen", (byte) 11, (short) 1);
    /**
     * Unlike StartActivityAction, number 21 here is configOsType and 22 is chapterVersion; the
     * reader's cases follow these numbers.
     */
    public static final org.apache.thrift.protocol.c CONFIG_VERSION_FIELD_DESC = new org.apache.thrift.protocol.c("configVersion", (byte) 8, (short) 20);
    public static final org.apache.thrift.protocol.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("configOsType", (byte) 8, (short) 21);
    public static final org.apache.thrift.protocol.c CHAPTER_VERSION_FIELD_DESC = new org.apache.thrift.protocol.c("chapterVersion", (byte) 8, (short) 22);

    /**
     * Both flags start false, so an object whose fields are assigned afterwards still fails a().
     */
    public StartGateAction() {
        isSetFlags = new boolean[2];
    }

    /**
     * Marks both ints as set, but a null chapterToOpen or configOsType passed here still fails a()
     * later, in write.
     */
    public StartGateAction(String chapter_to_open, int config_version, Difficulty config_os_type, int chapter_version) {
        this();
        chapterToOpen = chapter_to_open;
        configVersion = config_version;
        isSetFlags[0] = true;
        configOsType = config_os_type;
        chapterVersion = chapter_version;
        isSetFlags[1] = true;
    }

    private boolean isSetChapterToOpen() {
        return chapterToOpen != null;
    }

    private boolean isSetConfigOsType() {
        return configOsType != null;
    }

    @Override
    public boolean equals(Object object) {
        return object != null && object instanceof StartGateAction ? deepEquals((StartGateAction) object) : false;
    }

    /**
     * chapterToOpen and configOsType match when both are null or both are equal; the ints compare
     * by value. Example: two objects that differ only in chapterVersion, 1 against 2, pass every
     * check until the final comparison, which returns false.
     */
    public final boolean deepEquals(StartGateAction that) {
        if (that == null) {
            return false;
        }
        boolean this_present_chapterToOpen = isSetChapterToOpen();
        boolean that_present_chapterToOpen = that.isSetChapterToOpen();
        if ((this_present_chapterToOpen || that_present_chapterToOpen) && (!this_present_chapterToOpen || !that_present_chapterToOpen || !chapterToOpen.equals(that.chapterToOpen))) {
            return false;
        }
        if (configVersion != that.configVersion) {
            return false;
        }
        boolean this_present_configOsType = isSetConfigOsType();
        boolean that_present_configOsType = that.isSetConfigOsType();
        if ((this_present_configOsType || that_present_configOsType) && (!this_present_configOsType || !that_present_configOsType || !configOsType.equals(that.configOsType))) {
            return false;
        }
        return chapterVersion == that.chapterVersion;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        int presence;
        
        if (isSetChapterToOpen()) {
            presence = 131071;
        } else {
            presence = 524287;
        }

        hashCode = hashCode * 8191 + presence;
        
        if (isSetChapterToOpen()) {
            hashCode = hashCode * 8191 + chapterToOpen.hashCode();
        }

        hashCode = hashCode * 8191 + configVersion;
        
        if (isSetConfigOsType()) {
            presence = 131071;
        } else {
            presence = 524287;
        }

        hashCode = hashCode * 8191 + presence;
        
        if (isSetConfigOsType()) {
            hashCode = hashCode * 8191 + configOsType.code;
        }

        hashCode = hashCode * 8191 + chapterVersion;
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
                    	chapterToOpen = iprot.q();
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
                    	// If Difficulty.findByCode returns null, configOsType stays unset and a()
                    	// then reports it.
                    	configOsType = Difficulty.findByCode(iprot.n());
                    } else {
                    	org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 22:
                    if (field.b == 8) {
                    	chapterVersion = iprot.n();
                    	isSetFlags[1] = true;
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
        StringBuffer sb = new StringBuffer("TStartGateAction(");
        sb.append("chapterToOpen:");
        if (chapterToOpen == null) {
            sb.append("null");
        } else {
            sb.append(chapterToOpen);
        }
        sb.append(", ");
        sb.append("configVersion:");
        sb.append(configVersion);
        sb.append(", ");
        sb.append("configOsType:");
        if (configOsType == null) {
            sb.append("null");
        } else {
            sb.append(configOsType);
        }
        sb.append(", ");
        sb.append("chapterVersion:");
        sb.append(chapterVersion);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (isSetChapterToOpen()) {
            a(chapterToOpen, "chapterToOpen");
            if (isSetFlags[0]) {
                a(Integer.valueOf(configVersion), "configVersion");
                if (isSetConfigOsType()) {
                    a(configOsType, "configOsType");
                    if (isSetFlags[1]) {
                        a(Integer.valueOf(chapterVersion), "chapterVersion");
                    } else {
                        throw new TProtocolException((new StringBuilder()).append("Required field 'chapterVersion' is unset! Struct:").append(toString()).toString(), (byte) 0);
                    }
                } else {
                    throw new TProtocolException((new StringBuilder()).append("Required field 'configOsType' is unset! Struct:").append(toString()).toString(), (byte) 0);
                }
            } else {
                throw new TProtocolException((new StringBuilder()).append("Required field 'configVersion' is unset! Struct:").append(toString()).toString(), (byte) 0);
            }
        } else {
            throw new TProtocolException((new StringBuilder()).append("Required field 'chapterToOpen' is unset! Struct:").append(toString()).toString(), (byte) 0);
        }
    }

    

    /**
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        // a() demands chapterToOpen and configOsType, so the null tests below pass whenever this
        // call returns.
        a();
        oprot.a();
        if (this.chapterToOpen != null) {
            oprot.a(CHAPTER_TO_OPEN_FIELD_DESC);
            oprot.a(this.chapterToOpen);
        }
        oprot.a(CONFIG_VERSION_FIELD_DESC);
        oprot.a(this.configVersion);
        if (this.configOsType != null) {
            oprot.a(CONFIG_OS_TYPE_FIELD_DESC);
            oprot.a(this.configOsType.code);
        }
        oprot.a(CHAPTER_VERSION_FIELD_DESC);
        oprot.a(this.chapterVersion);
        oprot.c();
        oprot.b();
    }
}
