/*
 * Holds a chemical analysis activity filled from a Thrift TProtocol as six strings, of which only
 * the first two are required. a(TProtocol) takes TField headers until one whose b value is 0,
 * stores a string under cases 1 to 6 when field.b is 11 and skips anything else, then calls a() so
 * that a missing recordId or resourceId raises TProtocolException. equals, hashCode and toString
 * treat null as absent for every field. background, unlike the others, is private, so only reading
 * can fill it.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ChemicalAnalysisActivity extends org.apache.thrift.i implements org.apache.thrift.b {

    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
            "TChemicalAnalysisActivity");

    /**
     * Number 1 carries the name "id", and toString and the a() error message use that label for
     * recordId.
     */
    private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id",
            (byte) 11, (short) 1);

    private static final org.apache.thrift.protocol.TField RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "resourceId", (byte) 11, (short) 2);

    /**
     * Fields 3 to 6 are optional; every descriptor here uses code 11, the only field.b value each
     * case in a(TProtocol) accepts.
     */
    private static final org.apache.thrift.protocol.TField HUD_TEXT_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "hudText", (byte) 11, (short) 3);

    private static final org.apache.thrift.protocol.TField RESULT_TEXT_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "resultText", (byte) 11, (short) 4);

    private static final org.apache.thrift.protocol.TField RESULT_IMAGE_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "resultImage", (byte) 11, (short) 5);

    private static final org.apache.thrift.protocol.TField BACKGROUND_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "background", (byte) 11, (short) 6);

    /**
     * Required: a() throws when this is still null after reading.
     */
    public String recordId;

    public String resourceId;

    public String hudText;

    public String resultText;

    public String resultImage;

    /**
     * Private, with no setter in this class, so field 6 in a(TProtocol) is the only way to fill
     * it; it still takes part in equals, hashCode and toString.
     */
    private String background;

    /**
     * Presence depends only on null, so an empty string read from the stream counts as set and
     * passes a().
     */
    private boolean hasRecordId() {
        return this.recordId != null;
    }

    private boolean hasResourceId() {
        return this.resourceId != null;
    }

    private boolean hasHudText() {
        return this.hudText != null;
    }

    private boolean hasResultText() {
        return this.resultText != null;
    }

    private boolean hasResultImage() {
        return this.resultImage != null;
    }

    private boolean hasBackground() {
        return this.background != null;
    }

    @Override
    public boolean equals(Object that) {
        // Every field must match by the same rule, both null or both set and equal by
        // String.equals; two objects with the same ids where only one has hudText are unequal.
        if ((that != null) && (that instanceof ChemicalAnalysisActivity)) {
            ChemicalAnalysisActivity typedThat = (ChemicalAnalysisActivity) that;
            if (typedThat != null) {
                boolean this_present_recordId = hasRecordId();
                boolean that_present_recordId = typedThat.hasRecordId();
                if ((this_present_recordId) || (that_present_recordId)) {
                    if ((!this_present_recordId) || (!that_present_recordId)
                            || (!this.recordId.equals(typedThat.recordId))) {
                        return false;
                    }

                }

                boolean this_present_resourceId = hasResourceId();
                boolean that_present_resourceId = typedThat.hasResourceId();
                if ((this_present_resourceId) || (that_present_resourceId)) {
                    if ((!this_present_resourceId) || (!that_present_resourceId)
                            || (!this.resourceId.equals(typedThat.resourceId))) {
                        return false;
                    }

                }

                boolean this_present_hudText = hasHudText();
                boolean that_present_hudText = typedThat.hasHudText();
                if ((this_present_hudText) || (that_present_hudText)) {
                    if ((!this_present_hudText) || (!that_present_hudText)
                            || (!this.hudText.equals(typedThat.hudText))) {
                        return false;
                    }

                }

                boolean this_present_resultText = hasResultText();
                boolean that_present_resultText = typedThat.hasResultText();
                if ((this_present_resultText) || (that_present_resultText)) {
                    if ((!this_present_resultText) || (!that_present_resultText)
                            || (!this.resultText.equals(typedThat.resultText))) {
                        return false;
                    }

                }

                boolean this_present_resultImage = hasResultImage();
                boolean that_present_resultImage = typedThat.hasResultImage();
                if ((this_present_resultImage) || (that_present_resultImage)) {
                    if ((!this_present_resultImage) || (!that_present_resultImage)
                            || (!this.resultImage.equals(typedThat.resultImage))) {
                        return false;
                    }

                }

                // background is compared like the public fields, so two objects that differ only
                // in it are unequal even though code outside the class cannot read it directly.
                boolean this_present_background = hasBackground();
                boolean that_present_background = typedThat.hasBackground();
                if ((this_present_background) || (that_present_background)) {
                    if ((!this_present_background) || (!that_present_background)
                            || (!this.background.equals(typedThat.background))) {
                        return false;
                    }

                }

                return true;
            }

        }

        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        boolean present_recordId = hasRecordId();
        // The six fields are mixed in declaration order, each adding 131071 or 524287 for presence
        // and then its string hash if set; with every field null the first step gives 1 * 8191 +
        // 524287 = 532478, and later steps wrap around int range.
        hashCode = hashCode * 8191 + (present_recordId ? 131071 : 524287);

        if (present_recordId) {
            hashCode = hashCode * 8191 + this.recordId.hashCode();
        }

        boolean present_resourceId = hasResourceId();
        hashCode = hashCode * 8191 + (present_resourceId ? 131071 : 524287);

        if (present_resourceId) {
            hashCode = hashCode * 8191 + this.resourceId.hashCode();
        }

        boolean present_hudText = hasHudText();
        hashCode = hashCode * 8191 + (present_hudText ? 131071 : 524287);

        if (present_hudText) {
            hashCode = hashCode * 8191 + this.hudText.hashCode();
        }

        boolean present_resultText = hasResultText();
        hashCode = hashCode * 8191 + (present_resultText ? 131071 : 524287);

        if (present_resultText) {
            hashCode = hashCode * 8191 + this.resultText.hashCode();
        }

        boolean present_resultImage = hasResultImage();
        hashCode = hashCode * 8191 + (present_resultImage ? 131071 : 524287);

        if (present_resultImage) {
            hashCode = hashCode * 8191 + this.resultImage.hashCode();
        }

        boolean present_background = hasBackground();
        hashCode = hashCode * 8191 + (present_background ? 131071 : 524287);

        if (present_background) {
            hashCode = hashCode * 8191 + this.background.hashCode();
        }

        return hashCode;
    }

    @Override
    public final void a(org.apache.thrift.protocol.TProtocol iprot) throws TException {
        org.apache.thrift.protocol.TField field;
        iprot.e();
        // Fields may arrive in any order, and a repeated number overwrites the earlier value
        // because each case simply assigns; the loop stops only on a header whose b value is 0.
        while (true) {
            field = iprot.g();
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1:
                    // A field 1 whose b is not 11 is skipped and leaves recordId null, so a()
                    // later rejects the struct.
                    if (field.b == 11) {
                        this.recordId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 11) {
                        this.resourceId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 11) {
                        this.hudText = iprot.q();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 11) {
                        this.resultText = iprot.q();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 5:
                    if (field.b == 11) {
                        this.resultImage = iprot.q();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 6:
                    if (field.b == 11) {
                        this.background = iprot.q();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                // Unknown numbers go to TProtocolUtil.skip, so the read continues past fields this
                // class does not define.
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
            }
        }

        iprot.f();

        // Validation comes last, after iprot.f(); if it throws, the fields already read stay
        // assigned on this object.
        a();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TChemicalAnalysisActivity(");

        // The required pair always prints, as "null" when unset, because a() builds its error
        // message from this text.
        sb.append("id:");
        if (this.recordId == null) {
            sb.append("null");
        } else {
            sb.append(this.recordId);
        }

        sb.append(", ");
        sb.append("resourceId:");
        if (this.resourceId == null) {
            sb.append("null");
        } else {
            sb.append(this.resourceId);
        }

        // optional fields are only printed when set
        if (hasHudText()) {
            sb.append(", ");
            sb.append("hudText:");
            if (this.hudText == null) {
                sb.append("null");
            } else {
                sb.append(this.hudText);
            }
        }

        if (hasResultText()) {
            sb.append(", ");
            sb.append("resultText:");
            if (this.resultText == null) {
                sb.append("null");
            } else {
                sb.append(this.resultText);
            }
        }

        if (hasResultImage()) {
            sb.append(", ");
            sb.append("resultImage:");
            if (this.resultImage == null) {
                sb.append("null");
            } else {
                sb.append(this.resultImage);
            }
        }

        // background appears here only when set, which makes toString the only place this class
        // shows its value.
        if (hasBackground()) {
            sb.append(", ");
            sb.append("background:");
            if (this.background == null) {
                sb.append("null");
            } else {
                sb.append(this.background);
            }
        }

        sb.append(")");

        return sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // recordId is checked before resourceId, so when both are missing the message names only
        // "id"; the four optional strings are never checked.
        if (!hasRecordId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }

        a(this.recordId, "id");

        if (!hasResourceId()) {
            throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
        }

        a(this.resourceId, "resourceId");
    }
}
