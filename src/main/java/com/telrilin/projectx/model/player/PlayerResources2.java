/*
 * Static helpers that turn protocol resource keys (a Resource2 with a ResourceType and an id) into
 * Resource values and apply costs, rewards, markers and alignment changes to the player's
 * counters. Most methods send each map entry through toResource, which picks a Resource from the
 * protocol type's numeric value, and then call add, change, getAmount or setAmount on it. Stash
 * methods work on the stashes map of the shared Resource.playerResources instance. They move
 * stashed amounts into the live counters and free the stash afterwards. syncResources rewrites
 * every amount from a map and keeps level-up suppressed while the store is reset and refilled.
 */
package com.telrilin.projectx.model.player;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.x;
import com.telrilin.projectx.alignment.Ideology;
import com.telrilin.projectx.alignment.WorldView;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.minigames.scope.ResourceAmount;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.booster.BonusType;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.serialization.ThriftHelper;

import java.util.List;
import java.util.Map;

/**
 * Every member is static, and the class keeps no state of its own beyond the localization table;
 * player data is reached through Resource.playerResources and AppCore services.
 */
public final class PlayerResources2 {

    // pairs of resource and its localization key
    private static final Object[] resourceKeys = {
            Resource.CASH, "m.resource.type.cash",
            Resource.ENERGY, "m.resource.type.energy",
            Resource.CHAPTER_STAR, "m.resource.type.star",
            Resource.LEVEL_POINTS, "m.resource.type.experience",
            Resource.BELIEVER, "m.worldview.Believer",
            Resource.SKEPTIC, "m.worldview.Skeptic",
            Resource.HUMANIST, "m.ideology.Humanist",
            Resource.XENOCENTRIC, "m.ideology.Xenocentric"
    };

    /**
     * Checks that none of the markers to add is set yet and none of the restricting markers is set.
     */
    public static boolean hasNoConflicts(List<String> addMarkers, List<String> restrictMarkers) {
        // A marker counts as already set whenever its amount is non-zero, so a negative amount
        // such as -1 also blocks it.
        for (String addMarker : addMarkers) {
            // marker added twice
            if (Resource.MARKER.getAmount(addMarker) != 0) {
                // The check stops at the first conflict, so later markers are not examined.
                return false;
            }
        }
        // Restricting markers block only when strictly positive, so an amount of zero or below
        // passes.
        for (String restrictMarker : restrictMarkers) {
            // marker denied
            if (Resource.MARKER.getAmount(restrictMarker) > 0) {
                return false;
            }
        }

        // Two empty lists reach this line and count as having no conflict.
        return true;
    }


    /**
     * Apply markers to player
     */
    public static void applyMarkers(List<String> markers, String cause) {
        for (String marker : markers) {
            // Each occurrence raises the marker by exactly 1, so a marker listed twice ends up 2
            // higher; the cause is passed through unchanged.
            Resource.MARKER.add(marker, 1, cause);
        }
    }


    /**
     * Apply worldViews to player
     */
    public static void applyWorldViewChanges(int skeptic, int believer, int humanist, int xenocentric, String cause) {
        // A zero delta makes no addValue call for that axis; non-zero deltas, negatives included,
        // are applied as given.
        if (skeptic != 0) {
            Resource.SKEPTIC.addValue(skeptic, cause);
        }
        if (believer != 0) {
            Resource.BELIEVER.addValue(believer, cause);
        }
        if (humanist != 0) {
            Resource.HUMANIST.addValue(humanist, cause);
        }
        if (xenocentric != 0) {
            Resource.XENOCENTRIC.addValue(xenocentric, cause);
        }
    }

    /**
     * remove resources from holders, time is skipped
     */
    public static void spendResources(Map<Resource2, Long> cost, String cause) {
        // A null cost is treated as nothing to spend.
        if (cost == null) return;
        for (Map.Entry<Resource2, Long> entry : cost.entrySet()) {
            final Resource2 key = entry.getKey();
            final long value = entry.getValue();
            // Entries equal to TIME_KEY are skipped, so a time cost never lowers any counter.
            if (!PlayerResources.TIME_KEY.isEqualTo(key)) {
                // The long cost is negated and then cast to int, so a cost of 5 cash becomes
                // add(id, -5, cause); the cast keeps only the low 32 bits of larger values.
                toResource(key.type).add(key.id, (int) -value, cause);
            }
        }
    }


    /**
     * applies removeResource to every entry
     */
    public static void addResources(Map<Resource2, Long> resources) {
        // A null map is ignored.
        if (resources == null) return;
        for (Map.Entry<Resource2, Long> entry : resources.entrySet()) {
            removeResource(entry.getKey(), entry.getValue());
        }
    }


    /**
     * change holders by the given amounts
     */
    public static void removeResources(Map<Resource2, Long> cost) {
        if (cost == null) return;
        for (Map.Entry<Resource2, Long> entry : cost.entrySet()) {
            final Resource2 key = entry.getKey();
            final long value = entry.getValue();
            // Unlike spendResources, this calls change with the amount as given, passes no cause
            // and does not skip the time key; the amount is cast to int.
            toResource(key.type).change(key.id, (int) value);
        }
    }


    /**
     * collates cost items with holders
     */
    public static boolean hasEnoughResources(Map<Resource2, Long> cost) {
        // A null cost is always affordable.
        if (cost == null) return true;
        for (Map.Entry<Resource2, Long> entry : cost.entrySet()) {
            // canAfford posts EVENT_NO_RESOURCES for the failing key, and the loop ends at the
            // first failure, so later entries are not checked and get no event.
            if (!canAfford(entry.getKey(), entry.getValue())) {
                System.err.println("NO RESOURCES: " + entry);
                return false;
            }
        }
        return true;
    }


    /**
     * checks that no resource has a positive amount in both maps
     */
    public static boolean hasNoOverlap(Map<Resource2, Long> firstCost, Map<Resource2, Long> secondCost) {
        // If either map is null, no overlap is reported.
        if (firstCost == null || secondCost == null) return true;
        for (Map.Entry<Resource2, Long> entry : firstCost.entrySet()) {
            // Only keys of the first map are looked up in the second. A shared key with zero or a
            // negative amount on either side is not an overlap; for example {cash:3} against
            // {cash:0} returns true.
            Long count = secondCost.get(entry.getKey());
            if (count != null && count > 0 && entry.getValue() > 0) {
                System.err.println("Duplicated resources found! " + entry.getKey());
                return false;
            }
        }
        return true;
    }

    // //////////////////////////////////////////////// TO\FROM Enums. ////////////////////////////////////////////////

    /**
     * Converts the resource, specified by a protocol type, to one of the {@link Resource} values, or null.
     */
    public static Resource toResource(ResourceType type) {
        Resource result = null;
        // The switch runs on the protocol type's numeric value, not on the enum constant.
        switch (type.value) {
            case 0:
                result = Resource.CASH;
                break;
            case 1:
                result = Resource.CHAPTER_STAR;
                break;
            case 2:
                result = Resource.TOTAL_CHAPTER_STAR;
                break;
            case 3:
                result = Resource.ACTIVITY_REAL_POINTS;
                break;
            case 4:
                result = Resource.ACTIVITY_STAR;
                break;
            case 5:
                result = Resource.UNLOCKED_ACTIVITIES;
                break;
            case 6:
                result = Resource.UNLOCKED_CHAPTERS;
                break;
            case 7:
                result = Resource.MARKER;
                break;
            case 8:
                result = Resource.ENERGY;
                break;
            case 9:
                result = Resource.LEVEL_POINTS;
                break;
            case 11:
                result = Resource.TIME;
                break;
            case 12:
                result = Resource.HUMANIST;
                break;
            case 13:
                result = Resource.XENOCENTRIC;
                break;
            case 14:
                result = Resource.SKEPTIC;
                break;
            case 15:
                result = Resource.BELIEVER;
                break;
            case 16:
                result = Resource.HOGS_BAR;
                break;
            case 17:
                result = Resource.LOCKBOX_OPEN;
                break;
            case 18:
                result = Resource.LOCKBOX_DROP;
                break;

            // Values 10 and 19 leave the result null without reaching the default branch.
            case 10:
            case 19:
                break;
            default:
                new StringBuilder("unsupported resource: ").append(ThriftHelper.findFieldName(type));
                break;
        }
        // Values not matched above return null. spendResources, removeResources, removeResource
        // and canAfford call a method on this result directly, so their key types must be among
        // the mapped values. syncResources checks for null.
        return result;
    }


    /**
     * Converts the resource, specified by one of the {@link Resource} values, to its protocol type, or null.
     */
    public static ResourceType toProtocolType(Resource resource) {
        // Resource values not listed fall to the default branch and give null.
        ResourceType type = null;
        switch (resource) {
            case CASH:
                type = ResourceType.TYPE_CASH;
                break;
            case ENERGY:
                type = ResourceType.TYPE_ENERGY;
                break;
            case LEVEL_POINTS:
                // Level points go out as the experience protocol type; the names differ but the
                // two stand for the same counter.
                type = ResourceType.TYPE_EXPERIENCE;
                break;
            case TIME:
                type = ResourceType.TYPE_TIME;
                break;

            case MARKER:
                type = ResourceType.TYPE_MARKER;
                break;

            case CHAPTER_STAR:
                type = ResourceType.TYPE_CHAPTER_STAR;
                break;
            case TOTAL_CHAPTER_STAR:
                type = ResourceType.TYPE_TOTAL_CHAPTER_STAR;
                break;
            case UNLOCKED_ACTIVITIES:
                type = ResourceType.TYPE_UNLOCKED_ACTIVITIES;
                break;
            case UNLOCKED_CHAPTERS:
                type = ResourceType.TYPE_UNLOCKED_CHAPTERS;
                break;
            case ACTIVITY_REAL_POINTS:
                type = ResourceType.TYPE_ACTIVITY_REAL_POINTS;
                break;
            case ACTIVITY_STAR:
                type = ResourceType.TYPE_ACTIVITY_STAR;
                break;

            case BELIEVER:
                type = ResourceType.TYPE_BELIEVER;
                break;
            case HUMANIST:
                type = ResourceType.TYPE_HUMANIST;
                break;
            case SKEPTIC:
                type = ResourceType.TYPE_SKEPTIC;
                break;
            case XENOCENTRIC:
                type = ResourceType.TYPE_XENOCENTRIC;
                break;

            case LOCKBOX_DROP:
                type = ResourceType.TYPE_LOCKBOX_DROP;
                break;
            case LOCKBOX_OPEN:
                type = ResourceType.TYPE_LOCKBOX_OPEN;
                break;

            case HOGS_BAR:
                type = ResourceType.TYPE_HOGS_BAR;
                break;
            default:
                type = null;
                break;
        }
        return type;
    }

    /**
     * Looks up the stash list stored under id in the stashes map of the shared player resources.
     */
    public static a_2<ResourceAmount> getStash(String id) {
        final PlayerResources playerResources = Resource.playerResources;
        GdxPlatform.isMainThread();
        return playerResources.stashes.get(id);
    }

    /**
     * collect the stash on player side
     */
    public static void collectStash(String stashId) {
        final PlayerResources playerResources = Resource.playerResources;
        GdxPlatform.isMainThread();
        "energy_stash".equals(stashId);
        // The stash is taken out of the map before its amounts are applied, so collecting the same
        // id a second time finds nothing and changes nothing.
        final a_2<ResourceAmount> stash = playerResources.stashes.remove(stashId);
        if (stash != null) {
            // Energy is read before any stash is applied, so the check at the end compares the
            // amount from before collection.
            int energy = playerResources.getResourceAmount(Resource.ENERGY, Resource.ENERGY.defaultId, false);
            // add the stashed amounts
            for (int i = 0; i < stash.b; i++) {
                ResourceAmount resourceAmount = stash.a(i);
                // changing the resource counter
                Resource resource = resourceAmount.resource;
                String check = resourceAmount.name;
                int amount = playerResources.getResourceAmount(resourceAmount.resource, resourceAmount.name, false);
                // Each stashed amount is added to the current counter for the same resource and
                // id; for example 7 cash plus a stash of 5 sets 12.
                playerResources.setResourceAmount(resource, check, resourceAmount.amount + amount);
            }
            // The list is freed only after all of its entries have been applied and is not touched
            // again.
            PlayerResources.freeStash(stash);

            // if only one stash is left
            if (playerResources.stashes.size == 1) {
                final a_2<ResourceAmount> energyStashList = playerResources.stashes.remove("energy_stash");
                if (energyStashList != null) {
                    // add the stashed amounts
                    for (int i = 0; i < energyStashList.b; i++) {
                        ResourceAmount resourceAmount = energyStashList.a(i);
                        Resource resource = resourceAmount.resource;
                        String check = resourceAmount.name;
                        int amount = playerResources.getResourceAmount(resourceAmount.resource, resourceAmount.name, false);
                        playerResources.setResourceAmount(resource, check, resourceAmount.amount + amount);
                    }
                    PlayerResources.freeStash(energyStashList);
                    // reset energy restore time
                    final long energyRestoreTime = playerResources.playerApi.getEnergyRestoreTime();
                    // The saved restore time is cleared with the flag set to true, then written
                    // back with the flag false if it was non-zero, so a zero time stays cleared.
                    playerResources.playerApi.setEnergyRestoreTime(0, true);
                    if (energyRestoreTime != 0) {
                        playerResources.playerApi.setEnergyRestoreTime(energyRestoreTime, false);
                    }
                }
            }
            final int maxEnergy = Resource.ENERGY.getValue();
            if (energy > maxEnergy) {
                final HappyHourBonusConfig happyHourBonusConfig = AppCore.getService(InventoryApi.class).getBonusConfig(BonusType.ONE);
                // The cap is the bonus config's costValue truncated to int, or 20 when no config
                // is returned.
                final int maxEnergyTemp = happyHourBonusConfig != null ? (int) happyHourBonusConfig.costValue : 20;
                // The event is posted only when the earlier energy exceeds both the current value
                // and the cap, and the current value is below the cap. For example, energy 25,
                // value 10 and cap 20 post it; a value of 22 would not.
                if (energy > maxEnergyTemp && maxEnergy < maxEnergyTemp) {
                    playerResources.playerApi.postEvent("EVENT_ENERGY_EMPTY", stashId);
                }
            }
        }
    }

    /**
     * Remove single resource
     */
    public static void removeResource(Resource2 key, long amount) {
        // The amount is negated and cast to int, then passed to change without a cause.
        toResource(key.type).change(key.id, (int) -amount);
    }

    /**
     * can player buy something costs<key, value>
     */
    public static boolean canAfford(Resource2 key, long value) {
        // The time key always counts as affordable. The holder amount is still read first, so the
        // key's type must map to a Resource even for time.
        boolean result = toResource(key.type).getAmount(key.id) >= value || key.isEqualTo(PlayerResources.TIME_KEY);
        if (!result) {
            // The failing key itself is the event payload.
            AppCore.getService(PlayerApi.class).postEvent("EVENT_NO_RESOURCES", key);
        }
        return result;
    }

    public static Ideology getIdeology() {
        // The ideology is built from the current humanist and xenocentric values.
        return Ideology.of(Resource.HUMANIST.getValue(), Resource.XENOCENTRIC.getValue());
    }

    public static WorldView getWorldView() {
        // The world view is built from the current skeptic and believer values.
        return WorldView.of(Resource.SKEPTIC.getValue(), Resource.BELIEVER.getValue());
    }

    public static void addActivityRewards(int reward, int star, String chapterId, String activityId) {
        // Activity points are stored under the given chapter id, with the activity id as the
        // cause.
        Resource.ACTIVITY_REAL_POINTS.add(chapterId, reward, activityId);
        // Zero or negative stars add no star counters.
        if (star > 0) {
            final ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
            // The chapter and total star counters use the chapter id reported by ChapterApi2,
            // while ACTIVITY_STAR uses the passed chapterId; the two ids can differ.
            String chapterIdTemp = chapterApi.getChapterId();
            Resource.ACTIVITY_STAR.add(chapterId, star, activityId);
            Resource.CHAPTER_STAR.add(chapterIdTemp, star, activityId);
            Resource.TOTAL_CHAPTER_STAR.add(chapterIdTemp, star, activityId);
        }
    }

    public static Resource2 createKey(String id) {
        // The shared CHANNEL_KEY object is returned after its id is overwritten. Every call
        // therefore returns the same object, and a later call changes the id seen through earlier
        // results.
        Resource2 key = PlayerResources.CHANNEL_KEY;
        key.id = id;
        return key;
    }

    public static x<String> getResourceValues(Resource resource) {
        return Resource.playerResources.getResourceIds(resource);
    }

    /**
     * resource name for localization
     */
    public static String getResourceName(Resource2 key) {
        final Resource resource = toResource(key.type);
        // resourceKeys pairs each Resource with its localization key; a resource without a pair
        // gives null here and an empty name below.
        String name = (String) ArrayOps.findValue(resource, resourceKeys);
        if (name != null) {
            // The key is resolved in the base localization table.
            return Localization.getString("base", name);
        } else {
            return "";
        }
    }

    /**
     * sync the resources.
     */
    public static void syncResources(Map<Resource2, Long> keyValues) {
        // The energy value is read before the reset, so notifyEnergyFull gets the value from
        // before the sync.
        final int oldMaxEnergy = Resource.ENERGY.getValue();
        // Level-up stays suppressed while amounts are rewritten and is switched back on only after
        // the loop.
        Resource.playerResources.levelUpSuppressed = true;
        // The store is reset before any new amount is written.
        Resource.playerResources.resourceStore.reset();
        for (Map.Entry<Resource2, Long> entry : keyValues.entrySet()) {
            Resource resource = toResource(entry.getKey().type);
            // Entries whose type has no mapped Resource are skipped.
            if (resource != null) {
                // The long value is truncated to int with intValue.
                resource.setAmount(entry.getKey().id, entry.getValue().intValue());
            }
        }
        Resource.playerResources.levelUpSuppressed = false;
        AppCore.getService(PlayerApi.class).notifyEnergyFull(oldMaxEnergy, "sync");
    }

}
