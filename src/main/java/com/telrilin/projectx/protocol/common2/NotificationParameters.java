/*
 * Carries one optional value, a ChapterStatus held in a field named language, read from a Thrift
 * protocol. Unlike the sibling structs, its no-argument a() performs no checks and the read method
 * does not call it. A message without field 1 therefore yields an instance whose language is null.
 * toString prints the field only when it is set.
 */
package com.telrilin.projectx.protocol.common2;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.k;
import com.telrilin.projectx.protocol.rpc.ChapterStatus;

public class NotificationParameters extends org.apache.thrift.i implements org.apache.thrift.b {

    private final static k STRUCT_DESC = new k("TNotificationParameters");
    /**
     * Field id 1 with type code 8, the int type that the read loop below accepts for this field.
     */
    final static org.apache.thrift.protocol.c LANGUAGE_FIELD_DESC = new org.apache.thrift.protocol.c("language", (byte) 8, (short) 1);

    public ChapterStatus language;

    /** Returns true if field language is set (has been assigned a value) and false otherwise */
    public final boolean isSetLanguage() {
        return language != null;
    }

    public boolean equals(Object that) {
        return that != null && that instanceof NotificationParameters ? isEqualTo((NotificationParameters) that) : false;
    }

    /**
     * Both absent counts as equal. Absent on one side only, or a different ChapterStatus, makes
     * the two unequal.
     */
    public final boolean isEqualTo(NotificationParameters that) {
        if (that == null) return false;
        boolean this_isset_language = isSetLanguage();
        boolean that_isset_language = that.isSetLanguage();
        if ((this_isset_language || that_isset_language) && (!this_isset_language || !that_isset_language || !this.language.equals(that.language))) return false;
        return true;
    }

    public int hashCode() {
        int code = 8191 + (isSetLanguage() ? 131071 : 524287);
        // Hashes the enum by its code. With language absent the result is 8191 + 524287 = 532478.
        if (isSetLanguage()) code = 8191 * code + (this.language.code);
        return code;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        iprot.e();
        while (true) {
            org.apache.thrift.protocol.c field = iprot.g();
            if (field.b == (byte) 0) break;
            switch(field.c) {
                case 1:
                    switch(field.b) {
                        case 8:
                            // The raw int goes through ChapterStatus.findByCode, and a null result
                            // leaves language unset.
                            this.language = ChapterStatus.findByCode(iprot.n());
                            break;
                        default:
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }
        // No validation follows, so an empty struct is accepted.
        iprot.f();
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("TNotificationParameters(");
        if (isSetLanguage()) {
            ret.append("language:");
            if (this.language == null) {
                ret.append("null");
            } else {
                ret.append(this.language);
            }
        }
        ret.append(")");
        return ret.toString();
    }

    @Override
    public final void a() {
    }
}
