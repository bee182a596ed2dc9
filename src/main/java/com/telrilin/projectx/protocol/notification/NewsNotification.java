/*
 * Holds one news notice read from a Thrift protocol stream: seven strings, two longs and an
 * optional severity. a(g) dispatches each incoming field by its numeric id (1–6, 8, 20, 21, 30)
 * and checks the type code before storing the value. On the terminating field it calls a(), which
 * requires every field except severity. Presence is tracked by null for the strings and severity,
 * and by __isset_vector for the two longs. equals, hashCode, toString and a() all share these
 * presence rules.
 */
package com.telrilin.projectx.protocol.notification;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class NewsNotification extends i implements b {
    private static final k STRUCT_DESC = new k("TNewsNotification");
    private static final c ID_FIELD_DESC = new c("id", (byte) 11, (short) 1);
    private static final c NEWS_ID_FIELD_DESC = new c("newsId", (byte) 11, (short) 2);
    private static final c SENDER_FIELD_DESC = new c("sender", (byte) 11, (short) 3);
    private static final c SENDER_ICON_LINK_FIELD_DESC = new c("senderIconLink", (byte) 11, (short) 4);
    private static final c TEXT_FIELD_DESC = new c("text", (byte) 11, (short) 5);
    private static final c IMAGE_LINK_FIELD_DESC = new c("imageLink", (byte) 11, (short) 6);
    private static final c TITLE_FIELD_DESC = new c("title", (byte) 11, (short) 8);
    private static final c EXPIRATION_TIME_FIELD_DESC = new c("expirationTime", (byte) 10, (short) 20);
    private static final c SEND_TIME_FIELD_DESC = new c("sendTime", (byte) 10, (short) 21);
    private static final c SEVERITY_FIELD_DESC = new c("severity", (byte) 8, (short) 30);
    public String id;
    public String imageLink;
    public String newsId;
    /**
     * Optional. It stays null when tag 30 is absent or carries a value findByValue does not map,
     * and a() never requires it.
     */
    public NotificationSeverity severity;
    /**
     * Slot 0 marks expirationTime as read (tag 20) and slot 1 marks sendTime as read (tag 21).
     * Primitive longs cannot show absence by null, so these flags are the only presence record for
     * them.
     */
    private boolean[] __isset_vector = new boolean[2];
    public String sender;
    public String senderIconLink;
    public String text;
    public String title;
    public long expirationTime;
    public long sendTime;

    /**
     * The seven strings are compared in declaration order, each matching when both sides are null
     * or both are equal. The first mismatch returns false. The isset flags for the two longs are
     * not part of the comparison.
     */
    @Override
    public boolean equals(Object _that) {
        if (_that == null || !(_that instanceof NewsNotification)) {
            return false;
        }
        NewsNotification that = (NewsNotification) _that;
        if (that == null) {
            return false;
        }
        boolean this_present_id = hasId();
        boolean that_present_id = that.hasId();
        if ((this_present_id || that_present_id) && !(this_present_id && that_present_id && this.id.equals(that.id))) {
            return false;
        }
        boolean this_present_newsId = hasNewsId();
        boolean that_present_newsId = that.hasNewsId();
        if ((this_present_newsId || that_present_newsId) && !(this_present_newsId && that_present_newsId && this.newsId.equals(that.newsId))) {
            return false;
        }
        boolean this_present_sender = hasSender();
        boolean that_present_sender = that.hasSender();
        if ((this_present_sender || that_present_sender) && !(this_present_sender && that_present_sender && this.sender.equals(that.sender))) {
            return false;
        }
        boolean this_present_senderIconLink = hasSenderIconLink();
        boolean that_present_senderIconLink = that.hasSenderIconLink();
        if ((this_present_senderIconLink || that_present_senderIconLink) && !(this_present_senderIconLink && that_present_senderIconLink && this.senderIconLink.equals(that.senderIconLink))) {
            return false;
        }
        boolean this_present_text = hasText();
        boolean that_present_text = that.hasText();
        if ((this_present_text || that_present_text) && !(this_present_text && that_present_text && this.text.equals(that.text))) {
            return false;
        }
        boolean this_present_imageLink = hasImageLink();
        boolean that_present_imageLink = that.hasImageLink();
        if ((this_present_imageLink || that_present_imageLink) && !(this_present_imageLink && that_present_imageLink && this.imageLink.equals(that.imageLink))) {
            return false;
        }
        boolean this_present_title = hasTitle();
        boolean that_present_title = that.hasTitle();
        // Passes only if title matches under the same both-null-or-equal rule and both raw times
        // are equal. Severity is then compared; because NotificationSeverity has only its three
        // constants and no equals override, this compares which constant each side holds.
        if (!((this_present_title || that_present_title) && !(this_present_title && that_present_title && this.title.equals(that.title)))
                && this.expirationTime == that.expirationTime
                && this.sendTime == that.sendTime) {
            boolean this_present_severity = hasSeverity();
            boolean that_present_severity = that.hasSeverity();
            if ((!this_present_severity && !that_present_severity) || (this_present_severity && that_present_severity && this.severity.equals(that.severity))) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Each string adds its presence marker and, when set, its hash, so a null field and an empty
     * string hash differently. The two longs are folded in through the helper without any presence
     * marker. Severity adds its int value rather than an object hash. For example, with severity
     * HIGH the last two steps are result * 8191 + 131071, then that * 8191 + 2.
     */
    @Override
    public int hashCode() {
        // presence of each optional field is mixed in as 131071 (set) or 524287 (unset)
        int result;
        if (hasId()) {
            result = 131071;
        } else {
            result = 524287;
        }
        result += 8191;
        if (hasId()) {
            result = (result * 8191) + this.id.hashCode();
        }
        result = (result * 8191) + (hasNewsId() ? 131071 : 524287);
        if (hasNewsId()) {
            result = (result * 8191) + this.newsId.hashCode();
        }
        result = (result * 8191) + (hasSender() ? 131071 : 524287);
        if (hasSender()) {
            result = (result * 8191) + this.sender.hashCode();
        }
        result = (result * 8191) + (hasSenderIconLink() ? 131071 : 524287);
        if (hasSenderIconLink()) {
            result = (result * 8191) + this.senderIconLink.hashCode();
        }
        result = (result * 8191) + (hasText() ? 131071 : 524287);
        if (hasText()) {
            result = (result * 8191) + this.text.hashCode();
        }
        result = (result * 8191) + (hasImageLink() ? 131071 : 524287);
        if (hasImageLink()) {
            result = (result * 8191) + this.imageLink.hashCode();
        }
        result = (result * 8191) + (hasTitle() ? 131071 : 524287);
        if (hasTitle()) {
            result = (result * 8191) + this.title.hashCode();
        }
        result = (result * 8191) + org.apache.thrift.c.a(this.expirationTime);
        result = (result * 8191) + org.apache.thrift.c.a(this.sendTime);
        result = (result * 8191) + (hasSeverity() ? 131071 : 524287);
        if (hasSeverity()) {
            result = (result * 8191) + this.severity.value;
        }
        return result;
    }

    /**
     * Fields absent from the input keep whatever the object already held. A repeated id overwrites
     * the earlier value. A field whose type code does not match its id goes to the same helper as
     * unknown ids and leaves the field unchanged.
     */
    @Override
    public final void a(g iprot) throws TException {
        iprot.e();
        while (true) {
            c field = iprot.g();
            // A field whose b is 0 ends the struct, and the required-field check runs only here,
            // after every field has been consumed.
            if (field.b == (byte) 0) {
                iprot.f();
                a();
                return;
            }
            switch (field.c) {
                case (short) 1:
                    if (field.b != (byte) 11) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    this.id = iprot.q();
                    break;
                case (short) 2:
                    if (field.b != (byte) 11) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    this.newsId = iprot.q();
                    break;
                case (short) 3:
                    if (field.b != (byte) 11) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    this.sender = iprot.q();
                    break;
                case (short) 4:
                    if (field.b != (byte) 11) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    this.senderIconLink = iprot.q();
                    break;
                case (short) 5:
                    if (field.b != (byte) 11) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    this.text = iprot.q();
                    break;
                case (short) 6:
                    if (field.b != (byte) 11) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    this.imageLink = iprot.q();
                    break;
                case (short) 8:
                    if (field.b != (byte) 11) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    this.title = iprot.q();
                    break;
                // The two long tags set their isset slot along with the value. Without that, a()
                // would reject the struct even when the time was present.
                case (short) 20:
                    if (field.b != (byte) 10) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    this.expirationTime = iprot.o();
                    this.__isset_vector[0] = true;
                    break;
                case (short) 21:
                    if (field.b != (byte) 10) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    this.sendTime = iprot.o();
                    this.__isset_vector[1] = true;
                    break;
                // The result of iprot.n() goes through findByValue. Any value other than 0, 1 or 2
                // yields null, so the severity reads as absent instead of causing a failure.
                case (short) 30:
                    if (field.b != (byte) 8) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    this.severity = NotificationSeverity.findByValue(iprot.n());
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                    break;
            }
        }
    }

    /**
     * Every required field is printed, with null strings shown as the word null, because a()
     * embeds this text in its exceptions for incomplete structs. Severity is appended only when
     * set.
     */
    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("TNewsNotification(");
        ret.append("id:");
        if (this.id == null) {
            ret.append("null");
        } else {
            ret.append(this.id);
        }
        ret.append(", ");
        ret.append("newsId:");
        if (this.newsId == null) {
            ret.append("null");
        } else {
            ret.append(this.newsId);
        }
        ret.append(", ");
        ret.append("sender:");
        if (this.sender == null) {
            ret.append("null");
        } else {
            ret.append(this.sender);
        }
        ret.append(", ");
        ret.append("senderIconLink:");
        if (this.senderIconLink == null) {
            ret.append("null");
        } else {
            ret.append(this.senderIconLink);
        }
        ret.append(", ");
        ret.append("text:");
        if (this.text == null) {
            ret.append("null");
        } else {
            ret.append(this.text);
        }
        ret.append(", ");
        ret.append("imageLink:");
        if (this.imageLink == null) {
            ret.append("null");
        } else {
            ret.append(this.imageLink);
        }
        ret.append(", ");
        ret.append("title:");
        if (this.title == null) {
            ret.append("null");
        } else {
            ret.append(this.title);
        }
        ret.append(", ");
        ret.append("expirationTime:").append(this.expirationTime);
        ret.append(", ");
        ret.append("sendTime:").append(this.sendTime);
        if (hasSeverity()) {
            ret.append(", ");
            ret.append("severity:");
            if (this.severity == null) {
                ret.append("null");
            } else {
                ret.append(this.severity);
            }
        }
        ret.append(")");
        return ret.toString();
    }

    /**
     * Nine fields are required and are checked in the order id, newsId, sender, senderIconLink,
     * text, imageLink, title, expirationTime, sendTime. The first missing one is named in the
     * exception. Each present value is passed to a(value, name) before the next check. Severity is
     * never checked.
     */
    @Override
    public final void a() throws TProtocolException {
        if (hasId()) {
            a(this.id, "id");
            if (hasNewsId()) {
                a(this.newsId, "newsId");
                if (hasSender()) {
                    a(this.sender, "sender");
                    if (hasSenderIconLink()) {
                        a(this.senderIconLink, "senderIconLink");
                        if (hasText()) {
                            a(this.text, "text");
                            if (hasImageLink()) {
                                a(this.imageLink, "imageLink");
                                if (hasTitle()) {
                                    a(this.title, "title");
                                    // The longs are checked through __isset_vector rather than by
                                    // value, so a time of 0 that was actually read passes, and an
                                    // unread one fails.
                                    if (this.__isset_vector[0]) {
                                        a(Long.valueOf(this.expirationTime), "expirationTime");
                                        if (this.__isset_vector[1]) {
                                            a(Long.valueOf(this.sendTime), "sendTime");
                                            return;
                                        }
                                        throw new TProtocolException("Required field 'sendTime' is unset! Struct:" + toString(), (byte) 0);
                                    }
                                    throw new TProtocolException("Required field 'expirationTime' is unset! Struct:" + toString(), (byte) 0);
                                }
                                throw new TProtocolException("Required field 'title' is unset! Struct:" + toString(), (byte) 0);
                            }
                            throw new TProtocolException("Required field 'imageLink' is unset! Struct:" + toString(), (byte) 0);
                        }
                        throw new TProtocolException("Required field 'text' is unset! Struct:" + toString(), (byte) 0);
                    }
                    throw new TProtocolException("Required field 'senderIconLink' is unset! Struct:" + toString(), (byte) 0);
                }
                throw new TProtocolException("Required field 'sender' is unset! Struct:" + toString(), (byte) 0);
            }
            throw new TProtocolException("Required field 'newsId' is unset! Struct:" + toString(), (byte) 0);
        }
        throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }

    /**
     * Each of these presence tests is defined as non-null. Changing one changes equals, hashCode,
     * toString and validation together.
     */
    private boolean hasId() {
        return this.id != null;
    }

    private boolean hasNewsId() {
        return this.newsId != null;
    }

    private boolean hasSender() {
        return this.sender != null;
    }

    private boolean hasSenderIconLink() {
        return this.senderIconLink != null;
    }

    private boolean hasText() {
        return this.text != null;
    }

    private boolean hasImageLink() {
        return this.imageLink != null;
    }

    private boolean hasTitle() {
        return this.title != null;
    }

    private boolean hasSeverity() {
        return this.severity != null;
    }
}
