/*
 * Holds a record of five strings and four integer lists, fills it from a Thrift TProtocol stream,
 * and compares, hashes and prints it field by field. a(TProtocol) loops over incoming fields and
 * switches on their number: a field whose number and byte code match one of this class's
 * descriptors is stored into a public field, and anything else is skipped. A field whose b value
 * is 0 ends the loop, and a() then throws TProtocolException unless id and resourceId are set.
 * equals, hashCode and toString all read a null field as unset through the private has* checks, so
 * they agree for any mix of set and unset fields.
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

public class DecodingActivity extends org.apache.thrift.i implements org.apache.thrift.b {
    /**
     * Each descriptor pairs a field name with a byte code and a field number, and the switch in
     * a(TProtocol) tests the same pairs (11 for the strings, 15 for the lists, numbers 1 to 9), so
     * a change here must be mirrored there.
     */
    private static final TStruct structDesc = new TStruct("TDecodingActivity");
    private static final TField idField = new TField("id", (byte) 11, (short) 1);
    private static final TField resourceIdField = new TField("resourceId", (byte) 11, (short) 2);
    private static final TField hudTextField = new TField("hudText", (byte) 11, (short) 3);
    private static final TField resultTextField = new TField("resultText", (byte) 11, (short) 4);
    private static final TField resultImageField = new TField("resultImage", (byte) 11, (short) 5);
    private static final TField sequence1Field = new TField("sequence1", (byte) 15, (short) 6);
    private static final TField sequence2Field = new TField("sequence2", (byte) 15, (short) 7);
    private static final TField sequence3Field = new TField("sequence3", (byte) 15, (short) 8);
    private static final TField sequence4Field = new TField("sequence4", (byte) 15, (short) 9);
    /**
     * Any of these public fields may be null, which every method here treats as unset; only id and
     * resourceId must be non-null for a() to pass.
     */
    public String id;
    public String resourceId;
    public String hudText;
    public String resultText;
    public String resultImage;
    public ArrayList<Integer> sequence1;
    public ArrayList<Integer> sequence2;
    public ArrayList<Integer> sequence3;
    public ArrayList<Integer> sequence4;

    /**
     * Each has* check is a plain null test, so an empty string or an empty list still counts as
     * set.
     */
    private boolean hasId() {
        return this.id != null;
    }

    private boolean hasResourceId() {
        return this.resourceId != null;
    }

    private boolean hasHudText() {
        return this.hudText != null;
    }

    private boolean hasResultText() {
        return this.resultText != null;
    }

    private boolean hasResultImage() {
        return this.resultImage != null;
    }

    private boolean hasSequence1() {
        return this.sequence1 != null;
    }

    private boolean hasSequence2() {
        return this.sequence2 != null;
    }

    private boolean hasSequence3() {
        return this.sequence3 != null;
    }

    private boolean hasSequence4() {
        return this.sequence4 != null;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if(other != null && other instanceof DecodingActivity) {
            DecodingActivity that = (DecodingActivity)other;
            if(that != null) {
                boolean thisHasId = this.hasId();
                boolean thatHasId = that.hasId();
                // False when exactly one side has the field, or both have it with unequal values;
                // two unset fields match. Example: this.id "a" and that.id null give (true ||
                // false) && (false || true || ...), so the method returns false.
                if((thisHasId || thatHasId) && (!thisHasId || !thatHasId || !this.id.equals(that.id))) {
                    return false;
                }

                boolean thisHasResourceId = this.hasResourceId();
                boolean thatHasResourceId = that.hasResourceId();
                if((thisHasResourceId || thatHasResourceId) && (!thisHasResourceId || !thatHasResourceId || !this.resourceId.equals(that.resourceId))) {
                    return false;
                }

                boolean thisHasHudText = this.hasHudText();
                boolean thatHasHudText = that.hasHudText();
                if((thisHasHudText || thatHasHudText) && (!thisHasHudText || !thatHasHudText || !this.hudText.equals(that.hudText))) {
                    return false;
                }

                boolean thisHasResultText = this.hasResultText();
                boolean thatHasResultText = that.hasResultText();
                if((thisHasResultText || thatHasResultText) && (!thisHasResultText || !thatHasResultText || !this.resultText.equals(that.resultText))) {
                    return false;
                }

                boolean thisHasResultImage = this.hasResultImage();
                boolean thatHasResultImage = that.hasResultImage();
                if((thisHasResultImage || thatHasResultImage) && (!thisHasResultImage || !thatHasResultImage || !this.resultImage.equals(that.resultImage))) {
                    return false;
                }

                boolean thisHasSequence1 = this.hasSequence1();
                boolean thatHasSequence1 = that.hasSequence1();
                // The lists compare through ArrayList.equals, so the same integers in a different
                // order make the records unequal.
                if((thisHasSequence1 || thatHasSequence1) && (!thisHasSequence1 || !thatHasSequence1 || !this.sequence1.equals(that.sequence1))) {
                    return false;
                }

                boolean thisHasSequence2 = this.hasSequence2();
                boolean thatHasSequence2 = that.hasSequence2();
                if((thisHasSequence2 || thatHasSequence2) && (!thisHasSequence2 || !thatHasSequence2 || !this.sequence2.equals(that.sequence2))) {
                    return false;
                }

                boolean thisHasSequence3 = this.hasSequence3();
                boolean thatHasSequence3 = that.hasSequence3();
                if((thisHasSequence3 || thatHasSequence3) && (!thisHasSequence3 || !thatHasSequence3 || !this.sequence3.equals(that.sequence3))) {
                    return false;
                }

                boolean thisHasSequence4 = this.hasSequence4();
                boolean thatHasSequence4 = that.hasSequence4();
                if((thisHasSequence4 || thatHasSequence4) && (!thisHasSequence4 || !thatHasSequence4 || !this.sequence4.equals(that.sequence4))) {
                    return false;
                }

                // Reached only when every field is unset on both sides or set and equal on both.
                return true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        int HASH_PRIME = 8191;
        int hashCode = 1;
        // Worked start: with id unset the value becomes 8191 * 1 + 524287 = 532478; with id set it
        // becomes 8191 + 131071 = 139262, and the next line turns that into 8191 * 139262 +
        // id.hashCode() = 1140695042 + id.hashCode().
        hashCode = HASH_PRIME * hashCode + (this.hasId()?131071:524287);
        // Later steps overflow int and wrap silently, which only scrambles the hash further.
        hashCode = this.hasId()?HASH_PRIME * hashCode + this.id.hashCode():hashCode;
        hashCode = HASH_PRIME * hashCode + (this.hasResourceId()?131071:524287);
        hashCode = this.hasResourceId()?HASH_PRIME * hashCode + this.resourceId.hashCode():hashCode;
        hashCode = HASH_PRIME * hashCode + (this.hasHudText()?131071:524287);
        hashCode = this.hasHudText()?HASH_PRIME * hashCode + this.hudText.hashCode():hashCode;
        hashCode = HASH_PRIME * hashCode + (this.hasResultText()?131071:524287);
        hashCode = this.hasResultText()?HASH_PRIME * hashCode + this.resultText.hashCode():hashCode;
        hashCode = HASH_PRIME * hashCode + (this.hasResultImage()?131071:524287);
        hashCode = this.hasResultImage()?HASH_PRIME * hashCode + this.resultImage.hashCode():hashCode;
        hashCode = HASH_PRIME * hashCode + (this.hasSequence1()?131071:524287);
        hashCode = this.hasSequence1()?HASH_PRIME * hashCode + this.sequence1.hashCode():hashCode;
        hashCode = HASH_PRIME * hashCode + (this.hasSequence2()?131071:524287);
        hashCode = this.hasSequence2()?HASH_PRIME * hashCode + this.sequence2.hashCode():hashCode;
        hashCode = HASH_PRIME * hashCode + (this.hasSequence3()?131071:524287);
        hashCode = this.hasSequence3()?HASH_PRIME * hashCode + this.sequence3.hashCode():hashCode;
        hashCode = HASH_PRIME * hashCode + (this.hasSequence4()?131071:524287);
        hashCode = this.hasSequence4()?HASH_PRIME * hashCode + this.sequence4.hashCode():hashCode;
        return hashCode;
    }

    @Override
    public final void a(TProtocol iprot) throws TException {
        // The e() call before the loop and the f() call at the terminating field bracket the field
        // reads and must stay in this order.
        iprot.e();

        while(true) {
            TField field = iprot.g();
            // A b value of 0 marks the end of the record's fields.
            if(field.b == 0) {
                iprot.f();
                // Validation runs only after the whole record is consumed, so a stream without
                // field 1 or 2 fails here and not partway through.
                this.a();
                return;
            }

            TList _list1;
            // Dispatches on the field number; if a number appears twice in the stream, the later
            // value replaces the earlier one.
            switch(field.c) {
            case 1:
                if(field.b == 11) {
                    this.id = iprot.q();
                } else {
                    // A known number with an unexpected byte code is skipped with
                    // TProtocolUtil.skip, which consumes its value so the next read starts at the
                    // following field.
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
                if(field.b == 11) {
                    this.hudText = iprot.q();
                } else {
                    TProtocolUtil.skip(iprot, field.b);
                }
                break;
            case 4:
                if(field.b == 11) {
                    this.resultText = iprot.q();
                } else {
                    TProtocolUtil.skip(iprot, field.b);
                }
                break;
            case 5:
                if(field.b == 11) {
                    this.resultImage = iprot.q();
                } else {
                    TProtocolUtil.skip(iprot, field.b);
                }
                break;
            case 6:
                if(field.b == 15) {
                    // The list is read element by element, each element taken by n() and boxed
                    // into an Integer.
                    int _i0 = 0;
                    _list1 = iprot.i();
                    // The new list replaces any earlier one and is presized to the same count that
                    // bounds the loop; a count of 0 leaves an empty, non-null list, which counts
                    // as set.
                    this.sequence1 = new ArrayList(_list1.b);

                    while(_i0 < _list1.b) {
                        int _elem = iprot.n();
                        this.sequence1.add(new Integer(_elem));
                        ++_i0;
                    }
                } else {
                    TProtocolUtil.skip(iprot, field.b);
                }
                break;
            case 7:
                if(field.b == 15) {
                    int _i0 = 0;
                    _list1 = iprot.i();
                    this.sequence2 = new ArrayList(_list1.b);

                    while(_i0 < _list1.b) {
                        int _elem = iprot.n();
                        this.sequence2.add(new Integer(_elem));
                        ++_i0;
                    }
                } else {
                    TProtocolUtil.skip(iprot, field.b);
                }
                break;
            case 8:
                if(field.b == 15) {
                    int _i0 = 0;
                    _list1 = iprot.i();
                    this.sequence3 = new ArrayList(_list1.b);

                    while(_i0 < _list1.b) {
                        int _elem = iprot.n();
                        this.sequence3.add(new Integer(_elem));
                        ++_i0;
                    }
                } else {
                    TProtocolUtil.skip(iprot, field.b);
                }
                break;
            case 9:
                if(field.b == 15) {
                    int _i0 = 0;
                    _list1 = iprot.i();
                    this.sequence4 = new ArrayList(_list1.b);

                    while(_i0 < _list1.b) {
                        int _elem = iprot.n();
                        this.sequence4.add(new Integer(_elem));
                        ++_i0;
                    }
                } else {
                    TProtocolUtil.skip(iprot, field.b);
                }
                break;
            default:
                // Field numbers outside 1 to 9 are skipped the same way, so records carrying extra
                // fields still read.
                TProtocolUtil.skip(iprot, field.b);
            }
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TDecodingActivity(");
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

        if(this.hasHudText()) {
            sb.append(", ");
            sb.append("hudText:");
            if(this.hudText == null) {
                sb.append("null");
            } else {
                sb.append(this.hudText);
            }
        }

        if(this.hasResultText()) {
            sb.append(", ");
            sb.append("resultText:");
            if(this.resultText == null) {
                sb.append("null");
            } else {
                sb.append(this.resultText);
            }
        }

        if(this.hasResultImage()) {
            sb.append(", ");
            sb.append("resultImage:");
            if(this.resultImage == null) {
                sb.append("null");
            } else {
                sb.append(this.resultImage);
            }
        }

        if(this.hasSequence1()) {
            sb.append(", ");
            sb.append("sequence1:");
            if(this.sequence1 == null) {
                sb.append("null");
            } else {
                sb.append(this.sequence1);
            }
        }

        if(this.hasSequence2()) {
            sb.append(", ");
            sb.append("sequence2:");
            if(this.sequence2 == null) {
                sb.append("null");
            } else {
                sb.append(this.sequence2);
            }
        }

        if(this.hasSequence3()) {
            sb.append(", ");
            sb.append("sequence3:");
            if(this.sequence3 == null) {
                sb.append("null");
            } else {
                sb.append(this.sequence3);
            }
        }

        if(this.hasSequence4()) {
            sb.append(", ");
            sb.append("sequence4:");
            if(this.sequence4 == null) {
                sb.append("null");
            } else {
                sb.append(this.sequence4);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if(!this.hasId()) {
            throw new TProtocolException("Required field \'id\' is unset! Struct:" + this.toString(), (byte) 0);
        } else {
            // The inherited two-argument a is called for id and resourceId once they are known to
            // be set, and for each list only when it is non-null; hudText, resultText and
            // resultImage are never passed.
            a(this.id, "id");
            if(!this.hasResourceId()) {
                throw new TProtocolException("Required field \'resourceId\' is unset! Struct:" + this.toString(), (byte) 0);
            } else {
                a(this.resourceId, "resourceId");
                if(this.sequence1 != null) {
                    a(this.sequence1, "sequence1");
                }

                if(this.sequence2 != null) {
                    a(this.sequence2, "sequence2");
                }

                if(this.sequence3 != null) {
                    a(this.sequence3, "sequence3");
                }

                if(this.sequence4 != null) {
                    a(this.sequence4, "sequence4");
                }

            }
        }
    }
}
