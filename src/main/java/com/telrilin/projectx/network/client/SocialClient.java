/*
 * Wraps NotificationService.Client with two blocking request-reply calls. queryPlayers sends
 * refreshFriends with the player id, two FriendProfile lists, a version number and a Difficulty,
 * and returns the PartnerResponse. submitAction sends getNotifications with the parameters and a
 * limit, and returns the Notifications read back.
 */
package com.telrilin.projectx.network.client;

import com.telrilin.projectx.protocol.common.TProjectXException;
import com.telrilin.projectx.protocol.common2.FriendProfile;
import com.telrilin.projectx.protocol.common2.NotificationParameters;
import com.telrilin.projectx.protocol.common2.NotificationService;
import com.telrilin.projectx.protocol.common2.PartnerResponse;
import com.telrilin.projectx.protocol.notification.Notifications;
import com.telrilin.projectx.protocol.rpc.Difficulty;

import java.util.ArrayList;

import org.apache.thrift.TException;

public final class SocialClient extends HttpThriftService<NotificationService.Client> {
	public SocialClient(HttpTransportConfig providingFactory, String url, Integer connectTimeout, Integer readTimeout) {
		initHttpClient(NotificationService.Client.class, providingFactory, url, connectTimeout, readTimeout);
	}

	public PartnerResponse queryPlayers(String playerId, ArrayList<FriendProfile> friendProfiles,
	                                    ArrayList<FriendProfile> otherProfiles, int versionNumber,
	                                    Difficulty difficulty) throws TProjectXException, TException {
		// Send and receive run back to back on the one shared client, and a reply matches its
		// request only if nothing else uses this object in between. Callers on several threads
		// therefore need their own locking around each call.
		client.send_refreshFriends(playerId, friendProfiles, otherProfiles, versionNumber, difficulty);
		return client.recv_refreshFriends();
	}

	public Notifications submitAction(String playerId, NotificationParameters parameters, int limit,
	                                  Difficulty difficulty) throws TProjectXException, TException {
		client.send_getNotifications(playerId, parameters, limit, difficulty);
		return client.recv_getNotifications();
	}
}
