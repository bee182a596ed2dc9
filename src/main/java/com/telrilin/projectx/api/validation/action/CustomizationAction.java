/*
 * Customization-change payload: a CustomizationChange kind, a config version and a Difficulty in
 * osType. write stores them as a short ordinal and two ints, and read restores them according to
 * the reader's count. toProtocol builds a protocol CustomizationAction from the config version and
 * the Difficulty only.
 */
package com.telrilin.projectx.api.validation.action;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;
import com.telrilin.projectx.protocol.rpc.Difficulty;

import java.io.IOException;

public final class CustomizationAction implements ActionData {
    public CustomizationChange customizationType;
    public int configVersion;
    private Difficulty osType;

    public CustomizationAction(CustomizationChange customizationType, int configVersion, Difficulty osType) {
        this.customizationType = customizationType;
        this.configVersion = configVersion;
        this.osType = osType;

    }

    public CustomizationAction() {
    }

    @Override
    public final void write(SerialWriter writer) throws IOException {
        // Stored by ordinal, so reordering or inserting CustomizationChange constants changes how
        // existing records read back.
        writer.writeShort(customizationType.ordinal());
        writer.writeInt(configVersion);
        writer.writeInt(osType == null ? -1 : osType.code);
    }

    @Override
    public final void read(SerialReader reader) throws IOException {
        int version = reader.count;
        // Count-0 records end after the config version, and osType is left as it was.
        if (version == 0) {
            // An ordinal beyond the enum's size throws ArrayIndexOutOfBoundsException here.
            customizationType = CustomizationChange.values()[reader.readShort()];
            configVersion = reader.readInt();
        } else {
            customizationType = CustomizationChange.values()[reader.readShort()];
            configVersion = reader.readInt();
            osType = Difficulty.findByCode(reader.readInt());
        }
    }

    @Override
    public final org.apache.thrift.b toProtocol() {
        // customizationType is not passed into the protocol object; only the config version and
        // the Difficulty go across.
        com.telrilin.projectx.protocol.action.CustomizationAction protocol = new com.telrilin.projectx.protocol.action.CustomizationAction(configVersion);
        protocol.osType = osType;
        return protocol;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("CustomizationAction [");
        sb.append("type=").append(customizationType);
        sb.append(", configVersion=").append(configVersion);
        sb.append(']');
        return sb.toString();
    }
}
