/*
 * Holds one mission record and fills it from a tagged field stream: the read method takes field
 * headers until the stop code, stores each recognised field into the public members, then calls
 * the check method, which throws a TProtocolException naming the first missing required field.
 * equals, hashCode and toString walk the same seventeen fields in descriptor order, and each
 * treats a null reference as an absent field. The two primitive booleans cannot be null, so their
 * presence is kept in a private flag array instead. Only the read path sets those flags, so the
 * check passes only for an instance whose booleans arrived through a read.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import com.telrilin.projectx.protocol.common.cost.Resource2;

/**
 * All data members are public and mutable, and nothing in this class copies the lists, maps or
 * nested objects assigned to them, so callers share those references.
 */
public class Mission extends org.apache.thrift.i implements org.apache.thrift.b {
  /**
   * The name given here is also the prefix that toString writes, so the two stay in step only if
   * both are edited together.
   */
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TMission");
  /**
   * The short in each descriptor is the field id that the read switch uses as its case label, and
   * the byte is the type code that case requires before it assigns anything; a new field needs a
   * matching descriptor, case, and (if required) check entry.
   */
  private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte)11, (short)1);
  private static final org.apache.thrift.protocol.c KIND_FIELD_DESC = new org.apache.thrift.protocol.c("kind", (byte)8, (short)2);
  private static final org.apache.thrift.protocol.c CHAPTER_ID_FIELD_DESC = new org.apache.thrift.protocol.c("chapterId", (byte)11, (short)3);
  private static final org.apache.thrift.protocol.c CONTEXT_ID_FIELD_DESC = new org.apache.thrift.protocol.c("contextId", (byte)11, (short)4);
  private static final org.apache.thrift.protocol.c AUTOSTART_FIELD_DESC = new org.apache.thrift.protocol.c("autostart", (byte)2, (short)5);
  private static final org.apache.thrift.protocol.c IS_ROOT_FIELD_DESC = new org.apache.thrift.protocol.c("isRoot", (byte)2, (short)6);
  private static final org.apache.thrift.protocol.c TITLE_FIELD_DESC = new org.apache.thrift.protocol.c("title", (byte)11, (short)7);
  private static final org.apache.thrift.protocol.c DESCRIPTION_FIELD_DESC = new org.apache.thrift.protocol.c("description", (byte)11, (short)8);
  private static final org.apache.thrift.protocol.c PARENT_LOGIC_FIELD_DESC = new org.apache.thrift.protocol.c("parentLogic", (byte)8, (short)9);
  private static final org.apache.thrift.protocol.c REWARDS_FIELD_DESC = new org.apache.thrift.protocol.c("rewards", (byte)15, (short)10);
  private static final org.apache.thrift.protocol.c COST_FIELD_DESC = new org.apache.thrift.protocol.c("cost", (byte)13, (short)11);
  private static final org.apache.thrift.protocol.c SKIP_COST_FIELD_DESC = new org.apache.thrift.protocol.c("skipCost", (byte)13, (short)12);
  private static final org.apache.thrift.protocol.c BUTTON_TEXT_FIELD_DESC = new org.apache.thrift.protocol.c("buttonText", (byte)11, (short)13);
  private static final org.apache.thrift.protocol.c INTRO_FIELD_DESC = new org.apache.thrift.protocol.c("intro", (byte)12, (short)14);
  private static final org.apache.thrift.protocol.c OUTRO_FIELD_DESC = new org.apache.thrift.protocol.c("outro", (byte)12, (short)15);
  private static final org.apache.thrift.protocol.c ICON_RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.c("iconResourceId", (byte)11, (short)16);
  private static final org.apache.thrift.protocol.c BACKGROUND_RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.c("backgroundResourceId", (byte)11, (short)17);

  /**
   * Sent and reported under the name "id" in the descriptor, the check messages and toString, not
   * under the Java member name.
   */
  public String missionId; // required
  /**
   * hashCode mixes in this enum's numeric value rather than its hashCode, so the hash does not
   * rest on the enum object's identity.
   */
  public GateType kind; // required
  public String chapterId; // required
  public String contextId; // required
  /**
   * Starts as false like any boolean member, so a false here cannot show whether the field was
   * ever read; isSet[0] records that.
   */
  public boolean autostart; // required
  public boolean isRoot; // required
  public String title; // required
  public String description; // optional
  public ToggleKind parentLogic; // required
  /**
   * Keeps the rewards in the order they were read, and that order matters to both equals and
   * hashCode.
   */
  public ArrayList<MissionReward> rewards; // required
  /**
   * Maps a resource to an amount; two incoming entries with keys that compare equal leave only the
   * later amount.
   */
  public HashMap<Resource2,Long> cost; // required
  public HashMap<Resource2,Long> skipCost; // required
  public String buttonText; // optional
  public IntroOutro intro; // optional
  public IntroOutro outro; // optional
  public String iconResourceId; // optional
  public String backgroundResourceId; // optional

  /**
   * Index 0 tracks autostart and index 1 tracks isRoot; the read cases for ids 5 and 6 are the
   * only places in this class that set them.
   */
  private boolean[] isSet = new boolean[2];

  /**
   * Each has* helper treats null as unset and any non-null value as set, so an empty string or an
   * empty list still counts as present.
   */
  private boolean hasMissionId() {
    return (this.missionId != null);
}

  private boolean hasKind() {
    return (this.kind != null);
}

  private boolean hasChapterId() {
    return (this.chapterId != null);
}

  private boolean hasContextId() {
    return (this.contextId != null);
}

  private boolean hasTitle() {
    return (this.title != null);
}

  private boolean hasDescription() {
    return (this.description != null);
}

  private boolean hasParentLogic() {
    return (this.parentLogic != null);
}

  private boolean hasRewards() {
    return (this.rewards != null);
}

  private boolean hasCost() {
    return (this.cost != null);
}

  private boolean hasSkipCost() {
    return (this.skipCost != null);
}

  private boolean hasButtonText() {
    return (this.buttonText != null);
}

  private boolean hasIntro() {
    return (this.intro != null);
}

  private boolean hasOutro() {
    return (this.outro != null);
}

  private boolean hasIconResourceId() {
    return (this.iconResourceId != null);
}

  private boolean hasBackgroundResourceId() {
    return (this.backgroundResourceId != null);
}

  @Override
  public boolean equals(Object obj) {
    if (obj == null || !(obj instanceof Mission))
      return false;

     Mission that = (Mission) obj;
     boolean result = true;

     boolean this_present_missionId = true && this.hasMissionId();
     boolean that_present_missionId = true && that.hasMissionId();
     // The presence check runs before any dereference, so a field that is null on both sides is
     // skipped and one null on a single side returns false instead of throwing.
     if (this_present_missionId || that_present_missionId) {
        if (!(this_present_missionId && that_present_missionId))
          return false;
        if (!this.missionId.equals(that.missionId))
          return false;
     }

     boolean this_present_kind = true && this.hasKind();
     boolean that_present_kind = true && that.hasKind();
     if (this_present_kind || that_present_kind) {
        if (!(this_present_kind && that_present_kind))
          return false;
        if (!this.kind.equals(that.kind))
          return false;
     }

     boolean this_present_chapterId = true && this.hasChapterId();
     boolean that_present_chapterId = true && that.hasChapterId();
     if (this_present_chapterId || that_present_chapterId) {
        if (!(this_present_chapterId && that_present_chapterId))
          return false;
        if (!this.chapterId.equals(that.chapterId))
          return false;
     }

     boolean this_present_contextId = true && this.hasContextId();
     boolean that_present_contextId = true && that.hasContextId();
     if (this_present_contextId || that_present_contextId) {
        if (!(this_present_contextId && that_present_contextId))
          return false;
        if (!this.contextId.equals(that.contextId))
          return false;
     }

     // Presence is fixed at true for the primitives, so only the values are compared; the isSet
     // flags are not consulted, so an unread false equals a read false.
     boolean this_present_autostart = true;
     boolean that_present_autostart = true;
     if (this_present_autostart || that_present_autostart) {
        if (!(this_present_autostart && that_present_autostart))
          return false;
        if (this.autostart != that.autostart)
          return false;
     }

     boolean this_present_isRoot = true;
     boolean that_present_isRoot = true;
     if (this_present_isRoot || that_present_isRoot) {
        if (!(this_present_isRoot && that_present_isRoot))
          return false;
        if (this.isRoot != that.isRoot)
          return false;
     }

     boolean this_present_title = true && this.hasTitle();
     boolean that_present_title = true && that.hasTitle();
     if (this_present_title || that_present_title) {
        if (!(this_present_title && that_present_title))
          return false;
        if (!this.title.equals(that.title))
          return false;
     }

     boolean this_present_description = true && this.hasDescription();
     boolean that_present_description = true && that.hasDescription();
     if (this_present_description || that_present_description) {
        if (!(this_present_description && that_present_description))
          return false;
        if (!this.description.equals(that.description))
          return false;
     }

     boolean this_present_parentLogic = true && this.hasParentLogic();
     boolean that_present_parentLogic = true && that.hasParentLogic();
     if (this_present_parentLogic || that_present_parentLogic) {
        if (!(this_present_parentLogic && that_present_parentLogic))
          return false;
        if (!this.parentLogic.equals(that.parentLogic))
          return false;
     }

     boolean this_present_rewards = true && this.hasRewards();
     boolean that_present_rewards = true && that.hasRewards();
     if (this_present_rewards || that_present_rewards) {
        if (!(this_present_rewards && that_present_rewards))
          return false;
        // List equality depends on element order, while the cost maps below compare as sets of
        // entries regardless of insertion order.
        if (!this.rewards.equals(that.rewards))
          return false;
     }

     boolean this_present_cost = true && this.hasCost();
     boolean that_present_cost = true && that.hasCost();
     if (this_present_cost || that_present_cost) {
        if (!(this_present_cost && that_present_cost))
          return false;
        if (!this.cost.equals(that.cost))
          return false;
     }

     boolean this_present_skipCost = true && this.hasSkipCost();
     boolean that_present_skipCost = true && that.hasSkipCost();
     if (this_present_skipCost || that_present_skipCost) {
        if (!(this_present_skipCost && that_present_skipCost))
          return false;
        if (!this.skipCost.equals(that.skipCost))
          return false;
     }

     boolean this_present_buttonText = true && this.hasButtonText();
     boolean that_present_buttonText = true && that.hasButtonText();
     if (this_present_buttonText || that_present_buttonText) {
        if (!(this_present_buttonText && that_present_buttonText))
          return false;
        if (!this.buttonText.equals(that.buttonText))
          return false;
     }

     boolean this_present_intro = true && this.hasIntro();
     boolean that_present_intro = true && that.hasIntro();
     if (this_present_intro || that_present_intro) {
        if (!(this_present_intro && that_present_intro))
          return false;
        // The nested intro and outro are compared through isEqualTo rather than equals.
        if (!this.intro.isEqualTo(that.intro))
          return false;
     }

     boolean this_present_outro = true && this.hasOutro();
     boolean that_present_outro = true && that.hasOutro();
     if (this_present_outro || that_present_outro) {
        if (!(this_present_outro && that_present_outro))
          return false;
        if (!this.outro.isEqualTo(that.outro))
          return false;
     }

     boolean this_present_iconResourceId = true && this.hasIconResourceId();
     boolean that_present_iconResourceId = true && that.hasIconResourceId();
     if (this_present_iconResourceId || that_present_iconResourceId) {
        if (!(this_present_iconResourceId && that_present_iconResourceId))
          return false;
        if (!this.iconResourceId.equals(that.iconResourceId))
          return false;
     }

     boolean this_present_backgroundResourceId = true && this.hasBackgroundResourceId();
     boolean that_present_backgroundResourceId = true && that.hasBackgroundResourceId();
     if (this_present_backgroundResourceId || that_present_backgroundResourceId) {
        if (!(this_present_backgroundResourceId && that_present_backgroundResourceId))
          return false;
        if (!this.backgroundResourceId.equals(that.backgroundResourceId))
          return false;
     }

     // Still true here only because every earlier mismatch has already returned.
     return result;
  }

  @Override
  public int hashCode() {
    int result = 1;

      // Worked example: from 1, a present id gives 1*8191+131071 = 139262, then 139262*8191 plus
      // the id's hash; an absent id gives 8191+524287 = 532478 and no second step.
      result = (result * 8191) + ((hasMissionId()) ? 131071 : 524287);
      if (hasMissionId())
        result = (result * 8191) + missionId.hashCode();

      result = (result * 8191) + ((hasKind()) ? 131071 : 524287);
      // Uses the enum's numeric value, so two kinds with the same value hash alike.
      if (hasKind())
        result = (result * 8191) + kind.value;

      result = (result * 8191) + ((hasChapterId()) ? 131071 : 524287);
      if (hasChapterId())
        result = (result * 8191) + chapterId.hashCode();

      result = (result * 8191) + ((hasContextId()) ? 131071 : 524287);
      if (hasContextId())
        result = (result * 8191) + contextId.hashCode();

      // The booleans add only the marker: true adds 131071 and false adds 524287, so the marker
      // itself carries the value here.
      result = (result * 8191) + ((autostart) ? 131071 : 524287);

      result = (result * 8191) + ((isRoot) ? 131071 : 524287);

      result = (result * 8191) + ((hasTitle()) ? 131071 : 524287);
      if (hasTitle())
        result = (result * 8191) + title.hashCode();

      result = (result * 8191) + ((hasDescription()) ? 131071 : 524287);
      if (hasDescription())
        result = (result * 8191) + description.hashCode();

      result = (result * 8191) + ((hasParentLogic()) ? 131071 : 524287);
      if (hasParentLogic())
        result = (result * 8191) + parentLogic.value;

      result = (result * 8191) + ((hasRewards()) ? 131071 : 524287);
      // The list hash depends on element order, matching equals, which also treats reordered
      // rewards as different.
      if (hasRewards())
        result = (result * 8191) + rewards.hashCode();

      result = (result * 8191) + ((hasCost()) ? 131071 : 524287);
      if (hasCost())
        result = (result * 8191) + cost.hashCode();

      result = (result * 8191) + ((hasSkipCost()) ? 131071 : 524287);
      if (hasSkipCost())
        result = (result * 8191) + skipCost.hashCode();

      result = (result * 8191) + ((hasButtonText()) ? 131071 : 524287);
      if (hasButtonText())
        result = (result * 8191) + buttonText.hashCode();

      result = (result * 8191) + ((hasIntro()) ? 131071 : 524287);
      if (hasIntro())
        result = (result * 8191) + intro.hashCode();

      result = (result * 8191) + ((hasOutro()) ? 131071 : 524287);
      if (hasOutro())
        result = (result * 8191) + outro.hashCode();

      result = (result * 8191) + ((hasIconResourceId()) ? 131071 : 524287);
      if (hasIconResourceId())
        result = (result * 8191) + iconResourceId.hashCode();

      result = (result * 8191) + ((hasBackgroundResourceId()) ? 131071 : 524287);
      if (hasBackgroundResourceId())
        result = (result * 8191) + backgroundResourceId.hashCode();

    return result;
  }

  // field type codes: 0 stop, 2 bool, 8 i32, 11 string, 12 struct, 13 map, 15 list
  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException {

    // The call before the loop and the one after it bracket the field loop, and the required-field
    // check runs only after both, so keep that order when adding steps.
    iprot.e();

    while (true)
    {
      // One header per pass; its type byte decides both loop exit and whether the matching case
      // may assign.
      org.apache.thrift.protocol.c field = iprot.g();

      // Only the stop code ends the loop; unknown ids fall to the default branch and the loop
      // keeps going.
      if (field.b == 0)
        break;

      // Dispatches on the field id, whose values 1 to 17 match the shorts in the descriptors
      // above.
      switch (field.c)
      {
        case 1: // ID
      if (field.b == 11)
      {
              this.missionId = iprot.q();
    } else {
              // A field whose type byte differs from the expected 11 is passed with that byte to
              // the same helper used for unknown ids, and missionId keeps whatever it held before.
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 2: // KIND
      if (field.b == 8)
      {
              // The enum lookup result is stored as is; if the stream carries the id twice, the
              // later value replaces the earlier.
              this.kind =  GateType.findByValue(iprot.n());
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 3: // CHAPTER_ID
      if (field.b == 11)
      {
              this.chapterId = iprot.q();
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 4: // CONTEXT_ID
      if (field.b == 11)
      {
              this.contextId = iprot.q();
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 5: // AUTOSTART
      if (field.b == 2)
      {
              this.autostart = iprot.k();
              // Marks autostart as present, which the check method requires because the boolean
              // value alone cannot show that.
              this.isSet[0] = true;
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 6: // IS_ROOT
      if (field.b == 2)
      {
              this.isRoot = iprot.k();
              this.isSet[1] = true;
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 7: // TITLE
      if (field.b == 11)
      {
              this.title = iprot.q();
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 8: // DESCRIPTION
      if (field.b == 11)
      {
              this.description = iprot.q();
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 9: // PARENT_LOGIC
      if (field.b == 8)
      {
              this.parentLogic =  ToggleKind.findByValue(iprot.n());
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 10: // REWARDS
      if (field.b == 15)
      {
               org.apache.thrift.protocol.d rewardList = iprot.i();
              // The list is sized from the header's count, and the loop runs that many times, so a
              // count of 0 leaves an empty but non-null list that still satisfies the required
              // check.
              this.rewards = new ArrayList<MissionReward>(rewardList.b);
              for (int index = 0; index < rewardList.b; ++index)
              {
                 MissionReward reward; // required
                reward = new MissionReward();
                // Each element is a fresh MissionReward handed the same stream, so its content
                // comes from the bytes right after the list header and before the next field.
                reward.a(iprot);
                this.rewards.add(reward);
              }
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 11: // COST
      if (field.b == 13)
      {
               org.apache.thrift.protocol.e costMap = iprot.h();
              // Initial capacity is twice the entry count, e.g. 3 entries give room for 6, which
              // leaves slack below HashMap's resize threshold.
              this.cost = new HashMap<Resource2,Long>(2*costMap.c);
              for (int index = 0; index < costMap.c; ++index)
              {
                 Resource2 key; // required
                 long amount; // required
                key = new Resource2();
                key.a(iprot);
                // Within each entry the key comes first and the amount second; reversing these
                // calls would misalign every following entry.
                amount = iprot.o();
                // A key equal to an earlier one replaces its amount, so the map may end up smaller
                // than the count in the header.
                this.cost.put(key, Long.valueOf(amount));
              }
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 12: // SKIP_COST
      if (field.b == 13)
      {
               org.apache.thrift.protocol.e skipCostMap = iprot.h();
              this.skipCost = new HashMap<Resource2,Long>(2*skipCostMap.c);
              for (int index = 0; index < skipCostMap.c; ++index)
              {
                 Resource2 key; // required
                 long amount; // required
                key = new Resource2();
                key.a(iprot);
                amount = iprot.o();
                this.skipCost.put(key, Long.valueOf(amount));
              }
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 13: // BUTTON_TEXT
      if (field.b == 11)
      {
              this.buttonText = iprot.q();
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 14: // INTRO
      if (field.b == 12)
      {
              // A new IntroOutro is made on every occurrence, so a repeated field id discards the
              // earlier object instead of merging into it.
              this.intro = new IntroOutro();
              this.intro.a(iprot);
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 15: // OUTRO
      if (field.b == 12)
      {
              this.outro = new IntroOutro();
              this.outro.a(iprot);
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 16: // ICON_RESOURCE_ID
      if (field.b == 11)
      {
              this.iconResourceId = iprot.q();
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        case 17: // BACKGROUND_RESOURCE_ID
      if (field.b == 11)
      {
              this.backgroundResourceId = iprot.q();
    } else {
              org.apache.thrift.protocol.i.a(iprot, field.b);
}
break;
      
        default:
          // Ids outside 1 to 17 are handed to the same helper with their type byte and never
          // stored, so newer fields in the stream do not stop this read.
          org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }
    // Runs only after the stop code; the check that follows throws if the stream left out a
    // required field, but the fields already read stay assigned on this object.
    iprot.f();

    // check required fields
    a();
  }

  // check for required fields
  @Override
  public final void a() throws TProtocolException {
    // Checks required fields in declaration order and throws at the first missing one, with the
    // whole struct's toString in the message; description, buttonText, intro, outro,
    // iconResourceId and backgroundResourceId are never tested for presence.
    if (!hasMissionId())
      throw new TProtocolException("Required field 'id' is unset! Struct:" + this.toString(), (byte) 0);

     a(this.missionId, "id");
    if (!hasKind())
      throw new TProtocolException("Required field 'kind' is unset! Struct:" + this.toString(), (byte) 0);

     a(this.kind, "kind");
    if (!hasChapterId())
      throw new TProtocolException("Required field 'chapterId' is unset! Struct:" + this.toString(), (byte) 0);

     a(this.chapterId, "chapterId");
    if (!hasContextId())
      throw new TProtocolException("Required field 'contextId' is unset! Struct:" + this.toString(), (byte) 0);

     a(this.contextId, "contextId");
    // The flag stands in for a null test because a primitive boolean always holds a value; an
    // instance built by hand rather than read fails here.
    if (!this.isSet[0])
      throw new TProtocolException("Required field 'autostart' is unset! Struct:" + this.toString(), (byte) 0);

     a(this.autostart, "autostart");
    if (!this.isSet[1])
      throw new TProtocolException("Required field 'isRoot' is unset! Struct:" + this.toString(), (byte) 0);

     a(this.isRoot, "isRoot");
    if (!hasTitle())
      throw new TProtocolException("Required field 'title' is unset! Struct:" + this.toString(), (byte) 0);

     a(this.title, "title");
    if (!hasParentLogic())
      throw new TProtocolException("Required field 'parentLogic' is unset! Struct:" + this.toString(), (byte) 0);

     a(this.parentLogic, "parentLogic");
    if (!hasRewards())
      throw new TProtocolException("Required field 'rewards' is unset! Struct:" + this.toString(), (byte) 0);

     a(this.rewards, "rewards");
    if (!hasCost())
      throw new TProtocolException("Required field 'cost' is unset! Struct:" + this.toString(), (byte) 0);

     a(this.cost, "cost");
    if (!hasSkipCost())
      throw new TProtocolException("Required field 'skipCost' is unset! Struct:" + this.toString(), (byte) 0);

     a(this.skipCost, "skipCost");
     if (rewards != null)
      a(this.rewards, "rewards");
     if (cost != null)
      a(this.cost, "cost");
     if (skipCost != null)
      a(this.skipCost, "skipCost");
     // The optional nested objects are passed on only when present, so a null intro or outro never
     // reaches that call.
     if (intro != null)
      a(this.intro, "intro");
     if (outro != null)
      a(this.outro, "outro");
  }
  
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TMission(");
    boolean first = true;

    sb.append("id:");
    if (this.missionId == null) {
      sb.append("null");
    } else {
      sb.append(this.missionId);
    }
    // Set false right after id, so every later entry is preceded by ", " and the separator test
    // never skips one.
    first = false;
    
    if (!first) sb.append(", ");
    sb.append("kind:");
    if (this.kind == null) {
      sb.append("null");
    } else {
      sb.append(this.kind);
    }
    first = false;
    
    if (!first) sb.append(", ");
    sb.append("chapterId:");
    if (this.chapterId == null) {
      sb.append("null");
    } else {
      sb.append(this.chapterId);
    }
    first = false;
    
    if (!first) sb.append(", ");
    sb.append("contextId:");
    if (this.contextId == null) {
      sb.append("null");
    } else {
      sb.append(this.contextId);
    }
    first = false;
    
    if (!first) sb.append(", ");
    sb.append("autostart:");
    // Prints the raw boolean even when the field was never read, so "false" here does not prove
    // the stream carried the field.
    sb.append(this.autostart);
    first = false;
    
    if (!first) sb.append(", ");
    sb.append("isRoot:");
    sb.append(this.isRoot);
    first = false;
    
    if (!first) sb.append(", ");
    sb.append("title:");
    if (this.title == null) {
      sb.append("null");
    } else {
      sb.append(this.title);
    }
    first = false;
    // A null description is left out entirely instead of being printed as "description:null".
    if (hasDescription()) {
      if (!first) sb.append(", ");
      sb.append("description:");
      if (this.description == null) {
        sb.append("null");
      } else {
        sb.append(this.description);
      }
      first = false;
    }
    
    if (!first) sb.append(", ");
    sb.append("parentLogic:");
    if (this.parentLogic == null) {
      sb.append("null");
    } else {
      sb.append(this.parentLogic);
    }
    first = false;
    
    if (!first) sb.append(", ");
    sb.append("rewards:");
    if (this.rewards == null) {
      sb.append("null");
    } else {
      // The list is appended through its own toString, which in turn uses each MissionReward's
      // toString.
      sb.append(this.rewards);
    }
    first = false;
    
    if (!first) sb.append(", ");
    sb.append("cost:");
    if (this.cost == null) {
      sb.append("null");
    } else {
      sb.append(this.cost);
    }
    first = false;
    
    if (!first) sb.append(", ");
    sb.append("skipCost:");
    if (this.skipCost == null) {
      sb.append("null");
    } else {
      sb.append(this.skipCost);
    }
    first = false;
    if (hasButtonText()) {
      if (!first) sb.append(", ");
      sb.append("buttonText:");
      if (this.buttonText == null) {
        sb.append("null");
      } else {
        sb.append(this.buttonText);
      }
      first = false;
    }
    if (hasIntro()) {
      if (!first) sb.append(", ");
      sb.append("intro:");
      if (this.intro == null) {
        sb.append("null");
      } else {
        sb.append(this.intro);
      }
      first = false;
    }
    if (hasOutro()) {
      if (!first) sb.append(", ");
      sb.append("outro:");
      if (this.outro == null) {
        sb.append("null");
      } else {
        sb.append(this.outro);
      }
      first = false;
    }
    if (hasIconResourceId()) {
      if (!first) sb.append(", ");
      sb.append("iconResourceId:");
      if (this.iconResourceId == null) {
        sb.append("null");
      } else {
        sb.append(this.iconResourceId);
      }
      first = false;
    }
    if (hasBackgroundResourceId()) {
      if (!first) sb.append(", ");
      sb.append("backgroundResourceId:");
      if (this.backgroundResourceId == null) {
        sb.append("null");
      } else {
        sb.append(this.backgroundResourceId);
      }
      first = false;
    }
    // The closing parenthesis is added unconditionally, so the output always has the form
    // "TMission(id:..., ...)".
    sb.append(")");
    return sb.toString();
  }

}
