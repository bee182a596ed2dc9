/*
 * Turns a stream of bytes into a newly built struct of a type the caller names, and separately
 * finds which public field of an object's class holds that object. deserialize reads the whole
 * stream into memory, then picks the matching no-argument constructor from a fixed chain of class
 * comparisons. One deserializer, created once in the static initializer and shared by every call,
 * then fills the new object from the bytes. Any exception is printed and turns into a null result,
 * and the stream goes to FileAccess.closeQuietly on every path. findFieldName uses reflection and
 * identity comparison over public fields, and on WebGL returns fixed placeholder text instead of
 * searching.
 */
package com.telrilin.projectx.serialization;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.StreamUtils;
import com.telrilin.projectx.protocol.ProtocolInstance;
import com.telrilin.projectx.protocol.common.TProjectXException;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.booster.Booster;
import com.telrilin.projectx.protocol.booster.BoostersConfig;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.protocol.booster.WelcomeBackConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.config.scoring.ThogConfig;
import com.telrilin.projectx.protocol.config.scoring.ThogDifficultyAdjustmentConfig;
import com.telrilin.projectx.protocol.config.scoring.ThogRewardsConfig;
import com.telrilin.projectx.protocol.config.scoring.ScoringConfig;
import com.telrilin.projectx.protocol.config.hint.HintConfig;
import com.telrilin.projectx.protocol.config.minigame.ActionRewardConfig;
import com.telrilin.projectx.protocol.config.minigame.MiniGameConfig;
import com.telrilin.projectx.protocol.config.minigame.MiniGameRewardConfig;
import com.telrilin.projectx.protocol.config.minigame.SiteMiniGameRewardConfig;
import com.telrilin.projectx.protocol.config.minigame.TimeMiniGameRewardConfig;
import com.telrilin.projectx.protocol.content.config.push.PushNotification;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.shop.ShopConfig;
import com.telrilin.projectx.protocol.content.activity.Account;
import com.telrilin.projectx.protocol.content.activity.Connection;
import com.telrilin.projectx.protocol.content.activity.Connections;
import com.telrilin.projectx.protocol.content.activity.Node;
import com.telrilin.projectx.protocol.activity.Gate;
import com.telrilin.projectx.protocol.activity.GateItem;
import com.telrilin.projectx.protocol.activity.HackingActivity;
import com.telrilin.projectx.protocol.activity.HackingContext;
import com.telrilin.projectx.protocol.activity.HogActivity;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.HopaActivity;
import com.telrilin.projectx.protocol.activity.HopaContext;
import com.telrilin.projectx.protocol.content.activity.Note;
import com.telrilin.projectx.protocol.activity.InterrogationActivity;
import com.telrilin.projectx.protocol.activity.InterrogationContext;
import com.telrilin.projectx.protocol.activity.InterrogationStage;
import com.telrilin.projectx.protocol.activity.IntroOutro;
import com.telrilin.projectx.protocol.activity.InventoryItem;
import com.telrilin.projectx.protocol.activity.ItemsPack;
import com.telrilin.projectx.protocol.activity.JigsawPuzzleActivity;
import com.telrilin.projectx.protocol.activity.JigsawPuzzleContext;
import com.telrilin.projectx.protocol.activity.LocEntry;
import com.telrilin.projectx.protocol.activity.data.LocMap;
import com.telrilin.projectx.protocol.activity.Localization;
import com.telrilin.projectx.protocol.activity.LockPickingActivity;
import com.telrilin.projectx.protocol.activity.LockPickingContext;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.activity.MissionReward;
import com.telrilin.projectx.protocol.activity.OpenScreenActivity;
import com.telrilin.projectx.protocol.activity.OpenScreenContext;
import com.telrilin.projectx.protocol.activity.RadioInterceptionActivity;
import com.telrilin.projectx.protocol.activity.RadioInterceptionContext;
import com.telrilin.projectx.protocol.activity.RestoreImageActivity;
import com.telrilin.projectx.protocol.activity.RestoreImageContext;
import com.telrilin.projectx.protocol.activity.SearchAreaActivity;
import com.telrilin.projectx.protocol.activity.SearchAreaContext;
import com.telrilin.projectx.protocol.activity.ShootingActivity;
import com.telrilin.projectx.protocol.activity.ShootingContext;
import com.telrilin.projectx.protocol.activity.StoryDecisionActivity;
import com.telrilin.projectx.protocol.activity.StoryDecisionContext;
import com.telrilin.projectx.protocol.activity.TriangulationActivity;
import com.telrilin.projectx.protocol.activity.TriangulationContext;
import com.telrilin.projectx.protocol.activity.WinConditions;
import com.telrilin.projectx.protocol.activity.CaseReportActivity;
import com.telrilin.projectx.protocol.activity.CaseReportContext;
import com.telrilin.projectx.protocol.activity.ChallengeConfiguration;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.ChemicalAnalysisActivity;
import com.telrilin.projectx.protocol.activity.ChemicalAnalysisContext;
import com.telrilin.projectx.protocol.activity.ConnectionWiresActivity;
import com.telrilin.projectx.protocol.activity.ConnectionWiresContext;
import com.telrilin.projectx.protocol.activity.CutsceneActivity;
import com.telrilin.projectx.protocol.activity.CutsceneContext;
import com.telrilin.projectx.protocol.activity.DecodingActivity;
import com.telrilin.projectx.protocol.activity.DecodingContext;
import com.telrilin.projectx.protocol.activity.DialogActivity;
import com.telrilin.projectx.protocol.activity.DialogContext;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.FindingCluesActivity;
import com.telrilin.projectx.protocol.activity.FindingCluesContext;
import com.telrilin.projectx.protocol.activity.FingerprintsActivity;
import com.telrilin.projectx.protocol.activity.FingerprintsContext;
import com.telrilin.projectx.protocol.lockbox.LockboxesConfig;
import com.telrilin.projectx.protocol.account.GetAccountArgs;
import com.telrilin.projectx.protocol.account.GetAccountResult;
import com.telrilin.projectx.protocol.account.GetConnectionArgs;
import com.telrilin.projectx.protocol.connection.GetConnectionResult;
import com.telrilin.projectx.protocol.user.GiftItemConfig;
import com.telrilin.projectx.protocol.user.UserGift;
import com.telrilin.projectx.protocol.user.UserInventory;
import com.telrilin.projectx.protocol.user.UserItemMeta;
import com.telrilin.projectx.protocol.leaderboard.HogLeaderboardPosition;
import com.telrilin.projectx.protocol.leaderboard.HogLeaderboardService.getHogLeaderboard_args;
import com.telrilin.projectx.protocol.leaderboard.HogLeaderboardService.getHogLeaderboard_result;
import com.telrilin.projectx.protocol.notification.HappyHourNotification;
import com.telrilin.projectx.protocol.notification.NewsNotification;
import com.telrilin.projectx.protocol.notification.Notifications;
import com.telrilin.projectx.protocol.notification.PaymentNotification;
import com.telrilin.projectx.protocol.notification.RewardNotification;
import com.telrilin.projectx.protocol.action.AcceptGiftAction;
import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.protocol.action.ActionData;
import com.telrilin.projectx.protocol.action.ActionList;
import com.telrilin.projectx.protocol.action.AddItemAction;
import com.telrilin.projectx.protocol.action.AddItemOperation;
import com.telrilin.projectx.protocol.action.BuyItemAction;
import com.telrilin.projectx.protocol.action.BuyItemOperation;
import com.telrilin.projectx.protocol.action.ChangeGenderOperation;
import com.telrilin.projectx.protocol.action.ChangeNameOperation;
import com.telrilin.projectx.protocol.action.ChangeResourceOperation;
import com.telrilin.projectx.protocol.action.ConsumeGiftOperation;
import com.telrilin.projectx.protocol.action.ConsumeItemAction;
import com.telrilin.projectx.protocol.action.ConsumeItemOperation;
import com.telrilin.projectx.protocol.action.CustomizationAction;
import com.telrilin.projectx.protocol.action.CustomizationItemOperation;
import com.telrilin.projectx.protocol.action.FinishActivityAction;
import com.telrilin.projectx.protocol.action.FinishMissionAction;
import com.telrilin.projectx.protocol.action.InitProfileAction;
import com.telrilin.projectx.protocol.action.NotificationAction;
import com.telrilin.projectx.protocol.action.Operation;
import com.telrilin.projectx.protocol.action.OperationData;
import com.telrilin.projectx.protocol.action.RemoveNotificationOperation;
import com.telrilin.projectx.protocol.action.SendGiftAction;
import com.telrilin.projectx.protocol.action.SendGiftRequest;
import com.telrilin.projectx.protocol.action.SetMissionStatusOperation;
import com.telrilin.projectx.protocol.action.StartActivityAction;
import com.telrilin.projectx.protocol.action.StartGateAction;
import com.telrilin.projectx.protocol.action.UsePartnerOperation;
import com.telrilin.projectx.protocol.purchase.PurchaseService.PurchaseFromGooglePlayArgs;
import com.telrilin.projectx.protocol.purchase.PurchaseService.PurchaseFromGooglePlayResult;
import com.telrilin.projectx.protocol.purchase.PurchaseService.PurchaseFromAppleStoreArgs;
import com.telrilin.projectx.protocol.purchase.PurchaseService.PurchaseFromAppleStoreResult;
import com.telrilin.projectx.protocol.common2.FriendProfile;
import com.telrilin.projectx.protocol.common2.FriendResponse;
import com.telrilin.projectx.protocol.common2.GiftCoolDown;
import com.telrilin.projectx.protocol.common2.NotificationParameters;
import com.telrilin.projectx.protocol.common2.Npc;
import com.telrilin.projectx.protocol.common2.Partner;
import com.telrilin.projectx.protocol.common2.PartnerResponse;
import com.telrilin.projectx.protocol.common2.SocialId;
import com.telrilin.projectx.protocol.common2.NotificationService.refreshFriends_args;
import com.telrilin.projectx.protocol.common2.NotificationService.refreshFriends_result;
import com.telrilin.projectx.protocol.common2.NotificationService.getNotifications_args;
import com.telrilin.projectx.protocol.common2.NotificationService.getNotifications_result;
import com.telrilin.projectx.protocol.config.AlignmentConfig;
import com.telrilin.projectx.protocol.config.BinaryWrapper;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.protocol.config.CommonChapterConfig;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.config.TConfigPack;
import com.telrilin.projectx.protocol.config.CustomizationConfig;
import com.telrilin.projectx.protocol.config.FriendsConfig;
import com.telrilin.projectx.protocol.config.GiftConfig;
import com.telrilin.projectx.protocol.config.NotificationConfig;
import com.telrilin.projectx.protocol.config.ResourceConfig;
import com.telrilin.projectx.protocol.config.ResourceParameters;
import com.telrilin.projectx.protocol.config.TSConfig;
import com.telrilin.projectx.protocol.config.SeasonDataConfig;
import com.telrilin.projectx.protocol.config.FriendsConfig2;
import com.telrilin.projectx.protocol.config.ValidationConfig;
import com.telrilin.projectx.protocol.config.SyncService.GetTimeArgs;
import com.telrilin.projectx.protocol.config.VersionMeta;
import com.telrilin.projectx.protocol.config.VersionMetaRequest;
import com.telrilin.projectx.protocol.config.VersionMetaRequests;
import com.telrilin.projectx.protocol.rpc.GlobalStatPack;
import com.telrilin.projectx.protocol.config.SyncService.GetTimeResult;
import com.telrilin.projectx.protocol.config.SyncService.CheckedLatestVersionsArgs;
import com.telrilin.projectx.protocol.config.SyncService.CheckedLatestVersionsResult;
import com.telrilin.projectx.protocol.config.SyncService.GetChapterImageUrlPrefixArgs;
import com.telrilin.projectx.protocol.config.SyncService.GetChapterImageUrlPrefixResult;
import com.telrilin.projectx.protocol.config.SyncService.GetConfigArgs;
import com.telrilin.projectx.protocol.config.SyncService.GetConfigResult;
import com.telrilin.projectx.protocol.config.TTechnicalConfig;
import com.telrilin.projectx.protocol.rpc.LoginResponse;
import com.telrilin.projectx.protocol.rpc.MergeData;
import com.telrilin.projectx.protocol.rpc.ProfileData;
import com.telrilin.projectx.protocol.rpc.SocialAuthData;
import com.telrilin.projectx.protocol.rpc.SocialLoginResponse;
import com.telrilin.projectx.protocol.rpc.StatPack;
import com.telrilin.projectx.protocol.rpc.UserMission;
import com.telrilin.projectx.protocol.rpc.UserProgress;
import com.telrilin.projectx.protocol.rpc.SignUpArgs;
import com.telrilin.projectx.protocol.rpc.SignUpResult;
import com.telrilin.projectx.protocol.rpc.GetUserSettingsResult;
import com.telrilin.projectx.protocol.rpc.CheckAccountResult;
import com.telrilin.projectx.protocol.rpc.SocialLoginArgs;
import com.telrilin.projectx.protocol.rpc.SocialLoginResult;
import com.telrilin.projectx.protocol.rpc.ManualMergeArgs;
import com.telrilin.projectx.protocol.rpc.ManualMergeResult;
import com.telrilin.projectx.protocol.rpc.SocialManualMergeArgs;
import com.telrilin.projectx.protocol.rpc.SocialManualMergeResult;
import com.telrilin.projectx.protocol.rpc.ValidateActionsArgs;
import com.telrilin.projectx.protocol.rpc.ValidateActionsResult;
import com.telrilin.projectx.protocol.rpc.GetValidationStateArgs;
import com.telrilin.projectx.protocol.rpc.GetValidationStateResult;
import com.telrilin.projectx.protocol.rpc.PingArgs;
import com.telrilin.projectx.protocol.rpc.PingResult;
import com.telrilin.projectx.protocol.rpc.StatEventArgs;
import com.telrilin.projectx.protocol.rpc.StatEventResult;
import com.telrilin.projectx.protocol.rpc.StatEventsArgs;
import com.telrilin.projectx.protocol.rpc.StatEventsResult;
import com.telrilin.projectx.protocol.rpc.GlobalStatArgs;
import com.telrilin.projectx.protocol.rpc.GlobalStatResult;
import com.telrilin.projectx.protocol.rpc.UpdateBuildVersionArgs;
import com.telrilin.projectx.protocol.rpc.UpdateBuildVersionResult;
import com.telrilin.projectx.protocol.rpc.UpdateCountryCodeArgs;
import com.telrilin.projectx.protocol.rpc.UpdateCountryCodeResult;
import com.telrilin.projectx.protocol.rpc.UpdatePushDeviceTokenArgs;
import com.telrilin.projectx.protocol.rpc.UpdatePushDeviceTokenResult;
import com.telrilin.projectx.protocol.rpc.GetProfileDataArgs;
import com.telrilin.projectx.protocol.rpc.GetProfileDataResult;
import com.telrilin.projectx.protocol.rpc.GetPlayerStatsResult;
import com.telrilin.projectx.protocol.rpc.GetDeviceInfoArgs;
import com.telrilin.projectx.protocol.rpc.RestoreSessionArgs;
import com.telrilin.projectx.protocol.rpc.RestoreSessionResult;
import com.telrilin.projectx.protocol.rpc.SaveStackTraceArgs;
import com.telrilin.projectx.protocol.rpc.SaveStackTraceResult;
import com.telrilin.projectx.protocol.rpc.SaveUserPrefsArgs;
import com.telrilin.projectx.protocol.rpc.SaveUserPrefsResult;
import com.telrilin.projectx.protocol.rpc.SetLanguageArgs;
import com.telrilin.projectx.protocol.rpc.SetLanguageResult;
import com.telrilin.projectx.protocol.user.service.UserServiceCallData;
import com.telrilin.projectx.protocol.user.service.UserServiceCallArgs;
import com.telrilin.projectx.protocol.user.service.UserServiceCallResult;
import cm.common.util.io.FileAccess;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.f;
import org.apache.thrift.protocol.b;

/**
 * Declared final, so it cannot be subclassed; every member is static, so callers use both methods
 * through the class name and share the same two codec objects.
 */
public final class ThriftHelper {
    /**
     * Assigned once during class initialization and not reassigned by either method here; it is
     * built the same way as the deserializer.
     */
    private static TSerializer serializer;
    /**
     * The single decoder behind every deserialize call; because it is shared static state, each
     * call passes it a new target object and the complete byte array rather than relying on
     * anything left over from an earlier call.
     */
    private static TDeserializer deserializer;

    static {
        // Static initialization runs once, before either method can be called, so both fields are
        // already set when deserialize reaches its decode step.
        serializer = new TSerializer(new b.a());
        // Built from the same expression as the serializer, but with its own new argument instance
        // rather than one shared with the serializer.
        deserializer = new TDeserializer(new b.a());
    }

    // Returns the name of the public field of the value's class that holds this very value.
    public static String findFieldName(f value) {
        // Only the WebGL branch assigns this, so a null value, an unmatched search or a search
        // ended by an exception all return null.
        String name = null;
        // This platform check runs before the null test and outside the try block. On WebGL even a
        // null value gets the placeholder text, and on every backend Gdx.app must already be set
        // when this method runs.
        if (Gdx.app.getType() == Application.ApplicationType.WebGL) {
            // No reflection is attempted on this platform. Callers can tell this result from a
            // real field name only by comparing against this exact text.
            name = "Unsupported due to reflection";
        } else if (value != null) {
            try {
                // Class.getFields returns only public fields, including inherited ones, in no
                // guaranteed order; if two public fields hold the same object, which name comes
                // back is not fixed.
                Field[] fields = value.getClass().getFields();
                // Each java.lang.reflect.Field is wrapped in the libGDX reflection Field so that
                // reading goes through that wrapper's get method; the array has exactly one slot
                // per public field.
                com.badlogic.gdx.utils.reflect.Field[] fieldsInfo = new com.badlogic.gdx.utils.reflect.Field[fields.length];
                int count = fields.length;
                // Every slot is filled before searching starts, so the search loop never meets an
                // empty entry. For a class with no public fields, both loops run zero times and
                // the method returns null.
                for (int i = 0; i < count; i++) {
                    fieldsInfo[i] = new com.badlogic.gdx.utils.reflect.Field(fields[i]);
                }
                com.badlogic.gdx.utils.reflect.Field[] fieldInfos = fieldsInfo;
                // Returns on the first field whose current content is the very object passed in;
                // apart from an exception, finishing the loop without a match is the only other
                // way out.
                for (com.badlogic.gdx.utils.reflect.Field fieldInfo : fieldInfos) {
                    // Passing null as the owner object reads the field statically, so the search
                    // targets static fields holding this object. The == test compares identity, so
                    // an equal but separate object does not match. Example: if the value's class
                    // has a public static field X holding this exact instance, the method returns
                    // "X".
                    if (fieldInfo.get(null) == value) {
                        // Gives the field's name as declared in its class, taken from the wrapped
                        // java.lang.reflect.Field.
                        return fieldInfo.field.getName();
                    }
                }
            } catch (Exception e) {
                // A reflection failure on any field is printed and swallowed. The search stops at
                // that field, even if a later field would have matched, and the method falls
                // through to return null instead of propagating the error.
                e.printStackTrace();
            }
        }
        // Null for a null value, an unmatched search or a search cut short by an exception; the
        // placeholder text comes back only on WebGL.
        return name;
    }

    // Reads the whole stream into a new instance of the requested struct type; null when nothing could be read.
    public static <T extends TBase> T deserialize(InputStream is, Class<T> classType) {
        // Declared as TBase so that every branch below can assign its own struct type. It stays
        // null when the stream is null or empty or when no branch matches, and it is reset to null
        // when decoding fails.
        TBase instance = null;
        // Copying and decoding share one try block, so an I/O error during copying and a decode
        // error end the same way: the trace is printed and null is returned.
        try {
            // A null stream skips all work and returns null; the finally block still runs and
            // passes the null reference on to closeQuietly.
            if (is != null) {
                // available() only estimates how many bytes are ready without blocking, and it
                // serves only as the starting capacity. Math.max keeps a negative estimate away
                // from the ByteArrayOutputStream constructor, which rejects negative sizes. The
                // buffer grows past the estimate as needed: a stream reporting 0 starts with
                // capacity 0 and still collects every byte.
                ByteArrayOutputStream ba = new ByteArrayOutputStream(Math.max(0, is.available()));
                // Copies until the stream reports end of data, so the whole payload is in memory
                // before any decoding starts. A stream that never reaches its end keeps the call
                // waiting here.
                StreamUtils.copyStream(is, ba);
                // toByteArray returns a new array holding exactly the bytes collected. Its length
                // equals the payload size, not the starting capacity chosen above.
                byte[] buf = ba.toByteArray();
                // The length test is what decides here: an empty stream builds no struct, skips
                // the decoder and returns null. Example: a zero-byte resource yields null, just as
                // a missing one does.
                if (buf != null && buf.length > 0) {
                    ProtocolInstance.getInstance();
                    // Every test compares Class objects with ==, so only the exact requested class
                    // matches; a subclass, or a class with the same simple name from another
                    // package, falls through. Each branch constructs exactly the class it tests,
                    // which is what makes the cast at the end hold. The tests run in order, so
                    // Resource2 is settled after one comparison and the last entry after 225. A
                    // type with no branch here leaves instance null.
                    if (classType == Resource2.class) {
                        instance = new Resource2();
                    } else if (classType == TProjectXException.class) {
                        // The exception type is built and filled like any other struct, not
                        // thrown; the caller gets it back as an ordinary return value.
                        instance = new TProjectXException();
                    } else if (classType == Booster.class) {
                        instance = new Booster();
                    } else if (classType == BoostersConfig.class) {
                        instance = new BoostersConfig();
                    } else if (classType == HappyHourBonusConfig.class) {
                        instance = new HappyHourBonusConfig();
                    } else if (classType == WelcomeBackConfig.class) {
                        instance = new WelcomeBackConfig();
                    } else if (classType == ConsumableConfig.class) {
                        instance = new ConsumableConfig();
                    } else if (classType == ConsumableItem.class) {
                        instance = new ConsumableItem();
                    } else if (classType == ThogConfig.class) {
                        instance = new ThogConfig();
                    } else if (classType == ThogDifficultyAdjustmentConfig.class) {
                        instance = new ThogDifficultyAdjustmentConfig();
                    } else if (classType == ThogRewardsConfig.class) {
                        instance = new ThogRewardsConfig();
                    } else if (classType == ScoringConfig.class) {
                        instance = new ScoringConfig();
                    } else if (classType == HintConfig.class) {
                        instance = new HintConfig();
                    } else if (classType == ActionRewardConfig.class) {
                        instance = new ActionRewardConfig();
                    } else if (classType == MiniGameConfig.class) {
                        instance = new MiniGameConfig();
                    } else if (classType == MiniGameRewardConfig.class) {
                        instance = new MiniGameRewardConfig();
                    } else if (classType == SiteMiniGameRewardConfig.class) {
                        instance = new SiteMiniGameRewardConfig();
                    } else if (classType == TimeMiniGameRewardConfig.class) {
                        instance = new TimeMiniGameRewardConfig();
                    } else if (classType == PushNotification.class) {
                        // PushNotification matches the class imported from the content.config.push
                        // package, not the notification package used by the notification types
                        // further down the chain.
                        instance = new PushNotification();
                    } else if (classType == ShopCommodityItem.class) {
                        instance = new ShopCommodityItem();
                    } else if (classType == ShopConfig.class) {
                        instance = new ShopConfig();
                    } else if (classType == Account.class) {
                        // Account, Connection, Connections and Node resolve through the imports to
                        // the content.activity package; any other class with one of these simple
                        // names is a different Class object and falls through.
                        instance = new Account();
                    } else if (classType == Connection.class) {
                        instance = new Connection();
                    } else if (classType == Connections.class) {
                        instance = new Connections();
                    } else if (classType == Node.class) {
                        instance = new Node();
                    } else if (classType == CaseReportActivity.class) {
                        // Activity and context types appear as separate branches, usually in
                        // pairs. Asking for an activity class builds only that class, never its
                        // context, and the reverse.
                        instance = new CaseReportActivity();
                    } else if (classType == CaseReportContext.class) {
                        instance = new CaseReportContext();
                    } else if (classType == ChallengeConfiguration.class) {
                        instance = new ChallengeConfiguration();
                    } else if (classType == Chapter.class) {
                        // Worked example: a 120-byte stream requested as Chapter reaches this
                        // branch on the 29th comparison; an empty Chapter is built here and the
                        // decode step below fills it from all 120 bytes.
                        instance = new Chapter();
                    } else if (classType == ChemicalAnalysisActivity.class) {
                        instance = new ChemicalAnalysisActivity();
                    } else if (classType == ChemicalAnalysisContext.class) {
                        instance = new ChemicalAnalysisContext();
                    } else if (classType == ConnectionWiresActivity.class) {
                        instance = new ConnectionWiresActivity();
                    } else if (classType == ConnectionWiresContext.class) {
                        instance = new ConnectionWiresContext();
                    } else if (classType == CutsceneActivity.class) {
                        instance = new CutsceneActivity();
                    } else if (classType == CutsceneContext.class) {
                        instance = new CutsceneContext();
                    } else if (classType == DecodingActivity.class) {
                        instance = new DecodingActivity();
                    } else if (classType == DecodingContext.class) {
                        instance = new DecodingContext();
                    } else if (classType == DialogActivity.class) {
                        instance = new DialogActivity();
                    } else if (classType == DialogContext.class) {
                        instance = new DialogContext();
                    } else if (classType == DialogNode.class) {
                        // DialogNode has its own entry, so a single dialog node can be decoded on
                        // its own, apart from any dialog activity or context.
                        instance = new DialogNode();
                    } else if (classType == FindingCluesActivity.class) {
                        instance = new FindingCluesActivity();
                    } else if (classType == FindingCluesContext.class) {
                        instance = new FindingCluesContext();
                    } else if (classType == FingerprintsActivity.class) {
                        instance = new FingerprintsActivity();
                    } else if (classType == FingerprintsContext.class) {
                        instance = new FingerprintsContext();
                    } else if (classType == Gate.class) {
                        instance = new Gate();
                    } else if (classType == GateItem.class) {
                        instance = new GateItem();
                    } else if (classType == HackingActivity.class) {
                        instance = new HackingActivity();
                    } else if (classType == HackingContext.class) {
                        instance = new HackingContext();
                    } else if (classType == HogActivity.class) {
                        instance = new HogActivity();
                    } else if (classType == HogContext.class) {
                        instance = new HogContext();
                    } else if (classType == HopaActivity.class) {
                        instance = new HopaActivity();
                    } else if (classType == HopaContext.class) {
                        instance = new HopaContext();
                    } else if (classType == Note.class) {
                        // Note is imported from content.activity while its neighbours come from
                        // the activity package; the match depends on that import, not on where the
                        // branch sits in the chain.
                        instance = new Note();
                    } else if (classType == InterrogationActivity.class) {
                        instance = new InterrogationActivity();
                    } else if (classType == InterrogationContext.class) {
                        instance = new InterrogationContext();
                    } else if (classType == InterrogationStage.class) {
                        instance = new InterrogationStage();
                    } else if (classType == IntroOutro.class) {
                        instance = new IntroOutro();
                    } else if (classType == InventoryItem.class) {
                        instance = new InventoryItem();
                    } else if (classType == ItemsPack.class) {
                        instance = new ItemsPack();
                    } else if (classType == JigsawPuzzleActivity.class) {
                        instance = new JigsawPuzzleActivity();
                    } else if (classType == JigsawPuzzleContext.class) {
                        instance = new JigsawPuzzleContext();
                    } else if (classType == LocEntry.class) {
                        instance = new LocEntry();
                    } else if (classType == LocMap.class) {
                        // LocMap comes from the activity.data package; only that exact class
                        // reaches this branch.
                        instance = new LocMap();
                    } else if (classType == Localization.class) {
                        instance = new Localization();
                    } else if (classType == LockPickingActivity.class) {
                        instance = new LockPickingActivity();
                    } else if (classType == LockPickingContext.class) {
                        instance = new LockPickingContext();
                    } else if (classType == Mission.class) {
                        instance = new Mission();
                    } else if (classType == MissionReward.class) {
                        instance = new MissionReward();
                    } else if (classType == OpenScreenActivity.class) {
                        instance = new OpenScreenActivity();
                    } else if (classType == OpenScreenContext.class) {
                        instance = new OpenScreenContext();
                    } else if (classType == RadioInterceptionActivity.class) {
                        instance = new RadioInterceptionActivity();
                    } else if (classType == RadioInterceptionContext.class) {
                        instance = new RadioInterceptionContext();
                    } else if (classType == RestoreImageActivity.class) {
                        instance = new RestoreImageActivity();
                    } else if (classType == RestoreImageContext.class) {
                        instance = new RestoreImageContext();
                    } else if (classType == SearchAreaActivity.class) {
                        instance = new SearchAreaActivity();
                    } else if (classType == SearchAreaContext.class) {
                        instance = new SearchAreaContext();
                    } else if (classType == ShootingActivity.class) {
                        instance = new ShootingActivity();
                    } else if (classType == ShootingContext.class) {
                        instance = new ShootingContext();
                    } else if (classType == StoryDecisionActivity.class) {
                        instance = new StoryDecisionActivity();
                    } else if (classType == StoryDecisionContext.class) {
                        instance = new StoryDecisionContext();
                    } else if (classType == TriangulationActivity.class) {
                        instance = new TriangulationActivity();
                    } else if (classType == TriangulationContext.class) {
                        instance = new TriangulationContext();
                    } else if (classType == WinConditions.class) {
                        instance = new WinConditions();
                    } else if (classType == LockboxesConfig.class) {
                        instance = new LockboxesConfig();
                    } else if (classType == GetAccountArgs.class) {
                        // GetAccountArgs, GetAccountResult and GetConnectionArgs come from the
                        // account package, while GetConnectionResult, two branches below, comes
                        // from the connection package; each test matches exactly the class its
                        // import names.
                        instance = new GetAccountArgs();
                    } else if (classType == GetAccountResult.class) {
                        instance = new GetAccountResult();
                    } else if (classType == GetConnectionArgs.class) {
                        instance = new GetConnectionArgs();
                    } else if (classType == GetConnectionResult.class) {
                        instance = new GetConnectionResult();
                    } else if (classType == GiftItemConfig.class) {
                        instance = new GiftItemConfig();
                    } else if (classType == UserGift.class) {
                        instance = new UserGift();
                    } else if (classType == UserInventory.class) {
                        instance = new UserInventory();
                    } else if (classType == UserItemMeta.class) {
                        instance = new UserItemMeta();
                    } else if (classType == HogLeaderboardPosition.class) {
                        instance = new HogLeaderboardPosition();
                    } else if (classType == getHogLeaderboard_args.class) {
                        // These are nested classes of a service type imported by their nested
                        // names. A nested class has its own Class object, so it is compared
                        // exactly like a top-level one.
                        instance = new getHogLeaderboard_args();
                    } else if (classType == getHogLeaderboard_result.class) {
                        instance = new getHogLeaderboard_result();
                    } else if (classType == HappyHourNotification.class) {
                        instance = new HappyHourNotification();
                    } else if (classType == NewsNotification.class) {
                        instance = new NewsNotification();
                    } else if (classType == Notifications.class) {
                        instance = new Notifications();
                    } else if (classType == PaymentNotification.class) {
                        instance = new PaymentNotification();
                    } else if (classType == RewardNotification.class) {
                        instance = new RewardNotification();
                    } else if (classType == AcceptGiftAction.class) {
                        instance = new AcceptGiftAction();
                    } else if (classType == Action.class) {
                        // Action, ActionData and ActionList are separate entries from the specific
                        // action classes around them. Asking for Action builds a plain Action,
                        // never one of the more specific classes.
                        instance = new Action();
                    } else if (classType == ActionData.class) {
                        instance = new ActionData();
                    } else if (classType == ActionList.class) {
                        instance = new ActionList();
                    } else if (classType == AddItemAction.class) {
                        instance = new AddItemAction();
                    } else if (classType == AddItemOperation.class) {
                        instance = new AddItemOperation();
                    } else if (classType == BuyItemAction.class) {
                        instance = new BuyItemAction();
                    } else if (classType == BuyItemOperation.class) {
                        instance = new BuyItemOperation();
                    } else if (classType == ChangeGenderOperation.class) {
                        instance = new ChangeGenderOperation();
                    } else if (classType == ChangeNameOperation.class) {
                        instance = new ChangeNameOperation();
                    } else if (classType == ChangeResourceOperation.class) {
                        instance = new ChangeResourceOperation();
                    } else if (classType == ConsumeGiftOperation.class) {
                        instance = new ConsumeGiftOperation();
                    } else if (classType == ConsumeItemAction.class) {
                        instance = new ConsumeItemAction();
                    } else if (classType == ConsumeItemOperation.class) {
                        instance = new ConsumeItemOperation();
                    } else if (classType == CustomizationAction.class) {
                        instance = new CustomizationAction();
                    } else if (classType == CustomizationItemOperation.class) {
                        instance = new CustomizationItemOperation();
                    } else if (classType == FinishActivityAction.class) {
                        instance = new FinishActivityAction();
                    } else if (classType == FinishMissionAction.class) {
                        instance = new FinishMissionAction();
                    } else if (classType == InitProfileAction.class) {
                        instance = new InitProfileAction();
                    } else if (classType == NotificationAction.class) {
                        instance = new NotificationAction();
                    } else if (classType == Operation.class) {
                        // Operation and OperationData have their own entries, apart from the
                        // specific operation classes; each request builds only the class named.
                        instance = new Operation();
                    } else if (classType == OperationData.class) {
                        instance = new OperationData();
                    } else if (classType == RemoveNotificationOperation.class) {
                        instance = new RemoveNotificationOperation();
                    } else if (classType == SendGiftAction.class) {
                        instance = new SendGiftAction();
                    } else if (classType == SendGiftRequest.class) {
                        instance = new SendGiftRequest();
                    } else if (classType == SetMissionStatusOperation.class) {
                        instance = new SetMissionStatusOperation();
                    } else if (classType == StartActivityAction.class) {
                        instance = new StartActivityAction();
                    } else if (classType == StartGateAction.class) {
                        instance = new StartGateAction();
                    } else if (classType == UsePartnerOperation.class) {
                        instance = new UsePartnerOperation();
                    } else if (classType == PurchaseFromGooglePlayArgs.class) {
                        // The purchase argument and result classes are nested in PurchaseService
                        // and matched by their nested Class objects, like every other entry.
                        instance = new PurchaseFromGooglePlayArgs();
                    } else if (classType == PurchaseFromGooglePlayResult.class) {
                        instance = new PurchaseFromGooglePlayResult();
                    } else if (classType == PurchaseFromAppleStoreArgs.class) {
                        instance = new PurchaseFromAppleStoreArgs();
                    } else if (classType == PurchaseFromAppleStoreResult.class) {
                        instance = new PurchaseFromAppleStoreResult();
                    } else if (classType == FriendProfile.class) {
                        instance = new FriendProfile();
                    } else if (classType == FriendResponse.class) {
                        instance = new FriendResponse();
                    } else if (classType == GiftCoolDown.class) {
                        instance = new GiftCoolDown();
                    } else if (classType == NotificationParameters.class) {
                        instance = new NotificationParameters();
                    } else if (classType == Npc.class) {
                        instance = new Npc();
                    } else if (classType == Partner.class) {
                        instance = new Partner();
                    } else if (classType == PartnerResponse.class) {
                        instance = new PartnerResponse();
                    } else if (classType == SocialId.class) {
                        instance = new SocialId();
                    } else if (classType == refreshFriends_args.class) {
                        // The NotificationService nested classes sit among the common2 types; only
                        // these exact nested classes match, not the notification types handled
                        // earlier in the chain.
                        instance = new refreshFriends_args();
                    } else if (classType == refreshFriends_result.class) {
                        instance = new refreshFriends_result();
                    } else if (classType == getNotifications_args.class) {
                        instance = new getNotifications_args();
                    } else if (classType == getNotifications_result.class) {
                        instance = new getNotifications_result();
                    } else if (classType == AlignmentConfig.class) {
                        instance = new AlignmentConfig();
                    } else if (classType == BinaryWrapper.class) {
                        instance = new BinaryWrapper();
                    } else if (classType == ChapterDataConfig.class) {
                        instance = new ChapterDataConfig();
                    } else if (classType == CommonChapterConfig.class) {
                        instance = new CommonChapterConfig();
                    } else if (classType == TConfig.class) {
                        instance = new TConfig();
                    } else if (classType == TConfigPack.class) {
                        // TConfig and TConfigPack are separate branches; asking for the pack
                        // builds only a TConfigPack.
                        instance = new TConfigPack();
                    } else if (classType == CustomizationConfig.class) {
                        instance = new CustomizationConfig();
                    } else if (classType == FriendsConfig.class) {
                        instance = new FriendsConfig();
                    } else if (classType == GiftConfig.class) {
                        instance = new GiftConfig();
                    } else if (classType == NotificationConfig.class) {
                        instance = new NotificationConfig();
                    } else if (classType == ResourceConfig.class) {
                        instance = new ResourceConfig();
                    } else if (classType == ResourceParameters.class) {
                        instance = new ResourceParameters();
                    } else if (classType == TSConfig.class) {
                        instance = new TSConfig();
                    } else if (classType == SeasonDataConfig.class) {
                        instance = new SeasonDataConfig();
                    } else if (classType == FriendsConfig2.class) {
                        instance = new FriendsConfig2();
                    } else if (classType == ValidationConfig.class) {
                        instance = new ValidationConfig();
                    } else if (classType == GetTimeArgs.class) {
                        // The SyncService nested argument and result classes are matched from here
                        // down, with the config-package types after them.
                        instance = new GetTimeArgs();
                    } else if (classType == GetTimeResult.class) {
                        instance = new GetTimeResult();
                    } else if (classType == CheckedLatestVersionsArgs.class) {
                        instance = new CheckedLatestVersionsArgs();
                    } else if (classType == CheckedLatestVersionsResult.class) {
                        instance = new CheckedLatestVersionsResult();
                    } else if (classType == GetChapterImageUrlPrefixArgs.class) {
                        instance = new GetChapterImageUrlPrefixArgs();
                    } else if (classType == GetChapterImageUrlPrefixResult.class) {
                        instance = new GetChapterImageUrlPrefixResult();
                    } else if (classType == GetConfigArgs.class) {
                        instance = new GetConfigArgs();
                    } else if (classType == GetConfigResult.class) {
                        instance = new GetConfigResult();
                    } else if (classType == TTechnicalConfig.class) {
                        instance = new TTechnicalConfig();
                    } else if (classType == VersionMeta.class) {
                        instance = new VersionMeta();
                    } else if (classType == VersionMetaRequest.class) {
                        instance = new VersionMetaRequest();
                    } else if (classType == VersionMetaRequests.class) {
                        instance = new VersionMetaRequests();
                    } else if (classType == GlobalStatPack.class) {
                        // GlobalStatPack is imported from the rpc package although its branch sits
                        // among config entries; the match follows the import, not the position.
                        instance = new GlobalStatPack();
                    } else if (classType == LoginResponse.class) {
                        instance = new LoginResponse();
                    } else if (classType == MergeData.class) {
                        instance = new MergeData();
                    } else if (classType == ProfileData.class) {
                        instance = new ProfileData();
                    } else if (classType == SocialAuthData.class) {
                        instance = new SocialAuthData();
                    } else if (classType == SocialLoginResponse.class) {
                        instance = new SocialLoginResponse();
                    } else if (classType == StatPack.class) {
                        instance = new StatPack();
                    } else if (classType == UserMission.class) {
                        instance = new UserMission();
                    } else if (classType == UserProgress.class) {
                        instance = new UserProgress();
                    } else if (classType == SignUpArgs.class) {
                        // The rpc argument and result classes are matched from here to the
                        // user-service entries. Each class has its own branch, so asking for an
                        // Args class never builds its Result partner.
                        instance = new SignUpArgs();
                    } else if (classType == SignUpResult.class) {
                        instance = new SignUpResult();
                    } else if (classType == GetUserSettingsResult.class) {
                        instance = new GetUserSettingsResult();
                    } else if (classType == CheckAccountResult.class) {
                        instance = new CheckAccountResult();
                    } else if (classType == SocialLoginArgs.class) {
                        instance = new SocialLoginArgs();
                    } else if (classType == SocialLoginResult.class) {
                        instance = new SocialLoginResult();
                    } else if (classType == ManualMergeArgs.class) {
                        instance = new ManualMergeArgs();
                    } else if (classType == ManualMergeResult.class) {
                        instance = new ManualMergeResult();
                    } else if (classType == SocialManualMergeArgs.class) {
                        instance = new SocialManualMergeArgs();
                    } else if (classType == SocialManualMergeResult.class) {
                        instance = new SocialManualMergeResult();
                    } else if (classType == ValidateActionsArgs.class) {
                        instance = new ValidateActionsArgs();
                    } else if (classType == ValidateActionsResult.class) {
                        instance = new ValidateActionsResult();
                    } else if (classType == GetValidationStateArgs.class) {
                        instance = new GetValidationStateArgs();
                    } else if (classType == GetValidationStateResult.class) {
                        instance = new GetValidationStateResult();
                    } else if (classType == PingArgs.class) {
                        instance = new PingArgs();
                    } else if (classType == PingResult.class) {
                        instance = new PingResult();
                    } else if (classType == StatEventArgs.class) {
                        instance = new StatEventArgs();
                    } else if (classType == StatEventResult.class) {
                        instance = new StatEventResult();
                    } else if (classType == StatEventsArgs.class) {
                        instance = new StatEventsArgs();
                    } else if (classType == StatEventsResult.class) {
                        instance = new StatEventsResult();
                    } else if (classType == GlobalStatArgs.class) {
                        instance = new GlobalStatArgs();
                    } else if (classType == GlobalStatResult.class) {
                        instance = new GlobalStatResult();
                    } else if (classType == UpdateBuildVersionArgs.class) {
                        instance = new UpdateBuildVersionArgs();
                    } else if (classType == UpdateBuildVersionResult.class) {
                        instance = new UpdateBuildVersionResult();
                    } else if (classType == UpdateCountryCodeArgs.class) {
                        instance = new UpdateCountryCodeArgs();
                    } else if (classType == UpdateCountryCodeResult.class) {
                        instance = new UpdateCountryCodeResult();
                    } else if (classType == UpdatePushDeviceTokenArgs.class) {
                        instance = new UpdatePushDeviceTokenArgs();
                    } else if (classType == UpdatePushDeviceTokenResult.class) {
                        instance = new UpdatePushDeviceTokenResult();
                    } else if (classType == GetProfileDataArgs.class) {
                        instance = new GetProfileDataArgs();
                    } else if (classType == GetProfileDataResult.class) {
                        instance = new GetProfileDataResult();
                    } else if (classType == GetPlayerStatsResult.class) {
                        instance = new GetPlayerStatsResult();
                    } else if (classType == GetDeviceInfoArgs.class) {
                        instance = new GetDeviceInfoArgs();
                    } else if (classType == RestoreSessionArgs.class) {
                        instance = new RestoreSessionArgs();
                    } else if (classType == RestoreSessionResult.class) {
                        instance = new RestoreSessionResult();
                    } else if (classType == SaveStackTraceArgs.class) {
                        instance = new SaveStackTraceArgs();
                    } else if (classType == SaveStackTraceResult.class) {
                        instance = new SaveStackTraceResult();
                    } else if (classType == SaveUserPrefsArgs.class) {
                        instance = new SaveUserPrefsArgs();
                    } else if (classType == SaveUserPrefsResult.class) {
                        instance = new SaveUserPrefsResult();
                    } else if (classType == SetLanguageArgs.class) {
                        instance = new SetLanguageArgs();
                    } else if (classType == SetLanguageResult.class) {
                        instance = new SetLanguageResult();
                    } else if (classType == UserServiceCallData.class) {
                        // The three user.service classes end the chain, so they cost the most
                        // comparisons of any entry.
                        instance = new UserServiceCallData();
                    } else if (classType == UserServiceCallArgs.class) {
                        instance = new UserServiceCallArgs();
                    } else if (classType == UserServiceCallResult.class) {
                        // Last branch, reached after 225 comparisons. A requested type that
                        // appears nowhere in the chain goes through all 225 tests and leaves
                        // instance null.
                        instance = new UserServiceCallResult();
                    }
                    // Fills the new object in place from the whole buffer, using the decoder
                    // shared by all calls. If no branch matched, instance is still null here; any
                    // exception thrown from this point is handled by the catch below, which makes
                    // the result null.
                    deserializer.deserialize(instance, buf);
                }
            }
        } catch (Exception e) {
            // The trace is printed and not rethrown, so callers see failure only as a null result
            // and must check for it.
            e.printStackTrace();
            // Drops a partly filled struct: if decoding stops halfway, the caller gets null rather
            // than an object with only some fields set.
            instance = null;
        } finally {
            FileAccess.getInstance();
            // The stream is passed to closeQuietly on every path: after success, after an
            // exception and when it was null. The method treats the stream as its own to finish
            // with, so callers should not read from it afterwards.
            FileAccess.closeQuietly(is);
        }
        // The cast from TBase to T is unchecked but holds, because each branch builds exactly the
        // class it compared against classType, and null casts to any T.
        return (T) instance;
    }
}
