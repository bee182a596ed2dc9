package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class InventoryItem extends org.apache.thrift.i implements org.apache.thrift.b 
{
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TInventoryItem");
  private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte)11, (short)1);
  private static final org.apache.thrift.protocol.c NAME_FIELD_DESC = new org.apache.thrift.protocol.c("name", (byte)11, (short)2);
  /**
   * resourceId uses id 4; id 3 has no descriptor and no read case.
   */
  private static final org.apache.thrift.protocol.c RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.c("resourceId", (byte)11, (short)4);
  
  public String id;
  public String name;
  public String resourceId;
  
  private boolean isSetId()
  {
    return this.id != null;
  }
  
  private boolean isSetName()
  {
    return this.name != null;
  }
  
  private boolean isSetResourceId()
  {
    return this.resourceId != null;
  }
  
  @Override
  public boolean equals(Object this_object)
  {
    // Only another InventoryItem can match, and each of the three strings must be null on both
    // sides or equal by String.equals.
    if ((this_object != null) && ((this_object instanceof InventoryItem)))
    {
      InventoryItem that = (InventoryItem)this_object;
      if (that == null) {
        return false;
      }
      boolean this_present_id = isSetId();boolean that_present_id = that.isSetId();
      if ((this_present_id || that_present_id) && !(this_present_id && that_present_id && this.id.equals(that.id))) {
        return false;
      }
      boolean this_present_name = isSetName();boolean that_present_name = that.isSetName();
      if ((this_present_name || that_present_name) && !(this_present_name && that_present_name && this.name.equals(that.name))) {
        return false;
      }
      boolean this_present_resourceId = isSetResourceId();boolean that_present_resourceId = that.isSetResourceId();
      if ((this_present_resourceId || that_present_resourceId) && !(this_present_resourceId && that_present_resourceId && this.resourceId.equals(that.resourceId))) {
        return false;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    int hashCode = 1;
    
    // With id unset the first step gives 1*8191+524287 = 532478; with id set the marker is 131071,
    // giving 139262 before the string hash is mixed in.
    hashCode = hashCode * 8191 + (isSetId() ? 131071 : 524287);
    if (isSetId()) {
      hashCode = hashCode * 8191 + this.id.hashCode();
    }
    hashCode = hashCode * 8191 + (isSetName() ? 131071 : 524287);
    if (isSetName()) {
      hashCode = hashCode * 8191 + this.name.hashCode();
    }
    hashCode = hashCode * 8191 + (isSetResourceId() ? 131071 : 524287);
    if (isSetResourceId()) {
      hashCode = hashCode * 8191 + this.resourceId.hashCode();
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
      // The switch routes by the header's c, compared with the ids above; a header whose b is 0
      // has already ended the loop.
      switch (schemeField.c)
      {
      case 1: 
        if (schemeField.b == 11) {
          this.id = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 2: 
        if (schemeField.b == 11) {
          this.name = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 4: 
        if (schemeField.b == 11) {
          this.resourceId = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      // Id 3 and unknown ids reach here and leave all three members unchanged.
      default: 
        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        break;
      }
    }
    iprot.f();
    // Runs after the loop, so a message lacking id or resourceId fails only once every field has
    // been taken from iprot.
    a();
  }
  
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer("TInventoryItem(");
    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    // name is shown only when set, while id and resourceId always appear, printed as null when
    // missing, which is what the exception text from a() shows.
    if (isSetName())
    {
      sb.append(", ");
      sb.append("name:");
      if (this.name == null) {
        sb.append("null");
      } else {
        sb.append(this.name);
      }
    }
    sb.append(", ");
    sb.append("resourceId:");
    if (this.resourceId == null) {
      sb.append("null");
    } else {
      sb.append(this.resourceId);
    }
    sb.append(")");
    return sb.toString();
  }
  
  @Override
  public final void a()
    throws TProtocolException
  {
    // id is checked before resourceId, so when both are missing the message names id.
    if (!isSetId()) {
      throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.id, "id");
    if (!isSetResourceId()) {
      throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.resourceId, "resourceId");
  }
}
