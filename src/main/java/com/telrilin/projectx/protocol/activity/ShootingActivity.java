/*
 * Models a Thrift struct of six strings, three required (id, resourceId, binaryConfigId) and three
 * optional (hudText, resultText, resultImage), and decodes it from a TProtocol. a(TProtocol) reads
 * field headers until the STOP marker, storing each string under its field id, then calls a(),
 * which throws TProtocolException for the first required field still null. Each field counts as
 * set exactly when it is non-null, and equals, hashCode and toString all follow that rule.
 * binaryConfigId is private and is assigned here by the reader, while the other fields may also be
 * assigned directly.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ShootingActivity extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final TStruct STRUCT_DESC = new TStruct("TShootingActivity");
    /**
     * All six descriptors use type code 11, Thrift's string type, with ids 1 to 6 matching the
     * cases of the read switch.
     */
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 1);
    private static final TField RESOURCE_ID_FIELD_DESC = new TField("resourceId", (byte) 11, (short) 2);
    private static final TField BINARY_CONFIG_ID_FIELD_DESC = new TField("binaryConfigId", (byte) 11, (short) 3);
    private static final TField HUD_TEXT_FIELD_DESC = new TField("hudText", (byte) 11, (short) 4);
    private static final TField RESULT_TEXT_FIELD_DESC = new TField("resultText", (byte) 11, (short) 5);
    private static final TField RESULT_IMAGE_FIELD_DESC = new TField("resultImage", (byte) 11, (short) 6);
    public String id;
    /**
     * Unlike the other fields this one is private, so outside code cannot assign it directly.
     */
    private String binaryConfigId;
    public String hudText;
    public String resourceId;
    public String resultImage;
    public String resultText;

    public ShootingActivity() {
    }

    /**
     * Being set means being non-null; no separate flags exist, so assigning null unsets a field.
     */
    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetResourceId() {
        return this.resourceId != null;
    }

    private boolean isSetBinaryConfigId() {
        return this.binaryConfigId != null;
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
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ShootingActivity)) {
            return false;
        }
        ShootingActivity shootingActivity = (ShootingActivity) obj;
        if (shootingActivity == null) {
            return false;
        }
        // Each of the six fields must be null on both sides, or non-null on both sides and equal;
        // the first mismatch returns false without checking later fields.
        boolean thisIdSet = isSetId();
        boolean thatIdSet = shootingActivity.isSetId();
        if ((thisIdSet || thatIdSet) && !(thisIdSet && thatIdSet && this.id.equals(shootingActivity.id))) {
            return false;
        }
        boolean thisResourceIdSet = isSetResourceId();
        boolean thatResourceIdSet = shootingActivity.isSetResourceId();
        if ((thisResourceIdSet || thatResourceIdSet) && !(thisResourceIdSet && thatResourceIdSet && this.resourceId.equals(shootingActivity.resourceId))) {
            return false;
        }
        boolean thisBinaryConfigIdSet = isSetBinaryConfigId();
        boolean thatBinaryConfigIdSet = shootingActivity.isSetBinaryConfigId();
        if ((thisBinaryConfigIdSet || thatBinaryConfigIdSet) && !(thisBinaryConfigIdSet && thatBinaryConfigIdSet && this.binaryConfigId.equals(shootingActivity.binaryConfigId))) {
            return false;
        }
        boolean thisHudTextSet = isSetHudText();
        boolean thatHudTextSet = shootingActivity.isSetHudText();
        if ((thisHudTextSet || thatHudTextSet) && !(thisHudTextSet && thatHudTextSet && this.hudText.equals(shootingActivity.hudText))) {
            return false;
        }
        boolean thisResultTextSet = isSetResultText();
        boolean thatResultTextSet = shootingActivity.isSetResultText();
        if ((thisResultTextSet || thatResultTextSet) && !(thisResultTextSet && thatResultTextSet && this.resultText.equals(shootingActivity.resultText))) {
            return false;
        }
        boolean thisResultImageSet = isSetResultImage();
        boolean thatResultImageSet = shootingActivity.isSetResultImage();
        return (!thisResultImageSet && !thatResultImageSet) || (thisResultImageSet && thatResultImageSet && this.resultImage.equals(shootingActivity.resultImage));
    }

    @Override
    public int hashCode() {
        // each field adds a set/unset marker, followed by its own hash when set
        int hash = (isSetId() ? 131071 : 524287) + 8191;
        // Set fields add 131071 plus their string hash, unset ones 524287 alone. With everything
        // unset the start is 524287 + 8191 = 532478, this step wraps 532478 * 8191 to 66560002 in
        // int arithmetic, and adding the resourceId marker gives 67084289 before the next
        // multiply.
        hash = (isSetId() ? (hash * 8191) + this.id.hashCode() : hash) * 8191;
        hash += isSetResourceId() ? 131071 : 524287;
        hash = (isSetResourceId() ? (hash * 8191) + this.resourceId.hashCode() : hash) * 8191;
        hash += isSetBinaryConfigId() ? 131071 : 524287;
        hash = (isSetBinaryConfigId() ? (hash * 8191) + this.binaryConfigId.hashCode() : hash) * 8191;
        hash += isSetHudText() ? 131071 : 524287;
        hash = (isSetHudText() ? (hash * 8191) + this.hudText.hashCode() : hash) * 8191;
        hash += isSetResultText() ? 131071 : 524287;
        hash = (isSetResultText() ? (hash * 8191) + this.resultText.hashCode() : hash) * 8191;
        hash += isSetResultImage() ? 131071 : 524287;
        return isSetResultImage() ? (hash * 8191) + this.resultImage.hashCode() : hash;
    }

    @Override
    public final void a(TProtocol protocol) throws TException {
        // The loop runs until a type 0 header; field order in the stream is free and a repeated id
        // keeps the last value read.
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            // Here the non-STOP branch comes first, and a type 0 header falls through to the else
            // branch that ends and validates the struct.
            if (field.type != 0) {
                // unknown field ids and unexpected field types are skipped
                switch (field.id) {
                    case 1:
                        // Every case expects type 11; any other type is skipped and the field
                        // keeps its previous value, which can later trip the required-field check.
                        if (field.type != 11) {
                            TProtocolUtil.skip(protocol, field.type);
                            break;
                        } else {
                            this.id = protocol.readString();
                            break;
                        }
                    case 2:
                        if (field.type != 11) {
                            TProtocolUtil.skip(protocol, field.type);
                            break;
                        } else {
                            this.resourceId = protocol.readString();
                            break;
                        }
                    case 3:
                        if (field.type != 11) {
                            TProtocolUtil.skip(protocol, field.type);
                            break;
                        } else {
                            this.binaryConfigId = protocol.readString();
                            break;
                        }
                    case 4:
                        if (field.type != 11) {
                            TProtocolUtil.skip(protocol, field.type);
                            break;
                        } else {
                            this.hudText = protocol.readString();
                            break;
                        }
                    case 5:
                        if (field.type != 11) {
                            TProtocolUtil.skip(protocol, field.type);
                            break;
                        } else {
                            this.resultText = protocol.readString();
                            break;
                        }
                    case 6:
                        if (field.type != 11) {
                            TProtocolUtil.skip(protocol, field.type);
                            break;
                        } else {
                            this.resultImage = protocol.readString();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                }
            } else {
                // The struct end is read before validation, so a missing required field throws
                // with the whole struct already consumed.
                protocol.readStructEnd();
                a();
                return;
            }
        }
    }

    @Override
    public String toString() {
        // The three required fields always appear, null when missing; the optional texts appear
        // only when set, so an empty object prints TShootingActivity(id:null, resourceId:null,
        // binaryConfigId:null).
        StringBuffer stringBuffer = new StringBuffer("TShootingActivity(");
        stringBuffer.append("id:");
        if (this.id == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.id);
        }
        stringBuffer.append(", ");
        stringBuffer.append("resourceId:");
        if (this.resourceId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.resourceId);
        }
        stringBuffer.append(", ");
        stringBuffer.append("binaryConfigId:");
        if (this.binaryConfigId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.binaryConfigId);
        }
        if (isSetHudText()) {
            stringBuffer.append(", ");
            stringBuffer.append("hudText:");
            if (this.hudText == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.hudText);
            }
        }
        if (isSetResultText()) {
            stringBuffer.append(", ");
            stringBuffer.append("resultText:");
            if (this.resultText == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.resultText);
            }
        }
        if (isSetResultImage()) {
            stringBuffer.append(", ");
            stringBuffer.append("resultImage:");
            if (this.resultImage == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.resultImage);
            }
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Checks run in declaration order and throw at the first missing field, so if id and
        // binaryConfigId are both null only id is reported; hudText, resultText and resultImage
        // are never checked.
        if (!isSetId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!isSetResourceId()) {
            throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.resourceId, "resourceId");
        if (!isSetBinaryConfigId()) {
            throw new TProtocolException("Required field 'binaryConfigId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.binaryConfigId, "binaryConfigId");
    }
}
