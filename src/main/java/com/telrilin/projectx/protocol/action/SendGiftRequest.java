/*
 * Carries a gift request with a required ItemKind giftType, a required ResultCode
 * recipientAuthType, a required recipientSocialId string and an optional giftSubId. Each field
 * counts as present exactly when it is non-null. The three-argument constructor fills the required
 * fields, and a(g) fills any field found in a Thrift stream before calling the validator a(). That
 * validator throws TProtocolException for the first required field still null, checked in the
 * order giftType, recipientAuthType, recipientSocialId. write calls the same validator before
 * emitting fields in id order 1 to 4, and equals and hashCode walk the fields in that same order.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

import com.telrilin.projectx.protocol.rpc.ItemKind;
import com.telrilin.projectx.protocol.rpc.ResultCode;

public class SendGiftRequest extends i implements b {
    private static final k structDesc;
    /**
     * Each descriptor pairs a field name with its wire type code and id; the read switch and write
     * use the same ids, so changing one side alone breaks round trips.
     */
    public static final c giftTypeField;
    public static final c giftSubIdField;
    public static final c recipientAuthTypeField;
    public static final c recipientSocialIdField;
    public ItemKind giftType;
    public ResultCode recipientAuthType;
    public String recipientSocialId;
    public String giftSubId;

    static {
        structDesc = new k("TSendGiftRequest");
        giftTypeField = new c("giftType", (byte)8, (short)1);
        giftSubIdField = new c("giftSubId", (byte)11, (short)2);
        recipientAuthTypeField = new c("recipientAuthType", (byte)8, (short)3);
        recipientSocialIdField = new c("recipientSocialId", (byte)11, (short)4);
    }

    public SendGiftRequest() {
    }

    /**
     * giftSubId stays null here, and write leaves it out until a caller assigns the public field
     * directly.
     */
    public SendGiftRequest(ItemKind itemKind, ResultCode resultCode, String string) {
        this();
        this.giftType = itemKind;
        this.recipientAuthType = resultCode;
        this.recipientSocialId = string;
    }

    /**
     * The presence helpers all test for non-null; there are no isSet flags because every field is
     * an object reference.
     */
    private boolean hasGiftType() {
        return this.giftType != null;
    }

    public final boolean hasGiftSubId() {
        return this.giftSubId != null;
    }

    private boolean hasRecipientAuthType() {
        return this.recipientAuthType != null;
    }

    private boolean hasRecipientSocialId() {
        return this.recipientSocialId != null;
    }

    @Override
    public boolean equals(Object object) {
        // Fields are compared in id order, and the nested checks stop at the first mismatch. The
        // same field null on both sides counts as equal for that field, while null against a value
        // does not.
        boolean equal = false;
        if (object != null && object instanceof SendGiftRequest) {
            SendGiftRequest sendGiftRequest = (SendGiftRequest)object;
            if (sendGiftRequest != null) {
                boolean thisHasGiftType = this.hasGiftType();
                boolean otherHasGiftType = sendGiftRequest.hasGiftType();
                if (!thisHasGiftType && !otherHasGiftType
                        || thisHasGiftType && otherHasGiftType && this.giftType.equals(sendGiftRequest.giftType)) {
                    boolean thisHasGiftSubId = this.hasGiftSubId();
                    boolean otherHasGiftSubId = sendGiftRequest.hasGiftSubId();
                    if (!thisHasGiftSubId && !otherHasGiftSubId
                            || thisHasGiftSubId && otherHasGiftSubId && this.giftSubId.equals(sendGiftRequest.giftSubId)) {
                        boolean thisHasRecipientAuthType = this.hasRecipientAuthType();
                        boolean otherHasRecipientAuthType = sendGiftRequest.hasRecipientAuthType();
                        if (!thisHasRecipientAuthType && !otherHasRecipientAuthType
                                || thisHasRecipientAuthType && otherHasRecipientAuthType
                                && this.recipientAuthType.equals(sendGiftRequest.recipientAuthType)) {
                            boolean thisHasRecipientSocialId = this.hasRecipientSocialId();
                            boolean otherHasRecipientSocialId = sendGiftRequest.hasRecipientSocialId();
                            if (!thisHasRecipientSocialId && !otherHasRecipientSocialId
                                    || thisHasRecipientSocialId && otherHasRecipientSocialId
                                    && this.recipientSocialId.equals(sendGiftRequest.recipientSocialId)) {
                                equal = true;
                            }
                        }
                    }
                }
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Each optional field adds a presence marker before its value.
        int hash = this.hasGiftType() ? 131071 : 524287;
        // Example: with giftType absent the seed is 524287 + 8191 = 532478; with it present it is
        // 131071 + 8191 = 139262, and the enum's code is then added after multiplying by 8191.
        hash += 8191;
        if (this.hasGiftType()) {
            hash = hash * 8191 + this.giftType.code;
        }
        // Each later field repeats the pattern: multiply by 8191, add its presence marker, and if
        // present multiply again and add its value; overflow wraps in int arithmetic and stays
        // deterministic for equal objects.
        hash = hash * 8191 + (this.hasGiftSubId() ? 131071 : 524287);
        if (this.hasGiftSubId()) {
            hash = hash * 8191 + this.giftSubId.hashCode();
        }
        hash = hash * 8191 + (this.hasRecipientAuthType() ? 131071 : 524287);
        if (this.hasRecipientAuthType()) {
            hash = hash * 8191 + this.recipientAuthType.code;
        }
        hash = hash * 8191 + (this.hasRecipientSocialId() ? 131071 : 524287);
        if (this.hasRecipientSocialId()) {
            hash = hash * 8191 + this.recipientSocialId.hashCode();
        }
        return hash;
    }

    @Override
    public final void a(g protocol) throws TException {
        protocol.e();
        do {
            c field;
            // Type byte 0 ends the struct and triggers validation, so a stream missing field 1, 3
            // or 4 fails here, while a missing field 2 does not.
            if ((field = protocol.g()).b == 0) {
                protocol.f();
                this.a();
                return;
            }
            switch (field.c) {
                default: {
                    // Ids outside 1 to 4 are passed to the library helper with their wire type and
                    // never change this object.
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 1: {
                    // Each case accepts only the type code its descriptor declares, 8 for the enum
                    // fields and 11 for the strings; on a mismatch the field goes to the helper
                    // and the member keeps its previous value.
                    if (field.b == 8) {
                        // The stream value is turned into an ItemKind by findByCode; a null result
                        // leaves giftType absent, so validation fails at the end of the struct.
                        this.giftType = ItemKind.findByCode(protocol.n());
                        break;
                    }
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 2: {
                    if (field.b == 11) {
                        // A field id repeated within one stream overwrites the earlier value,
                        // since each case assigns unconditionally.
                        this.giftSubId = protocol.q();
                        break;
                    }
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 3: {
                    if (field.b == 8) {
                        this.recipientAuthType = ResultCode.findByCode(protocol.n());
                    } else {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                    }
                    break;
                }
                case 4: {
                    if (field.b == 11) {
                        this.recipientSocialId = protocol.q();
                        break;
                    }
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                }
            }
        } while (true);
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TSendGiftRequest(");
        stringBuffer.append("giftType:");
        // The required fields are always printed, as the text null when unset, whereas giftSubId
        // appears only when present.
        if (this.giftType == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.giftType);
        }
        if (this.hasGiftSubId()) {
            stringBuffer.append(", ");
            stringBuffer.append("giftSubId:");
            if (this.giftSubId == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.giftSubId);
            }
        }
        stringBuffer.append(", ");
        stringBuffer.append("recipientAuthType:");
        if (this.recipientAuthType == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.recipientAuthType);
        }
        stringBuffer.append(", ");
        stringBuffer.append("recipientSocialId:");
        if (this.recipientSocialId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.recipientSocialId);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // The exception message embeds toString, so it shows every field's current value alongside
        // the name of the missing one.
        if (!this.hasGiftType()) {
            throw new TProtocolException("Required field 'giftType' is unset! Struct:" + this.toString(), (byte)0);
        }
        a(this.giftType, "giftType");
        if (!this.hasRecipientAuthType()) {
            throw new TProtocolException("Required field 'recipientAuthType' is unset! Struct:" + this.toString(), (byte)0);
        }
        a(this.recipientAuthType, "recipientAuthType");
        if (!this.hasRecipientSocialId()) {
            throw new TProtocolException("Required field 'recipientSocialId' is unset! Struct:" + this.toString(), (byte)0);
        }
        a(this.recipientSocialId, "recipientSocialId");
    }

    /**
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        // Validation comes first, so nothing reaches oprot when a required field is null.
        a();
        oprot.a();
        if (this.giftType != null) {
            oprot.a(giftTypeField);
            oprot.a(this.giftType.code);
        }
        // giftSubId is the one field whose null check here decides whether it is sent; the
        // required fields are already known to be non-null once a() has returned.
        if (this.giftSubId != null) {
            oprot.a(giftSubIdField);
            oprot.a(this.giftSubId);
        }
        if (this.recipientAuthType != null) {
            oprot.a(recipientAuthTypeField);
            // Enums go out as their numeric code, matching the findByCode conversion the reader
            // applies.
            oprot.a(this.recipientAuthType.code);
        }
        if (this.recipientSocialId != null) {
            oprot.a(recipientSocialIdField);
            oprot.a(this.recipientSocialId);
        }
        oprot.c();
        oprot.b();
    }
}
