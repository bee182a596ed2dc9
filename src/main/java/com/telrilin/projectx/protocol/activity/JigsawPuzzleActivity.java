package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class JigsawPuzzleActivity extends org.apache.thrift.i implements org.apache.thrift.b 
{
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TJigsawPuzzleActivity");
  private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte)11, (short)1);
  private static final org.apache.thrift.protocol.c RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.c("resourceId", (byte)11, (short)2);
  private static final org.apache.thrift.protocol.c HUD_TEXT_FIELD_DESC = new org.apache.thrift.protocol.c("hudText", (byte)11, (short)3);
  private static final org.apache.thrift.protocol.c RESULT_TEXT_FIELD_DESC = new org.apache.thrift.protocol.c("resultText", (byte)11, (short)4);
  private static final org.apache.thrift.protocol.c RESULT_IMAGE_FIELD_DESC = new org.apache.thrift.protocol.c("resultImage", (byte)11, (short)5);
  /**
   * Ids 1 to 6 run without a gap, so every declared field has a read case and only other ids fall
   * to the default branch.
   */
  private static final org.apache.thrift.protocol.c BACKGROUND_FIELD_DESC = new org.apache.thrift.protocol.c("background", (byte)11, (short)6);
  
  public String id;
  public String resourceId;
  public String hudText;
  public String resultText;
  public String resultImage;
  /**
   * Private, unlike the other five; within this class only the read method assigns it.
   */
  private String background;
  
  private boolean isSetId()
  {
    return this.id != null;
  }
  
  private boolean isSetResourceId()
  {
    return this.resourceId != null;
  }
  
  private boolean isSetHudText()
  {
    return this.hudText != null;
  }
  
  private boolean isSetResultText()
  {
    return this.resultText != null;
  }
  
  private boolean isSetResultImage()
  {
    return this.resultImage != null;
  }
  
  /**
   * As with the other checks, any non-null value counts as set, an empty string included.
   */
  private boolean isSetBackground()
  {
    return this.background != null;
  }
  
  @Override
  public boolean equals(Object this_object)
  {
    // Equality needs the same class and, for each of the six strings, either null on both sides or
    // agreement by String.equals.
    if ((this_object != null) && ((this_object instanceof JigsawPuzzleActivity)))
    {
      JigsawPuzzleActivity that = (JigsawPuzzleActivity)this_object;
      if (that == null) {
        return false;
      }
      boolean this_present_id = isSetId();boolean that_present_id = that.isSetId();
      if ((this_present_id || that_present_id) && !(this_present_id && that_present_id && this.id.equals(that.id))) {
        return false;
      }
      boolean this_present_resourceId = isSetResourceId();boolean that_present_resourceId = that.isSetResourceId();
      if ((this_present_resourceId || that_present_resourceId) && !(this_present_resourceId && that_present_resourceId && this.resourceId.equals(that.resourceId))) {
        return false;
      }
      boolean this_present_hudText = isSetHudText();boolean that_present_hudText = that.isSetHudText();
      if ((this_present_hudText || that_present_hudText) && !(this_present_hudText && that_present_hudText && this.hudText.equals(that.hudText))) {
        return false;
      }
      boolean this_present_resultText = isSetResultText();boolean that_present_resultText = that.isSetResultText();
      if ((this_present_resultText || that_present_resultText) && !(this_present_resultText && that_present_resultText && this.resultText.equals(that.resultText))) {
        return false;
      }
      boolean this_present_resultImage = isSetResultImage();boolean that_present_resultImage = that.isSetResultImage();
      if ((this_present_resultImage || that_present_resultImage) && !(this_present_resultImage && that_present_resultImage && this.resultImage.equals(that.resultImage))) {
        return false;
      }
      // background is compared like the public fields, so two objects that differ only there are
      // not equal.
      boolean this_present_background = isSetBackground();boolean that_present_background = that.isSetBackground();
      if ((this_present_background || that_present_background) && !(this_present_background && that_present_background && this.background.equals(that.background))) {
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
    
    // With every field null, each of the six steps multiplies by 8191 and adds 524287; the first
    // gives 532478, after which the value wraps in int arithmetic.
    hashCode = hashCode * 8191 + (isSetId() ? 131071 : 524287);
    if (isSetId()) {
      hashCode = hashCode * 8191 + this.id.hashCode();
    }
    hashCode = hashCode * 8191 + (isSetResourceId() ? 131071 : 524287);
    if (isSetResourceId()) {
      hashCode = hashCode * 8191 + this.resourceId.hashCode();
    }
    hashCode = hashCode * 8191 + (isSetHudText() ? 131071 : 524287);
    if (isSetHudText()) {
      hashCode = hashCode * 8191 + this.hudText.hashCode();
    }
    hashCode = hashCode * 8191 + (isSetResultText() ? 131071 : 524287);
    if (isSetResultText()) {
      hashCode = hashCode * 8191 + this.resultText.hashCode();
    }
    hashCode = hashCode * 8191 + (isSetResultImage() ? 131071 : 524287);
    if (isSetResultImage()) {
      hashCode = hashCode * 8191 + this.resultImage.hashCode();
    }
    hashCode = hashCode * 8191 + (isSetBackground() ? 131071 : 524287);
    if (isSetBackground()) {
      hashCode = hashCode * 8191 + this.background.hashCode();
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
      // Headers are read until one has b equal to 0, and the switch routes by c to the member with
      // the same id.
      org.apache.thrift.protocol.c schemeField = iprot.g();
      if (schemeField.b == 0) {
        break;
      }
      switch (schemeField.c)
      {
      case 1: 
        if (schemeField.b == 11) {
          // A repeated id replaces the earlier string, so the last occurrence wins.
          this.id = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 2: 
        if (schemeField.b == 11) {
          this.resourceId = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 3: 
        if (schemeField.b == 11) {
          this.hudText = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 4: 
        if (schemeField.b == 11) {
          this.resultText = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 5: 
        if (schemeField.b == 11) {
          this.resultImage = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 6: 
        if (schemeField.b == 11) {
          this.background = iprot.q();
        } else {
          // A background header with a code other than 11 is passed to i.a and not stored.
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      default: 
        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        break;
      }
    }
    iprot.f();
    // The required check comes only after the loop ends, so ids may arrive in any order, and
    // fields read before a failure stay set on the object when a() throws.
    a();
  }
  
  @Override
  public String toString()
  {
    // id and resourceId always print, showing null if missing; the four optional fields appear,
    // each after a comma, only when non-null.
    StringBuffer sb = new StringBuffer("TJigsawPuzzleActivity(");
    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    sb.append(", ");
    sb.append("resourceId:");
    if (this.resourceId == null) {
      sb.append("null");
    } else {
      sb.append(this.resourceId);
    }
    if (isSetHudText())
    {
      sb.append(", ");
      sb.append("hudText:");
      if (this.hudText == null) {
        sb.append("null");
      } else {
        sb.append(this.hudText);
      }
    }
    if (isSetResultText())
    {
      sb.append(", ");
      sb.append("resultText:");
      if (this.resultText == null) {
        sb.append("null");
      } else {
        sb.append(this.resultText);
      }
    }
    if (isSetResultImage())
    {
      sb.append(", ");
      sb.append("resultImage:");
      if (this.resultImage == null) {
        sb.append("null");
      } else {
        sb.append(this.resultImage);
      }
    }
    if (isSetBackground())
    {
      sb.append(", ");
      sb.append("background:");
      if (this.background == null) {
        sb.append("null");
      } else {
        sb.append(this.background);
      }
    }
    sb.append(")");
    return sb.toString();
  }
  
  @Override
  public final void a()
    throws TProtocolException
  {
    // id is checked first, then resourceId; the four optional fields are never checked.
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
