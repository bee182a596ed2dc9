/*
 * Holds an operation's payload struct for the queue: write serializes it into a memory buffer and
 * saves the bytes after their count, and read makes a new instance of the constructor's type and
 * fills it from such bytes, so that type must match what was written.
 */
package com.telrilin.projectx.api.validation.operation;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;

import com.telrilin.projectx.api.validation.action.ActionData;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TMemoryBuffer;

import java.io.IOException;

/** An operation's payload: its protocol struct, stored as the struct's binary Thrift form. */
public final class StructData implements ActionData {
	private final Class<? extends org.apache.thrift.b> type;
	public org.apache.thrift.b struct;

	public StructData(Class<? extends org.apache.thrift.b> type) {
		this.type = type;
	}

	@Override
	public void write(SerialWriter writer) throws IOException {
		TMemoryBuffer buffer = new TMemoryBuffer();
		try {
			struct.getClass().getMethod("write", org.apache.thrift.protocol.g.class)
					.invoke(struct, new org.apache.thrift.protocol.b(buffer));
		} catch (ReflectiveOperationException e) {
			throw new IOException(e);
		}
		byte[] bytes = buffer.getArray();
		// The count comes first so read knows how large an array to fill.
		writer.writeInt(bytes.length);
		writer.write(bytes);
	}

	@Override
	public void read(SerialReader reader) throws IOException {
		byte[] bytes = new byte[reader.readInt()];
		reader.readFully(bytes);
		TMemoryBuffer buffer = new TMemoryBuffer();
		buffer.reset(bytes);
		try {
			// Each read replaces any previous struct with a fresh instance; reflective and Thrift
			// failures both surface as IOException.
			struct = type.getDeclaredConstructor().newInstance();
			struct.a(new org.apache.thrift.protocol.b(buffer));
		} catch (ReflectiveOperationException | TException e) {
			throw new IOException(e);
		}
	}

	@Override
	public org.apache.thrift.b toProtocol() {
		return struct;
	}

	@Override
	public String toString() {
		return String.valueOf(struct);
	}
}
