package com.telrilin.projectx.screen.impl;

import static org.junit.Assert.assertEquals;

import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.MapFactory;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.lang.reflect.Proxy;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The context text screen lays its labels out through the framework's actor builder. */
public class ContextTextScreenTest {
	@BeforeClass public static void start() {
		AppCore.setProperty("viewportWidth", "1280");
		AppCore.setProperty("viewportHeight", "768");
		if (AppCore.holder == null) new AppCore(() -> {});
		AppContext.instance = new AppContext(null, null, new MapFactory(), null, null, null);
		BitmapFont.a data = new BitmapFont.a(); // every glyph 10 wide
		data.t = new BitmapFont.b();
		data.t.l = 10;
		Label.LabelStyle style = new Label.LabelStyle(new BitmapFont(data, null, true), null);
		AppCore.putService(AssetCacheApi.class, (AssetCacheApi) Proxy.newProxyInstance(AssetCacheApi.class.getClassLoader(),
			new Class<?>[] {AssetCacheApi.class}, (proxy, method, args) -> method.getName().equals("getLabelStyle") ? style : null));
		ActorBuilders.lifecycle().create();
	}

	@AfterClass public static void stop() {
		AppContext.instance = null;
	}

	@Test public void titleIsCentredAndTheBodySitsBelowIt() {
		ContextTextScreen screen = new ContextTextScreen();
		b title = screen.titleLabel, body = screen.bodyLabel;
		assertEquals(ScreenSize.width / 2f, title.getX() + title.getWidth() / 2, 0.01f);
		assertEquals(title.getX() + title.getWidth() / 2, body.getX() + body.getWidth() / 2, 0.01f);
		assertEquals(title.getY() - 20 * ScreenSize.scale, body.getY() + body.getHeight(), 0.01f);
	}

	@Test public void anActorFilledAndCentredCoversItsParent() {
		c parent = new c();
		parent.c(200, 100);
		b child = ActorBuilders.ofIn(parent, new b()).fillParent().center().done();
		assertEquals(0, child.getX(), 0.01f);
		assertEquals(0, child.getY(), 0.01f);
		assertEquals(200, child.getWidth(), 0.01f);
		assertEquals(100, child.getHeight(), 0.01f);
	}
}
