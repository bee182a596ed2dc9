/*
 * Holds a top-level game configuration decoded from an Apache Thrift protocol: a required version
 * number, twelve required nested sections from chapters to validation, and optional osType,
 * notifications, technical, boosters, lockboxes and publishedLanguages values. Decoding runs
 * through a(TProtocol), which reads fields by id until the stop marker, hands the protocol to a
 * fresh instance for each nested section, and skips anything unknown or of an unexpected wire
 * type. It then calls a(), which rejects the result if version or a required section never
 * arrived. A field counts as present when it is non-null, except version, whose presence lives in
 * issetFlags. equals, hashCode and toString all follow that notion of presence.
 */
package com.telrilin.projectx.protocol.config;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import com.telrilin.projectx.protocol.booster.BoostersConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableConfig;
import com.telrilin.projectx.protocol.config.scoring.ThogConfig;
import com.telrilin.projectx.protocol.config.hint.HintConfig;
import com.telrilin.projectx.protocol.config.minigame.MiniGameConfig;
import com.telrilin.projectx.protocol.shop.ShopConfig;
import com.telrilin.projectx.protocol.lockbox.LockboxesConfig;
import com.telrilin.projectx.protocol.rpc.ChapterStatus;
import com.telrilin.projectx.protocol.rpc.Difficulty;

/**
 * Instances are filled by a(TProtocol), which ends by calling a(). No constructor or setters are
 * declared here, so a new object starts with every reference field null, version 0 and
 * issetFlags[0] false.
 */
public class TSConfig extends org.apache.thrift.i implements org.apache.thrift.b {
    /**
     * The struct descriptor names the type "TSConfig". Each field descriptor after it pairs a wire
     * name with a Thrift type code and a field id.
     */
    private static final TStruct STRUCT_DESC = new TStruct("TSConfig");
    /**
     * Type codes are the standard Thrift ones: 8 is a 32-bit integer, 12 a nested struct and 15 a
     * list. These ids must stay in step with the case labels in a(TProtocol), which matches on id
     * first and then checks the type code, so changing only one side makes that field be skipped.
     */
    private static final TField VERSION_FIELD_DESC = new TField("version", (byte) 8, (short) 1);
    /**
     * osType uses id 50 rather than the next free number. Ids 6, 7 and 21 through 49 have no case,
     * so any such field falls to the reader's default skip.
     */
    private static final TField OS_TYPE_FIELD_DESC = new TField("osType", (byte) 8, (short) 50);
    private static final TField CHAPTERS_FIELD_DESC = new TField("chapters", (byte) 12, (short) 2);
    private static final TField GIFTS_FIELD_DESC = new TField("gifts", (byte) 12, (short) 3);
    private static final TField MINI_GAMES_FIELD_DESC = new TField("miniGames", (byte) 12, (short) 4);
    private static final TField HOG_FIELD_DESC = new TField("hog", (byte) 12, (short) 5);
    private static final TField HOPA_FIELD_DESC = new TField("hopa", (byte) 12, (short) 8);
    private static final TField SHOP_FIELD_DESC = new TField("shop", (byte) 12, (short) 9);
    private static final TField CONSUMABLE_FIELD_DESC = new TField("consumable", (byte) 12, (short) 10);
    private static final TField RESOURCES_FIELD_DESC = new TField("resources", (byte) 12, (short) 11);
    private static final TField ALIGNMENT_FIELD_DESC = new TField("alignment", (byte) 12, (short) 12);
    private static final TField CUSTOMIZATION_FIELD_DESC = new TField("customization", (byte) 12, (short) 13);
    private static final TField FRIENDS_FIELD_DESC = new TField("friends", (byte) 12, (short) 14);
    private static final TField VALIDATION_FIELD_DESC = new TField("validation", (byte) 12, (short) 15);
    private static final TField NOTIFICATIONS_FIELD_DESC = new TField("notifications", (byte) 12, (short) 16);
    private static final TField TECHNICAL_FIELD_DESC = new TField("technical", (byte) 12, (short) 17);
    private static final TField BOOSTERS_FIELD_DESC = new TField("boosters", (byte) 12, (short) 18);
    private static final TField LOCKBOXES_FIELD_DESC = new TField("lockboxes", (byte) 12, (short) 19);
    /**
     * publishedLanguages is a list (type 15) whose elements are each read as a 32-bit integer and
     * converted with ChapterStatus.findByCode.
     */
    private static final TField PUBLISHED_LANGUAGES_FIELD_DESC = new TField("publishedLanguages", (byte) 15, (short) 20);
    /**
     * Every reference field below stays null until the reader fills it. Null is the only absence
     * marker that the isSet helpers, equals, hashCode, toString and the validation step look at.
     */
    private HintConfig hopa;
    private ShopConfig shop;
    private ConsumableConfig consumable;
    private ResourceConfig resources;
    private AlignmentConfig alignment;
    private CustomizationConfig customization;
    private FriendsConfig2 friends;
    private ValidationConfig validation;
    private NotificationConfig notifications;
    private TTechnicalConfig technical;
    private BoostersConfig boosters;
    private LockboxesConfig lockboxes;
    /**
     * Created with the count announced in the list header as its initial capacity, so its length
     * equals that count once the read completes.
     */
    private ArrayList<ChapterStatus> publishedLanguages;
    /**
     * A primitive cannot be null, so its presence is tracked separately in issetFlags[0]; a value
     * of 0 here does not by itself mean the field was missing.
     */
    private int version;
    /**
     * Holds the Difficulty that the reader gets from the wire integer under id 50. It is optional
     * and left null when that field is absent.
     */
    private Difficulty osType;
    private CommonChapterConfig chapters;
    private GiftConfig gifts;
    private MiniGameConfig miniGames;
    private ThogConfig hog;
    // Tracks whether the primitive 'version' field has been read
    private boolean[] issetFlags = new boolean[1];

    /**
     * Each isSet helper reports presence as non-null. None of them reads issetFlags, which is why
     * version has no helper of this kind.
     */
    private boolean isSetOsType() {
        return this.osType != null;
    }

    private boolean isSetChapters() {
        return this.chapters != null;
    }

    private boolean isSetGifts() {
        return this.gifts != null;
    }

    private boolean isSetMiniGames() {
        return this.miniGames != null;
    }

    private boolean isSetHog() {
        return this.hog != null;
    }

    /**
     * The wire name "hopa" carries a HintConfig and "hog" a ThogConfig, so trace a field by its id
     * and descriptor rather than by its Java type name.
     */
    private boolean isSetHopa() {
        return this.hopa != null;
    }

    private boolean isSetShop() {
        return this.shop != null;
    }

    private boolean isSetConsumable() {
        return this.consumable != null;
    }

    private boolean isSetResources() {
        return this.resources != null;
    }

    private boolean isSetAlignment() {
        return this.alignment != null;
    }

    private boolean isSetCustomization() {
        return this.customization != null;
    }

    private boolean isSetFriends() {
        return this.friends != null;
    }

    private boolean isSetValidation() {
        return this.validation != null;
    }

    private boolean isSetNotifications() {
        return this.notifications != null;
    }

    private boolean isSetTechnical() {
        return this.technical != null;
    }

    private boolean isSetBoosters() {
        return this.boosters != null;
    }

    private boolean isSetLockboxes() {
        return this.lockboxes != null;
    }

    private boolean isSetPublishedLanguages() {
        return this.publishedLanguages != null;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // The instanceof test also rejects null. An instance of a subclass passes it and is then
        // compared only on the fields declared here.
        if (obj == null || !(obj instanceof TSConfig)) {
            return false;
        }
        TSConfig that = (TSConfig) obj;
        // version is compared by value first. Whether it was ever read plays no part, so a fresh
        // object and one decoded with version 0 match on this field.
        if (that == null || this.version != that.version) {
            return false;
        }
        boolean thisHasOsType = isSetOsType();
        boolean thatHasOsType = that.isSetOsType();
        // Every field check that follows uses the same presence rule. Absent on both sides counts
        // as a match, present on only one side is a mismatch, and present on both defers to the
        // value's own equals. For example, an object with osType null and another with osType set
        // return false here.
        if ((thisHasOsType || thatHasOsType) && !(thisHasOsType && thatHasOsType && this.osType.equals(that.osType))) {
            return false;
        }
        boolean thisHasChapters = isSetChapters();
        boolean thatHasChapters = that.isSetChapters();
        if ((thisHasChapters || thatHasChapters) && !(thisHasChapters && thatHasChapters && this.chapters.equals(that.chapters))) {
            return false;
        }
        boolean thisHasGifts = isSetGifts();
        boolean thatHasGifts = that.isSetGifts();
        if ((thisHasGifts || thatHasGifts) && !(thisHasGifts && thatHasGifts && this.gifts.equals(that.gifts))) {
            return false;
        }
        boolean thisHasMiniGames = isSetMiniGames();
        boolean thatHasMiniGames = that.isSetMiniGames();
        if ((thisHasMiniGames || thatHasMiniGames) && !(thisHasMiniGames && thatHasMiniGames && this.miniGames.equals(that.miniGames))) {
            return false;
        }
        boolean thisHasHog = isSetHog();
        boolean thatHasHog = that.isSetHog();
        if ((thisHasHog || thatHasHog) && !(thisHasHog && thatHasHog && this.hog.equals(that.hog))) {
            return false;
        }
        boolean thisHasHopa = isSetHopa();
        boolean thatHasHopa = that.isSetHopa();
        if ((thisHasHopa || thatHasHopa) && !(thisHasHopa && thatHasHopa && this.hopa.equals(that.hopa))) {
            return false;
        }
        boolean thisHasShop = isSetShop();
        boolean thatHasShop = that.isSetShop();
        if ((thisHasShop || thatHasShop) && !(thisHasShop && thatHasShop && this.shop.equals(that.shop))) {
            return false;
        }
        boolean thisHasConsumable = isSetConsumable();
        boolean thatHasConsumable = that.isSetConsumable();
        if ((thisHasConsumable || thatHasConsumable) && !(thisHasConsumable && thatHasConsumable && this.consumable.equals(that.consumable))) {
            return false;
        }
        boolean thisHasResources = isSetResources();
        boolean thatHasResources = that.isSetResources();
        if ((thisHasResources || thatHasResources) && !(thisHasResources && thatHasResources && this.resources.equals(that.resources))) {
            return false;
        }
        boolean thisHasAlignment = isSetAlignment();
        boolean thatHasAlignment = that.isSetAlignment();
        if ((thisHasAlignment || thatHasAlignment) && !(thisHasAlignment && thatHasAlignment && this.alignment.equals(that.alignment))) {
            return false;
        }
        boolean thisHasCustomization = isSetCustomization();
        boolean thatHasCustomization = that.isSetCustomization();
        if ((thisHasCustomization || thatHasCustomization) && !(thisHasCustomization && thatHasCustomization && this.customization.equals(that.customization))) {
            return false;
        }
        boolean thisHasFriends = isSetFriends();
        boolean thatHasFriends = that.isSetFriends();
        if ((thisHasFriends || thatHasFriends) && !(thisHasFriends && thatHasFriends && this.friends.equals(that.friends))) {
            return false;
        }
        boolean thisHasValidation = isSetValidation();
        boolean thatHasValidation = that.isSetValidation();
        if ((thisHasValidation || thatHasValidation) && !(thisHasValidation && thatHasValidation && this.validation.equals(that.validation))) {
            return false;
        }
        boolean thisHasNotifications = isSetNotifications();
        boolean thatHasNotifications = that.isSetNotifications();
        if ((thisHasNotifications || thatHasNotifications) && !(thisHasNotifications && thatHasNotifications && this.notifications.equals(that.notifications))) {
            return false;
        }
        boolean thisHasTechnical = isSetTechnical();
        boolean thatHasTechnical = that.isSetTechnical();
        if ((thisHasTechnical || thatHasTechnical) && !(thisHasTechnical && thatHasTechnical && this.technical.equals(that.technical))) {
            return false;
        }
        boolean thisHasBoosters = isSetBoosters();
        boolean thatHasBoosters = that.isSetBoosters();
        if ((thisHasBoosters || thatHasBoosters) && !(thisHasBoosters && thatHasBoosters && this.boosters.equals(that.boosters))) {
            return false;
        }
        boolean thisHasLockboxes = isSetLockboxes();
        boolean thatHasLockboxes = that.isSetLockboxes();
        if ((thisHasLockboxes || thatHasLockboxes) && !(thisHasLockboxes && thatHasLockboxes && this.lockboxes.equals(that.lockboxes))) {
            return false;
        }
        boolean thisHasPublishedLanguages = isSetPublishedLanguages();
        boolean thatHasPublishedLanguages = that.isSetPublishedLanguages();
        // Unlike the checks above, the last field returns its result directly because nothing
        // remains to compare after it. ArrayList equality is element-wise and ordered, so the same
        // languages in a different order make the objects unequal.
        if (thisHasPublishedLanguages || thatHasPublishedLanguages) {
            return thisHasPublishedLanguages && thatHasPublishedLanguages && this.publishedLanguages.equals(that.publishedLanguages);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash is seeded from version, then each field is folded in with the multiplier 8191.
        // The code adds 131071 when a field is present and 524287 when it is absent, then mixes in
        // the value. With version 1 and no osType the start is (1 + 8191) * 8191 + 524287 =
        // 67100672 + 524287 = 67624959. Later multiplications overflow int and wrap, so the result
        // may be negative.
        int result = ((this.version + 8191) * 8191) + (isSetOsType() ? 131071 : 524287);
        if (isSetOsType()) {
            // osType contributes its numeric code field, not its hashCode(), so two osType values
            // with the same code hash alike.
            result = (result * 8191) + this.osType.code;
        }
        // The field order here mirrors equals, so objects that equals accepts produce the same
        // hash. A new field has to be added to both methods, and to toString and a(), to keep them
        // consistent.
        result = (result * 8191) + (isSetChapters() ? 131071 : 524287);
        if (isSetChapters()) {
            result = (result * 8191) + this.chapters.hashCode();
        }
        result = (result * 8191) + (isSetGifts() ? 131071 : 524287);
        if (isSetGifts()) {
            result = (result * 8191) + this.gifts.hashCode();
        }
        result = (result * 8191) + (isSetMiniGames() ? 131071 : 524287);
        if (isSetMiniGames()) {
            result = (result * 8191) + this.miniGames.hashCode();
        }
        result = (result * 8191) + (isSetHog() ? 131071 : 524287);
        if (isSetHog()) {
            result = (result * 8191) + this.hog.hashCode();
        }
        result = (result * 8191) + (isSetHopa() ? 131071 : 524287);
        if (isSetHopa()) {
            result = (result * 8191) + this.hopa.hashCode();
        }
        result = (result * 8191) + (isSetShop() ? 131071 : 524287);
        if (isSetShop()) {
            result = (result * 8191) + this.shop.hashCode();
        }
        result = (result * 8191) + (isSetConsumable() ? 131071 : 524287);
        if (isSetConsumable()) {
            result = (result * 8191) + this.consumable.hashCode();
        }
        result = (result * 8191) + (isSetResources() ? 131071 : 524287);
        if (isSetResources()) {
            result = (result * 8191) + this.resources.hashCode();
        }
        result = (result * 8191) + (isSetAlignment() ? 131071 : 524287);
        if (isSetAlignment()) {
            result = (result * 8191) + this.alignment.hashCode();
        }
        result = (result * 8191) + (isSetCustomization() ? 131071 : 524287);
        if (isSetCustomization()) {
            result = (result * 8191) + this.customization.hashCode();
        }
        result = (result * 8191) + (isSetFriends() ? 131071 : 524287);
        if (isSetFriends()) {
            result = (result * 8191) + this.friends.hashCode();
        }
        result = (result * 8191) + (isSetValidation() ? 131071 : 524287);
        if (isSetValidation()) {
            result = (result * 8191) + this.validation.hashCode();
        }
        result = (result * 8191) + (isSetNotifications() ? 131071 : 524287);
        if (isSetNotifications()) {
            result = (result * 8191) + this.notifications.hashCode();
        }
        result = (result * 8191) + (isSetTechnical() ? 131071 : 524287);
        if (isSetTechnical()) {
            result = (result * 8191) + this.technical.hashCode();
        }
        result = (result * 8191) + (isSetBoosters() ? 131071 : 524287);
        if (isSetBoosters()) {
            result = (result * 8191) + this.boosters.hashCode();
        }
        result = (result * 8191) + (isSetLockboxes() ? 131071 : 524287);
        if (isSetLockboxes()) {
            result = (result * 8191) + this.lockboxes.hashCode();
        }
        // The condition is written inverted, but it maps the same way as the lines above: 131071
        // when present and 524287 when absent.
        result = (result * 8191) + (!isSetPublishedLanguages() ? 524287 : 131071);
        if (isSetPublishedLanguages()) {
            // ArrayList.hashCode depends on element order, which matches the ordered comparison in
            // equals.
            result = (result * 8191) + this.publishedLanguages.hashCode();
        }
        return result;
    }

    @Override
    public final void a(TProtocol protocol) throws TException {
        // Reads a struct from the protocol straight into this instance. Fields missing from the
        // stream keep whatever they held before, and issetFlags is never cleared, so reading twice
        // into one object can mix values from both reads.
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            // Type 0 is the Thrift stop marker that ends the field list. Apart from an exception,
            // this is the loop's only exit.
            if (field.type == 0) {
                break;
            }
            // Dispatch is by id, and each case also checks the wire type. A known id arriving with
            // an unexpected type is skipped like an unknown id rather than failing. If an id
            // repeats in the stream, the later value replaces the earlier one.
            switch (field.id) {
                case 1:
                    if (field.type == 8) {
                        this.version = protocol.readI32();
                        // Records that version arrived. The check in a() depends on this because
                        // the int itself cannot show absence.
                        this.issetFlags[0] = true;
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 2:
                    if (field.type == 12) {
                        // Each nested section gets a new instance, and the protocol, now
                        // positioned at that section's value, is passed to that instance's
                        // a(TProtocol). The same pattern repeats for ids 3 through 19, so a
                        // section read earlier is replaced rather than merged.
                        this.chapters = new CommonChapterConfig();
                        this.chapters.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 3:
                    if (field.type == 12) {
                        this.gifts = new GiftConfig();
                        this.gifts.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 4:
                    if (field.type == 12) {
                        this.miniGames = new MiniGameConfig();
                        this.miniGames.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 5:
                    if (field.type == 12) {
                        this.hog = new ThogConfig();
                        this.hog.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 8:
                    if (field.type == 12) {
                        this.hopa = new HintConfig();
                        this.hopa.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 9:
                    if (field.type == 12) {
                        this.shop = new ShopConfig();
                        this.shop.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 10:
                    if (field.type == 12) {
                        this.consumable = new ConsumableConfig();
                        this.consumable.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 11:
                    if (field.type == 12) {
                        this.resources = new ResourceConfig();
                        this.resources.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 12:
                    if (field.type == 12) {
                        this.alignment = new AlignmentConfig();
                        this.alignment.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 13:
                    if (field.type == 12) {
                        this.customization = new CustomizationConfig();
                        this.customization.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 14:
                    if (field.type == 12) {
                        this.friends = new FriendsConfig2();
                        this.friends.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 15:
                    if (field.type == 12) {
                        this.validation = new ValidationConfig();
                        this.validation.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 16:
                    if (field.type == 12) {
                        this.notifications = new NotificationConfig();
                        this.notifications.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 17:
                    if (field.type == 12) {
                        this.technical = new TTechnicalConfig();
                        this.technical.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 18:
                    if (field.type == 12) {
                        this.boosters = new BoostersConfig();
                        this.boosters.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 19:
                    if (field.type == 12) {
                        this.lockboxes = new LockboxesConfig();
                        this.lockboxes.a(protocol);
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 20:
                    if (field.type == 15) {
                        // The header gives the element count. Each element is read with readI32
                        // whatever element type the header names.
                        TList list = protocol.readListBegin();
                        // For a header count of 3, the loop makes three readI32 calls and the list
                        // ends with three entries. A negative count makes the ArrayList
                        // constructor throw IllegalArgumentException.
                        this.publishedLanguages = new ArrayList<>(list.size);
                        for (int index = 0; index < list.size; index++) {
                            // Each element is mapped through ChapterStatus.findByCode, and the list
                            // keeps the received order and any duplicates.
                            this.publishedLanguages.add(ChapterStatus.findByCode(protocol.readI32()));
                        }
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                case 50:
                    if (field.type == 8) {
                        // The wire value is mapped through Difficulty.findByCode rather than stored as
                        // a raw int.
                        this.osType = Difficulty.findByCode(protocol.readI32());
                        break;
                    } else {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    }
                default:
                    // Unknown ids are consumed with TProtocolUtil.skip, which keeps the reader
                    // aligned on the next field header instead of failing.
                    TProtocolUtil.skip(protocol, field.type);
                    break;
            }
        }
        protocol.readStructEnd();
        // Validation runs only after readStructEnd, so the whole struct is consumed before a
        // missing required field is reported. When validation throws, the fields already read stay
        // in this object.
        a();
    }

    @Override // java.lang.Object
    public String toString() {
        // Builds a parenthesised list of name:value pairs. version and the twelve required
        // sections are always printed, with "null" for a missing section, while osType and the
        // five trailing optional fields appear only when set. With version 3 and nothing else, the
        // output starts "TSConfig(version:3, chapters:null, gifts:null" and ends
        // "validation:null)".
        StringBuffer stringBuffer = new StringBuffer("TSConfig(");
        stringBuffer.append("version:").append(this.version);
        if (isSetOsType()) {
            stringBuffer.append(", ").append("osType:");
            if (this.osType == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.osType);
            }
        }
        // Required sections print unconditionally, so a missing one shows up as "null" inside the
        // messages that a() builds from this string.
        stringBuffer.append(", ").append("chapters:");
        if (this.chapters == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.chapters);
        }
        stringBuffer.append(", ").append("gifts:");
        if (this.gifts == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.gifts);
        }
        stringBuffer.append(", ").append("miniGames:");
        if (this.miniGames == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.miniGames);
        }
        stringBuffer.append(", ").append("hog:");
        if (this.hog == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.hog);
        }
        stringBuffer.append(", ").append("hopa:");
        if (this.hopa == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.hopa);
        }
        stringBuffer.append(", ").append("shop:");
        if (this.shop == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.shop);
        }
        stringBuffer.append(", ").append("consumable:");
        if (this.consumable == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.consumable);
        }
        stringBuffer.append(", ").append("resources:");
        if (this.resources == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.resources);
        }
        stringBuffer.append(", ").append("alignment:");
        if (this.alignment == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.alignment);
        }
        stringBuffer.append(", ").append("customization:");
        if (this.customization == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.customization);
        }
        stringBuffer.append(", ").append("friends:");
        if (this.friends == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.friends);
        }
        stringBuffer.append(", ").append("validation:");
        if (this.validation == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.validation);
        }
        // From notifications on, fields are printed only when present, so an absent one leaves no
        // trace in the output.
        if (isSetNotifications()) {
            stringBuffer.append(", ").append("notifications:");
            if (this.notifications == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.notifications);
            }
        }
        if (isSetTechnical()) {
            stringBuffer.append(", ").append("technical:");
            if (this.technical == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.technical);
            }
        }
        if (isSetBoosters()) {
            stringBuffer.append(", ").append("boosters:");
            if (this.boosters == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.boosters);
            }
        }
        if (isSetLockboxes()) {
            stringBuffer.append(", ").append("lockboxes:");
            if (this.lockboxes == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.lockboxes);
            }
        }
        if (isSetPublishedLanguages()) {
            stringBuffer.append(", ").append("publishedLanguages:");
            if (this.publishedLanguages == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.publishedLanguages);
            }
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Checks the required fields in a fixed order, version first and then chapters through
        // validation, and throws on the first one missing. If both gifts and hog are absent, only
        // gifts is named. The message embeds toString(), so it lists every required section.
        if (!this.issetFlags[0]) {
            // (byte) 0 is TProtocolException's UNKNOWN type code.
            throw new TProtocolException("Required field 'version' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.version), "version");
        if (!isSetChapters()) {
            throw new TProtocolException("Required field 'chapters' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.chapters, "chapters");
        if (!isSetGifts()) {
            throw new TProtocolException("Required field 'gifts' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.gifts, "gifts");
        if (!isSetMiniGames()) {
            throw new TProtocolException("Required field 'miniGames' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.miniGames, "miniGames");
        if (!isSetHog()) {
            throw new TProtocolException("Required field 'hog' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.hog, "hog");
        if (!isSetHopa()) {
            throw new TProtocolException("Required field 'hopa' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.hopa, "hopa");
        if (!isSetShop()) {
            throw new TProtocolException("Required field 'shop' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.shop, "shop");
        if (!isSetConsumable()) {
            throw new TProtocolException("Required field 'consumable' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.consumable, "consumable");
        if (!isSetResources()) {
            throw new TProtocolException("Required field 'resources' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.resources, "resources");
        if (!isSetAlignment()) {
            throw new TProtocolException("Required field 'alignment' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.alignment, "alignment");
        if (!isSetCustomization()) {
            throw new TProtocolException("Required field 'customization' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.customization, "customization");
        if (!isSetFriends()) {
            throw new TProtocolException("Required field 'friends' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.friends, "friends");
        if (!isSetValidation()) {
            throw new TProtocolException("Required field 'validation' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.validation, "validation");
        // Once the required checks pass, each non-null section and publishedLanguages is passed to
        // a(value, name) in declaration order, the optional ones included.
        if (this.chapters != null) {
            a(this.chapters, "chapters");
        }
        if (this.gifts != null) {
            a(this.gifts, "gifts");
        }
        if (this.miniGames != null) {
            a(this.miniGames, "miniGames");
        }
        if (this.hog != null) {
            a(this.hog, "hog");
        }
        if (this.hopa != null) {
            a(this.hopa, "hopa");
        }
        if (this.shop != null) {
            a(this.shop, "shop");
        }
        if (this.consumable != null) {
            a(this.consumable, "consumable");
        }
        if (this.resources != null) {
            a(this.resources, "resources");
        }
        if (this.alignment != null) {
            a(this.alignment, "alignment");
        }
        if (this.customization != null) {
            a(this.customization, "customization");
        }
        if (this.friends != null) {
            a(this.friends, "friends");
        }
        if (this.validation != null) {
            a(this.validation, "validation");
        }
        // notifications, technical, boosters, lockboxes and publishedLanguages are optional. Their
        // absence is not an error, and they are passed on only when present.
        if (this.notifications != null) {
            a(this.notifications, "notifications");
        }
        if (this.technical != null) {
            a(this.technical, "technical");
        }
        if (this.boosters != null) {
            a(this.boosters, "boosters");
        }
        if (this.lockboxes != null) {
            a(this.lockboxes, "lockboxes");
        }
        if (this.publishedLanguages != null) {
            a(this.publishedLanguages, "publishedLanguages");
        }
    }

}
