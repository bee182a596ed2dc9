/*
 * Fills a chapter record of four required values from iprot: chapterId and locKeyName are Strings
 * that count as present when non-null, and season and maxChapterStars are ints that count as
 * present through issetBits. When __field.b is 0, a(iprot) calls a(). That check throws
 * TProtocolException for the first missing value. CommonChapterConfig fills each chapter through
 * this method, so one incomplete chapter ends its whole read.
 */
package com.telrilin.projectx.protocol.config;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ChapterDataConfig extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k STRUCT_DESC;
    private static final org.apache.thrift.protocol.c CHAPTER_ID_FIELD_DESC;
    private static final org.apache.thrift.protocol.c LOC_KEY_NAME_FIELD_DESC;
    private static final org.apache.thrift.protocol.c MAX_CHAPTER_STARS_FIELD_DESC;
    private static final org.apache.thrift.protocol.c SEASON_FIELD_DESC;
    public String chapterId;
    // [0]: season was read, [1]: maxChapterStars was read
    private boolean[] issetBits;
    public String locKeyName;
    public int maxChapterStars;
    public int season;

    public ChapterDataConfig() {
        // season and maxChapterStars default to 0 but stay unset until they are read.
        this.issetBits = new boolean[2];
    }

    public boolean equals(Object that) {
        if (that == null || !(that instanceof ChapterDataConfig)) {
            return false;
        }
        ChapterDataConfig tapChapterConfig = (ChapterDataConfig) that;
        if (tapChapterConfig == null) {
            return false;
        }
        boolean present_chapterId = isSetChapterId();
        boolean present_that_chapterId = tapChapterConfig.isSetChapterId();
        // Returns false when only one side has chapterId, or when both have one with different
        // text. Two nulls pass on to the next check.
        if ((present_chapterId || present_that_chapterId) && !(present_chapterId && present_that_chapterId && this.chapterId.equals(tapChapterConfig.chapterId))) {
            return false;
        }
        // The ints are compared without looking at issetBits, so an unread 0 equals a read 0.
        if (this.season != tapChapterConfig.season) {
            return false;
        }
        boolean present_locKeyName = isSetLocKeyName();
        boolean present_that_locKeyName = tapChapterConfig.isSetLocKeyName();
        if ((present_locKeyName || present_that_locKeyName) && !(present_locKeyName && present_that_locKeyName && this.locKeyName.equals(tapChapterConfig.locKeyName))) {
            return false;
        }
        if (this.maxChapterStars == tapChapterConfig.maxChapterStars) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A null string adds 524287 and a non-null one adds 131071 followed by its hash. So a null
        // chapterId starts at 532478, while "" starts at (131071 + 8191) * 8191 + 0 = 1140695042.
        // Later steps wrap in int arithmetic.
        int hashCode = (isSetChapterId() ? 131071 : 524287) + 8191;
        if (isSetChapterId()) {
            hashCode = (hashCode * 8191) + this.chapterId.hashCode();
        }
        hashCode = (((hashCode * 8191) + this.season) * 8191) + (isSetLocKeyName() ? 131071 : 524287);
        if (isSetLocKeyName()) {
            hashCode = (hashCode * 8191) + this.locKeyName.hashCode();
        }
        return (hashCode * 8191) + this.maxChapterStars;
    }

    private boolean isSetChapterId() {
        return this.chapterId != null;
    }

    private boolean isSetLocKeyName() {
        return this.locKeyName != null;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        iprot.e();
        while (true) {
            org.apache.thrift.protocol.c __field = iprot.g();
            // The check sees the final values. A repeated __field.c overwrites the earlier value
            // rather than failing.
            if (__field.b == (byte) 0) {
                iprot.f();
                a();
                return;
            }
            switch (__field.c) {
                case (short) 1:
                    // A known __field.c with a wrong __field.b code goes to the same call as an
                    // unknown one, and the field and its flag stay as they were.
                    if (__field.b != (byte) 11) {
                        org.apache.thrift.protocol.i.a(iprot, __field.b);
                        break;
                    } else {
                        // Strings need no isset flag, because being non-null marks them as read.
                        this.chapterId = iprot.q();
                        break;
                    }
                case (short) 2:
                    if (__field.b != (byte) 8) {
                        org.apache.thrift.protocol.i.a(iprot, __field.b);
                        break;
                    } else {
                        this.season = iprot.n();
                        this.issetBits[0] = true;
                        break;
                    }
                case (short) 3:
                    if (__field.b != (byte) 11) {
                        org.apache.thrift.protocol.i.a(iprot, __field.b);
                        break;
                    } else {
                        this.locKeyName = iprot.q();
                        break;
                    }
                case (short) 4:
                    if (__field.b != (byte) 8) {
                        org.apache.thrift.protocol.i.a(iprot, __field.b);
                        break;
                    } else {
                        this.maxChapterStars = iprot.n();
                        this.issetBits[1] = true;
                        break;
                    }
                default:
                    org.apache.thrift.protocol.i.a(iprot, __field.b);
                    break;
            }
        }
    }

    public String toString() {
        StringBuffer __sb = new StringBuffer("TChapterDataConfig(");
        __sb.append("chapterId:");
        // Prints every field, including null strings and ints whose flag is false, unlike the
        // presence rules in equals.
        if (this.chapterId == null) {
            __sb.append("null");
        } else {
            __sb.append(this.chapterId);
        }
        __sb.append(", ");
        __sb.append("season:");
        __sb.append(this.season);
        __sb.append(", ");
        __sb.append("locKeyName:");
        if (this.locKeyName == null) {
            __sb.append("null");
        } else {
            __sb.append(this.locKeyName);
        }
        __sb.append(", ");
        __sb.append("maxChapterStars:");
        __sb.append(this.maxChapterStars);
        __sb.append(")");
        return __sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Checks run in the order chapterId, season, locKeyName, maxChapterStars, so only the
        // first gap is named. For example, a record that lacks both season and maxChapterStars
        // reports season.
        if (isSetChapterId()) {
            a(this.chapterId, "chapterId");
            if (this.issetBits[0]) {
                a(Integer.valueOf(this.season), "season");
                if (isSetLocKeyName()) {
                    a(this.locKeyName, "locKeyName");
                    if (this.issetBits[1]) {
                        a(Integer.valueOf(this.maxChapterStars), "maxChapterStars");
                        return;
                    }
                    throw new TProtocolException("Required field 'maxChapterStars' is unset! Struct:" + toString(), (byte) 0);
                }
                throw new TProtocolException("Required field 'locKeyName' is unset! Struct:" + toString(), (byte) 0);
            }
            throw new TProtocolException("Required field 'season' is unset! Struct:" + toString(), (byte) 0);
        }
        throw new TProtocolException("Required field 'chapterId' is unset! Struct:" + toString(), (byte) 0);
    }

    static {
        STRUCT_DESC = new org.apache.thrift.protocol.k("TChapterDataConfig");
        CHAPTER_ID_FIELD_DESC = new org.apache.thrift.protocol.c("chapterId", (byte) 11, (short) 1);
        SEASON_FIELD_DESC = new org.apache.thrift.protocol.c("season", (byte) 8, (short) 2);
        LOC_KEY_NAME_FIELD_DESC = new org.apache.thrift.protocol.c("locKeyName", (byte) 11, (short) 3);
        MAX_CHAPTER_STARS_FIELD_DESC = new org.apache.thrift.protocol.c("maxChapterStars", (byte) 8, (short) 4);
    }
}
