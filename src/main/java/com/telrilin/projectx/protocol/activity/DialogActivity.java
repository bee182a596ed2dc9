/*
 * Holds a record of an id, a resource id and a list of DialogNode entries, reads it from a Thrift
 * TProtocol stream, and compares, hashes and prints it. a(TProtocol) stores fields 1 to 3, and for
 * the node list it has each new DialogNode read itself from the same stream in turn. Unknown
 * fields are skipped, and a() then requires all three fields. A null field counts as unset in
 * equals and hashCode.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class DialogActivity extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final TStruct structDesc = new TStruct("TDialogActivity");
    private static final TField idField = new TField("id", (byte) 11, (short) 1);
    private static final TField resourceIdField = new TField("resourceId", (byte) 11, (short) 2);
    private static final TField nodesField = new TField("nodes", (byte) 15, (short) 3);
    public String id;
    public String resourceId;
    /**
     * Order matters: equals compares the nodes position by position through ArrayList.equals.
     */
    public ArrayList<DialogNode> nodes;

    private boolean hasId() {
        return this.id != null;
    }

    private boolean hasResourceId() {
        return this.resourceId != null;
    }

    private boolean hasNodes() {
        return this.nodes != null;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if(other != null && other instanceof DialogActivity) {
            DialogActivity that = (DialogActivity)other;
            if(that != null) {
                boolean thisHasId = this.hasId();
                boolean thatHasId = that.hasId();
                if((thisHasId || thatHasId) && (!thisHasId || !thatHasId || !this.id.equals(that.id))) {
                    return false;
                }

                boolean thisHasResourceId = this.hasResourceId();
                boolean thatHasResourceId = that.hasResourceId();
                if((thisHasResourceId || thatHasResourceId) && (!thisHasResourceId || !thatHasResourceId || !this.resourceId.equals(that.resourceId))) {
                    return false;
                }

                boolean thisHasNodes = this.hasNodes();
                boolean thatHasNodes = that.hasNodes();
                if((thisHasNodes || thatHasNodes) && (!thisHasNodes || !thatHasNodes || !this.nodes.equals(that.nodes))) {
                    return false;
                }

                return true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        int HASH_PRIME = 8191;
        int hashCode = 1;
        hashCode = HASH_PRIME * hashCode + (this.hasId()?131071:524287);
        hashCode = this.hasId()?HASH_PRIME * hashCode + this.id.hashCode():hashCode;
        hashCode = HASH_PRIME * hashCode + (this.hasResourceId()?131071:524287);
        hashCode = this.hasResourceId()?HASH_PRIME * hashCode + this.resourceId.hashCode():hashCode;
        hashCode = HASH_PRIME * hashCode + (this.hasNodes()?131071:524287);
        hashCode = this.hasNodes()?HASH_PRIME * hashCode + this.nodes.hashCode():hashCode;
        return hashCode;
    }

    @Override
    public final void a(TProtocol iprot) throws TException {
        iprot.e();

        while(true) {
            TField field = iprot.g();
            if(field.b == 0) {
                iprot.f();
                this.a();
                return;
            }

            TList _list5;
            switch(field.c) {
            case 1:
                if(field.b == 11) {
                    this.id = iprot.q();
                } else {
                    TProtocolUtil.skip(iprot, field.b);
                }
                break;
            case 2:
                if(field.b == 11) {
                    this.resourceId = iprot.q();
                } else {
                    TProtocolUtil.skip(iprot, field.b);
                }
                break;
            case 3:
                if(field.b == 15) {
                    int _i4 = 0;
                    _list5 = iprot.i();
                    // A new list replaces any earlier one and is presized to the count that bounds
                    // the loop.
                    this.nodes = new ArrayList(_list5.b);

                    while(_i4 < _list5.b) {
                        // Each node consumes its own part of the stream before the next is read,
                        // so the nodes keep their stream order.
                        DialogNode node = new DialogNode();
                        node.a(iprot);
                        this.nodes.add(node);
                        ++_i4;
                    }
                } else {
                    TProtocolUtil.skip(iprot, field.b);
                }
                break;
            default:
                TProtocolUtil.skip(iprot, field.b);
            }
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TDialogActivity(");
        sb.append("id:");
        if(this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }

        sb.append(", ");
        sb.append("resourceId:");
        if(this.resourceId == null) {
            sb.append("null");
        } else {
            sb.append(this.resourceId);
        }

        sb.append(", ");
        sb.append("nodes:");
        if(this.nodes == null) {
            sb.append("null");
        } else {
            sb.append(this.nodes);
        }

        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if(!this.hasId()) {
            throw new TProtocolException("Required field \'id\' is unset! Struct:" + this.toString(), (byte) 0);
        } else {
            a(this.id, "id");
            if(!this.hasResourceId()) {
                throw new TProtocolException("Required field \'resourceId\' is unset! Struct:" + this.toString(), (byte) 0);
            } else {
                a(this.resourceId, "resourceId");
                if(!this.hasNodes()) {
                    throw new TProtocolException("Required field \'nodes\' is unset! Struct:" + this.toString(), (byte) 0);
                } else {
                    a(this.nodes, "nodes");
                    if(this.nodes != null) {
                        a(this.nodes, "nodes");
                    }

                }
            }
        }
    }
}
