/*
 * Wraps a single required SocialId partner reference and converts it to and from an Apache Thrift
 * protocol. The reader a(iprot) builds a SocialId from the stream and then calls a(), which
 * rejects a missing partnerId. write calls a() first as well, so a null partnerId never reaches
 * the output. equals, hashCode and toString all rest on that one field.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import com.telrilin.projectx.protocol.common2.SocialId;

public class UsePartnerOperation extends org.apache.thrift.i implements org.apache.thrift.b {

    public SocialId partnerId;
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TUsePartnerOperation");
    public static final org.apache.thrift.protocol.c PARTNER_ID_FIELD_DESC = new org.apache.thrift.protocol.c("partnerId", (byte) 12, (short) 1);

    /**
     * Leaves partnerId null; set it before write, or a() throws.
     */
    public UsePartnerOperation() {
    }

    public UsePartnerOperation(SocialId partner_id) {
        this();
        partnerId = partner_id;
    }

    private boolean isSetPartnerId() {
        return partnerId != null;
    }

    @Override
    public boolean equals(Object object) {
        return object != null && object instanceof UsePartnerOperation ? deepEquals((UsePartnerOperation) object) : false;
    }

    /**
     * Equal when both partnerIds are null, or when both are non-null and SocialId.equalsTo reports
     * a match.
     */
    public final boolean deepEquals(UsePartnerOperation that) {
        if (that == null) {
            return false;
        }
        boolean this_present_partnerId = isSetPartnerId();
        boolean that_present_partnerId = that.isSetPartnerId();
        return !(this_present_partnerId || that_present_partnerId) || this_present_partnerId && that_present_partnerId && partnerId.equalsTo(that.partnerId);
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        int presence;
        
        if (isSetPartnerId()) {
            presence = 131071;
        } else {
            presence = 524287;
        }

        hashCode = hashCode * 8191 + presence;
        
        if (isSetPartnerId()) {
            hashCode = hashCode * 8191 + partnerId.hashCode();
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
                    if (field.b == 12) {
                    	partnerId = new SocialId();
                    	partnerId.a(iprot);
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
        StringBuffer sb = new StringBuffer("TUsePartnerOperation(");
        sb.append("partnerId:");
        if (partnerId == null) {
            sb.append("null");
        } else {
            sb.append(partnerId);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (!isSetPartnerId()) {
            throw new TProtocolException((new StringBuilder()).append("Required field 'partnerId' is unset! Struct:").append(toString()).toString(), (byte) 0);
        }
        a(partnerId, "partnerId");
        if (partnerId != null) {
            a(partnerId, "partnerId");
        }
    }

    

    /**
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        // Validation precedes output, so write emits nothing for an object without a partnerId.
        a();
        oprot.a();
        if (this.partnerId != null) {
            oprot.a(PARTNER_ID_FIELD_DESC);
            this.partnerId.write(oprot);
        }
        oprot.c();
        oprot.b();
    }
}
