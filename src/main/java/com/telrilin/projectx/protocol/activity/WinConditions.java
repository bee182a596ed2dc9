/*
 * Holds three optional numeric limits read from a g stream. Because primitive fields cannot be
 * null, __isset_vector records which limits were present. a(g) sets each value together with its
 * flag, and equals, hashCode and toString consult only the flags, never the stored values of
 * unflagged fields. a(g) ends without calling a(), and a() is empty, so no field is required.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.i;
import org.apache.thrift.protocol.k;

public class WinConditions extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final k STRUCT_DESC = new k("TWinConditions");
    private static final c TIME_LIMIT_FIELD_DESC = new c("timeLimit", (byte) 10, (short) 1);
    private static final c SCORE_LIMIT_FIELD_DESC = new c("scoreLimit", (byte) 10, (short) 2);
    private static final c COMBO_ITEMS_FIELD_DESC = new c("comboItems", (byte) 8, (short) 3);
    public long timeLimit;
    public long scoreLimit;
    public int comboItems;
    /**
     * Index 0 is timeLimit, 1 is scoreLimit and 2 is comboItems. Assigning a public field directly
     * without setting its flag leaves the value invisible to equals, hashCode and toString.
     */
    public boolean[] __isset_vector = new boolean[3];

    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof WinConditions)) {
            return false;
        }
        return equalsStruct((WinConditions) that);
    }

    /**
     * A field counts as equal when both flags are false, whatever the stored values, or when both
     * flags are true and the values match; any other combination returns false.
     */
    public final boolean equalsStruct(WinConditions p) {
        if (p == null) {
            return false;
        }
        boolean this_present_timeLimit = this.__isset_vector[0];
        boolean that_present_timeLimit = p.__isset_vector[0];
        if ((this_present_timeLimit || that_present_timeLimit) && (!this_present_timeLimit || !that_present_timeLimit || this.timeLimit != p.timeLimit)) {
            return false;
        }
        boolean this_present_scoreLimit = this.__isset_vector[1];
        boolean that_present_scoreLimit = p.__isset_vector[1];
        if ((this_present_scoreLimit || that_present_scoreLimit) && (!this_present_scoreLimit || !that_present_scoreLimit || this.scoreLimit != p.scoreLimit)) {
            return false;
        }
        boolean this_present_comboItems = this.__isset_vector[2];
        boolean that_present_comboItems = p.__isset_vector[2];
        if ((this_present_comboItems || that_present_comboItems) && (!this_present_comboItems || !that_present_comboItems || this.comboItems != p.comboItems)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 131071 + 8191 when timeLimit is flagged, or 524287 + 8191 = 532478 when not.
        // Longs are hashed through org.apache.thrift.c.a and comboItems is added as its int value,
        // and each multiplication by 8191 wraps in int arithmetic.
        int hashCode = (this.__isset_vector[0] ? 131071 : 524287) + 8191;
        if (this.__isset_vector[0]) {
            hashCode = hashCode * 8191 + org.apache.thrift.c.a(this.timeLimit);
        }
        hashCode = hashCode * 8191 + (this.__isset_vector[1] ? 131071 : 524287);
        if (this.__isset_vector[1]) {
            hashCode = hashCode * 8191 + org.apache.thrift.c.a(this.scoreLimit);
        }
        hashCode = hashCode * 8191 + (this.__isset_vector[2] ? 131071 : 524287);
        if (this.__isset_vector[2]) {
            hashCode = hashCode * 8191 + this.comboItems;
        }
        return hashCode;
    }

    @Override
    public final void a(g iprot) throws TException {
        iprot.e();
        while (true) {
            c field = iprot.g();
            // A header whose b is 0 ends reading with no validation call. A struct with no fields
            // therefore reads successfully and keeps whatever flags it already had, all false on a
            // new instance.
            if (field.b == (byte) 0) {
                iprot.f();
                return;
            }
            switch (field.c) {
                case (byte) 1:
                    if (field.b != (byte) 10) {
                        i.a(iprot, field.b);
                        break;
                    } else {
                        // The value and its flag are written together. A header with id 1 but a b
                        // other than 10 is passed to i.a(iprot, field.b) and leaves both
                        // unchanged.
                        this.timeLimit = iprot.o();
                        this.__isset_vector[0] = true;
                        break;
                    }
                case (byte) 2:
                    if (field.b != (byte) 10) {
                        i.a(iprot, field.b);
                        break;
                    } else {
                        this.scoreLimit = iprot.o();
                        this.__isset_vector[1] = true;
                        break;
                    }
                case (byte) 3:
                    if (field.b != (byte) 8) {
                        i.a(iprot, field.b);
                        break;
                    } else {
                        this.comboItems = iprot.n();
                        this.__isset_vector[2] = true;
                        break;
                    }
                default:
                    i.a(iprot, field.b);
                    break;
            }
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TWinConditions(");
        // first tracks whether a comma is needed. With only scoreLimit flagged at 50 the result is
        // TWinConditions(scoreLimit:50), and with nothing flagged it is TWinConditions().
        boolean first = true;
        if (this.__isset_vector[0]) {
            sb.append("timeLimit:");
            sb.append(this.timeLimit);
            first = false;
        }
        if (this.__isset_vector[1]) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("scoreLimit:");
            sb.append(this.scoreLimit);
            first = false;
        }
        if (this.__isset_vector[2]) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("comboItems:");
            sb.append(this.comboItems);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks nothing, so every combination of flags is accepted.
     */
    @Override
    public final void a() {
    }
}
