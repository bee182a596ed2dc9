/*
 * Holds one interrogation stage, an int stage number plus five text fields, filled from a protocol
 * reader and then checked. The read method a(iprot) loops over incoming field headers and stores
 * each known id into the matching member. It then calls a(), which throws TProtocolException
 * unless stage and the four text fields other than stageGoal are present. Because an int cannot be
 * null, stageSet is the only record that stage was read. equals and hashCode treat a null text
 * field as absent and go through the rest field by field.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class InterrogationStage extends org.apache.thrift.i implements org.apache.thrift.b 
{
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TInterrogationStage");
  /**
   * The short ids and byte codes here are the same ones the read switch tests, for example id 1
   * with code 8 for stage; id 5 has neither a descriptor nor a read case.
   */
  private static final org.apache.thrift.protocol.c STAGE_FIELD_DESC = new org.apache.thrift.protocol.c("stage", (byte)8, (short)1);
  private static final org.apache.thrift.protocol.c CORRECT_CLUE_FIELD_DESC = new org.apache.thrift.protocol.c("correctClue", (byte)11, (short)2);
  private static final org.apache.thrift.protocol.c CLUE2_FIELD_DESC = new org.apache.thrift.protocol.c("clue2", (byte)11, (short)3);
  private static final org.apache.thrift.protocol.c CLUE3_FIELD_DESC = new org.apache.thrift.protocol.c("clue3", (byte)11, (short)4);
  private static final org.apache.thrift.protocol.c CORRECT_CHOICE_FIELD_DESC = new org.apache.thrift.protocol.c("correctChoice", (byte)11, (short)6);
  private static final org.apache.thrift.protocol.c STAGE_GOAL_FIELD_DESC = new org.apache.thrift.protocol.c("stageGoal", (byte)11, (short)7);
  
  public String correctClue;
  public String clue2;
  public String clue3;
  public String correctChoice;
  public String stageGoal;

  // Marks whether the required 'stage' field has been read.
  private boolean stageSet[] = new boolean[1];

  /**
   * Stays 0 until read, and a default 0 looks the same as a received 0, so validation consults
   * stageSet rather than this value.
   */
  private int stage;
  

  /**
   * As for every text field, any non-null string counts as set, an empty one included.
   */
  private boolean isSetCorrectClue()
  {
    return this.correctClue != null;
  }
  
  private boolean isSetClue2()
  {
    return this.clue2 != null;
  }
  
  private boolean isSetClue3()
  {
    return this.clue3 != null;
  }
  
  private boolean isSetCorrectChoice()
  {
    return this.correctChoice != null;
  }
  
  private boolean isSetStageGoal()
  {
    return this.stageGoal != null;
  }
  
  @Override
  public boolean equals(Object this_object)
  {
    // Only another InterrogationStage can be equal; stage compares by int value and stageSet takes
    // no part.
    if ((this_object != null) && ((this_object instanceof InterrogationStage)))
    {
      InterrogationStage that = (InterrogationStage)this_object;
      if (that == null) {
        return false;
      }
      if (this.stage != that.stage) {
        return false;
      }
      boolean this_present_correctClue = isSetCorrectClue();boolean that_present_correctClue = that.isSetCorrectClue();
      // A text field matches when both sides are null, or both are non-null and String.equals
      // agrees; one null and one non-null returns false.
      if ((this_present_correctClue || that_present_correctClue) && !(this_present_correctClue && that_present_correctClue && this.correctClue.equals(that.correctClue))) {
        return false;
      }
      boolean this_present_clue2 = isSetClue2();boolean that_present_clue2 = that.isSetClue2();
      if ((this_present_clue2 || that_present_clue2) && !(this_present_clue2 && that_present_clue2 && this.clue2.equals(that.clue2))) {
        return false;
      }
      boolean this_present_clue3 = isSetClue3();boolean that_present_clue3 = that.isSetClue3();
      if ((this_present_clue3 || that_present_clue3) && !(this_present_clue3 && that_present_clue3 && this.clue3.equals(that.clue3))) {
        return false;
      }
      boolean this_present_correctChoice = isSetCorrectChoice();boolean that_present_correctChoice = that.isSetCorrectChoice();
      if ((this_present_correctChoice || that_present_correctChoice) && !(this_present_correctChoice && that_present_correctChoice && this.correctChoice.equals(that.correctChoice))) {
        return false;
      }
      boolean this_present_stageGoal = isSetStageGoal();boolean that_present_stageGoal = that.isSetStageGoal();
      if ((this_present_stageGoal || that_present_stageGoal) && !(this_present_stageGoal && that_present_stageGoal && this.stageGoal.equals(that.stageGoal))) {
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
    
    // Stage 2 gives 1*8191+2 = 8193; with correctClue unset the next step is 8193*8191+524287 =
    // 67633150, and later steps wrap around in int arithmetic.
    hashCode = hashCode * 8191 + this.stage;
    
    hashCode = hashCode * 8191 + (isSetCorrectClue() ? 131071 : 524287);
    if (isSetCorrectClue()) {
      hashCode = hashCode * 8191 + this.correctClue.hashCode();
    }
    hashCode = hashCode * 8191 + (isSetClue2() ? 131071 : 524287);
    if (isSetClue2()) {
      hashCode = hashCode * 8191 + this.clue2.hashCode();
    }
    hashCode = hashCode * 8191 + (isSetClue3() ? 131071 : 524287);
    if (isSetClue3()) {
      hashCode = hashCode * 8191 + this.clue3.hashCode();
    }
    hashCode = hashCode * 8191 + (isSetCorrectChoice() ? 131071 : 524287);
    if (isSetCorrectChoice()) {
      hashCode = hashCode * 8191 + this.correctChoice.hashCode();
    }
    hashCode = hashCode * 8191 + (isSetStageGoal() ? 131071 : 524287);
    if (isSetStageGoal()) {
      hashCode = hashCode * 8191 + this.stageGoal.hashCode();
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
      // Fields may arrive in any order; a header whose b is 0 ends the loop, and the switch routes
      // by the header's c, matched against the ids declared above.
      org.apache.thrift.protocol.c schemeField = iprot.g();
      if (schemeField.b == 0) {
        break;
      }
      switch (schemeField.c)
      {
      case 1: 
        if (schemeField.b == 8)
        {
          // Setting the flag here is what lets a() accept the struct later; without it a() throws
          // even though stage was sent.
          this.stage = iprot.n();
          this.stageSet[0] = true;
        }
        else
        {
          // A stage header with a code other than 8 goes to i.a and is not stored, so stage and
          // stageSet keep their earlier values.
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 2: 
        if (schemeField.b == 11) {
          // A repeated id overwrites the earlier value, so the last one read wins.
          this.correctClue = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 3: 
        if (schemeField.b == 11) {
          this.clue2 = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 4: 
        if (schemeField.b == 11) {
          this.clue3 = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 6: 
        if (schemeField.b == 11) {
          this.correctChoice = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      case 7: 
        if (schemeField.b == 11) {
          this.stageGoal = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      // Any id other than 1, 2, 3, 4, 6 or 7, id 5 included, lands here and changes no member.
      default: 
        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        break;
      }
    }
    iprot.f();
    // Validation waits until the loop and the f() call are done, so a missing required field is
    // reported only after all incoming fields were handled.
    a();
  }
  
  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer("TInterrogationStage(");
    sb.append("stage:");
    sb.append(this.stage);
    sb.append(", ");
    sb.append("correctClue:");
    if (this.correctClue == null) {
      sb.append("null");
    } else {
      sb.append(this.correctClue);
    }
    sb.append(", ");
    sb.append("clue2:");
    if (this.clue2 == null) {
      sb.append("null");
    } else {
      sb.append(this.clue2);
    }
    sb.append(", ");
    sb.append("clue3:");
    if (this.clue3 == null) {
      sb.append("null");
    } else {
      sb.append(this.clue3);
    }
    sb.append(", ");
    sb.append("correctChoice:");
    if (this.correctChoice == null) {
      sb.append("null");
    } else {
      sb.append(this.correctChoice);
    }
    // stageGoal appears only when non-null, while the other fields always print, showing null when
    // missing.
    if (isSetStageGoal())
    {
      sb.append(", ");
      sb.append("stageGoal:");
      if (this.stageGoal == null) {
        sb.append("null");
      } else {
        sb.append(this.stageGoal);
      }
    }
    sb.append(")");
    return sb.toString();
  }
  
  @Override
  public final void a()
    throws TProtocolException
  {
    // Checks run in declaration order, so the message names the first missing field, and its text
    // embeds toString() of the partly filled object.
    if (!this.stageSet[0]) {
      throw new TProtocolException("Required field 'stage' is unset! Struct:" + toString(), (byte)0);
    }
    a(Integer.valueOf(this.stage), "stage");
    if (!isSetCorrectClue()) {
      throw new TProtocolException("Required field 'correctClue' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.correctClue, "correctClue");
    if (!isSetClue2()) {
      throw new TProtocolException("Required field 'clue2' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.clue2, "clue2");
    if (!isSetClue3()) {
      throw new TProtocolException("Required field 'clue3' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.clue3, "clue3");
    if (!isSetCorrectChoice()) {
      throw new TProtocolException("Required field 'correctChoice' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.correctChoice, "correctChoice");
  }
}
