/*
 * Wraps HogLeaderboardService.Client with a single blocking call. loadEntries sends
 * getHogLeaderboard for a user and level, then returns the list read back on the same client.
 */
package com.telrilin.projectx.network.client;

import com.telrilin.projectx.protocol.common.TProjectXException;
import com.telrilin.projectx.protocol.leaderboard.HogLeaderboardPosition;
import com.telrilin.projectx.protocol.leaderboard.HogLeaderboardService;

import java.util.ArrayList;

import org.apache.thrift.TException;

public final class LeaderboardClient extends HttpThriftService<HogLeaderboardService.Client> {
	public LeaderboardClient(HttpTransportConfig providingFactory, String url, Integer connectTimeout, Integer readTimeout) {
		initHttpClient(HogLeaderboardService.Client.class, providingFactory, url, connectTimeout, readTimeout);
	}

	public ArrayList<HogLeaderboardPosition> loadEntries(String userId, String levelId)
	    throws TProjectXException, TException {
		// The reply read by recv matches this request only if nothing else uses this client
		// between the send and recv calls.
		client.send_getHogLeaderboard(userId, levelId);
		return client.recv_getHogLeaderboard();
	}
}
