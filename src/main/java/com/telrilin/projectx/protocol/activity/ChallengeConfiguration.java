/*
 * Holds a challenge configuration filled from a Thrift TProtocol: two required ints, three
 * optional enum values and an optional nested WinConditions. a(TProtocol) takes TField headers
 * until one whose b value is 0, stores ints and enums by their case number, and for case 6 builds
 * a WinConditions that reads from the same iprot. It then runs a() to enforce the required fields.
 * Ints cannot be null, so their presence lives in a private flag array that only the read path
 * sets, while every other field uses null for absent.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ChallengeConfiguration extends org.apache.thrift.i implements org.apache.thrift.b {

    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TChallengeConfiguration");

    /**
     * Fields 1 to 5 share code 8, and each case in a(TProtocol) checks field.b against it before
     * reading, so a field arriving with another code is skipped instead.
     */
    private static final org.apache.thrift.protocol.TField OBJECTS_ON_SCENE_FIELD_DESC = new org.apache.thrift.protocol.TField("objectsOnScene", (byte) 8, (short) 1);

    private static final org.apache.thrift.protocol.TField COLLECTING_OBJECTS_FIELD_DESC = new org.apache.thrift.protocol.TField("collectingObjects", (byte) 8, (short) 2);

    private static final org.apache.thrift.protocol.TField OBJECTS_MODE_FIELD_DESC = new org.apache.thrift.protocol.TField("objectsMode", (byte) 8, (short) 3);

    private static final org.apache.thrift.protocol.TField SCENE_MODE_FIELD_DESC = new org.apache.thrift.protocol.TField("sceneMode", (byte) 8, (short) 4);

    private static final org.apache.thrift.protocol.TField WORDS_MODE_FIELD_DESC = new org.apache.thrift.protocol.TField("wordsMode", (byte) 8, (short) 5);

    /**
     * Field 6 alone uses code 12, which the reader requires before it builds a nested
     * WinConditions.
     */
    private static final org.apache.thrift.protocol.TField WIN_CONDITIONS_FIELD_DESC = new org.apache.thrift.protocol.TField("winConditions", (byte) 12, (short) 6);

    /**
     * Required; it defaults to 0, which can only be told apart from a value read as 0 through
     * __isset_vector[0].
     */
    public int objectsOnScene;

    public int collectingObjects;

    /**
     * Optional enum fields are null when absent; equals compares them with equals, and hashCode
     * uses their value number.
     */
    public Tier objectsMode;

    public SearchPhase sceneMode;

    public TriangulationFlag wordsMode;

    /**
     * Optional nested struct, compared in equals through equalsStruct and hashed through its own
     * hashCode.
     */
    public WinConditions winConditions;

    // set flags for the two required int fields, filled while reading
    private boolean[] __isset_vector = new boolean[2];

    private boolean hasObjectsMode() {
        return this.objectsMode != null;
    }

    private boolean hasSceneMode() {
        return this.sceneMode != null;
    }

    private boolean hasWordsMode() {
        return this.wordsMode != null;
    }

    private boolean hasWinConditions() {
        return this.winConditions != null;
    }

    @Override
    public boolean equals(Object that) {
        if ((that != null) && (that instanceof ChallengeConfiguration)) {
            ChallengeConfiguration typedThat = (ChallengeConfiguration) that;
            if (typedThat != null) {
                // The ints are compared by value alone, ignoring the set flags, so an object whose
                // ints were never read equals one that read explicit zeros.
                if (this.objectsOnScene != typedThat.objectsOnScene) {
                    return false;
                }

                if (this.collectingObjects != typedThat.collectingObjects) {
                    return false;
                }

                // For each optional field, both null counts as a match and exactly one null as a
                // mismatch, before the values themselves are compared.
                boolean this_present_objectsMode = hasObjectsMode();
                boolean that_present_objectsMode = typedThat.hasObjectsMode();
                if ((this_present_objectsMode) || (that_present_objectsMode)) {
                    if ((!this_present_objectsMode) || (!that_present_objectsMode)
                            || (!this.objectsMode.equals(typedThat.objectsMode))) {
                        return false;
                    }

                }

                boolean this_present_sceneMode = hasSceneMode();
                boolean that_present_sceneMode = typedThat.hasSceneMode();
                if ((this_present_sceneMode) || (that_present_sceneMode)) {
                    if ((!this_present_sceneMode) || (!that_present_sceneMode)
                            || (!this.sceneMode.equals(typedThat.sceneMode))) {
                        return false;
                    }

                }

                boolean this_present_wordsMode = hasWordsMode();
                boolean that_present_wordsMode = typedThat.hasWordsMode();
                if ((this_present_wordsMode) || (that_present_wordsMode)) {
                    if ((!this_present_wordsMode) || (!that_present_wordsMode)
                            || (!this.wordsMode.equals(typedThat.wordsMode))) {
                        return false;
                    }

                }

                boolean this_present_winConditions = hasWinConditions();
                boolean that_present_winConditions = typedThat.hasWinConditions();
                if ((this_present_winConditions) || (that_present_winConditions)) {
                    if ((!this_present_winConditions) || (!that_present_winConditions)
                            || (!this.winConditions.equalsStruct(typedThat.winConditions))) {
                        return false;
                    }

                }

                return true;
            }

        }

        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        // Ints are folded in directly with no presence marker; starting from 1 with objectsOnScene
        // 3, the value becomes 1 * 8191 + 3 = 8194, and collectingObjects is then mixed in the
        // same way.
        hashCode = hashCode * 8191 + this.objectsOnScene;

        hashCode = hashCode * 8191 + this.collectingObjects;

        boolean present_objectsMode = hasObjectsMode();
        hashCode = hashCode * 8191 + (present_objectsMode ? 131071 : 524287);

        if (present_objectsMode) {
            // Enum fields add their value number to the hash rather than their hashCode.
            hashCode = hashCode * 8191 + this.objectsMode.value;
        }

        boolean present_sceneMode = hasSceneMode();
        hashCode = hashCode * 8191 + (present_sceneMode ? 131071 : 524287);

        if (present_sceneMode) {
            hashCode = hashCode * 8191 + this.sceneMode.value;
        }

        boolean present_wordsMode = hasWordsMode();
        hashCode = hashCode * 8191 + (present_wordsMode ? 131071 : 524287);

        if (present_wordsMode) {
            hashCode = hashCode * 8191 + this.wordsMode.value;
        }

        boolean present_winConditions = hasWinConditions();
        hashCode = hashCode * 8191 + (present_winConditions ? 131071 : 524287);

        if (present_winConditions) {
            hashCode = hashCode * 8191 + this.winConditions.hashCode();
        }

        return hashCode;
    }

    @Override
    public final void a(org.apache.thrift.protocol.TProtocol iprot) throws TException {
        org.apache.thrift.protocol.TField field;
        iprot.e();
        while (true) {
            field = iprot.g();
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1:
                    // Only a field that passes this check sets its flag, so a field 1 sent with
                    // another code is skipped and later fails a() as unset.
                    if (field.b == 8) {
                        this.objectsOnScene = iprot.n();
                        this.__isset_vector[0] = true;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 8) {
                        this.collectingObjects = iprot.n();
                        this.__isset_vector[1] = true;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 8) {
                        // Field 3 goes through Tier.fromValue, while fields 4 and 5 use
                        // findByValue; each field stores whatever its lookup returns for the
                        // number read.
                        this.objectsMode = Tier.fromValue(iprot.n());
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 8) {
                        this.sceneMode = SearchPhase.findByValue(iprot.n());
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 5:
                    if (field.b == 8) {
                        this.wordsMode = TriangulationFlag.findByValue(iprot.n());
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 6:
                    if (field.b == 12) {
                        // A fresh WinConditions is built for each occurrence, and its a(TProtocol)
                        // reads from the same iprot, so the nested fields are consumed before this
                        // loop takes its next header; a repeated field 6 replaces the earlier one.
                        this.winConditions = new WinConditions();
                        this.winConditions.a(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
            }
        }

        iprot.f();

        // a() runs after iprot.f(), so the flags reflect every field that was read; an object
        // whose ints were assigned directly leaves both flags false, and a() then throws even
        // though the ints hold values.
        a();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TChallengeConfiguration(");

        // The ints always print, showing 0 for values never read, because there is no null to mark
        // them absent.
        sb.append("objectsOnScene:");
        sb.append(this.objectsOnScene);

        sb.append(", ");
        sb.append("collectingObjects:");
        sb.append(this.collectingObjects);

        // optional fields are only printed when set
        if (hasObjectsMode()) {
            sb.append(", ");
            sb.append("objectsMode:");
            if (this.objectsMode == null) {
                sb.append("null");
            } else {
                sb.append(this.objectsMode);
            }
        }

        if (hasSceneMode()) {
            sb.append(", ");
            sb.append("sceneMode:");
            if (this.sceneMode == null) {
                sb.append("null");
            } else {
                sb.append(this.sceneMode);
            }
        }

        if (hasWordsMode()) {
            sb.append(", ");
            sb.append("wordsMode:");
            if (this.wordsMode == null) {
                sb.append("null");
            } else {
                sb.append(this.wordsMode);
            }
        }

        if (hasWinConditions()) {
            sb.append(", ");
            sb.append("winConditions:");
            if (this.winConditions == null) {
                sb.append("null");
            } else {
                sb.append(this.winConditions);
            }
        }

        sb.append(")");

        return sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Flags are checked in field order, so a missing objectsOnScene is reported even if
        // collectingObjects is also missing.
        if (!this.__isset_vector[0]) {
            throw new TProtocolException("Required field 'objectsOnScene' is unset! Struct:" + toString(), (byte) 0);
        }

        a(this.objectsOnScene, "objectsOnScene");

        if (!this.__isset_vector[1]) {
            throw new TProtocolException("Required field 'collectingObjects' is unset! Struct:" + toString(), (byte) 0);
        }

        a(this.collectingObjects, "collectingObjects");
        // winConditions goes to the inherited check only when present; the three enum fields are
        // not checked here.
        if (this.winConditions != null) {
            a(this.winConditions, "winConditions");
        }
    }
}
