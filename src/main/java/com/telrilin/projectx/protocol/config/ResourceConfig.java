/*
 * Holds a list of resource parameters, two long values and an optional double multiplier, all read
 * from a TProtocol. The read method accepts ids 1, 2, 3 and 5 and records presence of the
 * primitives in setFlags: index 0 for oneLevelPercentsValue, 1 for oneStarPercentsValue and 2 for
 * cashScoringMultiplier. After reading, a() requires the list and both longs but not the
 * multiplier. equals, hashCode and toString always include the longs and include the multiplier
 * only when its flag is set.
 */
package com.telrilin.projectx.protocol.config;

import java.util.ArrayList;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ResourceConfig extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final TStruct STRUCT_DESC = new TStruct("TResourceConfig");
    private static final TField RESOURCE_PARAMETERS_FIELD = new TField("resourceParameters", (byte) 15,
            (short) 1);
    private static final TField ONE_LEVEL_PERCENTS_VALUE_FIELD = new TField("oneLevelPercentsValue", (byte) 10,
            (short) 2);
    private static final TField ONE_STAR_PERCENTS_VALUE_FIELD = new TField("oneStarPercentsValue", (byte) 10,
            (short) 3);
    private static final TField CASH_SCORING_MULTIPLIER_FIELD = new TField("cashScoringMultiplier", (byte) 4,
            (short) 5);

    /**
     * All four fields are public, so code that assigns the primitives directly leaves their
     * setFlags entries unchanged; a() and the multiplier's equality, hash and printing follow the
     * flags, not the values.
     */
    public ArrayList<ResourceParameters> resourceParameters; // required
    public long oneLevelPercentsValue;
    public long oneStarPercentsValue;
    public double cashScoringMultiplier;
    private boolean[] setFlags = new boolean[3];

    private boolean isSetResourceParameters() {
        return resourceParameters != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof ResourceConfig)
            return deepEquals((ResourceConfig) that);
        return false;
    }

    /**
     * The list is checked first, then the two longs by value without their flags, and last the
     * multiplier, which counts only when both sides read it and is then compared with ==.
     */
    public final boolean deepEquals(ResourceConfig o) {
        if (o == null) {
            return false;
        }

        boolean isSetThisResourceParameters = isSetResourceParameters();
        boolean isSetThatResourceParameters = o.isSetResourceParameters();
        boolean equal = (!isSetThisResourceParameters && !isSetThatResourceParameters)
                || (isSetThisResourceParameters && isSetThatResourceParameters && resourceParameters.equals(o.resourceParameters));
        if (!equal) {
            return false;
        }

        if (oneLevelPercentsValue != o.oneLevelPercentsValue) {
            return false;
        }

        if (oneStarPercentsValue != o.oneStarPercentsValue) {
            return false;
        }

        equal = (!setFlags[2] && !o.setFlags[2]) || (setFlags[2] && o.setFlags[2] && cashScoringMultiplier == o.cashScoringMultiplier);
        return equal;
    }

    @Override
    public int hashCode() {
        // Each long goes through TBaseHelper.hashCode; the list and multiplier add a presence
        // marker first and their value only when set, so an unread multiplier and one read as 0.0
        // hash differently.
        int hash = 1;
        hash = hash * 8191 + (isSetResourceParameters() ? 131071 : 524287);
        if (isSetResourceParameters()) {
            hash = hash * 8191 + resourceParameters.hashCode();
        }
        hash = hash * 8191 + TBaseHelper.hashCode(oneLevelPercentsValue);
        hash = hash * 8191 + TBaseHelper.hashCode(oneStarPercentsValue);
        hash = hash * 8191 + (setFlags[2] ? 131071 : 524287);
        if (setFlags[2]) {
            hash = hash * 8191 + TBaseHelper.hashCode(cashScoringMultiplier);
        }
        return hash;
    }

    /**
     * Read the object from the given Thrift Protocol
     * 
     */
    @Override
    public final void a(TProtocol iprot) throws TException {
        // Loops until field.b is 0; there is no case for id 4, so a field with that id falls to
        // the default branch and is skipped like any unknown id.
        iprot.e();
        while (true) {
            TField field = iprot.g();
            if (field.b == 0) {
                break;
            }

            switch (field.c) {
                case 1: // RESOURCE_PARAMETERS
                    if (field.b == 15) {
                        {
                            TList list = iprot.i();
                            // list.b sets the capacity and how many ResourceParameters are read;
                            // each is given iprot through its a method, and a repeated id 1
                            // replaces the earlier list.
                            this.resourceParameters = new ArrayList<ResourceParameters>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                ResourceParameters parameters;
                                parameters = new ResourceParameters();
                                parameters.a(iprot);
                                this.resourceParameters.add(parameters);
                            }
                        }
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 2: // ONE_LEVEL_PERCENTS_VALUE
                    if (field.b == 10) {
                        this.oneLevelPercentsValue = iprot.o();
                        // Flags are set only after a value with the matching code is stored, so
                        // a() can tell a read 0 from a missing field.
                        setFlags[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 3: // ONE_STAR_PERCENTS_VALUE
                    if (field.b == 10) {
                        this.oneStarPercentsValue = iprot.o();
                        setFlags[1] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 5: // CASH_SCORING_MULTIPLIER
                    if (field.b == 4) {
                        // Setting setFlags[2] is what makes the multiplier take part in equals,
                        // hashCode and toString.
                        this.cashScoringMultiplier = iprot.p();
                        setFlags[2] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.b);
            }
        }
        iprot.f();
        a();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TResourceConfig(");

        sb.append("resourceParameters:");
        if (resourceParameters == null) {
            sb.append("null");
        } else {
            sb.append(resourceParameters);
        }
        sb.append(", ");
        sb.append("oneLevelPercentsValue:");
        sb.append(oneLevelPercentsValue);
        sb.append(", ");
        sb.append("oneStarPercentsValue:");
        sb.append(oneStarPercentsValue);
        // The multiplier is printed only when read, while the longs are printed even when unset,
        // showing 0.
        if (setFlags[2]) {
            sb.append(", ");
            sb.append("cashScoringMultiplier:");
            sb.append(cashScoringMultiplier);
        }

        return sb.append(")").toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Checks the list, then oneLevelPercentsValue, then oneStarPercentsValue, throwing
        // TProtocolException with toString appended at the first one missing; the multiplier has
        // no check, so it may be absent.
        if (!isSetResourceParameters()) {
            throw new TProtocolException("Required field 'resourceParameters' is unset! Struct:" + toString(), (byte) 0);
        }
        a(resourceParameters, "resourceParameters");

        if (!setFlags[0]) {
            throw new TProtocolException("Required field 'oneLevelPercentsValue' is unset! Struct:" + toString(),
                    (byte) 0);
        }
        a(oneLevelPercentsValue, "oneLevelPercentsValue");

        if (!setFlags[1]) {
            throw new TProtocolException("Required field 'oneStarPercentsValue' is unset! Struct:" + toString(),
                    (byte) 0);
        }
        a(oneStarPercentsValue, "oneStarPercentsValue");

        if (resourceParameters != null) {
            a(resourceParameters, "resourceParameters");
        }
    }
}
