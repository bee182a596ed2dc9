/*
 * Fits customization items onto a Spine skeleton and converts items to and from text keys.
 * applyCustomization loads the gender's skeleton when the actor holds a different one, then
 * refreshSkins clears the slots and sets attachments from the skins named by that gender's items.
 * buildItemKey and parseItem share the slot and gender pair tables, and filterItems and
 * addPreviewItems prepare item lists.
 */
package com.telrilin.projectx.model.player;

import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.array.ArrayUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.utils.Array;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationGender;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationSlot;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.protocol.customization.Gender;
import com.telrilin.projectx.protocol.customization.Slot;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.Skin;
import com.esotericsoftware.spine.SlotData;

import java.util.ArrayList;
import java.util.List;

public final class CustomizationHelper {
	/**
	 * Each table alternates a protocol enum constant with its text name, so a key written by
	 * buildItemKey resolves back in parseItem.
	 */
	private static final Object[] genderNames = {Gender.MALE, "MALE", Gender.FEMALE, "FEMALE"};
	private static final Object[] slotNames = {Slot.ACCESSORY_FACE, "ACCESSORY_FACE", Slot.ACCESSORY_NECK, "ACCESSORY_NECK", Slot.ACCESSORY_RIGHT, "ACCESSORY_RIGHT", Slot.BODY, "BODY", Slot.CLOTHES, "CLOTHES", Slot.HAIR, "HAIR",};

	public static SkeletonData loadSkeleton(CustomizationGender gender) {
		return AppCore.getService(AssetLoader.class).get(gender.skeletonPath, SkeletonData.class);
	}

	public static SpineActor applyCustomization(SpineActor spineGL, CustomizationGender gender, List<CustomizationItem> items) {
		// The skeleton is swapped only when the path recorded on the current skeleton data differs
		// from this gender's path; recording the path after the swap lets later calls for the same
		// gender skip the load.
		if (!StringUtils.isEqual(spineGL.skeletonData.a, gender.skeletonPath)) {
			spineGL.setSkeletonData(loadSkeleton(gender));
			spineGL.skeletonData.a = gender.skeletonPath;
		}
		return refreshSkins(spineGL, gender, items);
	}

	/**
	 * Keeps the items whose protocol slot and gender both match, in input order, in a new list; no
	 * match gives an empty list.
	 */
	static ArrayList<CustomizationItem2> filterItems(List<CustomizationItem2> items, CustomizationSlot slot, CustomizationGender gender) {
		ArrayList<CustomizationItem2> filteredList = new ArrayList<CustomizationItem2>();
		for (int i = 0, s = items.size(); i < s; i++) {
			CustomizationItem2 item = items.get(i);
			if (item.slot == slot.protocolSlot && item.gender == gender.protocolGender) {
				filteredList.add(item);
			}
		}
		return filteredList;
	}
	public static String buildItemKey(CustomizationItem2 item) {
		String genderName = (String) ArrayUtils.findPairValue(item.gender, genderNames);
		String slotName = (String) ArrayUtils.findPairValue(item.slot, slotNames);

		// Example: Slot.HAIR, Gender.FEMALE and id "x" give the key "HAIR;FEMALE;x".
		return TextBuilder.getInstance().concat5(slotName, ";", genderName, ";", item.id);
	}
	/**
	 * Returns an item only when StringUtils.split yields exactly three parts and both the slot and
	 * the gender name resolve through the pair tables; otherwise returns null.
	 */
	public static CustomizationItem parseItem(String string) {
		List<String> parts = StringUtils.split(string);
		int s = parts.size();
		if (parts.size() == 3) {
			Slot slot = ArrayUtils.findPairKey(parts.get(0), -1, null, slotNames);
			Gender gender = ArrayUtils.findPairKey(parts.get(1), -1, null, genderNames);
			if (gender != null && slot != null) {
				return new CustomizationItem(parts.get(2), CustomizationSlot.fromProtocol(slot), CustomizationGender.fromProtocol(gender));
			}
		}
		return null;
	}
	/**
	 * Each chosen skin sets every slot it has names for, so when several skins cover one slot, the
	 * last skin in item order decides that slot's attachment.
	 */
	public static SpineActor refreshSkins(SpineActor spineGL, CustomizationGender gender, List<CustomizationItem> items) {
		// NOTE: first drop all previous item attachments
		com.badlogic.gdx.utils.a_2<com.esotericsoftware.spine.q> slots = spineGL.skeleton.c;
		for (int i = 0, s = slots.b; i < s; i++) {
			slots.a(i).setAttachment(null);
		}

		Array<String> skinNames = new Array<>();
		for (int i = 0, s = items.size(); i < s; i++) {
			CustomizationItem item = items.get(i);
			if (item.gender == gender) {
				// Only items of the requested gender count; a skinPrefix P and id 7 give the skin
				// name "P_7".
				skinNames.add(item.slot.skinPrefix + "_" + item.id);
			}
		}

		Array<String> tempNames = new Array<>();
		for (int i = 0, s = skinNames.size; i < s; i++) {
			String skinName = skinNames.a(i);

			Skin skin = spineGL.skeletonData.findSkin(skinName);
			// A missing skin is logged and skipped, and the remaining skins are still applied.
			if (skin == null) {
				System.err.println("Couldn't find skin: " + skinName + ", in: " + spineGL.skeletonData.a);
				continue;
			}

			for (int i2 = 0, s2 = slots.b; i2 < s2; i2++) {
				SlotData slot = slots.a(i2).a;
				int index = slot.index;
				String name = slot.b;

				tempNames.d();
				skin.findNamesForSlot(index, tempNames);
				if (tempNames.size == 0) {
					continue;
				}

				// NOTE: search for our chosen name (if avail) among all possible attachments,
				// otherwise use default/setup attachment
				String attachName = null;
				if (tempNames.size == 1) {
					attachName = tempNames.c();
				} else {
					// Chosen skin names are checked in item order, and the first one found among
					// the candidates is used.
					for (int i3 = 0, s3 = skinNames.size; i3 < s3; i3++) {
						if (tempNames.a(skinNames.a(i3), false)) {
							attachName = skinNames.a(i3);
							break;
						}
					}
					if (attachName == null) {
						attachName = name;
					}
				}

				com.esotericsoftware.spine.attachments.Attachment attach = skin.getAttachment(index, attachName);
				if (attach == null) {
					System.err.println("Unable to find any suitable attachment for slot: " + name);
				}

				// The lookup result is set even when it is null, which leaves the slot without an
				// attachment after the error is logged.
				slots.a(i2).setAttachment(attach);
			}
		}

		return spineGL;
	}

	/**
	 * Appends a body item with id "preview" for each gender to the given list and returns that
	 * same list; refreshSkins then uses only the one matching its gender.
	 */
	public static List<CustomizationItem> addPreviewItems(List<CustomizationItem> items) {
		items.add(new CustomizationItem("preview", CustomizationSlot.SLOT_BODY, CustomizationGender.GENDER_MALE));
		items.add(new CustomizationItem("preview", CustomizationSlot.SLOT_BODY, CustomizationGender.GENDER_FEMALE));
		return items;
	}
}
