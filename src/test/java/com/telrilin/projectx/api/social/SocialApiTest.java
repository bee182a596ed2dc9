package com.telrilin.projectx.api.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cm.common.gdx.api.analytics.AnalyticsRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.async.AsyncScheduler;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.analytics.ProjectXAnalyticsMapper;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.archive.NetworkApiImpl;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With nobody signed in to Facebook, a login fails and a gift is neither sent nor reported to the server. */
@RunWith(RobolectricTestRunner.class)
public class SocialApiTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	AsyncScheduler scheduler;

	@After public void release() {
		scheduler.dispose();
		ChapterServices.releaseSaves();
	}

	@Test public void withNobodySignedInLoginFailsAndGiftsAreNotSent() throws Exception {
		scheduler = new AsyncScheduler(); // runs what is posted to the main loop
		ChapterServices.savesIn(new HashMap<>()); // nothing saved yet
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class }, (proxy, method, args) -> {
			if (args != null && args.length == 1 && args[0] instanceof Runnable) ((Runnable) args[0]).run(); // posted to the main loop
			return method.getReturnType() == Application.ApplicationType.class ? Application.ApplicationType.Android : null;
		});
		ChapterServices.english(tmp, "m.gift.friend_resources.request=A gift\n");
		AppCore.putService(AnalyticsRegistry.class, new ProjectXAnalyticsMapper());
		AppCore.putService(NetworkApi.class, new NetworkApiImpl());
		SocialApi social = new SocialApi();
		AppCore.putService(SocialApi.class, social);
		social.initialize();
		List<String> notices = new ArrayList<>();
		social.register(notice -> notices.add(notice.name));

		List<Object> answers = new ArrayList<>();
		SocialApi.requestLogin(answers::add);
		assertEquals(List.of(false), answers);
		assertEquals(false, social.isLinked(SocialType.FACEBOOK));
		assertNull(social.currentUser);

		answers.clear();
		a_2<String> friends = new a_2<>();
		friends.a("friend1");
		social.requestGift(SocialType.FACEBOOK, GiftType.FRIEND_RESOURCES, friends, null, answers::add);
		assertEquals(1, answers.size());
		assertNull(answers.get(0)); // nothing sent: no sync with the server
		assertEquals(List.of(), notices);
	}
}
