/*
 * Holds a required list of Event records read from a Thrift protocol input as a single list field
 * with id 1. The read method sizes the list from the count it receives and reads each element
 * through Event's own read method, so every element is validated as soon as it is read. Validation
 * then requires the list to exist, though an empty list passes. equals and hashCode delegate to
 * the ArrayList, and so to Event's equals and hashCode for each element.
 */
package com.telrilin.projectx.protocol.events;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.d;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

/**
 * List of events
 */
public class Events extends i implements org.apache.thrift.b {
    private static final k STRUCT_DESC = new k("TEvents");
    private static final c EVENTS_FIELD_DESC = new c("events", (byte) 15, (short) 1);

    /**
     * Null means the list was never read, which validation rejects; an empty list is a valid
     * value.
     */
    private ArrayList<Event> events;

    private boolean isSetEvents() {
        return events != null;
    }

    /**
     * Equal when both lists are absent, or both are present and ArrayList.equals finds equal
     * Events in the same order.
     */
    @Override
    public boolean equals(Object that) {
        boolean result = false;

        if (that != null && (that instanceof Events)) {
            Events other = (Events) that;
            if (other != null) {

                boolean allFieldsSet = false;
                boolean isFieldEventsSet = isSetEvents();
                boolean isFieldEventsEqual = other.isSetEvents();
                if ((!isFieldEventsSet) && (!isFieldEventsEqual)) {
                    allFieldsSet = true;
                } else if (isFieldEventsSet && isFieldEventsEqual) {
                    allFieldsSet = events.equals(other.events);
                }
                if (allFieldsSet) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * For an absent list the result is 8191 * 1 + 524287 = 532478; a present list uses marker
     * 131071 and then the list's own hash, which combines each Event's hashCode in order.
     */
    @Override
    public int hashCode() {
        int ret = 1;
        ret = 8191 * ret + (isSetEvents() ? 131071 : 524287);
        if (!isSetEvents()) {
            return ret;
        } else {
            return ret * 8191 + this.events.hashCode();
        }
    }

    /**
     * Reads the object from the input protocol and validates it
     */
    @Override
    public final void a(g iprot) throws TException {
        // Reads fields until a type byte of 0 ends the loop. Only id 1 with the list byte fills
        // the list, and any other field is passed to the protocol helper without being stored.
        iprot.e();

        while (true) {
            c field = iprot.g();
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1: {
                    if (field.b == 15) {
                        d list = iprot.i();
                        // The element count from the input sets the initial capacity and the loop
                        // bound; a count of 0 gives an empty but present list.
                        this.events = new ArrayList<Event>(list.b);

                        for (int index = 0; index < list.b; index++) {
                            Event event = new Event();
                            // Each element validates itself, so one event without a type throws
                            // here and ends the whole read partway through the list.
                            event.a(iprot);
                            this.events.add(event);
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;

                }
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                    break;
            }
        }
        iprot.f();

        // Runs after the loop, so input with no field 1 fails here rather than while reading.
        a();
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("TEvents(");

        ret.append("events:");
        if (this.events == null) {
            ret.append("null");
        } else {
            ret.append(this.events);
        }

        ret.append(")");
        return ret.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (!isSetEvents()) {
            throw new TProtocolException("Required field 'events' is unset! Struct:" + toString(), (byte) 0);
        }

        a(this.events, "events");

        if (this.events != null) {
            a(this.events, "events");
        }
    }
}
