/*
 * Holds up to twelve optional child action structs, one per public field, and moves them through
 * the Thrift protocol objects. a(iprot) fills fields from the stream and runs a() last, while
 * write(oprot) runs a() first and then emits only the non-null fields. Presence is nothing more
 * than non-null, and no field is required, so an instance with every field null passes a() and
 * writes a struct with no fields. equals, isEqualTo, hashCode, toString, a() and write all walk
 * the same twelve fields in declaration order and treat a null field as absent.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Every field is public and can be assigned directly, so nothing here tracks how a field was set;
 * only its nullness matters to the methods below.
 */
public class ActionData extends org.apache.thrift.i implements org.apache.thrift.b {
  /**
   * The struct name given here is the same text that toString opens with.
   */
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TActionData");
  /**
   * Each descriptor pairs a wire name, the byte 12 shared by every child struct in this class, and
   * a field id; a(iprot) switches on these same ids and builds the child only when the incoming
   * byte is also 12.
   */
  public static final org.apache.thrift.protocol.c START_ACTIVITY_FIELD_DESC = new org.apache.thrift.protocol.c("startActivity", (byte)12, (short)1);
  public static final org.apache.thrift.protocol.c FINISH_ACTIVITY_FIELD_DESC = new org.apache.thrift.protocol.c("finishActivity", (byte)12, (short)2);
  public static final org.apache.thrift.protocol.c FINISH_MISSION_FIELD_DESC = new org.apache.thrift.protocol.c("finishMission", (byte)12, (short)3);
  public static final org.apache.thrift.protocol.c CUSTOMIZATION_CHANGE_FIELD_DESC = new org.apache.thrift.protocol.c("customizationChange", (byte)12, (short)4);
  public static final org.apache.thrift.protocol.c SEND_GIFT_FIELD_DESC = new org.apache.thrift.protocol.c("sendGiftAction", (byte)12, (short)5);
  public static final org.apache.thrift.protocol.c ACCEPT_GIFT_FIELD_DESC = new org.apache.thrift.protocol.c("acceptGiftAction", (byte)12, (short)6);
  /**
   * The wire name is spelled initProfieAction, and toString and a() pass the same spelling, so
   * keep all three in step if it changes.
   */
  public static final org.apache.thrift.protocol.c INIT_PROFILE_FIELD_DESC = new org.apache.thrift.protocol.c("initProfieAction", (byte)12, (short)7);
  public static final org.apache.thrift.protocol.c NOTIFICATION_FIELD_DESC = new org.apache.thrift.protocol.c("notificationAction", (byte)12, (short)8);
  /**
   * Id 12 is declared between ids 8 and 9; a(iprot) accepts the ids in any order, so this
   * placement matters only to the order write() uses.
   */
  public static final org.apache.thrift.protocol.c ADD_ITEM_FIELD_DESC = new org.apache.thrift.protocol.c("addItemAction", (byte)12, (short)12);
  public static final org.apache.thrift.protocol.c BUY_ITEM_FIELD_DESC = new org.apache.thrift.protocol.c("buyItemAction", (byte)12, (short)9);
  public static final org.apache.thrift.protocol.c CONSUME_ITEM_FIELD_DESC = new org.apache.thrift.protocol.c("consumeItemAction", (byte)12, (short)10);
  public static final org.apache.thrift.protocol.c START_GATE_FIELD_DESC = new org.apache.thrift.protocol.c("startGateAction", (byte)12, (short)11);

  /**
   * A null field means that action is absent, and assigning null is the only way to clear one.
   */
  public StartActivityAction startActivity;
  public FinishActivityAction finishActivity;
  public FinishMissionAction finishMission;
  public CustomizationAction customizationChange;
  public SendGiftAction sendGiftAction;
  public AcceptGiftAction acceptGiftAction;
  public InitProfileAction initProfileAction;
  public NotificationAction notificationAction;
  public AddItemAction addItemAction;
  public BuyItemAction buyItemAction;
  public ConsumeItemAction consumeItemAction;
  /**
   * With twelve independent fields, any mix can be set at once; nothing here limits an instance to
   * a single action.
   */
  public StartGateAction startGateAction;


  // field is set methods

  public final boolean hasStartActivity() {
    // Each has* method is a bare null check and reads no other state, so it agrees with the null
    // tests used in a() and write().
    return startActivity != null;
  }

  public final boolean hasFinishActivity() {
    return finishActivity != null;
  }

  public final boolean hasFinishMission() {
    return finishMission != null;
  }

  public final boolean hasCustomizationChange() {
    return customizationChange != null;
  }

  public final boolean hasSendGiftAction() {
    return sendGiftAction != null;
  }

  public final boolean hasAcceptGiftAction() {
    return acceptGiftAction != null;
  }

  public final boolean hasInitProfileAction() {
    return initProfileAction != null;
  }

  public final boolean hasNotificationAction() {
    return notificationAction != null;
  }

  public final boolean hasAddItemAction() {
    return addItemAction != null;
  }

  public final boolean hasBuyItemAction() {
    return buyItemAction != null;
  }

  public final boolean hasConsumeItemAction() {
    return consumeItemAction != null;
  }

  public final boolean hasStartGateAction() {
    return startGateAction != null;
  }

  @Override
	public boolean equals(Object _that) {
    // instanceof is already false for null, so the null test only short-circuits, and any object
    // that is not an ActionData returns false without reaching isEqualTo.
    return _that != null && _that instanceof ActionData ? isEqualTo((ActionData) _that) : false;
  }
  
  /**
   * Compares in declaration order: a field matches when both sides are null, or both are non-null
   * and the child comparison agrees. The first mismatch skips every nested check and leaves
   * _result false, and a null argument also gives false.
   */
  public final boolean isEqualTo(ActionData _that) {
    // Starts false so that every early exit, including a null argument, reports inequality.
    boolean _result = false;
    if (_that != null) {
      // Check if this and that are both set or both not set.
      boolean _this_present_startActivity = hasStartActivity();
      boolean _that_present_startActivity = _that.hasStartActivity();
      // Presence is settled before deepEquals, so the child comparison is only called when both
      // sides are non-null.
      if (!_this_present_startActivity && !_that_present_startActivity || _this_present_startActivity && _that_present_startActivity && startActivity.deepEquals(_that.startActivity)) {
        // Check if this and that are both set or both not set.
        boolean _this_present_finishActivity = hasFinishActivity();
        boolean _that_present_finishActivity = _that.hasFinishActivity();
        if (!_this_present_finishActivity && !_that_present_finishActivity || _this_present_finishActivity && _that_present_finishActivity && finishActivity.deepEquals(_that.finishActivity)) {
          // Check if this and that are both set or both not set.
          boolean _this_present_finishMission = hasFinishMission();
          boolean _that_present_finishMission = _that.hasFinishMission();
          if (!_this_present_finishMission && !_that_present_finishMission || _this_present_finishMission && _that_present_finishMission && finishMission.deepEquals(_that.finishMission)) {
            // Check if this and that are both set or both not set.
            boolean _this_present_customizationChange = hasCustomizationChange();
            boolean _that_present_customizationChange = _that.hasCustomizationChange();
            if (!_this_present_customizationChange && !_that_present_customizationChange || _this_present_customizationChange && _that_present_customizationChange && customizationChange.deepEquals(_that.customizationChange)) {
              // Check if this and that are both set or both not set.
              boolean _this_present_sendGiftAction = hasSendGiftAction();
              boolean _that_present_sendGiftAction = _that.hasSendGiftAction();
              // sendGiftAction, acceptGiftAction and addItemAction compare with isEqualTo,
              // initProfileAction and notificationAction with matches, and the rest with
              // deepEquals; a new field needs whichever method its own child type provides.
              if (!_this_present_sendGiftAction && !_that_present_sendGiftAction || _this_present_sendGiftAction && _that_present_sendGiftAction && sendGiftAction.isEqualTo(_that.sendGiftAction)) {
                // Check if this and that are both set or both not set.
                boolean _this_present_acceptGiftAction = hasAcceptGiftAction();
                boolean _that_present_acceptGiftAction = _that.hasAcceptGiftAction();
                if (!_this_present_acceptGiftAction && !_that_present_acceptGiftAction || _this_present_acceptGiftAction && _that_present_acceptGiftAction && acceptGiftAction.isEqualTo(_that.acceptGiftAction)) {
                  // Check if this and that are both set or both not set.
                  boolean _this_present_initProfileAction = hasInitProfileAction();
                  boolean _that_present_initProfileAction = _that.hasInitProfileAction();
                  if (!_this_present_initProfileAction && !_that_present_initProfileAction || _this_present_initProfileAction && _that_present_initProfileAction && initProfileAction.matches(_that.initProfileAction)) {
                    // Check if this and that are both set or both not set.
                    boolean _this_present_notificationAction = hasNotificationAction();
                    boolean _that_present_notificationAction = _that.hasNotificationAction();
                    if (!_this_present_notificationAction && !_that_present_notificationAction || _this_present_notificationAction && _that_present_notificationAction && notificationAction.matches(_that.notificationAction)) {
                      // Check if this and that are both set or both not set.
                      boolean _this_present_addItemAction = hasAddItemAction();
                      boolean _that_present_addItemAction = _that.hasAddItemAction();
                      if (!_this_present_addItemAction && !_that_present_addItemAction || _this_present_addItemAction && _that_present_addItemAction && addItemAction.isEqualTo(_that.addItemAction)) {
                        // Check if this and that are both set or both not set.
                        boolean _this_present_buyItemAction = hasBuyItemAction();
                        boolean _that_present_buyItemAction = _that.hasBuyItemAction();
                        if (!_this_present_buyItemAction && !_that_present_buyItemAction || _this_present_buyItemAction && _that_present_buyItemAction && buyItemAction.deepEquals(_that.buyItemAction)) {
                          // Check if this and that are both set or both not set.
                          boolean _this_present_consumeItemAction = hasConsumeItemAction();
                          boolean _that_present_consumeItemAction = _that.hasConsumeItemAction();
                          if (!_this_present_consumeItemAction && !_that_present_consumeItemAction || _this_present_consumeItemAction && _that_present_consumeItemAction && consumeItemAction.deepEquals(_that.consumeItemAction)) {
                            // Check if this and that are both set or both not set.
                            boolean _this_present_startGateAction = hasStartGateAction();
                            boolean _that_present_startGateAction = _that.hasStartGateAction();
                            if (!_this_present_startGateAction && !_that_present_startGateAction || _this_present_startGateAction && _that_present_startGateAction && startGateAction.deepEquals(_that.startGateAction)) {
                              // Reached only after all twelve fields have matched.
                              _result = true;
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return _result;
  }

  @Override
	public int hashCode() {
    // Folds each field into a running int in declaration order. A set field gives (result*8191 +
    // 131071)*8191 + child.hashCode(), and an absent one gives result*8191 + 524287, so the two
    // markers keep set and absent apart. With startActivity null the first step is 1*8191 + 524287
    // = 532478; if it is set, it is 139262*8191 = 1140695042 plus its hash. Later steps overflow
    // and wrap as Java int arithmetic does.
    int _result = 1;

    // presence marker of the current field
    int pos;
    // running hash including the current field
    int value;
    if (hasStartActivity()) {
      pos = 131071;
      value = _result * 8191 + pos;
      value = value * 8191;
      value = value + startActivity.hashCode();
    } else {
      pos = 524287;
      value = _result * 8191 + pos;
    }
    // _result carries the running value into the next field, so reordering these blocks changes
    // every hash value produced.
    _result = value;

    if (hasFinishActivity()) {
      pos = 131071;
      value = _result * 8191 + pos;
      value = value * 8191;
      value = value + finishActivity.hashCode();
    } else {
      pos = 524287;
      value = _result * 8191 + pos;
    }
    _result = value;

    if (hasFinishMission()) {
      pos = 131071;
      value = _result * 8191 + pos;
      value = value * 8191;
      value = value + finishMission.hashCode();
    } else {
      pos = 524287;
      value = _result * 8191 + pos;
    }
    _result = value;

    if (hasCustomizationChange()) {
      pos = 131071;
      value = _result * 8191 + pos;
      value = value * 8191;
      value = value + customizationChange.hashCode();
    } else {
      pos = 524287;
      value = _result * 8191 + pos;
    }
    _result = value;

    if (hasSendGiftAction()) {
      pos = 131071;
      value = _result * 8191 + pos;
      value = value * 8191;
      value = value + sendGiftAction.hashCode();
    } else {
      pos = 524287;
      value = _result * 8191 + pos;
    }
    _result = value;

    if (hasAcceptGiftAction()) {
      pos = 131071;
      value = _result * 8191 + pos;
      value = value * 8191;
      value = value + acceptGiftAction.hashCode();
    } else {
      pos = 524287;
      value = _result * 8191 + pos;
    }
    _result = value;

    if (hasInitProfileAction()) {
      pos = 131071;
      value = _result * 8191 + pos;
      value = value * 8191;
      value = value + initProfileAction.hashCode();
    } else {
      pos = 524287;
      value = _result * 8191 + pos;
    }
    _result = value;

    if (hasNotificationAction()) {
      pos = 131071;
      value = _result * 8191 + pos;
      value = value * 8191;
      value = value + notificationAction.hashCode();
    } else {
      pos = 524287;
      value = _result * 8191 + pos;
    }
    _result = value;

    if (hasAddItemAction()) {
      pos = 131071;
      value = _result * 8191 + pos;
      value = value * 8191;
      value = value + addItemAction.hashCode();
    } else {
      pos = 524287;
      value = _result * 8191 + pos;
    }
    _result = value;

    if (hasBuyItemAction()) {
      pos = 131071;
      value = _result * 8191 + pos;
      value = value * 8191;
      value = value + buyItemAction.hashCode();
    } else {
      pos = 524287;
      value = _result * 8191 + pos;
    }
    _result = value;

    if (hasConsumeItemAction()) {
      pos = 131071;
      value = _result * 8191 + pos;
      value = value * 8191;
      value = value + consumeItemAction.hashCode();
    } else {
      pos = 524287;
      value = _result * 8191 + pos;
    }
    _result = value;

    if (hasStartGateAction()) {
      pos = 131071;
      value = _result * 8191 + pos;
      value = value * 8191;
      value = value + startGateAction.hashCode();
    } else {
      pos = 524287;
      value = _result * 8191 + pos;
    }
    _result = value;

    return _result;
  }



  @Override
	public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    // Loops over field headers until the end marker and switches on the id. A known id arriving
    // with byte 12 replaces the field with a fresh child that reads itself from the same iprot. A
    // known id with any other byte, or an unknown id, goes to the same static call as the default
    // branch and leaves the field as it was.
    org.apache.thrift.protocol.c field;
    
    iprot.e();
    while (true)
    {
      field = iprot.g();
      // type 0 ends the struct
      if (field.b == 0) { 
        break;
      }
      switch (field.c) {
        case 1: // START_ACTIVITY
          // The byte must match the descriptor's 12 before a child is built; otherwise the field
          // keeps its previous value.
          if (field.b == 12) {
            // A new child is made on each read, so reading into a reused ActionData overwrites the
            // fields present in the stream and keeps every field the stream does not carry.
            this.startActivity = new StartActivityAction();
            this.startActivity.a(iprot);
          } else { 
            org.apache.thrift.protocol.i.a(iprot, field.b); 
          }
          break;
        case 2: // FINISH_ACTIVITY
          if (field.b == 12) {
            this.finishActivity = new FinishActivityAction();
            this.finishActivity.a(iprot);
          } else { 
            org.apache.thrift.protocol.i.a(iprot, field.b); 
          }
          break;
        case 3: // FINISH_MISSION
          if (field.b == 12) {
            this.finishMission = new FinishMissionAction();
            this.finishMission.a(iprot);
          } else { 
            org.apache.thrift.protocol.i.a(iprot, field.b); 
          }
          break;
        case 4: // CUSTOMIZATION_CHANGE
          if (field.b == 12) {
            this.customizationChange = new CustomizationAction();
            this.customizationChange.a(iprot);
          } else { 
            org.apache.thrift.protocol.i.a(iprot, field.b); 
          }
          break;
        case 5: // SEND_GIFT_ACTION
          if (field.b == 12) {
            this.sendGiftAction = new SendGiftAction();
            this.sendGiftAction.a(iprot);
          } else { 
            org.apache.thrift.protocol.i.a(iprot, field.b); 
          }
          break;
        case 6: // ACCEPT_GIFT_ACTION
          if (field.b == 12) {
            this.acceptGiftAction = new AcceptGiftAction();
            this.acceptGiftAction.a(iprot);
          } else { 
            org.apache.thrift.protocol.i.a(iprot, field.b); 
          }
          break;
        case 7: // INIT_PROFILE
          if (field.b == 12) {
            this.initProfileAction = new InitProfileAction();
            this.initProfileAction.a(iprot);
          } else { 
            org.apache.thrift.protocol.i.a(iprot, field.b); 
          }
          break;
        case 8: // NOTIFICATION
          if (field.b == 12) {
            this.notificationAction = new NotificationAction();
            this.notificationAction.a(iprot);
          } else { 
            org.apache.thrift.protocol.i.a(iprot, field.b); 
          }
          break;
        // The switch matches on id alone, so placing case 12 between 8 and 9 has no effect on
        // which case runs.
        case 12: // ADD_ITEM
          if (field.b == 12) {
            this.addItemAction = new AddItemAction();
            this.addItemAction.a(iprot);
          } else { 
            org.apache.thrift.protocol.i.a(iprot, field.b); 
          }
          break;
        case 9: // BUY_ITEM
          if (field.b == 12) {
            this.buyItemAction = new BuyItemAction();
            this.buyItemAction.a(iprot);
          } else { 
            org.apache.thrift.protocol.i.a(iprot, field.b); 
          }
          break;
        case 10: // CONSUME_ITEM
          if (field.b == 12) {
            this.consumeItemAction = new ConsumeItemAction();
            this.consumeItemAction.a(iprot);
          } else { 
            org.apache.thrift.protocol.i.a(iprot, field.b); 
          }
          break;
        case 11: // START_GATE
          if (field.b == 12) {
            this.startGateAction = new StartGateAction();
            this.startGateAction.a(iprot);
          } else { 
            org.apache.thrift.protocol.i.a(iprot, field.b); 
          }
          break;
        default:
          // Ids not listed above, for example 13, land here and leave every field untouched.
          org.apache.thrift.protocol.i.a(iprot, field.b);
          break;
      }
    }
    // The closing call comes only after the loop exits on the end marker.
    iprot.f();
    
    // a() runs after the whole struct has been consumed, so anything it throws surfaces only once
    // every field has been read.
    a();
  }

  @Override
	public String toString() {
    // Lists only the non-null fields. first decides whether ", " goes before the next entry, so
    // with nothing set the result is TActionData(), and with only finishMission set it is
    // TActionData(finishMission:...).
    StringBuffer sb = new StringBuffer("TActionData(");
    boolean first = true;

    if (hasStartActivity()) {
      sb.append("startActivity:");
      if (this.startActivity == null) {
        sb.append("null");
      } else {
        sb.append(this.startActivity);
      }
      first = false;
    }
    if (hasFinishActivity()) {
      if (!first) sb.append(", ");
      sb.append("finishActivity:");
      if (this.finishActivity == null) {
        sb.append("null");
      } else {
        sb.append(this.finishActivity);
      }
      first = false;
    }
    if (hasFinishMission()) {
      if (!first) sb.append(", ");
      sb.append("finishMission:");
      if (this.finishMission == null) {
        sb.append("null");
      } else {
        sb.append(this.finishMission);
      }
      first = false;
    }
    if (hasCustomizationChange()) {
      if (!first) sb.append(", ");
      sb.append("customizationChange:");
      if (this.customizationChange == null) {
        sb.append("null");
      } else {
        sb.append(this.customizationChange);
      }
      first = false;
    }
    if (hasSendGiftAction()) {
      if (!first) sb.append(", ");
      sb.append("sendGiftAction:");
      if (this.sendGiftAction == null) {
        sb.append("null");
      } else {
        sb.append(this.sendGiftAction);
      }
      first = false;
    }
    if (hasAcceptGiftAction()) {
      if (!first) sb.append(", ");
      sb.append("acceptGiftAction:");
      if (this.acceptGiftAction == null) {
        sb.append("null");
      } else {
        sb.append(this.acceptGiftAction);
      }
      first = false;
    }
    if (hasInitProfileAction()) {
      if (!first) sb.append(", ");
      // The label uses the initProfieAction spelling of the descriptor, not the Java field name
      // initProfileAction.
      sb.append("initProfieAction:");
      if (this.initProfileAction == null) {
        sb.append("null");
      } else {
        sb.append(this.initProfileAction);
      }
      first = false;
    }
    if (hasNotificationAction()) {
      if (!first) sb.append(", ");
      sb.append("notificationAction:");
      if (this.notificationAction == null) {
        sb.append("null");
      } else {
        sb.append(this.notificationAction);
      }
      first = false;
    }
    if (hasAddItemAction()) {
      if (!first) sb.append(", ");
      sb.append("addItemAction:");
      if (this.addItemAction == null) {
        sb.append("null");
      } else {
        sb.append(this.addItemAction);
      }
      first = false;
    }
    if (hasBuyItemAction()) {
      if (!first) sb.append(", ");
      sb.append("buyItemAction:");
      if (this.buyItemAction == null) {
        sb.append("null");
      } else {
        sb.append(this.buyItemAction);
      }
      first = false;
    }
    if (hasConsumeItemAction()) {
      if (!first) sb.append(", ");
      sb.append("consumeItemAction:");
      if (this.consumeItemAction == null) {
        sb.append("null");
      } else {
        sb.append(this.consumeItemAction);
      }
      first = false;
    }
    if (hasStartGateAction()) {
      if (!first) sb.append(", ");
      sb.append("startGateAction:");
      if (this.startGateAction == null) {
        sb.append("null");
      } else {
        sb.append(this.startGateAction);
      }
    }
    // The closing parenthesis is appended whether or not any field was printed.
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required here, so an instance with all twelve fields null returns without a single
   * call. Each non-null field is passed with its wire name, including the initProfieAction
   * spelling.
   */
  @Override
	public final void a() throws TProtocolException {
    // hand every set field to the base-class check
    if (startActivity != null) {
      a(startActivity, "startActivity");
    }
    if (finishActivity != null) {
      a(finishActivity, "finishActivity");
    }
    if (finishMission != null) {
      a(finishMission, "finishMission");
    }
    if (customizationChange != null) {
      a(customizationChange, "customizationChange");
    }
    if (sendGiftAction != null) {
      a(sendGiftAction, "sendGiftAction");
    }
    if (acceptGiftAction != null) {
      a(acceptGiftAction, "acceptGiftAction");
    }
    if (initProfileAction != null) {
      a(initProfileAction, "initProfieAction");
    }
    if (notificationAction != null) {
      a(notificationAction, "notificationAction");
    }
    if (addItemAction != null) {
      a(addItemAction, "addItemAction");
    }
    if (buyItemAction != null) {
      a(buyItemAction, "buyItemAction");
    }
    if (consumeItemAction != null) {
      a(consumeItemAction, "consumeItemAction");
    }
    if (startGateAction != null) {
      a(startGateAction, "startGateAction");
    }
  }

  /**
   * Writes the fields that are set, in declaration order; primitives always.
   */
  public final void write(org.apache.thrift.protocol.g oprot) throws TException {
    // a() runs before anything is written to oprot, so if it throws, no part of this struct
    // reaches the output.
    a();
    oprot.a();
    // A non-null field writes its descriptor and then lets the child write itself, and a null
    // field is omitted entirely; this mirrors a(iprot), which leaves fields it never sees as they
    // were.
    if (this.startActivity != null) {
      oprot.a(START_ACTIVITY_FIELD_DESC);
      this.startActivity.write(oprot);
    }
    if (this.finishActivity != null) {
      oprot.a(FINISH_ACTIVITY_FIELD_DESC);
      this.finishActivity.write(oprot);
    }
    if (this.finishMission != null) {
      oprot.a(FINISH_MISSION_FIELD_DESC);
      this.finishMission.write(oprot);
    }
    if (this.customizationChange != null) {
      oprot.a(CUSTOMIZATION_CHANGE_FIELD_DESC);
      this.customizationChange.write(oprot);
    }
    if (this.sendGiftAction != null) {
      oprot.a(SEND_GIFT_FIELD_DESC);
      this.sendGiftAction.write(oprot);
    }
    if (this.acceptGiftAction != null) {
      oprot.a(ACCEPT_GIFT_FIELD_DESC);
      this.acceptGiftAction.write(oprot);
    }
    if (this.initProfileAction != null) {
      oprot.a(INIT_PROFILE_FIELD_DESC);
      this.initProfileAction.write(oprot);
    }
    if (this.notificationAction != null) {
      oprot.a(NOTIFICATION_FIELD_DESC);
      this.notificationAction.write(oprot);
    }
    // addItemAction (id 12) goes out here, before ids 9, 10 and 11, because writing follows
    // declaration order rather than id order.
    if (this.addItemAction != null) {
      oprot.a(ADD_ITEM_FIELD_DESC);
      this.addItemAction.write(oprot);
    }
    if (this.buyItemAction != null) {
      oprot.a(BUY_ITEM_FIELD_DESC);
      this.buyItemAction.write(oprot);
    }
    if (this.consumeItemAction != null) {
      oprot.a(CONSUME_ITEM_FIELD_DESC);
      this.consumeItemAction.write(oprot);
    }
    if (this.startGateAction != null) {
      oprot.a(START_GATE_FIELD_DESC);
      this.startGateAction.write(oprot);
    }
    // These closing calls run even when every field was null.
    oprot.c();
    oprot.b();
  }
}
