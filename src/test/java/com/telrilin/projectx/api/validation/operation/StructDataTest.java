/*
 * Checks that a CONSUME_GIFT_ITEM operation's data, written to a byte buffer and read into a fresh
 * instance of the same type, gives back an equal struct with its gift id intact.
 */
package com.telrilin.projectx.api.validation.operation;

import static org.junit.Assert.assertEquals;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;

import com.telrilin.projectx.protocol.action.ConsumeGiftOperation;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Operations are saved with the sync queue and must come back as they were sent. */
public class StructDataTest {
	@Test
	public void savedOperationReadsBackAsTheSameStruct() throws IOException {
		StructData saved = (StructData) OperationType.CONSUME_GIFT_ITEM.createData();
		saved.struct = new ConsumeGiftOperation("gift-7");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		SerialWriter writer = new SerialWriter(bytes);
		saved.write(writer);
		// The writer is flushed before toByteArray so that the bytes read back include everything
		// write produced.
		writer.flush();

		// This is a second instance of the same type, so the check can only pass through the
		// serialized bytes.
		StructData read = (StructData) OperationType.CONSUME_GIFT_ITEM.createData();
		read.read(new SerialReader(new ByteArrayInputStream(bytes.toByteArray())));

		assertEquals(saved.struct, read.toProtocol());
		assertEquals("gift-7", ((ConsumeGiftOperation) read.toProtocol()).giftId);
	}
}
