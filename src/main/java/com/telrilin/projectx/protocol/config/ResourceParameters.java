/*
 * Reads a struct called TResourceParameters from a protocol object, one numbered field at a time,
 * and then checks that every field arrived. The read loop matches each field's id against the
 * switch cases and keeps the value only when the field's type code also matches: 8 for type, 2 for
 * general, 10 for the four longs. Each stored primitive marks its slot in isSet, and the check at
 * the end of the read relies on those slots. equals, hashCode and toString compare, hash or print
 * the six values.
 */
package com.telrilin.projectx.protocol.config;

import com.telrilin.projectx.protocol.common.cost.ResourceType;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ResourceParameters
        extends org.apache.thrift.i
        implements org.apache.thrift.b {
    /**
     * The name and the code/id pairs given to these descriptors match those tested in the read
     * switch, such as "type" with 8 and 1, or "refreshTime" with 10 and 6.
     */
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TResourceParameters");
    private static final org.apache.thrift.protocol.c TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("type", (byte)8, (short)1);
    private static final org.apache.thrift.protocol.c GENERAL_FIELD_DESC = new org.apache.thrift.protocol.c("general", (byte)2, (short)2);
    private static final org.apache.thrift.protocol.c INITIAL_VALUE_FIELD_DESC = new org.apache.thrift.protocol.c("initialValue", (byte)10, (short)3);
    private static final org.apache.thrift.protocol.c MIN_VALUE_FIELD_DESC = new org.apache.thrift.protocol.c("minValue", (byte)10, (short)4);
    private static final org.apache.thrift.protocol.c MAX_VALUE_FIELD_DESC = new org.apache.thrift.protocol.c("maxValue", (byte)10, (short)5);
    private static final org.apache.thrift.protocol.c REFRESH_TIME_FIELD_DESC = new org.apache.thrift.protocol.c("refreshTime", (byte)10, (short)6);
    /**
     * type has no isSet slot, because null stands for absent; isSetType and the validation both
     * rely on this.
     */
    public ResourceType type;
    public boolean general;
    public long initialValue;
    private long minValue;
    public long maxValue;
    public long refreshTime;
    // presence flags for general, initialValue, minValue, maxValue and refreshTime
    private boolean[] isSet = new boolean[5];

    @Override
    public final void a(org.apache.thrift.protocol.g protocol)
            throws TException
    {
        protocol.e();
        while (true)
        {
            // Fields may arrive in any order, since each one is dispatched by its id; a repeated
            // id overwrites the earlier value.
            org.apache.thrift.protocol.c field = protocol.g();
            // field type 0 marks the end of the struct
            if (field.b == 0) {
                break;
            }
            switch (field.c)
            {
                case 1:
                    if (field.b == 8)
                    {
                        type = ResourceType.findByValue(protocol.n());
                    }
                    else
                    {
                        // A type field with the wrong code goes to the same call as an unknown id,
                        // so type stays null and the validation after the loop rejects the struct.
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 2)
                    {
                        general = protocol.k();
                        isSet[0] = true;
                    }
                    else
                    {
                        // The same holds for every id below: with a mismatched code, the value and
                        // its isSet flag keep whatever they held before, so only a correctly typed
                        // field counts as present.
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 10)
                    {
                        initialValue = protocol.o();
                        isSet[1] = true;
                    }
                    else
                    {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 10)
                    {
                        minValue = protocol.o();
                        isSet[2] = true;
                    }
                    else
                    {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                    }
                    break;
                case 5:
                    if (field.b == 10)
                    {
                        maxValue = protocol.o();
                        isSet[3] = true;
                    }
                    else
                    {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                    }
                    break;
                case 6:
                    if (field.b == 10)
                    {
                        refreshTime = protocol.o();
                        isSet[4] = true;
                    }
                    else
                    {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                    }
                    break;
                // Ids other than 1 through 6 go to this call and leave every field untouched.
                default:
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
            }
        }
        protocol.f();
        // Validation runs only after the whole struct has been consumed, so a message missing any
        // of the six fields ends the read with a TProtocolException.
        a();
    }

    @Override
    public String toString()
    {
        // The primitives are printed whether or not their isSet flags are set, so an unread long
        // shows as 0.
        StringBuffer buffer = new StringBuffer("TResourceParameters(");
        buffer.append("type:");
        if (type == null) {
            buffer.append("null");
        } else {
            buffer.append(type);
        }
        buffer.append(", ");
        buffer.append("general:");
        buffer.append(general);
        buffer.append(", ");
        buffer.append("initialValue:");
        buffer.append(initialValue);
        buffer.append(", ");
        buffer.append("minValue:");
        buffer.append(minValue);
        buffer.append(", ");
        buffer.append("maxValue:");
        buffer.append(maxValue);
        buffer.append(", ");
        buffer.append("refreshTime:");
        buffer.append(refreshTime);
        buffer.append(")");
        return buffer.toString();
    }

    @Override
    public boolean equals(Object other)
    {
        if ((other != null) && ((other instanceof ResourceParameters)))
        {
            ResourceParameters that = (ResourceParameters)other;
            if (that != null)
            {
                boolean thisHasType = isSetType();
                boolean thatHasType = that.isSetType();
                // Two null types count as equal and exactly one null makes the objects unequal;
                // only when both are set does ResourceType.equals decide.
                if (((thisHasType) || (thatHasType)) && ((!thisHasType) || (!thatHasType) || (!type.equals(that.type)))) {
                    return false;
                }
                // isSet flags are not compared, so an unread long of 0 equals a read value of 0.
                if (general != that.general) {
                    return false;
                }
                if (initialValue != that.initialValue) {
                    return false;
                }
                if (minValue != that.minValue) {
                    return false;
                }
                if (maxValue != that.maxValue) {
                    return false;
                }
                if (refreshTime != that.refreshTime) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int prime = 8191;
        int hash = 1;
        // The presence marker is mixed in before type.value, so a null type hashes differently
        // from a set one; with type set the first step gives 1 * 8191 + 131071 = 139262.
        hash = hash * prime + (isSetType() ? 131071 : 524287);
        if (isSetType())
        {
            hash = hash * prime + type.value;
        }
        // general uses the same two constants as the type presence marker, and int arithmetic
        // silently wraps on overflow as the steps accumulate.
        hash = hash * prime + (general ? 131071 : 524287);
        hash = hash * prime + org.apache.thrift.c.a(initialValue);
        hash = hash * prime + org.apache.thrift.c.a(minValue);
        hash = hash * prime + org.apache.thrift.c.a(maxValue);
        hash = hash * prime + org.apache.thrift.c.a(refreshTime);
        return hash;
    }

    /**
     * The checks run in field order, type first and refreshTime last, so the message names only
     * the first missing field, followed by the struct's toString text.
     */
    @Override
    public final void a()
            throws TProtocolException
    {
        if (!isSetType()) {
            throw new TProtocolException("Required field 'type' is unset! Struct:" + toString(), (byte)0);
        }
        // The type check uses the null test, while each check from here on reads the isSet slot
        // filled during the read.
        a(type, "type");
        if (!isSet[0]) {
            throw new TProtocolException("Required field 'general' is unset! Struct:" + toString(), (byte)0);
        }
        a(Boolean.valueOf(general), "general");
        if (!isSet[1]) {
            throw new TProtocolException("Required field 'initialValue' is unset! Struct:" + toString(), (byte)0);
        }
        a(Long.valueOf(initialValue), "initialValue");
        if (!isSet[2]) {
            throw new TProtocolException("Required field 'minValue' is unset! Struct:" + toString(), (byte)0);
        }
        a(Long.valueOf(minValue), "minValue");
        if (!isSet[3]) {
            throw new TProtocolException("Required field 'maxValue' is unset! Struct:" + toString(), (byte)0);
        }
        a(Long.valueOf(maxValue), "maxValue");
        if (!isSet[4]) {
            throw new TProtocolException("Required field 'refreshTime' is unset! Struct:" + toString(), (byte)0);
        }
        a(Long.valueOf(refreshTime), "refreshTime");
    }

    /**
     * This is the presence test for type that equals, hashCode and the validation all share.
     */
    private boolean isSetType()
    {
        return this.type != null;
    }
}
