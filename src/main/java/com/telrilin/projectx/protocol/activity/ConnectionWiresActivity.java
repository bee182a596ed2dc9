/*
 * Holds one record of five strings and fills it from a Thrift protocol reader, then requires id
 * and resourceId. a(iprot) routes each header by numeric id to a field when its type byte is 11,
 * the type all five descriptors carry, and calls a() once the struct is read. Every field counts
 * as set when non-null, so equals, hashCode and toString share one presence rule and no isset
 * flags are needed. The two-argument constructor sets only the required pair; the other three
 * fields come from a read or from direct assignment.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ConnectionWiresActivity extends org.apache.thrift.i implements org.apache.thrift.b {
    /**
     * Same name as the literal that opens toString output.
     */
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TConnectionWiresActivity");
    /**
     * Ids 1 to 5 here are the case labels in a(iprot), and type 11 is the byte each case requires
     * before reading a string.
     */
    private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.c RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.c("resourceId", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.c HUD_TEXT_FIELD_DESC = new org.apache.thrift.protocol.c("hudText", (byte) 11, (short) 3);
    private static final org.apache.thrift.protocol.c RESULT_TEXT_FIELD_DESC = new org.apache.thrift.protocol.c("resultText", (byte) 11, (short) 4);
    private static final org.apache.thrift.protocol.c RESULT_IMAGE_FIELD_DESC = new org.apache.thrift.protocol.c("resultImage", (byte) 11, (short) 5);
    public String id;
    public String resourceId;
    public String hudText;
    public String resultText;
    public String resultImage;

    /**
     * Leaves all five fields null, so a() fails until both id and resourceId are assigned or read.
     */
    public ConnectionWiresActivity() {
    }

    /**
     * Calls this() first and then sets only the required pair. Passing null for either still fails
     * a(), since presence means non-null.
     */
    public ConnectionWiresActivity(String id, String resourceId) {
        this();
        this.id = id;
        this.resourceId = resourceId;
    }

    /**
     * Returns true if field id is set (has been assigned a value) and false otherwise
     */
    private boolean isId() {
        return this.id != null;
    }

    /**
     * Returns true if field resourceId is set (has been assigned a value) and false otherwise
     */
    private boolean isResourceId() {
        return this.resourceId != null;
    }

    /**
     * Returns true if field hudText is set (has been assigned a value) and false otherwise
     */
    private boolean isHudText() {
        return this.hudText != null;
    }

    /**
     * Returns true if field resultText is set (has been assigned a value) and false otherwise
     */
    private boolean isResultText() {
        return this.resultText != null;
    }

    /**
     * Returns true if field resultImage is set (has been assigned a value) and false otherwise
     */
    private boolean isResultImage() {
        return this.resultImage != null;
    }

    /**
     * Compares fields in id order and returns false at the first mismatch. A field matches when it
     * is null on both sides, or non-null and equal on both. So a record whose hudText is null
     * differs from one whose hudText is "", even when everything else matches.
     */
    @Override
    public boolean equals(Object _that) {
        boolean result = false;
        if (_that != null) {
            if (_that instanceof ConnectionWiresActivity) {
                ConnectionWiresActivity that = (ConnectionWiresActivity) _that;
                {
                    if (that != null) {
                        if (true) {
                            boolean this_present_id = isId();
                            boolean that_present_id = that.isId();
                            if (this_present_id || that_present_id) {
                                boolean bothPresent = this_present_id && that_present_id;
                                // Reaching equals() requires both sides non-null; a true presence
                                // on only one side short-circuits to false here.
                                if (!(bothPresent && this.id.equals(that.id))) {
                                    result = false;
                                    return result;
                                }
                            }
                            boolean this_present_resourceId = isResourceId();
                            boolean that_present_resourceId = that.isResourceId();
                            if (this_present_resourceId || that_present_resourceId) {
                                boolean bothPresent = this_present_resourceId && that_present_resourceId;
                                if (!(bothPresent && this.resourceId.equals(that.resourceId))) {
                                    result = false;
                                    return result;
                                }
                            }
                            boolean this_present_hudText = isHudText();
                            boolean that_present_hudText = that.isHudText();
                            if (this_present_hudText || that_present_hudText) {
                                boolean bothPresent = this_present_hudText && that_present_hudText;
                                if (!(bothPresent && this.hudText.equals(that.hudText))) {
                                    result = false;
                                    return result;
                                }
                            }
                            boolean this_present_resultText = isResultText();
                            boolean that_present_resultText = that.isResultText();
                            if (this_present_resultText || that_present_resultText) {
                                boolean bothPresent = this_present_resultText && that_present_resultText;
                                if (!(bothPresent && this.resultText.equals(that.resultText))) {
                                    result = false;
                                    return result;
                                }
                            }
                            boolean this_present_resultImage = isResultImage();
                            boolean that_present_resultImage = that.isResultImage();
                            if (this_present_resultImage || that_present_resultImage) {
                                boolean bothPresent = this_present_resultImage && that_present_resultImage;
                                if (!(bothPresent && this.resultImage.equals(that.resultImage))) {
                                    result = false;
                                    return result;
                                }
                            }
                        }
                    }
                }
                {
                    // Reached only after all five fields have matched.
                    result = true;
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Mixes each field in order: first a marker (131071 when set, 524287 when null), then the
     * string's hash when set, multiplying by 8191 each step and wrapping on overflow. With id null
     * the first step gives 1*8191+524287 = 532478. Because equal records have the same fields set
     * with equal strings, they hash alike.
     */
    @Override
    public int hashCode() {
        int hash = 1;
        hash = hash * 8191 + ((isId()) ? 131071 : 524287);
        if (isId()) hash = hash * 8191 + id.hashCode();
        hash = hash * 8191 + ((isResourceId()) ? 131071 : 524287);
        if (isResourceId()) hash = hash * 8191 + resourceId.hashCode();
        hash = hash * 8191 + ((isHudText()) ? 131071 : 524287);
        if (isHudText()) hash = hash * 8191 + hudText.hashCode();
        hash = hash * 8191 + ((isResultText()) ? 131071 : 524287);
        if (isResultText()) hash = hash * 8191 + resultText.hashCode();
        hash = hash * 8191 + ((isResultImage()) ? 131071 : 524287);
        if (isResultImage()) hash = hash * 8191 + resultImage.hashCode();
        return hash;
    }

    /**
     * Fills this object in place between iprot.e() and iprot.f(). A repeated field id keeps the
     * later string. Fields missing from the input keep their prior values, including ones set by
     * the constructor, and a() then checks them.
     */
    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        org.apache.thrift.protocol.c field;
        iprot.e();
        while (true) {
            field = iprot.g();
            // A header whose b is 0 ends the loop; c is the field id matched against the cases.
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1:
                    /* id */
                    if (field.b == 11) {
                        this.id = iprot.q();
                    } else {
                        // On a type byte other than 11, the field stays as it was and the header's
                        // type is passed to i.a, exactly as in the default branch.
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 2:
                    /* resourceId */
                    if (field.b == 11) {
                        this.resourceId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 3:
                    /* hudText */
                    if (field.b == 11) {
                        this.hudText = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 4:
                    /* resultText */
                    if (field.b == 11) {
                        this.resultText = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 5:
                    /* resultImage */
                    if (field.b == 11) {
                        this.resultImage = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                // Ids outside 1 to 5 are not stored.
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                    break;
            }
        }
        // The required check comes after the struct's end, so the whole struct is consumed before
        // a missing id or resourceId throws.
        iprot.f();
        // check required fields
        a();
    }

    @Override
    public String toString() {
        // Always prints id and resourceId, writing null when missing, and the other three only
        // when non-null. With only resultText set beyond the required pair, the output is
        // TConnectionWiresActivity(id:a, resourceId:r, resultText:done).
        StringBuffer sb = new StringBuffer("TConnectionWiresActivity");
        sb.append("(");
        boolean first = true;
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        // From here on every printed field is preceded by ", ".
        first = false;
        if (!first) sb.append(", ");
        sb.append("resourceId:");
        if (this.resourceId == null) {
            sb.append("null");
        } else {
            sb.append(this.resourceId);
        }
        first = false;
        // An unset hudText is omitted rather than printed as null, and the same holds for
        // resultText and resultImage.
        if (isHudText()) {
            if (!first) sb.append(", ");
            sb.append("hudText:");
            if (this.hudText == null) {
                sb.append("null");
            } else {
                sb.append(this.hudText);
            }
            first = false;
        }
        if (isResultText()) {
            if (!first) sb.append(", ");
            sb.append("resultText:");
            if (this.resultText == null) {
                sb.append("null");
            } else {
                sb.append(this.resultText);
            }
            first = false;
        }
        if (isResultImage()) {
            if (!first) sb.append(", ");
            sb.append("resultImage:");
            if (this.resultImage == null) {
                sb.append("null");
            } else {
                sb.append(this.resultImage);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Throws TProtocolException for the first of id or resourceId that is null, with the record's
     * toString text in the message. When both are present, each is passed with its name to the
     * inherited two-argument a. The three optional strings are not checked.
     */
    @Override
    public final void a() throws TProtocolException {
        // check for required fields
        if (!isId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!isResourceId()) {
            throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.resourceId, "resourceId");
    }

}
