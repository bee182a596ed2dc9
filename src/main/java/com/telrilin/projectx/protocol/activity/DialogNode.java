/*
 * Models a record of thirty data fields and fills it from a protocol reader in a(iprot), which
 * loops over incoming fields by numeric id until a header with type code 0 arrives, assigns each
 * field whose type code matches, and then runs a() to check the collection fields. Presence is
 * state shared by every method: reference fields count as present when non-null, while the
 * thirteen primitive fields rely on the setFlags array, which only the reader sets. isEqualTo,
 * hashCode and toString all consult this presence before values, so nodes with equal primitive
 * values can still differ when one was read with a field the other lacked.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Overrides a(iprot) and a() from its supertypes, and replaces equals, hashCode and toString so
 * all three apply the same presence rules field by field.
 */
public class DialogNode extends org.apache.thrift.i implements org.apache.thrift.b {
    /**
     * The name given here, TDialogNode, is the same text toString opens with.
     */
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TDialogNode");

    /**
     * Each descriptor pairs a field name with a type code and a numeric id, using the codes listed
     * inside a(iprot): 11 strings, 2 booleans, 8 ints, 10 the long, 13 the map, 15 the lists. The
     * switch in a(iprot) tests the same id and type code per field, so changing one side without
     * the other sends that field down the mismatch branch.
     */
    private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id",(byte)11, (short) 1);
    private static final org.apache.thrift.protocol.c ACTOR_ID_FIELD_DESC = new org.apache.thrift.protocol.c("actorId",(byte)11, (short) 2);
    private static final org.apache.thrift.protocol.c CONVERSANT_ID_FIELD_DESC = new org.apache.thrift.protocol.c("conversantId",(byte)11, (short) 3);
    private static final org.apache.thrift.protocol.c IS_ROOT_FIELD_DESC = new org.apache.thrift.protocol.c("isRoot",(byte)2, (short) 4);
    private static final org.apache.thrift.protocol.c LINKS_FIELD_DESC = new org.apache.thrift.protocol.c("links",(byte)15, (short) 5);
    private static final org.apache.thrift.protocol.c SET_GLOBAL_MARKERS_FIELD_DESC = new org.apache.thrift.protocol.c("setGlobalMarkers",(byte)15, (short) 6);
    private static final org.apache.thrift.protocol.c SET_LOCAL_MARKERS_FIELD_DESC = new org.apache.thrift.protocol.c("setLocalMarkers",(byte)15, (short) 7);
    private static final org.apache.thrift.protocol.c CHECK_TRUE_MARKERS_FIELD_DESC = new org.apache.thrift.protocol.c("checkTrueMarkers",(byte)15, (short) 8);
    private static final org.apache.thrift.protocol.c CHECK_FALSE_MARKERS_FIELD_DESC = new org.apache.thrift.protocol.c("checkFalseMarkers",(byte)15, (short) 9);
    private static final org.apache.thrift.protocol.c MENU_TEXT_FIELD_DESC = new org.apache.thrift.protocol.c("menuText",(byte)11, (short) 10);
    private static final org.apache.thrift.protocol.c MENU_TEXT2_FIELD_DESC = new org.apache.thrift.protocol.c("menuText2",(byte)11, (short) 11);
    private static final org.apache.thrift.protocol.c DIALOGUE_TEXT_FIELD_DESC = new org.apache.thrift.protocol.c("dialogueText",(byte)11, (short) 12);
    private static final org.apache.thrift.protocol.c MOOD_FIELD_DESC = new org.apache.thrift.protocol.c("mood",(byte)11, (short) 13);
    /**
     * pay is the only map field, code 13; its keys are Resource2 objects and its values longs.
     */
    private static final org.apache.thrift.protocol.c PAY_FIELD_DESC = new org.apache.thrift.protocol.c("pay",(byte)13, (short) 14);
    /**
     * The beliver spelling is the wire name of id 15 and reappears as the toString label.
     */
    private static final org.apache.thrift.protocol.c BELIVER_FIELD_DESC = new org.apache.thrift.protocol.c("beliver",(byte) 8, (short) 15);
    private static final org.apache.thrift.protocol.c SKEPTIC_FIELD_DESC = new org.apache.thrift.protocol.c("skeptic",(byte) 8, (short)16);
    private static final org.apache.thrift.protocol.c HUMANIST_FIELD_DESC = new org.apache.thrift.protocol.c("humanist",(byte) 8, (short)17);
    private static final org.apache.thrift.protocol.c XENOCENTRIC_FIELD_DESC = new org.apache.thrift.protocol.c("xenocentric",(byte) 8, (short) 18);
    /**
     * timer is the only field with code 10, read with the same iprot call that reads each pay
     * value.
     */
    private static final org.apache.thrift.protocol.c TIMER_FIELD_DESC = new org.apache.thrift.protocol.c("timer",(byte)10, (short) 19);
    private static final org.apache.thrift.protocol.c DEFAULT_CHOICE_FIELD_DESC = new org.apache.thrift.protocol.c("defaultChoice",(byte)2, (short) 20);
    private static final org.apache.thrift.protocol.c DOCK_FIELD_DESC = new org.apache.thrift.protocol.c("dock",(byte)8, (short) 21);
    private static final org.apache.thrift.protocol.c SKIP_FIELD_DESC = new org.apache.thrift.protocol.c("skip",(byte)2, (short) 22);
    private static final org.apache.thrift.protocol.c KEYWORDS_FIELD_DESC = new org.apache.thrift.protocol.c("keywords",(byte)15, (short) 23);
    /**
     * showForAlignment and actorPosition carry code 8 because both arrive as ints and are
     * converted after reading.
     */
    private static final org.apache.thrift.protocol.c SHOW_FOR_ALIGNMENT_FIELD_DESC = new org.apache.thrift.protocol.c("showForAlignment",(byte)8, (short) 24);
    private static final org.apache.thrift.protocol.c ACTOR_POSITION_FIELD_DESC = new org.apache.thrift.protocol.c("actorPosition",(byte)8, (short)25);
    private static final org.apache.thrift.protocol.c HIDE_ACTORS_FIELD_DESC = new org.apache.thrift.protocol.c("hideActors",(byte)2, (short)26);
    private static final org.apache.thrift.protocol.c LOCK_REPLICA_FIELD_DESC = new org.apache.thrift.protocol.c("lockReplica",(byte)2, (short)27);
    /**
     * Ids jump from 28 to 30 here; id 29 has neither a descriptor nor a case, so input carrying it
     * goes to the default branch and leaves every field unchanged.
     */
    private static final org.apache.thrift.protocol.c ACTION_ID_FIELD_DESC = new org.apache.thrift.protocol.c("actionId",(byte)11, (short)28);
    private static final org.apache.thrift.protocol.c HIDE_ACTOR_FIELD_DESC = new org.apache.thrift.protocol.c("hideActor",(byte)2, (short)30);
    private static final org.apache.thrift.protocol.c HIDE_CONVERSANT_FIELD_DESC = new org.apache.thrift.protocol.c("hideConversant",(byte)2, (short)31);

    /**
     * Presence of each reference field, from id to actionId, is judged by null alone; a read that
     * delivers an empty string still marks the field present.
     */
    public String id;
    public String actorId;
    public String conversantId;
    /**
     * Reading isRoot sets setFlags[0], yet isEqualTo, hashCode and toString use its value alone,
     * so a node that never received id 4 behaves like one that received false.
     */
    public boolean isRoot;
    /**
     * Each list is replaced whole when its id arrives; if the same id appears twice in one read,
     * the second list wins and the first is dropped.
     */
    public ArrayList<String> links;
    public ArrayList<String> setGlobalMarkers;
    public ArrayList<String> setLocalMarkers;
    public ArrayList<String> checkTrueMarkers;
    public ArrayList<String> checkFalseMarkers;
    public String menuText;
    public String menuText2;
    public String dialogueText;
    public String mood;
    /**
     * Keys are fresh Resource2 objects built during a read, so map lookups and equality depend on
     * how Resource2 defines equals and hashCode.
     */
    public HashMap<Resource2, Long> pay;
    /**
     * beliver, skeptic, humanist and xenocentric use setFlags[1] to [4]; a 0 with its flag set is
     * present and differs from an unflagged 0 in equals and hashCode.
     */
    public int beliver;
    public int skeptic;
    public int humanist;
    public int xenocentric;
    /**
     * timer uses setFlags[5] and is the one 64-bit value in the record.
     */
    public long timer;
    public boolean defaultChoice;
    /**
     * dock uses setFlags[7] and is read as an int from id 21.
     */
    public int dock;
    /**
     * Unlike its neighbours, skip is private; within this class only the reader assigns it,
     * together with setFlags[8].
     */
    private boolean skip;
    public ArrayList<String> keywords;
    /**
     * showForAlignment and actorPosition are read as ints and converted by each type's
     * findByValue; their presence is a non-null result, not a flag.
     */
    public ResourceType showForAlignment;
    public ToggleKind actorPosition;
    public boolean hideActors;
    public boolean lockReplica;
    public String actionId;
    public boolean hideActor;
    public boolean hideConversant;

    /**
     * One presence flag per primitive field, set only in a(iprot): 0 isRoot, 1 beliver, 2 skeptic,
     * 3 humanist, 4 xenocentric, 5 timer, 6 defaultChoice, 7 dock, 8 skip, 9 hideActors, 10
     * lockReplica, 11 hideActor, 12 hideConversant. No code in this class resets a flag, so once
     * read it stays true for the life of the object.
     */
    private boolean[] setFlags = new boolean[13];

    /**
     * These helpers cover only reference fields and test for null; primitive presence is read from
     * setFlags directly at each use.
     */
    private boolean isSetId() {return id != null;}
    private boolean isSetActorId() {return actorId != null;}
    private boolean isSetConversantId() {return conversantId != null;}
    private boolean isSetLinks() {return links != null;}
    private boolean isSetSetGlobalMarkers() {return setGlobalMarkers != null;}
    private boolean isSetSetLocalMarkers() {return setLocalMarkers != null;}
    private boolean isSetCheckTrueMarkers() {return checkTrueMarkers != null;}
    private boolean isSetCheckFalseMarkers() {return checkFalseMarkers != null;}
    private boolean isSetMenuText() {return menuText != null;}
    private boolean isSetMenuText2() {return menuText2 != null;}
    private boolean isSetDialogueText() {return dialogueText != null;}
    private boolean isSetMood() {return mood != null;}
    private boolean isSetPay() {return pay != null;}
    private boolean isSetKeywords() {return keywords != null;}
    private boolean isSetShowForAlignment() {return showForAlignment != null;}
    private boolean isSetActorPosition() {return actorPosition != null;}
    private boolean isSetActionId() {return actionId != null;}

    /**
     * Delegates to isEqualTo after a type check, so comparing with null or with an object of
     * another class returns false without touching fields.
     */
    @Override
    public boolean equals(Object that) {
        return that != null && that instanceof DialogNode && isEqualTo((DialogNode)that);
    }

    /**
     * Walks the fields in id order and returns false at the first mismatch. For each optional
     * field the pair is equal when both sides lack it, or both have it with equal values; exactly
     * one side having it is a mismatch.
     */
    public final boolean isEqualTo(DialogNode that) {
        if (that == null) {
            return false;
        }

        // Example: this.id is "n1" and that.id is null, so one side is present and the method
        // returns false; with both null the check passes and moves on to actorId.
        boolean this_present_id = isSetId();
        boolean that_present_id = that.isSetId();
        if ((this_present_id || that_present_id) && !(this_present_id && that_present_id && id.equals(that.id))) {
            return false;
        }

        boolean this_present_actorId = isSetActorId();
        boolean that_present_actorId = that.isSetActorId();
        if ((this_present_actorId || that_present_actorId) && !(this_present_actorId && that_present_actorId && actorId.equals(that.actorId))) {
            return false;
        }

        boolean this_present_conversantId = isSetConversantId();
        boolean that_present_conversantId = that.isSetConversantId();
        if ((this_present_conversantId || that_present_conversantId) && !(this_present_conversantId && that_present_conversantId && conversantId.equals(that.conversantId))) {
            return false;
        }

        // isRoot has no presence test, so only the two boolean values are compared.
        if (isRoot != that.isRoot) {
            return false;
        }

        boolean this_present_links = isSetLinks();
        boolean that_present_links = that.isSetLinks();
        // ArrayList equality goes element by element in order, so links ["a","b"] and ["b","a"]
        // differ, and an empty list differs from null because only the empty list is present.
        if ((this_present_links || that_present_links) && !(this_present_links && that_present_links && links.equals(that.links))) {
            return false;
        }

        boolean this_present_setGlobalMarkers = isSetSetGlobalMarkers();
        boolean that_present_setGlobalMarkers = that.isSetSetGlobalMarkers();
        if ((this_present_setGlobalMarkers || that_present_setGlobalMarkers) && !(this_present_setGlobalMarkers && that_present_setGlobalMarkers && setGlobalMarkers.equals(that.setGlobalMarkers))) {
            return false;
        }

        boolean this_present_setLocalMarkers = isSetSetLocalMarkers();
        boolean that_present_setLocalMarkers = that.isSetSetLocalMarkers();
        if ((this_present_setLocalMarkers || that_present_setLocalMarkers) && !(this_present_setLocalMarkers && that_present_setLocalMarkers && setLocalMarkers.equals(that.setLocalMarkers))) {
            return false;
        }

        boolean this_present_checkTrueMarkers = isSetCheckTrueMarkers();
        boolean that_present_checkTrueMarkers = that.isSetCheckTrueMarkers();
        if ((this_present_checkTrueMarkers || that_present_checkTrueMarkers) && !(this_present_checkTrueMarkers && that_present_checkTrueMarkers && checkTrueMarkers.equals(that.checkTrueMarkers))) {
            return false;
        }

        boolean this_present_checkFalseMarkers = isSetCheckFalseMarkers();
        boolean that_present_checkFalseMarkers = that.isSetCheckFalseMarkers();
        if ((this_present_checkFalseMarkers || that_present_checkFalseMarkers) && !(this_present_checkFalseMarkers && that_present_checkFalseMarkers && checkFalseMarkers.equals(that.checkFalseMarkers))) {
            return false;
        }

        boolean this_present_menuText = isSetMenuText();
        boolean that_present_menuText = that.isSetMenuText();
        if ((this_present_menuText || that_present_menuText) && !(this_present_menuText && that_present_menuText && menuText.equals(that.menuText))) {
            return false;
        }

        boolean this_present_menuText2 = isSetMenuText2();
        boolean that_present_menuText2 = that.isSetMenuText2();
        if ((this_present_menuText2 || that_present_menuText2) && !(this_present_menuText2 && that_present_menuText2 && menuText2.equals(that.menuText2))) {
            return false;
        }

        boolean this_present_dialogueText = isSetDialogueText();
        boolean that_present_dialogueText = that.isSetDialogueText();
        if ((this_present_dialogueText || that_present_dialogueText) && !(this_present_dialogueText && that_present_dialogueText && dialogueText.equals(that.dialogueText))) {
            return false;
        }

        boolean this_present_mood = isSetMood();
        boolean that_present_mood = that.isSetMood();
        if ((this_present_mood || that_present_mood) && !(this_present_mood && that_present_mood && mood.equals(that.mood))) {
            return false;
        }

        boolean this_present_pay = isSetPay();
        boolean that_present_pay = that.isSetPay();
        // HashMap equality ignores entry order but needs the same key set and equal Long values
        // for each key.
        if ((this_present_pay || that_present_pay) && !(this_present_pay && that_present_pay && pay.equals(that.pay))) {
            return false;
        }

        // Primitive fields from here use setFlags instead of null: beliver 5 read from input and
        // beliver 5 assigned directly to the public field compare unequal, because only the first
        // has its flag set.
        boolean this_present_beliver = setFlags[1];
        boolean that_present_beliver = that.setFlags[1];
        if ((this_present_beliver || that_present_beliver) && !(this_present_beliver && that_present_beliver && beliver == that.beliver)) {
            return false;
        }

        boolean this_present_skeptic = setFlags[2];
        boolean that_present_skeptic = that.setFlags[2];
        if ((this_present_skeptic || that_present_skeptic) && !(this_present_skeptic && that_present_skeptic && skeptic == that.skeptic)) {
            return false;
        }

        boolean this_present_humanist = setFlags[3];
        boolean that_present_humanist = that.setFlags[3];
        if ((this_present_humanist || that_present_humanist) && !(this_present_humanist && that_present_humanist && humanist == that.humanist)) {
            return false;
        }

        boolean this_present_xenocentric = setFlags[4];
        boolean that_present_xenocentric = that.setFlags[4];
        if ((this_present_xenocentric || that_present_xenocentric) && !(this_present_xenocentric && that_present_xenocentric && xenocentric == that.xenocentric)) {
            return false;
        }

        // Once both flags are set, timer is compared with == on the raw long values.
        boolean this_present_timer = setFlags[5];
        boolean that_present_timer = that.setFlags[5];
        if ((this_present_timer || that_present_timer) && !(this_present_timer && that_present_timer && timer == that.timer)) {
            return false;
        }

        boolean this_present_defaultChoice = setFlags[6];
        boolean that_present_defaultChoice = that.setFlags[6];
        if ((this_present_defaultChoice || that_present_defaultChoice) && !(this_present_defaultChoice && that_present_defaultChoice && defaultChoice == that.defaultChoice)) {
            return false;
        }

        boolean this_present_dock = setFlags[7];
        boolean that_present_dock = that.setFlags[7];
        if ((this_present_dock || that_present_dock) && !(this_present_dock && that_present_dock && dock == that.dock)) {
            return false;
        }

        boolean this_present_skip = setFlags[8];
        boolean that_present_skip = that.setFlags[8];
        if ((this_present_skip || that_present_skip) && !(this_present_skip && that_present_skip && skip == that.skip)) {
            return false;
        }

        boolean this_present_keywords = isSetKeywords();
        boolean that_present_keywords = that.isSetKeywords();
        // keywords follows the same list rule as links: order and emptiness both matter.
        if ((this_present_keywords || that_present_keywords) && !(this_present_keywords && that_present_keywords && keywords.equals(that.keywords))) {
            return false;
        }

        boolean this_present_showForAlignment = isSetShowForAlignment();
        boolean that_present_showForAlignment = that.isSetShowForAlignment();
        // The alignment and position values compare through equals on their own types, with null
        // meaning absent.
        if ((this_present_showForAlignment || that_present_showForAlignment) && !(this_present_showForAlignment && that_present_showForAlignment && showForAlignment.equals(that.showForAlignment))) {
            return false;
        }

        boolean this_present_actorPosition = isSetActorPosition();
        boolean that_present_actorPosition = that.isSetActorPosition();
        if ((this_present_actorPosition || that_present_actorPosition) && !(this_present_actorPosition && that_present_actorPosition && actorPosition.equals(that.actorPosition))) {
            return false;
        }

        boolean this_present_hideActors = setFlags[9];
        boolean that_present_hideActors = that.setFlags[9];
        if ((this_present_hideActors || that_present_hideActors) && !(this_present_hideActors && that_present_hideActors && hideActors == that.hideActors)) {
            return false;
        }

        boolean this_present_lockReplica = setFlags[10];
        boolean that_present_lockReplica = that.setFlags[10];
        if ((this_present_lockReplica || that_present_lockReplica) && !(this_present_lockReplica && that_present_lockReplica && lockReplica == that.lockReplica)) {
            return false;
        }

        boolean this_present_actionId = isSetActionId();
        boolean that_present_actionId = that.isSetActionId();
        if ((this_present_actionId || that_present_actionId) && !(this_present_actionId && that_present_actionId && actionId.equals(that.actionId))) {
            return false;
        }

        boolean this_present_hideActor = setFlags[11];
        boolean that_present_hideActor = that.setFlags[11];
        if ((this_present_hideActor || that_present_hideActor) && !(this_present_hideActor && that_present_hideActor && hideActor == that.hideActor)) {
            return false;
        }

        boolean this_present_hideConversant = setFlags[12];
        boolean that_present_hideConversant = that.setFlags[12];
        if ((this_present_hideConversant || that_present_hideConversant) && !(this_present_hideConversant && that_present_hideConversant && hideConversant == that.hideConversant)) {
            return false;
        }

        // Reached only when every field above matched under its presence rule.
        return true;
    }

    /**
     * Mixes presence and value in the same order and under the same presence rules as isEqualTo,
     * so equal nodes get equal hashes. Each field first multiplies by 8191 and adds 131071 when
     * present or 524287 when absent, then, if present, multiplies by 8191 again and adds the
     * value's hash; int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int hash = 1;

        // Worked start: with id "a", hash becomes 1*8191+131071 = 139262, then 139262*8191 + 97
        // ("a".hashCode()) = 1140695139; with id null it is 1*8191+524287 = 532478 and no value
        // step follows.
        hash = hash * 8191 + ((isSetId()) ? 131071 : 524287);
        if (isSetId()) {
            hash = hash * 8191 + id.hashCode();
        }

        hash = hash * 8191 + ((isSetActorId()) ? 131071 : 524287);
        if (isSetActorId()) {
            hash = hash * 8191 + actorId.hashCode();
        }

        hash = hash * 8191 + ((isSetConversantId()) ? 131071 : 524287);
        if (isSetConversantId()) {
            hash = hash * 8191 + conversantId.hashCode();
        }

        // isRoot adds 131071 for true and 524287 for false in a single step, matching isEqualTo,
        // which compares its value only.
        hash = hash * 8191 + ((isRoot) ? 131071 : 524287);

        hash = hash * 8191 + ((isSetLinks()) ? 131071 : 524287);
        if (isSetLinks()) {
            hash = hash * 8191 + links.hashCode();
        }

        hash = hash * 8191 + ((isSetSetGlobalMarkers()) ? 131071 : 524287);
        if (isSetSetGlobalMarkers()) {
            hash = hash * 8191 + setGlobalMarkers.hashCode();
        }

        hash = hash * 8191 + ((isSetSetLocalMarkers()) ? 131071 : 524287);
        if (isSetSetLocalMarkers()) {
            hash = hash * 8191 + setLocalMarkers.hashCode();
        }

        hash = hash * 8191 + ((isSetCheckTrueMarkers()) ? 131071 : 524287);
        if (isSetCheckTrueMarkers()) {
            hash = hash * 8191 + checkTrueMarkers.hashCode();
        }

        hash = hash * 8191 + ((isSetCheckFalseMarkers()) ? 131071 : 524287);
        if (isSetCheckFalseMarkers()) {
            hash = hash * 8191 + checkFalseMarkers.hashCode();
        }

        hash = hash * 8191 + ((isSetMenuText()) ? 131071 : 524287);
        if (isSetMenuText()) {
            hash = hash * 8191 + menuText.hashCode();
        }

        hash = hash * 8191 + ((isSetMenuText2()) ? 131071 : 524287);
        if (isSetMenuText2()) {
            hash = hash * 8191 + menuText2.hashCode();
        }

        hash = hash * 8191 + ((isSetDialogueText()) ? 131071 : 524287);
        if (isSetDialogueText()) {
            hash = hash * 8191 + dialogueText.hashCode();
        }

        hash = hash * 8191 + ((isSetMood()) ? 131071 : 524287);
        if (isSetMood()) {
            hash = hash * 8191 + mood.hashCode();
        }

        hash = hash * 8191 + ((isSetPay()) ? 131071 : 524287);
        if (isSetPay()) {
            hash = hash * 8191 + pay.hashCode();
        }

        // For flagged ints the raw value is added, so beliver 3 with its flag set contributes
        // 131071 and then 3, each after a multiplication by 8191.
        hash = hash * 8191 + ((setFlags[1]) ? 131071 : 524287);
        if (setFlags[1]) {
            hash = hash * 8191 + beliver;
        }

        hash = hash * 8191 + ((setFlags[2]) ? 131071 : 524287);
        if (setFlags[2]) {
            hash = hash * 8191 + skeptic;
        }

        hash = hash * 8191 + ((setFlags[3]) ? 131071 : 524287);
        if (setFlags[3]) {
            hash = hash * 8191 + humanist;
        }

        hash = hash * 8191 + ((setFlags[4]) ? 131071 : 524287);
        if (setFlags[4]) {
            hash = hash * 8191 + xenocentric;
        }

        hash = hash * 8191 + ((setFlags[5]) ? 131071 : 524287);
        if (setFlags[5]) {
            // A long cannot be added into the int sum without narrowing, so timer goes through
            // org.apache.thrift.c.a first.
            hash = hash * 8191 + org.apache.thrift.c.a(timer);
        }

        hash = hash * 8191 + ((setFlags[6]) ? 131071 : 524287);
        if (setFlags[6]) {
            // Booleans reuse the presence constants as values: true adds 131071, false adds
            // 524287.
            hash = hash * 8191 + ((defaultChoice) ? 131071 : 524287);
        }

        hash = hash * 8191 + ((setFlags[7]) ? 131071 : 524287);
        if (setFlags[7]) {
            hash = hash * 8191 + dock;
        }

        hash = hash * 8191 + ((setFlags[8]) ? 131071 : 524287);
        if (setFlags[8]) {
            hash = hash * 8191 + ((skip) ? 131071 : 524287);
        }

        hash = hash * 8191 + ((isSetKeywords()) ? 131071 : 524287);
        if (isSetKeywords()) {
            hash = hash * 8191 + keywords.hashCode();
        }

        hash = hash * 8191 + ((isSetShowForAlignment()) ? 131071 : 524287);
        if (isSetShowForAlignment()) {
            // These typed values add their value field rather than calling hashCode.
            hash = hash * 8191 + showForAlignment.value;
        }

        hash = hash * 8191 + ((isSetActorPosition()) ? 131071 : 524287);
        if (isSetActorPosition()) {
            hash = hash * 8191 + actorPosition.value;
        }

        hash = hash * 8191 + ((setFlags[9]) ? 131071 : 524287);
        if (setFlags[9]) {
            hash = hash * 8191 + ((hideActors) ? 131071 : 524287);
        }

        hash = hash * 8191 + ((setFlags[10]) ? 131071 : 524287);
        if (setFlags[10]) {
            hash = hash * 8191 + ((lockReplica) ? 131071 : 524287);
        }

        hash = hash * 8191 + ((isSetActionId()) ? 131071 : 524287);
        if (isSetActionId()) {
            hash = hash * 8191 + actionId.hashCode();
        }

        hash = hash * 8191 + ((setFlags[11]) ? 131071 : 524287);
        if (setFlags[11]) {
            hash = hash * 8191 + ((hideActor) ? 131071 : 524287);
        }

        hash = hash * 8191 + ((setFlags[12]) ? 131071 : 524287);
        if (setFlags[12]) {
            hash = hash * 8191 + ((hideConversant) ? 131071 : 524287);
        }

        // Two nodes equal under isEqualTo pass through the same sequence of additions and so
        // return the same number.
        return hash;
    }



    /**
     * Fills this object from iprot field by field. It does not clear existing values or flags
     * first, so reusing an instance keeps data from an earlier read for ids absent from the new
     * input. If a protocol call throws midway, fields already assigned stay assigned and a() is
     * not reached.
     */
    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        // field type codes: 0 stop, 2 bool, 8 i32, 10 i64, 11 string, 13 map, 15 list
        iprot.e();
        // Runs once per incoming field header until one with type code 0 arrives; field order in
        // the input does not matter, since each case is chosen by id.
        while (true) {
            org.apache.thrift.protocol.c schemeField = iprot.g();
            if (schemeField.b == 0) {
                break;
            }

            // Each case label is a field id from the descriptors above, so c is compared against
            // those ids.
            switch (schemeField.c) {
                case 1: // ID
                    // A field is assigned only when its type code matches the expected one, here
                    // 11; id 1 arriving with code 8 leaves id untouched and hands the code to the
                    // helper below.
                    if (schemeField.b == 11) {
                        this.id = iprot.q();
                    } else {
                       // Same helper as the default branch, given iprot and the received type
                       // code; no field of this object changes on this path.
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 2: // ACTOR_ID
                    if (schemeField.b == 11) {
                        this.actorId = iprot.q();
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 3: // CONVERSANT_ID
                    if (schemeField.b == 11) {
                        this.conversantId = iprot.q();
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 4: // IS_ROOT
                    if (schemeField.b == 2) {
                        this.isRoot = iprot.k();
                        // setFlags[0] is raised only when a boolean actually arrived under id 4.
                        this.setFlags[0] = true;
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 5: // LINKS
                    if (schemeField.b == 15) {
                        {
                            // The lists for ids 5 to 9 and 23 share this shape: a header from
                            // iprot.i(), then one iprot.q() call per element, appended in order.
                            org.apache.thrift.protocol.d list = iprot.i();
                            // Presized to the loop bound list.b; a count of 0 yields an empty list
                            // that is non-null and therefore present.
                            this.links = new ArrayList<String>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                String elem = iprot.q();
                                // Elements keep input order, which matters because ArrayList
                                // equality is order-sensitive.
                                this.links.add(elem);
                            }
                        }
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 6: // SET_GLOBAL_MARKERS
                    if (schemeField.b == 15) {
                        {
                            org.apache.thrift.protocol.d list = iprot.i();
                            this.setGlobalMarkers = new ArrayList<String>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                String elem = iprot.q();
                                this.setGlobalMarkers.add(elem);
                            }
                        }
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 7: // SET_LOCAL_MARKERS
                    if (schemeField.b == 15) {
                        {
                            org.apache.thrift.protocol.d list = iprot.i();
                            this.setLocalMarkers = new ArrayList<String>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                String elem = iprot.q();
                                this.setLocalMarkers.add(elem);
                            }
                        }
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 8: // CHECK_TRUE_MARKERS
                    if (schemeField.b == 15) {
                        {
                            org.apache.thrift.protocol.d list = iprot.i();
                            this.checkTrueMarkers = new ArrayList<String>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                String elem = iprot.q();
                                this.checkTrueMarkers.add(elem);
                            }
                        }
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 9: // CHECK_FALSE_MARKERS
                    if (schemeField.b == 15) {
                        {
                            org.apache.thrift.protocol.d list = iprot.i();
                            this.checkFalseMarkers = new ArrayList<String>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                String elem = iprot.q();
                                this.checkFalseMarkers.add(elem);
                            }
                        }
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 10: // MENU_TEXT
                    if (schemeField.b == 11) {
                        this.menuText = iprot.q();
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 11: // MENU_TEXT2
                    if (schemeField.b == 11) {
                        this.menuText2 = iprot.q();
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 12: // DIALOGUE_TEXT
                    if (schemeField.b == 11) {
                        this.dialogueText = iprot.q();
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 13: // MOOD
                    if (schemeField.b == 11) {
                        this.mood = iprot.q();
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 14: // PAY
                    if (schemeField.b == 13) {
                        {
                            org.apache.thrift.protocol.e map = iprot.h();
                            // The map is presized to twice the loop bound map.c; for 3 entries the
                            // initial capacity is 6.
                            this.pay = new HashMap<Resource2, Long>(2*map.c);
                            for (int i = 0; i < map.c; ++i) {
                                // A new Resource2 is created per entry and given iprot through
                                // key.a before the long value is taken, so for each entry the key
                                // call always comes before the value call.
                                Resource2 key = new Resource2();
                                key.a(iprot);
                                long value = iprot.o();
                                // put replaces any earlier entry with an equal key, so duplicate
                                // keys in the input leave the last value.
                                this.pay.put(key,new Long(value));
                            }
                        }
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 15: // BELIVER
                    if (schemeField.b == 8) {
                        this.beliver = iprot.n();
                        // The flag is set right after the value, so a present int always comes
                        // from a read, even when that value is 0.
                        this.setFlags[1] = true;
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 16: // SKEPTIC
                    if (schemeField.b == 8) {
                        this.skeptic = iprot.n();
                        this.setFlags[2] = true;
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 17: // HUMANIST
                    if (schemeField.b == 8) {
                        this.humanist = iprot.n();
                        this.setFlags[3] = true;
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 18: // XENOCENTRIC
                    if (schemeField.b == 8) {
                        this.xenocentric = iprot.n();
                        this.setFlags[4] = true;
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 19: // TIMER
                    if (schemeField.b == 10) {
                        // timer is taken with the same call used for pay values and flagged at
                        // index 5.
                        this.timer = iprot.o();
                        this.setFlags[5] = true;
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 20: // DEFAULT_CHOICE
                    if (schemeField.b == 2) {
                        this.defaultChoice = iprot.k();
                        this.setFlags[6] = true;
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 21: // DOCK
                    if (schemeField.b == 8) {
                        this.dock = iprot.n();
                        this.setFlags[7] = true;
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 22: // SKIP
                    if (schemeField.b == 2) {
                        // skip is private but assigned here like the public flags, with
                        // setFlags[8].
                        this.skip = iprot.k();
                        this.setFlags[8] = true;
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 23: // KEYWORDS
                    if (schemeField.b == 15) {
                        {
                            org.apache.thrift.protocol.d list = iprot.i();
                            this.keywords = new ArrayList<String>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                String elem = iprot.q();
                                this.keywords.add(elem);
                            }
                        }
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 24: // SHOW_FOR_ALIGNMENT
                    if (schemeField.b == 8) {
                        // The int is mapped through ResourceType.findByValue; presence afterwards
                        // depends only on whether that result is non-null.
                        this.showForAlignment = ResourceType.findByValue(iprot.n());
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 25: // ACTOR_POSITION
                    if (schemeField.b == 8) {
                        // Same conversion as id 24, using ToggleKind.
                        this.actorPosition = ToggleKind.findByValue(iprot.n());
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 26: // HIDE_ACTORS
                    if (schemeField.b == 2) {
                        this.hideActors = iprot.k();
                        this.setFlags[9] = true;
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 27: // LOCK_REPLICA
                    if (schemeField.b == 2) {
                        this.lockReplica = iprot.k();
                        this.setFlags[10] = true;
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 28: // ACTION_ID
                    if (schemeField.b == 11) {
                        this.actionId = iprot.q();
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 30: // HIDE_ACTOR
                    if (schemeField.b == 2) {
                        this.hideActor = iprot.k();
                        this.setFlags[11] = true;
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 31: // HIDE_CONVERSANT
                    if (schemeField.b == 2) {
                        this.hideConversant = iprot.k();
                        this.setFlags[12] = true;
                    } else {
                       org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                // Ids with no case, including 29 and anything above 31, go to the helper with
                // their type code, and nothing is assigned.
                default:
                   org.apache.thrift.protocol.i.a(iprot, schemeField.b);
            }
        }
        // Called once the stop header ends the loop, pairing with the iprot.e() call made before
        // it.
        iprot.f();

        // a() runs only after the whole struct is read, so its checks see the final collections;
        // an exception from it leaves every field already assigned in place.
        a();
    }

    /**
     * Prints id, actorId, conversantId, isRoot and links unconditionally, writing null as "null",
     * then every other field only when present. Flagged primitives whose flag is unset are omitted
     * even if their value is non-zero.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TDialogNode(");
        boolean first = true;

        // Example: a node whose read delivered only id "n1" prints TDialogNode(id:n1,
        // actorId:null, conversantId:null, isRoot:false, links:null).
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        // first is false from here on, so every later field is preceded by a comma and space.
        first = false;
        if (!first) sb.append(", ");
        sb.append("actorId:");
        if (this.actorId == null) {
            sb.append("null");
        } else {
            sb.append(this.actorId);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("conversantId:");
        if (this.conversantId == null) {
            sb.append("null");
        } else {
            sb.append(this.conversantId);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("isRoot:");
        sb.append(this.isRoot);
        first = false;
        if (!first) sb.append(", ");
        sb.append("links:");
        if (this.links == null) {
            sb.append("null");
        } else {
            sb.append(this.links);
        }
        first = false;
        // From setGlobalMarkers onward a field is printed only when present: null references and
        // unflagged primitives are skipped.
        if (isSetSetGlobalMarkers()) {
            if (!first) sb.append(", ");
            sb.append("setGlobalMarkers:");
            if (this.setGlobalMarkers == null) {
                sb.append("null");
            } else {
                sb.append(this.setGlobalMarkers);
            }
            first = false;
        }
        if (isSetSetLocalMarkers()) {
            if (!first) sb.append(", ");
            sb.append("setLocalMarkers:");
            if (this.setLocalMarkers == null) {
                sb.append("null");
            } else {
                sb.append(this.setLocalMarkers);
            }
            first = false;
        }
        if (isSetCheckTrueMarkers()) {
            if (!first) sb.append(", ");
            sb.append("checkTrueMarkers:");
            if (this.checkTrueMarkers == null) {
                sb.append("null");
            } else {
                sb.append(this.checkTrueMarkers);
            }
            first = false;
        }
        if (isSetCheckFalseMarkers()) {
            if (!first) sb.append(", ");
            sb.append("checkFalseMarkers:");
            if (this.checkFalseMarkers == null) {
                sb.append("null");
            } else {
                sb.append(this.checkFalseMarkers);
            }
            first = false;
        }
        if (isSetMenuText()) {
            if (!first) sb.append(", ");
            sb.append("menuText:");
            if (this.menuText == null) {
                sb.append("null");
            } else {
                sb.append(this.menuText);
            }
            first = false;
        }
        if (isSetMenuText2()) {
            if (!first) sb.append(", ");
            sb.append("menuText2:");
            if (this.menuText2 == null) {
                sb.append("null");
            } else {
                sb.append(this.menuText2);
            }
            first = false;
        }
        if (isSetDialogueText()) {
            if (!first) sb.append(", ");
            sb.append("dialogueText:");
            if (this.dialogueText == null) {
                sb.append("null");
            } else {
                sb.append(this.dialogueText);
            }
            first = false;
        }
        if (isSetMood()) {
            if (!first) sb.append(", ");
            sb.append("mood:");
            if (this.mood == null) {
                sb.append("null");
            } else {
                sb.append(this.mood);
            }
            first = false;
        }
        if (isSetPay()) {
            if (!first) sb.append(", ");
            sb.append("pay:");
            if (this.pay == null) {
                sb.append("null");
            } else {
                sb.append(this.pay);
            }
            first = false;
        }
        // Flagged ints print their raw value, for example beliver:0 when a 0 was read.
        if (this.setFlags[1]) {
            if (!first) sb.append(", ");
            sb.append("beliver:");
            sb.append(this.beliver);
            first = false;
        }
        if (this.setFlags[2]) {
            if (!first) sb.append(", ");
            sb.append("skeptic:");
            sb.append(this.skeptic);
            first = false;
        }
        if (this.setFlags[3]) {
            if (!first) sb.append(", ");
            sb.append("humanist:");
            sb.append(this.humanist);
            first = false;
        }
        if (this.setFlags[4]) {
            if (!first) sb.append(", ");
            sb.append("xenocentric:");
            sb.append(this.xenocentric);
            first = false;
        }
        if (this.setFlags[5]) {
            if (!first) sb.append(", ");
            sb.append("timer:");
            sb.append(this.timer);
            first = false;
        }
        if (this.setFlags[6]) {
            if (!first) sb.append(", ");
            sb.append("defaultChoice:");
            sb.append(this.defaultChoice);
            first = false;
        }
        if (this.setFlags[7]) {
            if (!first) sb.append(", ");
            sb.append("dock:");
            sb.append(this.dock);
            first = false;
        }
        if (this.setFlags[8]) {
            if (!first) sb.append(", ");
            sb.append("skip:");
            sb.append(this.skip);
            first = false;
        }
        if (isSetKeywords()) {
            if (!first) sb.append(", ");
            sb.append("keywords:");
            if (this.keywords == null) {
                sb.append("null");
            } else {
                sb.append(this.keywords);
            }
            first = false;
        }
        if (isSetShowForAlignment()) {
            if (!first) sb.append(", ");
            sb.append("showForAlignment:");
            if (this.showForAlignment == null) {
                sb.append("null");
            } else {
                sb.append(this.showForAlignment);
            }
            first = false;
        }
        if (isSetActorPosition()) {
            if (!first) sb.append(", ");
            sb.append("actorPosition:");
            if (this.actorPosition == null) {
                sb.append("null");
            } else {
                sb.append(this.actorPosition);
            }
            first = false;
        }
        if (this.setFlags[9]) {
            if (!first) sb.append(", ");
            sb.append("hideActors:");
            sb.append(this.hideActors);
            first = false;
        }
        if (this.setFlags[10]) {
            if (!first) sb.append(", ");
            sb.append("lockReplica:");
            sb.append(this.lockReplica);
            first = false;
        }
        if (isSetActionId()) {
            if (!first) sb.append(", ");
            sb.append("actionId:");
            if (this.actionId == null) {
                sb.append("null");
            } else {
                sb.append(this.actionId);
            }
            first = false;
        }
        if (this.setFlags[11]) {
            if (!first) sb.append(", ");
            sb.append("hideActor:");
            sb.append(this.hideActor);
            first = false;
        }
        if (this.setFlags[12]) {
            if (!first) sb.append(", ");
            sb.append("hideConversant:");
            sb.append(this.hideConversant);
            first = false;
        }
        // The closing parenthesis is appended even when no optional field was printed.
        sb.append(")");
        return sb.toString();
    }

    /**
     * Runs the inherited check once per non-null collection field, in field-id order, and does
     * nothing for absent ones. a(iprot) calls it as its last step, and it may throw
     * TProtocolException.
     */
    @Override
    public final void a() throws TProtocolException {
        // inherited check on each collection field that is set
        if (links != null) {
            // Each call receives the collection together with its field name as a string.
            a(this.links, "links");
        }
        if (setGlobalMarkers != null) {
            a(this.setGlobalMarkers, "setGlobalMarkers");
        }
        if (setLocalMarkers != null) {
            a(this.setLocalMarkers, "setLocalMarkers");
        }
        if (checkTrueMarkers != null) {
            a(this.checkTrueMarkers, "checkTrueMarkers");
        }
        if (checkFalseMarkers != null) {
            a(this.checkFalseMarkers, "checkFalseMarkers");
        }
        if (pay != null) {
            // pay is the only map passed to the check; the six others are lists.
            a(this.pay, "pay");
        }
        if (keywords != null) {
            a(this.keywords, "keywords");
        }
    }

}
