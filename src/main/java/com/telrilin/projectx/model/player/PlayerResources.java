/*
 * Holds the player's resource amounts and runs energy regeneration. Each Resource lives in
 * resourceStore as a plain int, a per-id map of ProtectedInt counters or a set of ids, and stashes
 * hold named lists of ResourceAmount deltas that readers add only when asked. Energy rises one
 * point every ENERGY_REGEN_MS up to MAX_ENERGY through pooled timer tasks, the next restore time
 * is kept through playerApi, and catchUpEnergyRegen credits time that passed while no task ran.
 * The constructor sets only playerApi, so resourceStore and stashes must be assigned before any
 * other method runs.
 */
package com.telrilin.projectx.model.player;

import cm.common.serial.EnumStorage;
import cm.common.serial.IntStorage;
import cm.common.serial.SerializeHelper;
import cm.common.serial.Serializers;
import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppCore;
import cm.common.util.MathUtils;
import cm.common.util.misc.CommonUtils;
import cm.common.util.impl.ArrayMap;
import cm.common.util.impl.ProtectedInt;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.ab;
import com.badlogic.gdx.utils.ae;
import com.badlogic.gdx.utils.v;
import com.badlogic.gdx.utils.x;
import com.telrilin.projectx.api.minigames.scope.ResourceAmount;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.common.cost.ResourceType;

import java.util.HashMap;
import java.util.Iterator;

public final class PlayerResources implements LifecycleListener {
    public static final Resource2 ENERGY_KEY = new Resource2(ResourceType.ENERGY, "energy");
    public static final Resource2 TIME_KEY = new Resource2(ResourceType.TIME, "time");
    public static final Resource2 CHANNEL_KEY = new Resource2(ResourceType.CHANNEL, "ch1");
    public static final Resource2 CASH_KEY = new Resource2(ResourceType.CASH, "cash");
    public static final Resource2 LEVEL_POINTS_KEY = new Resource2(ResourceType.LEVEL_POINTS, "level_points");
    /**
     * Energy cap: at or above it the restore time is set to 0 and ticks add nothing. Being a
     * non-final static, it is shared by every instance.
     */
    public static int MAX_ENERGY = 110;
    /**
     * Milliseconds per energy point (two minutes); also the delay used for a fresh restore time.
     */
    public static int ENERGY_REGEN_MS = 120000;
    IntStorage<Resource> resourceStore;
    ae energyTimer;
    int pendingRestores;
    /**
     * When set, a LEVEL_POINTS rise posts no EVENT_LEVEL_UP.
     */
    boolean levelUpSuppressed;
    // Pooled timer tasks that restore one energy point per tick
    aa<ae> energyTimerPool = new aa<ae>() {
        @Override
        protected final ae a() {
            return new ae() {
                @Override
                public final void run() {
                    boolean useStash = false;
                    if (a) {
                        energyTimerPool.a(this);
                        return;
                    }
                    // Once any stash exists, the tick reads the total including stashed energy and
                    // books its +1 as a stash entry under "energy_stash", not in the stored value.
                    // Example: stored 50 plus stashed 5 gives 55, so setEnergy(56, ...) adds an
                    // entry of 1.
                    if (stashes.size > 0) {
                        useStash = true;
                    }
                    int storedAmount = getStoredAmount(Resource.ENERGY, useStash);
                    if (storedAmount >= MAX_ENERGY) {
                        b();
                        return;
                    }
                    // The tick that reaches the cap still applies its point after calling b().
                    // Example with MAX_ENERGY 110: at 109 it calls b() and sets 110; a later tick
                    // at 110 calls b() and returns unchanged.
                    if (storedAmount + 1 >= MAX_ENERGY) {
                        b();
                    }
                    // No timer is started from inside the task, but the restore time always moves
                    // to now plus ENERGY_REGEN_MS.
                    setEnergy(storedAmount + 1, (long) ENERGY_REGEN_MS, false, true, useStash ? "energy_stash" : null);
                    playerApi.postEvent("EVENT_RESOURCES_CHANGED", Resource.ENERGY);
                    playerApi.notifyEnergyFull(storedAmount, "restored");
                }
            };
        }
    };
    public ArrayMap<String, a_2<ResourceAmount>> stashes;
    PlayerApi playerApi;

    final void setResourceAmount(Resource resource, String id, int amount) {
        switch (resource) {
            case ENERGY:
                setEnergy(amount, (long) ENERGY_REGEN_MS, true, false, null);
                return;
            case LEVEL_POINTS:
                // Negative input, as an int overflow would produce, also becomes 2000000000, not
                // 0.
                if (amount > 2000000000 || amount < 0) {
                    amount = 2000000000;
                }
                // The level is read before and after the store, so a gain of several levels, e.g.
                // 3 to 5, posts a single EVENT_LEVEL_UP carrying 5.
                int level = playerApi.getLevel();
                storeResource(Resource.LEVEL_POINTS, amount);
                int level2 = playerApi.getLevel();
                if (!this.levelUpSuppressed && level < level2) {
                    playerApi.postEvent("EVENT_LEVEL_UP", Integer.valueOf(level2));
                    return;
                }
                return;
            case BELIEVER:
            case SKEPTIC:
            case HUMANIST:
            case XENOCENTRIC:
                storeResource(resource, Math.min(amount, 10));
                return;
            case CASH:
            case HOGS_BAR:
            case LOCKBOX_DROP:
            case LOCKBOX_OPEN:
                storeResource(resource, amount);
                return;
            case ACTIVITY_STAR:
            case CHAPTER_STAR:
            case TOTAL_CHAPTER_STAR:
            case ACTIVITY_REAL_POINTS:
            case COMMON:
                // Per-id counters floor at 0. An existing ProtectedInt is changed in place rather
                // than put again, so markDirty is called explicitly.
                ProtectedInt protectedInt = (ProtectedInt) getOrCreateIdMap(resource).a(id);
                if (protectedInt != null) {
                    protectedInt.setValue(Math.max(0, amount));
                } else {
                    getOrCreateIdMap(resource).a(id, new ProtectedInt(Math.max(0, amount)));
                }
                this.resourceStore.markDirty();
                return;
            case UNLOCKED_CHAPTERS:
            case UNLOCKED_ACTIVITIES:
            case MARKER:
                x orCreateIdSet = getOrCreateIdSet(resource);
                // A zero or negative amount goes to b(id) and a positive one to a(id); the count
                // is not kept, and getResourceAmount reports such ids only as 0 or 1.
                if (amount <= 0) {
                    orCreateIdSet.b(id);
                } else {
                    orCreateIdSet.a(id);
                }
                this.resourceStore.markDirty();
                return;
            default:
                return;
        }
    }

    final int getStoredAmount(Resource resource, boolean includeStashed) {
        int stored = this.resourceStore.getInt2(resource);
        // With includeStashed set, every stash entry for this resource is added, whatever its
        // name.
        return includeStashed ? stored + sumStashed(resource, null) : stored;
    }

    final int getResourceAmount(Resource resource, String id, boolean includeStashed) {
        switch (resource) {
            case ENERGY:
            case LEVEL_POINTS:
            case BELIEVER:
            case SKEPTIC:
            case HUMANIST:
            case XENOCENTRIC:
            case CASH:
            case HOGS_BAR:
            case LOCKBOX_DROP:
            case LOCKBOX_OPEN:
                return getStoredAmount(resource, includeStashed);
            case ACTIVITY_STAR:
            case CHAPTER_STAR:
            case TOTAL_CHAPTER_STAR:
            case ACTIVITY_REAL_POINTS:
            case COMMON:
                // A missing id reads as 0; with includeStashed, stash entries whose name equals
                // the id are added.
                ProtectedInt protectedInt = (ProtectedInt) getOrCreateIdMap(resource).a(id);
                int value = protectedInt == null ? 0 : protectedInt.getValue();
                return includeStashed ? value + sumStashed(resource, id) : value;
            case UNLOCKED_CHAPTERS:
            case UNLOCKED_ACTIVITIES:
            case MARKER:
                // An id that is present counts as 1. An absent one counts as 1 only if, with
                // includeStashed set, its stashed total is positive.
                if (!getOrCreateIdSet(resource).c(id)) {
                    // Example: an absent id whose stashed entries sum to 2 reads as 1, and one
                    // summing to -1 reads as 0.
                    return includeStashed ? MathUtils.clampInt(sumStashed(resource, id), 0, 1) : 0;
                }
                break;
            default:
                return 0;
        }
        return 1;
    }

    /**
     * A null name matches entries of every name.
     */
    private int sumStashed(Resource resource, String name) {
        int sum = 0;
        // Every stash is walked, whatever its cause key. Example: cause "a" holding ENERGY 3 and
        // cause "b" holding ENERGY -1 sum to 2 for a null name.
        for (int i = 0; i < this.stashes.size; i++) {
            Iterator it = this.stashes.values[i].iterator();
            while (it.hasNext()) {
                ResourceAmount resourceAmount = (ResourceAmount) it.next();
                if (resource == resourceAmount.resource && (name == null || name.equals(resourceAmount.name))) {
                    sum += resourceAmount.amount;
                }
            }
        }
        return sum;
    }

    final x<String> getOrCreateIdSet(Resource resource) {
        // getAs with a null class casts whatever the key holds, so a Resource must be used only as
        // an id set or only as an id map; the switches keep the two groups on separate resources.
        x<String> set = (x) this.resourceStore.getAs(resource, (Class) null);
        if (set != null) {
            return set;
        }
        // Created on first use and put in the store, so later calls return this same instance.
        set = new x(16);
        this.resourceStore.put(resource, set);
        return set;
    }

    /** The ids a per-id resource holds (unlocked chapters, set markers...). */
    final x<String> getResourceIds(Resource resource) {
        return getOrCreateIdSet(resource);
    }

    private v<String, ProtectedInt> getOrCreateIdMap(Resource resource) {
        v<String, ProtectedInt> map = (v) this.resourceStore.getAs(resource, (Class) null);
        if (map != null) {
            return map;
        }
        map = new v(16);
        this.resourceStore.put(resource, map);
        return map;
    }

    private void storeResource(Resource resource, int amount) {
        this.resourceStore.putInt(resource, amount);
    }

    public static int getEnergyAmount(HashMap<Resource2, Long> hashMap) {
        // A missing key reads as 0, and the long is narrowed to int.
        return (int) CommonUtils.longOrDefault((Long) hashMap.get(ENERGY_KEY), 0);
    }

    public static int getCashAmount(HashMap<Resource2, Long> hashMap) {
        return (int) CommonUtils.longOrDefault((Long) hashMap.get(CASH_KEY), 0);
    }

    public static int getTotalCurrency(HashMap<Resource2, Long> hashMap) {
        // A fallback chain, not a sum: cash if present, else energy, else time, else 0. Example: a
        // map holding only ENERGY 30 and TIME 5 gives 30.
        return (int) CommonUtils.longOrDefault((Long) hashMap.get(CASH_KEY), CommonUtils.longOrDefault((Long) hashMap.get(ENERGY_KEY), CommonUtils.longOrDefault((Long) hashMap.get(TIME_KEY), 0)));
    }

    public static EnumStorage<Resource> createSaveSpec() {
        return new EnumStorage("resources.save", "35sg@w", new SerializeHelper.Serializer[]{SerializeHelper.objectMapSerializer, Serializers.collectionSerializer});
    }

    public PlayerResources(PlayerApi playerApi) {
        this.playerApi = playerApi;
    }

    final void addStashEntry(Resource resource, String id, int delta, String cause) {
        GdxPlatform.isMainThread();
        // Stashes are keyed by cause and created with the first entry for it; each call appends a
        // new ResourceAmount, so entries pile up under one cause and sumStashed adds them all.
        a_2 stash = (a_2) this.stashes.get(cause);
        if (stash == null) {
            stash = ab.b(a_2.class);
            this.stashes.put(cause, stash);
        }
        stash.a(new ResourceAmount(resource, id, delta));
    }

    static void freeStash(a_2<ResourceAmount> stash) {
        GdxPlatform.isMainThread();
        stash.d();
        ab.a(stash);
    }

    private void startEnergyTimer(long delay) {
        // First run after delay ms, then every ENERGY_REGEN_MS. The task is kept in energyTimer for
        // isEnergyTimerRunning, pause and refreshEnergyTimer.
        AppCore.scheduleRepeat(this.energyTimer = this.energyTimerPool.b(), delay, (long) ENERGY_REGEN_MS);
    }

    private boolean isEnergyTimerRunning() {
        if (this.energyTimer != null) {
            synchronized (this.energyTimer) {
                // Running means a task exists, its d() is true and its a flag is clear, checked
                // while holding the task's lock.
                if (this.energyTimer.d() && !this.energyTimer.a) {
                    return true;
                }
            }
        }
        return false;
    }

    final void catchUpEnergyRegen() {
        int value = Resource.ENERGY.getValue();
        if (value < MAX_ENERGY) {
            long energyRestoreTime = this.playerApi.getEnergyRestoreTime();
            long currentTimeMillis = System.currentTimeMillis();
            // A restore time of 0 means none is pending, so one is set an interval ahead, which
            // then takes the future branch below and starts the timer with the full interval.
            if (energyRestoreTime == 0) {
                energyRestoreTime = ((long) ENERGY_REGEN_MS) + currentTimeMillis;
                this.playerApi.setEnergyRestoreTime(energyRestoreTime, false);
            }
            // From here currentTimeMillis holds the time elapsed since the restore time; a
            // negative value means it has not come yet, so the timer waits only the rest.
            currentTimeMillis -= energyRestoreTime;
            if (currentTimeMillis < 0) {
                startEnergyTimer(Math.abs(currentTimeMillis));
                return;
            }
            // The restore time itself earns a point, hence the +1, and the remainder sets the
            // delay to the next one. Example: energy 100 and 250000 ms elapsed give 250000/120000
            // + 1 = 3 points, so 103, with the next point 120000 - 10000 = 110000 ms away.
            setEnergy(Math.min(((int) ((currentTimeMillis / ((long) ENERGY_REGEN_MS)) + 1)) + value, MAX_ENERGY), ((long) ENERGY_REGEN_MS) - (currentTimeMillis % ((long) ENERGY_REGEN_MS)), true, true, null);
            this.playerApi.postEvent("EVENT_RESOURCES_CHANGED", Resource.ENERGY);
        }
    }

    /** Drops what is kept in memory after the saved data was wiped: the stashes and the energy timer. */
    public final void resetState() {
        // With energyTimer null, isEnergyTimerRunning is false, so the next setEnergy with
        // startTimer starts a fresh task.
        if (this.energyTimer != null) {
            this.energyTimer.b();
            this.energyTimer = null;
        }
        this.stashes.clear();
        this.pendingRestores = 0;
        this.levelUpSuppressed = false;
    }

    public final void refreshEnergyTimer() {
        GdxPlatform.isMainThread();
        // b() is called on the old task before catchUpEnergyRegen recomputes energy from the wall
        // clock and the stored restore time.
        if (this.energyTimer != null) {
            this.energyTimer.b();
        }
        catchUpEnergyRegen();
    }

    /**
     * startTimer starts the timer if it is not already running, and resetRestoreTime forces the
     * restore time to be reset. A non-null cause books the change as a stash entry of amount minus
     * the current total, which may be negative, and leaves the stored value alone. Without cause,
     * the stored value floors at 0.
     */
    final void setEnergy(int amount, long delay, boolean startTimer, boolean resetRestoreTime, String cause) {
        boolean postpone = true;
        // With a cause, the base includes stashed energy so the entry brings the total to amount.
        // Example: stored 40 plus stash 10 is 50, so setEnergy(45, ..., "x") adds -5; without a
        // cause, -3 stores 0.
        int storedAmount = getStoredAmount(Resource.ENERGY, cause != null);
        if (cause != null) {
            addStashEntry(Resource.ENERGY, "energy", amount - storedAmount, cause);
        } else {
            storeResource(Resource.ENERGY, Math.max(0, amount));
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Below the cap, the restore time moves only when it has passed or resetRestoreTime is set.
        // At or above the cap it is cleared to 0.
        if (amount < MAX_ENERGY && (this.playerApi.getEnergyRestoreTime() <= currentTimeMillis || resetRestoreTime)) {
            long restoreTime = currentTimeMillis + delay;
            // The second argument to setEnergyRestoreTime is true only for stash-booked changes.
            if (cause == null) {
                postpone = false;
            }
            playerApi.setEnergyRestoreTime(restoreTime, postpone);
            if (startTimer && !isEnergyTimerRunning()) {
                startEnergyTimer(delay);
            }
        } else if (amount >= MAX_ENERGY) {
            if (cause == null) {
                postpone = false;
            }
            playerApi.setEnergyRestoreTime(0, postpone);
        }
    }

    @Override
    public final void pause() {
        if (this.energyTimer != null) {
            this.energyTimer.b();
        }
    }

    @Override
    public final void resume() {
        // Resuming recomputes from the wall clock, so energy earned while paused is credited by
        // catchUpEnergyRegen.
        refreshEnergyTimer();
    }

    @Override
    public final void dispose() {
        Gdx.app.b(this);
    }
}
