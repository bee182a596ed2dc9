/*
 * Buy-item payload holding a config version and a Difficulty in osType. It is persisted as two
 * ints and converted by toProtocol into a protocol BuyItemAction whose configOsType carries the
 * Difficulty.
 */
package com.telrilin.projectx.api.validation.action;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;
import com.telrilin.projectx.protocol.rpc.Difficulty;

import java.io.IOException;

public final class BuyItemAction implements ActionData {
    private int configVersion;
    private Difficulty osType;

    public BuyItemAction(int configVersion, Difficulty osType) {
        this.configVersion = configVersion;
        this.osType = osType;
    }

    public BuyItemAction() {
    }

    @Override
    public final void write(SerialWriter writer) throws IOException {
        writer.writeInt(configVersion);
        // A null osType is written as -1, so every record has the same two-int size.
        writer.writeInt(osType == null ? -1 : osType.code);
    }

    @Override
    public final void read(SerialReader reader) throws IOException {
        // Count 0 selects the single-int layout and leaves osType untouched; any other count also
        // reads the Difficulty code.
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
        com.telrilin.projectx.protocol.action.BuyItemAction protocol = new com.telrilin.projectx.protocol.action.BuyItemAction(configVersion);
        protocol.configOsType = osType;
        return protocol;
    }

    @Override
    public final String toString() {
        // Prints only the config version.
        return "BuyItemAction [configVersion=" + configVersion + "]";
    }
}
