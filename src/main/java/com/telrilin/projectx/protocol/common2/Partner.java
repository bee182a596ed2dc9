/*
 * Describes a partner record made of a FriendProfile, a UserCustomization, three numeric counters,
 * a list of GiftCoolDown entries and an optional chapter id string. The read method a() walks
 * fields 1 to 7, builds nested structs through their own read methods, and then calls the
 * no-argument a(), which requires every field except actualChapterId. The four reference fields
 * show presence by being non-null. levelPoints, hints and cooldown are tracked in a three-slot
 * flag array. equals, hashCode and toString visit the fields in the same order, 1 through 7.
 */
package com.telrilin.projectx.protocol.common2;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.k;
import com.telrilin.projectx.protocol.customization.UserCustomization;

public class Partner extends org.apache.thrift.i implements org.apache.thrift.b {

    private final static k STRUCT_DESC = new k("TPartner");
    private final static org.apache.thrift.protocol.c PROFILE_FIELD_DESC = new org.apache.thrift.protocol.c("profile", (byte) 12, (short) 1);
    private final static org.apache.thrift.protocol.c GAME_AVATAR_FIELD_DESC = new org.apache.thrift.protocol.c("gameAvatar", (byte) 12, (short) 2);
    /**
     * levelPoints, hints and cooldown are fields 3, 4 and 5 with type codes 10, 8 and 10, matching
     * the long and int targets they are read into.
     */
    private final static org.apache.thrift.protocol.c LEVEL_POINTS_FIELD_DESC = new org.apache.thrift.protocol.c("levelPoints", (byte) 10, (short) 3);
    private final static org.apache.thrift.protocol.c HINTS_FIELD_DESC = new org.apache.thrift.protocol.c("hints", (byte) 8, (short) 4);
    private final static org.apache.thrift.protocol.c COOLDOWN_FIELD_DESC = new org.apache.thrift.protocol.c("cooldown", (byte) 10, (short) 5);
    private final static org.apache.thrift.protocol.c GIFT_COOL_DOWNS_FIELD_DESC = new org.apache.thrift.protocol.c("giftCoolDowns", (byte) 15, (short) 6);
    /**
     * Field 7 is the only field that a() does not check, so it is optional on read.
     */
    private final static org.apache.thrift.protocol.c ACTUAL_CHAPTER_ID_FIELD_DESC = new org.apache.thrift.protocol.c("actualChapterId", (byte) 11, (short) 7);

    public FriendProfile profile;
    public UserCustomization gameAvatar;
    public long levelPoints;
    public int hints;
    public long cooldown;
    /**
     * Required. It is compared with ArrayList.equals, so entry order matters and each entry is
     * compared through GiftCoolDown.equals.
     */
    public ArrayList<GiftCoolDown> giftCoolDowns;
    public String actualChapterId;

    /**
     * Slot 0 is levelPoints, slot 1 is hints and slot 2 is cooldown. Each slot is set only when
     * its field is read with the expected type. equals and hashCode use the values, not these
     * flags.
     */
    private boolean[] __isset_vector = new boolean[3];

    private boolean isSetProfile() {
        return profile != null;
    }

    private boolean isSetGameAvatar() {
        return gameAvatar != null;
    }

    private boolean isSetGiftCoolDowns() {
        return giftCoolDowns != null;
    }

    private boolean isSetActualChapterId() {
        return actualChapterId != null;
    }

    public boolean equals(Object that) {
        return that != null && that instanceof Partner ? isEqualTo((Partner) that) : false;
    }

    /**
     * Checks fields in declaration order and returns false at the first difference. For reference
     * fields, absent on both sides counts as equal and absent on one side does not.
     */
    public final boolean isEqualTo(Partner that) {
        if (that == null) return false;
        boolean this_isset_profile = isSetProfile();
        boolean that_isset_profile = that.isSetProfile();
        if ((this_isset_profile || that_isset_profile) && (!this_isset_profile || !that_isset_profile || !this.profile.isEqualTo(that.profile))) return false;
        boolean this_isset_gameAvatar = isSetGameAvatar();
        boolean that_isset_gameAvatar = that.isSetGameAvatar();
        if ((this_isset_gameAvatar || that_isset_gameAvatar) && (!this_isset_gameAvatar || !that_isset_gameAvatar || !this.gameAvatar.isEqualTo(that.gameAvatar))) return false;
        // Primitives compare by value only, so an unread counter equals one read as 0.
        if (this.levelPoints != that.levelPoints) return false;
        if (this.hints != that.hints) return false;
        if (this.cooldown != that.cooldown) return false;
        boolean this_isset_giftCoolDowns = isSetGiftCoolDowns();
        boolean that_isset_giftCoolDowns = that.isSetGiftCoolDowns();
        if ((this_isset_giftCoolDowns || that_isset_giftCoolDowns) && (!this_isset_giftCoolDowns || !that_isset_giftCoolDowns || !this.giftCoolDowns.equals(that.giftCoolDowns))) return false;
        boolean this_isset_actualChapterId = isSetActualChapterId();
        boolean that_isset_actualChapterId = that.isSetActualChapterId();
        if ((this_isset_actualChapterId || that_isset_actualChapterId) && (!this_isset_actualChapterId || !that_isset_actualChapterId || !this.actualChapterId.equals(that.actualChapterId))) return false;
        return true;
    }

    public int hashCode() {
        // Each reference field first adds a marker, 131071 when set or 524287 when not, and adds
        // its own hash only when set; primitives are always folded in. Example: with no profile,
        // the first step gives 8191 + 524287 = 532478.
        int code = 8191 + (isSetProfile() ? 131071 : 524287);
        if (isSetProfile()) code = 8191 * code + this.profile.hashCode();
        code = 8191 * code + (isSetGameAvatar() ? 131071 : 524287);
        if (isSetGameAvatar()) code = 8191 * code + this.gameAvatar.hashCode();
        code = 8191 * code + org.apache.thrift.c.a(this.levelPoints);
        // hints is added as its raw int value, while the two longs go through
        // org.apache.thrift.c.a.
        code = 8191 * code + this.hints;
        code = 8191 * code + org.apache.thrift.c.a(this.cooldown);
        code = 8191 * code + (isSetGiftCoolDowns() ? 131071 : 524287);
        if (isSetGiftCoolDowns()) code = 8191 * code + this.giftCoolDowns.hashCode();
        code = 8191 * code + (isSetActualChapterId() ? 131071 : 524287);
        if (isSetActualChapterId()) code = 8191 * code + this.actualChapterId.hashCode();
        return code;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        iprot.e();
        while (true) {
            org.apache.thrift.protocol.c field = iprot.g();
            if (field.b == (byte) 0) break;
            switch(field.c) {
                case 1:
                    switch(field.b) {
                        case 12:
                            // A fresh FriendProfile is read in place. Its read throws when
                            // socialIds is missing, which aborts this Partner's read.
                            this.profile = new FriendProfile();
                            this.profile.a(iprot);
                            break;
                        default:
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 2:
                    switch(field.b) {
                        case 12:
                            this.gameAvatar = new UserCustomization();
                            this.gameAvatar.a(iprot);
                            break;
                        default:
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 3:
                    switch(field.b) {
                        case 10:
                            this.levelPoints = iprot.o();
                            // The flag is set only on a type-matched read. A field 3 sent with
                            // another type is passed on, leaves the flag false, and makes a()
                            // reject the struct later.
                            this.__isset_vector[0] = true;
                            break;
                        default:
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 4:
                    switch(field.b) {
                        case 8:
                            this.hints = iprot.n();
                            this.__isset_vector[1] = true;
                            break;
                        default:
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 5:
                    switch(field.b) {
                        case 10:
                            this.cooldown = iprot.o();
                            this.__isset_vector[2] = true;
                            break;
                        default:
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 6:
                    switch(field.b) {
                        case 15:
                            {
                                org.apache.thrift.protocol.d list = iprot.i();
                                // list.b sets both the capacity and the count. Each GiftCoolDown
                                // read validates itself, so one bad entry fails the whole list.
                                this.giftCoolDowns = new ArrayList(list.b);
                                for (int _i0 = 0; _i0 < list.b; ++_i0) {
                                    GiftCoolDown _elem2;
                                    _elem2 = new GiftCoolDown();
                                    _elem2.a(iprot);
                                    this.giftCoolDowns.add(_elem2);
                                }
                                break;
                            }
                        default:
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 7:
                    switch(field.b) {
                        case 11:
                            // No flag is needed here because null marks absence.
                            this.actualChapterId = iprot.q();
                            break;
                        default:
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }
        iprot.f();
        // Runs after all fields are read, whatever order they arrived in, so a field sent only
        // late in the stream still satisfies the check.
        a();
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("TPartner(");
        ret.append("profile:");
        if (this.profile == null) {
            ret.append("null");
        } else {
            ret.append(this.profile);
        }
        ret.append(", ");
        ret.append("gameAvatar:");
        if (this.gameAvatar == null) {
            ret.append("null");
        } else {
            ret.append(this.gameAvatar);
        }
        ret.append(", ");
        ret.append("levelPoints:");
        ret.append(this.levelPoints);
        ret.append(", ");
        ret.append("hints:");
        ret.append(this.hints);
        ret.append(", ");
        ret.append("cooldown:");
        ret.append(this.cooldown);
        ret.append(", ");
        ret.append("giftCoolDowns:");
        if (this.giftCoolDowns == null) {
            ret.append("null");
        } else {
            ret.append(this.giftCoolDowns);
        }
        // Because actualChapterId is optional, it is printed only when set. Every other field
        // always appears, with null shown as the word null.
        if (isSetActualChapterId()) {
            ret.append(", ");
            ret.append("actualChapterId:");
            if (this.actualChapterId == null) {
                ret.append("null");
            } else {
                ret.append(this.actualChapterId);
            }
        }
        ret.append(")");
        return ret.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Required fields are checked in field-id order and the first missing one throws. The
        // message carries the toString() output of the partial struct.
        if (!isSetProfile()) throw new TProtocolException("Required field 'profile' is unset! Struct:" + toString(), (byte) 0);
        a(this.profile, "profile");
        if (!isSetGameAvatar()) throw new TProtocolException("Required field 'gameAvatar' is unset! Struct:" + toString(), (byte) 0);
        a(this.gameAvatar, "gameAvatar");
        if (!this.__isset_vector[0]) throw new TProtocolException("Required field 'levelPoints' is unset! Struct:" + toString(), (byte) 0);
        a(Long.valueOf(this.levelPoints), "levelPoints");
        if (!this.__isset_vector[1]) throw new TProtocolException("Required field 'hints' is unset! Struct:" + toString(), (byte) 0);
        a(Integer.valueOf(this.hints), "hints");
        if (!this.__isset_vector[2]) throw new TProtocolException("Required field 'cooldown' is unset! Struct:" + toString(), (byte) 0);
        a(Long.valueOf(this.cooldown), "cooldown");
        // giftCoolDowns must be non-null but may be empty; an empty list passes.
        if (!isSetGiftCoolDowns()) throw new TProtocolException("Required field 'giftCoolDowns' is unset! Struct:" + toString(), (byte) 0);
        a(this.giftCoolDowns, "giftCoolDowns");
        if (this.profile != null) a(this.profile, "profile");
        if (this.gameAvatar != null) a(this.gameAvatar, "gameAvatar");
        if (this.giftCoolDowns != null) a(this.giftCoolDowns, "giftCoolDowns");
    }
}
