package com.telrilin.projectx.protocol.shop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ShopCommodityItemTest {
	/** Special bundles are the commodities listed under the bundle category, whatever else they are in. */
	@Test
	public void aSpecialBundleIsListedUnderTheBundleCategory() {
		ShopCommodityItem item = new ShopCommodityItem();
		assertFalse(item.isSpecialBundle());
		item.categories = new ArrayList<>(Arrays.asList(ItemRarity.VALUE_3));
		assertFalse(item.isSpecialBundle());
		item.categories.add(ItemRarity.BUNDLE);
		assertTrue(item.isSpecialBundle());
	}
}
