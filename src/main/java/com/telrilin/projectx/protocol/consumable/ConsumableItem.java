/*
 * Decodes one consumable item definition from a Thrift struct named TConsumableItem with fourteen
 * numbered fields: strings for ids and localization keys, an ItemType, a Resource2-to-amount goods
 * map, three numeric values, a string-to-amount itemsToAdd map and a LockboxType tier.
 * a(TProtocol) reads the fields in whatever order they arrive until the stop marker, then calls
 * a() to require id, name and type. Object fields count as set when non-null, while onProfileInit,
 * durability and usePeriod rely on isSetFlags. equals and hashCode both apply these same presence
 * tests field by field.
 */
package com.telrilin.projectx.protocol.consumable;

import java.util.HashMap;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.lockbox.LockboxType;

public class ConsumableItem extends i implements org.apache.thrift.b {
    private static final TStruct STRUCT_DESC = new TStruct("TConsumableItem");
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 1);
    private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11, (short) 2);
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 3);
    private static final TField GOODS_FIELD_DESC = new TField("goods", (byte) 13, (short) 4);
    private static final TField BOOSTER_ID_FIELD_DESC = new TField("boosterId", (byte) 11, (short) 5);
    private static final TField GATE_CHAPTER_FIELD_DESC = new TField("gateChapter", (byte) 11, (short) 6);
    private static final TField TIMER_MISSION_ID_FIELD_DESC = new TField("timerMissionId", (byte) 11, (short) 7);
    private static final TField ON_PROFILE_INIT_FIELD_DESC = new TField("onProfileInit", (byte) 10, (short) 8);
    private static final TField DURABILITY_FIELD_DESC = new TField("durability", (byte) 8, (short) 9);
    private static final TField USE_PERIOD_FIELD_DESC = new TField("usePeriod", (byte) 10, (short) 10);
    private static final TField ITEMS_TO_ADD_FIELD_DESC = new TField("itemsToAdd", (byte) 13, (short) 11);
    private static final TField TIER_FIELD_DESC = new TField("tier", (byte) 8, (short) 12);
    private static final TField TITLE_LOC_KEY_FIELD_DESC = new TField("titleLocKey", (byte) 11, (short) 13);
    private static final TField DESCRIPTION_LOC_KEY_FIELD_DESC = new TField("descriptionLocKey", (byte) 11, (short) 14);
    public String id;
    public String name;
    public ItemType type;
    public HashMap<Resource2, Long> goods;
    public String boosterId;
    public String gateChapter;
    public String timerMissionId;
    public long onProfileInit;
    public int durability;
    public long usePeriod;
    public HashMap<String, Long> itemsToAdd;
    public LockboxType tier;
    public String titleLocKey;
    public String descriptionLocKey;
    // set flags for onProfileInit, durability and usePeriod
    private boolean[] isSetFlags = new boolean[3];

    private boolean isSetId() {
        return this.id != null;
    }

    /** A null map and an empty one both give 0. */
    public final int itemsToAddSize() {
        return this.itemsToAdd == null ? 0 : this.itemsToAdd.size();
    }

    private boolean isSetName() {
        return this.name != null;
    }

    private boolean isSetType() {
        return this.type != null;
    }

    private boolean isSetGoods() {
        return this.goods != null;
    }

    /**
     * Unlike the other presence tests this one is public, so callers can check boosterId without
     * reading the field.
     */
    public final boolean isSetBoosterId() {
        return this.boosterId != null;
    }

    private boolean isSetGateChapter() {
        return this.gateChapter != null;
    }

    private boolean isSetTimerMissionId() {
        return this.timerMissionId != null;
    }

    public final int getItemsToAddSize() {
        return this.itemsToAdd == null ? 0 : this.itemsToAdd.size();
    }

    private boolean isSetItemsToAdd() {
        return this.itemsToAdd != null;
    }

    private boolean isSetTier() {
        return this.tier != null;
    }

    private boolean isSetTitleLocKey() {
        return this.titleLocKey != null;
    }

    private boolean isSetDescriptionLocKey() {
        return this.descriptionLocKey != null;
    }

    @Override
    public boolean equals(Object that) {
        // Only ConsumableItem instances can be equal. Each field below follows one rule: unset on
        // both sides passes, set on exactly one side fails, and set on both compares the values.
        if (that == null || !(that instanceof ConsumableItem)) {
            return false;
        }
        ConsumableItem other = (ConsumableItem) that;
        boolean thisPresent = isSetId();
        boolean thatPresent = other.isSetId();
        // For example, id null on both sides passes, "a" against null fails, and "a" against "a"
        // passes.
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.id.equals(other.id))) {
            return false;
        }
        thisPresent = isSetName();
        thatPresent = other.isSetName();
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.name.equals(other.name))) {
            return false;
        }
        thisPresent = isSetType();
        thatPresent = other.isSetType();
        // ItemType does not override equals, so this compares identity. It still matches decoded
        // values because fromValue always returns the shared constants.
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.type.equals(other.type))) {
            return false;
        }
        thisPresent = isSetGoods();
        thatPresent = other.isSetGoods();
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.goods.equals(other.goods))) {
            return false;
        }
        thisPresent = isSetBoosterId();
        thatPresent = other.isSetBoosterId();
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.boosterId.equals(other.boosterId))) {
            return false;
        }
        thisPresent = isSetGateChapter();
        thatPresent = other.isSetGateChapter();
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.gateChapter.equals(other.gateChapter))) {
            return false;
        }
        thisPresent = isSetTimerMissionId();
        thatPresent = other.isSetTimerMissionId();
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.timerMissionId.equals(other.timerMissionId))) {
            return false;
        }
        thisPresent = this.isSetFlags[0];
        thatPresent = other.isSetFlags[0];
        // Primitives are compared only when both flags are set, so an unread durability of 0
        // equals another unread durability of 5.
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.onProfileInit == other.onProfileInit)) {
            return false;
        }
        thisPresent = this.isSetFlags[1];
        thatPresent = other.isSetFlags[1];
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.durability == other.durability)) {
            return false;
        }
        thisPresent = this.isSetFlags[2];
        thatPresent = other.isSetFlags[2];
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.usePeriod == other.usePeriod)) {
            return false;
        }
        thisPresent = isSetItemsToAdd();
        thatPresent = other.isSetItemsToAdd();
        // HashMap.equals ignores entry order, so maps read from the wire in different orders still
        // match.
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.itemsToAdd.equals(other.itemsToAdd))) {
            return false;
        }
        thisPresent = isSetTier();
        thatPresent = other.isSetTier();
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.tier.equals(other.tier))) {
            return false;
        }
        thisPresent = isSetTitleLocKey();
        thatPresent = other.isSetTitleLocKey();
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.titleLocKey.equals(other.titleLocKey))) {
            return false;
        }
        thisPresent = isSetDescriptionLocKey();
        thatPresent = other.isSetDescriptionLocKey();
        if ((thisPresent || thatPresent) && !(thisPresent && thatPresent && this.descriptionLocKey.equals(other.descriptionLocKey))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field adds 131071 when set or 524287 when not; if set, the total is multiplied by
        // 8191 and the value's hash added, and the result is multiplied by 8191 again before the
        // next field. Int overflow wraps silently: with id unset the first step gives 532478, and
        // 532478 * 8191 = 4361527298 wraps to 66560002.
        int hashCode = (isSetId() ? 131071 : 524287) + 8191;
        hashCode = (isSetId() ? hashCode * 8191 + this.id.hashCode() : hashCode) * 8191;
        hashCode += isSetName() ? 131071 : 524287;
        hashCode = (isSetName() ? hashCode * 8191 + this.name.hashCode() : hashCode) * 8191;
        hashCode += isSetType() ? 131071 : 524287;
        // Type and tier hash by their numeric value, not by identity hash. This keeps the result
        // stable across runs and in line with equals, since each ItemType value maps to one
        // constant.
        hashCode = (isSetType() ? hashCode * 8191 + this.type.value : hashCode) * 8191;
        hashCode += isSetGoods() ? 131071 : 524287;
        hashCode = (isSetGoods() ? hashCode * 8191 + this.goods.hashCode() : hashCode) * 8191;
        hashCode += isSetBoosterId() ? 131071 : 524287;
        hashCode = (isSetBoosterId() ? hashCode * 8191 + this.boosterId.hashCode() : hashCode) * 8191;
        hashCode += isSetGateChapter() ? 131071 : 524287;
        hashCode = (isSetGateChapter() ? hashCode * 8191 + this.gateChapter.hashCode() : hashCode) * 8191;
        hashCode += isSetTimerMissionId() ? 131071 : 524287;
        hashCode = (isSetTimerMissionId() ? hashCode * 8191 + this.timerMissionId.hashCode() : hashCode) * 8191;
        hashCode += this.isSetFlags[0] ? 131071 : 524287;
        // The 64-bit fields are folded to an int by TBaseHelper.hashCode, while durability,
        // already an int, is added directly.
        hashCode = (this.isSetFlags[0] ? hashCode * 8191 + TBaseHelper.hashCode(this.onProfileInit) : hashCode) * 8191;
        hashCode += this.isSetFlags[1] ? 131071 : 524287;
        hashCode = (this.isSetFlags[1] ? hashCode * 8191 + this.durability : hashCode) * 8191;
        hashCode += this.isSetFlags[2] ? 131071 : 524287;
        hashCode = (this.isSetFlags[2] ? hashCode * 8191 + TBaseHelper.hashCode(this.usePeriod) : hashCode) * 8191;
        hashCode += isSetItemsToAdd() ? 131071 : 524287;
        hashCode = (isSetItemsToAdd() ? hashCode * 8191 + this.itemsToAdd.hashCode() : hashCode) * 8191;
        hashCode += isSetTier() ? 131071 : 524287;
        hashCode = (isSetTier() ? hashCode * 8191 + this.tier.value : hashCode) * 8191;
        hashCode += isSetTitleLocKey() ? 131071 : 524287;
        hashCode = (isSetTitleLocKey() ? hashCode * 8191 + this.titleLocKey.hashCode() : hashCode) * 8191;
        hashCode += isSetDescriptionLocKey() ? 131071 : 524287;
        // The last field skips the trailing multiply, so when descriptionLocKey is set the result
        // ends on its hash.
        return isSetDescriptionLocKey() ? hashCode * 8191 + this.descriptionLocKey.hashCode() : hashCode;
    }

    @Override
    public final void a(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        // Each case reads its value only when the wire type matches (11 string, 8 i32, 10 i64, 13
        // map); otherwise it skips the value and leaves the field unset. A repeated id overwrites
        // the earlier value.
        while (true) {
            TField field = protocol.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        this.id = protocol.readString();
                        continue;
                    }
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                case 2:
                    if (field.type == 11) {
                        this.name = protocol.readString();
                        continue;
                    }
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                case 3:
                    if (field.type == 8) {
                        // An i32 outside 0 to 8 makes fromValue return null, so type stays unset
                        // and the a() call at the end throws. For example, a wire value of 9 fails
                        // the whole item.
                        this.type = ItemType.fromValue(protocol.readI32());
                        continue;
                    }
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                case 4:
                    if (field.type == 13) {
                        TMap map = protocol.readMapBegin();
                        // Capacity is twice the entry count, so with HashMap's 0.75 load factor
                        // the map holds every entry without resizing. Three entries ask for 6,
                        // which is rounded up to 8 with a threshold of 6.
                        this.goods = new HashMap<>(map.size * 2);
                        for (int index = 0; index < map.size; index++) {
                            Resource2 resource = new Resource2();
                            resource.a(protocol);
                            // Each entry is a Resource2 key followed by its i64 amount. A key
                            // equal to an earlier one under Resource2's equals replaces that
                            // entry's amount.
                            long amount = protocol.readI64();
                            this.goods.put(resource, new Long(amount));
                        }
                        continue;
                    }
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                case 5:
                    if (field.type == 11) {
                        this.boosterId = protocol.readString();
                        continue;
                    }
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                case 6:
                    if (field.type == 11) {
                        this.gateChapter = protocol.readString();
                        continue;
                    }
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                case 7:
                    if (field.type == 11) {
                        this.timerMissionId = protocol.readString();
                        continue;
                    }
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                case 8:
                    if (field.type == 10) {
                        this.onProfileInit = protocol.readI64();
                        // Presence of this primitive can only be recorded here, since 0 is a valid
                        // value and cannot mark it absent.
                        this.isSetFlags[0] = true;
                        continue;
                    }
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                case 9:
                    if (field.type == 8) {
                        this.durability = protocol.readI32();
                        this.isSetFlags[1] = true;
                        continue;
                    }
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                case 10:
                    if (field.type == 10) {
                        this.usePeriod = protocol.readI64();
                        this.isSetFlags[2] = true;
                        continue;
                    }
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                case 11:
                    if (field.type == 13) {
                        TMap map = protocol.readMapBegin();
                        // Sized the same way as goods. Keys are strings, and a repeated key keeps
                        // the last amount read.
                        this.itemsToAdd = new HashMap<>(map.size * 2);
                        for (int index = 0; index < map.size; index++) {
                            String key = protocol.readString();
                            long amount = protocol.readI64();
                            this.itemsToAdd.put(key, new Long(amount));
                        }
                        continue;
                    }
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                case 12:
                    if (field.type == 8) {
                        // Tier is not among the fields a() requires, so a missing or unmatched
                        // tier does not fail the item.
                        this.tier = LockboxType.findByValue(protocol.readI32());
                        continue;
                    }
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                case 13:
                    if (field.type == 11) {
                        this.titleLocKey = protocol.readString();
                        continue;
                    }
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                case 14:
                    if (field.type == 11) {
                        this.descriptionLocKey = protocol.readString();
                        continue;
                    }
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                default:
                    // Ids outside 1 to 14 are skipped by their wire type, so the reader stays
                    // aligned with the next field in the stream.
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
            }
        }
        protocol.readStructEnd();
        // Validation runs after readStructEnd, so the required-field check sees every field the
        // struct carried, whatever order they arrived in.
        a();
    }

    @Override
    public String toString() {
        // id, name and type are always printed, as null when missing. Every later field appears
        // only when set, and the three primitives only when their flags are set, so an item read
        // without durability shows no durability entry.
        StringBuffer stb = new StringBuffer("TConsumableItem(");
        stb.append("id:");
        if (this.id == null) {
            stb.append("null");
        } else {
            stb.append(this.id);
        }
        stb.append(", ");
        stb.append("name:");
        if (this.name == null) {
            stb.append("null");
        } else {
            stb.append(this.name);
        }
        stb.append(", ");
        stb.append("type:");
        if (this.type == null) {
            stb.append("null");
        } else {
            stb.append(this.type);
        }
        if (isSetGoods()) {
            stb.append(", ");
            stb.append("goods:");
            if (this.goods == null) {
                stb.append("null");
            } else {
                stb.append(this.goods);
            }
        }
        if (isSetBoosterId()) {
            stb.append(", ");
            stb.append("boosterId:");
            if (this.boosterId == null) {
                stb.append("null");
            } else {
                stb.append(this.boosterId);
            }
        }
        if (isSetGateChapter()) {
            stb.append(", ");
            stb.append("gateChapter:");
            if (this.gateChapter == null) {
                stb.append("null");
            } else {
                stb.append(this.gateChapter);
            }
        }
        if (isSetTimerMissionId()) {
            stb.append(", ");
            stb.append("timerMissionId:");
            if (this.timerMissionId == null) {
                stb.append("null");
            } else {
                stb.append(this.timerMissionId);
            }
        }
        if (this.isSetFlags[0]) {
            stb.append(", ");
            stb.append("onProfileInit:");
            stb.append(this.onProfileInit);
        }
        if (this.isSetFlags[1]) {
            stb.append(", ");
            stb.append("durability:");
            stb.append(this.durability);
        }
        if (this.isSetFlags[2]) {
            stb.append(", ");
            stb.append("usePeriod:");
            stb.append(this.usePeriod);
        }
        if (isSetItemsToAdd()) {
            stb.append(", ");
            stb.append("itemsToAdd:");
            if (this.itemsToAdd == null) {
                stb.append("null");
            } else {
                stb.append(this.itemsToAdd);
            }
        }
        if (isSetTier()) {
            stb.append(", ");
            stb.append("tier:");
            if (this.tier == null) {
                stb.append("null");
            } else {
                stb.append(this.tier);
            }
        }
        if (isSetTitleLocKey()) {
            stb.append(", ");
            stb.append("titleLocKey:");
            if (this.titleLocKey == null) {
                stb.append("null");
            } else {
                stb.append(this.titleLocKey);
            }
        }
        if (isSetDescriptionLocKey()) {
            stb.append(", ");
            stb.append("descriptionLocKey:");
            if (this.descriptionLocKey == null) {
                stb.append("null");
            } else {
                stb.append(this.descriptionLocKey);
            }
        }
        stb.append(")");
        return stb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Required fields are checked in the order id, name, type, so the exception names the
        // first missing one. Its message embeds toString of the partly filled item.
        if (!isSetId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!isSetName()) {
            throw new TProtocolException("Required field 'name' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.name, "name");
        if (!isSetType()) {
            throw new TProtocolException("Required field 'type' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.type, "type");
        // goods and itemsToAdd are optional and are passed on only when present. No other optional
        // field is handled here.
        if (this.goods != null) {
            a(this.goods, "goods");
        }
        if (this.itemsToAdd != null) {
            a(this.itemsToAdd, "itemsToAdd");
        }
    }
}
