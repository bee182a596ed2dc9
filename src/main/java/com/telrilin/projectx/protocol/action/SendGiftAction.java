/*
 * Carries a list of SendGiftRequest entries, a required int version and an optional Difficulty,
 * and moves them to and from a Thrift protocol. The list and the Difficulty are present when
 * non-null. The int's presence lives in a one-slot flag array, set by the two-argument constructor
 * or by reading field 20. Reading decodes each list element with SendGiftRequest's own reader and
 * ends with the required-field check. Writing runs that check before emitting anything, writes the
 * list and version, and adds field 21 only when a Difficulty is present.
 */
package com.telrilin.projectx.protocol.action;

import java.util.ArrayList;

import com.telrilin.projectx.protocol.rpc.Difficulty;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Sends a gift (accepts list of {@link SendGiftRequest}).
 */
public class SendGiftAction extends i implements b {

	/**
	 * Assigning this field directly does not set __isset_vector[0]. An instance made with the
	 * no-argument constructor therefore fails the required check until a read of field 20 or the
	 * two-argument constructor marks it.
	 */
	public int configVersion;

	/**
	 * Optional: absent when null, never checked as required, and written as its integer code only
	 * when non-null.
	 */
	public Difficulty configOsType;
	private static final TStruct STRUCT_DESC = new TStruct("TSendGiftAction");

	public static final TField GIFT_REQUESTS_FIELD_DESC = new TField("giftRequests", (byte) 15, (short) 1);

	public static final TField CONFIG_VERSION_FIELD_DESC = new TField("configVersion", (byte) 8, (short) 20);

	public static final TField CONFIG_OS_TYPE_FIELD_DESC = new TField("configOsType", (byte) 8, (short) 21);

	public ArrayList<SendGiftRequest> giftRequests;

	/**
	 * Slot 0 is the presence flag for configVersion, the only primitive field. Equality and
	 * hashing ignore it.
	 */
	private boolean[] __isset_vector = new boolean[1];

	public SendGiftAction() {
	}

	public SendGiftAction(ArrayList<SendGiftRequest> giftRequests, int configVersion) {
		this();
		this.giftRequests = giftRequests;

		this.configVersion = configVersion;
		this.__isset_vector[0] = true;
	}

	private boolean isSetGiftRequests() {
		return this.giftRequests != null;
	}

	public final boolean isSetConfigOsType() {
		return this.configOsType != null;
	}

	@Override
	public boolean equals(Object that) {
		if ((that == null) || (!(that instanceof SendGiftAction))) return false;
		return isEqualTo((SendGiftAction) that);
	}

	/**
	 * Compares the list with ArrayList.equals, which goes element by element. It then always
	 * compares configVersion, then configOsType by presence and equals. The first difference
	 * returns false.
	 */
	public final boolean isEqualTo(SendGiftAction that) {
		if (that == null) return false;
		boolean this_present_giftAction = true && (isSetGiftRequests());
		boolean that_present_giftAction = true && (that.isSetGiftRequests());
		if ((this_present_giftAction || that_present_giftAction) && (!(this_present_giftAction && that_present_giftAction) || !this.giftRequests
				.equals(that.giftRequests)))
			return false;
		boolean this_present_configVersion = true;
		boolean that_present_configVersion = true;
		if ((this_present_configVersion || that_present_configVersion) && (!(this_present_configVersion && that_present_configVersion) || this.configVersion != that.configVersion))
			return false;
		boolean this_present_configOsType = true && (isSetConfigOsType());
		boolean that_present_configOsType = true && (that.isSetConfigOsType());
		if ((this_present_configOsType || that_present_configOsType) && (!(this_present_configOsType && that_present_configOsType) || !this.configOsType
				.equals(that.configOsType)))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int $result = 1;

		$result = $result * 8191 + (isSetGiftRequests() ? 131071 : 524287);
		if (isSetGiftRequests())
			$result = $result * 8191 + this.giftRequests.hashCode();
		// configVersion is added with no presence marker, so an unflagged 0 and a read 0 hash the
		// same. Every step wraps on int overflow.
		$result = $result * 8191 + this.configVersion;
		$result = $result * 8191 + (isSetConfigOsType() ? 131071 : 524287);
		if (isSetConfigOsType())
			$result = $result * 8191 + this.configOsType.code;
		return $result;
	}

	/**
	 * Reads the struct from the protocol and checks the required fields.
	 */
	@Override
	public final void a(TProtocol iprot) throws TException {
		TField field;
		iprot.readStructBegin();
		while (true) {
			field = iprot.readFieldBegin();
			if (field.type == 0)
				break;

			switch (field.id) {
			case 1:
				if (field.type == 15) {
					TList list = iprot.readListBegin();
					// The list is presized from the declared count and replaced as a whole, so a
					// repeated field 1 keeps only the last list read.
					this.giftRequests = new ArrayList<>(list.size);
					for (int index = 0; index < list.size; ++index) {
						SendGiftRequest struct = new SendGiftRequest();
						// Each element reads its own nested struct from the same protocol. A
						// failure inside it aborts this whole read.
						struct.a(iprot);
						this.giftRequests.add(struct);
					}

				} else {
					TProtocolUtil.skip(iprot, field.type);
				}

				break;
			case 20:
				if (field.type == 8) {
					this.configVersion = iprot.readI32();
					// Marks the version present even when the value read is 0.
					this.__isset_vector[0] = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}

				break;
			case 21:
				if (field.type == 8) {
					// The raw int is turned into a Difficulty through findByCode. What an unknown
					// code yields depends on that method.
					this.configOsType = Difficulty.findByCode(iprot.readI32());
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}

				break;
			default:
				TProtocolUtil.skip(iprot, field.type);
			}

		}

		iprot.readStructEnd();
		a();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("TSendGiftAction(");
		sb.append("giftRequests:");
		if (this.giftRequests == null) {
			sb.append("null");
		} else {
			sb.append(this.giftRequests);
		}

		sb.append(", ");
		sb.append("configVersion:");
		sb.append(this.configVersion);
		// configOsType is printed only when present, so the text leaves it out entirely rather
		// than showing null.
		if (isSetConfigOsType()) {
			sb.append(", ");
			sb.append("configOsType:");
			if (this.configOsType == null) {
				sb.append("null");
			} else {
				sb.append(this.configOsType);
			}
		}

		sb.append(")");
		return sb.toString();
	}

	/**
	 * Fails when a required field is unset.
	 */
	@Override
	public final void a() throws TProtocolException {
		// The list is checked first, then the version flag. The first missing one throws, carrying
		// the toString output.
		if (!isSetGiftRequests()) {
			throw new TProtocolException("Required field 'giftRequests' is unset! Struct:" + toString(), (byte) 0);
		}

		a(this.giftRequests, "giftRequests");
		if (!this.__isset_vector[0]) {
			throw new TProtocolException("Required field 'configVersion' is unset! Struct:" + toString(), (byte) 0);
		}

		a(Integer.valueOf(this.configVersion), "configVersion");
		if (this.giftRequests != null)
			a(this.giftRequests, "giftRequests");
	}

	/**
	 * Writes the fields that are set, in declaration order; primitives always.
	 */
	public final void write(org.apache.thrift.protocol.g oprot) throws TException {
		// Because a() runs first, a null list or an unflagged version throws before any byte is
		// written.
		a();
		oprot.a();
		if (this.giftRequests != null) {
			oprot.a(GIFT_REQUESTS_FIELD_DESC);
			oprot.a(new org.apache.thrift.protocol.d((byte) 12, this.giftRequests.size()));
			// Elements are written in list order, each through its own write.
			for (SendGiftRequest _elem : this.giftRequests) {
				_elem.write(oprot);
			}
		}
		oprot.a(CONFIG_VERSION_FIELD_DESC);
		oprot.a(this.configVersion);
		if (this.configOsType != null) {
			oprot.a(CONFIG_OS_TYPE_FIELD_DESC);
			// The enum goes out as its integer code, the same value findByCode maps back on read.
			oprot.a(this.configOsType.code);
		}
		oprot.c();
		oprot.b();
	}
}
