/*
 * Receives the server time that ChapterApi2.requestGateStart asks NetworkApi for, and arms the
 * timeout of one gate mission. On a non-null time it schedules a task that completes the mission
 * unpaid if its gate timer is still stored, and adds that task to the owner's scheduledTasks so a
 * chapter switch cancels it. A server-confirmed start first stores a deadline of server time plus
 * delay and waits delay; otherwise delay already holds the stored deadline and the wait is that
 * minus server time.
 */
package com.telrilin.projectx.api.chapter;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;

import com.badlogic.gdx.utils.Timer;
import com.telrilin.projectx.protocol.activity.Mission;

/**
 * Receives the server time, or null, from fetchServerTimestamp and arms the timeout task of one gate
 * mission.
 */
final class GateStartListener implements Callbacks.Consumer {
    final ChapterApi2 owner;
    final Mission mission;
    final boolean serverConfirmed;
    final long delay;

    GateStartListener(ChapterApi2 owner, Mission mission, boolean serverConfirmed, long delay) {
        this.owner = owner;
        this.mission = mission;
        this.serverConfirmed = serverConfirmed;
        this.delay = delay;
    }

    @Override
    public final void accept(Object arg) {
        Long timestamp = (Long) arg;

        if (timestamp != null) {
            Timer.Task gateTimeoutTask = new Timer.Task() {
                @Override
                public final void run() {
                    owner.scheduledTasks.removeValue(this, true);
                    if (owner.progress.getGateTimers(mission.chapterId).containsKey(mission.missionId)) {
                        owner.completeMission(mission, false);
                    }
                }
            };

            long timeoutDelay;
            if (serverConfirmed) {
                owner.progress.startGateTimer(mission.chapterId, mission.missionId, timestamp.longValue() + delay,
                        timestamp.longValue());
                timeoutDelay = delay;
            } else {
                // Example: a stored deadline of 50000 and a server time of 20000 give a wait of
                // 30000 ms.
                timeoutDelay = delay - timestamp;
            }

            owner.fireNotice("gate_mission_started", mission, Long.valueOf(timeoutDelay));

            owner.scheduledTasks.add(gateTimeoutTask);
            AppCore.schedule(gateTimeoutTask, timeoutDelay);
        }
    }
}
