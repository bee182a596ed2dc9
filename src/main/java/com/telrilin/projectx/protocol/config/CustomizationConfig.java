/*
 * Holds a default name, a default gender and a list of customization items, filled from a
 * TProtocol by a(TProtocol) and checked by a() once the struct ends. The read loop dispatches on
 * each incoming field's id, stores matching values into the three fields and skips anything it
 * does not expect. a() then rejects the object if any of the three is still null. equals, hashCode
 * and toString all treat null as the unset state, so a partly built object can still be compared
 * and printed.
 */
package com.telrilin.projectx.protocol.config;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.protocol.customization.Gender;

/**
 * Customization Config
 * 
 */
public class CustomizationConfig extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final TStruct STRUCT_DESC = new TStruct("TCustomizationConfig");
  /**
   * Each TField constant pairs a field name with a type code and an id; the cases in a(TProtocol)
   * test the same id and code, so changing one means changing the other.
   */
  private static final TField DEFAULT_NAME_FIELD = new TField("defaultName", (byte) 11, (short)1);
  private static final TField DEFAULT_GENDER_FIELD = new TField("defaultGender", (byte) 8, (short)2);
  private static final TField CUSTOMIZATION_ITEMS_FIELD = new TField("customizationItems", (byte) 15, (short)3);

  /**
   * Null is the unset state for all three fields, and a() demands each be non-null after reading.
   */
  private String defaultName; // required
  private Gender defaultGender; // required
  public ArrayList<CustomizationItem2> customizationItems; // required

  private boolean isSetDefaultName() {
    return this.defaultName != null;
  }

  private boolean isSetDefaultGender() {
    return this.defaultGender != null;
  }

  private boolean isSetCustomizationItems() {
    return this.customizationItems != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CustomizationConfig)
      return this.deepEquals((CustomizationConfig)that);
    return false;
  }

  /**
   * Compares field by field: two unset fields count as equal, one set and one unset as unequal,
   * and two set fields must be equal by equals; the first mismatch returns false.
   */
  public final boolean deepEquals(CustomizationConfig o) {
    if (o == null)
      return false;

    boolean this_present_defaultName = this.isSetDefaultName();
    boolean that_present_defaultName = o.isSetDefaultName();
    if (this_present_defaultName || that_present_defaultName) {
      if (!(this_present_defaultName && that_present_defaultName))
        return false;
      if (!this.defaultName.equals(o.defaultName))
        return false;
    }

    boolean this_present_defaultGender = this.isSetDefaultGender();
    boolean that_present_defaultGender = o.isSetDefaultGender();
    if (this_present_defaultGender || that_present_defaultGender) {
      if (!(this_present_defaultGender && that_present_defaultGender))
        return false;
      if (!this.defaultGender.equals(o.defaultGender))
        return false;
    }

    boolean this_present_customizationItems = this.isSetCustomizationItems();
    boolean that_present_customizationItems = o.isSetCustomizationItems();
    if (this_present_customizationItems || that_present_customizationItems) {
      if (!(this_present_customizationItems && that_present_customizationItems))
        return false;
      if (!this.customizationItems.equals(o.customizationItems))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds a presence marker and then its value only when set, so an unset field and a
    // set one hash differently. With defaultName unset, the first step gives 1 * 8191 + 524287 =
    // 532478; later steps overflow and wrap as Java int arithmetic does.
    int hash = 1;

    hash = hash * 8191 + (isSetDefaultName() ? 131071 : 524287);
    if (isSetDefaultName())
      hash = hash * 8191 + this.defaultName.hashCode();

    hash = hash * 8191 + (isSetDefaultGender() ? 131071 : 524287);
    if (isSetDefaultGender())
      hash = hash * 8191 + this.defaultGender.value;

    hash = hash * 8191 + (isSetCustomizationItems() ? 131071 : 524287);
    if (isSetCustomizationItems())
      hash = hash * 8191 + this.customizationItems.hashCode();

    return hash;
  }

  /**
   * Read the object from the given Thrift Protocol
   * 
   */
  @Override
  public final void a(TProtocol iprot) throws TException {
    // Reads fields until iprot.g() returns one whose b is 0, then calls iprot.f() and a(), so a
    // missing required field fails only after the whole struct has been consumed.
    iprot.e();
    while (true)
    {
      TField field = iprot.g();
      if (field.b == 0) { 
        break;
      }

      // field.c is matched against ids 1 to 3 from the constants above; a known id with an
      // unexpected field.b, and any unknown id, goes to TProtocolUtil.skip so the stream stays
      // aligned for the next field.
      switch (field.c) {
        case 1: // DEFAULT_NAME
          if (field.b == 11) {
            this.defaultName = iprot.q();
          } else {
            TProtocolUtil.skip(iprot, field.b);
          }
          break;
        case 2: // DEFAULT_GENDER
          if (field.b == 8) {
            this.defaultGender = Gender.findByValue(iprot.n());
          } else {
            TProtocolUtil.skip(iprot, field.b);
          }
          break;
        case 3: // CUSTOMIZATION_ITEMS
          if (field.b == 15) {
            {
              TList list = iprot.i();
              // list.b sets both the capacity and how many items are read; each new item is given
              // iprot through its a method, and a second field with id 3 replaces the first list
              // rather than appending to it.
              this.customizationItems = new ArrayList<CustomizationItem2>(list.b);
              for (int i = 0; i < list.b; ++i)
              {
                CustomizationItem2 item;
                item = new CustomizationItem2();
                item.a(iprot);
                this.customizationItems.add(item);
              }
            }
          } else {
            TProtocolUtil.skip(iprot, field.b);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.b);
      }
    }
    iprot.f();
    a();
  }

  @Override
  public String toString() {
    // Prints every field in declaration order, writing null for unset ones; a() embeds this text
    // in its exception messages.
    StringBuffer sb = new StringBuffer("TCustomizationConfig(");

    sb.append("defaultName:");
    if (this.defaultName == null) {
      sb.append("null");
    } else {
      sb.append(this.defaultName);
    }
    sb.append(", ");

    sb.append("defaultGender:");
    if (this.defaultGender == null) {
      sb.append("null");
    } else {
      sb.append(this.defaultGender);
    }
    sb.append(", ");

    sb.append("customizationItems:");
    if (this.customizationItems == null) {
      sb.append("null");
    } else {
      sb.append(this.customizationItems);
    }

    return sb.append(")").toString();
  }

  @Override
  public final void a() throws TProtocolException {
    // Checks the three fields in declaration order and throws TProtocolException at the first one
    // still null, so the message names only that field, with the struct's toString appended for
    // context.
    if (!this.isSetDefaultName()) {
      throw new TProtocolException("Required field 'defaultName' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.defaultName, "defaultName");
    if (!this.isSetDefaultGender()) {
      throw new TProtocolException("Required field 'defaultGender' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.defaultGender, "defaultGender");
    if (!this.isSetCustomizationItems()) {
      throw new TProtocolException("Required field 'customizationItems' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.customizationItems, "customizationItems");

    if (this.customizationItems != null) {
    	a(this.customizationItems, "customizationItems");
   	}
  }
}
