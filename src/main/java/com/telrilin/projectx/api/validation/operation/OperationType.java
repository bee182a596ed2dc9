package com.telrilin.projectx.api.validation.operation;

import com.telrilin.projectx.api.validation.action.ActionData;
import com.telrilin.projectx.protocol.action.AddItemOperation;
import com.telrilin.projectx.protocol.action.BuyItemOperation;
import com.telrilin.projectx.protocol.action.ChangeGenderOperation;
import com.telrilin.projectx.protocol.action.ChangeNameOperation;
import com.telrilin.projectx.protocol.action.ChangeResourceOperation;
import com.telrilin.projectx.protocol.action.ConsumeGiftOperation;
import com.telrilin.projectx.protocol.action.ConsumeItemOperation;
import com.telrilin.projectx.protocol.action.CustomizationItemOperation;
import com.telrilin.projectx.protocol.action.OperationType2;
import com.telrilin.projectx.protocol.action.RemoveNotificationOperation;
import com.telrilin.projectx.protocol.action.UsePartnerOperation;

/**
 * The kinds of operation, in the order of the protocol's operation type values (the ordinal is
 * the wire value and is also what the queue stores). Each names the protocol struct its payload
 * holds.
 */
public enum OperationType {
	CHANGE_RESOURCE(ChangeResourceOperation.class), CHANGE_NAME(ChangeNameOperation.class),
	CHANGE_GENDER(ChangeGenderOperation.class), CUSTOMIZATION_ITEM(CustomizationItemOperation.class),
	CONSUME_GIFT_ITEM(ConsumeGiftOperation.class), USE_PARTNER(UsePartnerOperation.class),
	REMOVE_NOTIFICATION(RemoveNotificationOperation.class), CONSUME_ITEM(ConsumeItemOperation.class),
	BUY_ITEM(BuyItemOperation.class), ADD_ITEM(AddItemOperation.class);

	final Class<? extends org.apache.thrift.b> struct;

	OperationType(Class<? extends org.apache.thrift.b> struct) {
		this.struct = struct;
	}

	public static OperationType2 toProtocolType(OperationType type) {
		return OperationType2.fromValue(type.ordinal());
	}

	/** An empty payload of this type, to be filled by read. */
	public ActionData createData() {
		return new StructData(struct);
	}
}
