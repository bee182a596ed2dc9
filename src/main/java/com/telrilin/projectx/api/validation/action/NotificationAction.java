/*
 * Notification payload made of a config version and a Difficulty in osType. write stores two ints,
 * read restores one or two depending on the reader's count, and toProtocol builds a protocol
 * NotificationAction with configOsType set from osType.
 */
package com.telrilin.projectx.api.validation.action;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;
import com.telrilin.projectx.protocol.rpc.Difficulty;

import java.io.IOException;

public final class NotificationAction implements ActionData {
    public int configVersion;
    private Difficulty osType;

    public NotificationAction() {
    }

    public NotificationAction(int configVersion, Difficulty osType) {
        this.configVersion = configVersion;
        this.osType = osType;
    }

    @Override
    public final void write(SerialWriter writer) throws IOException {
        writer.writeInt(configVersion);
        // -1 is written when osType is null.
        writer.writeInt(osType == null ? -1 : osType.code);
    }

    @Override
    public final void read(SerialReader reader) throws IOException {
        // Count 0 means only the config version is present, and osType then keeps its current
        // value.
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
        com.telrilin.projectx.protocol.action.NotificationAction protocol = new com.telrilin.projectx.protocol.action.NotificationAction(configVersion);
        protocol.configOsType = osType;
        return protocol;
    }

    @Override
    public final String toString() {
        // Only the config version is shown.
        final StringBuilder sb = new StringBuilder();
        sb.append("NotificationAction [");
        sb.append("configVersion=").append(configVersion);
        sb.append(']');
        return sb.toString();
    }
}
