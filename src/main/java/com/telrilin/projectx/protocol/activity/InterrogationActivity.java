/*
 * Holds a TInterrogationActivity Thrift struct: required id, resourceId and nodes; optional
 * hudText, resultText, resultImage and goal strings; and an optional list of InterrogationStage
 * records. Presence means non-null, and equals, hashCode and toString all follow that rule.
 * a(TProtocol) reads fields by id until the stop field, building each DialogNode and
 * InterrogationStage by passing the same protocol to its a method. It then calls a(), which throws
 * TProtocolException if any of the three required fields is still null. a() is public, so code
 * that builds an instance by hand can apply the same check.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class InterrogationActivity extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TInterrogationActivity");
    /**
     * Codes 11 and 15 are the Thrift string and list types; ids 1 through 8 match the cases in the
     * read loop.
     */
    private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.TField RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("resourceId", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.TField NODES_FIELD_DESC = new org.apache.thrift.protocol.TField("nodes", (byte) 15, (short) 3);
    private static final org.apache.thrift.protocol.TField HUD_TEXT_FIELD_DESC = new org.apache.thrift.protocol.TField("hudText", (byte) 11, (short) 4);
    private static final org.apache.thrift.protocol.TField RESULT_TEXT_FIELD_DESC = new org.apache.thrift.protocol.TField("resultText", (byte) 11, (short) 5);
    private static final org.apache.thrift.protocol.TField RESULT_IMAGE_FIELD_DESC = new org.apache.thrift.protocol.TField("resultImage", (byte) 11, (short) 6);
    private static final org.apache.thrift.protocol.TField STAGES_FIELD_DESC = new org.apache.thrift.protocol.TField("stages", (byte) 15, (short) 7);
    private static final org.apache.thrift.protocol.TField GOAL_FIELD_DESC = new org.apache.thrift.protocol.TField("goal", (byte) 11, (short) 8);

    public InterrogationActivity() {
    }

    /**
     * Required, along with resourceId; both must be non-null for a() to pass.
     */
    public String id;
    public String resourceId;
    /**
     * Required: a decode that finishes normally leaves this list non-null, though it may hold zero
     * nodes.
     */
    public ArrayList<DialogNode> nodes;
    /**
     * hudText, resultText, resultImage and goal are optional strings that a() does not check.
     */
    public String hudText;
    public String resultText;
    public String resultImage;
    /**
     * Optional; kept in wire order, and null when the stream carries no usable field 7.
     */
    public ArrayList<InterrogationStage> stages;
    public String goal;

    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetResourceId() {
        return this.resourceId != null;
    }

    private boolean isSetNodes() {
        return this.nodes != null;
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

    private boolean isSetStages() {
        return this.stages != null;
    }

    private boolean isSetGoal() {
        return this.goal != null;
    }

    /**
     * Compares all eight fields under one rule: null on both sides matches, null on one side
     * fails, and otherwise the values must be equal. Two activities that differ only in goal, with
     * one null and one set, are unequal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof InterrogationActivity)) {
            return false;
        }
        InterrogationActivity thatTInterrogationActivity = (InterrogationActivity) that;
        if (thatTInterrogationActivity == null) {
            return false;
        }
        boolean this_present_id = isSetId();
        boolean that_present_id = thatTInterrogationActivity.isSetId();
        if ((this_present_id || that_present_id) && !(this_present_id && that_present_id && this.id.equals(thatTInterrogationActivity.id))) {
            return false;
        }
        boolean this_present_resourceId = isSetResourceId();
        boolean that_present_resourceId = thatTInterrogationActivity.isSetResourceId();
        if ((this_present_resourceId || that_present_resourceId) && !(this_present_resourceId && that_present_resourceId && this.resourceId.equals(thatTInterrogationActivity.resourceId))) {
            return false;
        }
        boolean this_present_nodes = isSetNodes();
        boolean that_present_nodes = thatTInterrogationActivity.isSetNodes();
        // List equality checks the size and then each element in order, so the same nodes in a
        // different order make the activities unequal; the element comparison uses DialogNode's
        // own equals.
        if ((this_present_nodes || that_present_nodes) && !(this_present_nodes && that_present_nodes && this.nodes.equals(thatTInterrogationActivity.nodes))) {
            return false;
        }
        boolean this_present_hudText = isSetHudText();
        boolean that_present_hudText = thatTInterrogationActivity.isSetHudText();
        if ((this_present_hudText || that_present_hudText) && !(this_present_hudText && that_present_hudText && this.hudText.equals(thatTInterrogationActivity.hudText))) {
            return false;
        }
        boolean this_present_resultText = isSetResultText();
        boolean that_present_resultText = thatTInterrogationActivity.isSetResultText();
        if ((this_present_resultText || that_present_resultText) && !(this_present_resultText && that_present_resultText && this.resultText.equals(thatTInterrogationActivity.resultText))) {
            return false;
        }
        boolean this_present_resultImage = isSetResultImage();
        boolean that_present_resultImage = thatTInterrogationActivity.isSetResultImage();
        if ((this_present_resultImage || that_present_resultImage) && !(this_present_resultImage && that_present_resultImage && this.resultImage.equals(thatTInterrogationActivity.resultImage))) {
            return false;
        }
        boolean this_present_stages = isSetStages();
        boolean that_present_stages = thatTInterrogationActivity.isSetStages();
        // Stages are compared the same way, element by element through InterrogationStage's
        // equals.
        if ((this_present_stages || that_present_stages) && !(this_present_stages && that_present_stages && this.stages.equals(thatTInterrogationActivity.stages))) {
            return false;
        }
        boolean this_present_goal = isSetGoal();
        boolean that_present_goal = thatTInterrogationActivity.isSetGoal();
        if ((this_present_goal || that_present_goal) && !(this_present_goal && that_present_goal && this.goal.equals(thatTInterrogationActivity.goal))) {
            return false;
        }
        return true;
    }

    /**
     * Follows equals field by field, so objects that equals accepts hash the same. Each field adds
     * 131071 and then its value's hash when set, or 524287 when null. For example, with id null
     * and resourceId set, the running value after two markers is (1*8191 + 524287)*8191 + 131071,
     * before resourceId.hashCode() is added, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        // Each field contributes a presence marker, then its value when set
        int hashCode = 1;
        // Starting from 1, each field multiplies by 8191 twice when set and once when null, so
        // where a field sits in the sequence affects the result.
        hashCode = hashCode * 8191 + (isSetId() ? 131071 : 524287);
        if (isSetId())
            hashCode = hashCode * 8191 + id.hashCode();
        hashCode = hashCode * 8191 + (isSetResourceId() ? 131071 : 524287);
        if (isSetResourceId())
            hashCode = hashCode * 8191 + resourceId.hashCode();
        hashCode = hashCode * 8191 + (isSetNodes() ? 131071 : 524287);
        if (isSetNodes())
            hashCode = hashCode * 8191 + nodes.hashCode();
        hashCode = hashCode * 8191 + (isSetHudText() ? 131071 : 524287);
        if (isSetHudText())
            hashCode = hashCode * 8191 + hudText.hashCode();
        hashCode = hashCode * 8191 + (isSetResultText() ? 131071 : 524287);
        if (isSetResultText())
            hashCode = hashCode * 8191 + resultText.hashCode();
        hashCode = hashCode * 8191 + (isSetResultImage() ? 131071 : 524287);
        if (isSetResultImage())
            hashCode = hashCode * 8191 + resultImage.hashCode();
        hashCode = hashCode * 8191 + (isSetStages() ? 131071 : 524287);
        if (isSetStages())
            hashCode = hashCode * 8191 + stages.hashCode();
        hashCode = hashCode * 8191 + (isSetGoal() ? 131071 : 524287);
        if (isSetGoal())
            hashCode = hashCode * 8191 + goal.hashCode();
        return hashCode;
    }

    // Reads the struct from the protocol, then checks the required fields
    @Override
    public final void a(org.apache.thrift.protocol.TProtocol iprot) throws TException {
        // Reads field headers until the stop field with type code 0. Ids may come in any order,
        // and a repeated id replaces the earlier value or list.
        iprot.readStructBegin();
        while (true) {
            org.apache.thrift.protocol.TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A string id sent with any other type code is skipped, so id stays null and
                    // the final a() call throws.
                    if (field.type == 11) {
                        this.id = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        this.resourceId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    // For each declared element a new DialogNode is created and handed the
                    // protocol through its a method, so the list ends with list.size entries in
                    // wire order. A negative size throws from the ArrayList constructor.
                    if (field.type == 15) {
                        org.apache.thrift.protocol.TList list = iprot.readListBegin();
                        this.nodes = new java.util.ArrayList<DialogNode>(list.size);
                        for (int _i = 0; _i < list.size; ++_i) {
                            DialogNode _val = new DialogNode();
                            _val.a(iprot);
                            this.nodes.add(_val);
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 11) {
                        this.hudText = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == 11) {
                        this.resultText = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 6:
                    if (field.type == 11) {
                        this.resultImage = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 7:
                    // Same pattern as nodes, but with InterrogationStage elements; a wrong type
                    // code skips the field and leaves stages null.
                    if (field.type == 15) {
                        org.apache.thrift.protocol.TList list2 = iprot.readListBegin();
                        this.stages = new java.util.ArrayList<InterrogationStage>(list2.size);
                        for (int _i2 = 0; _i2 < list2.size; ++_i2) {
                            InterrogationStage _val2 = new InterrogationStage();
                            _val2.a(iprot);
                            this.stages.add(_val2);
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 8:
                    if (field.type == 11) {
                        this.goal = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped according to their type, so extra fields in the
                    // stream do not break decoding.
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    break;
            }
        }
        iprot.readStructEnd();
        // Runs after readStructEnd, so the whole struct is consumed before a missing id,
        // resourceId or nodes raises TProtocolException.
        a();
    }

    @Override
    public String toString() {
        // The three required fields are always printed, null or not; the five optional ones are
        // printed only when set, in field-id order.
        StringBuffer builder = new StringBuffer("TInterrogationActivity(");
        builder.append("id:");
        if (this.id == null) {
            builder.append("null");
        } else {
            builder.append(this.id);
        }
        builder.append(", ");
        builder.append("resourceId:");
        if (this.resourceId == null) {
            builder.append("null");
        } else {
            builder.append(this.resourceId);
        }
        builder.append(", ");
        builder.append("nodes:");
        if (this.nodes == null) {
            builder.append("null");
        } else {
            builder.append(this.nodes);
        }
        if (isSetHudText()) {
            builder.append(", ");
            builder.append("hudText:");
            if (this.hudText == null) {
                builder.append("null");
            } else {
                builder.append(this.hudText);
            }
        }
        if (isSetResultText()) {
            builder.append(", ");
            builder.append("resultText:");
            if (this.resultText == null) {
                builder.append("null");
            } else {
                builder.append(this.resultText);
            }
        }
        if (isSetResultImage()) {
            builder.append(", ");
            builder.append("resultImage:");
            if (this.resultImage == null) {
                builder.append("null");
            } else {
                builder.append(this.resultImage);
            }
        }
        if (isSetStages()) {
            builder.append(", ");
            builder.append("stages:");
            if (this.stages == null) {
                builder.append("null");
            } else {
                builder.append(this.stages);
            }
        }
        if (isSetGoal()) {
            builder.append(", ");
            builder.append("goal:");
            if (this.goal == null) {
                builder.append("null");
            } else {
                builder.append(this.goal);
            }
        }
        builder.append(")");
        return builder.toString();
    }

    // Checks that the required fields are set
    @Override
    public final void a() throws TProtocolException {
        // Checks id, then resourceId, then nodes, stopping at the first that is null. For example,
        // a struct with only nodes missing reports 'nodes' and shows the other fields through
        // toString().
        if (!isSetId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!isSetResourceId()) {
            throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.resourceId, "resourceId");
        if (!isSetNodes()) {
            throw new TProtocolException("Required field 'nodes' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.nodes, "nodes");
        if (this.nodes != null) {
            a(this.nodes, "nodes");
        }
        // The optional stages list is passed to the inherited a only when non-null; the four
        // optional strings are not passed to it.
        if (this.stages != null) {
            a(this.stages, "stages");
        }
    }
}
