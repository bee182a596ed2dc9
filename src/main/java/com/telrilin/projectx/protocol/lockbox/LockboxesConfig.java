/*
 * Holds lockbox settings read from a Thrift protocol stream: a weight per LockboxType, a per-type
 * map from strings to ints, three int settings, and a tutorial item id. a(TProtocol) fills fields
 * by numeric id, decoding LockboxType keys through findByValue, and then a() requires both maps to
 * be non-null. The three ints are primitives, so their presence is tracked in a private boolean
 * vector that only the reader sets. equals, hashCode and toString consult that vector for the ints
 * and use non-null tests for everything else.
 */
package com.telrilin.projectx.protocol.lockbox;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class LockboxesConfig extends i implements b {
    private static final TStruct STRUCT_DESC = new TStruct("TLockboxesConfig");
    /**
     * Ids 1 to 6 are the reader's case labels. The type bytes are the map, i32 and string codes
     * that the reader checks with TType.MAP, TType.I32 and TType.STRING.
     */
    private static final TField BOXES_PROBABILITY_FIELD_DESC = new TField("boxesProbability", (byte) 13, (short)1);
    private static final TField PROBABILITIES_FIELD_DESC = new TField("probabilities", (byte) 13, (short)2);
    private static final TField HOG_BAR_FIELD_DESC = new TField("hogBar", (byte) 8, (short)3);
    private static final TField KEY_DROP_STARS_FIELD_DESC = new TField("keyDropStars", (byte) 8, (short)4);
    private static final TField TUTORIAL_ITEM_ID_FIELD_DESC = new TField("tutorialItemId", (byte) 11, (short)5);
    private static final TField TUTORIAL_HOG_BAR_FIELD_DESC = new TField("tutorialHogBar", (byte) 8, (short)6);

    /**
     * Keys are the shared constants returned by LockboxType.findByValue, so an unknown wire value
     * becomes a null key.
     */
    public HashMap<LockboxType, Integer> boxesProbability;
    /**
     * The outer key is a LockboxType; the inner map is keyed by string and holds int values.
     */
    public HashMap<LockboxType,HashMap<String,Integer>> probabilities;
    public int hogBar;
    public int keyDropStars;
    public String tutorialItemId;
    public int tutorialHogBar;

    // isset id assignments
    private static final int __HOGBAR_ISSET_ID = 0;
    private static final int __KEYDROPSTARS_ISSET_ID = 1;
    private static final int __TUTORIALHOGBAR_ISSET_ID = 2;
    /**
     * Only a(TProtocol) sets these flags. Assigning hogBar, keyDropStars or tutorialHogBar
     * directly leaves the flag false, and equals, hashCode and toString then ignore that value.
     * Example: two instances whose hogBar is 5 and 7, set only by assignment, compare equal.
     */
    private boolean[] __isset_vector = new boolean[3];

    private boolean isSetBoxesProbability() {
        return this.boxesProbability != null;
    }

    private boolean isSetProbabilities() {
        return this.probabilities != null;
    }

    private boolean isSetTutorialItemId() {
        return this.tutorialItemId != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof LockboxesConfig)
            return this.equals((LockboxesConfig)that);
        return false;
    }

    /**
     * Maps compare with HashMap.equals, so inner maps of probabilities are compared entry by
     * entry. Each int compares only when both flags are set, and a flag set on one side only
     * fails.
     */
    public final boolean equals(LockboxesConfig that) {
        if (that == null)
            return false;

        boolean this_present_boxesProbability = true && this.isSetBoxesProbability();
        boolean that_present_boxesProbability = true && that.isSetBoxesProbability();
        if (this_present_boxesProbability || that_present_boxesProbability) {
            if (!(this_present_boxesProbability && that_present_boxesProbability))
                return false;
            if (!this.boxesProbability.equals(that.boxesProbability))
                return false;
        }

        boolean this_present_probabilities = true && this.isSetProbabilities();
        boolean that_present_probabilities = true && that.isSetProbabilities();
        if (this_present_probabilities || that_present_probabilities) {
            if (!(this_present_probabilities && that_present_probabilities))
                return false;
            if (!this.probabilities.equals(that.probabilities))
                return false;
        }

        // Presence for a primitive comes from its flag, not a null test, because an int is never
        // null.
        boolean this_present_hogBar = this.__isset_vector[__HOGBAR_ISSET_ID];
        boolean that_present_hogBar = that.__isset_vector[__HOGBAR_ISSET_ID];
        if (this_present_hogBar || that_present_hogBar) {
            if (!(this_present_hogBar && that_present_hogBar))
                return false;
            if (this.hogBar != that.hogBar)
                return false;
        }

        boolean this_present_keyDropStars = this.__isset_vector[__KEYDROPSTARS_ISSET_ID];
        boolean that_present_keyDropStars = that.__isset_vector[__KEYDROPSTARS_ISSET_ID];
        if (this_present_keyDropStars || that_present_keyDropStars) {
            if (!(this_present_keyDropStars && that_present_keyDropStars))
                return false;
            if (this.keyDropStars != that.keyDropStars)
                return false;
        }

        boolean this_present_tutorialItemId = true && this.isSetTutorialItemId();
        boolean that_present_tutorialItemId = true && that.isSetTutorialItemId();
        if (this_present_tutorialItemId || that_present_tutorialItemId) {
            if (!(this_present_tutorialItemId && that_present_tutorialItemId))
                return false;
            if (!this.tutorialItemId.equals(that.tutorialItemId))
                return false;
        }

        boolean this_present_tutorialHogBar = this.__isset_vector[__TUTORIALHOGBAR_ISSET_ID];
        boolean that_present_tutorialHogBar = that.__isset_vector[__TUTORIALHOGBAR_ISSET_ID];
        if (this_present_tutorialHogBar || that_present_tutorialHogBar) {
            if (!(this_present_tutorialHogBar && that_present_tutorialHogBar))
                return false;
            if (this.tutorialHogBar != that.tutorialHogBar)
                return false;
        }

        return true;
    }

    /**
     * Each int adds its raw value after the presence marker, so a present hogBar of 0 still
     * differs from an absent one. Present multiplies by 8191, adds 131071, then multiplies by 8191
     * and adds 0; absent only multiplies by 8191 and adds 524287.
     */
    @Override public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + ((isSetBoxesProbability()) ? 131071 : 524287);
        if (isSetBoxesProbability())
            hashCode = hashCode * 8191 + boxesProbability.hashCode();
        hashCode = hashCode * 8191 + ((isSetProbabilities()) ? 131071 : 524287);
        if (isSetProbabilities())
            hashCode = hashCode * 8191 + probabilities.hashCode();
        hashCode = hashCode * 8191 + ((__isset_vector[__HOGBAR_ISSET_ID]) ? 131071 : 524287);
        if (__isset_vector[__HOGBAR_ISSET_ID])
            hashCode = hashCode * 8191 + hogBar;
        hashCode = hashCode * 8191 + ((__isset_vector[__KEYDROPSTARS_ISSET_ID]) ? 131071 : 524287);
        if (__isset_vector[__KEYDROPSTARS_ISSET_ID])
            hashCode = hashCode * 8191 + keyDropStars;
        hashCode = hashCode * 8191 + ((isSetTutorialItemId()) ? 131071 : 524287);
        if (isSetTutorialItemId())
            hashCode = hashCode * 8191 + tutorialItemId.hashCode();
        hashCode = hashCode * 8191 + ((__isset_vector[__TUTORIALHOGBAR_ISSET_ID]) ? 131071 : 524287);
        if (__isset_vector[__TUTORIALHOGBAR_ISSET_ID])
            hashCode = hashCode * 8191 + tutorialHogBar;
        return hashCode;
    }

    @Override
    public final void a(TProtocol iprot) throws TException {
        iprot.e();
        while (true)
        {
            TField field;
            field = iprot.g();
            if (field.b == TType.STOP) {
                break;
            }
            switch (field.c)
            {
                case 1: // boxesProbability
                    if (field.b == TType.MAP) {
                        {
                            // The loop runs _map0.c times. Each key is the int from iprot.n()
                            // mapped through LockboxType.findByValue, and each value is a further
                            // iprot.n(). Wire values outside 0 to 2 become a null key, several of
                            // them collapse into one entry, and the last value wins.
                            TMap _map0 = iprot.h();
                            this.boxesProbability = new HashMap<LockboxType,Integer>(2*_map0.c);
                            for (int _i1 = 0; _i1 < _map0.c; ++_i1)
                            {
                                LockboxType _key2;
                                int _val3;
                                _key2 = LockboxType.findByValue(iprot.n());
                                _val3 = iprot.n();
                                this.boxesProbability.put(_key2, new Integer(_val3));
                            }
                        }
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 2: // probabilities
                    if (field.b == TType.MAP) {
                        {
                            // For each outer entry, the key is decoded as in boxesProbability,
                            // then a whole inner map is read from its own header before the pair
                            // is stored. The inner read must finish before the next outer key is
                            // read. Outer entries with equal keys replace the earlier inner map
                            // entirely rather than merging with it.
                            TMap _map4 = iprot.h();
                            this.probabilities = new HashMap<LockboxType,HashMap<String,Integer>>(2*_map4.c);
                            for (int _i5 = 0; _i5 < _map4.c; ++_i5)
                            {
                                LockboxType _key6;
                                HashMap<String,Integer> _val7;
                                _key6 = LockboxType.findByValue(iprot.n());
                                {
                                    TMap _map8 = iprot.h();
                                    _val7 = new HashMap<String,Integer>(2*_map8.c);
                                    for (int _i9 = 0; _i9 < _map8.c; ++_i9)
                                    {
                                        String _key10;
                                        int _val11;
                                        _key10 = iprot.q();
                                        _val11 = iprot.n();
                                        _val7.put(_key10, new Integer(_val11));
                                    }
                                }
                                this.probabilities.put(_key6, _val7);
                            }
                        }
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 3: // hogBar
                    // The flag is set only when the type matches; a hogBar sent with another type
                    // is skipped and leaves both the value and its flag untouched.
                    if (field.b == TType.I32) {
                        this.hogBar = iprot.n();
                        __isset_vector[__HOGBAR_ISSET_ID] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 4: // keyDropStars
                    if (field.b == TType.I32) {
                        this.keyDropStars = iprot.n();
                        __isset_vector[__KEYDROPSTARS_ISSET_ID] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 5: // tutorialItemId
                    if (field.b == TType.STRING) {
                        this.tutorialItemId = iprot.q();
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 6: // tutorialHogBar
                    if (field.b == TType.I32) {
                        this.tutorialHogBar = iprot.n();
                        __isset_vector[__TUTORIALHOGBAR_ISSET_ID] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.b);
                    break;
            }
        }
        iprot.f();
        // Runs after every field has been consumed, so missing maps are reported only at the end.
        a();
    }

    /**
     * Both maps always print, showing "null" when absent; each int prints only when its flag is
     * set, so an int assigned directly stays hidden. Example: two empty maps with hogBar read as 3
     * and nothing else give TLockboxesConfig(boxesProbability:{}, probabilities:{}, hogBar:3).
     */
    @Override public String toString() {
        StringBuffer sb = new StringBuffer("TLockboxesConfig(");
        boolean first = true;

        sb.append("boxesProbability:");
        if (this.boxesProbability == null) {
            sb.append("null");
        } else {
            sb.append(this.boxesProbability);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("probabilities:");
        if (this.probabilities == null) {
            sb.append("null");
        } else {
            sb.append(this.probabilities);
        }
        first = false;
        if (__isset_vector[__HOGBAR_ISSET_ID]) {
            if (!first) sb.append(", ");
            sb.append("hogBar:");
            sb.append(this.hogBar);
            first = false;
        }
        if (__isset_vector[__KEYDROPSTARS_ISSET_ID]) {
            if (!first) sb.append(", ");
            sb.append("keyDropStars:");
            sb.append(this.keyDropStars);
            first = false;
        }
        if (isSetTutorialItemId()) {
            if (!first) sb.append(", ");
            sb.append("tutorialItemId:");
            if (this.tutorialItemId == null) {
                sb.append("null");
            } else {
                sb.append(this.tutorialItemId);
            }
            first = false;
        }
        if (__isset_vector[__TUTORIALHOGBAR_ISSET_ID]) {
            if (!first) sb.append(", ");
            sb.append("tutorialHogBar:");
            sb.append(this.tutorialHogBar);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (!isSetBoxesProbability()) {
            throw new TProtocolException("Required field 'boxesProbability' is unset! Struct:" + toString(), (byte) 0);
        }
        a(boxesProbability, "boxesProbability");
        if (!isSetProbabilities()) {
            throw new TProtocolException("Required field 'probabilities' is unset! Struct:" + toString(), (byte) 0);
        }
        a(probabilities, "probabilities");
        if (boxesProbability != null) {
            a(boxesProbability, "boxesProbability");
        }
        if (probabilities != null) {
            a(probabilities, "probabilities");
        }
    }

}
