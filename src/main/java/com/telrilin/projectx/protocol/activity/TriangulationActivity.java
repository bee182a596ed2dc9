/*
 * Holds eight string fields filled from a g stream; id and resourceId are required and the other
 * six are optional. a(g) reads field headers until one whose b is 0. For each header whose c id is
 * 1 to 8 and whose b is 11, it assigns the string from iprot.q(). It then calls a(), which throws
 * TProtocolException while either required field is null. equals, hashCode and toString share the
 * null-means-unset rule through the private isSet methods, so a field never sent behaves exactly
 * like one set to null.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.i;
import org.apache.thrift.protocol.k;

/**
 * Extends org.apache.thrift.i, whose two-argument a is called from a() below with each required
 * value and its field name.
 */
public class TriangulationActivity extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final k STRUCT_DESC = new k("TTriangulationActivity");
    /**
     * The short in each descriptor matches the case label in a(g) that reads the field, and its
     * byte matches the b value that case accepts.
     */
    private static final c ID_FIELD_DESC = new c("id", (byte) 11, (short) 1);
    private static final c RESOURCE_ID_FIELD_DESC = new c("resourceId", (byte) 11, (short) 2);
    private static final c HUD_TEXT_FIELD_DESC = new c("hudText", (byte) 11, (short) 3);
    private static final c RESULT_TEXT_FIELD_DESC = new c("resultText", (byte) 11, (short) 4);
    private static final c RESULT_IMAGE_FIELD_DESC = new c("resultImage", (byte) 11, (short) 5);
    private static final c TARGET_IMAGE_FIELD_DESC = new c("targetImage", (byte) 11, (short) 6);
    private static final c STATUS_TEXT_FIELD_DESC = new c("statusText", (byte) 11, (short) 7);
    private static final c SUBJECT_TEXT_FIELD_DESC = new c("subjectText", (byte) 11, (short) 8);
    /**
     * These fields are public and mutable, so code outside the class may assign them directly;
     * assigning null is the same as never setting a field.
     */
    public String id;
    public String resourceId;
    public String hudText;
    public String resultText;
    public String resultImage;
    public String targetImage;
    public String statusText;
    public String subjectText;

    /**
     * Every isSet method here only tests for null, so an empty string counts as set.
     */
    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetResourceId() {
        return this.resourceId != null;
    }

    private boolean isSetHudText() {
        return this.hudText != null;
    }

    private boolean isSetResultText() {
        return this.resultText != null;
    }

    private boolean isSetResultImage() {
        return this.resultImage != null;
    }

    private boolean isSetTargetImage() {
        return this.targetImage != null;
    }

    private boolean isSetStatusText() {
        return this.statusText != null;
    }

    private boolean isSetSubjectText() {
        return this.subjectText != null;
    }

    /**
     * Walks the eight fields in declaration order and returns false at the first difference. A
     * difference is one side null while the other is not, or both set with String.equals false.
     * Two instances with all eight fields null are equal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof TriangulationActivity)) {
            return false;
        }
        TriangulationActivity p = (TriangulationActivity) that;
        if (p == null) {
            return false;
        }
        // The same three-way pattern repeats for every field below: both null passes, exactly one
        // null fails, and both set compares the values.
        boolean this_present_id = isSetId();
        boolean that_present_id = p.isSetId();
        if (this_present_id || that_present_id) {
            if (!this_present_id || !that_present_id) {
                return false;
            }
            if (!this.id.equals(p.id)) {
                return false;
            }
        }
        boolean this_present_resourceId = isSetResourceId();
        boolean that_present_resourceId = p.isSetResourceId();
        if (this_present_resourceId || that_present_resourceId) {
            if (!this_present_resourceId || !that_present_resourceId) {
                return false;
            }
            if (!this.resourceId.equals(p.resourceId)) {
                return false;
            }
        }
        boolean this_present_hudText = isSetHudText();
        boolean that_present_hudText = p.isSetHudText();
        if (this_present_hudText || that_present_hudText) {
            if (!this_present_hudText || !that_present_hudText) {
                return false;
            }
            if (!this.hudText.equals(p.hudText)) {
                return false;
            }
        }
        boolean this_present_resultText = isSetResultText();
        boolean that_present_resultText = p.isSetResultText();
        if (this_present_resultText || that_present_resultText) {
            if (!this_present_resultText || !that_present_resultText) {
                return false;
            }
            if (!this.resultText.equals(p.resultText)) {
                return false;
            }
        }
        boolean this_present_resultImage = isSetResultImage();
        boolean that_present_resultImage = p.isSetResultImage();
        if (this_present_resultImage || that_present_resultImage) {
            if (!this_present_resultImage || !that_present_resultImage) {
                return false;
            }
            if (!this.resultImage.equals(p.resultImage)) {
                return false;
            }
        }
        boolean this_present_targetImage = isSetTargetImage();
        boolean that_present_targetImage = p.isSetTargetImage();
        if (this_present_targetImage || that_present_targetImage) {
            if (!this_present_targetImage || !that_present_targetImage) {
                return false;
            }
            if (!this.targetImage.equals(p.targetImage)) {
                return false;
            }
        }
        boolean this_present_statusText = isSetStatusText();
        boolean that_present_statusText = p.isSetStatusText();
        if (this_present_statusText || that_present_statusText) {
            if (!this_present_statusText || !that_present_statusText) {
                return false;
            }
            if (!this.statusText.equals(p.statusText)) {
                return false;
            }
        }
        boolean this_present_subjectText = isSetSubjectText();
        boolean that_present_subjectText = p.isSetSubjectText();
        if (this_present_subjectText || that_present_subjectText) {
            if (!this_present_subjectText || !that_present_subjectText) {
                return false;
            }
            if (!this.subjectText.equals(p.subjectText)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Seeds the hash with a presence marker for id: 131071 + 8191 = 139262 when set, or 524287 +
     * 8191 = 532478 when null. For each later field it multiplies by 8191 and adds that field's
     * marker, then multiplies and adds the String hash when the field is set.
     */
    @Override
    public int hashCode() {
        int hashCode = (isSetId() ? 131071 : 524287) + 8191;
        if (isSetId()) {
            hashCode = hashCode * 8191 + this.id.hashCode();
        }
        // From here the products exceed int range and wrap, so the hash can be negative. A null
        // field and an empty string, whose hash is 0, still add different terms through their
        // markers.
        hashCode = hashCode * 8191 + (isSetResourceId() ? 131071 : 524287);
        if (isSetResourceId()) {
            hashCode = hashCode * 8191 + this.resourceId.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetHudText() ? 131071 : 524287);
        if (isSetHudText()) {
            hashCode = hashCode * 8191 + this.hudText.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetResultText() ? 131071 : 524287);
        if (isSetResultText()) {
            hashCode = hashCode * 8191 + this.resultText.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetResultImage() ? 131071 : 524287);
        if (isSetResultImage()) {
            hashCode = hashCode * 8191 + this.resultImage.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetTargetImage() ? 131071 : 524287);
        if (isSetTargetImage()) {
            hashCode = hashCode * 8191 + this.targetImage.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetStatusText() ? 131071 : 524287);
        if (isSetStatusText()) {
            hashCode = hashCode * 8191 + this.statusText.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetSubjectText() ? 131071 : 524287);
        if (isSetSubjectText()) {
            hashCode = hashCode * 8191 + this.subjectText.hashCode();
        }
        return hashCode;
    }

    /**
     * Field order in the stream does not matter, because each header is dispatched on its c id;
     * ids outside 1 to 8 fall to the default case.
     */
    @Override
    public final void a(g iprot) throws TException {
        iprot.e();
        while (true) {
            c field = iprot.g();
            // A header whose b is 0 is the only normal exit from the loop.
            if (field.b != (byte) 0) {
                switch (field.c) {
                    // A matching id whose b is not 11 is handed to i.a(iprot, field.b) and leaves
                    // id unchanged.
                    case (byte) 1:
                        if (field.b != (byte) 11) {
                            i.a(iprot, field.b);
                            break;
                        } else {
                            // A second header with id 1 overwrites the earlier value, so the last
                            // occurrence wins. Cases 2 to 8 follow the same rule for their fields.
                            this.id = iprot.q();
                            break;
                        }
                    case (byte) 2:
                        if (field.b != (byte) 11) {
                            i.a(iprot, field.b);
                            break;
                        } else {
                            this.resourceId = iprot.q();
                            break;
                        }
                    case (byte) 3:
                        if (field.b != (byte) 11) {
                            i.a(iprot, field.b);
                            break;
                        } else {
                            this.hudText = iprot.q();
                            break;
                        }
                    case (byte) 4:
                        if (field.b != (byte) 11) {
                            i.a(iprot, field.b);
                            break;
                        } else {
                            this.resultText = iprot.q();
                            break;
                        }
                    case (byte) 5:
                        if (field.b != (byte) 11) {
                            i.a(iprot, field.b);
                            break;
                        } else {
                            this.resultImage = iprot.q();
                            break;
                        }
                    case (byte) 6:
                        if (field.b != (byte) 11) {
                            i.a(iprot, field.b);
                            break;
                        } else {
                            this.targetImage = iprot.q();
                            break;
                        }
                    case (byte) 7:
                        if (field.b != (byte) 11) {
                            i.a(iprot, field.b);
                            break;
                        } else {
                            this.statusText = iprot.q();
                            break;
                        }
                    case (byte) 8:
                        if (field.b != (byte) 11) {
                            i.a(iprot, field.b);
                            break;
                        } else {
                            this.subjectText = iprot.q();
                            break;
                        }
                    // Unknown ids are passed to i.a(iprot, field.b) without assigning any field,
                    // and the loop then reads the next header.
                    default:
                        i.a(iprot, field.b);
                        break;
                }
            } else {
                iprot.f();
                // Validation runs once, after the whole struct has been consumed. A stream lacking
                // id or resourceId therefore throws TProtocolException with every other field
                // already assigned.
                a();
                return;
            }
        }
    }

    /**
     * Builds text starting with TTriangulationActivity(. id and resourceId are always printed, as
     * null when unset, while the six optional fields appear only when set, each preceded by a
     * comma separator.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TTriangulationActivity(");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("resourceId:");
        if (this.resourceId == null) {
            sb.append("null");
        } else {
            sb.append(this.resourceId);
        }
        // For example, with id x, resourceId y and only statusText s set, the result is
        // TTriangulationActivity(id:x, resourceId:y, statusText:s).
        if (isSetHudText()) {
            sb.append(", ");
            sb.append("hudText:");
            if (this.hudText == null) {
                sb.append("null");
            } else {
                sb.append(this.hudText);
            }
        }
        if (isSetResultText()) {
            sb.append(", ");
            sb.append("resultText:");
            if (this.resultText == null) {
                sb.append("null");
            } else {
                sb.append(this.resultText);
            }
        }
        if (isSetResultImage()) {
            sb.append(", ");
            sb.append("resultImage:");
            if (this.resultImage == null) {
                sb.append("null");
            } else {
                sb.append(this.resultImage);
            }
        }
        if (isSetTargetImage()) {
            sb.append(", ");
            sb.append("targetImage:");
            if (this.targetImage == null) {
                sb.append("null");
            } else {
                sb.append(this.targetImage);
            }
        }
        if (isSetStatusText()) {
            sb.append(", ");
            sb.append("statusText:");
            if (this.statusText == null) {
                sb.append("null");
            } else {
                sb.append(this.statusText);
            }
        }
        if (isSetSubjectText()) {
            sb.append(", ");
            sb.append("subjectText:");
            if (this.subjectText == null) {
                sb.append("null");
            } else {
                sb.append(this.subjectText);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks id before resourceId, so when both are null the exception names id, and its message
     * embeds the current toString(). Only when both are set does it pass each to the two-argument
     * a and return normally. The six optional fields are never checked.
     */
    @Override
    public final void a() throws TProtocolException {
        if (isSetId()) {
            a(this.id, "id");
            if (isSetResourceId()) {
                a(this.resourceId, "resourceId");
                return;
            }
            throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
        }
        throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }
}
