/*
 * Hosts the fingerprint minigame for a node: setData fetches its FINGERPRINTS context, passes it
 * to FingerprintApi, resets the api and loads the lamp view by resId. Four notice subscribers,
 * each keyed to a FingerprintApi event, write the component's "gameGroup", "progress" and
 * "progress1" values. Setup and focus loss zero "gameGroup", a progress event writes the notice's
 * float to it, and a found event sets it to 1 and both bars to the notice's float.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NamedNoticeSubscriber;

import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.minigames.FingerprintApi;
import com.telrilin.projectx.hopa.HopaActor;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.protocol.activity.FingerprintsContext;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.screen.components.autopsy.FluorescentComponent;

public final class MinigameHintOverlay extends HopaActor {
	private FluorescentComponent gameGroupView = ActorBuilders.ofIn(this, new FluorescentComponent()).fillParent().center().done();
	
	private NamedNoticeSubscriber resetNotice = new NamedNoticeSubscriber(FingerprintApi.class, FingerprintApi.FINGERPRINT_FOCUS_LOST_EVENT) {
		@Override
		protected void deliver(Notice notice) {
			// Focus loss clears only "gameGroup"; both progress bars keep their values.
			gameGroupView.setProgress("gameGroup", 0);
		}
	};
	private NamedNoticeSubscriber progressNotice = new NamedNoticeSubscriber(FingerprintApi.class, FingerprintApi.FINGERPRINT_PROGRESS_EVENT) {
		@Override
		protected void deliver(Notice notice) {
			gameGroupView.setProgress("gameGroup", notice.getFloat(1));
		}
	};
	private NamedNoticeSubscriber startNotice = new NamedNoticeSubscriber(FingerprintApi.class, FingerprintApi.FINGERPRINT_SETUP_EVENT) {
		@Override
		protected void deliver(Notice notice) {
			gameGroupView.setProgress("gameGroup", 0);
			
			gameGroupView.setProgress("progress", 0);
			gameGroupView.setProgressMin("progress", 0);
			// The int at index 1 becomes the maximum of both bars, so with 5 each runs from 0 to 5
			// and starts at 0.
			gameGroupView.setProgressMax("progress", notice.getInt(1));
			
			gameGroupView.setProgress("progress1", 0);
			gameGroupView.setProgressMin("progress1", 0);
			gameGroupView.setProgressMax("progress1", notice.getInt(1));
		}
	};
	private NamedNoticeSubscriber finishNotice = new NamedNoticeSubscriber(FingerprintApi.class, FingerprintApi.FINGERPRINT_FOUND_EVENT) {
		@Override
		protected void deliver(Notice notice) {
			((b) notice.get(0)).i();
			gameGroupView.setProgress("gameGroup", 1);
			gameGroupView.setProgress("progress", notice.getFloat(1));
			gameGroupView.setProgress("progress1", notice.getFloat(1));
		}
	};

	public void setData(NodeInfo data) {
		NodeInfo nodeInfo = data; 
		super.setData(data);
		FingerprintsContext context = (FingerprintsContext) AppCore.getService(ChapterApi2.class).getContext(nodeInfo.image, GateType.FINGERPRINTS);
		AppCore.getService(FingerprintApi.class).setData(context);
		AppCore.getService(FingerprintApi.class).reset();		
		gameGroupView.loadLamp(nodeInfo.resId);
	}

}
