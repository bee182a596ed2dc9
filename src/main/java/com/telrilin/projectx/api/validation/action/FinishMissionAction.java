/*
 * Finish-mission payload: a mission id, a skip flag, config and chapter versions and a Difficulty
 * in osType. It is persisted as a UTF, a boolean, two ints and a Difficulty code, and read back
 * according to the reader's count. It is converted into a protocol FinishMissionAction, with the
 * Difficulty set after construction.
 */
package com.telrilin.projectx.api.validation.action;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;
import com.telrilin.projectx.protocol.rpc.Difficulty;

import java.io.IOException;

public final class FinishMissionAction implements ActionData {
    public String missionId;
    public boolean skipMission;
    public int configVersion;
    public int chapterVersion;
    private Difficulty osType;

    public FinishMissionAction(String missionId, boolean skipMission, int configVersion, int chapterVersion, Difficulty osType) {
        this.missionId = missionId;
        this.skipMission = skipMission;
        this.configVersion = configVersion;
        this.chapterVersion = chapterVersion;
        this.osType = osType;
    }

    public FinishMissionAction() {
    }

    @Override
    public final void write(SerialWriter writer) throws IOException {
        writer.writeUTF(missionId);
        writer.writeBoolean(skipMission);
        writer.writeInt(configVersion);
        writer.writeInt(chapterVersion);
        // A null osType goes out as -1, keeping the record length fixed.
        writer.writeInt(osType == null ? -1 : osType.code);
    }

    @Override
    public final void read(SerialReader reader) throws IOException {
        int version = reader.count;
        // Both branches read the same first four values. Only the non-zero count branch goes on to
        // read the Difficulty code, so a count-0 record leaves osType unchanged.
        if (version == 0) {
            missionId = reader.readUTF();
            skipMission = reader.readBoolean();
            configVersion = reader.readInt();
            chapterVersion = reader.readInt();
        } else {
            missionId = reader.readUTF();
            skipMission = reader.readBoolean();
            configVersion = reader.readInt();
            chapterVersion = reader.readInt();
            osType = Difficulty.findByCode(reader.readInt());
        }
    }

    @Override
    public final org.apache.thrift.b toProtocol() {
        // The four constructor arguments follow the serialization order; the Difficulty is
        // assigned separately because it is not a constructor argument.
        com.telrilin.projectx.protocol.action.FinishMissionAction protocol = new com.telrilin.projectx.protocol.action.FinishMissionAction(missionId, skipMission, configVersion, chapterVersion);
        protocol.osType = osType;
        return protocol;
    }

    @Override
    public final String toString() {
        // The Difficulty is omitted from the text.
        final StringBuilder sb = new StringBuilder("FinishMissionAction [");
        sb.append("missionId=").append(missionId);
        sb.append(", skipMission=").append(skipMission);
        sb.append(", configVersion=").append(configVersion);
        sb.append(", chapterVersion=").append(chapterVersion);
        sb.append(']');
        return sb.toString();
    }
}
