/*
 * Holds a clue-finding activity as six strings: two required identifiers, id and resourceId, and
 * four optional texts and images. It can be built empty or with the two required ids. a(iprot)
 * fills fields from a protocol reader by field numbers 1 to 6, then calls a(), which throws
 * TProtocolException when id or resourceId is still null. equals and hashCode treat null as unset
 * and walk the fields in descriptor order, not in the order the Java fields are declared.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class FindingCluesActivity extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TFindingCluesActivity");
    /**
     * Each descriptor's type byte and number are exactly what the matching switch case tests, for
     * example hudText with byte 11 and number 3.
     */
    private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.c RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.c("resourceId", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.c HUD_TEXT_FIELD_DESC = new org.apache.thrift.protocol.c("hudText", (byte) 11, (short) 3);
    private static final org.apache.thrift.protocol.c RESULT_TEXT_FIELD_DESC = new org.apache.thrift.protocol.c("resultText", (byte) 11, (short) 4);
    private static final org.apache.thrift.protocol.c RESULT_IMAGE_FIELD_DESC = new org.apache.thrift.protocol.c("resultImage", (byte) 11, (short) 5);
    private static final org.apache.thrift.protocol.c BACKGROUND_FIELD_DESC = new org.apache.thrift.protocol.c("background", (byte) 11, (short) 6);
    public String hudText;
    public String resultText;
    public String resultImage;
    /**
     * Unlike the other fields, background is private, so in this class only a(iprot) assigns it;
     * null means unset.
     */
    private String background;
    /**
     * Required fields: a() rejects the object if either is null.
     */
    public String id;
    public String resourceId;

    /**
     * Every field stays null, so a() fails until id and resourceId are assigned.
     */
    public FindingCluesActivity() {
    }

    /**
     * Sets only the two required fields. If both arguments are non-null, a() passes straight away.
     * The four optional strings stay null and therefore unset.
     */
    public FindingCluesActivity(
            String id,
            String resourceId) {
        this();
        this.id = id;

        this.resourceId = resourceId;

    }

    /**
     * Set-ness is purely a null check; equals, hashCode, toString and a() all depend on these
     * helpers.
     */
    private boolean hasId() {
        return this.id != null;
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
    public boolean equals(Object otherObject) {
        if (otherObject == null || !(otherObject instanceof FindingCluesActivity)) {
            return false;
        }
        FindingCluesActivity other = (FindingCluesActivity) otherObject;
        // Fields are compared pairwise: equal if both are null, or both non-null and equal by
        // equals. Example: same id and resourceId, but hudText "h" on one side and null on the
        // other, fails at the third term.
        return other != null && (!(hasId() || other.hasId()) || (hasId() && other.hasId() && id.equals(other.id))) && (!(hasResourceId() || other.hasResourceId()) || (hasResourceId() && other.hasResourceId() && resourceId.equals(other.resourceId))) && (!(hasHudText() || other.hasHudText()) || (hasHudText() && other.hasHudText() && hudText.equals(other.hudText))) && (!(hasResultText() || other.hasResultText()) || (hasResultText() && other.hasResultText() && resultText.equals(other.resultText))) && (!(hasResultImage() || other.hasResultImage()) || (hasResultImage() && other.hasResultImage() && resultImage.equals(other.resultImage))) && (!(hasBackground() || other.hasBackground()) || (hasBackground() && other.hasBackground() && background.equals(other.background)));
    }

    @Override
    public int hashCode() {
        // Per field, a marker is added (131071 if set, 524287 if null), then hash*8191 plus the
        // value's hashCode if set, then the total is multiplied by 8191. With id set: 131071 +
        // 8191 = 139262, and 139262*8191 = 1140695042 before id's hash is added. Later steps
        // overflow and wrap.
        int setHash = 131071;
        int hash = (hasId() ? setHash : 524287) + 8191;
        hash = (hasId() ? hash * 8191 + id.hashCode() : hash) * 8191;
        hash = (hasResourceId() ? setHash : 524287) + hash;
        hash = (hasResourceId() ? hash * 8191 + resourceId.hashCode() : hash) * 8191;
        hash = (hasHudText() ? setHash : 524287) + hash;
        hash = (hasHudText() ? hash * 8191 + hudText.hashCode() : hash) * 8191;
        hash = (hasResultText() ? setHash : 524287) + hash;
        hash = (hasResultText() ? hash * 8191 + resultText.hashCode() : hash) * 8191;
        hash = (hasResultImage() ? setHash : 524287) + hash;
        // This step also adds background's marker, leaving the final line to add only background's
        // value term.
        hash = (hasResultImage() ? hash * 8191 + resultImage.hashCode() : hash) * 8191 + (hasBackground() ? setHash : 524287);
        return hasBackground() ? hash * 8191 + background.hashCode() : hash;
    }

    /**
     * Reads this struct from the protocol and validates it.
     */
    @Override
    public final void a(org.apache.thrift.protocol.g iprot)
            throws TException {
        iprot.e();

        // Stops on a field whose type byte b is 0. Otherwise field.c selects the case by field
        // number.
        while (true) {
            org.apache.thrift.protocol.c field = iprot.g();
            if (field.b == 0) {
                break;
            }
            // When a number's type byte is not 11, or the number is outside 1 to 6, the field goes
            // to i.a with its byte and is not stored. A repeated field overwrites the earlier
            // value. Absent fields keep their prior values.
            switch (field.c) {
                case (short) 1:
                    if (field.b == 11) {
                        this.id = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case (short) 2:
                    if (field.b == 11) {
                        this.resourceId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case (short) 3:
                    if (field.b == 11) {
                        this.hudText = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case (short) 4:
                    if (field.b == 11) {
                        this.resultText = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case (short) 5:
                    if (field.b == 11) {
                        this.resultImage = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case (short) 6:
                    if (field.b == 11) {
                        this.background = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }

        iprot.f();

        // Runs after the loop and iprot.f(), so the whole struct is consumed before a missing id
        // or resourceId causes a throw.
        a();
    }

    @Override
    public String toString() {
        // id and resourceId always appear; optional strings only when non-null, e.g.
        // TFindingCluesActivity(id:c1, resourceId:null).
        StringBuffer sb = new StringBuffer("TFindingCluesActivity(");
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

    /**
     * Checks that the required fields are set.
     */
    @Override
    public final void a()
            throws TProtocolException {
        // id is checked first, so when both are missing the message names id. The message includes
        // toString() of the current state.
        if (!hasId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }

        a(this.id, "id");

        if (!hasResourceId()) {
            throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
        }

        // Only the two required fields are checked. hudText, resultText, resultImage and
        // background may all be null.
        a(this.resourceId, "resourceId");

    }

}
