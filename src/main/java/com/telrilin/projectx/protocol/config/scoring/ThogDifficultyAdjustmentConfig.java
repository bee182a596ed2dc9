/*
 * Holds twelve primitive tuning values, two ints and ten doubles, and fills them from the iprot
 * passed to a(g). Each value carries a flag in setFlags that the read sets when the value arrives.
 * The read ends with a(), which throws TProtocolException unless all twelve flags are set, so a
 * completed read always carries every value. equals and hashCode look only at the values and never
 * at the flags, and toString prints all twelve in field-id order. ThogConfig holds this as its
 * optional fifth field and reads it through a(g).
 */
package com.telrilin.projectx.protocol.config.scoring;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class ThogDifficultyAdjustmentConfig extends i implements org.apache.thrift.b {
  private static final k STRUCT_DESC = new k("THOGDifficultyAdjustmentConfig");
  /**
   * Ids run 1 to 12 in declaration order; ids 1 and 4 carry byte 8 and hold ints, while the other
   * ten carry byte 4 and hold doubles, and a(g) repeats these pairs in its case labels and byte
   * checks.
   */
  private static final org.apache.thrift.protocol.c FAILS_COUNT_FIELD_DESC = new org.apache.thrift.protocol.c("failsCount", (byte)8, (short)1);
  private static final org.apache.thrift.protocol.c ITEM_EFFECT_INTERVAL_REDUCTION_PERCENTAGE_FIELD_DESC = new org.apache.thrift.protocol.c("itemEffectIntervalReductionPercentage", (byte)4, (short)2);
  private static final org.apache.thrift.protocol.c ITEM_EFFECT_INTERVAL_MAX_REDUCTION_PERCENTAGE_FIELD_DESC = new org.apache.thrift.protocol.c("itemEffectIntervalMaxReductionPercentage", (byte)4, (short)3);
  private static final org.apache.thrift.protocol.c ITEM_DIFFICULTY_SUBTRACTION_FIELD_DESC = new org.apache.thrift.protocol.c("itemDifficultySubtraction", (byte)8, (short)4);
  private static final org.apache.thrift.protocol.c TIME_DECELERATION_PERCENTAGE_FIELD_DESC = new org.apache.thrift.protocol.c("timeDecelerationPercentage", (byte)4, (short)5);
  private static final org.apache.thrift.protocol.c TIME_MAX_DECELERATION_PERCENTAGE_FIELD_DESC = new org.apache.thrift.protocol.c("timeMaxDecelerationPercentage", (byte)4, (short)6);
  private static final org.apache.thrift.protocol.c ITEM_PICK_POINTS_ENLARGEMENT_PERCENTAGE_FIELD_DESC = new org.apache.thrift.protocol.c("itemPickPointsEnlargementPercentage", (byte)4, (short)7);
  private static final org.apache.thrift.protocol.c ITEM_PICK_POINTS_MAX_ENLARGEMENT_PERCENTAGE_FIELD_DESC = new org.apache.thrift.protocol.c("itemPickPointsMaxEnlargementPercentage", (byte)4, (short)8);
  private static final org.apache.thrift.protocol.c COMBO_DECREASE_DECELERATION_PERCENTAGE_FIELD_DESC = new org.apache.thrift.protocol.c("comboDecreaseDecelerationPercentage", (byte)4, (short)9);
  private static final org.apache.thrift.protocol.c COMBO_DECREASE_MAX_DECELERATION_PERCENTAGE_FIELD_DESC = new org.apache.thrift.protocol.c("comboDecreaseMaxDecelerationPercentage", (byte)4, (short)10);
  private static final org.apache.thrift.protocol.c FLASHLIGHT_SIZE_INCREASE_PERCENTAGE_FIELD_DESC = new org.apache.thrift.protocol.c("flashlightSizeIncreasePercentage", (byte)4, (short)11);
  private static final org.apache.thrift.protocol.c FLASHLIGHT_SIZE_MAX_INCREASE_PERCENTAGE_FIELD_DESC = new org.apache.thrift.protocol.c("flashlightSizeMaxIncreasePercentage", (byte)4, (short)12);
  
  /**
   * Every field is a primitive defaulting to 0 or 0.0, so an unread field cannot be told apart
   * from a received zero by value; only the matching setFlags entry, at index id minus one,
   * records that it arrived.
   */
  public int failsCount; // required
  public double itemEffectIntervalReductionPercentage; // required
  public double itemEffectIntervalMaxReductionPercentage; // required
  public int itemDifficultySubtraction; // required
  public double timeDecelerationPercentage; // required
  public double timeMaxDecelerationPercentage; // required
  public double itemPickPointsEnlargementPercentage; // required
  public double itemPickPointsMaxEnlargementPercentage; // required
  public double comboDecreaseDecelerationPercentage; // required
  public double comboDecreaseMaxDecelerationPercentage; // required
  public double flashlightSizeIncreasePercentage; // required
  public double flashlightSizeMaxIncreasePercentage; // required
  
  // set flags, one per field in field id order
  private boolean[] setFlags = new boolean[12];

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ThogDifficultyAdjustmentConfig)
      return this.deepEquals((ThogDifficultyAdjustmentConfig)that);
    return false;
  }

  /**
   * Every field is primitive and treated as always present, so each block reduces to one value
   * comparison, and the first difference returns false. setFlags is not compared, so an instance
   * that was never read equals one that was read with every value zero.
   */
  public final boolean deepEquals(ThogDifficultyAdjustmentConfig that) {
    if (that == null)
      return false;

    boolean this_present_failsCount = true;
    boolean that_present_failsCount = true;
    if (this_present_failsCount || that_present_failsCount) {
      if (!(this_present_failsCount && that_present_failsCount))
        return false;
      if (this.failsCount != that.failsCount)
        return false;
    }

    boolean this_present_itemEffectIntervalReductionPercentage = true;
    boolean that_present_itemEffectIntervalReductionPercentage = true;
    if (this_present_itemEffectIntervalReductionPercentage || that_present_itemEffectIntervalReductionPercentage) {
      if (!(this_present_itemEffectIntervalReductionPercentage && that_present_itemEffectIntervalReductionPercentage))
        return false;
      // Doubles are compared exactly with != on the raw values, with no tolerance, so 0.1 and
      // 0.1000000001 count as different.
      if (this.itemEffectIntervalReductionPercentage != that.itemEffectIntervalReductionPercentage)
        return false;
    }

    boolean this_present_itemEffectIntervalMaxReductionPercentage = true;
    boolean that_present_itemEffectIntervalMaxReductionPercentage = true;
    if (this_present_itemEffectIntervalMaxReductionPercentage || that_present_itemEffectIntervalMaxReductionPercentage) {
      if (!(this_present_itemEffectIntervalMaxReductionPercentage && that_present_itemEffectIntervalMaxReductionPercentage))
        return false;
      if (this.itemEffectIntervalMaxReductionPercentage != that.itemEffectIntervalMaxReductionPercentage)
        return false;
    }

    boolean this_present_itemDifficultySubtraction = true;
    boolean that_present_itemDifficultySubtraction = true;
    if (this_present_itemDifficultySubtraction || that_present_itemDifficultySubtraction) {
      if (!(this_present_itemDifficultySubtraction && that_present_itemDifficultySubtraction))
        return false;
      // The two int fields, failsCount and itemDifficultySubtraction, are compared the same way as
      // the doubles, by plain inequality.
      if (this.itemDifficultySubtraction != that.itemDifficultySubtraction)
        return false;
    }

    boolean this_present_timeDecelerationPercentage = true;
    boolean that_present_timeDecelerationPercentage = true;
    if (this_present_timeDecelerationPercentage || that_present_timeDecelerationPercentage) {
      if (!(this_present_timeDecelerationPercentage && that_present_timeDecelerationPercentage))
        return false;
      if (this.timeDecelerationPercentage != that.timeDecelerationPercentage)
        return false;
    }

    boolean this_present_timeMaxDecelerationPercentage = true;
    boolean that_present_timeMaxDecelerationPercentage = true;
    if (this_present_timeMaxDecelerationPercentage || that_present_timeMaxDecelerationPercentage) {
      if (!(this_present_timeMaxDecelerationPercentage && that_present_timeMaxDecelerationPercentage))
        return false;
      if (this.timeMaxDecelerationPercentage != that.timeMaxDecelerationPercentage)
        return false;
    }

    boolean this_present_itemPickPointsEnlargementPercentage = true;
    boolean that_present_itemPickPointsEnlargementPercentage = true;
    if (this_present_itemPickPointsEnlargementPercentage || that_present_itemPickPointsEnlargementPercentage) {
      if (!(this_present_itemPickPointsEnlargementPercentage && that_present_itemPickPointsEnlargementPercentage))
        return false;
      if (this.itemPickPointsEnlargementPercentage != that.itemPickPointsEnlargementPercentage)
        return false;
    }
    
    boolean this_present_itemPickPointsMaxEnlargementPercentage = true;
    boolean that_present_itemPickPointsMaxEnlargementPercentage = true;
    if (this_present_itemPickPointsMaxEnlargementPercentage || that_present_itemPickPointsMaxEnlargementPercentage) {
      if (!(this_present_itemPickPointsMaxEnlargementPercentage && that_present_itemPickPointsMaxEnlargementPercentage))
        return false;
      if (this.itemPickPointsMaxEnlargementPercentage != that.itemPickPointsMaxEnlargementPercentage)
        return false;
    }
    
    boolean this_present_comboDecreaseDecelerationPercentage = true;
    boolean that_present_comboDecreaseDecelerationPercentage = true;
    if (this_present_comboDecreaseDecelerationPercentage || that_present_comboDecreaseDecelerationPercentage) {
      if (!(this_present_comboDecreaseDecelerationPercentage && that_present_comboDecreaseDecelerationPercentage))
        return false;
      if (this.comboDecreaseDecelerationPercentage != that.comboDecreaseDecelerationPercentage)
        return false;
    }
    
    boolean this_present_comboDecreaseMaxDecelerationPercentage = true;
    boolean that_present_comboDecreaseMaxDecelerationPercentage = true;
    if (this_present_comboDecreaseMaxDecelerationPercentage || that_present_comboDecreaseMaxDecelerationPercentage) {
      if (!(this_present_comboDecreaseMaxDecelerationPercentage && that_present_comboDecreaseMaxDecelerationPercentage))
        return false;
      if (this.comboDecreaseMaxDecelerationPercentage != that.comboDecreaseMaxDecelerationPercentage)
        return false;
    }
    
    // Comparison follows field-id order, which only decides which mismatch is found first, not the
    // result.
    boolean this_present_flashlightSizeIncreasePercentage = true;
    boolean that_present_flashlightSizeIncreasePercentage = true;
    if (this_present_flashlightSizeIncreasePercentage
        || that_present_flashlightSizeIncreasePercentage) {
      if (!(this_present_flashlightSizeIncreasePercentage && that_present_flashlightSizeIncreasePercentage))
        return false;
      if (this.flashlightSizeIncreasePercentage != that.flashlightSizeIncreasePercentage)
        return false;
    }
    
    boolean this_present_flashlightSizeMaxIncreasePercentage = true;
    boolean that_present_flashlightSizeMaxIncreasePercentage = true;
    if (this_present_flashlightSizeMaxIncreasePercentage
        || that_present_flashlightSizeMaxIncreasePercentage) {
      if (!(this_present_flashlightSizeMaxIncreasePercentage
          && that_present_flashlightSizeMaxIncreasePercentage))
        return false;
      if (this.flashlightSizeMaxIncreasePercentage != that.flashlightSizeMaxIncreasePercentage)
        return false;
    }

    // Reached only when all twelve values match.
    return true;
  }
  
  public int hashCode() {
    // No presence markers are used here, unlike ThogConfig, because every field is primitive. The
    // running value is multiplied by 8191 before each field is added: with failsCount = 3, the
    // first step gives 1*8191+3 = 8194, and that is multiplied by 8191 before the next field is
    // added.
    int hashCode = 1;
    
    hashCode = hashCode * 8191 + failsCount;
    // Each double passes through org.apache.thrift.c.a before being added, while the two ints are
    // added directly.
    hashCode = hashCode * 8191 + org.apache.thrift.c.a(itemEffectIntervalReductionPercentage);
    hashCode = hashCode * 8191 + org.apache.thrift.c.a(itemEffectIntervalMaxReductionPercentage);
    hashCode = hashCode * 8191 + itemDifficultySubtraction;
    hashCode = hashCode * 8191 + org.apache.thrift.c.a(timeDecelerationPercentage);
    hashCode = hashCode * 8191 + org.apache.thrift.c.a(timeMaxDecelerationPercentage);
    hashCode = hashCode * 8191 + org.apache.thrift.c.a(itemPickPointsEnlargementPercentage);
    hashCode = hashCode * 8191 + org.apache.thrift.c.a(itemPickPointsMaxEnlargementPercentage);
    hashCode = hashCode * 8191 + org.apache.thrift.c.a(comboDecreaseDecelerationPercentage);
    hashCode = hashCode * 8191 + org.apache.thrift.c.a(comboDecreaseMaxDecelerationPercentage);
    hashCode = hashCode * 8191 + org.apache.thrift.c.a(flashlightSizeIncreasePercentage);
    hashCode = hashCode * 8191 + org.apache.thrift.c.a(flashlightSizeMaxIncreasePercentage);
    
    return hashCode;
  }
  
  @Override
  public final void a(g iprot) throws TException {
    // Fields may arrive in any order or more than once, and a repeat overwrites the earlier value;
    // the loop ends when g() returns an entry whose b is 0.
    iprot.e();
    while (true)  {
      org.apache.thrift.protocol.c schemeField = iprot.g();
      if (schemeField.b == 0) {
        break;
      }
      // c selects the field by the id in its descriptor, and each case then requires b to equal
      // that descriptor's byte before reading.
      switch (schemeField.c) {
        case 1:
          if (schemeField.b == 8) {
            this.failsCount = iprot.n();
            // Assigning the value and setting its flag together is what lets a() accept the field
            // later; a byte mismatch sets neither, so a fresh instance then fails validation on
            // this field.
            this.setFlags[0] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, schemeField.b);
          }
          break;
        case 2:
          if (schemeField.b == 4) {
            // p() supplies the value for every byte-4 case and n() for the two byte-8 cases,
            // matching the double and int field types.
            this.itemEffectIntervalReductionPercentage = iprot.p();
            this.setFlags[1] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, schemeField.b);
          }
          break;
        case 3:
          if (schemeField.b == 4) {
            this.itemEffectIntervalMaxReductionPercentage = iprot.p();
            this.setFlags[2] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, schemeField.b);
          }
          break;
        case 4:
          if (schemeField.b == 8) {
            // The second int field; like failsCount, it is read with n() and only when b is 8.
            this.itemDifficultySubtraction = iprot.n();
            this.setFlags[3] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, schemeField.b);
          }
          break;
        case 5:
          if (schemeField.b == 4) {
            this.timeDecelerationPercentage = iprot.p();
            this.setFlags[4] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, schemeField.b);
          }
          break;
        case 6:
          if (schemeField.b == 4) {
            // Ids 5 to 12 follow the same pattern, each writing flag index id minus one. A wrong
            // index here would let a() pass a field that never arrived, or reject one that did.
            this.timeMaxDecelerationPercentage = iprot.p();
            this.setFlags[5] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, schemeField.b);
          }
          break;
        case 7:
          if (schemeField.b == 4) {
            this.itemPickPointsEnlargementPercentage = iprot.p();
            this.setFlags[6] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, schemeField.b);
          }
          break;
        case 8:
          if (schemeField.b == 4) {
            this.itemPickPointsMaxEnlargementPercentage = iprot.p();
            this.setFlags[7] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, schemeField.b);
          }
          break;
        case 9:
          if (schemeField.b == 4) {
            // From here the remaining four doubles fill flags 8 to 11, so together with the
            // earlier cases each flag index 0 to 11 is written by exactly one case.
            this.comboDecreaseDecelerationPercentage = iprot.p();
            this.setFlags[8] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, schemeField.b);
          }
          break;
        case 10:
          if (schemeField.b == 4) {
            this.comboDecreaseMaxDecelerationPercentage = iprot.p();
            this.setFlags[9] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, schemeField.b);
          }
          break;
        case 11:
          if (schemeField.b == 4) {
            this.flashlightSizeIncreasePercentage = iprot.p();
            this.setFlags[10] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, schemeField.b);
          }
          break;
        case 12:
          if (schemeField.b == 4) {
            this.flashlightSizeMaxIncreasePercentage = iprot.p();
            this.setFlags[11] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, schemeField.b);
          }
          break;
        // Unknown ids, including any above 12, go to org.apache.thrift.protocol.i.a with b and set
        // no flag.
        default:
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
      }
    }
    iprot.f();
    // a() runs after iprot.f(), so the read either returns with all twelve flags set or throws
    // TProtocolException. When this object is nested in ThogConfig, that exception propagates out
    // of ThogConfig.a(g).
    this.a();
  }
  
  /**
   * Prints all twelve values in field-id order, including unread ones, which show as 0 or 0.0; a()
   * embeds this text in its exception messages.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer("THOGDifficultyAdjustmentConfig(");
    sb.append("failsCount:");
    sb.append(this.failsCount);
    sb.append(", ");
    sb.append("itemEffectIntervalReductionPercentage:");
    sb.append(this.itemEffectIntervalReductionPercentage);
    sb.append(", ");
    sb.append("itemEffectIntervalMaxReductionPercentage:");
    sb.append(this.itemEffectIntervalMaxReductionPercentage);
    sb.append(", ");
    sb.append("itemDifficultySubtraction:");
    sb.append(this.itemDifficultySubtraction);
    sb.append(", ");
    sb.append("timeDecelerationPercentage:");
    sb.append(this.timeDecelerationPercentage);
    sb.append(", ");
    sb.append("timeMaxDecelerationPercentage:");
    sb.append(this.timeMaxDecelerationPercentage);
    sb.append(", ");
    sb.append("itemPickPointsEnlargementPercentage:");
    sb.append(this.itemPickPointsEnlargementPercentage);
    sb.append(", ");
    sb.append("itemPickPointsMaxEnlargementPercentage:");
    sb.append(this.itemPickPointsMaxEnlargementPercentage);
    sb.append(", ");
    sb.append("comboDecreaseDecelerationPercentage:");
    sb.append(this.comboDecreaseDecelerationPercentage);
    sb.append(", ");
    sb.append("comboDecreaseMaxDecelerationPercentage:");
    sb.append(this.comboDecreaseMaxDecelerationPercentage);
    sb.append(", ");
    sb.append("flashlightSizeIncreasePercentage:");
    sb.append(this.flashlightSizeIncreasePercentage);
    sb.append(", ");
    sb.append("flashlightSizeMaxIncreasePercentage:");
    sb.append(this.flashlightSizeMaxIncreasePercentage);
    sb.append(")");
    return sb.toString();
  }
  
  @Override
  public final void a() throws TProtocolException {
    // Flags 0 to 11 are checked in id order and the first unset one throws, so a struct missing
    // ids 3 and 7 reports only itemEffectIntervalMaxReductionPercentage.
    if (!this.setFlags[0])
      throw new TProtocolException("Required field 'failsCount' is unset! Struct:" + toString(), (byte)0);
    // Each value is boxed and passed with its field name to the inherited two-argument a. No range
    // is checked here, so negative or above-100 percentages pass this method.
    a((Integer)this.failsCount, "failsCount");
    if (!this.setFlags[1])
      throw new TProtocolException("Required field 'itemEffectIntervalReductionPercentage' is unset! Struct:" + toString(), (byte)0);
    a((Double)this.itemEffectIntervalReductionPercentage, "itemEffectIntervalReductionPercentage");
    if (!this.setFlags[2])
      throw new TProtocolException("Required field 'itemEffectIntervalMaxReductionPercentage' is unset! Struct:" + toString(), (byte)0);
    a((Double)this.itemEffectIntervalMaxReductionPercentage, "itemEffectIntervalMaxReductionPercentage");
    if (!this.setFlags[3])
      throw new TProtocolException("Required field 'itemDifficultySubtraction' is unset! Struct:" + toString(), (byte)0);
    a((Integer)this.itemDifficultySubtraction, "itemDifficultySubtraction");
    if (!this.setFlags[4])
      throw new TProtocolException("Required field 'timeDecelerationPercentage' is unset! Struct:" + toString(), (byte)0);
    a((Double)this.timeDecelerationPercentage, "timeDecelerationPercentage");
    if (!this.setFlags[5])
      throw new TProtocolException("Required field 'timeMaxDecelerationPercentage' is unset! Struct:" + toString(), (byte)0);
    // The box type follows the field type: Integer for the two int fields, Double for the ten
    // doubles.
    a((Double)this.timeMaxDecelerationPercentage, "timeMaxDecelerationPercentage");
    if (!this.setFlags[6])
      throw new TProtocolException("Required field 'itemPickPointsEnlargementPercentage' is unset! Struct:" + toString(), (byte)0);
    a((Double)this.itemPickPointsEnlargementPercentage, "itemPickPointsEnlargementPercentage");
    if (!this.setFlags[7])
      throw new TProtocolException("Required field 'itemPickPointsMaxEnlargementPercentage' is unset! Struct:" + toString(), (byte)0);
    a((Double)this.itemPickPointsMaxEnlargementPercentage, "itemPickPointsMaxEnlargementPercentage");
    if (!this.setFlags[8])
      throw new TProtocolException("Required field 'comboDecreaseDecelerationPercentage' is unset! Struct:" + toString(), (byte)0);
    // The check order matches the flag indices set in a(g), so the reported field always names the
    // lowest missing id.
    a((Double)this.comboDecreaseDecelerationPercentage, "comboDecreaseDecelerationPercentage");
    if (!this.setFlags[9])
      throw new TProtocolException("Required field 'comboDecreaseMaxDecelerationPercentage' is unset! Struct:" + toString(), (byte)0);
    a((Double)this.comboDecreaseMaxDecelerationPercentage, "comboDecreaseMaxDecelerationPercentage");
    if (!this.setFlags[10])
      throw new TProtocolException("Required field 'flashlightSizeIncreasePercentage' is unset! Struct:" + toString(), (byte)0);
    a((Double)this.flashlightSizeIncreasePercentage, "flashlightSizeIncreasePercentage");
    if (!this.setFlags[11])
      throw new TProtocolException("Required field 'flashlightSizeMaxIncreasePercentage' is unset! Struct:" + toString(), (byte)0);
    // Last check; reaching the end means every flag written by a(g) is set.
    a((Double)this.flashlightSizeMaxIncreasePercentage, "flashlightSizeMaxIncreasePercentage");
  }
  
}
