/*
 * Accept-gift payload holding a config version and a Difficulty value in osType. It is stored with
 * SerialWriter/SerialReader and turned into a protocol AcceptGiftAction by toProtocol.
 */
package com.telrilin.projectx.api.validation.action;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;
import com.telrilin.projectx.protocol.rpc.Difficulty;

import java.io.IOException;

public final class AcceptGiftAction implements ActionData {
    private int configVersion;
    private Difficulty osType;

    public AcceptGiftAction() {
    }

    public AcceptGiftAction(int configVersion, Difficulty osType) {
        this.configVersion = configVersion;
        this.osType = osType;
    }

    @Override
    public final void write(SerialWriter writer) throws IOException {
        writer.writeInt(configVersion);
        // A null osType is written as -1, so the record always holds two ints.
        writer.writeInt(osType == null ? -1 : osType.code);
    }

    @Override
    public final void read(SerialReader reader) throws IOException {
        // The reader's count serves as the layout version: 0 means only the config version is
        // stored, and any other value means the Difficulty code follows. In the count-0 case
        // osType keeps its current value.
        int version = reader.count;
        if (version == 0) {
            configVersion = reader.readInt();

        } else {
            configVersion = reader.readInt();
            osType = Difficulty.findByCode(reader.readInt());
        }
    }

    @Override
    public final org.apache.thrift.b toProtocol() {
        com.telrilin.projectx.protocol.action.AcceptGiftAction protocol = new com.telrilin.projectx.protocol.action.AcceptGiftAction(configVersion);
        protocol.configOsType = osType;
        return protocol;
    }
}
