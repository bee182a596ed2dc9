package com.telrilin.projectx.model.player;

import com.telrilin.projectx.loaders.SceneLoader;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.protocol.customization.Gender;
import com.telrilin.projectx.protocol.customization.Slot;

/** One piece of an avatar's look: the item id, the slot it fills and the body it is made for. */
public class CustomizationItem {
	/** The avatar's body, with the skeleton its looks are skins of. */
	public enum CustomizationGender {
		GENDER_MALE(Gender.MALE, "player-male"), GENDER_FEMALE(Gender.FEMALE, "player-female");

		public final Gender protocolGender;
		public final String skeletonPath;

		CustomizationGender(Gender protocol, String skeleton) {
			this.protocolGender = protocol;
			this.skeletonPath = SceneLoader.getSpinePath(skeleton);
		}

		public static CustomizationGender fromProtocol(Gender gender) {
			return gender == Gender.FEMALE ? GENDER_FEMALE : GENDER_MALE;
		}

		public static CustomizationGender of(Gender gender) {
			return fromProtocol(gender);
		}

		public static CustomizationGender fromId(Gender gender) {
			return fromProtocol(gender);
		}
	}

	/** Where an item goes; the body and the hair can be changed but not taken off. */
	public enum CustomizationSlot {
		SLOT_FACE(Slot.ACCESSORY_FACE, "face"), SLOT_NECK(Slot.ACCESSORY_NECK, "neck"), SLOT_RIGHT(Slot.ACCESSORY_RIGHT, "right"),
		SLOT_BODY(Slot.BODY, "body"), SLOT_CLOTHES(Slot.CLOTHES, "clothes"), SLOT_HAIR(Slot.HAIR, "hair");

		public final Slot protocolSlot;
		public final boolean removable;
		/** Whether the player can take the slot's item off (the same as removable). */
		public final boolean editable;
		/** Skins for this slot are named "<skinPrefix>_<item id>". */
		public final String skinPrefix;
		/** The skeleton slot that shows the item's part; a guess: named like the skins. */
		public final String slotName;

		CustomizationSlot(Slot protocol, String skinPrefix) {
			this.protocolSlot = protocol;
			this.removable = this.editable = protocol != Slot.BODY && protocol != Slot.HAIR;
			this.skinPrefix = skinPrefix;
			this.slotName = skinPrefix;
		}

		/** Null for a slot the game does not know. */
		public static CustomizationSlot fromProtocol(Slot slot) {
			for (CustomizationSlot value : values()) {
				if (value.protocolSlot == slot) return value;
			}
			return null;
		}

		public static CustomizationSlot of(Slot slot) {
			return fromProtocol(slot);
		}

		public static CustomizationSlot fromId(Slot slot) {
			return fromProtocol(slot);
		}

		public static CustomizationSlot byId(Slot slot) {
			return fromProtocol(slot);
		}
	}

	public final String id;
	public final CustomizationSlot slot;
	public final CustomizationGender gender;

	public CustomizationItem(String id, CustomizationSlot slot, CustomizationGender gender) {
		this.id = id;
		this.slot = slot;
		this.gender = gender;
	}

	public CustomizationItem(CustomizationItem2 item) {
		this(item.id, CustomizationSlot.fromProtocol(item.slot), CustomizationGender.fromProtocol(item.gender));
	}

	@Override
	public String toString() {
		return gender + "/" + slot + "/" + id;
	}
}
