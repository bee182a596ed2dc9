/*
 * Holds one Gender for a gender change and moves it to and from an org.apache.thrift.protocol.g as
 * an integer. The reading method a(protocol) turns the integer back into a Gender with
 * findByValue, and after the loop it calls the no-argument a(), which throws while gender is null.
 * write calls that same check before emitting, so a missing gender stops both directions.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.protocol.customization.Gender;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ChangeGenderOperation extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k structDesc = new org.apache.thrift.protocol.k("TChangeGenderOperation");
    public static final org.apache.thrift.protocol.c genderField = new org.apache.thrift.protocol.c("gender", (byte) 8, (short) 1);
    public Gender gender;

    public ChangeGenderOperation() {
    }

    public ChangeGenderOperation(Gender gender) {
        this();
        this.gender = gender;
    }

    private boolean isSetGender() {
        return this.gender != null;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == null || !(obj instanceof ChangeGenderOperation)) ? false : deepEquals((ChangeGenderOperation) obj);
    }

    public final boolean deepEquals(ChangeGenderOperation changeGenderOperation) {
        // The instances are equal when both genders are null or when Gender.equals holds, and
        // unequal when only one side is set.
        return changeGenderOperation != null && ((!isSetGender() && !changeGenderOperation.isSetGender()) || (isSetGender() && changeGenderOperation.isSetGender() && this.gender.equals(changeGenderOperation.gender)));
    }

    @Override
    public int hashCode() {
        // Example: with a gender whose value is 1, the hash is (131071 + 8191) * 8191 + 1 =
        // 1,140,695,043. Without one it is 532478.
        int seed = isSetGender() ? 131071 : 524287;
        int hash = seed + 8191;
        return isSetGender() ? (hash * 8191) + this.gender.value : hash;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g protocol) throws TException {
        protocol.e();
        while (true) {
            org.apache.thrift.protocol.c field = protocol.g();
            if (field.b == 0) {
                protocol.f();
                a();
                return;
            }
            switch (field.c) {
                case 1:
                    // Only id 1 with b equal to 8, matching genderField, is decoded. Other entries
                    // go to org.apache.thrift.protocol.i.a without touching gender.
                    if (field.b != 8) {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                        break;
                    } else {
                        // If findByValue returns null for the integer read, gender stays unset,
                        // and the closing a() then throws TProtocolException.
                        this.gender = Gender.findByValue(protocol.n());
                        break;
                    }
                default:
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
            }
        }
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TChangeGenderOperation(");
        stringBuffer.append("gender:");
        if (this.gender == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.gender);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (!isSetGender()) {
            throw new TProtocolException("Required field 'gender' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.gender, "gender");
    }

    /**
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        a();
        oprot.a();
        if (this.gender != null) {
            oprot.a(genderField);
            // The value field of the Gender is what goes out, and it is the same integer that
            // findByValue maps back on reading.
            oprot.a(this.gender.value);
        }
        oprot.c();
        oprot.b();
    }
}
