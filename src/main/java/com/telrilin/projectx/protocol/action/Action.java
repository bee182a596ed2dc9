/*
 * Holds one action record (an index, an ActionType2, an ActionData payload and an optional list of
 * Operation entries) and moves it to and from an Apache Thrift protocol. The reader a(iprot) fills
 * the fields from the stream and ends by calling the no-argument a(). That same check runs first
 * in write, so an object lacking index, type or data is rejected on both paths. equals and
 * hashCode each treat every reference field as either absent or present. Within this class, only
 * the reader sets isSetFlags.
 */
package com.telrilin.projectx.protocol.action;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class Action extends org.apache.thrift.i implements org.apache.thrift.b {

    /**
     * Primitive, so its default of 0 cannot signal absence; presence lives in isSetFlags[0]
     * instead. Assigning index directly leaves that flag false, and a() throws until isSetFlags[0]
     * is set as well.
     */
    public long index;
    public ActionType2 type;
    public ActionData data;
    public ArrayList<Operation> operations;
    // set flag for the required index field
    public boolean[] isSetFlags;
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TAction");
    /**
     * Each descriptor pairs a field name with a byte and a short. The reader's switch matches the
     * short (1 to 4) and requires the same byte before it assigns a value. write emits the
     * descriptor before each value.
     */
    public static final org.apache.thrift.protocol.c INDEX_FIELD_DESC = new org.apache.thrift.protocol.c("index", (byte) 10, (short) 1);
    public static final org.apache.thrift.protocol.c TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("type", (byte) 8, (short) 2);
    public static final org.apache.thrift.protocol.c DATA_FIELD_DESC = new org.apache.thrift.protocol.c("data", (byte) 12, (short) 3);
    public static final org.apache.thrift.protocol.c OPERATIONS_FIELD_DESC = new org.apache.thrift.protocol.c("operations", (byte) 15, (short) 4);

    /**
     * Only allocates the flag array. Every field starts unset (index 0 with its flag false, the
     * references null), so the object fails a() until it is filled.
     */
    public Action() {
        isSetFlags = new boolean[1];
    }

    private boolean isSetType() {
        return type != null;
    }

    private boolean isSetData() {
        return data != null;
    }

    public final boolean isSetOperations() {
        return operations != null;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null || !(object instanceof Action)) {
            return false;
        }
        Action that = (Action) object;
        if (that == null) {
            return false;
        }
        if (index != that.index) {
            return false;
        }
        boolean this_present_type = isSetType();
        boolean that_present_type = that.isSetType();
        // Returns false when exactly one side has a type, or when both have one and they differ;
        // two null types pass.
        if ((this_present_type || that_present_type) && (!this_present_type || !that_present_type || !type.equals(that.type))) {
            return false;
        }
        boolean this_present_data = isSetData();
        boolean that_present_data = that.isSetData();
        if ((this_present_data || that_present_data) && (!this_present_data || !that_present_data || !data.isEqualTo(that.data))) {
            return false;
        }
        boolean this_present_operations = isSetOperations();
        boolean that_present_operations = that.isSetOperations();
        return !(this_present_operations || that_present_operations) || this_present_operations && that_present_operations && operations.equals(that.operations);
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + org.apache.thrift.c.a(index);
        int presence;
        
        if (isSetType()) {
            presence = 131071;
        } else {
            presence = 524287;
        }

        hashCode = hashCode * 8191 + presence;
        
        if (isSetType()) {
            // Uses type.value rather than type.hashCode(), so the hash follows the enum's stored
            // int.
            hashCode = hashCode * 8191 + type.value;
        }

        if (isSetData()) {
            presence = 131071;
        } else {
            presence = 524287;
        }

        hashCode = hashCode * 8191 + presence;
        
        if (isSetData()) {
            hashCode = hashCode * 8191 + data.hashCode();
        }

        if (isSetOperations()) {
            presence = 131071;
        } else {
            presence = 524287;
        }

        hashCode = hashCode * 8191 + presence;
        
        if (isSetOperations()) {
            hashCode = hashCode * 8191 + operations.hashCode();
        }

        return hashCode;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        iprot.e();
        do {
            org.apache.thrift.protocol.c field = iprot.g();
            if (field.b == 0) {
                iprot.f();
                a();
                return;
            }
            
            switch (field.c) {
                case 1:
                    if (field.b == 10) {
                        index = iprot.o();
                        // The only place in this class that marks index as present.
                        isSetFlags[0] = true;
                    } else {
                    	org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 8) {
                        // type holds whatever ActionType2.findByValue gives for the int read; if
                        // that is null, the later a() check reports type as unset.
                        type = ActionType2.findByValue(iprot.n());
                    } else {
                    	org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 12) {
                        // A fresh ActionData is created for each occurrence and fills itself from
                        // the same protocol.
                        data = new ActionData();
                        data.a(iprot);
                    } else {
                    	org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 15) {
                        org.apache.thrift.protocol.d _list = iprot.i();
                        
                        // Any earlier list is replaced, and the new one is presized and filled to
                        // _list.b elements. When that count is 0 the list is empty but not null,
                        // so operations still counts as set in equals, hashCode, toString and
                        // write.
                        operations = new ArrayList<Operation>(_list.b);
                        for (int _i = 0; _i < _list.b; _i++) {
                            Operation _elem = new Operation();
                            _elem.a(iprot);
                            operations.add(_elem);
                        }
                        
                    } else {
                    	org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        } while (true);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TAction(");
        sb.append("index:");
        sb.append(index);
        sb.append(", ");
        sb.append("type:");
        if (type == null) {
            sb.append("null");
        } else {
            sb.append(type);
        }
        sb.append(", ");
        sb.append("data:");
        if (data == null) {
            sb.append("null");
        } else {
            sb.append(data);
        }
      
        if (isSetOperations()) {
            sb.append(", ");
            sb.append("operations:");
            if (operations == null) {
                sb.append("null");
            } else {
                sb.append(operations);
            }
        }
        
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (isSetFlags[0]) {
            a(Long.valueOf(index), "index");
            if (isSetType()) {
                a(type, "type");
                if (isSetData()) {
                    a(data, "data");
                } else {
                    throw new TProtocolException((new StringBuilder()).append("Required field 'data' is unset! Struct:").append(toString()).toString(), (byte) 0);
                }
            } else {
                throw new TProtocolException((new StringBuilder()).append("Required field 'type' is unset! Struct:").append(toString()).toString(), (byte) 0);
            }
        } else {
            throw new TProtocolException((new StringBuilder()).append("Required field 'index' is unset! Struct:").append(toString()).toString(), (byte) 0);
        }
        if (data != null) {
            a(data, "data");
        }
        if (operations != null) {
            a(operations, "operations");
        }
    }

    /**
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        // a() runs before any call on oprot, so an object missing index, type or data throws with
        // nothing sent.
        a();
        oprot.a();
        oprot.a(INDEX_FIELD_DESC);
        oprot.a(this.index);
        if (this.type != null) {
            oprot.a(TYPE_FIELD_DESC);
            oprot.a(this.type.value);
        }
        if (this.data != null) {
            oprot.a(DATA_FIELD_DESC);
            this.data.write(oprot);
        }
        if (this.operations != null) {
            oprot.a(OPERATIONS_FIELD_DESC);
            // The list header is built from the current size, and each Operation then writes
            // itself in list order.
            oprot.a(new org.apache.thrift.protocol.d((byte) 12, this.operations.size()));
            for (Operation _elem : this.operations) {
                _elem.write(oprot);
            }
        }
        oprot.c();
        oprot.b();
    }
}
