/*
 * Start-activity payload: a context id, config and chapter versions, a Difficulty in osType and a
 * chapter id. write always emits all five, while read takes fewer according to the reader's count.
 * toProtocol builds a protocol StartActivityAction and assigns the Difficulty and chapter id after
 * construction.
 */
package com.telrilin.projectx.api.validation.action;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;
import com.telrilin.projectx.protocol.rpc.Difficulty;

import java.io.IOException;

public final class StartActivityAction implements ActionData {
    public String contextId;
    public int configVersion;
    public int chapterVersion;
    private Difficulty osType;
    private String chapterId;

    public StartActivityAction() {
    }

    public StartActivityAction(String contextId, int configVersion, int chapterVersion, Difficulty osType, String chapterId) {
        this.contextId = contextId;
        this.configVersion = configVersion;
        this.chapterVersion = chapterVersion;
        this.osType = osType;
        this.chapterId = chapterId;
    }

    @Override
    public final void write(SerialWriter writer) throws IOException {
        writer.writeUTF(contextId);
        writer.writeInt(configVersion);
        writer.writeInt(chapterVersion);
        writer.writeInt(osType == null ? -1 : osType.code);
        // Written last, matching the position read expects for count 2 or more.
        writer.writeUTF(chapterId);
    }

    @Override
    public final void read(SerialReader reader) throws IOException {
        // Count 0 gives the context id and the two versions only. Count 1 adds the Difficulty
        // code, and 2 or more adds the chapter id. Fields absent from the record keep their
        // previous values, so chapterId is null on a fresh instance.
        int version = reader.count;
        contextId = reader.readUTF();
        configVersion = reader.readInt();
        chapterVersion = reader.readInt();
        if (version > 0) {
            osType = Difficulty.findByCode(reader.readInt());
        }
        if (version >= 2) {
            chapterId = reader.readUTF();
        }
    }

    @Override
    public final org.apache.thrift.b toProtocol() {
        com.telrilin.projectx.protocol.action.StartActivityAction protocol = new com.telrilin.projectx.protocol.action.StartActivityAction(contextId, configVersion, chapterVersion);
        protocol.configOsType = osType;
        // chapterId is copied even when null, as after reading a count-1 record into a fresh
        // instance.
        protocol.chapterId = chapterId;
        return protocol;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("StartActivityAction [");
        sb.append("contextId=").append(contextId);
        sb.append(", configVersion=").append(configVersion);
        sb.append(", chapterVersion=").append(chapterVersion);
        sb.append(", chapterId=").append(chapterId);
        sb.append(']');
        return sb.toString();
    }
}
