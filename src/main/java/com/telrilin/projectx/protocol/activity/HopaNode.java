/*
 * Models a node record with 33 numbered fields that is filled from a Thrift protocol stream and
 * then checked for required fields. The reader a(iprot) loops over incoming field headers and
 * dispatches on each field id. It stores values whose byte code matches into the public and
 * private fields, and hands anything else to org.apache.thrift.protocol.i.a. It then calls the
 * no-argument a(), which throws TProtocolException when id, kind, childs, isRoot or visible is
 * missing. Reference fields count as present when non-null, while seven booleans and amount carry
 * issetBitfield flags that only the reader sets. equals, hashCode and toString share these
 * presence rules, treating isRoot and visible as always present, so they must change together.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Instances are mutable: the reader overwrites fields in place and nothing in this class
 * synchronizes access, so a node that is being read into must not be compared or printed from
 * another thread at the same time.
 */
public class HopaNode extends org.apache.thrift.i
        implements org.apache.thrift.b {
    /**
     * The name given here, THopaNode, is the same text toString writes before the opening
     * parenthesis.
     */
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("THopaNode");
    /**
     * Each descriptor pairs a field name with a byte code and a short id. For every field, the id
     * equals the case label in the reader's switch and the byte code equals the value that case
     * compares with schemeField.b. Changing one side without the other routes the field to
     * org.apache.thrift.protocol.i.a instead of storing it.
     */
    private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.c NAME_FIELD_DESC = new org.apache.thrift.protocol.c("name", (byte) 11, (short) 2);
    /**
     * Code 8 is shared by kind, amount and microgameKind; the reader gets all three through
     * iprot.n(), turning the result into an enum for kind and microgameKind and storing it
     * directly as an int for amount.
     */
    private static final org.apache.thrift.protocol.c KIND_FIELD_DESC = new org.apache.thrift.protocol.c("kind", (byte) 8, (short) 3);
    private static final org.apache.thrift.protocol.c RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.c("resourceId", (byte) 11, (short) 4);
    /**
     * Code 15 marks all eight list fields (childs, show, hide, useItems, setTouchable,
     * putIntoInventory, useOnPoi, exit), and each is read into an ArrayList of String by the same
     * loop shape.
     */
    private static final org.apache.thrift.protocol.c CHILDS_FIELD_DESC = new org.apache.thrift.protocol.c("childs", (byte) 15, (short) 5);
    /**
     * Code 2 is used by the seven boolean fields, and each of them also sets its issetBitfield
     * slot when the reader stores it.
     */
    private static final org.apache.thrift.protocol.c IS_ROOT_FIELD_DESC = new org.apache.thrift.protocol.c("isRoot", (byte) 2, (short) 6);
    private static final org.apache.thrift.protocol.c COMMENT_FIELD_DESC = new org.apache.thrift.protocol.c("comment", (byte) 11, (short) 7);
    private static final org.apache.thrift.protocol.c ACTOR_FIELD_DESC = new org.apache.thrift.protocol.c("actor", (byte) 11, (short) 8);
    /**
     * dialogNode is the only field with code 12, and the only one whose value is built by handing
     * iprot to another type's a method.
     */
    private static final org.apache.thrift.protocol.c DIALOG_NODE_FIELD_DESC = new org.apache.thrift.protocol.c("dialogNode", (byte) 12, (short) 9);
    private static final org.apache.thrift.protocol.c VISIBLE_FIELD_DESC = new org.apache.thrift.protocol.c("visible", (byte) 2, (short) 10);
    /**
     * Ids jump from 10 to 12: no field here uses id 11, so an incoming field 11 reaches the
     * switch's default branch.
     */
    private static final org.apache.thrift.protocol.c COMPLETE_CONDITION_FIELD_DESC = new org.apache.thrift.protocol.c("completeCondition", (byte) 11, (short) 12);
    private static final org.apache.thrift.protocol.c SHOW_FIELD_DESC = new org.apache.thrift.protocol.c("show", (byte) 15, (short) 13);
    private static final org.apache.thrift.protocol.c HIDE_FIELD_DESC = new org.apache.thrift.protocol.c("hide", (byte) 15, (short) 14);
    private static final org.apache.thrift.protocol.c CLOSE_UP_LOCATION_FIELD_DESC = new org.apache.thrift.protocol.c("closeUpLocation", (byte) 11, (short) 15);
    private static final org.apache.thrift.protocol.c SHOW_CLUE_FIELD_DESC = new org.apache.thrift.protocol.c("showClue", (byte) 11, (short) 16);
    private static final org.apache.thrift.protocol.c USE_ITEMS_FIELD_DESC = new org.apache.thrift.protocol.c("useItems", (byte) 15, (short) 17);
    private static final org.apache.thrift.protocol.c SET_TOUCHABLE_FIELD_DESC = new org.apache.thrift.protocol.c("setTouchable", (byte) 15, (short) 18);
    private static final org.apache.thrift.protocol.c UNTOUCHABLE_FIELD_DESC = new org.apache.thrift.protocol.c("untouchable", (byte) 2, (short) 19);
    private static final org.apache.thrift.protocol.c SHOW_CLOSEUP_FIELD_DESC = new org.apache.thrift.protocol.c("showCloseup", (byte) 11, (short) 20);
    private static final org.apache.thrift.protocol.c PUT_INTO_INVENTORY_FIELD_DESC = new org.apache.thrift.protocol.c("putIntoInventory", (byte) 15, (short) 21);
    /**
     * Ids 100 to 109 form a second block; the reader handles them with the same pattern as the low
     * ids, so the gap after 21 has no effect on parsing.
     */
    private static final org.apache.thrift.protocol.c INVENTORY_FIELD_DESC = new org.apache.thrift.protocol.c("inventory", (byte) 2, (short) 100);
    private static final org.apache.thrift.protocol.c AMOUNT_FIELD_DESC = new org.apache.thrift.protocol.c("amount", (byte) 8, (short) 101);
    private static final org.apache.thrift.protocol.c REUSABLE_FIELD_DESC = new org.apache.thrift.protocol.c("reusable", (byte) 2, (short) 102);
    private static final org.apache.thrift.protocol.c ITEM_ID_FIELD_DESC = new org.apache.thrift.protocol.c("itemId", (byte) 11, (short) 103);
    private static final org.apache.thrift.protocol.c USE_ON_POI_FIELD_DESC = new org.apache.thrift.protocol.c("useOnPoi", (byte) 15, (short) 104);
    private static final org.apache.thrift.protocol.c EXIT_FIELD_DESC = new org.apache.thrift.protocol.c("exit", (byte) 15, (short) 105);
    private static final org.apache.thrift.protocol.c EXIT_MINIGAME_FIELD_DESC = new org.apache.thrift.protocol.c("exitMinigame", (byte) 11, (short) 106);
    private static final org.apache.thrift.protocol.c FORCE_FIELD_DESC = new org.apache.thrift.protocol.c("force", (byte) 2, (short) 107);
    private static final org.apache.thrift.protocol.c HINT_FIELD_DESC = new org.apache.thrift.protocol.c("hint", (byte) 2, (short) 108);
    private static final org.apache.thrift.protocol.c SOUND_ID_FIELD_DESC = new org.apache.thrift.protocol.c("soundId", (byte) 11, (short) 109);

    /**
     * microgameParams is the only map field (code 13); its entries arrive as key and value pairs
     * and are put into a HashMap.
     */
    private static final org.apache.thrift.protocol.c MICROGAME_ID_FIELD_DESC = new org.apache.thrift.protocol.c("microgameId", (byte) 11, (short) 200);
    private static final org.apache.thrift.protocol.c MICROGAME_PARAMS_FIELD_DESC = new org.apache.thrift.protocol.c("microgameParams", (byte) 13, (short) 201);
    private static final org.apache.thrift.protocol.c MICROGAME_KIND_FIELD_DESC = new org.apache.thrift.protocol.c("microgameKind", (byte) 8, (short) 202);
    /**
     * These ten private fields have no accessors in this class; within it only the reader assigns
     * them, while equals, hashCode and toString read them.
     */
    private String actor;
    private String closeUpLocation;
    /**
     * amount defaults to 0, so whether a 0 came from the stream is known only from
     * issetBitfield[__AMOUNT_ISSET_ID].
     */
    private int amount;
    private boolean reusable;
    private String itemId;
    private ArrayList<String> exit;
    private String exitMinigame;
    private boolean force;
    private boolean hint;
    /**
     * Presence of microgameKind is a null test, so a null handed back by GateType.findByValue
     * leaves it absent.
     */
    private GateType microgameKind;
    // isset id assignments
    private static final int __ISROOT_ISSET_ID = 0;
    private static final int __VISIBLE_ISSET_ID = 1;
    private static final int __UNTOUCHABLE_ISSET_ID = 2;
    private static final int __INVENTORY_ISSET_ID = 3;
    private static final int __AMOUNT_ISSET_ID = 4;
    private static final int __REUSABLE_ISSET_ID = 5;
    private static final int __FORCE_ISSET_ID = 6;
    private static final int __HINT_ISSET_ID = 7;

    /**
     * Slot i records whether the primitive whose __..._ISSET_ID equals i was read from a stream,
     * so the size 8 must grow with any new id. Nothing in this class sets a slot back to false, so
     * an instance read twice keeps flags from the first read. Assigning a public primitive such as
     * untouchable directly leaves its flag false.
     */
    private boolean[] issetBitfield = new boolean[8];
    /**
     * Callers can assign public fields without touching issetBitfield; for reference fields that
     * is enough to make them present, because presence is a non-null test.
     */
    public String id;
    public String name;
    public ActivityType kind;
    public String resourceId;
    /**
     * childs is required: a() throws when it is null, while an empty list passes the null test and
     * counts as present.
     */
    public ArrayList<String> childs;
    public boolean isRoot;
    public String comment;
    public DialogNode dialogNode;
    /**
     * visible, like isRoot, is required by a() through its flag, yet equals, hashCode and toString
     * use its value even when the flag is unset.
     */
    public boolean visible;
    public String completeCondition;
    public ArrayList<String> show;
    public ArrayList<String> hide;
    public String showClue;
    public ArrayList<String> useItems;
    public ArrayList<String> setTouchable;
    public boolean untouchable;
    public String showCloseup;
    public ArrayList<String> putIntoInventory;
    public boolean inventory;
    public ArrayList<String> useOnPoi;
    public String soundId;
    public String microgameId;
    public HashMap<String, String> microgameParams;

    /**
     * Each isSet helper reports presence as a non-null test, so an empty list or empty string
     * counts as present. equals, hashCode and toString go through these helpers for reference
     * fields, and a() does so for id, kind and childs.
     */
    private boolean isSetId() {
        return id != null;
    }

    private boolean isSetName() {
        return name != null;
    }

    private boolean isSetKind() {
        return kind != null;
    }

    private boolean isSetResourceId() {
        return resourceId != null;
    }

    private boolean isSetChilds() {
        return childs != null;
    }

    private boolean isSetComment() {
        return comment != null;
    }

    private boolean isSetActor() {
        return actor != null;
    }

    private boolean isSetDialogNode() {
        return dialogNode != null;
    }

    private boolean isSetCompleteCondition() {
        return completeCondition != null;
    }

    private boolean isSetShow() {
        return show != null;
    }

    private boolean isSetHide() {
        return hide != null;
    }

    private boolean isSetCloseUpLocation() {
        return closeUpLocation != null;
    }

    private boolean isSetShowClue() {
        return showClue != null;
    }

    private boolean isSetUseItems() {
        return useItems != null;
    }

    private boolean isSetSetTouchable() {
        return setTouchable != null;
    }

    private boolean isSetShowCloseup() {
        return showCloseup != null;
    }

    private boolean isSetPutIntoInventory() {
        return putIntoInventory != null;
    }

    private boolean isSetItemId() {
        return itemId != null;
    }

    private boolean isSetUseOnPoi() {
        return useOnPoi != null;
    }

    private boolean isSetExit() {
        return exit != null;
    }

    private boolean isSetExitMinigame() {
        return exitMinigame != null;
    }

    private boolean isSetSoundId() {
        return soundId != null;
    }

    private boolean isSetMicrogameId() {
        return microgameId != null;
    }

    private boolean isSetMicrogameParams() {
        return microgameParams != null;
    }

    private boolean isSetMicrogameKind() {
        return microgameKind != null;
    }

    /**
     * Two nodes are equal when, for all 33 fields in turn, both sides are absent or both are
     * present with equal values. The nested if blocks with empty bodies mean a mismatch at any
     * level skips every later check and leaves isEqual false.
     */
    @Override
    public boolean equals(Object that) {
        boolean isEqual = false;

        // null returns false at once; any argument that is not a HopaNode falls through to the
        // return with isEqual still false.
        if (that == null) {
            return false;
        }

        // instanceof also accepts subclasses of HopaNode, which are then compared on these fields
        // alone.
        if (that instanceof HopaNode) {
            HopaNode hopaNode = (HopaNode) that;

            if (hopaNode != null) {
                boolean thisPresentId = isSetId();
                boolean thatPresentId = hopaNode.isSetId();

                // A field mismatches when exactly one side has it or both have it with different
                // values. Example: this.id "n1" and hopaNode.id null give thisPresentId true and
                // thatPresentId false, so the second group is true through !thatPresentId and the
                // result is false. With both ids null the first group is false and the check moves
                // on to name.
                if ((thisPresentId || thatPresentId) && (!thisPresentId || !thatPresentId || !id.equals(hopaNode.id))) {

                } else {
                    boolean thisPresentName = isSetName();
                    boolean thatPresentName = hopaNode.isSetName();

                    if ((thisPresentName || thatPresentName) && (!thisPresentName || !thatPresentName || !name.equals(hopaNode.name))) {

                    } else {
                        boolean thisPresentKind = isSetKind();
                        boolean thatPresentKind = hopaNode.isSetKind();

                        // kind is compared with equals on the enum values themselves, while
                        // hashCode mixes in kind.value.
                        if ((thisPresentKind || thatPresentKind) && (!thisPresentKind || !thatPresentKind || !kind.equals(hopaNode.kind))) {

                        } else {
                            boolean thisPresentResourceId = isSetResourceId();
                            boolean thatPresentResourceId = hopaNode.isSetResourceId();

                            if ((thisPresentResourceId || thatPresentResourceId) && (!thisPresentResourceId || !thatPresentResourceId || !resourceId.equals(hopaNode.resourceId))) {

                            } else {
                                boolean thisPresentChilds = isSetChilds();
                                boolean thatPresentChilds = hopaNode.isSetChilds();

                                // ArrayList.equals compares elements pairwise in order, so the
                                // same children in another order make two nodes unequal.
                                if ((thisPresentChilds || thatPresentChilds) && (!thisPresentChilds || !thatPresentChilds || !childs.equals(hopaNode.childs))) {

                                } else {
                                    // Both presence flags are fixed at true, so this check reduces
                                    // to isRoot != hopaNode.isRoot, and
                                    // issetBitfield[__ISROOT_ISSET_ID] plays no part in equality.
                                    boolean thisPresentIsRoot = true;
                                    boolean thatPresentIsRoot = true;

                                    if ((thisPresentIsRoot || thatPresentIsRoot) && (!thisPresentIsRoot || !thatPresentIsRoot || isRoot != hopaNode.isRoot)) {

                                    } else {
                                        boolean thisPresentComment = isSetComment();
                                        boolean thatPresentComment = hopaNode.isSetComment();

                                        // comment and the other string fields use String.equals,
                                        // so any difference in case or whitespace counts as a
                                        // mismatch.
                                        if ((thisPresentComment || thatPresentComment) && (!thisPresentComment || !thatPresentComment || !comment.equals(hopaNode.comment))) {

                                        } else {
                                            boolean thisPresentActor = isSetActor();
                                            boolean thatPresentActor = hopaNode.isSetActor();

                                            if ((thisPresentActor || thatPresentActor) && (!thisPresentActor || !thatPresentActor || !actor.equals(hopaNode.actor))) {

                                            } else {
                                                boolean thisPresentDialogNode = isSetDialogNode();
                                                boolean thatPresentDialogNode = hopaNode.isSetDialogNode();

                                                // dialogNode is compared through
                                                // DialogNode.isEqualTo rather than equals, so what
                                                // counts as equal here comes from that method.
                                                if ((thisPresentDialogNode || thatPresentDialogNode) && (!thisPresentDialogNode || !thatPresentDialogNode || !dialogNode.isEqualTo(hopaNode.dialogNode))) {

                                                } else {
                                                    // As with isRoot, visible is compared by value
                                                    // alone, whether or not it was read from a stream.
                                                    boolean thisPresentVisible = true;
                                                    boolean thatPresentVisible = true;

                                                    if ((thisPresentVisible || thatPresentVisible) && (!thisPresentVisible || !thatPresentVisible || visible != hopaNode.visible)) {

                                                    } else {
                                                        boolean thisPresentCompleteCondition = isSetCompleteCondition();
                                                        boolean thatPresentCompleteCondition = hopaNode.isSetCompleteCondition();

                                                        if ((thisPresentCompleteCondition || thatPresentCompleteCondition) && (!thisPresentCompleteCondition || !thatPresentCompleteCondition || !completeCondition.equals(hopaNode.completeCondition))) {

                                                        } else {
                                                            boolean thisPresentShow = isSetShow();
                                                            boolean thatPresentShow = hopaNode.isSetShow();

                                                            // show, hide and the other list fields compare by
                                                            // order as well as content, so reordering their
                                                            // entries changes equality.
                                                            if ((thisPresentShow || thatPresentShow) && (!thisPresentShow || !thatPresentShow || !show.equals(hopaNode.show))) {

                                                            } else {
                                                                boolean thisPresentHide = isSetHide();
                                                                boolean thatPresentHide = hopaNode.isSetHide();

                                                                if ((thisPresentHide || thatPresentHide) && (!thisPresentHide || !thatPresentHide || !hide.equals(hopaNode.hide))) {

                                                                } else {
                                                                    boolean thisPresentCloseUpLocation = isSetCloseUpLocation();
                                                                    boolean thatPresentCloseUpLocation = hopaNode.isSetCloseUpLocation();

                                                                    if ((thisPresentCloseUpLocation || thatPresentCloseUpLocation) && (!thisPresentCloseUpLocation || !thatPresentCloseUpLocation || !closeUpLocation.equals(hopaNode.closeUpLocation))) {

                                                                    } else {
                                                                        boolean thisPresentShowClue = isSetShowClue();
                                                                        boolean thatPresentShowClue = hopaNode.isSetShowClue();

                                                                        if ((thisPresentShowClue || thatPresentShowClue) && (!thisPresentShowClue || !thatPresentShowClue || !showClue.equals(hopaNode.showClue))) {

                                                                        } else {
                                                                            boolean thisPresentUseItems = isSetUseItems();
                                                                            boolean thatPresentUseItems = hopaNode.isSetUseItems();

                                                                            if ((thisPresentUseItems || thatPresentUseItems) && (!thisPresentUseItems || !thatPresentUseItems || !useItems.equals(hopaNode.useItems))) {

                                                                            } else {
                                                                                boolean thisPresentSetTouchable = isSetSetTouchable();
                                                                                boolean thatPresentSetTouchable = hopaNode.isSetSetTouchable();

                                                                                if ((thisPresentSetTouchable || thatPresentSetTouchable) && (!thisPresentSetTouchable || !thatPresentSetTouchable || !setTouchable.equals(hopaNode.setTouchable))) {

                                                                                } else {
                                                                                    // untouchable counts only when its flag is set.
                                                                                    // Example: a node read with untouchable true differs
                                                                                    // from a hand-built node whose untouchable is true
                                                                                    // but unflagged. Two nodes with both flags unset are
                                                                                    // equal even if one holds true and the other false.
                                                                                    boolean thisPresentUntouchable = issetBitfield[__UNTOUCHABLE_ISSET_ID];
                                                                                    boolean thatPresentUntouchable = hopaNode.issetBitfield[__UNTOUCHABLE_ISSET_ID];

                                                                                    if ((thisPresentUntouchable || thatPresentUntouchable) && (!thisPresentUntouchable || !thatPresentUntouchable || untouchable != hopaNode.untouchable)) {

                                                                                    } else {
                                                                                        boolean thisPresentShowCloseup = isSetShowCloseup();
                                                                                        boolean thatPresentShowCloseup = hopaNode.isSetShowCloseup();

                                                                                        if ((thisPresentShowCloseup || thatPresentShowCloseup) && (!thisPresentShowCloseup || !thatPresentShowCloseup || !showCloseup.equals(hopaNode.showCloseup))) {

                                                                                        } else {
                                                                                            boolean thisPresentPutIntoInventory = isSetPutIntoInventory();
                                                                                            boolean thatPresentPutIntoInventory = hopaNode.isSetPutIntoInventory();

                                                                                            if ((thisPresentPutIntoInventory || thatPresentPutIntoInventory) && (!thisPresentPutIntoInventory || !thatPresentPutIntoInventory || !putIntoInventory.equals(hopaNode.putIntoInventory))) {

                                                                                            } else {
                                                                                                boolean thisPresentInventory = issetBitfield[__INVENTORY_ISSET_ID];
                                                                                                boolean thatPresentInventory = hopaNode.issetBitfield[__INVENTORY_ISSET_ID];

                                                                                                if ((thisPresentInventory || thatPresentInventory) && (!thisPresentInventory || !thatPresentInventory || inventory != hopaNode.inventory)) {

                                                                                                } else {
                                                                                                    // Example: amount 5 against amount 7 gives false
                                                                                                    // when both flags are set, but true when neither
                                                                                                    // flag is set, because the stored ints are then
                                                                                                    // ignored.
                                                                                                    boolean thisPresentAmount = issetBitfield[__AMOUNT_ISSET_ID];
                                                                                                    boolean thatPresentAmount = hopaNode.issetBitfield[__AMOUNT_ISSET_ID];

                                                                                                    if ((thisPresentAmount || thatPresentAmount) && (!thisPresentAmount || !thatPresentAmount || amount != hopaNode.amount)) {

                                                                                                    } else {
                                                                                                        boolean thisPresentReusable = issetBitfield[__REUSABLE_ISSET_ID];
                                                                                                        boolean thatPresentReusable = hopaNode.issetBitfield[__REUSABLE_ISSET_ID];

                                                                                                        if ((thisPresentReusable || thatPresentReusable) && (!thisPresentReusable || !thatPresentReusable || reusable != hopaNode.reusable)) {

                                                                                                        } else {
                                                                                                            boolean thisPresentItemId = isSetItemId();
                                                                                                            boolean thatPresentItemId = hopaNode.isSetItemId();

                                                                                                            if ((thisPresentItemId || thatPresentItemId) && (!thisPresentItemId || !thatPresentItemId || !itemId.equals(hopaNode.itemId))) {

                                                                                                            } else {
                                                                                                                boolean thisPresentUseOnPoi = isSetUseOnPoi();
                                                                                                                boolean thatPresentUseOnPoi = hopaNode.isSetUseOnPoi();

                                                                                                                if ((thisPresentUseOnPoi || thatPresentUseOnPoi) && (!thisPresentUseOnPoi || !thatPresentUseOnPoi || !useOnPoi.equals(hopaNode.useOnPoi))) {

                                                                                                                } else {
                                                                                                                    boolean thisPresentExit = isSetExit();
                                                                                                                    boolean thatPresentExit = hopaNode.isSetExit();

                                                                                                                    if ((thisPresentExit || thatPresentExit) && (!thisPresentExit || !thatPresentExit || !exit.equals(hopaNode.exit))) {

                                                                                                                    } else {
                                                                                                                        boolean thisPresentExitMinigame = isSetExitMinigame();
                                                                                                                        boolean thatPresentExitMinigame = hopaNode.isSetExitMinigame();

                                                                                                                        if ((thisPresentExitMinigame || thatPresentExitMinigame) && (!thisPresentExitMinigame || !thatPresentExitMinigame || !exitMinigame.equals(hopaNode.exitMinigame))) {

                                                                                                                        } else {
                                                                                                                            boolean thisPresentForce = issetBitfield[__FORCE_ISSET_ID];
                                                                                                                            boolean thatPresentForce = hopaNode.issetBitfield[__FORCE_ISSET_ID];

                                                                                                                            if ((thisPresentForce || thatPresentForce) && (!thisPresentForce || !thatPresentForce || force != hopaNode.force)) {

                                                                                                                            } else {
                                                                                                                                boolean thisPresentHint = issetBitfield[__HINT_ISSET_ID];
                                                                                                                                boolean thatPresentHint = hopaNode.issetBitfield[__HINT_ISSET_ID];

                                                                                                                                if ((thisPresentHint || thatPresentHint) && (!thisPresentHint || !thatPresentHint || hint != hopaNode.hint)) {

                                                                                                                                } else {
                                                                                                                                    boolean thisPresentSoundId = isSetSoundId();
                                                                                                                                    boolean thatPresentSoundId = hopaNode.isSetSoundId();

                                                                                                                                    if ((thisPresentSoundId || thatPresentSoundId) && (!thisPresentSoundId || !thatPresentSoundId || !soundId.equals(hopaNode.soundId))) {

                                                                                                                                    } else {
                                                                                                                                        boolean thisPresentMicrogameId = isSetMicrogameId();
                                                                                                                                        boolean thatPresentMicrogameId = hopaNode.isSetMicrogameId();

                                                                                                                                        if ((thisPresentMicrogameId || thatPresentMicrogameId) && (!thisPresentMicrogameId || !thatPresentMicrogameId || !microgameId.equals(hopaNode.microgameId))) {

                                                                                                                                        } else {
                                                                                                                                            boolean thisPresentMicrogameParams = isSetMicrogameParams();
                                                                                                                                            boolean thatPresentMicrogameParams = hopaNode.isSetMicrogameParams();

                                                                                                                                            // HashMap.equals compares entries regardless of
                                                                                                                                            // insertion order, so maps read with their pairs in
                                                                                                                                            // a different order still match.
                                                                                                                                            if ((thisPresentMicrogameParams || thatPresentMicrogameParams) && (!thisPresentMicrogameParams || !thatPresentMicrogameParams || !microgameParams.equals(hopaNode.microgameParams))) {

                                                                                                                                            } else {
                                                                                                                                                boolean thisPresentMicrogameKind = isSetMicrogameKind();
                                                                                                                                                boolean thatPresentMicrogameKind = hopaNode.isSetMicrogameKind();

                                                                                                                                                // microgameKind is compared with equals on the
                                                                                                                                                // GateType values, after the same presence test as
                                                                                                                                                // the reference fields.
                                                                                                                                                if ((thisPresentMicrogameKind || thatPresentMicrogameKind) && (!thisPresentMicrogameKind || !thatPresentMicrogameKind || !microgameKind.equals(hopaNode.microgameKind))) {

                                                                                                                                                } else {
                                                                                                                                                    // This point is reached only when every one of the
                                                                                                                                                    // 33 field checks above found no mismatch.
                                                                                                                                                    isEqual = true;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return isEqual;
    }

    /**
     * Mixes the same fields in the same order as equals. Each step multiplies by 8191 and adds
     * 131071 when a field is present or 524287 when absent; a present field then multiplies again
     * and adds its own hash.
     */
    @Override
    public int hashCode() {
        int hashCode = 1;
        // Example: with id null, 1 * 8191 + 524287 = 532478. With id set, 1 * 8191 + 131071 =
        // 139262, and the next step gives 139262 * 8191 = 1140695042 plus id.hashCode(), wrapping
        // past the int range when needed.
        hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
        if (isSetId()) {
            hashCode = hashCode * 8191 + id.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
        if (isSetName()) {
            hashCode = hashCode * 8191 + name.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetKind()) ? 131071 : 524287);
        if (isSetKind()) {
            // kind contributes kind.value rather than the enum's own hashCode.
            hashCode = hashCode * 8191 + kind.value;
        }

        hashCode = hashCode * 8191 + ((isSetResourceId()) ? 131071 : 524287);
        if (isSetResourceId()) {
            hashCode = hashCode * 8191 + resourceId.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetChilds()) ? 131071 : 524287);
        if (isSetChilds()) {
            hashCode = hashCode * 8191 + childs.hashCode();
        }

        // isRoot has no presence step: only its value chooses between the two constants, in line
        // with equals comparing it unconditionally.
        hashCode = hashCode * 8191 + ((isRoot) ? 131071 : 524287);
        hashCode = hashCode * 8191 + ((isSetComment()) ? 131071 : 524287);
        if (isSetComment()) {
            hashCode = hashCode * 8191 + comment.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetActor()) ? 131071 : 524287);
        if (isSetActor()) {
            hashCode = hashCode * 8191 + actor.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetDialogNode()) ? 131071 : 524287);
        if (isSetDialogNode()) {
            hashCode = hashCode * 8191 + dialogNode.hashCode();
        }

        // visible gets the same single value-based step as isRoot.
        hashCode = hashCode * 8191 + ((visible) ? 131071 : 524287);
        hashCode = hashCode * 8191 + ((isSetCompleteCondition()) ? 131071 : 524287);
        if (isSetCompleteCondition()) {
            hashCode = hashCode * 8191 + completeCondition.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetShow()) ? 131071 : 524287);
        if (isSetShow()) {
            hashCode = hashCode * 8191 + show.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetHide()) ? 131071 : 524287);
        if (isSetHide()) {
            hashCode = hashCode * 8191 + hide.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetCloseUpLocation()) ? 131071 : 524287);
        if (isSetCloseUpLocation()) {
            hashCode = hashCode * 8191 + closeUpLocation.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetShowClue()) ? 131071 : 524287);
        if (isSetShowClue()) {
            hashCode = hashCode * 8191 + showClue.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetUseItems()) ? 131071 : 524287);
        if (isSetUseItems()) {
            hashCode = hashCode * 8191 + useItems.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetSetTouchable()) ? 131071 : 524287);
        if (isSetSetTouchable()) {
            hashCode = hashCode * 8191 + setTouchable.hashCode();
        }

        // Flagged booleans add two steps: the flag picks the first constant, and when set the
        // value picks the second from the same pair, true giving 131071 and false 524287.
        hashCode = hashCode * 8191 + ((issetBitfield[__UNTOUCHABLE_ISSET_ID]) ? 131071 : 524287);
        if (issetBitfield[__UNTOUCHABLE_ISSET_ID]) {
            hashCode = hashCode * 8191 + ((untouchable) ? 131071 : 524287);
        }

        hashCode = hashCode * 8191 + ((isSetShowCloseup()) ? 131071 : 524287);
        if (isSetShowCloseup()) {
            hashCode = hashCode * 8191 + showCloseup.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetPutIntoInventory()) ? 131071 : 524287);
        if (isSetPutIntoInventory()) {
            hashCode = hashCode * 8191 + putIntoInventory.hashCode();
        }

        hashCode = hashCode * 8191 + ((issetBitfield[__INVENTORY_ISSET_ID]) ? 131071 : 524287);
        if (issetBitfield[__INVENTORY_ISSET_ID]) {
            hashCode = hashCode * 8191 + ((inventory) ? 131071 : 524287);
        }

        hashCode = hashCode * 8191 + ((issetBitfield[__AMOUNT_ISSET_ID]) ? 131071 : 524287);
        if (issetBitfield[__AMOUNT_ISSET_ID]) {
            // amount is added as the raw int, so a negative amount lowers the running sum
            // directly.
            hashCode = hashCode * 8191 + amount;
        }

        hashCode = hashCode * 8191 + ((issetBitfield[__REUSABLE_ISSET_ID]) ? 131071 : 524287);
        if (issetBitfield[__REUSABLE_ISSET_ID]) {
            hashCode = hashCode * 8191 + ((reusable) ? 131071 : 524287);
        }

        hashCode = hashCode * 8191 + ((isSetItemId()) ? 131071 : 524287);
        if (isSetItemId()) {
            hashCode = hashCode * 8191 + itemId.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetUseOnPoi()) ? 131071 : 524287);
        if (isSetUseOnPoi()) {
            hashCode = hashCode * 8191 + useOnPoi.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetExit()) ? 131071 : 524287);
        if (isSetExit()) {
            hashCode = hashCode * 8191 + exit.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetExitMinigame()) ? 131071 : 524287);
        if (isSetExitMinigame()) {
            hashCode = hashCode * 8191 + exitMinigame.hashCode();
        }

        hashCode = hashCode * 8191 + ((issetBitfield[__FORCE_ISSET_ID]) ? 131071 : 524287);
        if (issetBitfield[__FORCE_ISSET_ID]) {
            hashCode = hashCode * 8191 + ((force) ? 131071 : 524287);
        }

        hashCode = hashCode * 8191 + ((issetBitfield[__HINT_ISSET_ID]) ? 131071 : 524287);
        if (issetBitfield[__HINT_ISSET_ID]) {
            hashCode = hashCode * 8191 + ((hint) ? 131071 : 524287);
        }

        hashCode = hashCode * 8191 + ((isSetSoundId()) ? 131071 : 524287);
        if (isSetSoundId()) {
            hashCode = hashCode * 8191 + soundId.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetMicrogameId()) ? 131071 : 524287);
        if (isSetMicrogameId()) {
            hashCode = hashCode * 8191 + microgameId.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetMicrogameParams()) ? 131071 : 524287);
        if (isSetMicrogameParams()) {
            // HashMap.hashCode sums its entry hashes, so the result does not depend on the order
            // the pairs were read in.
            hashCode = hashCode * 8191 + microgameParams.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetMicrogameKind()) ? 131071 : 524287);
        if (isSetMicrogameKind()) {
            hashCode = hashCode * 8191 + microgameKind.value;
        }

        // All arithmetic is int and wraps on overflow as Java defines, so the result can be any
        // int, including a negative one.
        return hashCode;
    }

    /**
     * Fills this node from iprot in place. Fields missing from the input keep whatever they held
     * before, and list and map fields that do appear are replaced by new collections. The
     * no-argument a() runs at the end, so a node lacking required fields throws only after its
     * whole record has been consumed.
     */
    @Override
    public final void a(org.apache.thrift.protocol.g iprot)
            throws TException {
        // iprot.e() before the loop and iprot.f() after it bracket the field reads, and the loop
        // must stay between them.
        iprot.e();

        while (true) {
            // Each header supplies schemeField.b, which is compared with the byte codes from the
            // descriptors, and schemeField.c, the field id the switch dispatches on.
            org.apache.thrift.protocol.c schemeField = iprot.g();

            // The loop has no other break, so code 0 is the only way it ends normally.
            if (schemeField.b == 0) {
                // STOP
                break;
            }

            switch (schemeField.c) {
                case 1: // ID
                    // A known id with the wrong code is not stored: the header code goes to
                    // org.apache.thrift.protocol.i.a and the field keeps its previous value. Every
                    // case below follows this pattern.
                    if (schemeField.b == 11) {
                        this.id = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 2: // NAME
                    if (schemeField.b == 11) {
                        this.name = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 3: // KIND
                    if (schemeField.b == 8) {
                        // If ActivityType.findByValue returns null for the read int, isSetKind is
                        // false and the a() call at the end throws for the missing kind.
                        this.kind = ActivityType.findByValue(iprot.n());
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 4: // RESOURCE_ID
                    if (schemeField.b == 11) {
                        this.resourceId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 5: // CHILDS
                    if (schemeField.b == 15) {
                        // The loop runs list.b times and appends one string per pass, so elements
                        // keep their stream order and duplicates are kept.
                        org.apache.thrift.protocol.d list = iprot.i();
                        // list.b also sets the initial capacity, so four children start an
                        // ArrayList of capacity 4; a negative list.b makes this constructor throw
                        // IllegalArgumentException.
                        this.childs = new ArrayList<String>(list.b);
                        for (int index = 0; index < list.b; ++index) {
                            String element;
                            element = iprot.q();
                            this.childs.add(element);
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 6: // IS_ROOT
                    if (schemeField.b == 2) {
                        this.isRoot = iprot.k();
                        // Setting the flag right after the value is what lets a() accept isRoot; a
                        // node read without field 6 fails validation even though isRoot then holds
                        // false.
                        issetBitfield[__ISROOT_ISSET_ID] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 7: // COMMENT
                    if (schemeField.b == 11) {
                        this.comment = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 8: // ACTOR
                    if (schemeField.b == 11) {
                        this.actor = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 9: // DIALOG_NODE
                    if (schemeField.b == 12) {
                        // A fresh DialogNode is built for each occurrence and filled through its
                        // own a(iprot), replacing any earlier dialogNode rather than merging into
                        // it.
                        this.dialogNode = new DialogNode();
                        this.dialogNode.a(iprot);
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 10: // VISIBLE
                    if (schemeField.b == 2) {
                        this.visible = iprot.k();
                        issetBitfield[__VISIBLE_ISSET_ID] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 12: // COMPLETE_CONDITION
                    if (schemeField.b == 11) {
                        this.completeCondition = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 13: // SHOW
                    if (schemeField.b == 15) {
                        org.apache.thrift.protocol.d list = iprot.i();
                        this.show = new ArrayList<String>(list.b);
                        for (int index = 0; index < list.b; ++index) {
                            String element;
                            element = iprot.q();
                            this.show.add(element);
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 14: // HIDE
                    if (schemeField.b == 15) {
                        org.apache.thrift.protocol.d list = iprot.i();
                        this.hide = new ArrayList<String>(list.b);
                        for (int index = 0; index < list.b; ++index) {
                            String element;
                            element = iprot.q();
                            this.hide.add(element);
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 15: // CLOSE_UP_LOCATION
                    if (schemeField.b == 11) {
                        this.closeUpLocation = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 16: // SHOW_CLUE
                    if (schemeField.b == 11) {
                        this.showClue = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 17: // USE_ITEMS
                    if (schemeField.b == 15) {
                        org.apache.thrift.protocol.d list = iprot.i();
                        this.useItems = new ArrayList<String>(list.b);
                        for (int index = 0; index < list.b; ++index) {
                            String element;
                            element = iprot.q();
                            this.useItems.add(element);
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 18: // SET_TOUCHABLE
                    if (schemeField.b == 15) {
                        org.apache.thrift.protocol.d list = iprot.i();
                        this.setTouchable = new ArrayList<String>(list.b);
                        for (int index = 0; index < list.b; ++index) {
                            String element;
                            element = iprot.q();
                            this.setTouchable.add(element);
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 19: // UNTOUCHABLE
                    if (schemeField.b == 2) {
                        this.untouchable = iprot.k();
                        // This line and its counterparts for the other flagged fields are the only
                        // places that set issetBitfield slots. untouchable therefore counts in
                        // equals, hashCode and toString only after it has come from a stream.
                        issetBitfield[__UNTOUCHABLE_ISSET_ID] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 20: // SHOW_CLOSEUP
                    if (schemeField.b == 11) {
                        this.showCloseup = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 21: // PUT_INTO_INVENTORY
                    if (schemeField.b == 15) {
                        org.apache.thrift.protocol.d list = iprot.i();
                        this.putIntoInventory = new ArrayList<String>(list.b);
                        for (int index = 0; index < list.b; ++index) {
                            String element;
                            element = iprot.q();
                            this.putIntoInventory.add(element);
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 100: // INVENTORY
                    if (schemeField.b == 2) {
                        this.inventory = iprot.k();
                        issetBitfield[__INVENTORY_ISSET_ID] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 101: // AMOUNT
                    if (schemeField.b == 8) {
                        // amount is stored straight from iprot.n() with no range check, so zero
                        // and negative values are kept and flagged as present.
                        this.amount = iprot.n();
                        issetBitfield[__AMOUNT_ISSET_ID] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 102: // REUSABLE
                    if (schemeField.b == 2) {
                        this.reusable = iprot.k();
                        issetBitfield[__REUSABLE_ISSET_ID] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 103: // ITEM_ID
                    if (schemeField.b == 11) {
                        this.itemId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 104: // USE_ON_POI
                    if (schemeField.b == 15) {
                        org.apache.thrift.protocol.d list = iprot.i();
                        this.useOnPoi = new ArrayList<String>(list.b);
                        for (int index = 0; index < list.b; ++index) {
                            String element;
                            element = iprot.q();
                            this.useOnPoi.add(element);
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 105: // EXIT
                    if (schemeField.b == 15) {
                        org.apache.thrift.protocol.d list = iprot.i();
                        this.exit = new ArrayList<String>(list.b);
                        for (int index = 0; index < list.b; ++index) {
                            String element;
                            element = iprot.q();
                            this.exit.add(element);
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 106: // EXIT_MINIGAME
                    if (schemeField.b == 11) {
                        this.exitMinigame = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 107: // FORCE
                    if (schemeField.b == 2) {
                        this.force = iprot.k();
                        issetBitfield[__FORCE_ISSET_ID] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 108: // HINT
                    if (schemeField.b == 2) {
                        this.hint = iprot.k();
                        issetBitfield[__HINT_ISSET_ID] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 109: // SOUND_ID
                    if (schemeField.b == 11) {
                        this.soundId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 200: // MICROGAME_ID
                    if (schemeField.b == 11) {
                        this.microgameId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 201: // MICROGAME_PARAMS
                    if (schemeField.b == 13) {
                        org.apache.thrift.protocol.e map = iprot.h();
                        // The capacity is twice map.c, so three entries start a HashMap of
                        // capacity 6. Keys are put in stream order, and a repeated key overwrites
                        // the earlier value, leaving fewer than map.c entries.
                        this.microgameParams = new HashMap<String, String>(2 * map.c);
                        for (int index = 0; index < map.c; ++index) {
                            String key;
                            String value;
                            key = iprot.q();
                            value = iprot.q();
                            this.microgameParams.put(key, value);
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;
                case 202: // MICROGAME_KIND
                    if (schemeField.b == 8) {
                        // As with kind, a null from GateType.findByValue leaves microgameKind
                        // absent, but a() does not check microgameKind, so the node is still
                        // accepted.
                        this.microgameKind = GateType.findByValue(iprot.n());
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    }
                    break;

                // Ids not listed, such as 11, go to org.apache.thrift.protocol.i.a with their
                // header code and change no field.
                default:
                    org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    break;
            }
        }

        // Validation comes after iprot.f(), so when a() throws, the fields read so far remain set
        // on this instance.
        iprot.f();
        a();
    }

    /**
     * Builds THopaNode(...) from name:value pairs. id, kind, childs, isRoot and visible are
     * printed unconditionally; the others appear only when present under the same tests equals
     * uses, either null checks or issetBitfield.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("THopaNode(");
        // first tracks whether a separator is needed. id is printed unconditionally, so it becomes
        // false at once and every later entry is preceded by ", ".
        boolean first = true;

        sb.append("id:");

        // A null id prints as id:null, which is what the message built by a() shows when id is
        // missing.
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }

        first = false;

        // name appears only when non-null, so an unset name leaves no name entry at all rather
        // than name:null.
        if (isSetName()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("name:");

            if (this.name == null) {
                sb.append("null");
            } else {
                sb.append(this.name);
            }

            first = false;
        }

        if (!first) {
            sb.append(", ");
        }

        sb.append("kind:");

        if (this.kind == null) {
            sb.append("null");
        } else {
            sb.append(this.kind);
        }

        first = false;

        if (isSetResourceId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("resourceId:");

            if (this.resourceId == null) {
                sb.append("null");
            } else {
                sb.append(this.resourceId);
            }

            first = false;
        }

        if (!first) {
            sb.append(", ");
        }

        sb.append("childs:");

        if (this.childs == null) {
            sb.append("null");
        } else {
            sb.append(this.childs);
        }

        first = false;

        if (!first) {
            sb.append(", ");
        }

        // isRoot prints its raw value even when it was never read, so the message from a() for a
        // missing isRoot shows whatever isRoot holds, false on a freshly built node.
        sb.append("isRoot:");
        sb.append(this.isRoot);
        first = false;

        if (isSetComment()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("comment:");

            if (this.comment == null) {
                sb.append("null");
            } else {
                sb.append(this.comment);
            }

            first = false;
        }

        if (isSetActor()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("actor:");

            if (this.actor == null) {
                sb.append("null");
            } else {
                sb.append(this.actor);
            }

            first = false;
        }

        if (isSetDialogNode()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("dialogNode:");

            if (this.dialogNode == null) {
                sb.append("null");
            } else {
                sb.append(this.dialogNode);
            }

            first = false;
        }

        if (!first) {
            sb.append(", ");
        }

        sb.append("visible:");
        sb.append(this.visible);
        first = false;

        if (isSetCompleteCondition()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("completeCondition:");

            if (this.completeCondition == null) {
                sb.append("null");
            } else {
                sb.append(this.completeCondition);
            }

            first = false;
        }

        if (isSetShow()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("show:");

            if (this.show == null) {
                sb.append("null");
            } else {
                sb.append(this.show);
            }

            first = false;
        }

        if (isSetHide()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("hide:");

            if (this.hide == null) {
                sb.append("null");
            } else {
                sb.append(this.hide);
            }

            first = false;
        }

        if (isSetCloseUpLocation()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("closeUpLocation:");

            if (this.closeUpLocation == null) {
                sb.append("null");
            } else {
                sb.append(this.closeUpLocation);
            }

            first = false;
        }

        if (isSetShowClue()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("showClue:");

            if (this.showClue == null) {
                sb.append("null");
            } else {
                sb.append(this.showClue);
            }

            first = false;
        }

        if (isSetUseItems()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("useItems:");

            if (this.useItems == null) {
                sb.append("null");
            } else {
                sb.append(this.useItems);
            }

            first = false;
        }

        if (isSetSetTouchable()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("setTouchable:");

            if (this.setTouchable == null) {
                sb.append("null");
            } else {
                sb.append(this.setTouchable);
            }

            first = false;
        }

        // Flagged booleans are printed only when their slot is set, so a directly assigned
        // untouchable does not appear.
        if (issetBitfield[__UNTOUCHABLE_ISSET_ID]) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("untouchable:");
            sb.append(this.untouchable);
            first = false;
        }

        if (isSetShowCloseup()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("showCloseup:");

            if (this.showCloseup == null) {
                sb.append("null");
            } else {
                sb.append(this.showCloseup);
            }

            first = false;
        }

        if (isSetPutIntoInventory()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("putIntoInventory:");

            if (this.putIntoInventory == null) {
                sb.append("null");
            } else {
                sb.append(this.putIntoInventory);
            }

            first = false;
        }

        if (issetBitfield[__INVENTORY_ISSET_ID]) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("inventory:");
            sb.append(this.inventory);
            first = false;
        }

        // amount appears only when flagged: a 0 read from the stream prints as amount:0, while an
        // unflagged amount prints nothing.
        if (issetBitfield[__AMOUNT_ISSET_ID]) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("amount:");
            sb.append(this.amount);
            first = false;
        }

        if (issetBitfield[__REUSABLE_ISSET_ID]) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("reusable:");
            sb.append(this.reusable);
            first = false;
        }

        if (isSetItemId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("itemId:");

            if (this.itemId == null) {
                sb.append("null");
            } else {
                sb.append(this.itemId);
            }

            first = false;
        }

        if (isSetUseOnPoi()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("useOnPoi:");

            if (this.useOnPoi == null) {
                sb.append("null");
            } else {
                sb.append(this.useOnPoi);
            }

            first = false;
        }

        if (isSetExit()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("exit:");

            if (this.exit == null) {
                sb.append("null");
            } else {
                sb.append(this.exit);
            }

            first = false;
        }

        if (isSetExitMinigame()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("exitMinigame:");

            if (this.exitMinigame == null) {
                sb.append("null");
            } else {
                sb.append(this.exitMinigame);
            }

            first = false;
        }

        if (issetBitfield[__FORCE_ISSET_ID]) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("force:");
            sb.append(this.force);
            first = false;
        }

        if (issetBitfield[__HINT_ISSET_ID]) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("hint:");
            sb.append(this.hint);
            first = false;
        }

        if (isSetSoundId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("soundId:");

            if (this.soundId == null) {
                sb.append("null");
            } else {
                sb.append(this.soundId);
            }

            first = false;
        }

        if (isSetMicrogameId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("microgameId:");

            if (this.microgameId == null) {
                sb.append("null");
            } else {
                sb.append(this.microgameId);
            }

            first = false;
        }

        if (isSetMicrogameParams()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("microgameParams:");

            if (this.microgameParams == null) {
                sb.append("null");
            } else {
                sb.append(this.microgameParams);
            }

            first = false;
        }

        if (isSetMicrogameKind()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("microgameKind:");

            if (this.microgameKind == null) {
                sb.append("null");
            } else {
                sb.append(this.microgameKind);
            }

            first = false;
        }

        // Example: id "n1", empty childs, isRoot false, visible true and every optional field
        // absent give THopaNode(id:n1, kind:K, childs:[], isRoot:false, visible:true), where K is
        // the kind's own toString.
        sb.append(")");
        return sb.toString();
    }

    /**
     * Validation run at the end of the reader. Required fields are checked in the order id, kind,
     * childs, isRoot, visible, and the first missing one throws TProtocolException with byte
     * argument 0 and the current toString in its message. After that, each non-null list, map or
     * nested field is passed with its name to the two-argument a.
     */
    @Override
    public final void a()
            throws TProtocolException {
        // Example: a record with only name set throws here naming id, before kind or any later
        // field is examined.
        if (!isSetId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }

        a(id, "id");

        // kind is checked by null alone, so any ActivityType value passes this test.
        if (!isSetKind()) {
            throw new TProtocolException("Required field 'kind' is unset! Struct:" + toString(), (byte) 0);
        }

        a(kind, "kind");

        if (!isSetChilds()) {
            throw new TProtocolException("Required field 'childs' is unset! Struct:" + toString(), (byte) 0);
        }

        a(childs, "childs");

        // isRoot and visible are required through their flags rather than their values, so a
        // caller that builds a node and assigns isRoot directly fails here unless the reader has
        // set the flag.
        if (!issetBitfield[__ISROOT_ISSET_ID]) {
            throw new TProtocolException("Required field 'isRoot' is unset! Struct:" + toString(), (byte) 0);
        }

        a(isRoot, "isRoot");

        if (!issetBitfield[__VISIBLE_ISSET_ID]) {
            throw new TProtocolException("Required field 'visible' is unset! Struct:" + toString(), (byte) 0);
        }

        a(visible, "visible");

        // check for sub-struct validity
        if (childs != null) {
            a(childs, "childs");
        }

        // Optional values are passed on only when non-null, so an absent dialogNode or list skips
        // its call entirely.
        if (dialogNode != null) {
            a(dialogNode, "dialogNode");
        }

        if (show != null) {
            a(show, "show");
        }

        if (hide != null) {
            a(hide, "hide");
        }

        if (useItems != null) {
            a(useItems, "useItems");
        }

        if (setTouchable != null) {
            a(setTouchable, "setTouchable");
        }

        if (putIntoInventory != null) {
            a(putIntoInventory, "putIntoInventory");
        }

        if (useOnPoi != null) {
            a(useOnPoi, "useOnPoi");
        }

        if (exit != null) {
            a(exit, "exit");
        }

        // microgameParams is handed over as a whole map together with its name, the last of these
        // calls.
        if (microgameParams != null) {
            a(microgameParams, "microgameParams");
        }
    }
}
