/*
 * Fills three optional lists from iprot, each matched on __field.b 15: Strings for __field.c 1,
 * ChapterDataConfig for 2 and SeasonDataConfig for 3. For each list, a(iprot) presizes an
 * ArrayList from set.b and adds set.b elements. Strings come straight from iprot.q(). Each record
 * element is a new object that fills itself by its own a(iprot) from the same iprot. A null list
 * means absent. equals, hashCode and toString skip absent lists, and a() passes each non-null list
 * to the two-argument a.
 */
package com.telrilin.projectx.protocol.config;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class CommonChapterConfig extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k STRUCT_DESC;
    private static final org.apache.thrift.protocol.c AVAILABLE_CHAPTERS_FIELD_DESC;
    private static final org.apache.thrift.protocol.c CHAPTERS_DATA_FIELD_DESC;
    private static final org.apache.thrift.protocol.c SEASONS_DATA_FIELD_DESC;
    private ArrayList<String> availableChapters;
    public ArrayList<ChapterDataConfig> chaptersData;
    public ArrayList<SeasonDataConfig> seasonsData;

    public boolean equals(Object that) {
        return (that == null || !(that instanceof CommonChapterConfig)) ? false : deepEquals((CommonChapterConfig) that);
    }

    public final boolean deepEquals(CommonChapterConfig that) {
        if (that == null) {
            return false;
        }
        boolean present_availableChapters = isSetAvailableChapters();
        boolean present_that_availableChapters = that.isSetAvailableChapters();
        // A list is present when non-null, even when empty, so an empty list never equals an
        // absent one. Present lists compare through List.equals, element by element and in order.
        if ((present_availableChapters || present_that_availableChapters) && !(present_availableChapters && present_that_availableChapters && this.availableChapters.equals(that.availableChapters))) {
            return false;
        }
        // The two locals named for availableChapters are reused here and below for chaptersData
        // and seasonsData.
        present_availableChapters = isSetChaptersData();
        present_that_availableChapters = that.isSetChaptersData();
        if ((present_availableChapters || present_that_availableChapters) && !(present_availableChapters && present_that_availableChapters && this.chaptersData.equals(that.chaptersData))) {
            return false;
        }
        present_availableChapters = isSetSeasonsData();
        present_that_availableChapters = that.isSetSeasonsData();
        if ((!present_availableChapters && !present_that_availableChapters) || (present_availableChapters && present_that_availableChapters && this.seasonsData.equals(that.seasonsData))) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Each list adds 131071 when present, followed by its hash, or 524287 when absent. All
        // three null gives ((532478 * 8191 + 524287) * 8191) + 524287, which wraps in int
        // arithmetic.
        int hashCode = (isSetAvailableChapters() ? 131071 : 524287) + 8191;
        if (isSetAvailableChapters()) {
            hashCode = (hashCode * 8191) + this.availableChapters.hashCode();
        }
        hashCode = (hashCode * 8191) + (isSetChaptersData() ? 131071 : 524287);
        if (isSetChaptersData()) {
            hashCode = (hashCode * 8191) + this.chaptersData.hashCode();
        }
        hashCode = (hashCode * 8191) + (isSetSeasonsData() ? 131071 : 524287);
        return isSetSeasonsData() ? (hashCode * 8191) + this.seasonsData.hashCode() : hashCode;
    }

    private boolean isSetAvailableChapters() {
        return this.availableChapters != null;
    }

    private boolean isSetChaptersData() {
        return this.chaptersData != null;
    }

    private boolean isSetSeasonsData() {
        return this.seasonsData != null;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        iprot.e();
        while (true) {
            org.apache.thrift.protocol.c __field = iprot.g();
            if (__field.b == (byte) 0) {
                iprot.f();
                // If a nested element throws, the exception leaves this loop, and the lists
                // assigned so far remain set, including a partly filled one.
                a();
                return;
            }
            org.apache.thrift.protocol.d set;
            int index;
            switch (__field.c) {
                case (short) 1:
                    if (__field.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, __field.b);
                        break;
                    }
                    set = iprot.i();
                    // A set.b of 0 stores an empty, non-null list that counts as present. A
                    // negative set.b makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    this.availableChapters = new ArrayList<>(set.b);
                    index = 0;
                    while (index < set.b) {
                        this.availableChapters.add(iprot.q());
                        index++;
                    }
                    break;
                case (short) 2:
                    if (__field.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, __field.b);
                        break;
                    }
                    set = iprot.i();
                    // A repeated __field.c replaces the earlier list instead of adding to it.
                    this.chaptersData = new ArrayList<>(set.b);
                    index = 0;
                    while (index < set.b) {
                        ChapterDataConfig chapter = new ChapterDataConfig();
                        // The nested read runs the chapter's own required-field check, so one
                        // incomplete chapter throws TProtocolException for the whole struct.
                        chapter.a(iprot);
                        this.chaptersData.add(chapter);
                        index++;
                    }
                    break;
                case (short) 3:
                    if (__field.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, __field.b);
                        break;
                    }
                    set = iprot.i();
                    this.seasonsData = new ArrayList<>(set.b);
                    index = 0;
                    while (index < set.b) {
                        SeasonDataConfig season = new SeasonDataConfig();
                        season.a(iprot);
                        this.seasonsData.add(season);
                        index++;
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, __field.b);
                    break;
            }
        }
    }

    public String toString() {
        StringBuffer __sb = new StringBuffer("TCommonChapterConfig(");
        // __first decides whether ", " goes before a field. With no lists the output is
        // TCommonChapterConfig(), and with only seasonsData it is
        // TCommonChapterConfig(seasonsData:[...]).
        boolean __first = true;
        if (isSetAvailableChapters()) {
            __first = false;
            __sb.append("availableChapters:");
            if (this.availableChapters == null) {
                __sb.append("null");
            } else {
                __sb.append(this.availableChapters);
            }
        }
        if (isSetChaptersData()) {
            if (!__first) {
                __sb.append(", ");
            }
            __first = false;
            __sb.append("chaptersData:");
            if (this.chaptersData == null) {
                __sb.append("null");
            } else {
                __sb.append(this.chaptersData);
            }
        }
        if (isSetSeasonsData()) {
            if (!__first) {
                __sb.append(", ");
            }
            __sb.append("seasonsData:");
            if (this.seasonsData == null) {
                __sb.append("null");
            } else {
                __sb.append(this.seasonsData);
            }
        }
        __sb.append(")");
        return __sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // No list is required: with all three null, a() returns without any call.
        if (this.availableChapters != null) {
            a(this.availableChapters, "availableChapters");
        }
        if (this.chaptersData != null) {
            a(this.chaptersData, "chaptersData");
        }
        if (this.seasonsData != null) {
            a(this.seasonsData, "seasonsData");
        }
    }

    static {
        // Each descriptor pairs a list name with code 15 and the number that a(iprot) switches on.
        STRUCT_DESC = new org.apache.thrift.protocol.k("TCommonChapterConfig");
        AVAILABLE_CHAPTERS_FIELD_DESC = new org.apache.thrift.protocol.c("availableChapters", (byte) 15, (short) 1);
        CHAPTERS_DATA_FIELD_DESC = new org.apache.thrift.protocol.c("chaptersData", (byte) 15, (short) 2);
        SEASONS_DATA_FIELD_DESC = new org.apache.thrift.protocol.c("seasonsData", (byte) 15, (short) 3);
    }
}
