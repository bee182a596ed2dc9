/*
 * Holds a scoring configuration made of two nested objects (ScoringConfig and ThogRewardsConfig),
 * a long restoreHintTime, an Integer-to-Long map and an optional ThogDifficultyAdjustmentConfig,
 * and fills them from the iprot object passed to a(g). That read loop matches each incoming entry
 * by id and byte against the numbers in the descriptor constants. It builds nested objects by
 * calling their own a(g) on the same iprot, then calls a(), which throws TProtocolException when a
 * required field did not arrive. equals, hashCode and toString treat reference fields as present
 * only when non-null, and restoreHintTime purely by value, with a one-element flag array recording
 * whether it was read.
 */
package com.telrilin.projectx.protocol.config.scoring;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.e;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class ThogConfig extends i implements org.apache.thrift.b {
  private static final k STRUCT_DESC = new k("THOGConfig");
  /**
   * The case labels and byte checks in a(g) repeat these descriptor numbers by hand, so changing
   * an id or byte here without changing the matching case leaves that field unreadable.
   */
  private static final org.apache.thrift.protocol.c SCORING_CONFIG_FIELD_DESC = new org.apache.thrift.protocol.c("scoringConfig", (byte)12, (short)1);
  private static final org.apache.thrift.protocol.c REWARDS_CONFIG_FIELD_DESC = new org.apache.thrift.protocol.c("rewardsConfig", (byte)12, (short)2);
  private static final org.apache.thrift.protocol.c RESTORE_HINT_TIME_FIELD_DESC = new org.apache.thrift.protocol.c("restoreHintTime", (byte)10, (short)3);
  private static final org.apache.thrift.protocol.c COMBO_POINTS_FIELD_DESC = new org.apache.thrift.protocol.c("comboPoints", (byte)13, (short)4);
  private static final org.apache.thrift.protocol.c DIFFICULTY_ADJUSTMENT_CONFIG_FIELD_DESC = new org.apache.thrift.protocol.c("difficultyAdjustmentConfig", (byte)12, (short)5);
  
  public ScoringConfig scoringConfig; // required
  public ThogRewardsConfig rewardsConfig; // required
  private long restoreHintTime; // required
  /**
   * Stays null until read; an empty map from the input is still non-null, so it counts as present
   * and passes the required check in a().
   */
  private HashMap<Integer,Long> comboPoints; // required
  public ThogDifficultyAdjustmentConfig difficultyAdjustmentConfig; // optional
  
  // set flags for primitive fields: [0] = restoreHintTime
  private boolean[] setFlags = new boolean[1];
  
  private boolean hasScoringConfig() {
    return this.scoringConfig != null;
  }
  
  private boolean hasRewardsConfig() {
    return this.rewardsConfig != null;
  }
  
  private boolean hasComboPoints() {
    return this.comboPoints != null;
  }
  
  private boolean hasDifficultyAdjustmentConfig() {
    return this.difficultyAdjustmentConfig != null;
  }
  
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ThogConfig)
      return this.deepEquals((ThogConfig)that);
    return false;
  }
  
  /**
   * Each reference field must be null on both sides, or non-null and equal on both; one null and
   * one set gives false. restoreHintTime has no presence test and is compared by value even if
   * never read, and setFlags is not compared. Nested objects compare through their own deepEquals,
   * except scoringConfig, which uses equalsStruct.
   */
  public final boolean deepEquals(ThogConfig that) {
    if (that == null)
      return false;
    
    boolean this_present_scoringConfig = hasScoringConfig();
    boolean that_present_scoringConfig = that.hasScoringConfig();
    if (this_present_scoringConfig || that_present_scoringConfig) {
      if (!(this_present_scoringConfig && that_present_scoringConfig))
        return false;
      if (!this.scoringConfig.equalsStruct(that.scoringConfig))
        return false;
    }
    
    boolean this_present_rewardsConfig = hasRewardsConfig();
    boolean that_present_rewardsConfig = that.hasRewardsConfig();
    if (this_present_rewardsConfig || that_present_rewardsConfig) {
      if (!(this_present_rewardsConfig && that_present_rewardsConfig))
        return false;
      if (!this.rewardsConfig.deepEquals(that.rewardsConfig))
        return false;
    }
    
    boolean this_present_restoreHintTime = true;
    boolean that_present_restoreHintTime = true;
    if (this_present_restoreHintTime || that_present_restoreHintTime) {
      if (!(this_present_restoreHintTime && that_present_restoreHintTime))
        return false;
      if (this.restoreHintTime != that.restoreHintTime)
        return false;
    }
    
    boolean this_present_comboPoints = hasComboPoints();
    boolean that_present_comboPoints = that.hasComboPoints();
    if (this_present_comboPoints || that_present_comboPoints) {
      if (!(this_present_comboPoints && that_present_comboPoints))
        return false;
      // HashMap.equals compares entries without regard to insertion order, so maps filled in
      // different orders still match.
      if (!this.comboPoints.equals(that.comboPoints))
        return false;
    }
    
    boolean this_present_difficultyAdjustmentConfig = hasDifficultyAdjustmentConfig();
    boolean that_present_difficultyAdjustmentConfig = that.hasDifficultyAdjustmentConfig();
    if (this_present_difficultyAdjustmentConfig || that_present_difficultyAdjustmentConfig) {
      if (!(this_present_difficultyAdjustmentConfig && that_present_difficultyAdjustmentConfig))
        return false;
      if (!this.difficultyAdjustmentConfig.deepEquals(that.difficultyAdjustmentConfig))
        return false;
    }
    
    return true;
  }
  
  public int hashCode() {
    // Each step multiplies the running value by 8191 and adds a marker (131071 when the field is
    // set, 524287 when null), then the field's own hash when set; int overflow just wraps. With
    // scoringConfig null, the first step gives 1*8191+524287 = 532478 and no field hash follows.
    int hashCode = 1;
    
    hashCode = hashCode * 8191 + ((hasScoringConfig()) ? 131071 : 524287);
    if (hasScoringConfig())
      hashCode = hashCode * 8191 + this.scoringConfig.hashCode();
    
    hashCode = hashCode * 8191 + ((hasRewardsConfig()) ? 131071 : 524287);
    if (hasRewardsConfig())
      hashCode = hashCode * 8191 + this.rewardsConfig.hashCode();
    
    // restoreHintTime gets no presence marker and is mixed in through org.apache.thrift.c.a
    // whether or not it was read.
    hashCode = hashCode * 8191 + org.apache.thrift.c.a(this.restoreHintTime);
    
    hashCode = hashCode * 8191 + ((hasComboPoints()) ? 131071 : 524287);
    if (hasComboPoints())
      hashCode = hashCode * 8191 + this.comboPoints.hashCode();
    
    hashCode = hashCode * 8191 + ((hasDifficultyAdjustmentConfig()) ? 131071 : 524287);
    if (hasDifficultyAdjustmentConfig())
      hashCode = hashCode * 8191 + this.difficultyAdjustmentConfig.hashCode();
    
    return hashCode;
  }
  
  @Override
  public final void a(g iprot) throws TException {
    // Fields are taken in whatever order they arrive, and the loop ends once g() yields an entry
    // whose b is 0; required fields are checked only after that.
    iprot.e();
    while (true) {
      org.apache.thrift.protocol.c schemeField = iprot.g();
      if (schemeField.b == 0) {
        break;
      }
      // c is matched against the third descriptor argument and b against the second; a known id
      // with a different b, or any unknown id, goes to org.apache.thrift.protocol.i.a with b and
      // leaves the field untouched.
      switch (schemeField.c) {
      case 1:
        if (schemeField.b == 12) {
          // A new nested object is built for each occurrence, so a repeated id replaces the
          // earlier value; the loop resumes with the next g() call once the nested read returns.
          this.scoringConfig = new ScoringConfig();
          this.scoringConfig.a(iprot);
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 2:
        if (schemeField.b == 12) {
          // ThogRewardsConfig.a(g) ends with its own validation, so a rewards entry without
          // experience throws here before the rest of this struct is read.
          this.rewardsConfig = new ThogRewardsConfig();
          this.rewardsConfig.a(iprot);
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 3:
        if (schemeField.b == 10) {
          this.restoreHintTime = iprot.o();
          // The flag is the only record that restoreHintTime arrived, since 0 is an ordinary
          // value; a() tests the flag, not the value.
          this.setFlags[0] = true;
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 4:
        if (schemeField.b == 13) {
          e map = iprot.h();
          // Capacity is twice map.c so that, under HashMap's default 0.75 load factor, the entries
          // fit without a resize: map.c = 3 gives capacity 6, rounded to a table of 8 with
          // threshold 6. Duplicate keys overwrite, so the last value wins.
          this.comboPoints = new HashMap<Integer,Long>(2 * map.c);
          for (int index = 0; index < map.c; index++) {
            int key = iprot.n();
            long value = iprot.o();
            comboPoints.put(new Integer(key), new Long(value));
          }
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 5:
        if (schemeField.b == 12) {
          // ThogDifficultyAdjustmentConfig.a(g) throws if any of its twelve fields is missing, so
          // a partial adjustment entry aborts this whole read.
          this.difficultyAdjustmentConfig = new ThogDifficultyAdjustmentConfig();
          this.difficultyAdjustmentConfig.a(iprot);
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      default:
        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
      }
    }
    iprot.f();
    // Nothing is reset before reading, so fields absent from the input keep values this instance
    // already held, including the restoreHintTime flag; absence is only detected on an instance
    // that was never filled.
    this.a();
  }
  
  public String toString() {
    StringBuffer sb = new StringBuffer("THOGConfig(");
    sb.append("scoringConfig:");
    if (this.scoringConfig == null) {
      sb.append("null");
    } else {
      sb.append(this.scoringConfig);
    }
    sb.append(", ");
    sb.append("rewardsConfig:");
    if (this.rewardsConfig == null) {
      sb.append("null");
    } else {
      sb.append(this.rewardsConfig);
    }
    sb.append(", ");
    sb.append("restoreHintTime:");
    sb.append(this.restoreHintTime);
    sb.append(", ");
    sb.append("comboPoints:");
    if (this.comboPoints == null) {
      sb.append("null");
    } else {
      sb.append(this.comboPoints);
    }
    // The optional field is printed only when set, so its absence leaves no trace in the output.
    if (hasDifficultyAdjustmentConfig()) {
      sb.append(", ");
      sb.append("difficultyAdjustmentConfig:");
      if (this.difficultyAdjustmentConfig == null) {
        sb.append("null");
      } else {
        sb.append(this.difficultyAdjustmentConfig);
      }
    }
    sb.append(")");
    return sb.toString();
  }
  
  @Override
  public final void a() throws TProtocolException {
    // Required fields are checked in id order, and the first missing one throws with a message
    // embedding toString() of the partial struct; a never-read instance fails on scoringConfig
    // first.
    if (!hasScoringConfig())
      throw new TProtocolException("Required field 'scoringConfig' is unset! Struct:" + toString(), (byte)0);
    a(this.scoringConfig, "scoringConfig");
    if (!hasRewardsConfig())
      throw new TProtocolException("Required field 'rewardsConfig' is unset! Struct:" + toString(), (byte)0);
    a(this.rewardsConfig, "rewardsConfig");
    if (!this.setFlags[0])
      throw new TProtocolException("Required field 'restoreHintTime' is unset! Struct:" + toString(), (byte)0);
    a((Long)this.restoreHintTime, "restoreHintTime");
    if (!hasComboPoints())
      throw new TProtocolException("Required field 'comboPoints' is unset! Struct:" + toString(), (byte)0);
    a(this.comboPoints, "comboPoints");
    // Past the required checks, only difficultyAdjustmentConfig can still be null, so the optional
    // field is passed to the inherited a only when set.
    if (this.scoringConfig != null)
      a(this.scoringConfig, "scoringConfig");
    if (this.rewardsConfig != null)
      a(this.rewardsConfig, "rewardsConfig");
    if (this.comboPoints != null)
      a(this.comboPoints, "comboPoints");
    if (this.difficultyAdjustmentConfig != null)
      a(this.difficultyAdjustmentConfig, "difficultyAdjustmentConfig");
  }
  
}
