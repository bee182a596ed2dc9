/*
 * Finish-activity payload with a context id, a hint count, config and chapter versions, a
 * Difficulty in osType, spent time, a combo item count and a chapter id. write always emits the
 * full field set, while read uses the reader's count to accept shorter records. toProtocol copies
 * every field into a protocol FinishActivityAction.
 */
package com.telrilin.projectx.api.validation.action;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;
import com.telrilin.projectx.protocol.rpc.Difficulty;

import java.io.IOException;

public final class FinishActivityAction implements ActionData {
    public String contextId;
    public int hintCount;
    public int configVersion;
    public int chapterVersion;
    private Difficulty osType;

    private long spentTime;
    private int comboItems;
    private String chapterId;

    /**
     * The parameter order differs from the field and serialization order: hintCount comes fifth
     * here but second in write, so swapped int arguments compile without complaint.
     */
    public FinishActivityAction(String contextId, int configVersion, int chapterVersion, Difficulty osType,
                                int hintCount, long spentTime, int comboItems, String chapterId) {
        this.contextId = contextId;
        this.hintCount = hintCount;
        this.configVersion = configVersion;
        this.chapterVersion = chapterVersion;
        this.osType = osType;
        this.chapterId = chapterId;
        this.spentTime = spentTime;
        this.comboItems = comboItems;
    }

    public FinishActivityAction() {
    }

    @Override
    public final void write(SerialWriter writer) throws IOException {
        writer.writeUTF(contextId);
        writer.writeInt(hintCount);
        writer.writeInt(configVersion);
        writer.writeInt(chapterVersion);
        writer.writeInt(osType == null ? -1 : osType.code);
        writer.writeLong(spentTime);
        writer.writeInt(comboItems);
        writer.writeUTF(chapterId);
    }

    @Override
    public final void read(SerialReader reader) throws IOException {
        // The count decides how much of the record exists. 0 gives the first four fields only, 1
        // adds the Difficulty code, and 2 or more adds spent time, combo items and chapter id. For
        // a count-1 record the last three keep their prior values, which are 0, 0 and null on a
        // fresh instance.
        int version = reader.count;
        contextId = reader.readUTF();
        hintCount = reader.readInt();
        configVersion = reader.readInt();
        chapterVersion = reader.readInt();
        if (version > 0) {
            osType = Difficulty.findByCode(reader.readInt());
        }
        if (version >= 2) {
            spentTime = reader.readLong();
            comboItems = reader.readInt();
            chapterId = reader.readUTF();
        }
    }

    @Override
    public final org.apache.thrift.b toProtocol() {
        // The protocol constructor takes hintCount before configVersion, whereas this class's
        // constructor takes configVersion first.
        com.telrilin.projectx.protocol.action.FinishActivityAction protocol = new com.telrilin.projectx.protocol.action.FinishActivityAction(contextId, hintCount, configVersion, chapterVersion);
        protocol.osType = osType;
        protocol.spentTime = spentTime;
        // Primitive fields need their "is set" flags raised by hand.
        protocol.issetFlags[3] = true;
        protocol.comboItems = comboItems;
        protocol.issetFlags[4] = true;
        protocol.chapterId = chapterId;
        return protocol;
    }

    @Override
    public final String toString() {
        // osType is left out of the text.
        final StringBuilder sb = new StringBuilder();
        sb.append("FinishActivityAction [");
        sb.append("contextId=").append(contextId);
        sb.append(", hintCount=").append(hintCount);
        sb.append(", configVersion=").append(configVersion);
        sb.append(", chapterVersion=").append(chapterVersion);
        sb.append(", spentTime=").append(spentTime);
        sb.append(", comboItems=").append(comboItems);
        sb.append(", chapterId=").append(chapterId);
        sb.append(']');
        return sb.toString();
    }
}
