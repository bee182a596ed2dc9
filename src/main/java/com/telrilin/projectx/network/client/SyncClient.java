/*
 * Wraps SyncService.Client with three blocking calls. getServerTime returns the long from
 * GetTime_. syncItems sends a list of VersionMetaRequest to CheckedLatestVersions and returns the
 * VersionMeta list. getSyncToken returns the string from GetChapterImageUrlPrefix.
 */
package com.telrilin.projectx.network.client;

import com.telrilin.projectx.protocol.common.TProjectXException;
import com.telrilin.projectx.protocol.config.SyncService;
import com.telrilin.projectx.protocol.config.VersionMeta;
import com.telrilin.projectx.protocol.config.VersionMetaRequest;

import java.util.ArrayList;

import org.apache.thrift.TException;

public final class SyncClient extends HttpThriftService<SyncService.Client> {
	public SyncClient(HttpTransportConfig providingFactory, String url, Integer connectTimeout, Integer readTimeout) {
		initHttpClient(SyncService.Client.class, providingFactory, url, connectTimeout, readTimeout);
	}

	public long getServerTime() throws TProjectXException, TException {
		client.sendGetTime_();
		return client.recvGetTime_();
	}

	public ArrayList<VersionMeta> syncItems(ArrayList<VersionMetaRequest> requests) throws TProjectXException, TException {
		// The returned list comes from the server's reply, not from the requests list.
		client.sendCheckedLatestVersions(requests);
		return client.recvCheckedLatestVersions();
	}

	public String getSyncToken() throws TProjectXException, TException {
		client.sendGetChapterImageUrlPrefix_();
		return client.recvGetChapterImageUrlPrefix();
	}
}
