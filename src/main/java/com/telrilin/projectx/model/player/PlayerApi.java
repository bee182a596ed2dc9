/*
 * Keeps the local player's profile. setup creates the persistent player and helper stores and the
 * resource state, and most storage methods assume it has run; updatePushToken instead holds a
 * token until then. setupDone then calls registerPlayer, which on a first run stores an app id and
 * default names and, on an idle post, applies start resources and fires the registration notice.
 * The class also stores the energy restore time, tutorial flags and the push token, and converts
 * xp between linear points (xpPerLevel per level) and the LevelMath curve.
 */
package com.telrilin.projectx.model.player;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Setup;
import cm.common.gdx.app.SetupDoneListener;
import cm.common.gdx.text.TextBuilder;
import cm.common.serial.EnumStorage;
import cm.common.serial.IntStorage;
import cm.common.serial.Persisters;
import cm.common.serial.SerializeHelper;
import cm.common.serial.Serializers;
import cm.common.util.impl.ArrayMap;
import cm.common.util.misc.StringUtils;
import cm.common.util.uuid.Uuid;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.validation.RequestGenerator;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.ResourceParameters;
import com.telrilin.projectx.protocol.rpc.Difficulty;
import com.telrilin.projectx.protocol.rpc.PushType;
import com.telrilin.projectx.protocol.rpc.ResultCode;
import com.telrilin.projectx.protocol.rpc.RpcObject;
import com.telrilin.projectx.protocol.rpc.UpdatePushTokenRequest;
import com.telrilin.projectx.shared.math.LevelMath;
import com.telrilin.projectx.shared.math.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayerApi extends NoticeAppListener implements SetupDoneListener, Setup {
    public IntStorage<PlayerKey> playerStore;
    public EnumStorage<HelperKey> helperStore;
    /**
     * Created together with this api; its stashes and resourceStore are filled in only by setup.
     */
    public PlayerResources playerState = new PlayerResources(this);
    public int xpPerLevel = 1000000;
    public boolean isNewPlayer;
    public String analyticsTag;
    /**
     * Holds a token that arrived before playerStore existed; pushPendingToken prefers it over the
     * stored token.
     */
    private String pendingPushToken;

    @Override
    public final void setup() {
        ObjectRegistry objectRegistry = AppCore.getService(ObjectRegistry.class);
        playerStore = objectRegistry.attach(Persisters.wrap(PlayerApi.createPlayerStore()));
        helperStore = objectRegistry.attach(new EnumStorage<HelperKey>("plrhlpr.save", "<HELPER_SAVE_KEY>"));

        PlayerResources playerState = this.playerState;
        playerState.stashes = new ArrayMap(String.class, a_2.class, false, 2);
        playerState.resourceStore = AppCore.getService(ObjectRegistry.class).attach(Persisters.wrap(PlayerResources.createSaveSpec()));
        // Resource reaches the player state through this static field; dispose sets it back to
        // null.
        Resource.playerResources = playerState;
        // Both energy limits are static and are assigned before the energy catch-up runs: the cap
        // and the time one point takes to restore.
        ResourceParameters energy = AppCore.getService(ConfigApi.class).getResourceConfig(ResourceType.ENERGY);
        // Without an energy config, the static limits keep their previous values.
        if (energy != null) {
            PlayerResources.MAX_ENERGY = (int) energy.maxValue;
            PlayerResources.ENERGY_REGEN_MS = (int) energy.refreshTime;
        }
        playerState.catchUpEnergyRegen();
        Gdx.app.a(playerState);
        // A resource store whose serializer version is still 0 marks a first run.
        isNewPlayer = this.playerState.resourceStore.getSerializer().getVersion() == 0;
    }

    public static EnumStorage<PlayerKey> createPlayerStore() {
        return new EnumStorage<PlayerKey>("player.save", "<PLAYER_SAVE_KEY>",
                Serializers.collectionSerializer,
                SerializeHelper.objectMapSerializer);
    }

    @Override
    public final void setupDone() {
        registerPlayer();
    }

    public final void registerPlayer() {
        // A first run gets a new app id and default names right away, while start resources, the
        // registration notice and the token push wait for the idle callback; later runs only push
        // the token.
        if (isNewPlayer) {
            // setup appId
            final String appId = Uuid.generate();
            playerStore.put(PlayerKey.APP_ID, appId);
            // set default first and last name
            CustomizationApi customizationApi = AppCore.getService(CustomizationApi.class);
            setFirstName(customizationApi.getDefaultFirstName());
            // setLastName runs after setFirstName and rebuilds NAME from both stored parts, so the
            // combined name is complete only after both calls.
            setLastName(customizationApi.getDefaultLastName());

            AppCore.postIdle(new Runnable() {
                @Override
                public void run() {
                    // give start resources
                    ArrayList<ResourceParameters> resources = AppCore.getService(ConfigApi.class).getResourceConfigs();
                    for (int i = 0, s = resources.size(); i < s; i++) {
                        ResourceParameters crp = resources.get(i);
                        // Only player-wide entries of a known resource are applied. The amount
                        // overwrites the stored one and is truncated to int.
                        if (crp.general) {
                            com.telrilin.projectx.model.player.Resource resource = PlayerResources2.toResource(crp.type);
                            if (null != resource) {
                                resource.setAmount(resource.defaultId, (int) crp.initialValue);
                            }
                        }
                    }
                    // registration analytics
                    fireNotice("EVENT_PLAYER_REGISTERED", getAppId(), analyticsTag);
                    // The token push comes after the app id is stored, because updatePushToken
                    // queues a request only when getAppId is not null.
                    pushPendingToken();
                }
            });
        } else {
            pushPendingToken();
        }
    }

    public final boolean isRegistered() {
        return playerStore.getBoolean(PlayerKey.REGISTERED, false);
    }

    /**
     * A value above 0 is a postponed restore time held only in memory; 0 means
     * getEnergyRestoreTime reads helperStore.
     */
    long energyRestoreTimeCache;

    final void setEnergyRestoreTime(final long time, boolean postpone) {
        energyRestoreTimeCache = postpone ? time : 0;
        if (!postpone) {
            // stored in seconds on WebGL
            helperStore.put(HelperKey.ENERGY_RESTORE_TIME, GdxPlatform.isWebGL() ? time / 1000 : time);
        }
    }

    public final long getEnergyRestoreTime() {
        // The in-memory postponed time wins over the stored one; on WebGL the stored value is
        // multiplied by 1000 to undo the seconds conversion.
        return energyRestoreTimeCache > 0 ? energyRestoreTimeCache :
                GdxPlatform.isWebGL() ? helperStore.getLong(HelperKey.ENERGY_RESTORE_TIME, 0) * 1000L :
                        helperStore.getLong(HelperKey.ENERGY_RESTORE_TIME, 0);
    }

    public final String getName() {
        return playerStore.getString(PlayerKey.NAME, null);
    }

    public final String getFirstName() {
        return playerStore.getString(PlayerKey.FIRST_NAME, null);
    }

    public final void setFirstName(String firstName) {
        playerStore.put(PlayerKey.FIRST_NAME, firstName);
        // NAME is rebuilt from the new first name and the current last name.
        playerStore.put(PlayerKey.NAME, TextBuilder.getInstance().concat3(firstName, " ", getLastName()));
    }

    public final String getLastName() {
        return playerStore.getString(PlayerKey.LAST_NAME, null);
    }

    public final void setLastName(String lastName) {
        playerStore.put(PlayerKey.LAST_NAME, lastName);
        playerStore.put(PlayerKey.NAME, TextBuilder.getInstance().concat3(getFirstName(), " ", lastName));
    }

    public final String getAppId() {
        return playerStore.getString(PlayerKey.APP_ID, null);
    }

    public static Difficulty getPlayerConfig() {
        return AppCore.getService(ConfigApi.class).chapterLoader.session.osType;
    }

    public final static int xpForLevel(int level) {
        return (int) LevelMath.pointsForLevel(level);
    }

    public final static int totalXpForLevel(int level) {
        return (int) LevelMath.totalPointsForLevel(level);
    }

    public final int getLevel() {
        return levelFromPoints(Resource.LEVEL_POINTS.getAmount());
    }

    public final int levelFromPoints(int latesteTotalXp) {
        // Levels are linear here: with xpPerLevel 1000000, 2500000 points give 2 + 1 = 3 and 0
        // points give level 1.
        return (int) ((latesteTotalXp / (long) xpPerLevel) + 1);
    }

    /**
     * Converts curve xp gained into linear points to add to LEVEL_POINTS: the stored linear points
     * are scaled with LevelMath.scalePoints, currentXp is added, the level and the progress on the
     * LevelMath curve are found, and the result is mapped back to linear points minus the starting
     * amount.
     */
    public final int pointsUntilLevel(int currentXp) {
        long startPoints = Resource.LEVEL_POINTS.getAmount();
        long levelXp = LevelMath.scalePoints(startPoints, xpPerLevel);
        long totalPoints = levelXp + currentXp;

        int level = 1;
        long remainder = totalPoints;
        // subtract the points of each level while the remainder still covers them
        do {
            long pointsRequiredForLevel = LevelMath.pointsForLevel(level);
            if (remainder >= pointsRequiredForLevel) {
                remainder -= pointsRequiredForLevel;
            } else {
                break;
            }
            level++;
        } while (level < Integer.MAX_VALUE);
        // no level found within the int range: fall back to level 1
        if (level == Integer.MAX_VALUE) {
            level = 1;
        }

        // points beyond the start of the found level
        long excess = totalPoints - LevelMath.totalPointsForLevel((long) level);
        // progress fraction within the found level
        double levelMul = excess / (double) LevelMath.pointsForLevel((long) level);
        // map the progress back to linear xp (xpPerLevel points per level)
        double xp = (level - 1) * (double) xpPerLevel + levelMul * xpPerLevel;
        // remove points that gives us start points and get only new points to add
        double netPoints = xp - startPoints;
        // Example with xpPerLevel 1000000 and 2000000 start points: if the total lands halfway
        // into level 3, xp is 2 * 1000000 + 0.5 * 1000000 = 2500000 and 500000 is returned,
        // rounded through float.
        return (int) NumberUtils.round((float) netPoints);
    }

    public final int remainderXp(int totalXp) {
        return LevelMath.scalePoints(totalXp, xpPerLevel);
    }

    public final void notifyEnergyFull(int prevEnergy, String type) {
        // Fires only when energy crosses the cap: with MAX_ENERGY 100, going from 99 to 100 fires,
        // while a call whose prevEnergy is already 100 does not.
        if (prevEnergy < PlayerResources.MAX_ENERGY && Resource.ENERGY.getAmount() >= PlayerResources.MAX_ENERGY) {
            fireNotice("EVENT_ENERGY_FULL", type);
        }
    }

    /**
     * Each constant's key names its flag in the preferences map stored under
     * HelperKey.PREFERENCES.
     */
    public static enum TutorialType {
        ENERGY("TUTORIAL.ENERGY"),
        FIRST_MISSION("TUTORIAL.FIRST-MISSION"),
        TIME_MISSION_START("TUTORIAL.TIME-MISSION-START"),
        TIME_MISSION_FINISH("TUTORIAL.TIME-MISSION-FINISH"),
        LOCKBOX_DROP("TUTORIAL.LOCKBOX-DROP"),
        LOCKBOX_OPEN("TUTORIAL.LOCKBOX-OPEN"),
        LOCKBOX_KEY("TUTORIAL.LOCKBOX-KEY");

        private final String key;

        TutorialType(String key) {
            this.key = key;
        }

        public static String getKey(TutorialType t) {
            return t.key;
        }
    }

    public enum HelperKey {
        ENERGY_RESTORE_TIME, @Deprecated TUTORIAL, PREFERENCES
    }

    public enum PlayerKey {
        NAME, @Deprecated ENERGY_RESTORE_TIME, APP_ID, REGISTERED, PUSH_TOKEN, PUSH_TOKEN_SENT, AB_TEST, BANNED, FIRST_NAME, LAST_NAME
    }

    public final boolean isTutorialShown(TutorialType type) {
        HashMap<String, String> map = loadPreferences();
        // A missing key gives Boolean.valueOf(null), which is false, so unknown tutorials count as
        // not shown.
        return Boolean.valueOf(map.get(TutorialType.getKey(type)));
    }

    public final void setTutorialShown(TutorialType type, boolean value) {
        HashMap<String, String> map = loadPreferences();
        // Writes only when the key is missing or the stored value differs; the whole map is then
        // saved, marked dirty and sent through NetworkApi.updateSettings.
        if (!map.containsKey(TutorialType.getKey(type)) || Boolean.valueOf(map.get(TutorialType.getKey(type))) != value) {
            TutorialType.getKey(type).contains("_");
            map.put(TutorialType.getKey(type), Boolean.toString(value));
            helperStore.put(HelperKey.PREFERENCES, map);
            helperStore.markDirty();
            AppCore.getService(NetworkApi.class).updateSettings(map);
        }
    }

    private HashMap<String, String> loadPreferences() {
        HashMap<String, String> map = helperStore.getAs(PlayerApi.HelperKey.PREFERENCES, null);
        if (map == null) {
            map = new HashMap<String, String>();
            helperStore.put(PlayerApi.HelperKey.PREFERENCES, map);
        }
        return map;
    }

    private void pushPendingToken() {
        // Falls back to the stored PUSH_TOKEN and then to an empty string, which updatePushToken
        // ignores.
        updatePushToken(pendingPushToken == null ? playerStore.getString(PlayerKey.PUSH_TOKEN, "") : pendingPushToken);
    }

    public final void updatePushToken(String token) {
        if (StringUtils.isEmpty((CharSequence) token)) {
            //we don't have push token nor from local store, nor from extrnal world
            return;
        }

        if (playerStore == null) {
            // store is not set up yet, keep the token for later
            pendingPushToken = token;
            return;
        }

        boolean sended = playerStore.getBoolean(PlayerKey.PUSH_TOKEN_SENT, Boolean.FALSE);
        // Once PUSH_TOKEN_SENT is true, later tokens are neither stored nor sent.
        if (!sended) {
            playerStore.put(PlayerKey.PUSH_TOKEN, token);
            // Without an app id the token is only stored; pushPendingToken can read it back later.
            if (getAppId() != null) {
                AppCore.getService(SyncApi.class).addRequest(new RequestGenerator() {
                    @Override
                    public final RpcObject generateRequest() {
                        UpdatePushTokenRequest req = new UpdatePushTokenRequest();
                        req.kid = getAppId();
                        req.pushToken = token;
                        req.service = GdxPlatform.isIos() ? PushType.APS : PushType.GCM;
                        return req;
                    }

                    @Override
                    public final void processResponse(RpcObject response, ResultCode code, boolean success) {
                        // PUSH_TOKEN_SENT is set only on a successful SUCCESS response, so a
                        // failed send leaves it false and a later call queues the request again.
                        if (success && code == ResultCode.SUCCESS) {
                            playerStore.put(PlayerKey.PUSH_TOKEN_SENT, Boolean.TRUE);
                        }
                    }
                });
            }
        }
    }

    public final void setBanned(boolean banned) {
        playerStore.put(PlayerKey.BANNED, banned);
    }

    @Override
    public final void dispose() {
        super.dispose();
        // Clears the static link set in setup, so Resource no longer reaches this player state.
        com.telrilin.projectx.model.player.Resource.playerResources = null;
    }
}
