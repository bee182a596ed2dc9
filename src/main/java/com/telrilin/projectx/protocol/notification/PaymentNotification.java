/*
 * Holds a notification that ties an id to a paymentId and carries two long timestamps,
 * expirationTime and sendTime; all four are required. The strings count as present when non-null.
 * The longs rely on the isSet array instead, index 0 for expirationTime and 1 for sendTime,
 * because a long cannot be null. a(g) fills fields from a Thrift stream, raising those flags as it
 * goes, and calls the validator a() once the struct ends. No constructor or setter shown raises
 * the flags, so only a read yields an instance that passes validation. equals and hashCode ignore
 * the flags.
 */
package com.telrilin.projectx.protocol.notification;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class PaymentNotification extends i implements b {
    private static final k structDesc;
    /**
     * The descriptors give id 1 and paymentId 2 type code 11, and expirationTime 20 and sendTime
     * 21 type code 10; the read switch uses the same pairs.
     */
    private static final c idField;
    private static final c paymentIdField;
    private static final c expirationTimeField;
    private static final c sendTimeField;
    public String id;
    public String paymentId;
    public long expirationTime;
    public long sendTime;

    /**
     * The flags are only ever raised, never cleared, so reading a second stream into the same
     * instance keeps earlier timestamps and flags for fields the new stream omits.
     */
    private boolean[] isSet;

    static {
        structDesc = new k("TPaymentNotification");
        idField = new c("id", (byte)11, (short)1);
        paymentIdField = new c("paymentId", (byte)11, (short)2);
        expirationTimeField = new c("expirationTime", (byte)10, (short)20);
        sendTimeField = new c("sendTime", (byte)10, (short)21);
    }

    public PaymentNotification() {
        isSet = new boolean[2];
    }

    private boolean hasId() {
        return this.id != null;
    }

    private boolean hasPaymentId() {
        return this.paymentId != null;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj != null && obj instanceof PaymentNotification) {
            PaymentNotification paymentNotification = (PaymentNotification)obj;
            if (paymentNotification != null) {
                boolean thisHasId = this.hasId();
                boolean otherHasId = paymentNotification.hasId();
                if (!thisHasId && !otherHasId || thisHasId && otherHasId && this.id.equals(paymentNotification.id)) {
                    boolean thisHasPaymentId = this.hasPaymentId();
                    boolean otherHasPaymentId = paymentNotification.hasPaymentId();
                    // Timestamps are compared directly, so an unread long at 0 equals another
                    // unread long at 0 whatever isSet holds.
                    if ((!thisHasPaymentId && !otherHasPaymentId
                            || thisHasPaymentId && otherHasPaymentId && this.paymentId.equals(paymentNotification.paymentId))
                            && this.expirationTime == paymentNotification.expirationTime
                            && this.sendTime == paymentNotification.sendTime) {
                        equal = true;
                    }
                }
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Each optional field adds a presence marker before its value.
        int hash = this.hasId() ? 131071 : 524287;
        // Example: a present id gives a seed of 131071 + 8191 = 139262 before id's own hash is
        // folded in.
        hash += 8191;
        if (this.hasId()) {
            hash = hash * 8191 + this.id.hashCode();
        }
        hash = hash * 8191 + (this.hasPaymentId() ? 131071 : 524287);
        if (this.hasPaymentId()) {
            hash = hash * 8191 + this.paymentId.hashCode();
        }
        // Both timestamps are mixed in without presence markers, matching equals, which also
        // compares them regardless of the flags.
        hash = hash * 8191 + org.apache.thrift.c.a(this.expirationTime);
        hash = hash * 8191 + org.apache.thrift.c.a(this.sendTime);
        return hash;
    }

    @Override
    public final void a(g protocol) throws TException {
        protocol.e();
        do {
            c field;
            // Type byte 0 closes the struct and triggers validation, so a stream missing field 20
            // or 21 throws even if both strings arrived.
            if ((field = protocol.g()).b == 0) {
                protocol.f();
                this.a();
                return;
            }
            switch (field.c) {
                default: {
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 1: {
                    if (field.b == 11) {
                        this.id = protocol.q();
                        break;
                    }
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 2: {
                    if (field.b == 11) {
                        this.paymentId = protocol.q();
                        break;
                    }
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 20: {
                    // Only type code 10 sets expirationTime and raises isSet[0]; a field 20 of
                    // another type goes to the helper and leaves the flag down, which later fails
                    // validation.
                    if (field.b == 10) {
                        this.expirationTime = protocol.o();
                        this.isSet[0] = true;
                        break;
                    }
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 21: {
                    if (field.b == 10) {
                        this.sendTime = protocol.o();
                        this.isSet[1] = true;
                        break;
                    }
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                }
            }
        } while (true);
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TPaymentNotification(");
        stringBuffer.append("id:");
        if (this.id == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.id);
        }
        stringBuffer.append(", ");
        stringBuffer.append("paymentId:");
        if (this.paymentId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.paymentId);
        }
        stringBuffer.append(", ");
        stringBuffer.append("expirationTime:");
        // Longs print raw, so an unset timestamp shows as 0, indistinguishable here from a real
        // zero.
        stringBuffer.append(this.expirationTime);
        stringBuffer.append(", ");
        stringBuffer.append("sendTime:");
        stringBuffer.append(this.sendTime);
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (!this.hasId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + this.toString(), (byte)0);
        }
        a(this.id, "id");
        if (!this.hasPaymentId()) {
            throw new TProtocolException("Required field 'paymentId' is unset! Struct:" + this.toString(), (byte)0);
        }
        a(this.paymentId, "paymentId");
        // The checks run in the order id, paymentId, expirationTime, sendTime, and the first
        // failure is the one reported.
        if (!this.isSet[0]) {
            throw new TProtocolException("Required field 'expirationTime' is unset! Struct:" + this.toString(), (byte)0);
        }
        a(this.expirationTime, "expirationTime");
        if (!this.isSet[1]) {
            throw new TProtocolException("Required field 'sendTime' is unset! Struct:" + this.toString(), (byte)0);
        }
        a(this.sendTime, "sendTime");
    }
}
