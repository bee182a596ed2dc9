package com.telrilin.projectx.api.social;

import cm.common.util.Callbacks;

import com.badlogic.gdx.utils.v;

import java.util.ArrayList;

/** Drops the friends asked within the day from a list of friends to invite, then hands it on. */
final class SocialApi$4 implements Callbacks.Consumer<ArrayList<SocialUserInfo>> {
	final SocialApi api;
	final Callbacks.Consumer consumer;

	SocialApi$4(SocialApi api, Callbacks.Consumer consumer) {
		this.api = api;
		this.consumer = consumer;
	}

	@Override
	public void accept(ArrayList<SocialUserInfo> friends) {
		if (friends != null) {
			v<String, Long> asked = api.getSentRequests();
			ArrayList<SocialUserInfo> left = new ArrayList<>();
			for (SocialUserInfo friend : friends) {
				if (!asked.containsKey(friend.fullName)) left.add(friend);
			}
			friends = left;
		}
		consumer.accept(friends);
	}
}
