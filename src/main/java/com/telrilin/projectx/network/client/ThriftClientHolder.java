/*
 * Holds the single Thrift client T of a service wrapper and creates it in initClient. It calls the
 * given factory's a() once, wraps the result in a TProtocol, and picks a constructor by comparing
 * clazz with six known classes. Subclasses call initClient from their constructor, and every
 * method that uses client relies on that having happened.
 */
package com.telrilin.projectx.network.client;

import com.telrilin.projectx.protocol.ProtocolInstance;
import com.telrilin.projectx.protocol.common2.NotificationService;
import com.telrilin.projectx.protocol.config.SyncService;
import com.telrilin.projectx.protocol.factory.ProtocolFactories;
import com.telrilin.projectx.protocol.leaderboard.HogLeaderboardService;
import com.telrilin.projectx.protocol.purchase.PurchaseService;
import com.telrilin.projectx.protocol.rpc.ProjectXService;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

public abstract class ThriftClientHolder<T extends TServiceClient> {
	protected ThriftClientHolder() {
	}

	protected T client;

	protected final void initClient(final Class clazz, org.apache.thrift.transport.c providingFactory) {
		org.apache.thrift.transport.c actualFactory = providingFactory;

		ProtocolInstance.getInstance();
		// a() runs here, during construction, so each holder's config is set up once, before any
		// request.
		final TProtocol thriftProtocol = new org.apache.thrift.protocol.b.a().a(actualFactory.a());

		// Creates the Thrift client matching the requested class.
		if (clazz == HogLeaderboardService.Client.class) {
			// The (T) casts are unchecked, so a clazz that does not match T only fails with a
			// ClassCastException where client is later used as T.
			this.client = (T) new HogLeaderboardService.Client(thriftProtocol);
		} else if (clazz == PurchaseService.Client.class) {
			this.client = (T) new PurchaseService.Client(thriftProtocol);
		} else if (clazz == ProtocolFactories.SymmetricProtocolFactory.class) {
			this.client = (T) new ProtocolFactories.SymmetricProtocolFactory(thriftProtocol);
		} else if (clazz == NotificationService.Client.class) {
			this.client = (T) new NotificationService.Client(thriftProtocol);
		} else if (clazz == SyncService.Client.class) {
			this.client = (T) new SyncService.Client(thriftProtocol);
		} else if (clazz == ProjectXService.Client.class) {
			this.client = (T) new ProjectXService.Client(thriftProtocol);
		} else {
			// An unmatched class leaves client null.
			this.client = null;
		}
	}
}
