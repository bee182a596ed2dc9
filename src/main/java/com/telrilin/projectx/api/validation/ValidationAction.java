/*
 * One action to be validated, made of its ActionType, its payload and an optional list of
 * operations, which toRequest turns into a protocol Action. The payload goes through
 * ActionData.toProtocol and lands in the one slot of the protocol ActionData that matches
 * actionType. Each Operation is converted the same way into the OperationData slot chosen by its
 * own type, then wrapped with its converted OperationType. Every branch casts the converted object
 * to a fixed protocol class, so a payload's class must match the type it is filed under. toString
 * gives a log dump of all three fields.
 */
package com.telrilin.projectx.api.validation;

import com.badlogic.gdx.utils.Array;
import com.telrilin.projectx.api.validation.action.ActionData;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.operation.Operation;
import com.telrilin.projectx.api.validation.operation.OperationType;
import com.telrilin.projectx.protocol.action.AcceptGiftAction;
import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.protocol.action.AddItemAction;
import com.telrilin.projectx.protocol.action.AddItemOperation;
import com.telrilin.projectx.protocol.action.BuyItemAction;
import com.telrilin.projectx.protocol.action.BuyItemOperation;
import com.telrilin.projectx.protocol.action.ChangeGenderOperation;
import com.telrilin.projectx.protocol.action.ChangeNameOperation;
import com.telrilin.projectx.protocol.action.ChangeResourceOperation;
import com.telrilin.projectx.protocol.action.ConsumeGiftOperation;
import com.telrilin.projectx.protocol.action.ConsumeItemAction;
import com.telrilin.projectx.protocol.action.ConsumeItemOperation;
import com.telrilin.projectx.protocol.action.CustomizationAction;
import com.telrilin.projectx.protocol.action.CustomizationItemOperation;
import com.telrilin.projectx.protocol.action.FinishActivityAction;
import com.telrilin.projectx.protocol.action.FinishMissionAction;
import com.telrilin.projectx.protocol.action.InitProfileAction;
import com.telrilin.projectx.protocol.action.NotificationAction;
import com.telrilin.projectx.protocol.action.OperationData;
import com.telrilin.projectx.protocol.action.RemoveNotificationOperation;
import com.telrilin.projectx.protocol.action.SendGiftAction;
import com.telrilin.projectx.protocol.action.StartActivityAction;
import com.telrilin.projectx.protocol.action.StartGateAction;
import com.telrilin.projectx.protocol.action.UsePartnerOperation;

import java.util.ArrayList;

public class ValidationAction {
    /**
     * Sets both the protocol type written into the request and which ActionData slot toRequest
     * fills.
     */
    public ActionType actionType;
    /**
     * Converted by toRequest, and its class has to pair with actionType. For example, BUY_ITEM
     * needs a payload whose toProtocol yields a protocol BuyItemAction, or the cast in the switch
     * throws ClassCastException.
     */
    public ActionData data;
    /**
     * May be null; a null or empty array leaves the request without an operations list.
     */
    public Array<Operation> operations;

    /**
     * Builds the request in three steps: the header (index and type), then the action data slot,
     * then the operations in array order. For example, toRequest(5) on a BUY_ITEM action with two
     * operations gives index 5, only buyItemAction set inside data, and a two-element operations
     * list in the same order.
     */
    public final Action toRequest(long index) {
        Action request = new Action();
        request.index = index;
        // Marks the index field as set.
        request.isSetFlags[0] = true;
        request.type = ActionType.toProtocolType(actionType);

        // Only one field of this holder is filled; the rest stay at their defaults.
        com.telrilin.projectx.protocol.action.ActionData actionData = new com.telrilin.projectx.protocol.action.ActionData();
        switch (actionType) {
            case NOTIFICATION:
                actionData.notificationAction = (NotificationAction) data.toProtocol();
                break;
            case START_GATE:
                actionData.startGateAction = (StartGateAction) data.toProtocol();
                break;
            case BUY_ITEM:
                actionData.buyItemAction = (BuyItemAction) data.toProtocol();
                break;
            case CONSUME_ITEM:
                actionData.consumeItemAction = (ConsumeItemAction) data.toProtocol();
                break;
            case CUSTOMIZATION_CHANGE:
                actionData.customizationChange = (CustomizationAction) data.toProtocol();
                break;
            case FINISH_ACTIVITY:
                actionData.finishActivity = (FinishActivityAction) data.toProtocol();
                break;
            case FINISH_MISSION:
                actionData.finishMission = (FinishMissionAction) data.toProtocol();
                break;
            case SEND_GIFT:
                actionData.sendGiftAction = (SendGiftAction) data.toProtocol();
                break;
            case START_ACTIVITY:
                actionData.startActivity = (StartActivityAction) data.toProtocol();
                break;
            case INIT_PROFILE:
                actionData.initProfileAction = (InitProfileAction) data.toProtocol();
                break;
            case ACCEPT_GIFT:
                actionData.acceptGiftAction = (AcceptGiftAction) data.toProtocol();
                break;
            case ADD_ITEM:
                actionData.addItemAction = (AddItemAction) data.toProtocol();
                break;
            // With assertions disabled, an unlisted type falls through and the request is built
            // with an ActionData whose slots are all unset.
            default:
                assert false : "Action not implemented: " + actionType;
        }
        request.data = actionData;

        if (operations != null) {
            for (Operation operation : operations) {
                // A fresh holder for each operation, so each protocol Operation carries one filled
                // slot at most.
                OperationData operationData = new OperationData();
                switch (operation.type) {
                    case CHANGE_GENDER:
                        operationData.changeGenderOperation = (ChangeGenderOperation) operation.data.toProtocol();
                        break;
                    case CHANGE_NAME:
                        operationData.changeNameOperation = (ChangeNameOperation) operation.data.toProtocol();
                        break;
                    case CHANGE_RESOURCE:
                        operationData.changeResourceOperation = (ChangeResourceOperation) operation.data.toProtocol();
                        break;
                    case CONSUME_GIFT_ITEM:
                        operationData.consumeGiftOperation = (ConsumeGiftOperation) operation.data.toProtocol();
                        break;
                    case CUSTOMIZATION_ITEM:
                        operationData.customizationItemOperation = (CustomizationItemOperation) operation.data.toProtocol();
                        break;
                    case USE_PARTNER:
                        operationData.usePartnerOperation = (UsePartnerOperation) operation.data.toProtocol();
                        break;
                    case CONSUME_ITEM:
                        operationData.consumeItemOperation = (ConsumeItemOperation) operation.data.toProtocol();
                        break;
                    case REMOVE_NOTIFICATION:
                        operationData.removeNotificationOperation = (RemoveNotificationOperation) operation.data.toProtocol();
                        break;
                    case BUY_ITEM:
                        operationData.buyItemOperation = (BuyItemOperation) operation.data.toProtocol();
                        break;
                    case ADD_ITEM:
                        operationData.addItemOperation = (AddItemOperation) operation.data.toProtocol();
                        break;
                    // As with actions, when assertions are off an unlisted operation type is still
                    // added, with an empty OperationData.
                    default:
                        assert false : "Operation not implemented: " + operation.type;
                }
                // The type is converted apart from the data, so a new operation type must be known
                // both to OperationType.toProtocolType and to the switch above.
                com.telrilin.projectx.protocol.action.Operation protocol = new com.telrilin.projectx.protocol.action.Operation(OperationType.toProtocolType(operation.type), operationData);
                // The list is created on the first operation, so request.operations stays null
                // rather than empty when there is nothing to add.
                if (request.operations == null) {
                    request.operations = new ArrayList<com.telrilin.projectx.protocol.action.Operation>();
                }
                request.operations.add(protocol);
            }
        }
        return request;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ValidationAction [");
        sb.append("type=").append(actionType);
        sb.append(", data=").append(data);
        sb.append(", operations=").append(operations);
        sb.append(']').append('\n');
        return sb.toString();
    }
}
