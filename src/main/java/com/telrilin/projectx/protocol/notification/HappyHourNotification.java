/*
 * Holds one happy-hour notice read from a Thrift protocol stream: two strings and a long, with
 * value equality, hashing and text output. Reading goes through a(g), which loops over incoming
 * fields by id and type code. When the terminating field arrives, a(g) calls a(), which throws
 * TProtocolException if any of the three fields was never supplied. The strings count as present
 * when non-null, and the long counts as present through __isset_vector, so both kinds of state
 * feed equals, hashCode and a().
 */
package com.telrilin.projectx.protocol.notification;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class HappyHourNotification extends i implements b {
    private static final k STRUCT_DESC = new k("THappyHourNotification");
    private static final c ID_FIELD_DESC = new c("id", (byte) 11, (short) 1);
    private static final c CONSUMABLE_ID_FIELD_DESC = new c("consumableId", (byte) 11, (short) 2);
    private static final c EXPIRATION_TIME_FIELD_DESC = new c("expirationTime", (byte) 10, (short) 3);
    /**
     * Slot 0 turns true once expirationTime has been read; a primitive long cannot be null, so
     * this flag is the only sign it was supplied.
     */
    private boolean[] __isset_vector = new boolean[1];
    public String consumableId;
    public long expirationTime;
    public String id;

    /**
     * Each string matches when both sides are null or both are equal. expirationTime is compared
     * as a raw value and the isset flag is ignored, so an instance whose time was never read
     * (still 0) equals one that read 0.
     */
    @Override
    public boolean equals(Object _that) {
        if (_that == null || !(_that instanceof HappyHourNotification)) {
            return false;
        }
        HappyHourNotification that = (HappyHourNotification) _that;
        if (that == null) {
            return false;
        }
        boolean this_present_id = hasId();
        boolean that_present_id = that.hasId();
        if ((this_present_id || that_present_id) && !(this_present_id && that_present_id && this.id.equals(that.id))) {
            return false;
        }
        boolean this_present_consumableId = hasConsumableId();
        boolean that_present_consumableId = that.hasConsumableId();
        if ((this_present_consumableId || that_present_consumableId) && !(this_present_consumableId && that_present_consumableId && this.consumableId.equals(that.consumableId))) {
            return false;
        }
        if (this.expirationTime != that.expirationTime) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the id presence marker plus 8191, then for each later part multiplies by 8191
     * and adds. With id null the seed is 524287 + 8191 = 532478, and the very next multiply
     * already passes the int range and wraps silently, as Java int arithmetic does.
     */
    @Override
    public int hashCode() {
        // presence of each string field is mixed in as 131071 (set) or 524287 (unset)
        int result;
        if (hasId()) {
            result = 131071;
        } else {
            result = 524287;
        }
        result += 8191;
        if (hasId()) {
            result = (result * 8191) + this.id.hashCode();
        }
        result = (result * 8191) + (hasConsumableId() ? 131071 : 524287);
        if (hasConsumableId()) {
            result = (result * 8191) + this.consumableId.hashCode();
        }
        return (result * 8191) + org.apache.thrift.c.a(this.expirationTime);
    }

    /**
     * Fields absent from the input keep whatever value the object already held, and a repeated
     * field id overwrites the earlier value.
     */
    @Override
    public final void a(g iprot) throws TException {
        iprot.e();
        while (true) {
            c field = iprot.g();
            // A field whose b is 0 ends the struct, and validation runs only at that point. A
            // stream missing a required field therefore fails only after all of its fields have
            // been consumed.
            if (field.b == (byte) 0) {
                iprot.f();
                a();
                return;
            }
            switch (field.c) {
                case (short) 1:
                    // The value is taken only when the type code matches the one in the descriptor
                    // for this id. Otherwise the field goes to the same helper as unknown ids, and
                    // id keeps its previous value.
                    if (field.b != (byte) 11) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    this.id = iprot.q();
                    break;
                case (short) 2:
                    if (field.b != (byte) 11) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    this.consumableId = iprot.q();
                    break;
                case (short) 3:
                    if (field.b != (byte) 10) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    this.expirationTime = iprot.o();
                    this.__isset_vector[0] = true;
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                    break;
            }
        }
    }

    /**
     * Null strings print as the word null. This text is embedded in every exception that a()
     * throws, so it must not itself throw on unset fields.
     */
    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("THappyHourNotification(");
        ret.append("id:");
        if (this.id == null) {
            ret.append("null");
        } else {
            ret.append(this.id);
        }
        ret.append(", ");
        ret.append("consumableId:");
        if (this.consumableId == null) {
            ret.append("null");
        } else {
            ret.append(this.consumableId);
        }
        ret.append(", ");
        ret.append("expirationTime:").append(this.expirationTime);
        ret.append(")");
        return ret.toString();
    }

    /**
     * Checks run in the order id, consumableId, expirationTime, and the first missing field is the
     * one named in the exception. Each present value is passed to a(value, name) before the next
     * check runs.
     */
    @Override
    public final void a() throws TProtocolException {
        if (hasId()) {
            a(this.id, "id");
            if (hasConsumableId()) {
                a(this.consumableId, "consumableId");
                if (this.__isset_vector[0]) {
                    a(Long.valueOf(this.expirationTime), "expirationTime");
                    return;
                }
                throw new TProtocolException("Required field 'expirationTime' is unset! Struct:" + toString(), (byte) 0);
            }
            throw new TProtocolException("Required field 'consumableId' is unset! Struct:" + toString(), (byte) 0);
        }
        throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }

    private boolean hasId() {
        return this.id != null;
    }

    private boolean hasConsumableId() {
        return this.consumableId != null;
    }
}
