package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;

public class IntroOutro extends org.apache.thrift.i implements org.apache.thrift.b 
{
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TIntroOutro");
  private static final org.apache.thrift.protocol.c RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.c("resourceId", (byte)11, (short)1);
  private static final org.apache.thrift.protocol.c TEXT_FIELD_DESC = new org.apache.thrift.protocol.c("text", (byte)11, (short)2);
  
  public String resourceId;
  public String text;
  
  private boolean isSetResourceId()
  {
    return this.resourceId != null;
  }
  
  private boolean isSetText()
  {
    return this.text != null;
  }
  
  @Override
  public boolean equals(Object that)
  {
    // The type check comes first, then isEqualTo compares field by field.
    return (that != null) && ((that instanceof IntroOutro)) && (isEqualTo((IntroOutro)that));
  }
  
  /**
   * Public, so a caller already holding an IntroOutro can compare without the instanceof step; a
   * null argument returns false, and null on both sides of a field counts as a match.
   */
  public final boolean isEqualTo(IntroOutro that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_resourceId = isSetResourceId();boolean that_present_resourceId = that.isSetResourceId();
    if ((this_present_resourceId || that_present_resourceId) && !(this_present_resourceId && that_present_resourceId && this.resourceId.equals(that.resourceId))) {
      return false;
    }
    boolean this_present_text = isSetText();boolean that_present_text = that.isSetText();
    if ((this_present_text || that_present_text) && !(this_present_text && that_present_text && this.text.equals(that.text))) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    int hashCode = 1;
    
    // With both fields null the first step gives 1*8191+524287 = 532478, and the next multiply
    // already leaves int range and wraps.
    hashCode = hashCode * 8191 + (isSetResourceId() ? 131071 : 524287);
    if (isSetResourceId()) {
      hashCode = hashCode * 8191 + this.resourceId.hashCode();
    }
    hashCode = hashCode * 8191 + (isSetText() ? 131071 : 524287);
    if (isSetText()) {
      hashCode = hashCode * 8191 + this.text.hashCode();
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
      // Only ids 1 and 2 are stored, each only when its header code is 11; anything else goes to
      // i.a and leaves both fields unchanged.
      switch (schemeField.c)
      {
      case 1: 
        if (schemeField.b == 11) {
          this.resourceId = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 2: 
        if (schemeField.b == 11) {
          this.text = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      default: 
        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        break;
      }
    }
    iprot.f();
  }
  
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer("TIntroOutro(");
    // first records whether a field was written, so the comma appears only between two printed
    // fields; with both null the output is TIntroOutro().
    boolean first = true;
    if (isSetResourceId())
    {
      sb.append("resourceId:");
      if (this.resourceId == null) {
        sb.append("null");
      } else {
        sb.append(this.resourceId);
      }
      first = false;
    }
    if (isSetText())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("text:");
      if (this.text == null) {
        sb.append("null");
      } else {
        sb.append(this.text);
      }
    }
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * Empty, so this class requires nothing and its own checks never raise TProtocolException.
   */
  @Override
  public final void a() {}
}
