/*
 * Holds one SerializeHelper.Serializer per stored type, each an anonymous subclass built with a
 * class literal, pairing a writeValue that puts fields on a SerialWriter with a readValue that
 * takes them back from a SerialReader. Neither side writes field tags or lengths, so the read
 * order must match the write order exactly, and a field change must be made in both methods at
 * once. Nested values go through SerializeHelper.writeObject and SerialReader.readObject, and most
 * enums travel as ordinal shorts. Some readers check SerialReader.count to accept an older layout,
 * filling defaults for the fields that layout lacks. Two writers borrow an Array from
 * SerializeHelper.arrayPool and free it before returning.
 */
package cm.common.serial;

import cm.common.util.impl.ArrayMap;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.v;
import com.badlogic.gdx.utils.x;
import com.telrilin.projectx.api.config.ConfigItem;
import com.telrilin.projectx.api.inventory.ExpiringItem;
import com.telrilin.projectx.api.inventory.Gift;
import com.telrilin.projectx.api.notification.MailMessage;
import com.telrilin.projectx.api.notification.Notification2;
import com.telrilin.projectx.api.notification.NotificationType;
import com.telrilin.projectx.api.social.GiftState;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.api.social.SocialUserInfo;
import com.telrilin.projectx.api.validation.ActionBatch;
import com.telrilin.projectx.api.validation.ValidationAction;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.operation.Operation;
import com.telrilin.projectx.api.validation.operation.OperationType;
import com.telrilin.projectx.model.ChapterModel;
import com.telrilin.projectx.model.player.CustomizationItem;
import com.telrilin.projectx.model.player.Partner;
import com.telrilin.projectx.protocol.lockbox.LockboxType;
import com.telrilin.projectx.screen.components.hog.SocialValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Serializers {
	/**
	 * Only the name is stored, so any other ConfigItem field comes back at whatever the no-arg
	 * constructor leaves.
	 */
	public static final SerializeHelper.Serializer<ConfigItem> configItemSerializer = new SerializeHelper.Serializer(ConfigItem.class) {
		@Override public Object readValue(SerialReader input) throws IOException {
			ConfigItem item = new ConfigItem();
			item.name = input.readUTF();
			return item;
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			ConfigItem item = (ConfigItem) object;
			output.writeUTF(item.name);
		}
	};

	public static final SerializeHelper.Serializer<ActionBatch> actionBatchSerializer = new SerializeHelper.Serializer(ActionBatch.class) {
		@Override public Object readValue(SerialReader input) throws IOException {
			// Java evaluates constructor arguments left to right, so the name is read before the
			// version, matching the write order below.
			return new ActionBatch(input.readUTF(), input.readInt());
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			ActionBatch item = (ActionBatch) object;
			output.writeUTF(item.name);
			output.writeInt(item.version);
		}
	};

	public static final SerializeHelper.Serializer<ValidationAction> operationBatchSerializer = new SerializeHelper.Serializer(ValidationAction.class) {

		@Override public Object readValue(SerialReader in) throws IOException {
			// Skips the leading int that writeValue always sets to 2; its value is not checked.
			in.readInt();
			ValidationAction operationBatch = new ValidationAction();
			// The short is an ActionType ordinal, so constant declaration order is part of the
			// stored format, and an ordinal past the end throws ArrayIndexOutOfBoundsException.
			operationBatch.actionType = ActionType.values()[in.readShort()];
			// createData supplies the data object for this action type, which then reads its own
			// fields; each operation below repeats this type-then-data pattern.
			operationBatch.data = operationBatch.actionType.createData();
			operationBatch.data.read(in);
			int operationsSize = in.readInt();
			// Always yields a non-null Array, so a batch written with null operations reads back
			// with an empty one: null -> count 0 written -> zero-size Array.
			operationBatch.operations = new Array<Operation>(operationsSize);
			for (int i = 0; i < operationsSize; i++) {
				Operation operation = new Operation();
				operation.type = OperationType.values()[in.readShort()];
				operation.data = operation.type.createData();
				operation.data.read(in);
				operationBatch.operations.add(operation);
			}
			return operationBatch;
		}
		@Override public void writeValue(Object object, SerialWriter out) throws IOException {
			ValidationAction operationBatch = (ValidationAction) object;

			// The marker that readValue skips; it must stay an int so the reader stays aligned.
			out.writeInt(2);
			out.writeShort(operationBatch.actionType.ordinal());
			operationBatch.data.write(out);
			// Copying into a pooled Array lets the null and non-null cases share one code path,
			// with a null list giving a count of 0.
			Array<Operation> operations = SerializeHelper.arrayPool.obtain();
			// Actions without operations (customization, gifts, purchases) leave the list null.
			if (operationBatch.operations != null) operations.addAll(operationBatch.operations);
			out.writeInt(operations.size);
			for (int i = 0, n = operations.size; i < n; i++) {
				Operation operation = operations.get(i);
				out.writeShort(operation.type.ordinal());
				operation.data.write(out);
			}
			// Returns the borrowed Array only after every operation has been written from it.
			SerializeHelper.arrayPool.free(operations);
		}
	};

	public static final SerializeHelper.Serializer<x> collectionSerializer = new SerializeHelper.Serializer(x.class) {
		@Override public Object readValue(SerialReader input) throws IOException {
			// Count first, then that many objects through readObject, in the order writeValue
			// emitted them.
			int collectionSize = input.readInt();
			x collection = new x(collectionSize);
			for (int i = 0; i < collectionSize; i++) {
				collection.a(input.readObject());
			}
			return collection;
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			x collection = (x) object;

			// Elements are copied out first so the count can be written from array.size before any
			// element.
			Array<Object> array = SerializeHelper.arrayPool.obtain();
			array.ensureCapacity(collection.a);

			for (x.a iterator = collection.b(); iterator.a;) {
				array.add(iterator.next());
			}
			// The count comes from the copied Array, so it always equals the number of writeObject
			// calls that follow.
			output.writeInt(array.size);
			for (int i = 0, n = array.size; i < n; i++) {
				SerializeHelper.writeObject(array.get(i), output);
			}

			SerializeHelper.arrayPool.free(array);
		}
	};

	// inventory
	public static final SerializeHelper.Serializer<ExpiringItem> inventoryItemSerializer = new SerializeHelper.Serializer(ExpiringItem.class) {
		@Override public ExpiringItem readValue(SerialReader input) throws IOException {
			// Arguments are read left to right as name, firstUseTime, endAt, used; when count is
			// below 2 the endAt long is skipped and 0 is passed, e.g. with count 1 the stream
			// supplies only name, firstUseTime and used.
			return new ExpiringItem(((String) input.readObject()), input.readLong(), input.count >= 2 ? input.readLong() : 0, input.readInt());
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			ExpiringItem item = (ExpiringItem) object;
			SerializeHelper.writeObject(item.name, output);
			output.writeLong(item.firstUseTime);
			// endAt is always written, the layout readValue expects when count is 2 or more.
			output.writeLong(item.endAt);
			output.writeInt(item.used);
		}
	};

	public static final SerializeHelper.Serializer<SocialUserInfo> socialFriendSerializer = new SerializeHelper.Serializer(SocialUserInfo.class) {
		@Override public SocialUserInfo readValue(SerialReader input) throws IOException {
			// These enums use readEnum/writeEnum instead of an ordinal short; extras comes back
			// through an unchecked cast, so its key and value types are not verified here.
			return new SocialUserInfo(input.readEnum(SocialType.values()), input.readUTF(), input.readUTF(), (ArrayMap<String, String>) input.readObject());
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			SocialUserInfo item = (SocialUserInfo) object;
			output.writeEnum(item.type);
			output.writeUTF(item.socialId);
			output.writeUTF(item.fullName);
			SerializeHelper.writeObject(item.extras, output);
		}
	};

	// Mail
	public static final SerializeHelper.Serializer<MailMessage> notificationEntrySerializer = new SerializeHelper.Serializer(MailMessage.class) {
		@Override public MailMessage readValue(SerialReader input) throws IOException {
			// The attachment goes through readObject rather than a fixed type, so it comes back as
			// a plain Object.
			return new MailMessage(input.readEnum(NotificationType.values()), input.readObject());
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			MailMessage item = (MailMessage) object;
			output.writeEnum(item.notificationType);
			SerializeHelper.writeObject(item.attachment, output);
		}
	};

	// social value
	public static final SerializeHelper.Serializer<SocialValue> socialPlayerSerializer = new SerializeHelper.Serializer(SocialValue.class) {
		@Override public SocialValue readValue(SerialReader input) throws IOException {
			// Order is type, id, then the long value, the same as writeValue.
			return new SocialValue(input.readEnum(SocialType.values()), input.readUTF(), input.readLong());
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			SocialValue item = (SocialValue) object;
			output.writeEnum(item.socialType);
			output.writeUTF(item.socialId);
			output.writeLong(item.value);
		}
	};

	// gift in inventory
	public static final SerializeHelper.Serializer<Gift> inventoryGiftSerializer = new SerializeHelper.Serializer(Gift.class) {
		@Override public Gift readValue(SerialReader input) throws IOException {
			Gift gift = new Gift();
			gift.id = (String) input.readObject();
			// Each short is an enum ordinal, so GiftType, SocialType and GiftState declaration
			// order is part of the stored format.
			gift.type = GiftType.values()[input.readShort()];
			gift.socialId = (String) input.readObject();
			gift.authType = SocialType.values()[input.readShort()];
			gift.expirationTime = input.readLong();
			gift.subId = (String) input.readObject();
			// A count of 0 means the stream has no state short, so the gift defaults to RECEIVED;
			// any other count reads the state ordinal.
			if (input.count == 0) {
				gift.state = GiftState.RECEIVED;
			} else {
				gift.state = GiftState.values()[input.readShort()];
			}
			return gift;
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			Gift gift = (Gift) object;
			SerializeHelper.writeObject(gift.id, output);
			output.writeShort(gift.type.ordinal());
			SerializeHelper.writeObject(gift.socialId, output);
			output.writeShort(gift.authType.ordinal());
			output.writeLong(gift.expirationTime);
			SerializeHelper.writeObject(gift.subId, output);
			// State is always written, matching the branch of readValue taken when count is not 0.
			output.writeShort(gift.state.ordinal());
		}
	};
	public static final SerializeHelper.Serializer<GiftType> giftTypeSerializer = new SerializeHelper.Serializer(GiftType.class) {
		@Override public GiftType readValue(SerialReader input) throws IOException {
			// Same ordinal-short encoding the Gift serializer uses inline for its type.
			return GiftType.values()[input.readShort()];
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			output.writeShort(((GiftType) object).ordinal());
		}
	};


	public static final SerializeHelper.Serializer<Partner> playerProfileSerializer = new SerializeHelper.Serializer(Partner.class) {
		@Override public Partner readValue(SerialReader in) throws IOException {
			v socialIds = (v) in.readObject();
			long gold = in.readLong();
			long cooldown = in.readLong();
			int chapterHinted = in.readInt();
			CustomizationItem.CustomizationGender gender = CustomizationItem.CustomizationGender.values()[in.readShort()];
			ArrayList<CustomizationItem> customization = in.readList();
			String chapterId = "";
			// With count 0 an int stands where chapterId would be; reading and discarding it keeps
			// the following map aligned while chapterId stays empty.
			if (in.count == 0) {
				in.readInt();
			} else {
				chapterId = in.readUTF();
			}
			ArrayMap<GiftType, Long> giftCooldowns = (ArrayMap<GiftType, Long>) in.readObject();
			// Arguments follow stream order, so the second and third longs and the int are passed
			// in the positions they were read.
			return new Partner(socialIds, gold, cooldown, chapterHinted, gender, customization, chapterId, giftCooldowns);
		}
		@Override public void writeValue(Object object, SerialWriter out) throws IOException {
			Partner profile = (Partner) object;
			SerializeHelper.writeObject(profile.socialIds, out);
			out.writeLong(profile.level);
			out.writeLong(profile.cooldown);
			out.writeInt(profile.hintCount);
			out.writeShort(profile.gender.ordinal());
			out.writeList(profile.customization);
			// chapterId is always written as UTF, the layout readValue reads when count is not 0.
			out.writeUTF(profile.chapterId);
			SerializeHelper.writeObject(profile.giftCooldowns, out);
		}
	};

	public static final SerializeHelper.Serializer<CustomizationItem> customizationItemSerializer = new SerializeHelper.Serializer(CustomizationItem.class) {
		@Override public CustomizationItem readValue(SerialReader in) throws IOException {
			String id = (String) in.readObject();
			// Slot is read before gender, mirroring writeValue; swapping the order on one side
			// only would misread both enums.
			CustomizationItem.CustomizationSlot slot = in.readEnum(CustomizationItem.CustomizationSlot.values());
			CustomizationItem.CustomizationGender gender = in.readEnum(CustomizationItem.CustomizationGender.values());
			return new CustomizationItem(id, slot, gender);
		}
		@Override public void writeValue(Object object, SerialWriter out) throws IOException {
			CustomizationItem item = (CustomizationItem) object;
			SerializeHelper.writeObject(item.id, out);
			out.writeEnum(item.slot);
			out.writeEnum(item.gender);
		}
	};
	public static final SerializeHelper.Serializer<ChapterModel> keyedStorableSerializer = new SerializeHelper.Serializer(ChapterModel.class) {
		@Override public ChapterModel readValue(SerialReader in) throws IOException {
			ChapterModel model = new ChapterModel();
			model.chapterName = in.readUTF();
			// The two lists are read in write order, itemCounts then percentRows.
			model.itemCounts = in.readList();
			model.percentRows = in.readList();
			return model;
		}
		@Override public void writeValue(Object object, SerialWriter out) throws IOException {
			ChapterModel model = (ChapterModel) object;
			out.writeUTF(model.chapterName);
			out.writeList(model.itemCounts);
			out.writeList(model.percentRows);
		}
	};

	//-------------------------- Notification2

	public static final SerializeHelper.Serializer<Notification2> notificationSerializer = new SerializeHelper.Serializer(Notification2.class) {
		// The type ordinal and two timestamps come first, then six strings through readObject in a
		// fixed order that writeValue repeats.
		@Override public Notification2 readValue(SerialReader input) throws IOException {
			Notification2 model = new Notification2();
			model.type = NotificationType.values()[input.readShort()];
			model.expirationTime = input.readLong();
			model.sendTime = input.readLong();
			model.id = (String) input.readObject();
			model.imageLink = (String) input.readObject();
			model.itemId = (String) input.readObject();
			model.sender = (String) input.readObject();
			model.text = (String) input.readObject();
			model.senderIconLink = (String) input.readObject();
			return model;
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			Notification2 model = (Notification2) object;
			output.writeShort(model.type.ordinal());
			output.writeLong(model.expirationTime);
			output.writeLong(model.sendTime);
			SerializeHelper.writeObject(model.id, output);
			SerializeHelper.writeObject(model.imageLink, output);
			SerializeHelper.writeObject(model.itemId, output);
			SerializeHelper.writeObject(model.sender, output);
			SerializeHelper.writeObject(model.text, output);
			SerializeHelper.writeObject(model.senderIconLink, output);
		}
	};

	/**
	 * Registered for the same class as notificationSerializer but with title between text and
	 * senderIconLink; the layouts differ by one field, so a stream must be read by the serializer
	 * that wrote it.
	 */
	public static final SerializeHelper.Serializer<Notification2> notificationWithTextSerializer = new SerializeHelper.Serializer(Notification2.class) {
		@Override public Notification2 readValue(SerialReader input) throws IOException {
			Notification2 model = new Notification2();
			model.type = NotificationType.values()[input.readShort()];
			model.expirationTime = input.readLong();
			model.sendTime = input.readLong();
			model.id = (String) input.readObject();
			model.imageLink = (String) input.readObject();
			model.itemId = (String) input.readObject();
			model.sender = (String) input.readObject();
			model.text = (String) input.readObject();
			model.title = (String) input.readObject();
			model.senderIconLink = (String) input.readObject();
			return model;
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			Notification2 model = (Notification2) object;
			output.writeShort(model.type.ordinal());
			output.writeLong(model.expirationTime);
			output.writeLong(model.sendTime);
			SerializeHelper.writeObject(model.id, output);
			SerializeHelper.writeObject(model.imageLink, output);
			SerializeHelper.writeObject(model.itemId, output);
			SerializeHelper.writeObject(model.sender, output);
			SerializeHelper.writeObject(model.text, output);
			SerializeHelper.writeObject(model.title, output);
			SerializeHelper.writeObject(model.senderIconLink, output);
		}
	};

	public static final SerializeHelper.Serializer<SocialType> socialTypeSerializer = new SerializeHelper.Serializer(SocialType.class) {
		@Override public SocialType readValue(SerialReader input) throws IOException {
			// SocialType travels as its ordinal short, so constant order is part of the format.
			return SocialType.values()[input.readShort()];
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			output.writeShort(((SocialType) object).ordinal());
		}
	};



	//payment
	public static final SerializeHelper.Serializer<com.badlogic.gdx.pay.a> purchaseSerializer = new SerializeHelper.Serializer(com.badlogic.gdx.pay.a.class) {
		@Override public com.badlogic.gdx.pay.a readValue(SerialReader input) throws IOException {
			// Five values are read in the same sequence writeValue emits them; the fifth is cast
			// to Integer and the others to String.
			com.badlogic.gdx.pay.a.a_2 builder = com.badlogic.gdx.pay.a.a();
			builder.a = (String) input.readObject();
			builder.b = (String) input.readObject();
			builder.c = (String) input.readObject();
			builder.e = (String) input.readObject();
			builder.d = (Integer) input.readObject();
			return builder.a();
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			com.badlogic.gdx.pay.a purchase = (com.badlogic.gdx.pay.a) object;
			SerializeHelper.writeObject(purchase.b, output);
			SerializeHelper.writeObject(purchase.c, output);
			SerializeHelper.writeObject(purchase.d, output);
			SerializeHelper.writeObject(purchase.f, output);
			SerializeHelper.writeObject(purchase.e, output);
		}
	};

	public static final SerializeHelper.Serializer<com.badlogic.gdx.pay.h> purchaseItemSerializer = new SerializeHelper.Serializer(com.badlogic.gdx.pay.h.class) {
		@Override public com.badlogic.gdx.pay.h readValue(SerialReader input) throws IOException {
			com.badlogic.gdx.pay.h item = new com.badlogic.gdx.pay.h();
			item.a = (String) input.readObject();
			item.b = (String) input.readObject();
			item.c = (String) input.readObject();
			item.d = (String) input.readObject();
			item.e = (String) input.readObject();
			// Any negative long becomes null; writeValue stores -1 for a null date and the
			// millisecond time otherwise, e.g. null -> -1 -> null.
			long l = input.readLong();
			item.f = l < 0 ? null : new Date(l);
			item.g = (String) input.readObject();
			// An int sits between the strings here, so this position must match writeInt in
			// writeValue.
			item.h = input.readInt();
			item.i = (String) input.readObject();
			// The second timestamp uses the same encoding: a negative value reads as null.
			long secondTime = input.readLong();
			item.j = secondTime < 0 ? null : new Date(secondTime);
			item.k = (String) input.readObject();
			item.l = (String) input.readObject();
			item.m = (String) input.readObject();
			return item;
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			com.badlogic.gdx.pay.h item = (com.badlogic.gdx.pay.h) object;
			SerializeHelper.writeObject(item.a, output);
			SerializeHelper.writeObject(item.b, output);
			SerializeHelper.writeObject(item.c, output);
			SerializeHelper.writeObject(item.d, output);
			SerializeHelper.writeObject(item.e, output);
			output.writeLong(item.f == null ? -1 : item.f.getTime());
			SerializeHelper.writeObject(item.g, output);
			output.writeInt(item.h);
			SerializeHelper.writeObject(item.i, output);
			output.writeLong(item.j != null ? item.j.getTime() : -1);
			SerializeHelper.writeObject(item.k, output);
			SerializeHelper.writeObject(item.l, output);
			SerializeHelper.writeObject(item.m, output);
		}
	};
	public static final SerializeHelper.Serializer<LockboxType> protocolStatusSerializer = new SerializeHelper.Serializer(LockboxType.class) {
		@Override public LockboxType readValue(SerialReader input) throws IOException {
			// Uses the enum's own value field instead of its ordinal, so the stored form does not
			// depend on declaration order.
			return LockboxType.findByValue(input.readShort());
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			output.writeShort(((LockboxType) object).value);
		}
	};
	public static final SerializeHelper.Serializer<Locale> localeSerializer = new SerializeHelper.Serializer(Locale.class) {
		@Override public Locale readValue(SerialReader input) throws IOException {
			// Language is read before country because arguments evaluate left to right; variant
			// and script are not stored, so they come back empty.
			return new Locale(input.readUTF(), input.readUTF());
		}
		@Override public void writeValue(Object object, SerialWriter output) throws IOException {
			Locale locale = (Locale) object;
			output.writeUTF(locale.getLanguage());
			output.writeUTF(locale.getCountry());
		}
	};
}
