/*
 * Profile-initialization payload with a config version, a Difficulty in osType and a redeem code.
 * It is persisted, read back according to the reader's count, and converted into a protocol
 * InitProfileAction.
 */
package com.telrilin.projectx.api.validation.action;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;
import cm.common.util.misc.StringUtils;
import com.telrilin.projectx.protocol.rpc.Difficulty;

import java.io.IOException;

public final class InitProfileAction implements ActionData {
    public int configVersion;
    private Difficulty osType;
    private String redeemCode;

    public InitProfileAction() {
    }

    public InitProfileAction(int configVersion, Difficulty osType, String redeemCode) {
        this.configVersion = configVersion;
        this.osType = osType;
        // Null becomes "", so an instance built here always has a string for write to store.
        this.redeemCode = redeemCode == null ? "" : redeemCode;
    }

    @Override
    public final void write(SerialWriter writer) throws IOException {
        writer.writeInt(configVersion);
        writer.writeInt(osType == null ? -1 : osType.code);
        writer.writeUTF(redeemCode);
    }

    @Override
    public final void read(SerialReader reader) throws IOException {
        // Count 0 reads only the config version, 1 adds the Difficulty code, and 2 or more adds
        // the redeem code. Any count below 2 sets redeemCode to "", so toProtocol leaves it out.
        int version = reader.count;
        configVersion = reader.readInt();
        if (version > 0) {
            osType = Difficulty.findByCode(reader.readInt());
        }
        if (version >= 2) {
            redeemCode = reader.readUTF();
        } else {
            redeemCode = "";
        }
    }

    @Override
    public final org.apache.thrift.b toProtocol() {
        com.telrilin.projectx.protocol.action.InitProfileAction protocol = new com.telrilin.projectx.protocol.action.InitProfileAction(configVersion);
        protocol.configOsType = osType;

        // The redeem code is copied only when StringUtils reports it non-empty, so an empty code
        // never reaches the protocol object.
        if (!StringUtils.isEmpty((CharSequence) redeemCode)) {
            protocol.redeemCode = redeemCode;
        }
        return protocol;
    }

    @Override
    public final String toString() {
        return "InitProfileAction [configVersion=" + configVersion + ", osType=" + osType + ", redeemCode=" + redeemCode + "]";
    }
}
