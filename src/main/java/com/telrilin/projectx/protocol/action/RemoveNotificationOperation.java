/*
 * Holds one string id and moves it to and from a Thrift protocol. Reading fills the id from field
 * 1 and then runs the required-field check. Writing runs the same check before emitting anything,
 * so an instance with a null id can neither finish a read nor be written.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Removes notification
 */

public class RemoveNotificationOperation extends i implements b {
	private static final TStruct STRUCT_DESC = new TStruct("TRemoveNotificationOperation");

	public static final TField NOTIFICATION_ID_FIELD_DESC = new TField("notificationId", (byte) 11, (short) 1);

	/**
	 * Null means unset. An empty string counts as set, because presence is only a null check.
	 */
	public String notificationId;

	public RemoveNotificationOperation() {
	}

	public RemoveNotificationOperation(String notificationId) {
		this();
		this.notificationId = notificationId;
	}

	private boolean isSetNotificationId() {
		return this.notificationId != null;
	}

	@Override
	public boolean equals(Object that) {
		if ((that == null) || (!(that instanceof RemoveNotificationOperation))) return false;
		return isEqualTo((RemoveNotificationOperation) that);
	}

	/**
	 * Returns true when both ids are null, or when both are non-null and String.equals agrees. One
	 * null and one set gives false.
	 */
	public final boolean isEqualTo(RemoveNotificationOperation that) {
		if (that == null) return false;
		boolean thisNotificationIdisSet = isSetNotificationId();
		boolean thatNotificationIdisSet = that.isSetNotificationId();
		return ((!(thisNotificationIdisSet) && (!(thatNotificationIdisSet)))) || ((thisNotificationIdisSet && (thatNotificationIdisSet) && (this.notificationId.equals(that.notificationId))));
	}

	@Override
	public int hashCode() {
		// A fixed marker per presence state keeps unset and set apart. With a null id the result
		// is 1 * 8191 + 524287 = 532478. With an id, the marker 131071 is mixed in first and then
		// the string hash, and int overflow wraps silently.
		int $result = 1;

		$result = $result * 8191 + (isSetNotificationId() ? 131071 : 524287);
		if (isSetNotificationId())
			$result = $result * 8191 + this.notificationId.hashCode();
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
			// Type 0 is the stop marker that ends the struct's field list.
			if (field.type == 0)
				break;

			switch (field.id) {
			case 1:
				// The wire type must match the descriptor's type before readString is called. A
				// mismatched type is skipped rather than read, which leaves the id null and makes
				// the final check throw.
				if (field.type == 11) {
					this.notificationId = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}

				break;
			// Unknown field ids are skipped whole, so extra fields from the other side do not
			// break decoding.
			default:
				TProtocolUtil.skip(iprot, field.type);
			}

		}

		iprot.readStructEnd();
		// The required-field check runs only after the whole struct is consumed, so a missing id
		// throws once the stream is already past this struct.
		a();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("TRemoveNotificationOperation(");
		sb.append("notificationId:");
		if (this.notificationId == null) {
			sb.append("null");
		} else {
			sb.append(this.notificationId);
		}

		sb.append(")");
		return sb.toString();
	}

	/**
	 * Fails when a required field is unset.
	 */
	@Override
	public final void a() throws TProtocolException {
		// Only a null id fails here. The message embeds toString, so the struct's text appears in
		// the exception.
		if (!isSetNotificationId()) {
			throw new TProtocolException("Required field 'notificationId' is unset! Struct:" + toString(), (byte) 0);
		}

		a(this.notificationId, "notificationId");
	}

	/**
	 * Writes the fields that are set, in declaration order; primitives always.
	 */
	public final void write(org.apache.thrift.protocol.g oprot) throws TException {
		// Validation comes before any output, so a failing check writes nothing for this struct.
		a();
		oprot.a();
		if (this.notificationId != null) {
			oprot.a(NOTIFICATION_ID_FIELD_DESC);
			oprot.a(this.notificationId);
		}
		oprot.c();
		oprot.b();
	}
}
