/*
 * Holds an action with a required integer configVersion and two optional values, a Difficulty and
 * a redeem code string, and moves it between a Thrift protocol and the public fields. a(TProtocol)
 * fills the fields from ids 20, 21 and 30 and then calls a(), so a struct without configVersion is
 * rejected as soon as it is read. write also calls a() before anything else, so the same rule
 * guards both directions. The optional fields count as present exactly when non-null, while
 * configVersion relies on the configVersionSet flag because an int cannot be null; equals,
 * hashCode and toString follow the same presence rule.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.protocol.rpc.Difficulty;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class InitProfileAction extends org.apache.thrift.i implements org.apache.thrift.b {
	private static final TStruct STRUCT_DESC = new TStruct("TInitProfileAction");
	/**
	 * Type code 8 is Thrift's I32 and 11 its STRING; the short is the field id that a(TProtocol)
	 * switches on, so changing an id here needs the same change in the read switch.
	 */
	public static final TField CONFIG_VERSION_FIELD_DESC = new TField("configVersion",
			(byte) 8, (short) 20);
	public static final TField CONFIG_OS_TYPE_FIELD_DESC = new TField("configOsType",
			(byte) 8, (short) 21);
	public static final TField REDEEM_CODE_FIELD_DESC = new TField("redeemCode",
			(byte) 11, (short) 30);
	public int configVersion;
	public Difficulty configOsType;
	public String redeemCode;
	/**
	 * Records whether configVersion was ever assigned, since 0 is a valid value; only the int
	 * constructor and a type-8 read of field 20 set it, so assigning the public configVersion
	 * field directly leaves it false and a() still rejects the object.
	 */
	private boolean[] configVersionSet = new boolean[1];

	/**
	 * Leaves configVersion unset, so a() and write throw until a value is read or the int
	 * constructor is used instead.
	 */
	public InitProfileAction() {

	}

	public InitProfileAction(int configVersion) {
		this();
		this.configVersion = configVersion;
		configVersionSet[0] = true;
	}

	public final boolean isSetConfigOsType() {
		return this.configOsType != null;
	}

	public final boolean isSetRedeemCode() {
		return this.redeemCode != null;
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof InitProfileAction)
			return matches((InitProfileAction) that);
		return false;
	}

	/**
	 * Stops at the first difference. configVersion is compared by value whatever its flag says;
	 * for each optional field two nulls match, a null against a value does not, and two values are
	 * compared with equals.
	 */
	public final boolean matches(InitProfileAction that) {
		if (that == null)
			return false;

		boolean this_present_configVersion = true;
		boolean that_present_configVersion = true;
		if ((this_present_configVersion == that_present_configVersion)) {
			if (this.configVersion != that.configVersion)
				return false;
		} else {
			return false;
		}

		boolean this_present_configOsType = isSetConfigOsType();
		boolean that_present_configOsType = that.isSetConfigOsType();
		if ((this_present_configOsType == that_present_configOsType) || (this_present_configOsType && that_present_configOsType)) {
			if (this_present_configOsType && that_present_configOsType) {
				if (!this.configOsType.equals(that.configOsType))
					return false;
			}
		} else {
			return false;
		}

		boolean this_present_redeemCode = isSetRedeemCode();
		boolean that_present_redeemCode = that.isSetRedeemCode();
		if ((this_present_redeemCode == that_present_redeemCode) || (this_present_redeemCode && that_present_redeemCode)) {
			if (this_present_redeemCode && that_present_redeemCode) {
				if (!this.redeemCode.equals(that.redeemCode))
					return false;
			}
		} else {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Each step multiplies the running value by 8191 and adds a field, with 131071 for a
		// present optional field and 524287 for an absent one so null and set fields differ; int
		// arithmetic wraps on overflow. For configVersion 3 the first step gives 1*8191+3 = 8194,
		// and an absent configOsType then gives 8194*8191+524287 = 67641341.
		int hash = 1;
		hash = (hash * 8191) + this.configVersion;
		hash = (hash * 8191) + (isSetConfigOsType() ? 131071 : 524287);
		if (isSetConfigOsType()) {
			hash = (hash * 8191) + this.configOsType.code;
		}
		hash = (hash * 8191) + (isSetRedeemCode() ? 131071 : 524287);
		if (isSetRedeemCode()) {
			hash = (hash * 8191) + this.redeemCode.hashCode();
		}
		return hash;
	}

	/**
	 * Reads field headers until the stop marker (type 0). An unknown id, or a known id whose wire
	 * type is not the expected one, is skipped rather than failing and leaves that field as it
	 * was; a repeated id overwrites the earlier value.
	 */
	@Override
	public final void a(TProtocol iprot) throws TException {
		TField field = null;

		iprot.readStructBegin();

		while (true) {
			field = iprot.readFieldBegin();
			if (field.type == 0)
				break;
			switch (field.id) {
			case 20:
				// Only an I32 value is accepted, and reading it also raises the flag that a()
				// checks.
				if (field.type == 8) {
					this.configVersion = iprot.readI32();
					this.configVersionSet[0] = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 21:
				// Whatever Difficulty.findByCode returns is stored; a null result leaves
				// configOsType counted as unset.
				if (field.type == 8)
					this.configOsType = Difficulty.findByCode(iprot.readI32());
				else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 30:
				if (field.type == 11)
					this.redeemCode = iprot.readString();
				else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			default:
				TProtocolUtil.skip(iprot, field.type);
			}
		}

		iprot.readStructEnd();

		// Validation runs after readStructEnd, so a stream lacking field 20 is consumed in full
		// and then rejected with TProtocolException.
		a();
	}

	/**
	 * configVersion is always printed and each optional field only when non-null, e.g.
	 * "TInitProfileAction(configVersion:3, redeemCode:abc)" when configOsType is null.
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer("TInitProfileAction(");

		buf.append("configVersion:");
		buf.append(this.configVersion);
		if (isSetConfigOsType()) {
			buf.append(", ");
			buf.append("configOsType:");
			if (this.configOsType == null)
				buf.append("null");
			else
				buf.append(this.configOsType);
		}
		if (isSetRedeemCode()) {
			buf.append(", ");
			buf.append("redeemCode:");
			if (this.redeemCode == null)
				buf.append("null");
			else {
				buf.append(this.redeemCode);
			}
		}
		buf.append(")");
		return buf.toString();
	}

	/**
	 * Throws TProtocolException with type 0 and the toString() text when configVersion was never
	 * set; the two optional fields are not checked here.
	 */
	@Override
	public final void a() throws TProtocolException {
		if (!this.configVersionSet[0])
			throw new TProtocolException(
					"Required field 'configVersion' is unset! Struct:"
							+ toString(), (byte) 0);
		a(Integer.valueOf(this.configVersion), "configVersion");
	}

	/**
	 * Writes the fields that are set, in declaration order; primitives always.
	 */
	public final void write(org.apache.thrift.protocol.g oprot) throws TException {
		// Validation comes before any call on oprot, so an unset configVersion fails before any
		// part of the struct reaches the output.
		a();
		oprot.a();
		oprot.a(CONFIG_VERSION_FIELD_DESC);
		oprot.a(this.configVersion);
		// Optional fields reach oprot only when non-null, and configOsType goes as its integer
		// code rather than the object.
		if (this.configOsType != null) {
			oprot.a(CONFIG_OS_TYPE_FIELD_DESC);
			oprot.a(this.configOsType.code);
		}
		if (this.redeemCode != null) {
			oprot.a(REDEEM_CODE_FIELD_DESC);
			oprot.a(this.redeemCode);
		}
		oprot.c();
		oprot.b();
	}
}
