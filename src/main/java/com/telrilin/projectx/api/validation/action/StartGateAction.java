/*
 * Start-gate payload of a config version, a Difficulty in osType, a chapter version and a chapter
 * id. Unlike the other payloads, it reads one fixed layout whatever the reader's count is, and it
 * uses the writeString/readString pair for the chapter id.
 */
package com.telrilin.projectx.api.validation.action;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;
import com.telrilin.projectx.protocol.rpc.Difficulty;

import java.io.IOException;

public final class StartGateAction implements ActionData {
    private int configVersion;
    private Difficulty osType;
    private int chapterVersion;
    private String chapterId;

    public StartGateAction() {
        super();
    }

    public StartGateAction(int configVersion, Difficulty osType, int chapterVersion, String chapterId) {
        this.configVersion = configVersion;
        this.osType = osType;
        this.chapterVersion = chapterVersion;
        this.chapterId = chapterId;
    }

    @Override
    public final void write(SerialWriter writer) throws IOException {
        writer.writeInt(configVersion);
        writer.writeInt(osType.code);
        writer.writeInt(chapterVersion);
        writer.writeString(chapterId);
    }

    @Override
    public final void read(SerialReader reader) throws IOException {
        configVersion = reader.readInt();
        osType = Difficulty.findByCode(reader.readInt());
        chapterVersion = reader.readInt();
        chapterId = reader.readString();
    }

    @Override
    public final org.apache.thrift.b toProtocol() {
        // The protocol constructor takes chapterId first and configVersion second, an order that
        // differs from this class's constructor and serialization.
        return new com.telrilin.projectx.protocol.action.StartGateAction(chapterId, configVersion, osType, chapterVersion);
    }
}
