/*
 * Holds a whole configuration record: an int version that must be read, an optional osType, eleven
 * nested configs that must be present, and optional notifications, technical, boosters, lockboxes
 * and publishedLanguages parts. a(iprot) fills the fields by matching each incoming number against
 * its case labels, creates each nested config and lets it read itself, then calls a() to reject a
 * record that lacks a required part. An object field counts as present when it is non-null, while
 * version is tracked through issetBitfield. isEqual, hashCode and toString walk the fields in
 * declared order and share that presence rule.
 */
package com.telrilin.projectx.protocol.config;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import com.telrilin.projectx.protocol.rpc.ChapterStatus;
import com.telrilin.projectx.protocol.rpc.Difficulty;
import com.telrilin.projectx.protocol.booster.BoostersConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableConfig;
import com.telrilin.projectx.protocol.config.scoring.ThogConfig;
import com.telrilin.projectx.protocol.config.hint.HintConfig;
import com.telrilin.projectx.protocol.config.minigame.MiniGameConfig;
import com.telrilin.projectx.protocol.shop.ShopConfig;
import com.telrilin.projectx.protocol.lockbox.LockboxesConfig;

public class TConfig extends org.apache.thrift.i implements org.apache.thrift.b {
    /**
     * The third argument of each field descriptor matches the case label in a(iprot) that fills
     * the field, for example 1 for version and 50 for osType. The second argument matches the
     * schemeField.b value that case demands before it reads.
     */
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TConfig");
    private static final org.apache.thrift.protocol.c VERSION_FIELD_DESC = new org.apache.thrift.protocol.c("version", (byte) 8, (short) 1);
    private static final org.apache.thrift.protocol.c OS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("osType", (byte) 8, (short) 50);
    private static final org.apache.thrift.protocol.c CHAPTERS_FIELD_DESC = new org.apache.thrift.protocol.c("chapters", (byte) 12, (short) 2);
    private static final org.apache.thrift.protocol.c GIFTS_FIELD_DESC = new org.apache.thrift.protocol.c("gifts", (byte) 12, (short) 3);
    private static final org.apache.thrift.protocol.c MINI_GAMES_FIELD_DESC = new org.apache.thrift.protocol.c("miniGames", (byte) 12, (short) 4);
    private static final org.apache.thrift.protocol.c HOG_FIELD_DESC = new org.apache.thrift.protocol.c("hog", (byte) 12, (short) 5);
    private static final org.apache.thrift.protocol.c HOPA_FIELD_DESC = new org.apache.thrift.protocol.c("hopa", (byte) 12, (short) 6);
    private static final org.apache.thrift.protocol.c SHOP_FIELD_DESC = new org.apache.thrift.protocol.c("shop", (byte) 12, (short) 7);
    private static final org.apache.thrift.protocol.c CONSUMABLE_FIELD_DESC = new org.apache.thrift.protocol.c("consumable", (byte) 12, (short) 8);
    private static final org.apache.thrift.protocol.c RESOURCES_FIELD_DESC = new org.apache.thrift.protocol.c("resources", (byte) 12, (short) 9);
    private static final org.apache.thrift.protocol.c ALIGNMENT_FIELD_DESC = new org.apache.thrift.protocol.c("alignment", (byte) 12, (short) 10);
    private static final org.apache.thrift.protocol.c CUSTOMIZATION_FIELD_DESC = new org.apache.thrift.protocol.c("customization", (byte) 12, (short) 11);
    private static final org.apache.thrift.protocol.c FRIENDS_FIELD_DESC = new org.apache.thrift.protocol.c("friends", (byte) 12, (short) 12);
    private static final org.apache.thrift.protocol.c NOTIFICATIONS_FIELD_DESC =
            new org.apache.thrift.protocol.c("notifications", (byte) 12, (short) 13);
    private static final org.apache.thrift.protocol.c TECHNICAL_FIELD_DESC = new org.apache.thrift.protocol.c("technical", (byte) 12, (short) 14);
    private static final org.apache.thrift.protocol.c BOOSTERS_FIELD_DESC = new org.apache.thrift.protocol.c("boosters", (byte) 12, (short) 15);
    private static final org.apache.thrift.protocol.c LOCKBOXES_FIELD_DESC = new org.apache.thrift.protocol.c("lockboxes", (byte) 12, (short) 16);
    /**
     * This is the only list-valued field, and its second argument, 15, is the value case 17
     * requires before reading elements.
     */
    private static final org.apache.thrift.protocol.c PUBLISHED_LANGUAGES_FIELD_DESC =
            new org.apache.thrift.protocol.c("publishedLanguages", (byte) 15, (short) 17);
    // Tracks whether the primitive 'version' field has been read
    private boolean[] issetBitfield;
    /**
     * Defaults to 0 until it is read. Because it is a primitive, non-null cannot mark it as
     * present. Assigning it directly does not set issetBitfield[0], so a() still rejects the
     * record.
     */
    public int version;
    /**
     * Filled only from field number 50, through Difficulty.findByCode. It is the only field that
     * hashCode mixes in by its code value rather than by hashCode().
     */
    public Difficulty osType;
    /**
     * From chapters through friends, each of these eleven fields must be non-null when a() runs.
     * Each one is replaced by a new instance whenever its number appears in the stream.
     */
    public CommonChapterConfig chapters;
    public GiftConfig gifts;
    public MiniGameConfig miniGames;
    public ThogConfig hog;
    private HintConfig hopa;
    public ShopConfig shop;
    public ConsumableConfig consumable;
    public ResourceConfig resources;
    private AlignmentConfig alignment;
    public CustomizationConfig customization;
    public FriendsConfig friends;
    /**
     * From here through publishedLanguages the fields are optional: a() never requires them, and
     * toString prints each one only when it is non-null.
     */
    private NotificationConfig notifications;
    public TTechnicalConfig technical;
    public BoostersConfig boosters;
    public LockboxesConfig lockboxes;
    /**
     * Built from field number 17 as one ChapterStatus per value read, in stream order. Order
     * matters to both isEqual and hashCode, because both use the List methods.
     */
    public ArrayList<ChapterStatus> publishedLanguages;

    {
        // Exactly one slot, index 0, is used for version. It starts false on every new instance,
        // so a record that never went through a(iprot) fails the first check in a().
        this.issetBitfield = new boolean[1];
    }

    /**
     * Presence for every object field is simply non-null, with no separate flag. Setting a field
     * back to null therefore makes it absent to isEqual, hashCode, toString and a() alike.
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

    @Override
    public boolean equals(Object that) {
        boolean result = false;
        // Rejects null and any object that is not a TConfig before the cast, then defers to
        // isEqual. For a TConfig argument the result is exactly that of isEqual.
        if (that == null || !(that instanceof TConfig) || !isEqual((TConfig) that)) {
            return result;
        }
        return true;
    }

    /**
     * Compares version first, then each field in declared order, and returns false at the first
     * difference. A pair of object fields differs when exactly one side is set, or when both are
     * set and the nested comparison says no. issetBitfield is not consulted, so an unread version
     * of 0 equals a version of 0 that was read.
     */
    public final boolean isEqual(TConfig that) {
        boolean result = false;
        if (that == null || this.version != that.version) {
            return result;
        }
        boolean this_present_osType = isSetOsType();
        boolean that_present_osType = that.isSetOsType();
        // Example: this.osType is null and that.osType is set, giving (false || true) && !(false),
        // which is true, so false is returned. When both are null the outer test is false and the
        // check is skipped.
        if ((this_present_osType || that_present_osType)
                && !(this_present_osType && that_present_osType && this.osType.equals(that.osType))) {
            return result;
        }
        boolean this_present_chapters = isSetChapters();
        boolean that_present_chapters = that.isSetChapters();
        if ((this_present_chapters || that_present_chapters)
                && !(this_present_chapters && that_present_chapters && this.chapters.deepEquals(that.chapters))) {
            return result;
        }
        boolean this_present_gifts = isSetGifts();
        boolean that_present_gifts = that.isSetGifts();
        if ((this_present_gifts || that_present_gifts)
                && !(this_present_gifts && that_present_gifts && this.gifts.deepEquals(that.gifts))) {
            return result;
        }
        boolean this_present_miniGames = isSetMiniGames();
        boolean that_present_miniGames = that.isSetMiniGames();
        // miniGames and hopa compare through equalsStruct, technical through equalsTo, consumable
        // and lockboxes through equals, and the remaining nested configs through deepEquals. Each
        // nested type's own method decides what equal means for it.
        if ((this_present_miniGames || that_present_miniGames)
                && !(this_present_miniGames && that_present_miniGames && this.miniGames.equalsStruct(that.miniGames))) {
            return result;
        }
        boolean this_present_hog = isSetHog();
        boolean that_present_hog = that.isSetHog();
        if ((this_present_hog || that_present_hog) && !(this_present_hog && that_present_hog && this.hog.deepEquals(that.hog))) {
            return result;
        }
        boolean this_present_hopa = isSetHopa();
        boolean that_present_hopa = that.isSetHopa();
        if ((this_present_hopa || that_present_hopa)
                && !(this_present_hopa && that_present_hopa && this.hopa.equalsStruct(that.hopa))) {
            return result;
        }
        boolean this_present_shop = isSetShop();
        boolean that_present_shop = that.isSetShop();
        if ((this_present_shop || that_present_shop)
                && !(this_present_shop && that_present_shop && this.shop.deepEquals(that.shop))) {
            return result;
        }
        boolean this_present_consumable = isSetConsumable();
        boolean that_present_consumable = that.isSetConsumable();
        if ((this_present_consumable || that_present_consumable)
                && !(this_present_consumable && that_present_consumable
                && this.consumable.equals(that.consumable))) {
            return result;
        }
        boolean this_present_resources = isSetResources();
        boolean that_present_resources = that.isSetResources();
        if ((this_present_resources || that_present_resources)
                && !(this_present_resources && that_present_resources && this.resources.deepEquals(that.resources))) {
            return result;
        }
        boolean this_present_alignment = isSetAlignment();
        boolean that_present_alignment = that.isSetAlignment();
        if ((this_present_alignment || that_present_alignment)
                && !(this_present_alignment && that_present_alignment && this.alignment.deepEquals(that.alignment))) {
            return result;
        }
        boolean this_present_customization = isSetCustomization();
        boolean that_present_customization = that.isSetCustomization();
        if ((this_present_customization || that_present_customization)
                && !(this_present_customization && that_present_customization
                && this.customization.deepEquals(that.customization))) {
            return result;
        }
        boolean this_present_friends = isSetFriends();
        boolean that_present_friends = that.isSetFriends();
        if ((this_present_friends || that_present_friends)
                && !(this_present_friends && that_present_friends && this.friends.deepEquals(that.friends))) {
            return result;
        }
        boolean this_present_notifications = isSetNotifications();
        boolean that_present_notifications = that.isSetNotifications();
        if ((this_present_notifications || that_present_notifications)
                && !(this_present_notifications && that_present_notifications
                && this.notifications.deepEquals(that.notifications))) {
            return result;
        }
        boolean this_present_technical = isSetTechnical();
        boolean that_present_technical = that.isSetTechnical();
        if ((this_present_technical || that_present_technical)
                && !(this_present_technical && that_present_technical
                && this.technical.equalsTo(that.technical))) {
            return result;
        }
        boolean this_present_boosters = isSetBoosters();
        boolean that_present_boosters = that.isSetBoosters();
        if ((this_present_boosters || that_present_boosters)
                && !(this_present_boosters && that_present_boosters && this.boosters.deepEquals(that.boosters))) {
            return result;
        }
        boolean this_present_lockboxes = isSetLockboxes();
        boolean that_present_lockboxes = that.isSetLockboxes();
        if ((this_present_lockboxes || that_present_lockboxes) && !(this_present_lockboxes && that_present_lockboxes
                && this.lockboxes.equals(that.lockboxes))) {
            return result;
        }
        boolean this_present_publishedLanguages = isSetPublishedLanguages();
        boolean that_present_publishedLanguages = that.isSetPublishedLanguages();
        // The last field decides the result directly. Both lists absent returns true. Both present
        // returns list equality, element by element in order. Exactly one present falls through to
        // false.
        if (!this_present_publishedLanguages && !that_present_publishedLanguages) {
            return true;
        }
        if (this_present_publishedLanguages && that_present_publishedLanguages) {
            return this.publishedLanguages.equals(that.publishedLanguages);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Seeds the hash from version. For every field it then multiplies by 8191 and adds 131071
        // when the field is set or 524287 when it is absent; when the field is set, it multiplies
        // by 8191 again and adds the field's hash. Example for version 1: (1 + 8191) * 8191 =
        // 67,100,672, and with osType absent this becomes 67,624,959 before the next multiply. The
        // int arithmetic wraps on overflow. Only non-null fields are dereferenced, so a partly
        // filled record can still be hashed.
        int hashCode = (this.version + 8191) * 8191;
        hashCode += isSetOsType() ? 131071 : 524287;
        if (isSetOsType()) {
            hashCode = hashCode * 8191 + this.osType.code;
        }
        // Continuing from a running value h, a present chapters field turns it into (h * 8191 +
        // 131071) * 8191 + chapters.hashCode(). An absent one turns it into h * 8191 + 524287.
        hashCode *= 8191;
        hashCode += isSetChapters() ? 131071 : 524287;
        if (isSetChapters()) {
            hashCode = hashCode * 8191 + this.chapters.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetGifts() ? 131071 : 524287;
        if (isSetGifts()) {
            hashCode = hashCode * 8191 + this.gifts.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetMiniGames() ? 131071 : 524287;
        if (isSetMiniGames()) {
            hashCode = hashCode * 8191 + this.miniGames.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetHog() ? 131071 : 524287;
        if (isSetHog()) {
            hashCode = hashCode * 8191 + this.hog.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetHopa() ? 131071 : 524287;
        if (isSetHopa()) {
            hashCode = hashCode * 8191 + this.hopa.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetShop() ? 131071 : 524287;
        if (isSetShop()) {
            hashCode = hashCode * 8191 + this.shop.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetConsumable() ? 131071 : 524287;
        if (isSetConsumable()) {
            hashCode = hashCode * 8191 + this.consumable.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetResources() ? 131071 : 524287;
        if (isSetResources()) {
            hashCode = hashCode * 8191 + this.resources.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetAlignment() ? 131071 : 524287;
        if (isSetAlignment()) {
            hashCode = hashCode * 8191 + this.alignment.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetCustomization() ? 131071 : 524287;
        if (isSetCustomization()) {
            hashCode = hashCode * 8191 + this.customization.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetFriends() ? 131071 : 524287;
        if (isSetFriends()) {
            hashCode = hashCode * 8191 + this.friends.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetNotifications() ? 131071 : 524287;
        if (isSetNotifications()) {
            hashCode = hashCode * 8191 + this.notifications.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetTechnical() ? 131071 : 524287;
        if (isSetTechnical()) {
            hashCode = hashCode * 8191 + this.technical.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetBoosters() ? 131071 : 524287;
        if (isSetBoosters()) {
            hashCode = hashCode * 8191 + this.boosters.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetLockboxes() ? 131071 : 524287;
        if (isSetLockboxes()) {
            hashCode = hashCode * 8191 + this.lockboxes.hashCode();
        }
        hashCode *= 8191;
        hashCode += isSetPublishedLanguages() ? 131071 : 524287;
        if (isSetPublishedLanguages()) {
            // List.hashCode depends on element order, in step with the ordered comparison isEqual
            // uses for this field.
            hashCode = hashCode * 8191 + this.publishedLanguages.hashCode();
        }
        return hashCode;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        iprot.e();
        while (true) {
            org.apache.thrift.protocol.c schemeField = iprot.g();
            // The check for 0 comes before the switch, so the terminating entry is never matched
            // against field numbers.
            if (schemeField.b == 0) {
                iprot.f();
                // a() runs only after iprot.f(). Nothing inside the loop checks presence, so a
                // missing required field is reported only after the terminating entry.
                a();
                return;
            }
            // schemeField.c selects the target by the same numbers as the descriptors' third
            // arguments. In every case schemeField.b must equal the expected value; otherwise the
            // entry is passed to org.apache.thrift.protocol.i.a and the field is left unchanged.
            switch (schemeField.c) {
                case 1:
                    // Only this branch sets issetBitfield[0]. If number 1 arrives with a value
                    // other than 8, version stays unread and a() throws for it.
                    if (schemeField.b != 8) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.version = iprot.n();
                        this.issetBitfield[0] = true;
                        break;
                    }
                case 2:
                    // Example on a new record: field 2 arriving with 8 instead of 12 goes to i.a,
                    // chapters stays null, and the final a() throws naming 'chapters'.
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        // The new CommonChapterConfig is assigned before it reads itself, as in
                        // every nested case below. An exception inside its a(iprot) therefore
                        // leaves this field holding the partly read object.
                        this.chapters = new CommonChapterConfig();
                        this.chapters.a(iprot);
                        break;
                    }
                case 3:
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.gifts = new GiftConfig();
                        this.gifts.a(iprot);
                        break;
                    }
                case 4:
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.miniGames = new MiniGameConfig();
                        this.miniGames.a(iprot);
                        break;
                    }
                case 5:
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.hog = new ThogConfig();
                        this.hog.a(iprot);
                        break;
                    }
                case 6:
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.hopa = new HintConfig();
                        this.hopa.a(iprot);
                        break;
                    }
                case 7:
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.shop = new ShopConfig();
                        this.shop.a(iprot);
                        break;
                    }
                case 8:
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.consumable = new ConsumableConfig();
                        this.consumable.a(iprot);
                        break;
                    }
                case 9:
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.resources = new ResourceConfig();
                        this.resources.a(iprot);
                        break;
                    }
                case 10:
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.alignment = new AlignmentConfig();
                        this.alignment.a(iprot);
                        break;
                    }
                case 11:
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.customization = new CustomizationConfig();
                        this.customization.a(iprot);
                        break;
                    }
                case 12:
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.friends = new FriendsConfig();
                        this.friends.a(iprot);
                        break;
                    }
                case 13:
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.notifications = new NotificationConfig();
                        this.notifications.a(iprot);
                        break;
                    }
                case 14:
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.technical = new TTechnicalConfig();
                        this.technical.a(iprot);
                        break;
                    }
                case 15:
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.boosters = new BoostersConfig();
                        this.boosters.a(iprot);
                        break;
                    }
                case 16:
                    if (schemeField.b != 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        this.lockboxes = new LockboxesConfig();
                        this.lockboxes.a(iprot);
                        break;
                    }
                case 17:
                    if (schemeField.b != 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        // Only the b value of the object returned by iprot.i() is used here.
                        org.apache.thrift.protocol.d list = iprot.i();
                        // list.b serves both as the initial capacity and as the number of
                        // iprot.n() calls. A negative value makes the ArrayList constructor throw
                        // IllegalArgumentException. Any previous list is replaced, not appended
                        // to.
                        this.publishedLanguages = new ArrayList<>(list.b);
                        for (int index = 0; index < list.b; index++) {
                            // Each value from iprot.n() is converted by ChapterStatus.findByCode
                            // and appended whatever that call returns. When the loop completes,
                            // the list therefore holds list.b entries.
                            ChapterStatus language = ChapterStatus.findByCode(iprot.n());
                            this.publishedLanguages.add(language);
                        }
                        break;
                    }
                case 50:
                    if (schemeField.b != 8) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    } else {
                        // osType comes from number 50, outside the run 1 to 17, through
                        // Difficulty.findByCode. It is never required, so a record without it
                        // still passes a().
                        this.osType = Difficulty.findByCode(iprot.n());
                        break;
                    }
                default:
                    // Numbers with no case, such as 18 or 49, are passed to i.a with their
                    // schemeField.b value and do not end the loop; only a schemeField.b of 0 does.
                    org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    break;
            }
        }
    }

    @Override
    public String toString() {
        // Builds a one-line dump in declared order, with osType placed right after version.
        // version and the eleven required parts always appear, showing 'null' for a missing part.
        // osType and the optional parts appear only when non-null. a() embeds this text in its
        // exception messages, so the dump shows which parts were present when validation failed.
        StringBuffer sb = new StringBuffer("TConfig(");
        sb.append("version:");
        // version prints its current value even when it was never read, so an unread record shows
        // 'version:0'.
        sb.append(this.version);
        if (isSetOsType()) {
            sb.append(", ");
            sb.append("osType:");
            if (this.osType == null) {
                sb.append("null");
            } else {
                sb.append(this.osType);
            }
        }
        sb.append(", ");
        sb.append("chapters:");
        if (this.chapters == null) {
            sb.append("null");
        } else {
            sb.append(this.chapters);
        }
        sb.append(", ");
        sb.append("gifts:");
        if (this.gifts == null) {
            sb.append("null");
        } else {
            sb.append(this.gifts);
        }
        sb.append(", ");
        sb.append("miniGames:");
        if (this.miniGames == null) {
            sb.append("null");
        } else {
            sb.append(this.miniGames);
        }
        sb.append(", ");
        sb.append("hog:");
        if (this.hog == null) {
            sb.append("null");
        } else {
            sb.append(this.hog);
        }
        sb.append(", ");
        sb.append("hopa:");
        if (this.hopa == null) {
            sb.append("null");
        } else {
            sb.append(this.hopa);
        }
        sb.append(", ");
        sb.append("shop:");
        if (this.shop == null) {
            sb.append("null");
        } else {
            sb.append(this.shop);
        }
        sb.append(", ");
        sb.append("consumable:");
        if (this.consumable == null) {
            sb.append("null");
        } else {
            sb.append(this.consumable);
        }
        sb.append(", ");
        sb.append("resources:");
        if (this.resources == null) {
            sb.append("null");
        } else {
            sb.append(this.resources);
        }
        sb.append(", ");
        sb.append("alignment:");
        if (this.alignment == null) {
            sb.append("null");
        } else {
            sb.append(this.alignment);
        }
        sb.append(", ");
        sb.append("customization:");
        if (this.customization == null) {
            sb.append("null");
        } else {
            sb.append(this.customization);
        }
        sb.append(", ");
        sb.append("friends:");
        if (this.friends == null) {
            sb.append("null");
        } else {
            sb.append(this.friends);
        }
        // Each optional part adds its own leading separator, so an absent one leaves no trace in
        // the text.
        if (isSetNotifications()) {
            sb.append(", ");
            sb.append("notifications:");
            if (this.notifications == null) {
                sb.append("null");
            } else {
                sb.append(this.notifications);
            }
        }
        if (isSetTechnical()) {
            sb.append(", ");
            sb.append("technical:");
            if (this.technical == null) {
                sb.append("null");
            } else {
                sb.append(this.technical);
            }
        }
        if (isSetBoosters()) {
            sb.append(", ");
            sb.append("boosters:");
            if (this.boosters == null) {
                sb.append("null");
            } else {
                sb.append(this.boosters);
            }
        }
        if (isSetLockboxes()) {
            sb.append(", ");
            sb.append("lockboxes:");
            if (this.lockboxes == null) {
                sb.append("null");
            } else {
                sb.append(this.lockboxes);
            }
        }
        if (isSetPublishedLanguages()) {
            sb.append(", ");
            sb.append("publishedLanguages:");
            if (this.publishedLanguages == null) {
                sb.append("null");
            } else {
                sb.append(this.publishedLanguages);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // The test uses issetBitfield[0] rather than version itself, since a version of 0 looks
        // the same as an unread one.
        if (!this.issetBitfield[0]) {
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
        // This pass covers every non-null field, so the optional notifications, technical,
        // boosters, lockboxes and publishedLanguages reach the inherited a only here. osType is
        // passed in neither pass.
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
