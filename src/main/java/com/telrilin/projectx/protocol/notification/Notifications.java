/*
 * Top-level container read from a Thrift protocol stream: a required server time plus four
 * optional lists of payment, news, happy-hour and reward notices. a(g) reads fields by id. For
 * each list field it creates elements one by one and has each element read itself from the same
 * stream, so element parsing is interleaved with this struct's own field loop. On the terminating
 * field a() runs, and it requires only currentServerTime. equals, hashCode and toString treat a
 * null list as absent, which is distinct from an empty one.
 */
package com.telrilin.projectx.protocol.notification;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.d;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class Notifications extends i implements b {
    private static final k STRUCT_DESC = new k("TNotifications");
    private static final c CURRENT_SERVER_TIME_FIELD_DESC = new c("currentServerTime", (byte) 10, (short) 1);
    private static final c PAYMENTS_FIELD_DESC = new c("payments", (byte) 15, (short) 10);
    private static final c NEWS_FIELD_DESC = new c("news", (byte) 15, (short) 11);
    private static final c HAPPY_HOURS_FIELD_DESC = new c("happyHours", (byte) 15, (short) 12);
    private static final c REWARDS_FIELD_DESC = new c("rewards", (byte) 15, (short) 13);
    public long currentServerTime;
    public ArrayList<HappyHourNotification> happyHours;
    public ArrayList<NewsNotification> news;
    public ArrayList<PaymentNotification> payments;
    public ArrayList<RewardNotification> rewards;
    /**
     * Slot 0 marks currentServerTime as read. a() uses this flag, not the value, to decide whether
     * the required time was supplied.
     */
    private boolean[] __isset_vector = new boolean[1];

    /**
     * Rejects null and other types here, so equalsNobinary can work on a typed argument.
     */
    @Override
    public boolean equals(Object _that) {
        if (_that == null || !(_that instanceof Notifications)) {
            return false;
        }
        return equalsNobinary((Notifications) _that);
    }

    /**
     * Compares the server time first, then each list with ArrayList.equals, which matches elements
     * pairwise in order. The same notices in a different order are therefore unequal, and a null
     * list never equals an empty one.
     */
    public final boolean equalsNobinary(Notifications that) {
        if (that == null || this.currentServerTime != that.currentServerTime) {
            return false;
        }
        boolean this_present_payments = hasPayments();
        boolean that_present_payments = that.hasPayments();
        if ((this_present_payments || that_present_payments) && !(this_present_payments && that_present_payments && this.payments.equals(that.payments))) {
            return false;
        }
        boolean this_present_news = hasNews();
        boolean that_present_news = that.hasNews();
        if ((this_present_news || that_present_news) && !(this_present_news && that_present_news && this.news.equals(that.news))) {
            return false;
        }
        boolean this_present_happyHours = hasHappyHours();
        boolean that_present_happyHours = that.hasHappyHours();
        if ((this_present_happyHours || that_present_happyHours) && !(this_present_happyHours && that_present_happyHours && this.happyHours.equals(that.happyHours))) {
            return false;
        }
        boolean this_present_rewards = hasRewards();
        boolean that_present_rewards = that.hasRewards();
        if ((this_present_rewards || that_present_rewards) && !(this_present_rewards && that_present_rewards && this.rewards.equals(that.rewards))) {
            return false;
        }
        return true;
    }

    /**
     * The server time is folded in unconditionally, then each list adds its presence marker and,
     * when set, its List.hashCode. For example, an empty payments list adds 131071 and then, after
     * another multiply, 1, the hash of an empty List. A null payments list adds only 524287, so
     * the two cases hash differently.
     */
    @Override
    public int hashCode() {
        // presence of each optional list is mixed in as 131071 (set) or 524287 (unset)
        int result = org.apache.thrift.c.a(this.currentServerTime) + 8191;
        result = (result * 8191) + (hasPayments() ? 131071 : 524287);
        if (hasPayments()) {
            result = (result * 8191) + this.payments.hashCode();
        }
        result = (result * 8191) + (hasNews() ? 131071 : 524287);
        if (hasNews()) {
            result = (result * 8191) + this.news.hashCode();
        }
        result = (result * 8191) + (hasHappyHours() ? 131071 : 524287);
        if (hasHappyHours()) {
            result = (result * 8191) + this.happyHours.hashCode();
        }
        result = (result * 8191) + (hasRewards() ? 131071 : 524287);
        if (hasRewards()) {
            result = (result * 8191) + this.rewards.hashCode();
        }
        return result;
    }

    /**
     * A field whose b is 0 ends the struct and triggers validation. Unknown ids and type-code
     * mismatches go to the helper and leave the fields untouched, and absent fields keep their
     * prior values.
     */
    @Override
    public final void a(g iprot) throws TException {
        iprot.e();
        while (true) {
            c field = iprot.g();
            if (field.b == (byte) 0) {
                iprot.f();
                a();
                return;
            }
            d list;
            switch (field.c) {
                case (short) 1:
                    if (field.b != (byte) 10) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    this.currentServerTime = iprot.o();
                    this.__isset_vector[0] = true;
                    break;
                case (short) 10:
                    if (field.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    // list.b both presizes the new ArrayList and bounds the loop. A negative count
                    // makes the ArrayList constructor throw IllegalArgumentException. A repeated
                    // list field replaces any earlier list instead of appending to it.
                    list = iprot.i();
                    this.payments = new ArrayList<>(list.b);
                    for (int index = 0; index < list.b; index++) {
                        PaymentNotification payment = new PaymentNotification();
                        // For the element types whose reading is shown, each element validates
                        // itself when its own terminating field arrives. One incomplete element
                        // therefore aborts the whole read with that element's exception.
                        payment.a(iprot);
                        this.payments.add(payment);
                    }
                    break;
                case (short) 11:
                    if (field.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    list = iprot.i();
                    this.news = new ArrayList<>(list.b);
                    for (int index = 0; index < list.b; index++) {
                        NewsNotification newsItem = new NewsNotification();
                        newsItem.a(iprot);
                        this.news.add(newsItem);
                    }
                    break;
                case (short) 12:
                    if (field.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    list = iprot.i();
                    this.happyHours = new ArrayList<>(list.b);
                    for (int index = 0; index < list.b; index++) {
                        HappyHourNotification happyHour = new HappyHourNotification();
                        happyHour.a(iprot);
                        this.happyHours.add(happyHour);
                    }
                    break;
                case (short) 13:
                    if (field.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                        break;
                    }
                    list = iprot.i();
                    this.rewards = new ArrayList<>(list.b);
                    for (int index = 0; index < list.b; index++) {
                        RewardNotification reward = new RewardNotification();
                        reward.a(iprot);
                        this.rewards.add(reward);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                    break;
            }
        }
    }

    /**
     * Null lists are left out of the text entirely. Present lists print through
     * ArrayList.toString, which in turn calls each element's toString.
     */
    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("TNotifications(");
        ret.append("currentServerTime:").append(this.currentServerTime);
        if (hasPayments()) {
            ret.append(", ");
            ret.append("payments:");
            if (this.payments == null) {
                ret.append("null");
            } else {
                ret.append(this.payments);
            }
        }
        if (hasNews()) {
            ret.append(", ");
            ret.append("news:");
            if (this.news == null) {
                ret.append("null");
            } else {
                ret.append(this.news);
            }
        }
        if (hasHappyHours()) {
            ret.append(", ");
            ret.append("happyHours:");
            if (this.happyHours == null) {
                ret.append("null");
            } else {
                ret.append(this.happyHours);
            }
        }
        if (hasRewards()) {
            ret.append(", ");
            ret.append("rewards:");
            if (this.rewards == null) {
                ret.append("null");
            } else {
                ret.append(this.rewards);
            }
        }
        ret.append(")");
        return ret.toString();
    }

    /**
     * Only currentServerTime is required. When it is missing, the exception names it and includes
     * this struct's text. Each non-null list is passed to a(list, name), and null lists are
     * skipped without error.
     */
    @Override
    public final void a() throws TProtocolException {
        if (this.__isset_vector[0]) {
            a(Long.valueOf(this.currentServerTime), "currentServerTime");
            if (this.payments != null) {
                a(this.payments, "payments");
            }
            if (this.news != null) {
                a(this.news, "news");
            }
            if (this.happyHours != null) {
                a(this.happyHours, "happyHours");
            }
            if (this.rewards != null) {
                a(this.rewards, "rewards");
                return;
            }
            return;
        }
        throw new TProtocolException("Required field 'currentServerTime' is unset! Struct:" + toString(), (byte) 0);
    }

    private boolean hasPayments() {
        return this.payments != null;
    }

    private boolean hasNews() {
        return this.news != null;
    }

    private boolean hasHappyHours() {
        return this.happyHours != null;
    }

    private boolean hasRewards() {
        return this.rewards != null;
    }
}
