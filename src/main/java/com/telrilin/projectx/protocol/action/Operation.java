/*
 * Pairs an OperationType2 code (field 1, I32) with a nested OperationData struct (field 2, type 12
 * STRUCT) and carries the pair through Thrift protocols. Both fields are required: a() throws if
 * either is null, and it runs at the end of a(TProtocol) and at the start of write. Reading hands
 * field 2 to a fresh OperationData whose own a(TProtocol) parses the nested struct, and writing
 * delegates to data.write.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Operation extends org.apache.thrift.i implements org.apache.thrift.b {
	private static final TStruct STRUCT_DESC = new TStruct("TOperation");
	public static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 1);
	public static final TField DATA_FIELD_DESC = new TField("data", (byte) 12, (short) 2);
	/**
	 * Compared with equals; since OperationType2 keeps one shared instance per code and does not
	 * override equals, this amounts to identity.
	 */
	public OperationType2 type;
	public OperationData data;

	public Operation() {
	}

	public Operation(OperationType2 type, OperationData data) {
		this();
		this.type = type;
		this.data = data;
	}

	private boolean isSetType() {
		return this.type != null;
	}

	private boolean isSetData() {
		return this.data != null;
	}

	/**
	 * Equality here is done inline rather than through a matches method: type by equals and data
	 * by OperationData.matches, with one-sided nulls unequal and two nulls equal.
	 */
	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (!(that instanceof Operation))
			return false;
		Operation other = (Operation) that;

		boolean this_present_type = isSetType();
		boolean that_present_type = other.isSetType();
		if ((this_present_type == that_present_type) || (this_present_type && that_present_type)) {
			if ((this_present_type) && (that_present_type)) {
				if (!this.type.equals(other.type))
					return false;
			}
		} else {
			return false;
		}

		boolean this_present_data = isSetData();
		boolean that_present_data = other.isSetData();
		if ((this_present_data == that_present_data) || (this_present_data && that_present_data)) {
			if ((this_present_data) && (that_present_data)) {
				if (!this.data.matches(other.data))
					return false;
			}
		} else {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Uses type.value rather than the instance's identity hash, so equal types give equal
		// contributions; data contributes its own hashCode.
		int hash = 1;
		hash = (hash * 8191) + (isSetType() ? 131071 : 524287);
		if (isSetType()) {
			hash = (hash * 8191) + this.type.value;
		}
		hash = (hash * 8191) + (isSetData() ? 131071 : 524287);
		if (isSetData()) {
			hash = (hash * 8191) + this.data.hashCode();
		}
		return hash;
	}

	@Override
	public final void a(TProtocol iprot) throws TException {
		TField field = null;

		iprot.readStructBegin();

		while (true) {
			field = iprot.readFieldBegin();
			if (field.type == 0)
				break;
			switch (field.id) {
			case 1:
				// fromValue returns null for codes outside 0 to 9, so an unknown type such as 12
				// leaves type null and the a() call at the end throws "Required field 'type' is
				// unset".
				if (field.type == 8)
					this.type = OperationType2.fromValue(iprot.readI32());
				else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2:
				if (field.type == 12)
				{
					// A new OperationData is built for each field 2 read, so a repeated field 2
					// replaces the earlier one; the nested object parses and validates itself.
					this.data = new OperationData();
					this.data.a(iprot);
				}
				else {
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

	/**
	 * Both members are always printed, with "null" for missing ones, so a default-constructed
	 * instance prints "TOperation(type:null, data:null)".
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer("TOperation(");

		buf.append("type:");
		if (this.type == null) {
			buf.append("null");
		} else {
			buf.append(this.type);
		}
		buf.append(", ");
		buf.append("data:");
		if (this.data == null) {
			buf.append("null");
		} else {
			buf.append(this.data);
		}
		buf.append(")");
		return buf.toString();
	}

	@Override
	public final void a() throws TProtocolException {
		// type is checked before data, so when both are missing the message names type.
		if (!isSetType()) {
			throw new TProtocolException("Required field 'type' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.type, "type");

		if (!isSetData()) {
			throw new TProtocolException("Required field 'data' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.data, "data");
		if (this.data != null)
			a(this.data, "data");
	}

	/**
	 * Writes the fields that are set, in declaration order; primitives always.
	 */
	public final void write(org.apache.thrift.protocol.g oprot) throws TException {
		// Once a() returns both members are non-null, so both branches below run.
		a();
		oprot.a();
		if (this.type != null) {
			oprot.a(TYPE_FIELD_DESC);
			oprot.a(this.type.value);
		}
		if (this.data != null) {
			oprot.a(DATA_FIELD_DESC);
			this.data.write(oprot);
		}
		oprot.c();
		oprot.b();
	}
}
