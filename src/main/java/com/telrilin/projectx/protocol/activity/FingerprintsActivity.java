/*
 * Holds five string fields that a(TProtocol) fills from a Thrift protocol stream. The reader
 * matches fields by numeric id, skips anything it does not expect, and then calls a(), which
 * throws when id or resourceId is still null. equals, hashCode and toString all treat a null field
 * as absent, so presence means exactly non-null. Two instances are equal only when the same fields
 * are present and their values are equal.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class FingerprintsActivity extends i implements b {
    /**
     * Each descriptor pairs a field name with a Thrift type code and a field id. Ids 1 to 5 are
     * the case labels that a(TProtocol) switches on, and each type byte is the code of the TType
     * that the reader accepts for that id.
     */
    private static final TStruct STRUCT_DESC = new TStruct("TFingerprintsActivity");
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short)1);
    private static final TField RESOURCE_ID_FIELD_DESC = new TField("resourceId", (byte) 11, (short)2);
    private static final TField HUD_TEXT_FIELD_DESC = new TField("hudText", (byte) 11, (short)3);
    private static final TField RESULT_TEXT_FIELD_DESC = new TField("resultText", (byte) 11, (short)4);
    private static final TField RESULT_IMAGE_FIELD_DESC = new TField("resultImage", (byte) 11, (short)5);

    public String id;
    public String resourceId;
    public String hudText;
    public String resultText;
    public String resultImage;

    /**
     * Presence is a plain non-null test, so an empty string counts as set; the other isSet helpers
     * follow the same rule.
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

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof FingerprintsActivity)
            return this.equals((FingerprintsActivity)that);
        return false;
    }

    /**
     * Compares the fields in declaration order and returns at the first mismatch: both absent
     * passes, a field present on one side only fails, and both present falls through to
     * String.equals.
     */
    private boolean equals(FingerprintsActivity that) {
        if (that == null)
            return false;

        boolean this_present_id = true && this.isSetId();
        boolean that_present_id = true && that.isSetId();
        // Example: this.id null and that.id "a" is one-sided presence, so the next check returns
        // false; both null skips the block entirely.
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id))
                return false;
            if (!this.id.equals(that.id))
                return false;
        }

        boolean this_present_resourceId = true && this.isSetResourceId();
        boolean that_present_resourceId = true && that.isSetResourceId();
        if (this_present_resourceId || that_present_resourceId) {
            if (!(this_present_resourceId && that_present_resourceId))
                return false;
            if (!this.resourceId.equals(that.resourceId))
                return false;
        }

        boolean this_present_hudText = true && this.isSetHudText();
        boolean that_present_hudText = true && that.isSetHudText();
        if (this_present_hudText || that_present_hudText) {
            if (!(this_present_hudText && that_present_hudText))
                return false;
            if (!this.hudText.equals(that.hudText))
                return false;
        }

        boolean this_present_resultText = true && this.isSetResultText();
        boolean that_present_resultText = true && that.isSetResultText();
        if (this_present_resultText || that_present_resultText) {
            if (!(this_present_resultText && that_present_resultText))
                return false;
            if (!this.resultText.equals(that.resultText))
                return false;
        }

        boolean this_present_resultImage = true && this.isSetResultImage();
        boolean that_present_resultImage = true && that.isSetResultImage();
        if (this_present_resultImage || that_present_resultImage) {
            if (!(this_present_resultImage && that_present_resultImage))
                return false;
            if (!this.resultImage.equals(that.resultImage))
                return false;
        }

        return true;
    }

    /**
     * Mixes a presence marker in before each value, so an absent field and a present one hash
     * differently. Starting from 1, an absent id gives 1*8191+524287 = 532478, while a present id
     * gives 1*8191+131071 = 139262 and then 139262*8191 plus id.hashCode(). int arithmetic wraps
     * silently on overflow. The result agrees with equals because both treat null as absent.
     */
    @Override public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
        if (isSetId())
            hashCode = hashCode * 8191 + id.hashCode();
        hashCode = hashCode * 8191 + ((isSetResourceId()) ? 131071 : 524287);
        if (isSetResourceId())
            hashCode = hashCode * 8191 + resourceId.hashCode();
        hashCode = hashCode * 8191 + ((isSetHudText()) ? 131071 : 524287);
        if (isSetHudText())
            hashCode = hashCode * 8191 + hudText.hashCode();
        hashCode = hashCode * 8191 + ((isSetResultText()) ? 131071 : 524287);
        if (isSetResultText())
            hashCode = hashCode * 8191 + resultText.hashCode();
        hashCode = hashCode * 8191 + ((isSetResultImage()) ? 131071 : 524287);
        if (isSetResultImage())
            hashCode = hashCode * 8191 + resultImage.hashCode();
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
                case 1: // id
                    if (field.b == TType.STRING) {
                        this.id = iprot.q();
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 2: // resourceId
                    if (field.b == TType.STRING) {
                        this.resourceId = iprot.q();
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 3: // hudText
                    if (field.b == TType.STRING) {
                        this.hudText = iprot.q();
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 4: // resultText
                    if (field.b == TType.STRING) {
                        this.resultText = iprot.q();
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 5: // resultImage
                    if (field.b == TType.STRING) {
                        this.resultImage = iprot.q();
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                // Unknown ids are skipped rather than rejected, so extra fields in the input are
                // tolerated.
                default:
                    TProtocolUtil.skip(iprot, field.b);
                    break;
            }
        }
        iprot.f();
        // Validation runs after the loop and iprot.f(), on the fully populated object, so a stream
        // lacking id or resourceId throws only once every field has been consumed.
        a();
    }

    /**
     * id and resourceId are always written, showing "null" when absent, while the last three
     * appear only when non-null. Example: id "x" with everything else null yields
     * TFingerprintsActivity(id:x, resourceId:null).
     */
    @Override public String toString() {
        StringBuffer sb = new StringBuffer("TFingerprintsActivity(");
        boolean first = true;

        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("resourceId:");
        if (this.resourceId == null) {
            sb.append("null");
        } else {
            sb.append(this.resourceId);
        }
        first = false;
        if (isSetHudText()) {
            if (!first) sb.append(", ");
            sb.append("hudText:");
            if (this.hudText == null) {
                sb.append("null");
            } else {
                sb.append(this.hudText);
            }
            first = false;
        }
        if (isSetResultText()) {
            if (!first) sb.append(", ");
            sb.append("resultText:");
            if (this.resultText == null) {
                sb.append("null");
            } else {
                sb.append(this.resultText);
            }
            first = false;
        }
        if (isSetResultImage()) {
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

    @Override
    public final void a() throws TProtocolException {
        if (!isSetId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(id, "id");
        if (!isSetResourceId()) {
            throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(resourceId, "resourceId");
    }

}
