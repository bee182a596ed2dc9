/*
 * Base class for timed, notice-driven mini games. setup loads the reward config for getType()
 * along with its timeReward settings. complete or start begins a round: the game resets, the
 * countdown is taken from the settings, and the state moves to InProcess. render ticks updateTimer
 * only while the game is unpaused and in progress. endGame posts the completion event and adds
 * getRemainingSeconds() as cash under getId().
 */
package com.telrilin.projectx.api.minigames;

import com.telrilin.projectx.api.config.ConfigApi;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.config.minigame.MiniGameRewardConfig;
import com.telrilin.projectx.protocol.config.minigame.TimeMiniGameRewardConfig;
import com.telrilin.projectx.screen.components.Completable;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Renderable;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.NoticeDispatcher;

import java.util.HashMap;

public abstract class MiniGameApi extends NoticeAppListener implements Renderable, Completable, Setup {
	public static final String TAG = NoticeDispatcher.classTag(MiniGameApi.class);
	/** first value: {@link GameState} */
	public static final String STATE_CHANGE_EVENT = TAG + "EVENT_STATE_CHANGE";
	public static final String PAUSE_EVENT = TAG + "EVENT_PAUSE";
	public static final String UNPAUSE_EVENT = TAG + "EVENT_UNPAUSE";
	/** first value: total time (ms), second: reward (int), third: speed (float) */
	public static final String MINI_GAME_COMPLETED_EVENT = TAG + "EVENT_MINI_GAME_COMPLETED";

	protected final ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);

	public float speed = 0f;
	public long timeLeftMs = 0;

	protected GameState state = GameState.Undefined;
	public boolean paused;

	private int remainingSeconds;
	protected MiniGameRewardConfig config;
	protected TimeMiniGameRewardConfig settings;

	/**
	 * Sets the game's pause flag to actor.o() on Visibility or NotifyListenerAdd changes and
	 * ignores all other property types.
	 */
	public static ActorPropertyChange.a createPropertyListener(final MiniGameApi game) {
		return new ActorPropertyChange.a() {
			@Override
			public final void a(b actor, ActorPropertyChange.PropertyType type, Object prevValue) {
				switch (type) {
					case Visibility:
					case NotifyListenerAdd:
						game.setPaused(actor.o());
						break;
					default:
						break;
				}
			}
		};
	}

	/** Starts a round through start(), so a game's own start (e.g. chemical analysis dealing its items) runs too. */
	@Override
	public void complete() {
		start();
	}

	/** Starts a round, also for the games that give complete() another meaning. */
	public void start() {
		begin();
	}

	private void begin() {
		reset();

		// For example, initValue 60 and decreeseSpeed 1000 give remainingSeconds 60 and timeLeftMs
		// 60000.
		remainingSeconds = getLimit();
		timeLeftMs = getTimeLimit();
		setState(GameState.InProcess);
	}

	public final void endGame() {
		setState(GameState.End);
	}

	public final boolean isEnded() {
		return state == GameState.End;
	}

	/** resets the pause flag, the state and the timer */
	public void reset() {
		// A paused game restarts unpaused and posts UNPAUSE_EVENT if it was paused.
		setPaused(false);
		setState(GameState.Reset);
		timeLeftMs = 0;
	}

	public final void setPaused(boolean val) {
		// Events fire only on a real change, so repeated calls with the same value post nothing.
		if (paused != val) {
			paused = val;
			if (val) {
				post(PAUSE_EVENT);
			} else {
				post(UNPAUSE_EVENT);
			}
		}
		paused = val;
	}

	public abstract String getId();

	public abstract GateType getType();

	private void setState(GameState state) {
		// Setting the same state again does nothing, so End posts and pays at most once per round;
		// reset passes through Reset, which lets the next End fire.
		if (this.state != state) {
			this.state = state;
			postValue1(STATE_CHANGE_EVENT, state);
			if (state == GameState.End) {
				int remainingSeconds = getRemainingSeconds();

				// TIME, reward, speed
				postValue3(MINI_GAME_COMPLETED_EVENT, getTimeLimit() - timeLeftMs, remainingSeconds, speed);

				String id = getId();
				// Games whose getId() returns null, such as ScopeSetApi, end without a cash
				// payout.
				if (id != null) {
					Resource.CASH.add(remainingSeconds, getId());
				}
			}
		}
	}

	@Override
	public final void render(float delta) {
		// No time passes while paused or outside InProcess, and the same holds for subclass
		// overrides of updateTimer, such as the fingerprint focus.
		if (!paused && state == GameState.InProcess) {
			updateTimer(delta);
		}
	}

	protected void updateTimer(float delta) {
		timeLeftMs -= 1000 * delta;
		// Counts whole decreeseSpeed units left, never below minValue; for example, 15500 ms with
		// decreeseSpeed 1000 gives 15.
		remainingSeconds = Math.max((int) settings.minValue, (int) (timeLeftMs / settings.decreeseSpeed));
	}

	private long getTimeLimit() {
		return settings.decreeseSpeed * getLimit();
	}

	private int getLimit() {
		return (int) settings.initValue;
	}

	public int getRemainingSeconds() {
		return remainingSeconds;
	}

	public final float getProgress() {
		// Fraction of the current unit that is left: 15500 ms with decreeseSpeed 1000 gives 500 /
		// 1000 = 0.5. Once time has run out this is 0.
		return (timeLeftMs > 0)
				? ((timeLeftMs % settings.decreeseSpeed) / (float) settings.decreeseSpeed)
				: 0;
	}

	@Override
	public void setup() {
		loadDefinition();

		settings = config.timeReward;
		// Keeps settings non-null after setup, because updateTimer, getTimeLimit and getProgress
		// read it without checks.
		if (settings == null) {
			settings = new TimeMiniGameRewardConfig((byte) 0);
		}
	}

	protected final void loadDefinition() {
		HashMap<GateType, MiniGameRewardConfig> miniGameConfigs = AppCore.getService(ConfigApi.class).chapterLoader.session.miniGames.rewards;
		miniGameConfigs.containsKey(getType());
		// The key comes from getType(), so a subclass's type must be known before this runs.
		config = miniGameConfigs.get(getType());
	}

	public enum GameState {
		Reset,
		InProcess,
		End,
		/** initial stage */
		Undefined,
	}
}
