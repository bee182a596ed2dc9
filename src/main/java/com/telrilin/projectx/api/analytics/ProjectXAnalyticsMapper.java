/*
 * Turns PaymentApi's purchase notice into a "PURCHASE" analytics event with item, cost and
 * currency parameters. The constructor sets up the whole mapping, and each parameter function
 * reads argument 0 of the notice as a ShopCommodityItem. Cost and currency both go through
 * price(), so they always describe the same cost entry, and both are null when the item has no
 * costs.
 */
package com.telrilin.projectx.api.analytics;

import cm.common.gdx.api.analytics.EventParam;
import cm.common.gdx.api.analytics.EventTracker;
import cm.common.gdx.api.analytics.ParamType;
import cm.common.util.Callbacks;

import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;

import java.util.Map;

/**
 * The game's analytics service (registered under AnalyticsRegistry): turns PaymentApi's purchase
 * notices into "PURCHASE" events whose cost and currency are the item's first price entry.
 */
public class ProjectXAnalyticsMapper extends EventTracker {
	/** Event parameters; the index is the parameter's custom dimension, counted from 1. */
	public enum Params implements EventParam {
		item(ParamType.TEXT), cost(ParamType.NUMBER), currency(ParamType.TEXT);

		private final ParamType type;

		Params(ParamType type) {
			this.type = type;
		}

		@Override public ParamType getType() {
			return type;
		}

		@Override public String getName() {
			return name();
		}

		@Override public int getIndex() {
			// Dimensions start at 1, so item is 1, cost 2 and currency 3; reordering the constants
			// changes the dimensions that are sent.
			return ordinal() + 1;
		}
	}

	public ProjectXAnalyticsMapper() {
		setTrackedClasses(PaymentApi.class);
		map(PaymentApi.EVENT_PURCHASED, "PURCHASE")
				.param(Params.item, 0, new Callbacks.Function<Object, Object>() {
					@Override public Object apply(Object item) {
						// The cast throws ClassCastException if argument 0 is not a
						// ShopCommodityItem.
						return ((ShopCommodityItem) item).itemId;
					}
				})
				.param(Params.cost, 0, new Callbacks.Function<Object, Object>() {
					@Override public Object apply(Object item) {
						Map.Entry<Resource2, Long> price = price((ShopCommodityItem) item);
						return price == null ? null : price.getValue();
					}
				})
				.param(Params.currency, 0, new Callbacks.Function<Object, Object>() {
					@Override public Object apply(Object item) {
						Map.Entry<Resource2, Long> price = price((ShopCommodityItem) item);
						return price == null ? null : price.getKey().id;
					}
				});
	}

	static Map.Entry<Resource2, Long> price(ShopCommodityItem item) {
		// "First" follows the costs map's iteration order, so with several currencies the one
		// reported depends on that map's type; a null or empty map gives null.
		return item.costs == null || item.costs.isEmpty() ? null : item.costs.entrySet().iterator().next();
	}
}
