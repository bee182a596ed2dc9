package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ItemsPack extends org.apache.thrift.i implements org.apache.thrift.b 
{
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TItemsPack");
  private static final org.apache.thrift.protocol.c ITEMS_FIELD_DESC = new org.apache.thrift.protocol.c("items", (byte)15, (short)1);
  
  private ArrayList<com.telrilin.projectx.protocol.activity.InventoryItem> items;
  
  private boolean isSetItems()
  {
    return this.items != null;
  }
  
  @Override
  public boolean equals(Object this_object)
  {
    if ((this_object != null) && ((this_object instanceof ItemsPack)))
    {
      ItemsPack that = (ItemsPack)this_object;
      if (that == null) {
        return false;
      }
      // Both lists null compares equal; otherwise both must be non-null, and List.equals matches
      // elements in order using InventoryItem.equals.
      boolean is_null_items = !isSetItems();boolean is_null_items2 = !that.isSetItems();
      if ((is_null_items) && (is_null_items2)) {
        return true;
      }
      return (is_null_items == is_null_items2) && ((!is_null_items) && (!is_null_items2)) && (this.items.equals(that.items));
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    int hashCode = 1;
    
    // A null list hashes to exactly 1*8191+524287 = 532478; an empty list gives 139262*8191+1 =
    // 1140695043, since an empty ArrayList hashes to 1.
    hashCode = hashCode * 8191 + (isSetItems() ? 131071 : 524287);
    if (isSetItems()) {
      hashCode = hashCode * 8191 + this.items.hashCode();
    }
    return hashCode;
  }
  
  @Override
  public final void a(org.apache.thrift.protocol.g iprot)
    throws TException
  {
    iprot.e();
    for (;;)
    {
      org.apache.thrift.protocol.c schemeField = iprot.g();
      if (schemeField.b == 0) {
        break;
      }
      switch (schemeField.c)
      {
      case 1: 
        if (schemeField.b == 15)
        {
          org.apache.thrift.protocol.d listHeader = iprot.i();
          // listHeader.b sets both the initial capacity and the element count; a negative value
          // makes the ArrayList constructor throw IllegalArgumentException.
          this.items = new ArrayList<>(listHeader.b);
          for (int index = 0; index < listHeader.b; index++)
          {
            // A fresh InventoryItem per element, so no state carries from one element to the next.
            com.telrilin.projectx.protocol.activity.InventoryItem item = new com.telrilin.projectx.protocol.activity.InventoryItem();
            item.a(iprot);
            this.items.add(item);
          }
        }
        else
        {
          // If id 1 arrives with a code other than 15, the list stays null and the a() call after
          // the loop throws.
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      default: 
        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        break;
      }
    }
    iprot.f();
    a();
  }
  
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer("TItemsPack(");
    sb.append("items:");
    if (this.items == null) {
      sb.append("null");
    } else {
      sb.append(this.items);
    }
    sb.append(")");
    return sb.toString();
  }
  
  @Override
  public final void a()
    throws TProtocolException
  {
    if (!isSetItems()) {
      throw new TProtocolException("Required field 'items' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.items, "items");
    if (this.items != null) {
      a(this.items, "items");
    }
  }
}
