/*
 * Holds one chapter record in public fields (a version, an id and name, an optional gate, many
 * lists of activities and contexts, and a combo-time map) and refills it from the g passed to
 * a(g). The reader matches each incoming header's id and type byte against the descriptor
 * constants, then either fills that field or hands the header to protocol.i.a. After the loop it
 * calls a(), which throws TProtocolException naming the first missing required field, with
 * toString output appended. equals and hashCode walk every data field in one shared order and
 * treat null as unset, distinct from any value including an empty list.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.d;
import org.apache.thrift.protocol.e;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class Chapter extends org.apache.thrift.i implements org.apache.thrift.b {
    /**
     * The label TChapter given here is the same text that toString writes before its opening
     * parenthesis, so the two read alike in logs and exception messages.
     */
    private static final k STRUCT_DESC = new k("TChapter");
    /**
     * Every descriptor below pairs a field name with a type byte and a numeric id. The reader's
     * switch uses that same id as a case label and tests that same type byte before storing
     * anything. So version is accepted only as id 1 with byte 8. A header with id 1 and any other
     * byte goes to protocol.i.a and leaves version alone. If an id or byte here is edited without
     * the matching case, the two will disagree.
     */
    private static final c VERSION_FIELD_DESC = new c("version", (byte) 8, (short) 1);
    /**
     * id and name both use type byte 11, the byte the reader insists on before storing the String
     * that iprot.q() returns. Ids 2 to 4 have neither a descriptor nor a case. Headers with those
     * ids fall to the default branch and set nothing.
     */
    private static final c ID_FIELD_DESC = new c("id", (byte) 11, (short) 5);
    private static final c NAME_FIELD_DESC = new c("name", (byte) 11, (short) 6);
    /**
     * gate is the only field with type byte 12. The reader answers that byte by making a new Gate
     * and calling its a(iprot) on the same iprot before the loop takes its next header. Any
     * earlier gate on this object is therefore replaced, not merged with.
     */
    private static final c GATE_FIELD_DESC = new c("gate", (byte) 12, (short) 7);
    /**
     * Type byte 15 is shared by every list-valued field, from missions at id 10 up to
     * challengeHogsContexts at id 500. For each such id the reader builds a fresh ArrayList. Both
     * its capacity and its element count come from the b value of the d that iprot.i() returns.
     */
    private static final c MISSIONS_FIELD_DESC = new c("missions", (byte) 15, (short) 10);
    private static final c ACTORS_FIELD_DESC = new c("actors", (byte) 15, (short) 11);
    private static final c ITEMS_FIELD_DESC = new c("items", (byte) 15, (short) 12);
    /**
     * Ids 23 to 28 hold six activity lists whose story contexts sit at 200 to 205, but in a
     * different order. dialogs is 23 while storyDialogsContexts is 203, and hogs at 24 pairs with
     * storyHogsContexts at 200. No single offset links the two ranges here, so a new pair has to
     * be placed by hand in both.
     */
    private static final c DIALOGS_FIELD_DESC = new c("dialogs", (byte) 15, (short) 23);
    private static final c HOGS_FIELD_DESC = new c("hogs", (byte) 15, (short) 24);
    private static final c HOPAS_FIELD_DESC = new c("hopas", (byte) 15, (short) 25);
    private static final c CUTSCENES_FIELD_DESC = new c("cutscenes", (byte) 15, (short) 26);
    private static final c OPEN_SCREENS_FIELD_DESC = new c("openScreens", (byte) 15, (short) 27);
    private static final c DECISIONS_FIELD_DESC = new c("decisions", (byte) 15, (short) 28);
    /**
     * Ids 100 to 115 hold sixteen activity lists, and adding 200 gives the id of the matching
     * story context list. For example, interrogations 100 pairs with storyInterrogationContexts
     * 300, and radioInterceptions 115 pairs with storyRadioInterceptionContexts 315. The
     * required/optional split in a() follows the same pairing: where an activity list is optional,
     * its context list is optional too.
     */
    private static final c INTERROGATIONS_FIELD_DESC = new c("interrogations", (byte) 15, (short) 100);
    private static final c CHEMICAL_ANALYSIS_FIELD_DESC = new c("chemicalAnalysis", (byte) 15, (short) 101);
    private static final c SHOOTINGS_FIELD_DESC = new c("shootings", (byte) 15, (short) 102);
    private static final c AUTOPSY_FIELD_DESC = new c("autopsy", (byte) 15, (short) 103);
    private static final c LOCK_PICKINGS_FIELD_DESC = new c("lockPickings", (byte) 15, (short) 104);
    private static final c RESTORE_IMAGES_FIELD_DESC = new c("restoreImages", (byte) 15, (short) 105);
    /**
     * searchAreas at id 106 sits between required neighbours but is itself optional. a() never
     * tests it inside the required chain, and toString prints it only when it is non-null. Its
     * context list at 306 is treated the same way in both places.
     */
    private static final c SEARCH_AREAS_FIELD_DESC = new c("searchAreas", (byte) 15, (short) 106);
    private static final c FINDING_CLUES_FIELD_DESC = new c("findingClues", (byte) 15, (short) 107);
    private static final c JIGSAW_PUZZLES_FIELD_DESC = new c("jigsawPuzzles", (byte) 15, (short) 108);
    private static final c TRIANGULATIONS_FIELD_DESC = new c("triangulations", (byte) 15, (short) 109);
    private static final c CASE_REPORTS_FIELD_DESC = new c("caseReports", (byte) 15, (short) 110);
    /**
     * hackings opens the run of ids 111 to 115, all of which a() treats as optional. Their context
     * lists at 311 to 315 are optional as well, and toString prints each of the ten only when it
     * is non-null.
     */
    private static final c HACKINGS_FIELD_DESC = new c("hackings", (byte) 15, (short) 111);
    private static final c DECODINGS_FIELD_DESC = new c("decodings", (byte) 15, (short) 112);
    private static final c CONNECTION_WIRES_FIELD_DESC = new c("connectionWires", (byte) 15, (short) 113);
    private static final c FINGERPRINTS_FIELD_DESC = new c("fingerprints", (byte) 15, (short) 114);
    private static final c RADIO_INTERCEPTIONS_FIELD_DESC = new c("radioInterceptions", (byte) 15, (short) 115);
    /**
     * Context lists start at id 200. storyHogsContexts here and challengeHogsContexts at 500 both
     * hold HogContext elements, yet they arrive under separate ids and are filled by separate
     * cases. They are also compared and hashed as separate fields, so their contents never mix.
     */
    private static final c STORY_HOGS_CONTEXTS_FIELD_DESC = new c("storyHogsContexts", (byte) 15, (short) 200);
    private static final c STORY_HOPA_CONTEXTS_FIELD_DESC = new c("storyHopaContexts", (byte) 15, (short) 201);
    private static final c STORY_CUTSCENE_CONTEXTS_FIELD_DESC = new c("storyCutsceneContexts", (byte) 15, (short) 202);
    private static final c STORY_DIALOGS_CONTEXTS_FIELD_DESC = new c("storyDialogsContexts", (byte) 15, (short) 203);
    private static final c STORY_OPEN_SCREEN_CONTEXTS_FIELD_DESC = new c("storyOpenScreenContexts", (byte) 15, (short) 204);
    private static final c STORY_DECISIONS_CONTEXTS_FIELD_DESC = new c("storyDecisionsContexts", (byte) 15, (short) 205);
    /**
     * storyInterrogationContexts opens the 300 range, which mirrors the activity ids 100 to 115
     * one for one. The element types also mirror the activity types, for example
     * InterrogationContext against InterrogationActivity.
     */
    private static final c STORY_INTERROGATION_CONTEXTS_FIELD_DESC = new c("storyInterrogationContexts", (byte) 15, (short) 300);
    private static final c STORY_CHEMICAL_ANALYSIS_CONTEXTS_FIELD_DESC = new c("storyChemicalAnalysisContexts", (byte) 15, (short) 301);
    private static final c STORY_SHOOTING_CONTEXTS_FIELD_DESC = new c("storyShootingContexts", (byte) 15, (short) 302);
    private static final c STORY_AUTOPSY_CONTEXTS_FIELD_DESC = new c("storyAutopsyContexts", (byte) 15, (short) 303);
    private static final c STORY_LOCK_PICKING_CONTEXTS_FIELD_DESC = new c("storyLockPickingContexts", (byte) 15, (short) 304);
    private static final c STORY_RESTORE_IMAGE_CONTEXTS_FIELD_DESC = new c("storyRestoreImageContexts", (byte) 15, (short) 305);
    private static final c STORY_SEARCH_AREA_CONTEXTS_FIELD_DESC = new c("storySearchAreaContexts", (byte) 15, (short) 306);
    private static final c STORY_FINDING_CLUES_CONTEXTS_FIELD_DESC = new c("storyFindingCluesContexts", (byte) 15, (short) 307);
    private static final c STORY_JIGSAW_PUZZLE_CONTEXTS_FIELD_DESC = new c("storyJigsawPuzzleContexts", (byte) 15, (short) 308);
    private static final c STORY_TRIANGULATION_CONTEXTS_FIELD_DESC = new c("storyTriangulationContexts", (byte) 15, (short) 309);
    private static final c STORY_CASE_REPORT_CONTEXTS_FIELD_DESC = new c("storyCaseReportContexts", (byte) 15, (short) 310);
    private static final c STORY_HACKING_CONTEXTS_FIELD_DESC = new c("storyHackingContexts", (byte) 15, (short) 311);
    private static final c STORY_DECODING_CONTEXTS_FIELD_DESC = new c("storyDecodingContexts", (byte) 15, (short) 312);
    private static final c STORY_CONNECTION_WIRES_CONTEXTS_FIELD_DESC = new c("storyConnectionWiresContexts", (byte) 15, (short) 313);
    private static final c STORY_FINGERPRINTS_CONTEXTS_FIELD_DESC = new c("storyFingerprintsContexts", (byte) 15, (short) 314);
    private static final c STORY_RADIO_INTERCEPTION_CONTEXTS_FIELD_DESC = new c("storyRadioInterceptionContexts", (byte) 15, (short) 315);
    /**
     * challengeHogsContexts at id 500 is the last field a() requires. Every required check up to
     * and including this one must pass before a() looks at any optional field.
     */
    private static final c CHALLENGE_HOGS_CONTEXTS_FIELD_DESC = new c("challengeHogsContexts", (byte) 15, (short) 500);
    /**
     * comboTime is the only field with type byte 13, and its id 700 is the highest the reader
     * knows. Its case fills a HashMap with keys from iprot.n(), the same call that supplies
     * version, and values wrapped in Long.
     */
    private static final c COMBO_TIME_FIELD_DESC = new c("comboTime", (byte) 13, (short) 700);
    /**
     * issetBitfield is the only field with an initializer. Every list, both strings, gate and
     * comboTime start null, so a new Chapter reports each of them as unset until the reader or a
     * caller assigns it.
     */
    public ArrayList<ConnectionWiresActivity> connectionWires;
    public ArrayList<FingerprintsActivity> fingerprints;
    public ArrayList<RadioInterceptionActivity> radioInterceptions;
    /**
     * Holds the same element type as challengeHogsContexts below. Which of the two lists an
     * element lands in depends only on the header id it arrived under, 200 or 500.
     */
    public ArrayList<HogContext> storyHogsContexts;
    public ArrayList<HopaContext> storyHopaContexts;
    public ArrayList<CutsceneContext> storyCutsceneContexts;
    public ArrayList<DialogContext> storyDialogsContexts;
    public ArrayList<OpenScreenContext> storyOpenScreenContexts;
    public ArrayList<StoryDecisionContext> storyDecisionsContexts;
    public ArrayList<InterrogationContext> storyInterrogationContexts;
    public ArrayList<ChemicalAnalysisContext> storyChemicalAnalysisContexts;
    public ArrayList<ShootingContext> storyShootingContexts;
    public ArrayList<AutopsyContext> storyAutopsyContexts;
    public ArrayList<LockPickingContext> storyLockPickingContexts;
    public ArrayList<RestoreImageContext> storyRestoreImageContexts;
    public ArrayList<SearchAreaContext> storySearchAreaContexts;
    public ArrayList<FindingCluesContext> storyFindingCluesContexts;
    public ArrayList<JigsawPuzzleContext> storyJigsawPuzzleContexts;
    public ArrayList<TriangulationContext> storyTriangulationContexts;
    public ArrayList<CaseReportContext> storyCaseReportContexts;
    public ArrayList<HackingContext> storyHackingContexts;
    public ArrayList<DecodingContext> storyDecodingContexts;
    public ArrayList<ConnectionWiresContext> storyConnectionWiresContexts;
    public ArrayList<FingerprintsContext> storyFingerprintsContexts;
    public ArrayList<RadioInterceptionContext> storyRadioInterceptionContexts;
    /**
     * Required by a() like storyHogsContexts, and the last entry in its required chain. A stream
     * that is missing only this list fails with a message naming challengeHogsContexts.
     */
    public ArrayList<HogContext> challengeHogsContexts;
    /**
     * An int cannot be null, so the presence of version is kept in issetBitfield[0] rather than
     * tested against null. The value itself defaults to 0, and equals and hashCode use it as it
     * stands, whether it was read or not.
     */
    public int version;
    /**
     * Keyed by whatever int the stream supplies. Within one read a repeated key overwrites the
     * earlier value, so the map can end up with fewer entries than the map header announced.
     */
    public HashMap<Integer, Long> comboTime;
    /**
     * Required by a(). equals compares it with String.equals, which is exact and case-sensitive,
     * and hashCode mixes in String.hashCode.
     */
    public String id;
    public String name;
    /**
     * Optional: a() passes gate on only when it is non-null, and toString leaves out the whole
     * gate entry when it is null. equals goes through Gate.deepEquals for this one field.
     */
    public Gate gate;
    public ArrayList<Mission> missions;
    /**
     * Optional, like items below. Neither appears in the required chain of a(), so a chapter
     * without actors or items still validates as long as the required fields are set.
     */
    public ArrayList<Actor> actors;
    public ArrayList<InventoryItem> items;
    public ArrayList<DialogActivity> dialogs;
    public ArrayList<HogActivity> hogs;
    public ArrayList<HopaActivity> hopas;
    public ArrayList<CutsceneActivity> cutscenes;
    public ArrayList<OpenScreenActivity> openScreens;
    public ArrayList<StoryDecisionActivity> decisions;
    public ArrayList<InterrogationActivity> interrogations;
    public ArrayList<ChemicalAnalysisActivity> chemicalAnalysis;
    public ArrayList<ShootingActivity> shootings;
    public ArrayList<AutopsyActivity> autopsy;
    public ArrayList<LockPickingActivity> lockPickings;
    public ArrayList<RestoreImageActivity> restoreImages;
    public ArrayList<SearchAreaActivity> searchAreas;
    public ArrayList<FindingCluesActivity> findingClues;
    public ArrayList<JigsawPuzzleActivity> jigsawPuzzles;
    public ArrayList<TriangulationActivity> triangulations;
    public ArrayList<CaseReportActivity> caseReports;
    public ArrayList<HackingActivity> hackings;
    public ArrayList<DecodingActivity> decodings;
    /**
     * A single slot, set true only when the reader accepts field 1. Nothing shown ever sets it
     * back to false. After one successful read of version, the flag stays true through later reads
     * on the same object, even reads that omit field 1. Assigning version directly does not touch
     * it.
     */
    private boolean[] issetBitfield = new boolean[1];

    /**
     * Every isSet helper below is a plain null test, so an empty list or map counts as set. That
     * is enough to satisfy the matching required check in a(), even when no element was read.
     */
    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetName() {
        return this.name != null;
    }

    private boolean isSetGate() {
        return this.gate != null;
    }

    private boolean isSetMissions() {
        return this.missions != null;
    }

    private boolean isSetActors() {
        return this.actors != null;
    }

    private boolean isSetItems() {
        return this.items != null;
    }

    private boolean isSetDialogs() {
        return this.dialogs != null;
    }

    private boolean isSetHogs() {
        return this.hogs != null;
    }

    private boolean isSetHopas() {
        return this.hopas != null;
    }

    private boolean isSetCutscenes() {
        return this.cutscenes != null;
    }

    private boolean isSetOpenScreens() {
        return this.openScreens != null;
    }

    private boolean isSetDecisions() {
        return this.decisions != null;
    }

    private boolean isSetInterrogations() {
        return this.interrogations != null;
    }

    private boolean isSetChemicalAnalysis() {
        return this.chemicalAnalysis != null;
    }

    private boolean isSetShootings() {
        return this.shootings != null;
    }

    private boolean isSetAutopsy() {
        return this.autopsy != null;
    }

    private boolean isSetLockPickings() {
        return this.lockPickings != null;
    }

    private boolean isSetRestoreImages() {
        return this.restoreImages != null;
    }

    private boolean isSetSearchAreas() {
        return this.searchAreas != null;
    }

    private boolean isSetFindingClues() {
        return this.findingClues != null;
    }

    private boolean isSetJigsawPuzzles() {
        return this.jigsawPuzzles != null;
    }

    private boolean isSetTriangulations() {
        return this.triangulations != null;
    }

    private boolean isSetCaseReports() {
        return this.caseReports != null;
    }

    private boolean isSetHackings() {
        return this.hackings != null;
    }

    private boolean isSetDecodings() {
        return this.decodings != null;
    }

    private boolean isSetConnectionWires() {
        return this.connectionWires != null;
    }

    private boolean isSetFingerprints() {
        return this.fingerprints != null;
    }

    /**
     * Called by equals, hashCode and toString but never by a(), because radioInterceptions is
     * outside the required chain. a() only looks at it through a direct null test in its final
     * block.
     */
    private boolean isSetRadioInterceptions() {
        return this.radioInterceptions != null;
    }

    private boolean isSetStoryHogsContexts() {
        return this.storyHogsContexts != null;
    }

    private boolean isSetStoryHopaContexts() {
        return this.storyHopaContexts != null;
    }

    private boolean isSetStoryCutsceneContexts() {
        return this.storyCutsceneContexts != null;
    }

    private boolean isSetStoryDialogsContexts() {
        return this.storyDialogsContexts != null;
    }

    private boolean isSetStoryOpenScreenContexts() {
        return this.storyOpenScreenContexts != null;
    }

    private boolean isSetStoryDecisionsContexts() {
        return this.storyDecisionsContexts != null;
    }

    private boolean isSetStoryInterrogationContexts() {
        return this.storyInterrogationContexts != null;
    }

    private boolean isSetStoryChemicalAnalysisContexts() {
        return this.storyChemicalAnalysisContexts != null;
    }

    private boolean isSetStoryShootingContexts() {
        return this.storyShootingContexts != null;
    }

    private boolean isSetStoryAutopsyContexts() {
        return this.storyAutopsyContexts != null;
    }

    private boolean isSetStoryLockPickingContexts() {
        return this.storyLockPickingContexts != null;
    }

    private boolean isSetStoryRestoreImageContexts() {
        return this.storyRestoreImageContexts != null;
    }

    private boolean isSetStorySearchAreaContexts() {
        return this.storySearchAreaContexts != null;
    }

    private boolean isSetStoryFindingCluesContexts() {
        return this.storyFindingCluesContexts != null;
    }

    private boolean isSetStoryJigsawPuzzleContexts() {
        return this.storyJigsawPuzzleContexts != null;
    }

    private boolean isSetStoryTriangulationContexts() {
        return this.storyTriangulationContexts != null;
    }

    private boolean isSetStoryCaseReportContexts() {
        return this.storyCaseReportContexts != null;
    }

    private boolean isSetStoryHackingContexts() {
        return this.storyHackingContexts != null;
    }

    private boolean isSetStoryDecodingContexts() {
        return this.storyDecodingContexts != null;
    }

    private boolean isSetStoryConnectionWiresContexts() {
        return this.storyConnectionWiresContexts != null;
    }

    private boolean isSetStoryFingerprintsContexts() {
        return this.storyFingerprintsContexts != null;
    }

    private boolean isSetStoryRadioInterceptionContexts() {
        return this.storyRadioInterceptionContexts != null;
    }

    private boolean isSetChallengeHogsContexts() {
        return this.challengeHogsContexts != null;
    }

    /**
     * Presence of comboTime decides whether toString prints the map at all. It also decides
     * whether hashCode mixes in the map's hash as its very last step.
     */
    private boolean isSetComboTime() {
        return this.comboTime != null;
    }

    /**
     * Compares version first, then each reference field in ascending id order, descending one
     * nested block per field. The first field that differs stops the descent and leaves result
     * false. A reference field matches when both sides are null, or both are non-null and equal.
     * hashCode visits the fields in this same order.
     */
    @Override
    public boolean equals(Object that) {
        boolean result = false;
        // instanceof is false for null, so a null argument returns false here. An instance of a
        // subclass passes the type test and is then compared only on the fields declared in this
        // class.
        if (that == null || !(that instanceof Chapter)) {
            return false;
        }
        Chapter other = (Chapter) that;
        // version is compared by value without consulting issetBitfield. A chapter whose version
        // came from the reader therefore equals one where the same number was assigned by hand,
        // provided all other fields match.
        if (other != null && this.version == other.version) {
            // Presence example: this.id is "c1" and other.id is null gives true and false, so
            // neither half of the test below holds and result stays false. When both are null the
            // first half holds without calling equals, which is what keeps equals from running on
            // a null reference.
            boolean this_present_id = isSetId();
            boolean that_present_id = other.isSetId();
            if ((!this_present_id && !that_present_id) || (this_present_id && that_present_id && this.id.equals(other.id))) {
                boolean this_present_name = isSetName();
                boolean that_present_name = other.isSetName();
                if ((!this_present_name && !that_present_name) || (this_present_name && that_present_name && this.name.equals(other.name))) {
                    boolean this_present_gate = isSetGate();
                    boolean that_present_gate = other.isSetGate();
                    // gate is the only field compared through deepEquals. Every other reference
                    // field uses its own equals.
                    if ((!this_present_gate && !that_present_gate) || (this_present_gate && that_present_gate && this.gate.deepEquals(other.gate))) {
                        boolean this_present_missions = isSetMissions();
                        boolean that_present_missions = other.isSetMissions();
                        // ArrayList.equals needs equal sizes and equal elements pair by pair, in
                        // order. The same missions in another order, or a null list on one side
                        // against an empty list on the other, make the chapters unequal.
                        if ((!this_present_missions && !that_present_missions) || (this_present_missions && that_present_missions && this.missions.equals(other.missions))) {
                            boolean this_present_actors = isSetActors();
                            boolean that_present_actors = other.isSetActors();
                            // Optional fields are compared exactly like required ones. An absent
                            // actors list on one side and an empty one on the other still leave
                            // the chapters unequal.
                            if ((!this_present_actors && !that_present_actors) || (this_present_actors && that_present_actors && this.actors.equals(other.actors))) {
                                boolean this_present_items = isSetItems();
                                boolean that_present_items = other.isSetItems();
                                if ((!this_present_items && !that_present_items) || (this_present_items && that_present_items && this.items.equals(other.items))) {
                                    boolean this_present_dialogs = isSetDialogs();
                                    boolean that_present_dialogs = other.isSetDialogs();
                                    // For dialogs and every list after it, element comparison goes
                                    // through the element type's own equals, for example
                                    // DialogActivity.equals for each pair at the same index.
                                    if ((!this_present_dialogs && !that_present_dialogs) || (this_present_dialogs && that_present_dialogs && this.dialogs.equals(other.dialogs))) {
                                        boolean this_present_hogs = isSetHogs();
                                        boolean that_present_hogs = other.isSetHogs();
                                        if ((!this_present_hogs && !that_present_hogs) || (this_present_hogs && that_present_hogs && this.hogs.equals(other.hogs))) {
                                            boolean this_present_hopas = isSetHopas();
                                            boolean that_present_hopas = other.isSetHopas();
                                            if ((!this_present_hopas && !that_present_hopas) || (this_present_hopas && that_present_hopas && this.hopas.equals(other.hopas))) {
                                                boolean this_present_cutscenes = isSetCutscenes();
                                                boolean that_present_cutscenes = other.isSetCutscenes();
                                                if ((!this_present_cutscenes && !that_present_cutscenes) || (this_present_cutscenes && that_present_cutscenes && this.cutscenes.equals(other.cutscenes))) {
                                                    boolean this_present_openScreens = isSetOpenScreens();
                                                    boolean that_present_openScreens = other.isSetOpenScreens();
                                                    if ((!this_present_openScreens && !that_present_openScreens) || (this_present_openScreens && that_present_openScreens && this.openScreens.equals(other.openScreens))) {
                                                        boolean this_present_decisions = isSetDecisions();
                                                        boolean that_present_decisions = other.isSetDecisions();
                                                        if ((!this_present_decisions && !that_present_decisions) || (this_present_decisions && that_present_decisions && this.decisions.equals(other.decisions))) {
                                                            boolean this_present_interrogations = isSetInterrogations();
                                                            boolean that_present_interrogations = other.isSetInterrogations();
                                                            // The activity lists from id 100 onward follow the
                                                            // same presence rule. A mismatch in any one of them,
                                                            // such as interrogations, ends the comparison right
                                                            // there, and none of the later fields are looked at.
                                                            if ((!this_present_interrogations && !that_present_interrogations) || (this_present_interrogations && that_present_interrogations && this.interrogations.equals(other.interrogations))) {
                                                                boolean this_present_chemicalAnalysis = isSetChemicalAnalysis();
                                                                boolean that_present_chemicalAnalysis = other.isSetChemicalAnalysis();
                                                                if ((!this_present_chemicalAnalysis && !that_present_chemicalAnalysis) || (this_present_chemicalAnalysis && that_present_chemicalAnalysis && this.chemicalAnalysis.equals(other.chemicalAnalysis))) {
                                                                    boolean this_present_shootings = isSetShootings();
                                                                    boolean that_present_shootings = other.isSetShootings();
                                                                    if ((!this_present_shootings && !that_present_shootings) || (this_present_shootings && that_present_shootings && this.shootings.equals(other.shootings))) {
                                                                        boolean this_present_autopsy = isSetAutopsy();
                                                                        boolean that_present_autopsy = other.isSetAutopsy();
                                                                        if ((!this_present_autopsy && !that_present_autopsy) || (this_present_autopsy && that_present_autopsy && this.autopsy.equals(other.autopsy))) {
                                                                            boolean this_present_lockPickings = isSetLockPickings();
                                                                            boolean that_present_lockPickings = other.isSetLockPickings();
                                                                            if ((!this_present_lockPickings && !that_present_lockPickings) || (this_present_lockPickings && that_present_lockPickings && this.lockPickings.equals(other.lockPickings))) {
                                                                                boolean this_present_restoreImages = isSetRestoreImages();
                                                                                boolean that_present_restoreImages = other.isSetRestoreImages();
                                                                                if ((!this_present_restoreImages && !that_present_restoreImages) || (this_present_restoreImages && that_present_restoreImages && this.restoreImages.equals(other.restoreImages))) {
                                                                                    boolean this_present_searchAreas = isSetSearchAreas();
                                                                                    boolean that_present_searchAreas = other.isSetSearchAreas();
                                                                                    // searchAreas is optional in a(), yet it takes part
                                                                                    // in equality like every other list. Two chapters
                                                                                    // that differ only in searchAreas are unequal.
                                                                                    if ((!this_present_searchAreas && !that_present_searchAreas) || (this_present_searchAreas && that_present_searchAreas && this.searchAreas.equals(other.searchAreas))) {
                                                                                        boolean this_present_findingClues = isSetFindingClues();
                                                                                        boolean that_present_findingClues = other.isSetFindingClues();
                                                                                        if ((!this_present_findingClues && !that_present_findingClues) || (this_present_findingClues && that_present_findingClues && this.findingClues.equals(other.findingClues))) {
                                                                                            boolean this_present_jigsawPuzzles = isSetJigsawPuzzles();
                                                                                            boolean that_present_jigsawPuzzles = other.isSetJigsawPuzzles();
                                                                                            if ((!this_present_jigsawPuzzles && !that_present_jigsawPuzzles) || (this_present_jigsawPuzzles && that_present_jigsawPuzzles && this.jigsawPuzzles.equals(other.jigsawPuzzles))) {
                                                                                                boolean this_present_triangulations = isSetTriangulations();
                                                                                                boolean that_present_triangulations = other.isSetTriangulations();
                                                                                                if ((!this_present_triangulations && !that_present_triangulations) || (this_present_triangulations && that_present_triangulations && this.triangulations.equals(other.triangulations))) {
                                                                                                    boolean this_present_caseReports = isSetCaseReports();
                                                                                                    boolean that_present_caseReports = other.isSetCaseReports();
                                                                                                    if ((!this_present_caseReports && !that_present_caseReports) || (this_present_caseReports && that_present_caseReports && this.caseReports.equals(other.caseReports))) {
                                                                                                        boolean this_present_hackings = isSetHackings();
                                                                                                        boolean that_present_hackings = other.isSetHackings();
                                                                                                        if ((!this_present_hackings && !that_present_hackings) || (this_present_hackings && that_present_hackings && this.hackings.equals(other.hackings))) {
                                                                                                            boolean this_present_decodings = isSetDecodings();
                                                                                                            boolean that_present_decodings = other.isSetDecodings();
                                                                                                            if ((!this_present_decodings && !that_present_decodings) || (this_present_decodings && that_present_decodings && this.decodings.equals(other.decodings))) {
                                                                                                                boolean this_present_connectionWires = isSetConnectionWires();
                                                                                                                boolean that_present_connectionWires = other.isSetConnectionWires();
                                                                                                                if ((!this_present_connectionWires && !that_present_connectionWires) || (this_present_connectionWires && that_present_connectionWires && this.connectionWires.equals(other.connectionWires))) {
                                                                                                                    boolean this_present_fingerprints = isSetFingerprints();
                                                                                                                    boolean that_present_fingerprints = other.isSetFingerprints();
                                                                                                                    if ((!this_present_fingerprints && !that_present_fingerprints) || (this_present_fingerprints && that_present_fingerprints && this.fingerprints.equals(other.fingerprints))) {
                                                                                                                        boolean this_present_radioInterceptions = isSetRadioInterceptions();
                                                                                                                        boolean that_present_radioInterceptions = other.isSetRadioInterceptions();
                                                                                                                        if ((!this_present_radioInterceptions && !that_present_radioInterceptions) || (this_present_radioInterceptions && that_present_radioInterceptions && this.radioInterceptions.equals(other.radioInterceptions))) {
                                                                                                                            boolean this_present_storyHogsContexts = isSetStoryHogsContexts();
                                                                                                                            boolean that_present_storyHogsContexts = other.isSetStoryHogsContexts();
                                                                                                                            // Context lists are compared after all the activity
                                                                                                                            // lists, following their ids from 200 upward, with
                                                                                                                            // challengeHogsContexts and comboTime last.
                                                                                                                            if ((!this_present_storyHogsContexts && !that_present_storyHogsContexts) || (this_present_storyHogsContexts && that_present_storyHogsContexts && this.storyHogsContexts.equals(other.storyHogsContexts))) {
                                                                                                                                boolean this_present_storyHopaContexts = isSetStoryHopaContexts();
                                                                                                                                boolean that_present_storyHopaContexts = other.isSetStoryHopaContexts();
                                                                                                                                if ((!this_present_storyHopaContexts && !that_present_storyHopaContexts) || (this_present_storyHopaContexts && that_present_storyHopaContexts && this.storyHopaContexts.equals(other.storyHopaContexts))) {
                                                                                                                                    boolean this_present_storyCutsceneContexts = isSetStoryCutsceneContexts();
                                                                                                                                    boolean that_present_storyCutsceneContexts = other.isSetStoryCutsceneContexts();
                                                                                                                                    if ((!this_present_storyCutsceneContexts && !that_present_storyCutsceneContexts) || (this_present_storyCutsceneContexts && that_present_storyCutsceneContexts && this.storyCutsceneContexts.equals(other.storyCutsceneContexts))) {
                                                                                                                                        boolean this_present_storyDialogsContexts = isSetStoryDialogsContexts();
                                                                                                                                        boolean that_present_storyDialogsContexts = other.isSetStoryDialogsContexts();
                                                                                                                                        if ((!this_present_storyDialogsContexts && !that_present_storyDialogsContexts) || (this_present_storyDialogsContexts && that_present_storyDialogsContexts && this.storyDialogsContexts.equals(other.storyDialogsContexts))) {
                                                                                                                                            boolean this_present_storyOpenScreenContexts = isSetStoryOpenScreenContexts();
                                                                                                                                            boolean that_present_storyOpenScreenContexts = other.isSetStoryOpenScreenContexts();
                                                                                                                                            if ((!this_present_storyOpenScreenContexts && !that_present_storyOpenScreenContexts) || (this_present_storyOpenScreenContexts && that_present_storyOpenScreenContexts && this.storyOpenScreenContexts.equals(other.storyOpenScreenContexts))) {
                                                                                                                                                boolean this_present_storyDecisionsContexts = isSetStoryDecisionsContexts();
                                                                                                                                                boolean that_present_storyDecisionsContexts = other.isSetStoryDecisionsContexts();
                                                                                                                                                if ((!this_present_storyDecisionsContexts && !that_present_storyDecisionsContexts) || (this_present_storyDecisionsContexts && that_present_storyDecisionsContexts && this.storyDecisionsContexts.equals(other.storyDecisionsContexts))) {
                                                                                                                                                    boolean this_present_storyInterrogationContexts = isSetStoryInterrogationContexts();
                                                                                                                                                    boolean that_present_storyInterrogationContexts = other.isSetStoryInterrogationContexts();
                                                                                                                                                    if ((!this_present_storyInterrogationContexts && !that_present_storyInterrogationContexts) || (this_present_storyInterrogationContexts && that_present_storyInterrogationContexts && this.storyInterrogationContexts.equals(other.storyInterrogationContexts))) {
                                                                                                                                                        boolean this_present_storyChemicalAnalysisContexts = isSetStoryChemicalAnalysisContexts();
                                                                                                                                                        boolean that_present_storyChemicalAnalysisContexts = other.isSetStoryChemicalAnalysisContexts();
                                                                                                                                                        if ((!this_present_storyChemicalAnalysisContexts && !that_present_storyChemicalAnalysisContexts) || (this_present_storyChemicalAnalysisContexts && that_present_storyChemicalAnalysisContexts && this.storyChemicalAnalysisContexts.equals(other.storyChemicalAnalysisContexts))) {
                                                                                                                                                            boolean this_present_storyShootingContexts = isSetStoryShootingContexts();
                                                                                                                                                            boolean that_present_storyShootingContexts = other.isSetStoryShootingContexts();
                                                                                                                                                            if ((!this_present_storyShootingContexts && !that_present_storyShootingContexts) || (this_present_storyShootingContexts && that_present_storyShootingContexts && this.storyShootingContexts.equals(other.storyShootingContexts))) {
                                                                                                                                                                boolean this_present_storyAutopsyContexts = isSetStoryAutopsyContexts();
                                                                                                                                                                boolean that_present_storyAutopsyContexts = other.isSetStoryAutopsyContexts();
                                                                                                                                                                if ((!this_present_storyAutopsyContexts && !that_present_storyAutopsyContexts) || (this_present_storyAutopsyContexts && that_present_storyAutopsyContexts && this.storyAutopsyContexts.equals(other.storyAutopsyContexts))) {
                                                                                                                                                                    boolean this_present_storyLockPickingContexts = isSetStoryLockPickingContexts();
                                                                                                                                                                    boolean that_present_storyLockPickingContexts = other.isSetStoryLockPickingContexts();
                                                                                                                                                                    if ((!this_present_storyLockPickingContexts && !that_present_storyLockPickingContexts) || (this_present_storyLockPickingContexts && that_present_storyLockPickingContexts && this.storyLockPickingContexts.equals(other.storyLockPickingContexts))) {
                                                                                                                                                                        boolean this_present_storyRestoreImageContexts = isSetStoryRestoreImageContexts();
                                                                                                                                                                        boolean that_present_storyRestoreImageContexts = other.isSetStoryRestoreImageContexts();
                                                                                                                                                                        if ((!this_present_storyRestoreImageContexts && !that_present_storyRestoreImageContexts) || (this_present_storyRestoreImageContexts && that_present_storyRestoreImageContexts && this.storyRestoreImageContexts.equals(other.storyRestoreImageContexts))) {
                                                                                                                                                                            boolean this_present_storySearchAreaContexts = isSetStorySearchAreaContexts();
                                                                                                                                                                            boolean that_present_storySearchAreaContexts = other.isSetStorySearchAreaContexts();
                                                                                                                                                                            if ((!this_present_storySearchAreaContexts && !that_present_storySearchAreaContexts) || (this_present_storySearchAreaContexts && that_present_storySearchAreaContexts && this.storySearchAreaContexts.equals(other.storySearchAreaContexts))) {
                                                                                                                                                                                boolean this_present_storyFindingCluesContexts = isSetStoryFindingCluesContexts();
                                                                                                                                                                                boolean that_present_storyFindingCluesContexts = other.isSetStoryFindingCluesContexts();
                                                                                                                                                                                if ((!this_present_storyFindingCluesContexts && !that_present_storyFindingCluesContexts) || (this_present_storyFindingCluesContexts && that_present_storyFindingCluesContexts && this.storyFindingCluesContexts.equals(other.storyFindingCluesContexts))) {
                                                                                                                                                                                    boolean this_present_storyJigsawPuzzleContexts = isSetStoryJigsawPuzzleContexts();
                                                                                                                                                                                    boolean that_present_storyJigsawPuzzleContexts = other.isSetStoryJigsawPuzzleContexts();
                                                                                                                                                                                    if ((!this_present_storyJigsawPuzzleContexts && !that_present_storyJigsawPuzzleContexts) || (this_present_storyJigsawPuzzleContexts && that_present_storyJigsawPuzzleContexts && this.storyJigsawPuzzleContexts.equals(other.storyJigsawPuzzleContexts))) {
                                                                                                                                                                                        boolean this_present_storyTriangulationContexts = isSetStoryTriangulationContexts();
                                                                                                                                                                                        boolean that_present_storyTriangulationContexts = other.isSetStoryTriangulationContexts();
                                                                                                                                                                                        if ((!this_present_storyTriangulationContexts && !that_present_storyTriangulationContexts) || (this_present_storyTriangulationContexts && that_present_storyTriangulationContexts && this.storyTriangulationContexts.equals(other.storyTriangulationContexts))) {
                                                                                                                                                                                            boolean this_present_storyCaseReportContexts = isSetStoryCaseReportContexts();
                                                                                                                                                                                            boolean that_present_storyCaseReportContexts = other.isSetStoryCaseReportContexts();
                                                                                                                                                                                            if ((!this_present_storyCaseReportContexts && !that_present_storyCaseReportContexts) || (this_present_storyCaseReportContexts && that_present_storyCaseReportContexts && this.storyCaseReportContexts.equals(other.storyCaseReportContexts))) {
                                                                                                                                                                                                boolean this_present_storyHackingContexts = isSetStoryHackingContexts();
                                                                                                                                                                                                boolean that_present_storyHackingContexts = other.isSetStoryHackingContexts();
                                                                                                                                                                                                if ((!this_present_storyHackingContexts && !that_present_storyHackingContexts) || (this_present_storyHackingContexts && that_present_storyHackingContexts && this.storyHackingContexts.equals(other.storyHackingContexts))) {
                                                                                                                                                                                                    boolean this_present_storyDecodingContexts = isSetStoryDecodingContexts();
                                                                                                                                                                                                    boolean that_present_storyDecodingContexts = other.isSetStoryDecodingContexts();
                                                                                                                                                                                                    if ((!this_present_storyDecodingContexts && !that_present_storyDecodingContexts) || (this_present_storyDecodingContexts && that_present_storyDecodingContexts && this.storyDecodingContexts.equals(other.storyDecodingContexts))) {
                                                                                                                                                                                                        boolean this_present_storyConnectionWiresContexts = isSetStoryConnectionWiresContexts();
                                                                                                                                                                                                        boolean that_present_storyConnectionWiresContexts = other.isSetStoryConnectionWiresContexts();
                                                                                                                                                                                                        if ((!this_present_storyConnectionWiresContexts && !that_present_storyConnectionWiresContexts) || (this_present_storyConnectionWiresContexts && that_present_storyConnectionWiresContexts && this.storyConnectionWiresContexts.equals(other.storyConnectionWiresContexts))) {
                                                                                                                                                                                                            boolean this_present_storyFingerprintsContexts = isSetStoryFingerprintsContexts();
                                                                                                                                                                                                            boolean that_present_storyFingerprintsContexts = other.isSetStoryFingerprintsContexts();
                                                                                                                                                                                                            if ((!this_present_storyFingerprintsContexts && !that_present_storyFingerprintsContexts) || (this_present_storyFingerprintsContexts && that_present_storyFingerprintsContexts && this.storyFingerprintsContexts.equals(other.storyFingerprintsContexts))) {
                                                                                                                                                                                                                boolean this_present_storyRadioInterceptionContexts = isSetStoryRadioInterceptionContexts();
                                                                                                                                                                                                                boolean that_present_storyRadioInterceptionContexts = other.isSetStoryRadioInterceptionContexts();
                                                                                                                                                                                                                if ((!this_present_storyRadioInterceptionContexts && !that_present_storyRadioInterceptionContexts) || (this_present_storyRadioInterceptionContexts && that_present_storyRadioInterceptionContexts && this.storyRadioInterceptionContexts.equals(other.storyRadioInterceptionContexts))) {
                                                                                                                                                                                                                    boolean this_present_challengeHogsContexts = isSetChallengeHogsContexts();
                                                                                                                                                                                                                    boolean that_present_challengeHogsContexts = other.isSetChallengeHogsContexts();
                                                                                                                                                                                                                    // challengeHogsContexts and storyHogsContexts hold
                                                                                                                                                                                                                    // the same element type but are separate fields
                                                                                                                                                                                                                    // here. Moving a HogContext from one list to the
                                                                                                                                                                                                                    // other changes the result even though the total set
                                                                                                                                                                                                                    // of contexts is the same.
                                                                                                                                                                                                                    if ((!this_present_challengeHogsContexts && !that_present_challengeHogsContexts) || (this_present_challengeHogsContexts && that_present_challengeHogsContexts && this.challengeHogsContexts.equals(other.challengeHogsContexts))) {
                                                                                                                                                                                                                        boolean this_present_comboTime = isSetComboTime();
                                                                                                                                                                                                                        boolean that_present_comboTime = other.isSetComboTime();
                                                                                                                                                                                                                        // HashMap.equals compares key-value pairs regardless
                                                                                                                                                                                                                        // of insertion order, unlike the ordered list
                                                                                                                                                                                                                        // comparisons above. Two maps built from the same
                                                                                                                                                                                                                        // entries in different orders are equal.
                                                                                                                                                                                                                        if ((!this_present_comboTime && !that_present_comboTime) || (this_present_comboTime && that_present_comboTime && this.comboTime.equals(other.comboTime))) {
                                                                                                                                                                                                                            // Reached only when every nested test held. Every
                                                                                                                                                                                                                            // other path falls through the closing braces with
                                                                                                                                                                                                                            // result still false.
                                                                                                                                                                                                                            result = true;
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
        return result;
    }

    /**
     * Folds version and then every field into one running int, in the same order equals visits
     * them. Each field gets a fixed marker for set or unset and, when set, its own hash.
     */
    @Override
    public int hashCode() {
        // Each field adds a presence marker, then its own hash only when it is set.
        int hashCode = (this.version + 8191) * 8191;
        // Worked start with version 1: (1 + 8191) * 8191 = 67,100,672. An unset id adds 524287,
        // giving 67,624,959; a set id adds 131071, giving 67,231,743. The marker alone separates
        // null from any value before the id's own hash comes in.
        hashCode += isSetId() ? 131071 : 524287;
        // A set field is folded as (h * 8191 + fieldHash) * 8191, an unset one as h * 8191. The
        // next multiply already passes int range for the values above, so the result wraps
        // silently under Java int arithmetic. Only the resulting bit pattern matters.
        hashCode = (isSetId() ? hashCode * 8191 + this.id.hashCode() : hashCode) * 8191;
        hashCode += isSetName() ? 131071 : 524287;
        hashCode = (isSetName() ? hashCode * 8191 + this.name.hashCode() : hashCode) * 8191;
        hashCode += isSetGate() ? 131071 : 524287;
        // gate contributes Gate.hashCode when it is present, following the same two-step fold as
        // the string fields before it.
        hashCode = (isSetGate() ? hashCode * 8191 + this.gate.hashCode() : hashCode) * 8191;
        hashCode += isSetMissions() ? 131071 : 524287;
        // ArrayList.hashCode depends on element order, matching the ordered comparison in equals.
        // Reordering missions therefore changes the list's hash as well as equality.
        hashCode = (isSetMissions() ? hashCode * 8191 + this.missions.hashCode() : hashCode) * 8191;
        hashCode += isSetActors() ? 131071 : 524287;
        hashCode = (isSetActors() ? hashCode * 8191 + this.actors.hashCode() : hashCode) * 8191;
        hashCode += isSetItems() ? 131071 : 524287;
        hashCode = (isSetItems() ? hashCode * 8191 + this.items.hashCode() : hashCode) * 8191;
        hashCode += isSetDialogs() ? 131071 : 524287;
        hashCode = (isSetDialogs() ? hashCode * 8191 + this.dialogs.hashCode() : hashCode) * 8191;
        hashCode += isSetHogs() ? 131071 : 524287;
        hashCode = (isSetHogs() ? hashCode * 8191 + this.hogs.hashCode() : hashCode) * 8191;
        hashCode += isSetHopas() ? 131071 : 524287;
        hashCode = (isSetHopas() ? hashCode * 8191 + this.hopas.hashCode() : hashCode) * 8191;
        hashCode += isSetCutscenes() ? 131071 : 524287;
        hashCode = (isSetCutscenes() ? hashCode * 8191 + this.cutscenes.hashCode() : hashCode) * 8191;
        hashCode += isSetOpenScreens() ? 131071 : 524287;
        hashCode = (isSetOpenScreens() ? hashCode * 8191 + this.openScreens.hashCode() : hashCode) * 8191;
        hashCode += isSetDecisions() ? 131071 : 524287;
        hashCode = (isSetDecisions() ? hashCode * 8191 + this.decisions.hashCode() : hashCode) * 8191;
        hashCode += isSetInterrogations() ? 131071 : 524287;
        // The sixteen activity lists from id 100 onward follow the same fold. Each adds one marker
        // and, when present, one list hash.
        hashCode = (isSetInterrogations() ? hashCode * 8191 + this.interrogations.hashCode() : hashCode) * 8191;
        hashCode += isSetChemicalAnalysis() ? 131071 : 524287;
        hashCode = (isSetChemicalAnalysis() ? hashCode * 8191 + this.chemicalAnalysis.hashCode() : hashCode) * 8191;
        hashCode += isSetShootings() ? 131071 : 524287;
        hashCode = (isSetShootings() ? hashCode * 8191 + this.shootings.hashCode() : hashCode) * 8191;
        hashCode += isSetAutopsy() ? 131071 : 524287;
        hashCode = (isSetAutopsy() ? hashCode * 8191 + this.autopsy.hashCode() : hashCode) * 8191;
        hashCode += isSetLockPickings() ? 131071 : 524287;
        hashCode = (isSetLockPickings() ? hashCode * 8191 + this.lockPickings.hashCode() : hashCode) * 8191;
        hashCode += isSetRestoreImages() ? 131071 : 524287;
        hashCode = (isSetRestoreImages() ? hashCode * 8191 + this.restoreImages.hashCode() : hashCode) * 8191;
        hashCode += isSetSearchAreas() ? 131071 : 524287;
        hashCode = (isSetSearchAreas() ? hashCode * 8191 + this.searchAreas.hashCode() : hashCode) * 8191;
        hashCode += isSetFindingClues() ? 131071 : 524287;
        hashCode = (isSetFindingClues() ? hashCode * 8191 + this.findingClues.hashCode() : hashCode) * 8191;
        hashCode += isSetJigsawPuzzles() ? 131071 : 524287;
        hashCode = (isSetJigsawPuzzles() ? hashCode * 8191 + this.jigsawPuzzles.hashCode() : hashCode) * 8191;
        hashCode += isSetTriangulations() ? 131071 : 524287;
        hashCode = (isSetTriangulations() ? hashCode * 8191 + this.triangulations.hashCode() : hashCode) * 8191;
        hashCode += isSetCaseReports() ? 131071 : 524287;
        hashCode = (isSetCaseReports() ? hashCode * 8191 + this.caseReports.hashCode() : hashCode) * 8191;
        hashCode += isSetHackings() ? 131071 : 524287;
        hashCode = (isSetHackings() ? hashCode * 8191 + this.hackings.hashCode() : hashCode) * 8191;
        hashCode += isSetDecodings() ? 131071 : 524287;
        hashCode = (isSetDecodings() ? hashCode * 8191 + this.decodings.hashCode() : hashCode) * 8191;
        hashCode += isSetConnectionWires() ? 131071 : 524287;
        hashCode = (isSetConnectionWires() ? hashCode * 8191 + this.connectionWires.hashCode() : hashCode) * 8191;
        hashCode += isSetFingerprints() ? 131071 : 524287;
        hashCode = (isSetFingerprints() ? hashCode * 8191 + this.fingerprints.hashCode() : hashCode) * 8191;
        hashCode += isSetRadioInterceptions() ? 131071 : 524287;
        hashCode = (isSetRadioInterceptions() ? hashCode * 8191 + this.radioInterceptions.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryHogsContexts() ? 131071 : 524287;
        // Context lists from id 200 are folded in after the activity lists, in the same order
        // equals visits them.
        hashCode = (isSetStoryHogsContexts() ? hashCode * 8191 + this.storyHogsContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryHopaContexts() ? 131071 : 524287;
        hashCode = (isSetStoryHopaContexts() ? hashCode * 8191 + this.storyHopaContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryCutsceneContexts() ? 131071 : 524287;
        hashCode = (isSetStoryCutsceneContexts() ? hashCode * 8191 + this.storyCutsceneContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryDialogsContexts() ? 131071 : 524287;
        hashCode = (isSetStoryDialogsContexts() ? hashCode * 8191 + this.storyDialogsContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryOpenScreenContexts() ? 131071 : 524287;
        hashCode = (isSetStoryOpenScreenContexts() ? hashCode * 8191 + this.storyOpenScreenContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryDecisionsContexts() ? 131071 : 524287;
        hashCode = (isSetStoryDecisionsContexts() ? hashCode * 8191 + this.storyDecisionsContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryInterrogationContexts() ? 131071 : 524287;
        hashCode = (isSetStoryInterrogationContexts() ? hashCode * 8191 + this.storyInterrogationContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryChemicalAnalysisContexts() ? 131071 : 524287;
        hashCode = (isSetStoryChemicalAnalysisContexts() ? hashCode * 8191 + this.storyChemicalAnalysisContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryShootingContexts() ? 131071 : 524287;
        hashCode = (isSetStoryShootingContexts() ? hashCode * 8191 + this.storyShootingContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryAutopsyContexts() ? 131071 : 524287;
        hashCode = (isSetStoryAutopsyContexts() ? hashCode * 8191 + this.storyAutopsyContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryLockPickingContexts() ? 131071 : 524287;
        hashCode = (isSetStoryLockPickingContexts() ? hashCode * 8191 + this.storyLockPickingContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryRestoreImageContexts() ? 131071 : 524287;
        hashCode = (isSetStoryRestoreImageContexts() ? hashCode * 8191 + this.storyRestoreImageContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStorySearchAreaContexts() ? 131071 : 524287;
        hashCode = (isSetStorySearchAreaContexts() ? hashCode * 8191 + this.storySearchAreaContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryFindingCluesContexts() ? 131071 : 524287;
        hashCode = (isSetStoryFindingCluesContexts() ? hashCode * 8191 + this.storyFindingCluesContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryJigsawPuzzleContexts() ? 131071 : 524287;
        hashCode = (isSetStoryJigsawPuzzleContexts() ? hashCode * 8191 + this.storyJigsawPuzzleContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryTriangulationContexts() ? 131071 : 524287;
        hashCode = (isSetStoryTriangulationContexts() ? hashCode * 8191 + this.storyTriangulationContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryCaseReportContexts() ? 131071 : 524287;
        hashCode = (isSetStoryCaseReportContexts() ? hashCode * 8191 + this.storyCaseReportContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryHackingContexts() ? 131071 : 524287;
        hashCode = (isSetStoryHackingContexts() ? hashCode * 8191 + this.storyHackingContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryDecodingContexts() ? 131071 : 524287;
        hashCode = (isSetStoryDecodingContexts() ? hashCode * 8191 + this.storyDecodingContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryConnectionWiresContexts() ? 131071 : 524287;
        hashCode = (isSetStoryConnectionWiresContexts() ? hashCode * 8191 + this.storyConnectionWiresContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryFingerprintsContexts() ? 131071 : 524287;
        hashCode = (isSetStoryFingerprintsContexts() ? hashCode * 8191 + this.storyFingerprintsContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetStoryRadioInterceptionContexts() ? 131071 : 524287;
        hashCode = (isSetStoryRadioInterceptionContexts() ? hashCode * 8191 + this.storyRadioInterceptionContexts.hashCode() : hashCode) * 8191;
        hashCode += isSetChallengeHogsContexts() ? 131071 : 524287;
        // challengeHogsContexts is the last field that gets the trailing multiply by 8191.
        // comboTime below is handled differently.
        hashCode = (isSetChallengeHogsContexts() ? hashCode * 8191 + this.challengeHogsContexts.hashCode() : hashCode) * 8191;
        // The test is written inverted here, with !isSet giving 524287, but it yields the same
        // marker values as every line above.
        hashCode += !isSetComboTime() ? 524287 : 131071;
        // Unlike the other fields there is no closing multiply. A set comboTime's hash is added as
        // the final step, and for an unset one the marker is the final step.
        if (isSetComboTime()) {
            // HashMap.hashCode sums the hashes of its entries, so insertion order does not matter,
            // matching HashMap.equals.
            hashCode = (hashCode * 8191) + this.comboTime.hashCode();
        }
        return hashCode;
    }

    /**
     * Refills this object from iprot one header at a time, dispatching on each header's id, until
     * a header whose b is 0 arrives; then a() checks the required fields. Fields that are absent
     * from the stream keep whatever value they had before the call, so reading into a used Chapter
     * leaves old values next to new ones.
     */
    @Override
    public final void a(g iprot) throws TException {
        // iprot.e() runs once before any header is taken, and iprot.f() runs once after the loop
        // ends, just before validation.
        iprot.e();
        while (true) {
            // Each pass takes one c from iprot.g(). Its b byte is what gets compared with 0 and
            // with the descriptors' type bytes. Its c short is what the switch matches against the
            // descriptor ids.
            c schemeField = iprot.g();
            // A header whose b is 0 is the only exit from the loop. There is no field count, so
            // reading goes on until such a header arrives or a call on iprot throws.
            if (schemeField.b == (byte) 0) {
                break;
            }
            // list and index are declared outside the switch so all the list cases can share them.
            // Each case assigns list before using it. map, used only for comboTime, is declared
            // inside that case.
            d list;
            int index;
            // Headers may come in any order, because each case assigns only its own field. An id
            // that appears twice in one stream is handled twice, and the later value replaces the
            // earlier one.
            switch (schemeField.c) {
                case (short) 1:
                    // A header with id 1 but another type byte leaves version and the flag as they
                    // were. a() will still reject the object unless a well-typed id 1 appears
                    // elsewhere in the stream or was read into this object earlier.
                    if (schemeField.b != (byte) 8) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    this.version = iprot.n();
                    // The flag is set only here, which is why a() can treat it as evidence that
                    // version came in through the reader.
                    this.issetBitfield[0] = true;
                    break;
                case (short) 5:
                    if (schemeField.b != (byte) 11) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    // Whatever String iprot.q() returns is stored as it is, and any non-null value
                    // satisfies the id check in a().
                    this.id = iprot.q();
                    break;
                case (short) 6:
                    if (schemeField.b != (byte) 11) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    // name follows the same rule as id: type byte 11, stored as returned, required
                    // by a().
                    this.name = iprot.q();
                    break;
                case (short) 7:
                    if (schemeField.b != (byte) 12) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    // A fresh Gate is created for every accepted header with id 7, so a second
                    // gate in the same stream replaces the first instead of updating it.
                    this.gate = new Gate();
                    this.gate.a(iprot);
                    break;
                case (short) 10:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    // The list header is taken before any element. Its b value drives both the
                    // capacity and the loop count below.
                    list = iprot.i();
                    // Capacity is list.b, so a negative value makes the ArrayList constructor
                    // throw IllegalArgumentException. A value of 0 yields an empty but non-null
                    // list, which a() accepts as present.
                    this.missions = new ArrayList(list.b);
                    // Reads exactly list.b elements; for example, 3 gives indexes 0, 1 and 2 and
                    // three calls to Mission.a. The loop itself puts no upper bound on the count.
                    for (index = 0; index < list.b; index++) {
                        Mission element = new Mission();
                        // Each element reads itself from the same iprot before it is added, so the
                        // list keeps the order in which the elements arrived.
                        element.a(iprot);
                        this.missions.add(element);
                    }
                    break;
                // actors at id 11 is optional. If id 11 never arrives, the field stays as it was,
                // and a() still passes as long as the required lists are set.
                case (short) 11:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.actors = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        Actor element = new Actor();
                        element.a(iprot);
                        this.actors.add(element);
                    }
                    break;
                // items at id 12 holds InventoryItem elements, built and read one at a time like
                // missions. It is optional in a() and printed by toString only when non-null.
                case (short) 12:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.items = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        InventoryItem element = new InventoryItem();
                        element.a(iprot);
                        this.items.add(element);
                    }
                    break;
                // dialogs at id 23 is the first required list after missions in the a() chain. Its
                // story context list arrives at id 203, not at a fixed offset from 23.
                case (short) 23:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.dialogs = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        DialogActivity element = new DialogActivity();
                        element.a(iprot);
                        this.dialogs.add(element);
                    }
                    break;
                // hogs at id 24 is required. HogContext lists for it arrive under two separate
                // ids, 200 and 500, each filled by its own case.
                case (short) 24:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.hogs = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        HogActivity element = new HogActivity();
                        element.a(iprot);
                        this.hogs.add(element);
                    }
                    break;
                // hopas at id 25 pairs with storyHopaContexts at 201. As with every list case,
                // each accepted header builds a fresh list, so a repeated id 25 discards the first
                // list.
                case (short) 25:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.hopas = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        HopaActivity element = new HopaActivity();
                        element.a(iprot);
                        this.hopas.add(element);
                    }
                    break;
                // cutscenes at id 26 is required, and a() checks it right after hopas in the
                // chain. Its contexts come under id 202.
                case (short) 26:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.cutscenes = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        CutsceneActivity element = new CutsceneActivity();
                        element.a(iprot);
                        this.cutscenes.add(element);
                    }
                    break;
                // openScreens at id 27 is required, and its context list arrives at 204. A wrong
                // type byte under 27 leaves any earlier openScreens in place.
                case (short) 27:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.openScreens = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        OpenScreenActivity element = new OpenScreenActivity();
                        element.a(iprot);
                        this.openScreens.add(element);
                    }
                    break;
                // decisions at id 28 holds StoryDecisionActivity elements, and its context list at
                // 205 holds StoryDecisionContext. Id 28 is the last id below the 100 range; ids 29
                // to 99 fall to the default branch.
                case (short) 28:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.decisions = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        StoryDecisionActivity element = new StoryDecisionActivity();
                        element.a(iprot);
                        this.decisions.add(element);
                    }
                    break;
                // interrogations opens the 100 range. Each id here plus 200 gives the id of its
                // story context case further down, so 100 pairs with 300.
                case (short) 100:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.interrogations = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        InterrogationActivity element = new InterrogationActivity();
                        element.a(iprot);
                        this.interrogations.add(element);
                    }
                    break;
                // chemicalAnalysis at id 101 is required. Its ChemicalAnalysisContext elements are
                // expected under id 301.
                case (short) 101:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.chemicalAnalysis = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        ChemicalAnalysisActivity element = new ChemicalAnalysisActivity();
                        element.a(iprot);
                        this.chemicalAnalysis.add(element);
                    }
                    break;
                // shootings at 102 and its contexts at 302 are both required by a(), and each is
                // checked in the chain in ascending id order.
                case (short) 102:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.shootings = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        ShootingActivity element = new ShootingActivity();
                        element.a(iprot);
                        this.shootings.add(element);
                    }
                    break;
                // autopsy at 103 holds AutopsyActivity elements. A type byte other than 15 under
                // this id leaves the old list untouched, and a() will then judge presence on that
                // old value.
                case (short) 103:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.autopsy = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        AutopsyActivity element = new AutopsyActivity();
                        element.a(iprot);
                        this.autopsy.add(element);
                    }
                    break;
                // lockPickings at 104 is required. If no header arrives for it, a() throws naming
                // lockPickings, provided every earlier field in the chain is present.
                case (short) 104:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.lockPickings = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        LockPickingActivity element = new LockPickingActivity();
                        element.a(iprot);
                        this.lockPickings.add(element);
                    }
                    break;
                // restoreImages at 105 is the last of the contiguous required ids 100 to 105. The
                // optional searchAreas follows it at 106.
                case (short) 105:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.restoreImages = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        RestoreImageActivity element = new RestoreImageActivity();
                        element.a(iprot);
                        this.restoreImages.add(element);
                    }
                    break;
                // searchAreas at 106 is read like the others but is optional. A stream without it
                // still passes a(), and toString omits it when null.
                case (short) 106:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.searchAreas = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        SearchAreaActivity element = new SearchAreaActivity();
                        element.a(iprot);
                        this.searchAreas.add(element);
                    }
                    break;
                // findingClues at 107 resumes the required ids, which run through caseReports at
                // 110.
                case (short) 107:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.findingClues = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        FindingCluesActivity element = new FindingCluesActivity();
                        element.a(iprot);
                        this.findingClues.add(element);
                    }
                    break;
                // jigsawPuzzles at 108 is required. Its JigsawPuzzleContext elements come under id
                // 308.
                case (short) 108:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.jigsawPuzzles = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        JigsawPuzzleActivity element = new JigsawPuzzleActivity();
                        element.a(iprot);
                        this.jigsawPuzzles.add(element);
                    }
                    break;
                // triangulations at 109 is required, with its contexts under 309, and it sits
                // between jigsawPuzzles and caseReports in the a() chain.
                case (short) 109:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.triangulations = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        TriangulationActivity element = new TriangulationActivity();
                        element.a(iprot);
                        this.triangulations.add(element);
                    }
                    break;
                // caseReports at 110 is the last activity list in the required chain. Right after
                // it, a() checks storyHogsContexts.
                case (short) 110:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.caseReports = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        CaseReportActivity element = new CaseReportActivity();
                        element.a(iprot);
                        this.caseReports.add(element);
                    }
                    break;
                // hackings at 111 starts the optional tail of ids 111 to 115. None of these five
                // lists appear in the required chain of a().
                case (short) 111:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.hackings = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        HackingActivity element = new HackingActivity();
                        element.a(iprot);
                        this.hackings.add(element);
                    }
                    break;
                // decodings at 112 is optional and printed by toString only when non-null. Its
                // contexts come under 312.
                case (short) 112:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.decodings = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        DecodingActivity element = new DecodingActivity();
                        element.a(iprot);
                        this.decodings.add(element);
                    }
                    break;
                // connectionWires at 113 is optional. Its field is declared first among the list
                // fields, but like every field it is read under its own id.
                case (short) 113:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.connectionWires = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        ConnectionWiresActivity element = new ConnectionWiresActivity();
                        element.a(iprot);
                        this.connectionWires.add(element);
                    }
                    break;
                // fingerprints at 114 is optional and pairs with storyFingerprintsContexts at 314.
                case (short) 114:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.fingerprints = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        FingerprintsActivity element = new FingerprintsActivity();
                        element.a(iprot);
                        this.fingerprints.add(element);
                    }
                    break;
                // radioInterceptions at 115 is the highest activity id. Ids 116 to 199 have no
                // case and fall to the default branch.
                case (short) 115:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.radioInterceptions = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        RadioInterceptionActivity element = new RadioInterceptionActivity();
                        element.a(iprot);
                        this.radioInterceptions.add(element);
                    }
                    break;
                // storyHogsContexts at 200 is the first context list, and it is the first context
                // check in a().
                case (short) 200:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyHogsContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        HogContext element = new HogContext();
                        element.a(iprot);
                        this.storyHogsContexts.add(element);
                    }
                    break;
                // storyHopaContexts at 201 holds HopaContext elements matching hopas at id 25. It
                // is required.
                case (short) 201:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyHopaContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        HopaContext element = new HopaContext();
                        element.a(iprot);
                        this.storyHopaContexts.add(element);
                    }
                    break;
                // storyCutsceneContexts at 202 is required and matches cutscenes at id 26.
                case (short) 202:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyCutsceneContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        CutsceneContext element = new CutsceneContext();
                        element.a(iprot);
                        this.storyCutsceneContexts.add(element);
                    }
                    break;
                // storyDialogsContexts at 203 holds DialogContext elements for the dialogs list at
                // id 23.
                case (short) 203:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyDialogsContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        DialogContext element = new DialogContext();
                        element.a(iprot);
                        this.storyDialogsContexts.add(element);
                    }
                    break;
                // storyOpenScreenContexts at 204 is required, and a() checks it between
                // storyDialogsContexts and storyDecisionsContexts.
                case (short) 204:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyOpenScreenContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        OpenScreenContext element = new OpenScreenContext();
                        element.a(iprot);
                        this.storyOpenScreenContexts.add(element);
                    }
                    break;
                // storyDecisionsContexts at 205 is the last id in the 200 range. Ids 206 to 299
                // fall to the default branch.
                case (short) 205:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyDecisionsContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        StoryDecisionContext element = new StoryDecisionContext();
                        element.a(iprot);
                        this.storyDecisionsContexts.add(element);
                    }
                    break;
                // storyInterrogationContexts at 300 begins the context range that lines up with
                // ids 100 to 115 by adding 200.
                case (short) 300:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyInterrogationContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        InterrogationContext element = new InterrogationContext();
                        element.a(iprot);
                        this.storyInterrogationContexts.add(element);
                    }
                    break;
                // storyChemicalAnalysisContexts at 301 is required, like chemicalAnalysis at 101.
                case (short) 301:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyChemicalAnalysisContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        ChemicalAnalysisContext element = new ChemicalAnalysisContext();
                        element.a(iprot);
                        this.storyChemicalAnalysisContexts.add(element);
                    }
                    break;
                // storyShootingContexts at 302 holds ShootingContext elements and is required.
                case (short) 302:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyShootingContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        ShootingContext element = new ShootingContext();
                        element.a(iprot);
                        this.storyShootingContexts.add(element);
                    }
                    break;
                // storyAutopsyContexts at 303 is required. A list announced with 0 elements still
                // counts as present.
                case (short) 303:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyAutopsyContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        AutopsyContext element = new AutopsyContext();
                        element.a(iprot);
                        this.storyAutopsyContexts.add(element);
                    }
                    break;
                // storyLockPickingContexts at 304 is required and is checked after
                // storyAutopsyContexts.
                case (short) 304:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyLockPickingContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        LockPickingContext element = new LockPickingContext();
                        element.a(iprot);
                        this.storyLockPickingContexts.add(element);
                    }
                    break;
                // storyRestoreImageContexts at 305 is the last required context before the
                // optional id 306.
                case (short) 305:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyRestoreImageContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        RestoreImageContext element = new RestoreImageContext();
                        element.a(iprot);
                        this.storyRestoreImageContexts.add(element);
                    }
                    break;
                // storySearchAreaContexts at 306 is optional, mirroring searchAreas at 106.
                case (short) 306:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storySearchAreaContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        SearchAreaContext element = new SearchAreaContext();
                        element.a(iprot);
                        this.storySearchAreaContexts.add(element);
                    }
                    break;
                // storyFindingCluesContexts at 307 resumes the required contexts, which run
                // through 310.
                case (short) 307:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyFindingCluesContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        FindingCluesContext element = new FindingCluesContext();
                        element.a(iprot);
                        this.storyFindingCluesContexts.add(element);
                    }
                    break;
                // storyJigsawPuzzleContexts at 308 is required.
                case (short) 308:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyJigsawPuzzleContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        JigsawPuzzleContext element = new JigsawPuzzleContext();
                        element.a(iprot);
                        this.storyJigsawPuzzleContexts.add(element);
                    }
                    break;
                // storyTriangulationContexts at 309 is required.
                case (short) 309:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyTriangulationContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        TriangulationContext element = new TriangulationContext();
                        element.a(iprot);
                        this.storyTriangulationContexts.add(element);
                    }
                    break;
                // storyCaseReportContexts at 310 is the last required story context. After it, a()
                // checks only challengeHogsContexts.
                case (short) 310:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyCaseReportContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        CaseReportContext element = new CaseReportContext();
                        element.a(iprot);
                        this.storyCaseReportContexts.add(element);
                    }
                    break;
                // storyHackingContexts at 311 opens the optional context tail 311 to 315.
                case (short) 311:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyHackingContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        HackingContext element = new HackingContext();
                        element.a(iprot);
                        this.storyHackingContexts.add(element);
                    }
                    break;
                // storyDecodingContexts at 312 is optional.
                case (short) 312:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyDecodingContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        DecodingContext element = new DecodingContext();
                        element.a(iprot);
                        this.storyDecodingContexts.add(element);
                    }
                    break;
                // storyConnectionWiresContexts at 313 is optional.
                case (short) 313:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyConnectionWiresContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        ConnectionWiresContext element = new ConnectionWiresContext();
                        element.a(iprot);
                        this.storyConnectionWiresContexts.add(element);
                    }
                    break;
                // storyFingerprintsContexts at 314 is optional.
                case (short) 314:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyFingerprintsContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        FingerprintsContext element = new FingerprintsContext();
                        element.a(iprot);
                        this.storyFingerprintsContexts.add(element);
                    }
                    break;
                // storyRadioInterceptionContexts at 315 is the last story context. Ids 316 to 499
                // fall to the default branch.
                case (short) 315:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.storyRadioInterceptionContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        RadioInterceptionContext element = new RadioInterceptionContext();
                        element.a(iprot);
                        this.storyRadioInterceptionContexts.add(element);
                    }
                    break;
                // challengeHogsContexts at 500 reuses HogContext, but it fills its own field,
                // never storyHogsContexts.
                case (short) 500:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    list = iprot.i();
                    this.challengeHogsContexts = new ArrayList(list.b);
                    for (index = 0; index < list.b; index++) {
                        HogContext element = new HogContext();
                        element.a(iprot);
                        this.challengeHogsContexts.add(element);
                    }
                    break;
                // comboTime at 700 is the only map and the last known id. Any higher id goes to
                // the default branch.
                case (short) 700:
                    if (schemeField.b != (byte) 13) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    // The map header comes first. Its c value is the entry count, used for both
                    // the capacity and the loop.
                    e map = iprot.h();
                    // The initial capacity is twice the count; for example, 3 entries ask for 6,
                    // which HashMap rounds up to a power of two. A negative count, or one large
                    // enough that doubling it overflows to a negative int, makes the HashMap
                    // constructor throw IllegalArgumentException.
                    this.comboTime = new HashMap(map.c * 2);
                    for (index = 0; index < map.c; index++) {
                        // Each entry takes its key first and its value second. Holding the key in
                        // a local makes the order of the two calls explicit.
                        int key = iprot.n();
                        // Calling put with a key that is already present replaces its value.
                        // Duplicate keys therefore leave one entry per key, holding the last value
                        // read.
                        this.comboTime.put(new Integer(key), new Long(iprot.o()));
                    }
                    break;
                // Unknown ids, such as 2 to 4 or anything above 700, are handed with their type
                // byte to protocol.i.a, and no field changes.
                default:
                    org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    break;
            }
        }
        // iprot.f() pairs with the earlier iprot.e() call. Validation runs only after it.
        iprot.f();
        // Validation comes last, so if it fails, everything read so far is already stored on this
        // object. The caller gets TProtocolException with a partly filled Chapter left behind.
        a();
    }

    /**
     * Builds a one-line text form in id order, opening with TChapter( and closing with ). Required
     * fields are always written, printing null when absent. The optional ones, exactly those a()
     * does not demand, are written only when non-null. a() calls this while building its messages,
     * and every field access here is null-guarded.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TChapter(");
        sb.append("version:");
        // version is printed as its int value even when issetBitfield is false, so a version that
        // was never read shows as 0.
        sb.append(this.version);
        // Each later entry writes its own leading separator. A skipped optional entry therefore
        // leaves no stray comma behind.
        sb.append(", ");
        sb.append("id:");
        // id is required, so it is always printed, as null when unset. That is what lets a()
        // failure messages show which fields are missing.
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("name:");
        if (this.name == null) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }
        // gate is written only when set, so an absent gate leaves no gate: entry at all. By
        // contrast, an absent missions list below still prints missions:null.
        if (isSetGate()) {
            sb.append(", ");
            sb.append("gate:");
            if (this.gate == null) {
                sb.append("null");
            } else {
                sb.append(this.gate);
            }
        }
        sb.append(", ");
        sb.append("missions:");
        if (this.missions == null) {
            sb.append("null");
        } else {
            // ArrayList.toString prints elements through their own toString inside square
            // brackets, so nested records appear inline.
            sb.append(this.missions);
        }
        // actors and items are optional and skipped when null.
        if (isSetActors()) {
            sb.append(", ");
            sb.append("actors:");
            if (this.actors == null) {
                sb.append("null");
            } else {
                sb.append(this.actors);
            }
        }
        if (isSetItems()) {
            sb.append(", ");
            sb.append("items:");
            if (this.items == null) {
                sb.append("null");
            } else {
                sb.append(this.items);
            }
        }
        // dialogs through restoreImages are all required and printed unconditionally.
        sb.append(", ");
        sb.append("dialogs:");
        if (this.dialogs == null) {
            sb.append("null");
        } else {
            sb.append(this.dialogs);
        }
        sb.append(", ");
        sb.append("hogs:");
        if (this.hogs == null) {
            sb.append("null");
        } else {
            sb.append(this.hogs);
        }
        sb.append(", ");
        sb.append("hopas:");
        if (this.hopas == null) {
            sb.append("null");
        } else {
            sb.append(this.hopas);
        }
        sb.append(", ");
        sb.append("cutscenes:");
        if (this.cutscenes == null) {
            sb.append("null");
        } else {
            sb.append(this.cutscenes);
        }
        sb.append(", ");
        sb.append("openScreens:");
        if (this.openScreens == null) {
            sb.append("null");
        } else {
            sb.append(this.openScreens);
        }
        sb.append(", ");
        sb.append("decisions:");
        if (this.decisions == null) {
            sb.append("null");
        } else {
            sb.append(this.decisions);
        }
        sb.append(", ");
        sb.append("interrogations:");
        if (this.interrogations == null) {
            sb.append("null");
        } else {
            sb.append(this.interrogations);
        }
        sb.append(", ");
        sb.append("chemicalAnalysis:");
        if (this.chemicalAnalysis == null) {
            sb.append("null");
        } else {
            sb.append(this.chemicalAnalysis);
        }
        sb.append(", ");
        sb.append("shootings:");
        if (this.shootings == null) {
            sb.append("null");
        } else {
            sb.append(this.shootings);
        }
        sb.append(", ");
        sb.append("autopsy:");
        if (this.autopsy == null) {
            sb.append("null");
        } else {
            sb.append(this.autopsy);
        }
        sb.append(", ");
        sb.append("lockPickings:");
        if (this.lockPickings == null) {
            sb.append("null");
        } else {
            sb.append(this.lockPickings);
        }
        sb.append(", ");
        sb.append("restoreImages:");
        if (this.restoreImages == null) {
            sb.append("null");
        } else {
            sb.append(this.restoreImages);
        }
        // searchAreas is the one optional entry between restoreImages and findingClues.
        if (isSetSearchAreas()) {
            sb.append(", ");
            sb.append("searchAreas:");
            if (this.searchAreas == null) {
                sb.append("null");
            } else {
                sb.append(this.searchAreas);
            }
        }
        sb.append(", ");
        sb.append("findingClues:");
        if (this.findingClues == null) {
            sb.append("null");
        } else {
            sb.append(this.findingClues);
        }
        sb.append(", ");
        sb.append("jigsawPuzzles:");
        if (this.jigsawPuzzles == null) {
            sb.append("null");
        } else {
            sb.append(this.jigsawPuzzles);
        }
        sb.append(", ");
        sb.append("triangulations:");
        if (this.triangulations == null) {
            sb.append("null");
        } else {
            sb.append(this.triangulations);
        }
        sb.append(", ");
        sb.append("caseReports:");
        if (this.caseReports == null) {
            sb.append("null");
        } else {
            sb.append(this.caseReports);
        }
        // hackings through radioInterceptions form the optional tail of the activity lists, each
        // shown only when non-null.
        if (isSetHackings()) {
            sb.append(", ");
            sb.append("hackings:");
            if (this.hackings == null) {
                sb.append("null");
            } else {
                sb.append(this.hackings);
            }
        }
        if (isSetDecodings()) {
            sb.append(", ");
            sb.append("decodings:");
            if (this.decodings == null) {
                sb.append("null");
            } else {
                sb.append(this.decodings);
            }
        }
        if (isSetConnectionWires()) {
            sb.append(", ");
            sb.append("connectionWires:");
            if (this.connectionWires == null) {
                sb.append("null");
            } else {
                sb.append(this.connectionWires);
            }
        }
        if (isSetFingerprints()) {
            sb.append(", ");
            sb.append("fingerprints:");
            if (this.fingerprints == null) {
                sb.append("null");
            } else {
                sb.append(this.fingerprints);
            }
        }
        if (isSetRadioInterceptions()) {
            sb.append(", ");
            sb.append("radioInterceptions:");
            if (this.radioInterceptions == null) {
                sb.append("null");
            } else {
                sb.append(this.radioInterceptions);
            }
        }
        // Context lists follow in id order, starting with storyHogsContexts at 200.
        sb.append(", ");
        sb.append("storyHogsContexts:");
        if (this.storyHogsContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyHogsContexts);
        }
        sb.append(", ");
        sb.append("storyHopaContexts:");
        if (this.storyHopaContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyHopaContexts);
        }
        sb.append(", ");
        sb.append("storyCutsceneContexts:");
        if (this.storyCutsceneContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyCutsceneContexts);
        }
        sb.append(", ");
        sb.append("storyDialogsContexts:");
        if (this.storyDialogsContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyDialogsContexts);
        }
        sb.append(", ");
        sb.append("storyOpenScreenContexts:");
        if (this.storyOpenScreenContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyOpenScreenContexts);
        }
        sb.append(", ");
        sb.append("storyDecisionsContexts:");
        if (this.storyDecisionsContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyDecisionsContexts);
        }
        sb.append(", ");
        sb.append("storyInterrogationContexts:");
        if (this.storyInterrogationContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyInterrogationContexts);
        }
        sb.append(", ");
        sb.append("storyChemicalAnalysisContexts:");
        if (this.storyChemicalAnalysisContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyChemicalAnalysisContexts);
        }
        sb.append(", ");
        sb.append("storyShootingContexts:");
        if (this.storyShootingContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyShootingContexts);
        }
        sb.append(", ");
        sb.append("storyAutopsyContexts:");
        if (this.storyAutopsyContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyAutopsyContexts);
        }
        sb.append(", ");
        sb.append("storyLockPickingContexts:");
        if (this.storyLockPickingContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyLockPickingContexts);
        }
        sb.append(", ");
        sb.append("storyRestoreImageContexts:");
        if (this.storyRestoreImageContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyRestoreImageContexts);
        }
        // storySearchAreaContexts mirrors searchAreas: it is optional and printed only when set.
        if (isSetStorySearchAreaContexts()) {
            sb.append(", ");
            sb.append("storySearchAreaContexts:");
            if (this.storySearchAreaContexts == null) {
                sb.append("null");
            } else {
                sb.append(this.storySearchAreaContexts);
            }
        }
        sb.append(", ");
        sb.append("storyFindingCluesContexts:");
        if (this.storyFindingCluesContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyFindingCluesContexts);
        }
        sb.append(", ");
        sb.append("storyJigsawPuzzleContexts:");
        if (this.storyJigsawPuzzleContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyJigsawPuzzleContexts);
        }
        sb.append(", ");
        sb.append("storyTriangulationContexts:");
        if (this.storyTriangulationContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyTriangulationContexts);
        }
        sb.append(", ");
        sb.append("storyCaseReportContexts:");
        if (this.storyCaseReportContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.storyCaseReportContexts);
        }
        // storyHackingContexts through storyRadioInterceptionContexts, ids 311 to 315, are
        // optional and skipped when null.
        if (isSetStoryHackingContexts()) {
            sb.append(", ");
            sb.append("storyHackingContexts:");
            if (this.storyHackingContexts == null) {
                sb.append("null");
            } else {
                sb.append(this.storyHackingContexts);
            }
        }
        if (isSetStoryDecodingContexts()) {
            sb.append(", ");
            sb.append("storyDecodingContexts:");
            if (this.storyDecodingContexts == null) {
                sb.append("null");
            } else {
                sb.append(this.storyDecodingContexts);
            }
        }
        if (isSetStoryConnectionWiresContexts()) {
            sb.append(", ");
            sb.append("storyConnectionWiresContexts:");
            if (this.storyConnectionWiresContexts == null) {
                sb.append("null");
            } else {
                sb.append(this.storyConnectionWiresContexts);
            }
        }
        if (isSetStoryFingerprintsContexts()) {
            sb.append(", ");
            sb.append("storyFingerprintsContexts:");
            if (this.storyFingerprintsContexts == null) {
                sb.append("null");
            } else {
                sb.append(this.storyFingerprintsContexts);
            }
        }
        if (isSetStoryRadioInterceptionContexts()) {
            sb.append(", ");
            sb.append("storyRadioInterceptionContexts:");
            if (this.storyRadioInterceptionContexts == null) {
                sb.append("null");
            } else {
                sb.append(this.storyRadioInterceptionContexts);
            }
        }
        // challengeHogsContexts is required and always printed.
        sb.append(", ");
        sb.append("challengeHogsContexts:");
        if (this.challengeHogsContexts == null) {
            sb.append("null");
        } else {
            sb.append(this.challengeHogsContexts);
        }
        // comboTime is printed through HashMap.toString when set, so its entries follow the map's
        // iteration order, not insertion order.
        if (isSetComboTime()) {
            sb.append(", ");
            sb.append("comboTime:");
            if (this.comboTime == null) {
                sb.append("null");
            } else {
                sb.append(this.comboTime);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks the required fields in a fixed chain and throws TProtocolException naming the first
     * one missing, with toString output appended. Only when all pass does it hand every non-null
     * field, with its name, to the inherited a overload and return. The reader calls it at the end
     * of every read.
     */
    @Override
    public final void a() throws TProtocolException {
        // Presence of version comes from the flag, not from the value. A version of 0 read from
        // the stream passes, while a version set only by assignment fails.
        if (this.issetBitfield[0]) {
            // Each present value goes to the inherited a overload together with its field name.
            // version is boxed first with Integer.valueOf.
            a(Integer.valueOf(this.version), "version");
            // The chain runs id, name, missions, then dialogs and the remaining required lists in
            // id order. It skips gate, actors, items and the other optional fields.
            if (isSetId()) {
                a(this.id, "id");
                if (isSetName()) {
                    a(this.name, "name");
                    // missions is passed here inside the chain and again in the block after it,
                    // since that later block visits every non-null field.
                    if (isSetMissions()) {
                        a(this.missions, "missions");
                        if (isSetDialogs()) {
                            a(this.dialogs, "dialogs");
                            if (isSetHogs()) {
                                a(this.hogs, "hogs");
                                if (isSetHopas()) {
                                    a(this.hopas, "hopas");
                                    if (isSetCutscenes()) {
                                        a(this.cutscenes, "cutscenes");
                                        if (isSetOpenScreens()) {
                                            a(this.openScreens, "openScreens");
                                            if (isSetDecisions()) {
                                                a(this.decisions, "decisions");
                                                if (isSetInterrogations()) {
                                                    a(this.interrogations, "interrogations");
                                                    if (isSetChemicalAnalysis()) {
                                                        a(this.chemicalAnalysis, "chemicalAnalysis");
                                                        if (isSetShootings()) {
                                                            a(this.shootings, "shootings");
                                                            if (isSetAutopsy()) {
                                                                a(this.autopsy, "autopsy");
                                                                if (isSetLockPickings()) {
                                                                    a(this.lockPickings, "lockPickings");
                                                                    if (isSetRestoreImages()) {
                                                                        a(this.restoreImages, "restoreImages");
                                                                        // findingClues follows restoreImages directly;
                                                                        // searchAreas at 106 is not part of the chain.
                                                                        if (isSetFindingClues()) {
                                                                            a(this.findingClues, "findingClues");
                                                                            if (isSetJigsawPuzzles()) {
                                                                                a(this.jigsawPuzzles, "jigsawPuzzles");
                                                                                if (isSetTriangulations()) {
                                                                                    a(this.triangulations, "triangulations");
                                                                                    // caseReports is the last required activity list.
                                                                                    // hackings through radioInterceptions are not
                                                                                    // checked in this chain.
                                                                                    if (isSetCaseReports()) {
                                                                                        a(this.caseReports, "caseReports");
                                                                                        // The required context lists begin with
                                                                                        // storyHogsContexts and run to
                                                                                        // storyCaseReportContexts; challengeHogsContexts
                                                                                        // then closes the chain.
                                                                                        if (isSetStoryHogsContexts()) {
                                                                                            a(this.storyHogsContexts, "storyHogsContexts");
                                                                                            if (isSetStoryHopaContexts()) {
                                                                                                a(this.storyHopaContexts, "storyHopaContexts");
                                                                                                if (isSetStoryCutsceneContexts()) {
                                                                                                    a(this.storyCutsceneContexts, "storyCutsceneContexts");
                                                                                                    if (isSetStoryDialogsContexts()) {
                                                                                                        a(this.storyDialogsContexts, "storyDialogsContexts");
                                                                                                        if (isSetStoryOpenScreenContexts()) {
                                                                                                            a(this.storyOpenScreenContexts, "storyOpenScreenContexts");
                                                                                                            if (isSetStoryDecisionsContexts()) {
                                                                                                                a(this.storyDecisionsContexts, "storyDecisionsContexts");
                                                                                                                if (isSetStoryInterrogationContexts()) {
                                                                                                                    a(this.storyInterrogationContexts, "storyInterrogationContexts");
                                                                                                                    if (isSetStoryChemicalAnalysisContexts()) {
                                                                                                                        a(this.storyChemicalAnalysisContexts, "storyChemicalAnalysisContexts");
                                                                                                                        if (isSetStoryShootingContexts()) {
                                                                                                                            a(this.storyShootingContexts, "storyShootingContexts");
                                                                                                                            if (isSetStoryAutopsyContexts()) {
                                                                                                                                a(this.storyAutopsyContexts, "storyAutopsyContexts");
                                                                                                                                if (isSetStoryLockPickingContexts()) {
                                                                                                                                    a(this.storyLockPickingContexts, "storyLockPickingContexts");
                                                                                                                                    if (isSetStoryRestoreImageContexts()) {
                                                                                                                                        a(this.storyRestoreImageContexts, "storyRestoreImageContexts");
                                                                                                                                        // storyFindingCluesContexts follows
                                                                                                                                        // storyRestoreImageContexts directly, skipping the
                                                                                                                                        // optional storySearchAreaContexts.
                                                                                                                                        if (isSetStoryFindingCluesContexts()) {
                                                                                                                                            a(this.storyFindingCluesContexts, "storyFindingCluesContexts");
                                                                                                                                            if (isSetStoryJigsawPuzzleContexts()) {
                                                                                                                                                a(this.storyJigsawPuzzleContexts, "storyJigsawPuzzleContexts");
                                                                                                                                                if (isSetStoryTriangulationContexts()) {
                                                                                                                                                    a(this.storyTriangulationContexts, "storyTriangulationContexts");
                                                                                                                                                    if (isSetStoryCaseReportContexts()) {
                                                                                                                                                        a(this.storyCaseReportContexts, "storyCaseReportContexts");
                                                                                                                                                        if (isSetChallengeHogsContexts()) {
                                                                                                                                                            a(this.challengeHogsContexts, "challengeHogsContexts");
                                                                                                                                                            // Reached only when every required field is set.
                                                                                                                                                            // From here, each field that is non-null, required
                                                                                                                                                            // or optional, goes to the inherited a overload in
                                                                                                                                                            // ascending id order, gate first and comboTime last.
                                                                                                                                                            // Optional fields that are null are simply skipped.
                                                                                                                                                            if (this.gate != null) {
                                                                                                                                                                a(this.gate, "gate");
                                                                                                                                                            }
                                                                                                                                                            if (this.missions != null) {
                                                                                                                                                                a(this.missions, "missions");
                                                                                                                                                            }
                                                                                                                                                            if (this.actors != null) {
                                                                                                                                                                a(this.actors, "actors");
                                                                                                                                                            }
                                                                                                                                                            if (this.items != null) {
                                                                                                                                                                a(this.items, "items");
                                                                                                                                                            }
                                                                                                                                                            if (this.dialogs != null) {
                                                                                                                                                                a(this.dialogs, "dialogs");
                                                                                                                                                            }
                                                                                                                                                            if (this.hogs != null) {
                                                                                                                                                                a(this.hogs, "hogs");
                                                                                                                                                            }
                                                                                                                                                            if (this.hopas != null) {
                                                                                                                                                                a(this.hopas, "hopas");
                                                                                                                                                            }
                                                                                                                                                            if (this.cutscenes != null) {
                                                                                                                                                                a(this.cutscenes, "cutscenes");
                                                                                                                                                            }
                                                                                                                                                            if (this.openScreens != null) {
                                                                                                                                                                a(this.openScreens, "openScreens");
                                                                                                                                                            }
                                                                                                                                                            if (this.decisions != null) {
                                                                                                                                                                a(this.decisions, "decisions");
                                                                                                                                                            }
                                                                                                                                                            if (this.interrogations != null) {
                                                                                                                                                                a(this.interrogations, "interrogations");
                                                                                                                                                            }
                                                                                                                                                            if (this.chemicalAnalysis != null) {
                                                                                                                                                                a(this.chemicalAnalysis, "chemicalAnalysis");
                                                                                                                                                            }
                                                                                                                                                            if (this.shootings != null) {
                                                                                                                                                                a(this.shootings, "shootings");
                                                                                                                                                            }
                                                                                                                                                            if (this.autopsy != null) {
                                                                                                                                                                a(this.autopsy, "autopsy");
                                                                                                                                                            }
                                                                                                                                                            if (this.lockPickings != null) {
                                                                                                                                                                a(this.lockPickings, "lockPickings");
                                                                                                                                                            }
                                                                                                                                                            if (this.restoreImages != null) {
                                                                                                                                                                a(this.restoreImages, "restoreImages");
                                                                                                                                                            }
                                                                                                                                                            // searchAreas is optional, so this null test is the
                                                                                                                                                            // only place a() looks at it.
                                                                                                                                                            if (this.searchAreas != null) {
                                                                                                                                                                a(this.searchAreas, "searchAreas");
                                                                                                                                                            }
                                                                                                                                                            if (this.findingClues != null) {
                                                                                                                                                                a(this.findingClues, "findingClues");
                                                                                                                                                            }
                                                                                                                                                            if (this.jigsawPuzzles != null) {
                                                                                                                                                                a(this.jigsawPuzzles, "jigsawPuzzles");
                                                                                                                                                            }
                                                                                                                                                            if (this.triangulations != null) {
                                                                                                                                                                a(this.triangulations, "triangulations");
                                                                                                                                                            }
                                                                                                                                                            if (this.caseReports != null) {
                                                                                                                                                                a(this.caseReports, "caseReports");
                                                                                                                                                            }
                                                                                                                                                            // The optional tail, hackings through
                                                                                                                                                            // radioInterceptions, is visited only in this block.
                                                                                                                                                            if (this.hackings != null) {
                                                                                                                                                                a(this.hackings, "hackings");
                                                                                                                                                            }
                                                                                                                                                            if (this.decodings != null) {
                                                                                                                                                                a(this.decodings, "decodings");
                                                                                                                                                            }
                                                                                                                                                            if (this.connectionWires != null) {
                                                                                                                                                                a(this.connectionWires, "connectionWires");
                                                                                                                                                            }
                                                                                                                                                            if (this.fingerprints != null) {
                                                                                                                                                                a(this.fingerprints, "fingerprints");
                                                                                                                                                            }
                                                                                                                                                            if (this.radioInterceptions != null) {
                                                                                                                                                                a(this.radioInterceptions, "radioInterceptions");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyHogsContexts != null) {
                                                                                                                                                                a(this.storyHogsContexts, "storyHogsContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyHopaContexts != null) {
                                                                                                                                                                a(this.storyHopaContexts, "storyHopaContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyCutsceneContexts != null) {
                                                                                                                                                                a(this.storyCutsceneContexts, "storyCutsceneContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyDialogsContexts != null) {
                                                                                                                                                                a(this.storyDialogsContexts, "storyDialogsContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyOpenScreenContexts != null) {
                                                                                                                                                                a(this.storyOpenScreenContexts, "storyOpenScreenContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyDecisionsContexts != null) {
                                                                                                                                                                a(this.storyDecisionsContexts, "storyDecisionsContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyInterrogationContexts != null) {
                                                                                                                                                                a(this.storyInterrogationContexts, "storyInterrogationContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyChemicalAnalysisContexts != null) {
                                                                                                                                                                a(this.storyChemicalAnalysisContexts, "storyChemicalAnalysisContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyShootingContexts != null) {
                                                                                                                                                                a(this.storyShootingContexts, "storyShootingContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyAutopsyContexts != null) {
                                                                                                                                                                a(this.storyAutopsyContexts, "storyAutopsyContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyLockPickingContexts != null) {
                                                                                                                                                                a(this.storyLockPickingContexts, "storyLockPickingContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyRestoreImageContexts != null) {
                                                                                                                                                                a(this.storyRestoreImageContexts, "storyRestoreImageContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storySearchAreaContexts != null) {
                                                                                                                                                                a(this.storySearchAreaContexts, "storySearchAreaContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyFindingCluesContexts != null) {
                                                                                                                                                                a(this.storyFindingCluesContexts, "storyFindingCluesContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyJigsawPuzzleContexts != null) {
                                                                                                                                                                a(this.storyJigsawPuzzleContexts, "storyJigsawPuzzleContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyTriangulationContexts != null) {
                                                                                                                                                                a(this.storyTriangulationContexts, "storyTriangulationContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyCaseReportContexts != null) {
                                                                                                                                                                a(this.storyCaseReportContexts, "storyCaseReportContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyHackingContexts != null) {
                                                                                                                                                                a(this.storyHackingContexts, "storyHackingContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyDecodingContexts != null) {
                                                                                                                                                                a(this.storyDecodingContexts, "storyDecodingContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyConnectionWiresContexts != null) {
                                                                                                                                                                a(this.storyConnectionWiresContexts, "storyConnectionWiresContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyFingerprintsContexts != null) {
                                                                                                                                                                a(this.storyFingerprintsContexts, "storyFingerprintsContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.storyRadioInterceptionContexts != null) {
                                                                                                                                                                a(this.storyRadioInterceptionContexts, "storyRadioInterceptionContexts");
                                                                                                                                                            }
                                                                                                                                                            if (this.challengeHogsContexts != null) {
                                                                                                                                                                a(this.challengeHogsContexts, "challengeHogsContexts");
                                                                                                                                                            }
                                                                                                                                                            // comboTime, the only map, is passed last when
                                                                                                                                                            // present.
                                                                                                                                                            if (this.comboTime != null) {
                                                                                                                                                                a(this.comboTime, "comboTime");
                                                                                                                                                            }
                                                                                                                                                            // Normal exit: every required field was present.
                                                                                                                                                            return;
                                                                                                                                                        }
                                                                                                                                                        // Each throw sits on the else path of one presence
                                                                                                                                                        // test and names that field, so only the first gap
                                                                                                                                                        // in chain order is reported. For example, with id
                                                                                                                                                        // and missions both null, the message names id.
                                                                                                                                                        throw new TProtocolException("Required field 'challengeHogsContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                                                                                    }
                                                                                                                                                    throw new TProtocolException("Required field 'storyCaseReportContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                                                                                }
                                                                                                                                                throw new TProtocolException("Required field 'storyTriangulationContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                                                                            }
                                                                                                                                            throw new TProtocolException("Required field 'storyJigsawPuzzleContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                                                                        }
                                                                                                                                        throw new TProtocolException("Required field 'storyFindingCluesContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                                                                    }
                                                                                                                                    throw new TProtocolException("Required field 'storyRestoreImageContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                                                                }
                                                                                                                                throw new TProtocolException("Required field 'storyLockPickingContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                                                            }
                                                                                                                            throw new TProtocolException("Required field 'storyAutopsyContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                                                        }
                                                                                                                        throw new TProtocolException("Required field 'storyShootingContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                                                    }
                                                                                                                    throw new TProtocolException("Required field 'storyChemicalAnalysisContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                                                }
                                                                                                                throw new TProtocolException("Required field 'storyInterrogationContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                                            }
                                                                                                            throw new TProtocolException("Required field 'storyDecisionsContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                                        }
                                                                                                        throw new TProtocolException("Required field 'storyOpenScreenContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                                    }
                                                                                                    throw new TProtocolException("Required field 'storyDialogsContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                                }
                                                                                                throw new TProtocolException("Required field 'storyCutsceneContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                            }
                                                                                            throw new TProtocolException("Required field 'storyHopaContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                        }
                                                                                        throw new TProtocolException("Required field 'storyHogsContexts' is unset! Struct:" + toString(), (byte) 0);
                                                                                    }
                                                                                    // Reached when caseReports is missing and every
                                                                                    // earlier required field is present.
                                                                                    throw new TProtocolException("Required field 'caseReports' is unset! Struct:" + toString(), (byte) 0);
                                                                                }
                                                                                throw new TProtocolException("Required field 'triangulations' is unset! Struct:" + toString(), (byte) 0);
                                                                            }
                                                                            throw new TProtocolException("Required field 'jigsawPuzzles' is unset! Struct:" + toString(), (byte) 0);
                                                                        }
                                                                        throw new TProtocolException("Required field 'findingClues' is unset! Struct:" + toString(), (byte) 0);
                                                                    }
                                                                    throw new TProtocolException("Required field 'restoreImages' is unset! Struct:" + toString(), (byte) 0);
                                                                }
                                                                throw new TProtocolException("Required field 'lockPickings' is unset! Struct:" + toString(), (byte) 0);
                                                            }
                                                            throw new TProtocolException("Required field 'autopsy' is unset! Struct:" + toString(), (byte) 0);
                                                        }
                                                        throw new TProtocolException("Required field 'shootings' is unset! Struct:" + toString(), (byte) 0);
                                                    }
                                                    throw new TProtocolException("Required field 'chemicalAnalysis' is unset! Struct:" + toString(), (byte) 0);
                                                }
                                                throw new TProtocolException("Required field 'interrogations' is unset! Struct:" + toString(), (byte) 0);
                                            }
                                            throw new TProtocolException("Required field 'decisions' is unset! Struct:" + toString(), (byte) 0);
                                        }
                                        throw new TProtocolException("Required field 'openScreens' is unset! Struct:" + toString(), (byte) 0);
                                    }
                                    throw new TProtocolException("Required field 'cutscenes' is unset! Struct:" + toString(), (byte) 0);
                                }
                                throw new TProtocolException("Required field 'hopas' is unset! Struct:" + toString(), (byte) 0);
                            }
                            throw new TProtocolException("Required field 'hogs' is unset! Struct:" + toString(), (byte) 0);
                        }
                        throw new TProtocolException("Required field 'dialogs' is unset! Struct:" + toString(), (byte) 0);
                    }
                    // Reached when missions is missing and version, id and name are all present.
                    throw new TProtocolException("Required field 'missions' is unset! Struct:" + toString(), (byte) 0);
                }
                // Reached when name is null and version and id are present.
                throw new TProtocolException("Required field 'name' is unset! Struct:" + toString(), (byte) 0);
            }
            // Raised when id is null. As with every message here, the appended toString output
            // prints null for each absent required field.
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        // Outermost failure: the flag is false, either because no field 1 with type byte 8 was
        // read into this object or because the object was never filled by the reader.
        throw new TProtocolException("Required field 'version' is unset! Struct:" + toString(), (byte) 0);
    }
}
