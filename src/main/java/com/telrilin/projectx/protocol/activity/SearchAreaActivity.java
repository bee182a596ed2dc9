/*
 * Represents a five-string record decoded from a Thrift protocol, in which id and resourceId are
 * mandatory. a(TProtocol) reads fields until the stop marker and assigns each string it
 * recognizes. It finishes by calling a(), which throws a TProtocolException if either mandatory
 * field is null. All presence tests are null checks shared by equals, hashCode and toString, so
 * clearing a field to null is the same as never receiving it.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class SearchAreaActivity extends i implements b {
  private static final TStruct STRUCT_DESC = new TStruct("TSearchAreaActivity");
  /**
   * Field ids 1 to 5 here match the cases in a(TProtocol), and type code 11 is Thrift's string
   * type.
   */
  private static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 1);
  private static final TField RESOURCE_ID_FIELD_DESC = new TField("resourceId", (byte) 11, (short) 2);
  private static final TField HUD_TEXT_FIELD_DESC = new TField("hudText", (byte) 11, (short) 3);
  private static final TField RESULT_TEXT_FIELD_DESC = new TField("resultText", (byte) 11, (short) 4);
  private static final TField RESULT_IMAGE_FIELD_DESC = new TField("resultImage", (byte) 11, (short) 5);
  /**
   * Only id and resourceId must be non-null after a read; the remaining three fields are optional.
   */
  public String id;
  public String resourceId;
  public String hudText;
  public String resultText;
  public String resultImage;

  // set checks for each field
  private boolean hasId() {
    return this.id != null;
  }

  private boolean hasResourceId() {
    return this.resourceId != null;
  }

  private boolean hasHudText() {
    return this.hudText != null;
  }

  private boolean hasResultText() {
    return this.resultText != null;
  }

  private boolean hasResultImage() {
    return this.resultImage != null;
  }

  @Override
  public boolean equals(Object that) {
    boolean result = false;
    SearchAreaActivity other;
    if (that != null && that instanceof SearchAreaActivity) {
      other = (SearchAreaActivity) that;
      if (other != null) {
        boolean thisHasId = this.hasId();
        boolean otherHasId = other.hasId();
        // For each field, two objects agree when neither has the value or both hold equal strings.
        // The comparison runs field by field and stops at the first disagreement, so a hudText set
        // on only one side makes them unequal even if everything else matches.
        if (!thisHasId && !otherHasId || thisHasId && otherHasId && this.id.equals(other.id)) {
          boolean thisHasResourceId = this.hasResourceId();
          boolean otherHasResourceId = other.hasResourceId();
          if (!thisHasResourceId && !otherHasResourceId || thisHasResourceId && otherHasResourceId && this.resourceId.equals(other.resourceId)) {
            boolean thisHasHudText = this.hasHudText();
            boolean otherHasHudText = other.hasHudText();
            if (!thisHasHudText && !otherHasHudText || thisHasHudText && otherHasHudText && this.hudText.equals(other.hudText)) {
              boolean thisHasResultText = this.hasResultText();
              boolean otherHasResultText = other.hasResultText();
              if (!thisHasResultText && !otherHasResultText || thisHasResultText && otherHasResultText && this.resultText.equals(other.resultText)) {
                boolean thisHasResultImage = this.hasResultImage();
                boolean otherHasResultImage = other.hasResultImage();
                if (!thisHasResultImage && !otherHasResultImage || thisHasResultImage && otherHasResultImage && this.resultImage.equals(other.resultImage)) {
                  result = true;
                }
              }
            }
          }
        }
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    // The markers 131071 (set) and 524287 (unset), plus each set string's hash, are folded in with
    // multiplier 8191, overflowing silently as int. Starting with id unset: 524287 + 8191 =
    // 532478, and 532478 * 8191 = 4361527298, which wraps to 66560002.
    int hash = (this.hasId() ? 131071 : 524287) + 8191;
    hash = (this.hasId() ? hash * 8191 + this.id.hashCode() : hash) * 8191;
    hash += this.hasResourceId() ? 131071 : 524287;
    hash = (this.hasResourceId() ? hash * 8191 + this.resourceId.hashCode() : hash) * 8191;
    hash += this.hasHudText() ? 131071 : 524287;
    hash = (this.hasHudText() ? hash * 8191 + this.hudText.hashCode() : hash) * 8191;
    hash += this.hasResultText() ? 131071 : 524287;
    hash = (this.hasResultText() ? hash * 8191 + this.resultText.hashCode() : hash) * 8191;
    hash += this.hasResultImage() ? 131071 : 524287;
    return this.hasResultImage() ? hash * 8191 + this.resultImage.hashCode() : hash;
  }

  @Override
  public final void a(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true) {
      field = iprot.readFieldBegin();
      // Type 0 is the stop field that ends the struct; reaching it is the only way out of the loop
      // other than an exception.
      if (field.type == 0) {
        break;
      }
      // A field with a known id but a non-string type is skipped, so it stays as it was and a
      // missing required one then fails in a(); a duplicated id keeps the last value.
      switch (field.id) {
      case 1:
        if (field.type == 11) {
          this.id = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 2:
        if (field.type == 11) {
          this.resourceId = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 3:
        if (field.type == 11) {
          this.hudText = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 4:
        if (field.type == 11) {
          this.resultText = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 5:
        if (field.type == 11) {
          this.resultImage = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      // Field ids the struct does not know are skipped without error.
      default:
        TProtocolUtil.skip(iprot, field.type);
        break;
      }
    }
    iprot.readStructEnd();

    // Called after readStructEnd, so a validation failure happens only once the struct's bytes
    // have been consumed.
    this.a();
  }

  @Override
  public String toString() {
    StringBuffer ret = new StringBuffer("TSearchAreaActivity(");

    // The two required fields are always shown, as null if absent, while optional fields are
    // appended only when set.
    ret.append("id:");
    if (this.id == null) {
      ret.append("null");
    } else {
      ret.append(this.id);
    }

    ret.append(", ");
    ret.append("resourceId:");
    if (this.resourceId == null) {
      ret.append("null");
    } else {
      ret.append(this.resourceId);
    }

    if (this.hasHudText()) {
      ret.append(", ");
      ret.append("hudText:");
      if (this.hudText == null) {
        ret.append("null");
      } else {
        ret.append(this.hudText);
      }
    }

    if (this.hasResultText()) {
      ret.append(", ");
      ret.append("resultText:");
      if (this.resultText == null) {
        ret.append("null");
      } else {
        ret.append(this.resultText);
      }
    }

    if (this.hasResultImage()) {
      ret.append(", ");
      ret.append("resultImage:");
      if (this.resultImage == null) {
        ret.append("null");
      } else {
        ret.append(this.resultImage);
      }
    }

    ret.append(")");
    return ret.toString();
  }

  /**
   * Checks that the struct is valid and throws a TProtocolException if not.
   * 
   * @throws TProtocolException
   */
  @Override
  public final void a() throws TProtocolException {
    // check that all required fields are set
    if (!hasId()) {
      // id is tested before resourceId, so when both are absent the error reports only id; the
      // toString in the message shows what was received.
      throw new TProtocolException("Required field 'id' is unset! Struct:" + this.toString(), (byte) 0);
    }
    a(this.id, "id");
    if (!hasResourceId()) {
      throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + this.toString(), (byte) 0);
    }
    a(this.resourceId, "resourceId");
  }

}
