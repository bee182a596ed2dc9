/*
 * Shows one choice of a StoryDecisionActivity as a label with a glow behind it. The text is taken
 * from the activity's texts map and localized through ChapterApi2. accept writes the text and then
 * places and sizes the glow from the label, using the half glow width measured in setup, so setup
 * has to come first.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.TextSink;
import cm.common.util.functional.Slot;

import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.StoryDecisionActivity;

public class GlowLabelItem extends SelectableGroup implements TextSink, Slot {
	com.badlogic.gdx.scenes.scene2d.ui.e glowActor;
	com.badlogic.gdx.scenes.scene2d.ui.f labelActor;
	float glowHalfWidth = 0f;
	private String dataKey;
	
	/**
	 * The service is fetched once, when the item is built, not on each setData.
	 */
	ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
	
	@Override
	public final void setData(Object value) {
		StoryDecisionActivity data = (StoryDecisionActivity) value;
		super.setData(data);
		// set (the key) must run before setData, because dataKey selects which text is shown.
		accept(chapterApi.getLocalizedText(null, data.texts.get(dataKey)));
	}
	
	@Override
	public final void set(Object data) { dataKey = (String)data; }
	@Override
	public final Object provide() { return dataKey; }
	
	@Override
	public final void setup() {
		super.setup();
		glowActor = (com.badlogic.gdx.scenes.scene2d.ui.e) f("glow");
		glowHalfWidth = glowActor.t / 2;
		labelActor = (com.badlogic.gdx.scenes.scene2d.ui.f) f("label");
		labelActor.a(true);
		a(SelectableGroup.selectionListener);
	}
	
	// the glow is stretched to the label text and centered
	@Override
	public final void accept(CharSequence text) {
		setText("label", text);
		float glow_x = labelActor.x() + glowHalfWidth;
		glowActor.e(glow_x);
		glowActor.c((t - glow_x) / 2);
	}
	
}
