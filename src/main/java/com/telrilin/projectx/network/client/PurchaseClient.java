/*
 * Wraps PurchaseService.Client with two blocking calls, each sending one request and reading its
 * boolean reply. verifyPurchase issues PurchaseFromGooglePlay with a receipt and device id.
 * checkPurchase issues PurchaseFromAppleStore with a transaction id.
 */
package com.telrilin.projectx.network.client;

import com.telrilin.projectx.protocol.common.TProjectXException;
import com.telrilin.projectx.protocol.purchase.PurchaseService;

import org.apache.thrift.TException;

public final class PurchaseClient extends HttpThriftService<PurchaseService.Client> {
	public PurchaseClient(HttpTransportConfig providingFactory, String url, Integer connectTimeout, Integer readTimeout) {
		initHttpClient(PurchaseService.Client.class, providingFactory, url, connectTimeout, readTimeout);
	}

	public boolean verifyPurchase(String userId, String productId, String receipt, String deviceId)
	    throws TProjectXException, TException {
		// TProjectXException and TException from either step go straight to the caller, and
		// nothing is retried.
		client.sendPurchaseFromGooglePlay(userId, productId, receipt, deviceId);
		return client.recvPurchaseFromGooglePlay();
	}

	public boolean checkPurchase(String userId, String transactionId, String productId)
	    throws TProjectXException, TException {
		client.sendPurchaseFromAppleStore(userId, transactionId, productId);
		return client.recvPurchaseFromAppleStore();
	}
}
