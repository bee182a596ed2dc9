/*
 * Carries a required integer configVersion and an optional Difficulty in field ids 20 and 21,
 * reading them from a Thrift protocol and passing them to an output protocol. a(TProtocol) parses
 * the fields and then calls a(), and write calls a() before touching the output, so an instance
 * whose configVersionSet flag is false is rejected in both directions. Presence of configOsType is
 * simply whether it is non-null, and equals, hashCode and toString use that same test.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.protocol.rpc.Difficulty;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class NotificationAction extends org.apache.thrift.i implements org.apache.thrift.b {
	private static final TStruct STRUCT_DESC = new TStruct("TNotificationAction");
	public static final TField CONFIG_VERSION_FIELD_DESC = new TField("configVersion",
			(byte) 8, (short) 20);
	public static final TField CONFIG_OS_TYPE_FIELD_DESC = new TField("configOsType",
			(byte) 8, (short) 21);
	public int configVersion;
	public Difficulty configOsType;
	/**
	 * Single-element flag for configVersion; only the one-argument constructor and an I32 read of
	 * field 20 set it, never an assignment to the public field.
	 */
	private boolean[] configVersionSet = new boolean[1];

	public NotificationAction() {

	}

	public NotificationAction(int configVersion) {
		this();
		this.configVersion = configVersion;
		configVersionSet[0] = true;
	}

	public final boolean isSetConfigOsType() {
		return this.configOsType != null;
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof NotificationAction)
			return matches((NotificationAction) that);
		return false;
	}

	/**
	 * Returns false on null, on any configVersion difference, or when exactly one side has
	 * configOsType; otherwise the Difficulty values decide through equals.
	 */
	public final boolean matches(NotificationAction that) {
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
			if ((this_present_configOsType) && (that_present_configOsType)) {
				if (!this.configOsType.equals(that.configOsType))
					return false;
			}
		} else {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Starting from 1, each step multiplies by 8191 and adds configVersion, then 131071 or
		// 524287 for configOsType present or absent, then its code if present. For configVersion 0
		// and no configOsType the result is 8191*8191+524287 = 67616768.
		int hash = 1;
		hash = (hash * 8191) + this.configVersion;
		hash = (hash * 8191) + (isSetConfigOsType() ? 131071 : 524287);
		if (isSetConfigOsType()) {
			hash = (hash * 8191) + this.configOsType.code;
		}
		return hash;
	}

	/**
	 * Loops until a type-0 stop field; ids other than 20 and 21, and either id arriving with a
	 * non-I32 type, are skipped so the rest of the struct still parses.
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
				if (field.type == 8) {
					this.configVersion = iprot.readI32();
					this.configVersionSet[0] = true;
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 21:
				if (field.type == 8)
					this.configOsType = Difficulty.findByCode(iprot.readI32());
				else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			default:
				TProtocolUtil.skip(iprot, field.type);
			}
		}

		iprot.readStructEnd();

		// The required-field check runs only once the whole struct has been consumed.
		a();
	}

	/**
	 * configOsType is left out when null, so a bare instance built with 7 prints
	 * "TNotificationAction(configVersion:7)".
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer("TNotificationAction(");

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
		buf.append(")");
		return buf.toString();
	}

	/**
	 * Only configVersion is required; the thrown message carries the struct's toString() text.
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
		// Checked first so a failing instance makes no call on oprot at all.
		a();
		oprot.a();
		oprot.a(CONFIG_VERSION_FIELD_DESC);
		oprot.a(this.configVersion);
		if (this.configOsType != null) {
			oprot.a(CONFIG_OS_TYPE_FIELD_DESC);
			oprot.a(this.configOsType.code);
		}
		oprot.c();
		oprot.b();
	}
}
