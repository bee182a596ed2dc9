package com.telrilin.projectx.api.validation.action;

import com.telrilin.projectx.protocol.action.ActionType2;

/**
 * The kinds of player action sent for validation, in the order of the protocol's action type
 * values (the ordinal is the wire value and is also what the queue stores).
 */
public enum ActionType {
	START_ACTIVITY, FINISH_ACTIVITY, FINISH_MISSION, CUSTOMIZATION_CHANGE, SEND_GIFT, ACCEPT_GIFT,
	INIT_PROFILE, NOTIFICATION, BUY_ITEM, CONSUME_ITEM, START_GATE, ADD_ITEM;

	public static ActionType2 toProtocolType(ActionType type) {
		return ActionType2.findByValue(type.ordinal());
	}

	/** An empty payload of this type, to be filled by read. */
	public ActionData createData() {
		switch (this) {
			case START_ACTIVITY: return new StartActivityAction();
			case FINISH_ACTIVITY: return new FinishActivityAction();
			case FINISH_MISSION: return new FinishMissionAction();
			case CUSTOMIZATION_CHANGE: return new CustomizationAction();
			case SEND_GIFT: return new SendGiftAction();
			case ACCEPT_GIFT: return new AcceptGiftAction();
			case INIT_PROFILE: return new InitProfileAction();
			case NOTIFICATION: return new NotificationAction();
			case BUY_ITEM: return new BuyItemAction();
			case CONSUME_ITEM: return new ConsumeItemAction();
			case START_GATE: return new StartGateAction();
			default: return new AddItemAction();
		}
	}
}
