/*
 * Send-gift payload: a list of GiftRequest entries, a config version and a Difficulty in osType.
 * write stores the version, a length-prefixed list and the Difficulty code, and read restores
 * them; both count branches share the same list layout. toProtocol converts the list through
 * buildRequests into SendGiftRequest objects.
 */
package com.telrilin.projectx.api.validation.action;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;
import cm.common.util.misc.StringUtils;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.protocol.rpc.Difficulty;
import com.telrilin.projectx.protocol.action.SendGiftRequest;

import java.io.IOException;
import java.util.ArrayList;

public final class SendGiftAction implements ActionData {
    /**
     * Null and empty are kept apart when stored: a null list is written with length -1 and an
     * empty one with 0.
     */
    public ArrayList<GiftRequest> requests;
    public int configVersion;
    private Difficulty osType;

    public SendGiftAction(ArrayList<GiftRequest> requests, int configVersion, Difficulty osType) {
        this.requests = requests;
        this.configVersion = configVersion;
        this.osType = osType;
    }

    public SendGiftAction() {
    }

    @Override
    public final void write(SerialWriter writer) throws IOException {
        writer.writeInt(configVersion);
        // Layout for two requests: an int version and an int 2. Each request then gets a short
        // gift ordinal, a short social ordinal, a UTF social id and a UTF sub id, and the
        // Difficulty code comes last.
        if (requests != null) {
            writer.writeInt(requests.size());
            for (GiftRequest request : requests) {
                // Enum ordinals are stored, so reordering GiftType or SocialType constants changes
                // the meaning of saved records.
                writer.writeShort(request.giftType.ordinal());
                writer.writeShort(request.recipientAuthType.ordinal());
                writer.writeUTF(request.recipientSocialId);
                // A null sub id is written as "", so after a round trip it reads back as "" rather
                // than null.
                writer.writeUTF(request.giftSubId == null ? "" : request.giftSubId);
            }
        } else {
            writer.writeInt(-1);
        }

        writer.writeInt(osType == null ? -1 : osType.code);
    }

    @Override
    public final void read(SerialReader reader) throws IOException {
        // The Difficulty code sits after the list, so count-0 records end with the list and leave
        // osType as it was. Both branches parse the list the same way.
        int version = reader.count;
        if (version == 0) {
            configVersion = reader.readInt();
            int size = reader.readInt();
            // A negative size restores null, matching the -1 that write uses for a null list.
            if (size >= 0) {
                requests = new ArrayList<GiftRequest>(size);
                for (int i = 0; i < size; i++) {
                    GiftRequest request = new GiftRequest();
                    // An out-of-range ordinal throws ArrayIndexOutOfBoundsException.
                    request.giftType = GiftType.values()[reader.readShort()];
                    request.recipientAuthType = SocialType.values()[reader.readShort()];
                    request.recipientSocialId = reader.readUTF();
                    request.giftSubId = reader.readUTF();
                    requests.add(request);
                }
            } else {
                requests = null;
            }
        } else {
            configVersion = reader.readInt();
            int size = reader.readInt();
            if (size >= 0) {
                requests = new ArrayList<GiftRequest>(size);
                for (int i = 0; i < size; i++) {
                    GiftRequest request = new GiftRequest();
                    request.giftType = GiftType.values()[reader.readShort()];
                    request.recipientAuthType = SocialType.values()[reader.readShort()];
                    request.recipientSocialId = reader.readUTF();
                    request.giftSubId = reader.readUTF();
                    requests.add(request);
                }
            } else {
                requests = null;
            }
            osType = Difficulty.findByCode(reader.readInt());
        }
    }

    @Override
    public final org.apache.thrift.b toProtocol() {
        com.telrilin.projectx.protocol.action.SendGiftAction protocol = new com.telrilin.projectx.protocol.action.SendGiftAction(buildRequests(), configVersion);
        protocol.configOsType = osType;
        return protocol;
    }

    /**
     * Returns an empty list when requests is null, so this method never hands null to the protocol
     * constructor.
     */
    private ArrayList<SendGiftRequest> buildRequests() {
        ArrayList<SendGiftRequest> protoRequests = new ArrayList<SendGiftRequest>();
        if (requests != null) {
            for (GiftRequest request : requests) {
                SendGiftRequest protoRequest = new SendGiftRequest(request.giftType.protocolType, request.recipientAuthType.protocolType, request.recipientSocialId);
                // The sub id is copied only when StringUtils reports it non-empty, so the "" that
                // read produces is not carried over.
                if (!StringUtils.isEmpty((CharSequence) request.giftSubId)) {
                    protoRequest.giftSubId = request.giftSubId;
                }
                protoRequests.add(protoRequest);
            }
        }
        return protoRequests;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SendGiftAction [");
        sb.append("configVersion=").append(configVersion);
        sb.append(", requests=").append(requests);
        sb.append(']');
        return sb.toString();
    }
}
