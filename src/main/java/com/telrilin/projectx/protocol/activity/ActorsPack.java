/*
 * Holds one list of Actor values read from a g stream and checks, once reading ends, that the list
 * is present. a(g) loops over field headers and builds the list for the header whose c is 1 and
 * whose b is 15. It then calls a(), which throws TProtocolException while actors is still null.
 * equals and hashCode treat a null list as unset, so two packs with no list are equal.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.d;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.i;
import org.apache.thrift.protocol.k;

public class ActorsPack extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final k STRUCT_DESC = new k("TActorsPack");
    private static final c ACTORS_FIELD_DESC = new c("actors", (byte) 15, (short) 1);
    /**
     * Null means unset. a(g) replaces this with a new list each time field 1 arrives, so a
     * repeated field keeps only the last list.
     */
    private ArrayList<Actor> actors;

    private boolean isSetActors() {
        return this.actors != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof ActorsPack)) {
            return false;
        }
        ActorsPack p = (ActorsPack) that;
        if (p == null) {
            return false;
        }
        boolean this_present_actors = isSetActors();
        boolean that_present_actors = p.isSetActors();
        if (this_present_actors || that_present_actors) {
            if (!this_present_actors || !that_present_actors) {
                return false;
            }
            if (!this.actors.equals(p.actors)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unset gives 524287 + 8191 = 532478. When set, the seed is 131071 + 8191 = 139262, which
        // becomes 139262 * 8191 + actors.hashCode(); for an empty list that is 1140695042 + 1 =
        // 1140695043.
        int hashCode = (isSetActors() ? 131071 : 524287) + 8191;
        if (isSetActors()) {
            hashCode = hashCode * 8191 + this.actors.hashCode();
        }
        return hashCode;
    }

    @Override
    public final void a(g iprot) throws TException {
        iprot.e();
        while (true) {
            c field = iprot.g();
            if (field.b != (byte) 0) {
                switch (field.c) {
                    case (byte) 1:
                        if (field.b != (byte) 15) {
                            i.a(iprot, field.b);
                            break;
                        }
                        d _list = iprot.i();
                        // A negative _list.b makes the ArrayList constructor throw
                        // IllegalArgumentException. A count of zero yields an empty but set list,
                        // which passes a().
                        this.actors = new ArrayList<>(_list.b);
                        for (int _i = 0; _i < _list.b; _i++) {
                            Actor _elem = new Actor();
                            _elem.a(iprot);
                            this.actors.add(_elem);
                        }
                        break;
                    default:
                        i.a(iprot, field.b);
                        break;
                }
            } else {
                iprot.f();
                // Validation runs only after a header with b equal to 0 ends the loop, so a
                // missing list surfaces as TProtocolException after every field has been read.
                a();
                return;
            }
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TActorsPack(");
        sb.append("actors:");
        if (this.actors == null) {
            sb.append("null");
        } else {
            sb.append(this.actors);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (isSetActors()) {
            a(this.actors, "actors");
            if (this.actors != null) {
                a(this.actors, "actors");
                return;
            }
            return;
        }
        throw new TProtocolException("Required field 'actors' is unset! Struct:" + toString(), (byte) 0);
    }
}
