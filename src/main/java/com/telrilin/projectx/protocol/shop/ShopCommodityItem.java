/*
 * Holds one shop commodity as a Thrift struct: its id and name, a tier, category list, cost and
 * reward maps, display flags, an order value and localized text. Reading runs a switch over field
 * ids that match the descriptors built in the static block, and sets the matching fieldSet flag
 * whenever a primitive field arrives. Once the stream ends, reading hands off to the
 * required-field check, which throws unless id, name, type, categories, costs and visible are
 * present. equals and hashCode walk the fields in the same order, and toString always prints a
 * fixed core set of fields.
 */
package com.telrilin.projectx.protocol.shop;

import java.util.ArrayList;
import java.util.HashMap;

import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.rpc.ChapterStatus;
import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ShopCommodityItem extends i implements org.apache.thrift.b {
	/**
	 * Built in the static block. Each descriptor pairs a wire name, a type byte and a field id,
	 * and the read switch uses the same ids and bytes. Some wire names differ from the Java
	 * fields: "type" for commodityType, "realPurchasesId" for realPurchaseIds, "title" and
	 * "description" for the two maps.
	 */
	private static final TStruct STRUCT_DESC;
	private static final TField ID_FIELD_DESC;
	private static final TField NAME_FIELD_DESC;
	private static final TField TYPE_FIELD_DESC;
	private static final TField CATEGORIES_FIELD_DESC;
	private static final TField COSTS_FIELD_DESC;
	private static final TField REAL_PURCHASES_ID_FIELD_DESC;
	private static final TField GOODS_FIELD_DESC;
	private static final TField BONUS_GOODS_FIELD_DESC;
	private static final TField ITEMS_FIELD_DESC;
	private static final TField PACK_ITEMS_FIELD_DESC;
	private static final TField ACTION_ITEM_ID_FIELD_DESC;
	private static final TField BEST_VALUE_FIELD_DESC;
	private static final TField MOST_POPULAR_FIELD_DESC;
	private static final TField VISIBLE_FIELD_DESC;
	private static final TField ORDER_FIELD_DESC;
	private static final TField USABLE_FIELD_DESC;
	private static final TField TITLE_FIELD_DESC;
	private static final TField DESCRIPTION_FIELD_DESC;
	private static final TField TITLE_LOC_KEY_FIELD_DESC;
	private static final TField DESCRIPTION_LOC_KEY_FIELD_DESC;
	private static final TField CUSTOMIZATION_ITEM_ID_FIELD_DESC;
	private static final TField TEMPORARY_OFFER_TYPE_FIELD_DESC;
	private static final TField DISCOUNT_PERCENT_FIELD_DESC;
	private static final TField PACK_FIELD_DESC;
	/**
	 * Field 1, wire name "id". It is required, so reading fails if it is still null when the
	 * struct ends.
	 */
	public String itemId;
	public String name;
	/**
	 * Field 3, wire name "type". hashCode mixes in its value field rather than the enum's own
	 * hashCode, which Java bases on object identity.
	 */
	public ShopTier commodityType;
	/**
	 * List field 4. Each element is converted with ItemRarity.findByValue. The list is required
	 * and is also what isSpecialBundle scans.
	 */
	public ArrayList<ItemRarity> categories;
	/**
	 * Map field 5 and required. Keys are Resource2 structs, so lookups depend on Resource2's
	 * equals and hashCode.
	 */
	public HashMap<Resource2, Long> costs;
	/**
	 * Map field 6, sent as "realPurchasesId". Keys come from ShopCategory.findByValue and values
	 * are strings.
	 */
	public HashMap<ShopCategory, String> realPurchaseIds;
	public HashMap<Resource2, Long> goods;
	public HashMap<Resource2, Long> bonusGoods;
	/**
	 * Map field 9, from string keys to long counts. getItemsSize reads it.
	 */
	public HashMap<String, Long> items;
	/**
	 * List field 10 of strings. It is private, so outside code sees it only through equals,
	 * hashCode and toString.
	 */
	private ArrayList<String> packItems;
	public String actionItemId;
	/**
	 * Field 12. Presence is tracked in fieldSet[0], so an item whose bestValue was read as false
	 * is not equal to one where field 12 never arrived.
	 */
	public boolean bestValue;
	public boolean mostPopular;
	/**
	 * Field 14 and required. Its flag is fieldSet[2], but only the required-field check reads that
	 * flag; equals, hashCode and toString use the boolean value alone.
	 */
	public boolean visible;
	/**
	 * Field 15. Presence is in fieldSet[3], and hashCode adds the raw int.
	 */
	public int order;
	public boolean usable;
	/**
	 * Map field 17, wire name "title". Keys come from ChapterStatus.findByCode, not findByValue.
	 */
	private HashMap<ChapterStatus, String> titleMap;
	/**
	 * Map field 18, wire name "description". It is keyed the same way as titleMap.
	 */
	private HashMap<ChapterStatus, String> descriptionMap;
	public String titleLocKey;
	public String descriptionLocKey;
	public String customizationItemId;
	public NoneShopType temporaryOfferType;
	/**
	 * Field 23. Presence is in fieldSet[5].
	 */
	public int discountPercent;
	/**
	 * Map field 24, from string keys to long counts. getPackSize reads it.
	 */
	public HashMap<String, Long> pack;
	// isset flags for bestValue, mostPopular, visible, order, usable and discountPercent
	public boolean[] fieldSet;

	/**
	 * Every object-typed field counts as set exactly when it is non-null. equals, hashCode,
	 * toString and the required check all rely on these helpers, so assigning null unsets a field.
	 */
	private boolean isSetItemId() {
		return this.itemId != null;
	}
	private boolean isSetName() {
		return this.name != null;
	}
	private boolean isSetCommodityType() {
		return this.commodityType != null;
	}
	private boolean isSetCategories() {
		return this.categories != null;
	}
	private boolean isSetCosts() {
		return this.costs != null;
	}
	public final boolean isSetRealPurchaseIds() {
		return this.realPurchaseIds != null;
	}
	private boolean isSetGoods() {
		return this.goods != null;
	}
	private boolean isSetBonusGoods() {
		return this.bonusGoods != null;
	}
	/**
	 * Returns 0 both for a null map and for an empty one, so a caller cannot tell unset from empty
	 * through this method.
	 */
	public final int getItemsSize() {
		return this.items == null?0:this.items.size();
	}

	/** True for the special-offer bundles: the commodities listed under the BUNDLE category. */
	public final boolean isSpecialBundle() {
		// Returns false when categories is null instead of throwing. The contains call uses
		// ItemRarity equality.
		return this.categories != null && this.categories.contains(ItemRarity.BUNDLE);
	}
	private boolean isSetItems() {
		return this.items != null;
	}
	private boolean isSetPackItems() {
		return this.packItems != null;
	}
	private boolean isSetActionItemId() {
		return this.actionItemId != null;
	}
	private boolean isSetTitle() {
		return this.titleMap != null;
	}
	private boolean isSetDescription() {
		return this.descriptionMap != null;
	}
	private boolean isSetTitleLocKey() {
		return this.titleLocKey != null;
	}
	public final boolean isSetDescriptionLocKey() {
		return this.descriptionLocKey != null;
	}
	private boolean isSetCustomizationItemId() {
		return this.customizationItemId != null;
	}
	public final boolean isSetTemporaryOfferType() {
		return this.temporaryOfferType != null;
	}
	/**
	 * As with getItemsSize, null and empty both give 0.
	 */
	public final int getPackSize() {
		return this.pack == null?0:this.pack.size();
	}
	private boolean isSetPack() {
		return this.pack != null;
	}
	@Override
	public boolean equals(Object that) {
		boolean result = false;
		// Fields are compared in field-id order. Each one passes when both sides are unset, or
		// both are set and equal. For example, itemId null on both sides passes, but null against
		// "a" returns false at once. Primitive fields use their fieldSet flags as presence, so two
		// items with usable false differ when only one of them read field 16.
		if(that != null && that instanceof ShopCommodityItem) {
			ShopCommodityItem other = (ShopCommodityItem)that;
			if(other != null) {
				boolean ret = this.isSetItemId();
				boolean result2 = other.isSetItemId();
				if((!ret && !result2) || ret && result2 && this.itemId.equals(other.itemId)) {
					ret = this.isSetName();
					result2 = other.isSetName();
					if((!ret && !result2) || ret && result2 && this.name.equals(other.name)) {
						ret = this.isSetCommodityType();
						result2 = other.isSetCommodityType();
						if((!ret && !result2) || ret && result2 && this.commodityType.equals(other.commodityType)) {
							ret = this.isSetCategories();
							result2 = other.isSetCategories();
							if((!ret && !result2) || ret && result2 && this.categories.equals(other.categories)) {
								ret = this.isSetCosts();
								result2 = other.isSetCosts();
								if((!ret && !result2) || ret && result2 && this.costs.equals(other.costs)) {
									ret = this.isSetRealPurchaseIds();
									result2 = other.isSetRealPurchaseIds();
									if((!ret && !result2) || ret && result2 && this.realPurchaseIds.equals(other.realPurchaseIds)) {
										ret = this.isSetGoods();
										result2 = other.isSetGoods();
										if((!ret && !result2) || ret && result2 && this.goods.equals(other.goods)) {
											ret = this.isSetBonusGoods();
											result2 = other.isSetBonusGoods();
											if((!ret && !result2) || ret && result2 && this.bonusGoods.equals(other.bonusGoods)) {
												ret = this.isSetItems();
												result2 = other.isSetItems();
												if((!ret && !result2) || ret && result2 && this.items.equals(other.items)) {
													ret = this.isSetPackItems();
													result2 = other.isSetPackItems();
													if((!ret && !result2) || ret && result2 && this.packItems.equals(other.packItems)) {
														ret = this.isSetActionItemId();
														result2 = other.isSetActionItemId();
														if((!ret && !result2) || ret && result2 && this.actionItemId.equals(other.actionItemId)) {
															ret = this.fieldSet[0];
															result2 = other.fieldSet[0];
															if((!ret && !result2) || ret && result2 && this.bestValue == other.bestValue) {
																ret = this.fieldSet[1];
																result2 = other.fieldSet[1];
																if((!ret && !result2) || ret && result2 && this.mostPopular == other.mostPopular) {
																	// Only visible is compared by value without
																	// consulting a flag, so its fieldSet[2] state never
																	// affects equality.
																	ret = this.visible;
																	if(ret == other.visible) {
																		ret = this.fieldSet[3];
																		result2 = other.fieldSet[3];
																		if((!ret && !result2) || ret && result2 && this.order == other.order) {
																			ret = this.fieldSet[4];
																			result2 = other.fieldSet[4];
																			if((!ret && !result2) || ret && result2 && this.usable == other.usable) {
																				ret = this.isSetTitle();
																				result2 = other.isSetTitle();
																				if((!ret && !result2) || ret && result2 && this.titleMap.equals(other.titleMap)) {
																					ret = this.isSetDescription();
																					result2 = other.isSetDescription();
																					if((!ret && !result2) || ret && result2 && this.descriptionMap.equals(other.descriptionMap)) {
																						ret = this.isSetTitleLocKey();
																						result2 = other.isSetTitleLocKey();
																						if((!ret && !result2) || ret && result2 && this.titleLocKey.equals(other.titleLocKey)) {
																							ret = this.isSetDescriptionLocKey();
																							result2 = other.isSetDescriptionLocKey();
																							if((!ret && !result2) || ret && result2 && this.descriptionLocKey.equals(other.descriptionLocKey)) {
																								ret = this.isSetCustomizationItemId();
																								result2 = other.isSetCustomizationItemId();
																								if((!ret && !result2) || ret && result2 && this.customizationItemId.equals(other.customizationItemId)) {
																									ret = this.isSetTemporaryOfferType();
																									result2 = other.isSetTemporaryOfferType();
																									if((!ret && !result2) || ret && result2 && this.temporaryOfferType.equals(other.temporaryOfferType)) {
																										ret = this.fieldSet[5];
																										result2 = other.fieldSet[5];
																										if((!ret && !result2) || ret && result2 && this.discountPercent == other.discountPercent) {
																											ret = this.isSetPack();
																											result2 = other.isSetPack();
																											// result becomes true only when every nested test
																											// has passed. Any mismatch leaves it at its initial
																											// false.
																											if((!ret && !result2) || ret && result2 && this.pack.equals(other.pack)) {
																												result = true;
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return result;
	}
	@Override
	public int hashCode() {
		// For each field in id order, the running value is multiplied by 8191 and gets 131071
		// added if the field is present or 524287 if absent. If present, the value is multiplied
		// by 8191 again and the field's own hash is added. Int arithmetic wraps on overflow. For
		// an item with no id, the first step gives 1*8191 + 524287 = 532478.
		int hashCode = 131071;
		int hashCode2 = 8191;
		int ret;
		if(this.isSetItemId()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		int ret2 = 1 * hashCode2 + ret;
		if(this.isSetItemId()) {
			ret2 = hashCode2 * ret2 + this.itemId.hashCode();
		}
		hashCode2 = 8191;
		if(this.isSetName()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetName()) {
			ret2 = hashCode2 * ret2 + this.name.hashCode();
		}
		hashCode2 = 8191;
		if(this.isSetCommodityType()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetCommodityType()) {
			// Enum fields contribute their value field, so the hash does not depend on enum
			// identity.
			ret2 = hashCode2 * ret2 + this.commodityType.value;
		}
		hashCode2 = 8191;
		if(this.isSetCategories()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetCategories()) {
			ret2 = hashCode2 * ret2 + this.categories.hashCode();
		}
		hashCode2 = 8191;
		if(this.isSetCosts()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetCosts()) {
			ret2 = hashCode2 * ret2 + this.costs.hashCode();
		}
		hashCode2 = 8191;
		if(this.isSetRealPurchaseIds()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetRealPurchaseIds()) {
			ret2 = hashCode2 * ret2 + this.realPurchaseIds.hashCode();
		}
		hashCode2 = 8191;
		if(this.isSetGoods()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetGoods()) {
			ret2 = hashCode2 * ret2 + this.goods.hashCode();
		}
		hashCode2 = 8191;
		if(this.isSetBonusGoods()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetBonusGoods()) {
			ret2 = hashCode2 * ret2 + this.bonusGoods.hashCode();
		}
		hashCode2 = 8191;
		if(this.isSetItems()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetItems()) {
			ret2 = hashCode2 * ret2 + this.items.hashCode();
		}
		hashCode2 = 8191;
		if(this.isSetPackItems()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetPackItems()) {
			ret2 = hashCode2 * ret2 + this.packItems.hashCode();
		}
		hashCode2 = 8191;
		if(this.isSetActionItemId()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetActionItemId()) {
			ret2 = hashCode2 * ret2 + this.actionItemId.hashCode();
		}
		hashCode2 = 8191;
		if(this.fieldSet[0]) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.fieldSet[0]) {
			// Booleans reuse the presence constants: 131071 for true and 524287 for false, added
			// after one more multiply by 8191.
			ret2 = hashCode2 * ret2;
			if(this.bestValue) {
				ret = hashCode;
			} else {
				ret = 524287;
			}
			ret2 += ret;
		}
		hashCode2 = 8191;
		if(this.fieldSet[1]) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.fieldSet[1]) {
			ret2 = hashCode2 * ret2;
			if(this.mostPopular) {
				ret = hashCode;
			} else {
				ret = 524287;
			}
			ret2 += ret;
		}
		hashCode2 = 8191;
		// visible adds a single term with no separate presence marker, in step with how equals
		// treats it.
		if(this.visible) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		hashCode2 = 8191;
		if(this.fieldSet[3]) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.fieldSet[3]) {
			// order is added as its raw int, so order 3 adds 3 after the multiply.
			ret2 = hashCode2 * ret2 + this.order;
		}
		hashCode2 = 8191;
		if(this.fieldSet[4]) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.fieldSet[4]) {
			ret2 = hashCode2 * ret2;
			if(this.usable) {
				ret = hashCode;
			} else {
				ret = 524287;
			}
			ret2 += ret;
		}
		hashCode2 = 8191;
		if(this.isSetTitle()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetTitle()) {
			ret2 = hashCode2 * ret2 + this.titleMap.hashCode();
		}
		hashCode2 = 8191;
		if(this.isSetDescription()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetDescription()) {
			ret2 = hashCode2 * ret2 + this.descriptionMap.hashCode();
		}
		hashCode2 = 8191;
		if(this.isSetTitleLocKey()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetTitleLocKey()) {
			ret2 = hashCode2 * ret2 + this.titleLocKey.hashCode();
		}
		hashCode2 = 8191;
		if(this.isSetDescriptionLocKey()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetDescriptionLocKey()) {
			ret2 = hashCode2 * ret2 + this.descriptionLocKey.hashCode();
		}
		hashCode2 = 8191;
		if(this.isSetCustomizationItemId()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetCustomizationItemId()) {
			ret2 = hashCode2 * ret2 + this.customizationItemId.hashCode();
		}
		hashCode2 = 8191;
		if(this.isSetTemporaryOfferType()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetTemporaryOfferType()) {
			// temporaryOfferType, like commodityType, hashes by its value field.
			ret2 = hashCode2 * ret2 + this.temporaryOfferType.value;
		}
		hashCode2 = 8191;
		if(this.fieldSet[5]) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.fieldSet[5]) {
			ret2 = hashCode2 * ret2 + this.discountPercent;
		}
		hashCode2 = 8191;
		if(this.isSetPack()) {
			ret = hashCode;
		} else {
			ret = 524287;
		}
		ret2 = hashCode2 * ret2 + ret;
		if(this.isSetPack()) {
			ret2 = hashCode2 * ret2 + this.pack.hashCode();
		}
		return ret2;
	}
	@Override
	public final void a(TProtocol iprot) throws TException {
		iprot.e();

		while(true) {
			TField field = iprot.g();
			// The required-field check runs only on this path, after the last field.
			if(field.b == 0) {
				iprot.f();
				this.a();
				return;
			}

			// fields with an unknown id or unexpected type are skipped
			int eActualType = 0;
			int eElement;
			switch (field.c) {
				case 1:
					// Each case accepts its value only when the code equals the type byte in that
					// id's static descriptor. For example, id 1 needs 11, matching ID_FIELD_DESC.
					if(field.b != 11) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					this.itemId = iprot.q();
					break;
				case 2:
					if(field.b != 11) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					this.name = iprot.q();
					break;
				case 3:
					if(field.b != 8) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					this.commodityType = ShopTier.findByValue(iprot.n());
					break;
				case 4:
					if(field.b != 15) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					TList m6 = iprot.i();
					// The list is pre-sized from the element count it reports.
					this.categories = new ArrayList(m6.b);

					for(eActualType = 0; eActualType < m6.b; ++eActualType) {
						eElement = iprot.n();
						ItemRarity result6 = ItemRarity.findByValue(eElement);
						this.categories.add(result6);
					}
					break;
				case 5:
					if(field.b != 13) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					TMap m4 = iprot.h();
					// Capacity is twice the entry count so that, at HashMap's default 0.75 load
					// factor, the entries fit without rehashing. For example, 3 entries give
					// capacity 6, which rounds to a table of 8 with threshold 6.
					this.costs = new HashMap(m4.c*2);

					for(eActualType = 0; eActualType < m4.c; ++eActualType) {
						// Each key is a new Resource2 whose a method gets the same protocol before
						// the value is taken, so key and value are consumed in that order. A
						// duplicate key replaces the earlier entry.
						Resource2 eKey2 = new Resource2();
						eKey2.a(iprot);
						long eValue2 = iprot.o();
						this.costs.put(eKey2, new Long(eValue2));
					}
					break;
				case 6:
					if(field.b != 13) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					TMap m2 = iprot.h();
					this.realPurchaseIds = new HashMap(m2.c*2);

					for(eActualType = 0; eActualType < m2.c; ++eActualType) {
						eElement = iprot.n();
						// Keys pass through ShopCategory.findByValue before insertion.
						ShopCategory result2 = ShopCategory.findByValue(eElement);
						String result3 = iprot.q();
						this.realPurchaseIds.put(result2, result3);
					}
					break;
				case 7:
					if(field.b != 13) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					TMap m3 = iprot.h();
					this.goods = new HashMap(m3.c*2);

					for(eActualType = 0; eActualType < m3.c; ++eActualType) {
						Resource2 eKey3 = new Resource2();
						eKey3.a(iprot);
						long eValue3 = iprot.o();
						this.goods.put(eKey3, new Long(eValue3));
					}
					break;
				case 8:
					if(field.b != 13) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					TMap m7 = iprot.h();
					this.bonusGoods = new HashMap(m7.c*2);

					for(eActualType = 0; eActualType < m7.c; ++eActualType) {
						Resource2 eKey4 = new Resource2();
						eKey4.a(iprot);
						long eValue4 = iprot.o();
						this.bonusGoods.put(eKey4, new Long(eValue4));
					}
					break;
				case 9:
					if(field.b != 13) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					TMap m = iprot.h();
					this.items = new HashMap(m.c*2);

					for(eActualType = 0; eActualType < m.c; ++eActualType) {
						String eKey = iprot.q();
						long eValue = iprot.o();
						this.items.put(eKey, new Long(eValue));
					}
					break;
				case 10:
					if(field.b != 15) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					TList m5 = iprot.i();
					this.packItems = new ArrayList(m5.b);

					for(eActualType = 0; eActualType < m5.b; ++eActualType) {
						String result5 = iprot.q();
						this.packItems.add(result5);
					}
					break;
				case 11:
					if(field.b != 11) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					this.actionItemId = iprot.q();
					break;
				case 12:
					if(field.b != 2) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					this.bestValue = iprot.k();
					// The flag is set only after the value is assigned. A skipped, mistyped field
					// 12 leaves both the value and the flag as they were.
					this.fieldSet[0] = true;
					break;
				case 13:
					if(field.b != 2) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					this.mostPopular = iprot.k();
					this.fieldSet[1] = true;
					break;
				case 14:
					if(field.b != 2) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					this.visible = iprot.k();
					// This flag is the one the required check demands for visible.
					this.fieldSet[2] = true;
					break;
				case 15:
					if(field.b != 8) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					this.order = iprot.n();
					this.fieldSet[3] = true;
					break;
				case 16:
					if(field.b != 2) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					this.usable = iprot.k();
					this.fieldSet[4] = true;
					break;
				case 17:
					if(field.b != 13) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					TMap m1 = iprot.h();
					this.titleMap = new HashMap(m1.c*2);

					for(eActualType = 0; eActualType < m1.c; ++eActualType) {
						eElement = iprot.n();
						// Title keys use ChapterStatus.findByCode, unlike the findByValue lookups
						// used for the other enums.
						ChapterStatus result = ChapterStatus.findByCode(eElement);
						String result1 = iprot.q();
						this.titleMap.put(result, result1);
					}
					break;
				case 18:
					if(field.b != 13) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					// m1 is reused from case 17. It is reassigned before use, so title and
					// description read independently.
					m1 = iprot.h();
					this.descriptionMap = new HashMap(m1.c*2);

					for(eActualType = 0; eActualType < m1.c; ++eActualType) {
						eElement = iprot.n();
						ChapterStatus result7 = ChapterStatus.findByCode(eElement);
						String result8 = iprot.q();
						this.descriptionMap.put(result7, result8);
					}
					break;
				case 19:
					if(field.b != 11) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					this.titleLocKey = iprot.q();
					break;
				case 20:
					if(field.b != 11) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					this.descriptionLocKey = iprot.q();
					break;
				case 21:
					if(field.b != 11) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					this.customizationItemId = iprot.q();
					break;
				case 22:
					if(field.b != 8) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					// Field 22 goes through NoneShopType.findByValue and has no flag; presence is
					// its non-null value.
					this.temporaryOfferType = NoneShopType.findByValue(iprot.n());
					break;
				case 23:
					if(field.b != 8) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					this.discountPercent = iprot.n();
					this.fieldSet[5] = true;
					break;
				case 24:
					if(field.b != 13) {
						TProtocolUtil.skip(iprot, field.b);
						break;
					}

					TMap m8 = iprot.h();
					this.pack = new HashMap(m8.c*2);

					for(eActualType = 0; eActualType < m8.c; ++eActualType) {
						String eKey1 = iprot.q();
						long eValue1 = iprot.o();
						this.pack.put(eKey1, new Long(eValue1));
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.b);
					break;
			}
		}
	}
	@Override
	public String toString() {
		// Labels use the wire names from the descriptors, not the Java field names, so
		// commodityType prints as "type" and titleMap as "title".
		StringBuffer result = new StringBuffer("TShopCommodityItem(");
		result.append("id:");
		if(this.itemId == null) {
			result.append("null");
		} else {
			result.append(this.itemId);
		}
		result.append(", ");
		result.append("name:");
		if(this.name == null) {
			result.append("null");
		} else {
			result.append(this.name);
		}
		result.append(", ");
		result.append("type:");
		if(this.commodityType == null) {
			result.append("null");
		} else {
			result.append(this.commodityType);
		}
		result.append(", ");
		result.append("categories:");
		if(this.categories == null) {
			result.append("null");
		} else {
			result.append(this.categories);
		}
		result.append(", ");
		result.append("costs:");
		if(this.costs == null) {
			result.append("null");
		} else {
			result.append(this.costs);
		}
		// Fields after costs appear only when set, so an item with no goods omits the "goods:"
		// label entirely.
		if(this.isSetRealPurchaseIds()) {
			result.append(", ");
			result.append("realPurchasesId:");
			if(this.realPurchaseIds == null) {
				result.append("null");
			} else {
				result.append(this.realPurchaseIds);
			}
		}
		if(this.isSetGoods()) {
			result.append(", ");
			result.append("goods:");
			if(this.goods == null) {
				result.append("null");
			} else {
				result.append(this.goods);
			}
		}
		if(this.isSetBonusGoods()) {
			result.append(", ");
			result.append("bonusGoods:");
			if(this.bonusGoods == null) {
				result.append("null");
			} else {
				result.append(this.bonusGoods);
			}
		}
		if(this.isSetItems()) {
			result.append(", ");
			result.append("items:");
			if(this.items == null) {
				result.append("null");
			} else {
				result.append(this.items);
			}
		}
		if(this.isSetPackItems()) {
			result.append(", ");
			result.append("packItems:");
			if(this.packItems == null) {
				result.append("null");
			} else {
				result.append(this.packItems);
			}
		}
		if(this.isSetActionItemId()) {
			result.append(", ");
			result.append("actionItemId:");
			if(this.actionItemId == null) {
				result.append("null");
			} else {
				result.append(this.actionItemId);
			}
		}
		if(this.fieldSet[0]) {
			result.append(", ");
			result.append("bestValue:");
			result.append(this.bestValue);
		}
		if(this.fieldSet[1]) {
			result.append(", ");
			result.append("mostPopular:");
			result.append(this.mostPopular);
		}
		// visible is printed every time, whatever fieldSet[2] holds.
		result.append(", ");
		result.append("visible:");
		result.append(this.visible);
		if(this.fieldSet[3]) {
			result.append(", ");
			result.append("order:");
			result.append(this.order);
		}
		if(this.fieldSet[4]) {
			result.append(", ");
			result.append("usable:");
			result.append(this.usable);
		}
		if(this.isSetTitle()) {
			result.append(", ");
			result.append("title:");
			if(this.titleMap == null) {
				result.append("null");
			} else {
				result.append(this.titleMap);
			}
		}
		if(this.isSetDescription()) {
			result.append(", ");
			result.append("description:");
			if(this.descriptionMap == null) {
				result.append("null");
			} else {
				result.append(this.descriptionMap);
			}
		}
		if(this.isSetTitleLocKey()) {
			result.append(", ");
			result.append("titleLocKey:");
			if(this.titleLocKey == null) {
				result.append("null");
			} else {
				result.append(this.titleLocKey);
			}
		}
		if(this.isSetDescriptionLocKey()) {
			result.append(", ");
			result.append("descriptionLocKey:");
			if(this.descriptionLocKey == null) {
				result.append("null");
			} else {
				result.append(this.descriptionLocKey);
			}
		}
		if(this.isSetCustomizationItemId()) {
			result.append(", ");
			result.append("customizationItemId:");
			if(this.customizationItemId == null) {
				result.append("null");
			} else {
				result.append(this.customizationItemId);
			}
		}
		if(this.isSetTemporaryOfferType()) {
			result.append(", ");
			result.append("temporaryOfferType:");
			if(this.temporaryOfferType == null) {
				result.append("null");
			} else {
				result.append(this.temporaryOfferType);
			}
		}
		if(this.fieldSet[5]) {
			result.append(", ");
			result.append("discountPercent:");
			result.append(this.discountPercent);
		}
		if(this.isSetPack()) {
			result.append(", ");
			result.append("pack:");
			if(this.pack == null) {
				result.append("null");
			} else {
				result.append(this.pack);
			}
		}
		result.append(")");
		return result.toString();
	}
	// checks that all required fields are set
	@Override
	public final void a() throws TProtocolException {
		if(!this.isSetItemId()) {
			throw new TProtocolException("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
		} else {
			a(this.itemId, "id");
			if(!this.isSetName()) {
				throw new TProtocolException("Required field \'name\' is unset! Struct:" + this.toString(), (byte)0);
			} else {
				a(this.name, "name");
				if(!this.isSetCommodityType()) {
					throw new TProtocolException("Required field \'type\' is unset! Struct:" + this.toString(), (byte)0);
				} else {
					a(this.commodityType, "type");
					if(!this.isSetCategories()) {
						throw new TProtocolException("Required field \'categories\' is unset! Struct:" + this.toString(), (byte)0);
					} else {
						a(this.categories, "categories");
						if(!this.isSetCosts()) {
							throw new TProtocolException("Required field \'costs\' is unset! Struct:" + this.toString(), (byte)0);
						} else {
							a(this.costs, "costs");
							// A boolean cannot be null, so visible's presence comes from
							// fieldSet[2]. An item built with the constructor fails here until
							// that flag is true.
							if(!this.fieldSet[2]) {
								throw new TProtocolException("Required field \'visible\' is unset! Struct:" + this.toString(), (byte)0);
							} else {
								a(Boolean.valueOf(this.visible), "visible");
								if(this.categories != null) {
									a(this.categories, "categories");
								}

								if(this.costs != null) {
									a(this.costs, "costs");
								}

								if(this.realPurchaseIds != null) {
									a(this.realPurchaseIds, "realPurchasesId");
								}

								if(this.goods != null) {
									a(this.goods, "goods");
								}

								if(this.bonusGoods != null) {
									a(this.bonusGoods, "bonusGoods");
								}

								if(this.items != null) {
									a(this.items, "items");
								}

								if(this.packItems != null) {
									a(this.packItems, "packItems");
								}

								if(this.titleMap != null) {
									a(this.titleMap, "title");
								}

								if(this.descriptionMap != null) {
									a(this.descriptionMap, "description");
								}

								if(this.pack != null) {
									a(this.pack, "pack");
								}

							}
						}
					}
				}
			}
		}
	}
	static {
		// Type bytes follow Thrift's TType codes: 2 bool, 8 i32, 11 string, 13 map and 15 list.
		// The short is the field id that the read switch matches on.
		STRUCT_DESC = new TStruct("TShopCommodityItem");
		ID_FIELD_DESC = new TField("id", (byte)11, (short)1);
		NAME_FIELD_DESC = new TField("name", (byte)11, (short)2);
		TYPE_FIELD_DESC = new TField("type", (byte)8, (short)3);
		CATEGORIES_FIELD_DESC = new TField("categories", (byte)15, (short)4);
		COSTS_FIELD_DESC = new TField("costs", (byte)13, (short)5);
		REAL_PURCHASES_ID_FIELD_DESC = new TField("realPurchasesId", (byte)13, (short)6);
		GOODS_FIELD_DESC = new TField("goods", (byte)13, (short)7);
		BONUS_GOODS_FIELD_DESC = new TField("bonusGoods", (byte)13, (short)8);
		ITEMS_FIELD_DESC = new TField("items", (byte)13, (short)9);
		PACK_ITEMS_FIELD_DESC = new TField("packItems", (byte)15, (short)10);
		ACTION_ITEM_ID_FIELD_DESC = new TField("actionItemId", (byte)11, (short)11);
		BEST_VALUE_FIELD_DESC = new TField("bestValue", (byte)2, (short)12);
		MOST_POPULAR_FIELD_DESC = new TField("mostPopular", (byte)2, (short)13);
		VISIBLE_FIELD_DESC = new TField("visible", (byte)2, (short)14);
		ORDER_FIELD_DESC = new TField("order", (byte)8, (short)15);
		USABLE_FIELD_DESC = new TField("usable", (byte)2, (short)16);
		TITLE_FIELD_DESC = new TField("title", (byte)13, (short)17);
		DESCRIPTION_FIELD_DESC = new TField("description", (byte)13, (short)18);
		TITLE_LOC_KEY_FIELD_DESC = new TField("titleLocKey", (byte)11, (short)19);
		DESCRIPTION_LOC_KEY_FIELD_DESC = new TField("descriptionLocKey", (byte)11, (short)20);
		CUSTOMIZATION_ITEM_ID_FIELD_DESC = new TField("customizationItemId", (byte)11, (short)21);
		TEMPORARY_OFFER_TYPE_FIELD_DESC = new TField("temporaryOfferType", (byte)8, (short)22);
		DISCOUNT_PERCENT_FIELD_DESC = new TField("discountPercent", (byte)8, (short)23);
		PACK_FIELD_DESC = new TField("pack", (byte)13, (short)24);
	}
	/**
	 * All six flags start false and every object field is null. A new item therefore fails the
	 * required check until id, name, type, categories, costs and fieldSet[2] are all set.
	 */
	public ShopCommodityItem() {
		this.fieldSet = new boolean[6];
	}
}
