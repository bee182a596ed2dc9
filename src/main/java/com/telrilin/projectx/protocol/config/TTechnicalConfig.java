/*
 * Holds one required long, pingPongTime, which a(g) reads from a protocol while recording in
 * __isset_vector whether it arrived, and then validates; equality and hashing look only at the
 * value.
 */
package com.telrilin.projectx.protocol.config;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class TTechnicalConfig extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k $STRUCT_DESC = new org.apache.thrift.protocol.k("TTechnicalConfig");

    /**
     * Id 1 and byte 10 here are what case 1 of the reader and its type check expect.
     */
    private static final org.apache.thrift.protocol.c PING_PONG_TIME_FIELD_DESC = new org.apache.thrift.protocol.c("pingPongTime", (byte) 10, (short)1);

    public long pingPongTime;

    /**
     * Slot 0 records that pingPongTime was actually read; it is the only way a() can tell a
     * received 0 from a missing field.
     */
    private boolean[] __isset_vector = new boolean[1];

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof TTechnicalConfig)
            return this.equalsTo((TTechnicalConfig)that);
        return false;
    }


    /**
     * Compares only the value, not the read flag, so a new instance equals one that read
     * pingPongTime 0; a null argument gives false.
     */
    public final boolean equalsTo(TTechnicalConfig that)
    {
        if (that == null)
            return false;

        if (this.pingPongTime != that.pingPongTime)
            return false;

        return true;
    }


    @Override
    public int hashCode()
    {
        int result = 1;
        result = result * 8191 + org.apache.thrift.c.a(this.pingPongTime);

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
                case 1: // PING_PONG_TIME
                    // An id 1 field with another byte goes to i.a and leaves the flag false, so
                    // the validation that follows throws.
                    if (field.b == 10)
                    {
                        this.pingPongTime = iprot.o();
                        this.__isset_vector[0] = true;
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
        this.a();
    }


    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("TTechnicalConfig(");
        buffer.append("pingPongTime:");
        buffer.append(this.pingPongTime);
        buffer.append(")");
        return buffer.toString();
    }


    /**
     * Throws when pingPongTime never arrived and puts toString output in the message, for example
     * Struct:TTechnicalConfig(pingPongTime:0).
     */
    @Override
    public final void a() throws TProtocolException {
        // check for required fields
        if (!this.__isset_vector[0])
            throw new TProtocolException("Required field 'pingPongTime' is unset! Struct:" + this.toString(), (byte) 0);
        // Reached only when the flag is set; the boxed value and its field name go to the
        // inherited a(Object, String).
        a(Long.valueOf(this.pingPongTime), "pingPongTime");
    }

}
