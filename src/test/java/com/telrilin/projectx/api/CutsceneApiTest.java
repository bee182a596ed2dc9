package com.telrilin.projectx.api;

import static org.junit.Assert.assertEquals;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;
import com.badlogic.gdx.scenes.scene2d.ActorEvent;
import com.esotericsoftware.spine.d;
import com.telrilin.projectx.gen.overlay.RoundProgress;
import com.telrilin.projectx.screen.impl.CutsceneScreenBase;
import com.telrilin.projectx.utils.SpineCommandProcessor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/** A cutscene's round progress, set going by its animation's event, hands its complete command to the screen through CutsceneApi's notice, once. */
public class CutsceneApiTest {
	final AppHolder holder = AppCore.holder;

	@After public void release() { AppCore.holder = holder; }

	@Test public void aFilledRoundProgressSendsItsCompleteCommandOnce() {
		AppCore.holder = new AppHolder();
		CutsceneApi api = new CutsceneApi();
		AppCore.registerService(api);
		List<Object> commands = new ArrayList<>();
		api.register(notice -> commands.addAll(Arrays.asList(notice.name, (Object) notice.getArg(0), notice.getString(1), (Object) notice.getArg(2))));
		RoundProgress progress = new RoundProgress();
		ActorEvent event = new ActorEvent(); // as the cutscene hands its spine events to the stage's actors
		event.b = ActorEvent.EventType.AnimationEvent;
		d spineEvent = new d(0, new com.esotericsoftware.spine.e("fill"));
		spineEvent.a.d = "setTimeIncrease::50;onComplete::show:door";
		event.a(ActorEvent.PropertyKey.AnimationEvent, spineEvent);
		CutsceneScreenBase.actorEventDispatcher.test(progress, event);

		for (int second = 0; second < 3; second++) progress.a(1f); // full after two seconds, and stays full
		assertEquals(Arrays.asList("EVENT_UI_COMMAND", progress, "show:door", SpineCommandProcessor.CutSceneCommand.onComplete), commands);
	}
}
