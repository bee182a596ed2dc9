/*
 * Holds a user's progress as two required collections, a list of UserMission records and a map
 * from string keys to long values, both read from iprot by a(iprot). Each list element is read by
 * UserMission.a(iprot), which validates that mission on its own, so one bad mission makes the
 * whole read throw. After the loop, the no-argument a() rejects the record if either collection is
 * null; empty collections pass. equals goes through deepEquals, and hashCode folds in the
 * collections' own hash codes, so both depend on UserMission's equals and hashCode.
 */
package com.telrilin.projectx.protocol.rpc;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class UserProgress
        extends org.apache.thrift.i
        implements org.apache.thrift.b
{
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TUserProgress");
    private static final org.apache.thrift.protocol.c MISSIONS_FIELD_DESC = new org.apache.thrift.protocol.c("missions", (byte) 15, (short) 1);
    private static final org.apache.thrift.protocol.c STARTED_MISSIONS_FIELD_DESC = new org.apache.thrift.protocol.c("startedMissions", (byte) 13, (short) 2);
    /**
     * Order counts in equality for this list, since ArrayList.equals compares elements position by
     * position; map equality ignores order.
     */
    public ArrayList<UserMission> missions;
    public HashMap<String, Long> startedMissions;

    private boolean hasMissions() {
        return this.missions != null;
    }

    private boolean hasStartedMissions() {
        return this.startedMissions != null;
    }

    @Override
    public boolean equals(Object that)
    {
        // Any argument that is not a UserProgress, null included, is unequal without reaching
        // deepEquals.
        return (that != null) && ((that instanceof UserProgress)) ? deepEquals((UserProgress) that) : false;
    }

    /**
     * Public so a caller holding a typed reference can skip the instanceof test. null gives false,
     * and an empty collection never matches a null one because null counts as absent.
     */
    public final boolean deepEquals(UserProgress typedThat) {
        boolean equals = false;
        if (typedThat != null) {
            boolean this_present_missions = hasMissions();
            boolean that_present_missions = typedThat.hasMissions();
            if (((!this_present_missions) && (!that_present_missions)) || ((this_present_missions) && (that_present_missions) && (this.missions.equals(typedThat.missions))))
            {
                boolean this_present_startedMissions = hasStartedMissions();
                boolean that_present_startedMissions = typedThat.hasStartedMissions();
                if (((!this_present_startedMissions) && (!that_present_startedMissions)) || ((this_present_startedMissions) && (that_present_startedMissions) && (this.startedMissions.equals(typedThat.startedMissions))))
                {
                    equals = true;
                }
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // Uses the same present/absent marker scheme as UserMission; with missions unset, the
        // first step gives 532478.
        hashCode = hashCode * 8191 + (hasMissions() ? 131071 : 524287);
        if (hasMissions()) {
            hashCode = hashCode * 8191 + this.missions.hashCode();
        }
        hashCode = hashCode * 8191 + (hasStartedMissions() ? 131071 : 524287);
        if (hasStartedMissions()) {
            hashCode = hashCode * 8191 + this.startedMissions.hashCode();
        }
        return hashCode;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException
    {
        iprot.e();
        for (;;)
        {
            org.apache.thrift.protocol.c field = iprot.g();
            if (field.b == 0) {
                break;
            }
            switch (field.c)
            {
                case 1:
                    if (field.b == 15) {
                        org.apache.thrift.protocol.d list = iprot.i();
                        // list.b serves both as the initial capacity and as the element count. A
                        // count of 0 gives an empty list, which still passes validation.
                        this.missions = new ArrayList<>(list.b);
                        for (int i = 0; i < list.b; i++)
                        {
                            UserMission mission = new UserMission();
                            // Each mission takes its own fields from iprot in turn, so the list
                            // keeps the order of the input.
                            mission.a(iprot);
                            this.missions.add(mission);
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 13) {
                        org.apache.thrift.protocol.e map = iprot.h();
                        // Twice the entry count keeps the map under HashMap's default 0.75 load
                        // factor, so it never resizes while filling; for 6 entries the capacity
                        // rounds to 16, with a threshold of 12. A repeated key keeps the last
                        // value.
                        this.startedMissions = new HashMap<>(2 * map.c);
                        for (int i = 0; i < map.c; i++)
                        {
                            String key = iprot.q();
                            long value = iprot.o();
                            this.startedMissions.put(key, Long.valueOf(value));
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
            }

        }
        iprot.f();

        // Runs after iprot.f(), once every field has been through the loop.
        a();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("TUserProgress(");
        buffer.append("missions:");
        if (this.missions == null) {
            buffer.append("null");
        } else {
            buffer.append(this.missions);
        }
        buffer.append(", ");
        buffer.append("startedMissions:");
        if (this.startedMissions == null) {
            buffer.append("null");
        } else {
            buffer.append(this.startedMissions);
        }
        buffer.append(")");
        return buffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (!hasMissions()) {
            throw new TProtocolException("Required field 'missions' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.missions, "missions");
        if (!hasStartedMissions()) {
            throw new TProtocolException("Required field 'startedMissions' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.startedMissions, "startedMissions");
        // Both fields have already passed the null checks above, so these guarded calls always run
        // and hand each collection to the two-argument a once more.
        if (this.missions != null) {
            a(this.missions, "missions");
        }
        if (this.startedMissions != null)
            a(this.startedMissions, "startedMissions");
    }
}
