/*
 * Add-item payload with a config version and a Difficulty in osType. It is persisted as two ints
 * and handed to the protocol AddItemAction constructor by toProtocol.
 */
package com.telrilin.projectx.api.validation.action;

import java.io.IOException;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;
import com.telrilin.projectx.protocol.rpc.Difficulty;

public final class AddItemAction implements ActionData {
    private int configVersion;
    private Difficulty osType;

    public AddItemAction(int configVersion, Difficulty osType) {
        this.configVersion = configVersion;
        this.osType = osType;
    }

    public AddItemAction() {
    }

    @Override
    public final void write(SerialWriter writer) throws IOException {
        writer.writeInt(configVersion);
        // A null osType is written as -1, keeping the record at two ints.
        writer.writeInt(osType == null ? -1 : osType.code);
    }

    @Override
    public final void read(SerialReader reader) throws IOException {
        // Records with count 0 hold only the config version. osType then keeps whatever it had
        // before the call; any other count also reads the Difficulty code.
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
        return new com.telrilin.projectx.protocol.action.AddItemAction(configVersion, osType);
    }

    @Override
    public final String toString() {
        return "AddItemAction [configVersion=" + configVersion + ", osType=" + osType + "]";
    }
}
