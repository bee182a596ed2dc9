/*
 * Holds up to ten optional nested operation structs, each in its own field id 1 to 10 with Thrift
 * type 12 (STRUCT), and reads and writes them through Thrift protocols. Reading creates a fresh
 * object for each field present and lets that object's a(TProtocol) consume the nested struct;
 * writing passes each non-null member to its own write in id order. Nothing here requires any
 * member or limits how many are set, so an empty instance and one with several members both get
 * through a(). equals, hashCode and toString all treat a member as present exactly when it is
 * non-null.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class OperationData
  extends org.apache.thrift.i
  implements org.apache.thrift.b
{
  private static final TStruct STRUCT_DESC = new TStruct("TOperationData");
  /**
   * All ten descriptors use type 12 with ids 1 to 10 in declaration order; the read switch, write,
   * hashCode, matches and toString all follow that order, so adding a member means adding a
   * descriptor, a read case, a write branch and a step in each of those methods.
   */
  public static final TField CHANGE_RESOURCE_OPERATION_FIELD_DESC = new TField("changeResourceOperation", (byte)12, (short)1);
  public static final TField CHANGE_NAME_OPERATION_FIELD_DESC = new TField("changeNameOperation", (byte)12, (short)2);
  public static final TField CHANGE_GENDER_OPERATION_FIELD_DESC = new TField("changeGenderOperation", (byte)12, (short)3);
  public static final TField CUSTOMIZATION_ITEM_OPERATION_FIELD_DESC = new TField("customizationItemOperation", (byte)12, (short)4);
  public static final TField CONSUME_GIFT_OPERATION_FIELD_DESC = new TField("consumeGiftOperation", (byte)12, (short)5);
  public static final TField USE_PARTNER_OPERATION_FIELD_DESC = new TField("usePartnerOperation", (byte)12, (short)6);
  public static final TField REMOVE_NOTIFICATION_OPERATION_FIELD_DESC = new TField("removeNotificationOperation", (byte)12, (short)7);
  public static final TField CONSUME_ITEM_OPERATION_FIELD_DESC = new TField("consumeItemOperation", (byte)12, (short)8);
  public static final TField BUY_ITEM_OPERATION_FIELD_DESC = new TField("buyItemOperation", (byte)12, (short)9);
  public static final TField ADD_ITEM_OPERATION_FIELD_DESC = new TField("addItemOperation", (byte)12, (short)10);
  /**
   * Each member stays null until assigned or read; null is the only marker for absence, and
   * setting a member back to null removes it from equality, hashing, output and validation.
   */
  public ChangeResourceOperation changeResourceOperation;
  public ChangeNameOperation changeNameOperation;
  public ChangeGenderOperation changeGenderOperation;
  public CustomizationItemOperation customizationItemOperation;
  public ConsumeGiftOperation consumeGiftOperation;
  public UsePartnerOperation usePartnerOperation;
  public RemoveNotificationOperation removeNotificationOperation;
  public ConsumeItemOperation consumeItemOperation;
  public BuyItemOperation buyItemOperation;
  public AddItemOperation addItemOperation;
  
  /**
   * Plain null check, used by matches, hashCode and toString; the other nine isSet methods work
   * the same way for their members.
   */
  public final boolean isSetChangeResourceOperation()
  {
    return this.changeResourceOperation != null;
  }
  
  public final boolean isSetChangeNameOperation()
  {
    return this.changeNameOperation != null;
  }
  
  public final boolean isSetChangeGenderOperation()
  {
    return this.changeGenderOperation != null;
  }
  
  public final boolean isSetCustomizationItemOperation()
  {
    return this.customizationItemOperation != null;
  }
  
  public final boolean isSetConsumeGiftOperation()
  {
    return this.consumeGiftOperation != null;
  }
  
  public final boolean isSetUsePartnerOperation()
  {
    return this.usePartnerOperation != null;
  }
  
  public final boolean isSetRemoveNotificationOperation()
  {
    return this.removeNotificationOperation != null;
  }
  
  public final boolean isSetConsumeItemOperation()
  {
    return this.consumeItemOperation != null;
  }
  
  public final boolean isSetBuyItemOperation()
  {
    return this.buyItemOperation != null;
  }
  
  public final boolean isSetAddItemOperation()
  {
    return this.addItemOperation != null;
  }
  
  @Override
public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    if ((that instanceof OperationData)) {
      return matches((OperationData)that);
    }
    return false;
  }
  
  /**
   * Walks the ten members in id order and returns false at the first one present on only one side
   * or unequal on both; members absent on both sides are passed over. It returns true only after
   * all ten pass, so two empty instances match.
   */
  public final boolean matches(OperationData that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_changeResourceOperation = isSetChangeResourceOperation();
    boolean that_present_changeResourceOperation = that.isSetChangeResourceOperation();
    if ((this_present_changeResourceOperation == that_present_changeResourceOperation) || ((this_present_changeResourceOperation) && 
      (that_present_changeResourceOperation)))
    {
      if ((this_present_changeResourceOperation) && (that_present_changeResourceOperation))
      {
        // The nested comparison goes through that type's deepEquals, as it does for most members
        // here.
        if (!this.changeResourceOperation.deepEquals(that.changeResourceOperation)) {
          return false;
        }
      }
    }
    else {
      return false;
    }
    // Field 2: a name change present on one side only makes the objects unequal even when every
    // other member matches.
    boolean this_present_changeNameOperation = isSetChangeNameOperation();
    boolean that_present_changeNameOperation = that.isSetChangeNameOperation();
    if ((this_present_changeNameOperation == that_present_changeNameOperation) || ((this_present_changeNameOperation) && 
      (that_present_changeNameOperation)))
    {
      if ((this_present_changeNameOperation) && (that_present_changeNameOperation))
      {
        if (!this.changeNameOperation.deepEquals(that.changeNameOperation)) {
          return false;
        }
      }
    }
    else {
      return false;
    }
    // Field 3 follows the same presence rule, with the nested objects compared by deepEquals.
    boolean this_present_changeGenderOperation = isSetChangeGenderOperation();
    boolean that_present_changeGenderOperation = that.isSetChangeGenderOperation();
    if ((this_present_changeGenderOperation == that_present_changeGenderOperation) || ((this_present_changeGenderOperation) && 
      (that_present_changeGenderOperation)))
    {
      if ((this_present_changeGenderOperation) && (that_present_changeGenderOperation))
      {
        if (!this.changeGenderOperation.deepEquals(that.changeGenderOperation)) {
          return false;
        }
      }
    }
    else {
      return false;
    }
    // Field 4: a customization item on both sides must satisfy deepEquals.
    boolean this_present_customizationItemOperation = isSetCustomizationItemOperation();
    boolean that_present_customizationItemOperation = that.isSetCustomizationItemOperation();
    if ((this_present_customizationItemOperation == that_present_customizationItemOperation) || ((this_present_customizationItemOperation) && 
      (that_present_customizationItemOperation)))
    {
      if ((this_present_customizationItemOperation) && (that_present_customizationItemOperation))
      {
        if (!this.customizationItemOperation.deepEquals(that.customizationItemOperation)) {
          return false;
        }
      }
    }
    else {
      return false;
    }
    // Field 5: consumeGiftOperation presence must agree, and nested values are compared by
    // deepEquals.
    boolean this_present_consumeGiftOperation = isSetConsumeGiftOperation();
    boolean that_present_consumeGiftOperation = that.isSetConsumeGiftOperation();
    if ((this_present_consumeGiftOperation == that_present_consumeGiftOperation) || ((this_present_consumeGiftOperation) && 
      (that_present_consumeGiftOperation)))
    {
      if ((this_present_consumeGiftOperation) && (that_present_consumeGiftOperation))
      {
        if (!this.consumeGiftOperation.deepEquals(that.consumeGiftOperation)) {
          return false;
        }
      }
    }
    else {
      return false;
    }
    // Field 6: a partner operation present on exactly one side returns false.
    boolean this_present_usePartnerOperation = isSetUsePartnerOperation();
    boolean that_present_usePartnerOperation = that.isSetUsePartnerOperation();
    if ((this_present_usePartnerOperation == that_present_usePartnerOperation) || ((this_present_usePartnerOperation) && 
      (that_present_usePartnerOperation)))
    {
      if ((this_present_usePartnerOperation) && (that_present_usePartnerOperation))
      {
        if (!this.usePartnerOperation.deepEquals(that.usePartnerOperation)) {
          return false;
        }
      }
    }
    else {
      return false;
    }
    // Field 7 is compared with isEqualTo rather than deepEquals; the same holds for field 10
    // below.
    boolean this_present_removeNotificationOperation = isSetRemoveNotificationOperation();
    boolean that_present_removeNotificationOperation = that.isSetRemoveNotificationOperation();
    if ((this_present_removeNotificationOperation == that_present_removeNotificationOperation) || ((this_present_removeNotificationOperation) && 
      (that_present_removeNotificationOperation)))
    {
      if ((this_present_removeNotificationOperation) && (that_present_removeNotificationOperation))
      {
        if (!this.removeNotificationOperation.isEqualTo(that.removeNotificationOperation)) {
          return false;
        }
      }
    }
    else {
      return false;
    }
    // Field 8: compared by deepEquals once both sides have it.
    boolean this_present_consumeItemOperation = isSetConsumeItemOperation();
    boolean that_present_consumeItemOperation = that.isSetConsumeItemOperation();
    if ((this_present_consumeItemOperation == that_present_consumeItemOperation) || ((this_present_consumeItemOperation) && 
      (that_present_consumeItemOperation)))
    {
      if ((this_present_consumeItemOperation) && (that_present_consumeItemOperation))
      {
        if (!this.consumeItemOperation.deepEquals(that.consumeItemOperation)) {
          return false;
        }
      }
    }
    else {
      return false;
    }
    // Field 9: a buy operation on only one side fails the match.
    boolean this_present_buyItemOperation = isSetBuyItemOperation();
    boolean that_present_buyItemOperation = that.isSetBuyItemOperation();
    if ((this_present_buyItemOperation == that_present_buyItemOperation) || ((this_present_buyItemOperation) && 
      (that_present_buyItemOperation)))
    {
      if ((this_present_buyItemOperation) && (that_present_buyItemOperation))
      {
        if (!this.buyItemOperation.deepEquals(that.buyItemOperation)) {
          return false;
        }
      }
    }
    else {
      return false;
    }
    // Field 10 is the last check, so reaching the final return means every member agreed.
    boolean this_present_addItemOperation = isSetAddItemOperation();
    boolean that_present_addItemOperation = that.isSetAddItemOperation();
    if ((this_present_addItemOperation == that_present_addItemOperation) || ((this_present_addItemOperation) && 
      (that_present_addItemOperation)))
    {
      if ((this_present_addItemOperation) && (that_present_addItemOperation))
      {
        if (!this.addItemOperation.isEqualTo(that.addItemOperation)) {
          return false;
        }
      }
    }
    else {
      return false;
    }
    return true;
  }
  
  @Override
public int hashCode()
  {
    // Starts at 1 and, for each member in id order, multiplies by 8191 and adds 131071 if present
    // or 524287 if absent, then folds in the member's own hashCode when present; int overflow
    // wraps silently. With no member set the first step already gives 1*8191+524287 = 532478.
    int hash = 1;
    
    hash = hash * 8191 + ((isSetChangeResourceOperation()) ? 131071 : 524287);
    if (isSetChangeResourceOperation()) {
      hash = hash * 8191 + this.changeResourceOperation.hashCode();
    }
    hash = hash * 8191 + ((isSetChangeNameOperation()) ? 131071 : 524287);
    if (isSetChangeNameOperation()) {
      hash = hash * 8191 + this.changeNameOperation.hashCode();
    }
    hash = hash * 8191 + ((isSetChangeGenderOperation()) ? 131071 : 524287);
    if (isSetChangeGenderOperation()) {
      hash = hash * 8191 + this.changeGenderOperation.hashCode();
    }
    // Because absent and present members add different constants, an instance holding only field 4
    // hashes differently from one holding only field 3 even before the nested hash is added.
    hash = hash * 8191 + ((isSetCustomizationItemOperation()) ? 131071 : 524287);
    if (isSetCustomizationItemOperation()) {
      hash = hash * 8191 + this.customizationItemOperation.hashCode();
    }
    hash = hash * 8191 + ((isSetConsumeGiftOperation()) ? 131071 : 524287);
    if (isSetConsumeGiftOperation()) {
      hash = hash * 8191 + this.consumeGiftOperation.hashCode();
    }
    hash = hash * 8191 + ((isSetUsePartnerOperation()) ? 131071 : 524287);
    if (isSetUsePartnerOperation()) {
      hash = hash * 8191 + this.usePartnerOperation.hashCode();
    }
    hash = hash * 8191 + ((isSetRemoveNotificationOperation()) ? 131071 : 524287);
    if (isSetRemoveNotificationOperation()) {
      hash = hash * 8191 + this.removeNotificationOperation.hashCode();
    }
    hash = hash * 8191 + ((isSetConsumeItemOperation()) ? 131071 : 524287);
    if (isSetConsumeItemOperation()) {
      hash = hash * 8191 + this.consumeItemOperation.hashCode();
    }
    hash = hash * 8191 + ((isSetBuyItemOperation()) ? 131071 : 524287);
    if (isSetBuyItemOperation()) {
      hash = hash * 8191 + this.buyItemOperation.hashCode();
    }
    // The last member's step is also the last change to hash, so its value is returned unchanged
    // from here.
    hash = hash * 8191 + ((isSetAddItemOperation()) ? 131071 : 524287);
    if (isSetAddItemOperation()) {
      hash = hash * 8191 + this.addItemOperation.hashCode();
    }
    return hash;
  }
  
  /**
   * Reads until the type-0 stop field; each recognised id arriving with type 12 replaces that
   * member with a newly parsed object, so a repeated id keeps only its last copy, and any other
   * type or id is skipped with TProtocolUtil.skip.
   */
  @Override
public final void a(TProtocol iprot)
    throws TException
  {
    TField field = null;
    
    iprot.readStructBegin();
    for (;;)
    {
      field = iprot.readFieldBegin();
      if (field.type == 0)
      {
        break;
      }
      switch (field.id)
      {
      case 1: 
        if (field.type == 12)
        {
          // The nested object is given the same iprot and reads its own fields from it before this
          // loop reads the next field header.
          this.changeResourceOperation = new ChangeResourceOperation();
          this.changeResourceOperation.a(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      // Field 2 gets a fresh ChangeNameOperation even if one was already present, dropping the
      // earlier object.
      case 2: 
        if (field.type == 12)
        {
          this.changeNameOperation = new ChangeNameOperation();
          this.changeNameOperation.a(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      // A field 3 sent with a type other than 12 is skipped and any changeGenderOperation already
      // held is kept.
      case 3: 
        if (field.type == 12)
        {
          this.changeGenderOperation = new ChangeGenderOperation();
          this.changeGenderOperation.a(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 4: 
        if (field.type == 12)
        {
          this.customizationItemOperation = new CustomizationItemOperation();
          this.customizationItemOperation.a(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      // Field 5 is handled like the others: parsed into a new object when typed as a struct,
      // skipped otherwise.
      case 5: 
        if (field.type == 12)
        {
          this.consumeGiftOperation = new ConsumeGiftOperation();
          this.consumeGiftOperation.a(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 6: 
        if (field.type == 12)
        {
          this.usePartnerOperation = new UsePartnerOperation();
          this.usePartnerOperation.a(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      // A mis-typed field 7 is skipped, leaving any earlier removeNotificationOperation in place.
      case 7: 
        if (field.type == 12)
        {
          this.removeNotificationOperation = new RemoveNotificationOperation();
          this.removeNotificationOperation.a(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 8: 
        if (field.type == 12)
        {
          this.consumeItemOperation = new ConsumeItemOperation();
          this.consumeItemOperation.a(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      // Field 9 is read into a new BuyItemOperation; several members may be filled by one stream,
      // as nothing here stops after the first.
      case 9: 
        if (field.type == 12)
        {
          this.buyItemOperation = new BuyItemOperation();
          this.buyItemOperation.a(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 10: 
        if (field.type == 12)
        {
          this.addItemOperation = new AddItemOperation();
          this.addItemOperation.a(iprot);
        }
        else
        {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      // Unknown ids, e.g. 11, are skipped so a struct carrying extra members still parses.
      default: 
        TProtocolUtil.skip(iprot, field.type);
      }
    }
    iprot.readStructEnd();
    
    // a() runs after readStructEnd, covering only the members that were read or already held.
    a();
  }
  
  @Override
public String toString()
  {
    // Lists present members in id order; the first flag puts ", " only between entries, so an
    // empty instance prints "TOperationData()" and one with only ids 2 and 9 prints
    // "TOperationData(changeNameOperation:X, buyItemOperation:Y)" with X and Y the nested toString
    // texts.
    StringBuffer buf = new StringBuffer("TOperationData(");
    boolean first = true;
    if (isSetChangeResourceOperation())
    {
      buf.append("changeResourceOperation:");
      if (this.changeResourceOperation == null)
      {
        buf.append("null");
      }
      else
      {
        buf.append(this.changeResourceOperation);
      }
      // Cleared after the first printed member so every later member is preceded by a separator.
      first = false;
    }
    if (isSetChangeNameOperation())
    {
      // A separator is added only when some earlier member was already printed.
      if (!first) {
        buf.append(", ");
      }
      buf.append("changeNameOperation:");
      if (this.changeNameOperation == null)
      {
        buf.append("null");
      }
      else
      {
        buf.append(this.changeNameOperation);
      }
      first = false;
    }
    if (isSetChangeGenderOperation())
    {
      if (!first) {
        buf.append(", ");
      }
      buf.append("changeGenderOperation:");
      if (this.changeGenderOperation == null)
      {
        buf.append("null");
      }
      else
      {
        buf.append(this.changeGenderOperation);
      }
      first = false;
    }
    if (isSetCustomizationItemOperation())
    {
      if (!first) {
        buf.append(", ");
      }
      buf.append("customizationItemOperation:");
      if (this.customizationItemOperation == null)
      {
        buf.append("null");
      }
      else
      {
        buf.append(this.customizationItemOperation);
      }
      first = false;
    }
    if (isSetConsumeGiftOperation())
    {
      if (!first) {
        buf.append(", ");
      }
      buf.append("consumeGiftOperation:");
      if (this.consumeGiftOperation == null)
      {
        buf.append("null");
      }
      else
      {
        buf.append(this.consumeGiftOperation);
      }
      first = false;
    }
    if (isSetUsePartnerOperation())
    {
      if (!first) {
        buf.append(", ");
      }
      buf.append("usePartnerOperation:");
      if (this.usePartnerOperation == null)
      {
        buf.append("null");
      }
      else
      {
        buf.append(this.usePartnerOperation);
      }
      first = false;
    }
    if (isSetRemoveNotificationOperation())
    {
      if (!first) {
        buf.append(", ");
      }
      buf.append("removeNotificationOperation:");
      if (this.removeNotificationOperation == null)
      {
        buf.append("null");
      }
      else
      {
        buf.append(this.removeNotificationOperation);
      }
      first = false;
    }
    if (isSetConsumeItemOperation())
    {
      if (!first) {
        buf.append(", ");
      }
      buf.append("consumeItemOperation:");
      if (this.consumeItemOperation == null)
      {
        buf.append("null");
      }
      else
      {
        buf.append(this.consumeItemOperation);
      }
      first = false;
    }
    if (isSetBuyItemOperation())
    {
      if (!first) {
        buf.append(", ");
      }
      buf.append("buyItemOperation:");
      if (this.buyItemOperation == null)
      {
        buf.append("null");
      }
      else
      {
        buf.append(this.buyItemOperation);
      }
      first = false;
    }
    // No flag update follows this block because nothing is printed after the last member.
    if (isSetAddItemOperation())
    {
      if (!first) {
        buf.append(", ");
      }
      buf.append("addItemOperation:");
      if (this.addItemOperation == null)
      {
        buf.append("null");
      }
      else
      {
        buf.append(this.addItemOperation);
      }
    }
    buf.append(")");
    return buf.toString();
  }
  
  /**
   * Each non-null member is passed, with its name, to the inherited two-argument a; null members
   * are skipped, so no member is required at this level.
   */
  @Override
public final void a()
    throws TProtocolException
  {
    if (this.changeResourceOperation != null) {
      a(this.changeResourceOperation, "changeResourceOperation");
    }
    if (this.changeNameOperation != null) {
      a(this.changeNameOperation, "changeNameOperation");
    }
    if (this.changeGenderOperation != null) {
      a(this.changeGenderOperation, "changeGenderOperation");
    }
    if (this.customizationItemOperation != null) {
      a(this.customizationItemOperation, "customizationItemOperation");
    }
    if (this.consumeGiftOperation != null) {
      a(this.consumeGiftOperation, "consumeGiftOperation");
    }
    if (this.usePartnerOperation != null) {
      a(this.usePartnerOperation, "usePartnerOperation");
    }
    if (this.removeNotificationOperation != null) {
      a(this.removeNotificationOperation, "removeNotificationOperation");
    }
    if (this.consumeItemOperation != null) {
      a(this.consumeItemOperation, "consumeItemOperation");
    }
    if (this.buyItemOperation != null) {
      a(this.buyItemOperation, "buyItemOperation");
    }
    if (this.addItemOperation != null) {
      a(this.addItemOperation, "addItemOperation");
    }
  }

  /**
   * Writes the fields that are set, in declaration order; primitives always.
   */
  public final void write(org.apache.thrift.protocol.g oprot) throws TException {
    // Validation comes before any call on oprot; the members then follow ascending id order, and
    // each nested write starts with its own validation.
    a();
    oprot.a();
    // Only non-null members reach oprot, each given its descriptor before the nested write.
    if (this.changeResourceOperation != null) {
      oprot.a(CHANGE_RESOURCE_OPERATION_FIELD_DESC);
      this.changeResourceOperation.write(oprot);
    }
    if (this.changeNameOperation != null) {
      oprot.a(CHANGE_NAME_OPERATION_FIELD_DESC);
      this.changeNameOperation.write(oprot);
    }
    if (this.changeGenderOperation != null) {
      oprot.a(CHANGE_GENDER_OPERATION_FIELD_DESC);
      this.changeGenderOperation.write(oprot);
    }
    if (this.customizationItemOperation != null) {
      oprot.a(CUSTOMIZATION_ITEM_OPERATION_FIELD_DESC);
      this.customizationItemOperation.write(oprot);
    }
    if (this.consumeGiftOperation != null) {
      oprot.a(CONSUME_GIFT_OPERATION_FIELD_DESC);
      this.consumeGiftOperation.write(oprot);
    }
    if (this.usePartnerOperation != null) {
      oprot.a(USE_PARTNER_OPERATION_FIELD_DESC);
      this.usePartnerOperation.write(oprot);
    }
    if (this.removeNotificationOperation != null) {
      oprot.a(REMOVE_NOTIFICATION_OPERATION_FIELD_DESC);
      this.removeNotificationOperation.write(oprot);
    }
    if (this.consumeItemOperation != null) {
      oprot.a(CONSUME_ITEM_OPERATION_FIELD_DESC);
      this.consumeItemOperation.write(oprot);
    }
    if (this.buyItemOperation != null) {
      oprot.a(BUY_ITEM_OPERATION_FIELD_DESC);
      this.buyItemOperation.write(oprot);
    }
    if (this.addItemOperation != null) {
      oprot.a(ADD_ITEM_OPERATION_FIELD_DESC);
      this.addItemOperation.write(oprot);
    }
    oprot.c();
    oprot.b();
  }
}
