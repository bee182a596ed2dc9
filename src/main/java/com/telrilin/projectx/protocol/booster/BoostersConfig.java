/*
 * Holds the booster configuration decoded with Apache Thrift: a list of Booster entries plus lists
 * of happy-hour and welcome-back configs. a(g) loops over incoming fields. For each list it builds
 * every element fresh and lets that element read itself from the same stream before moving to the
 * next. As a result, a nested Booster that lacks a required member throws out of the whole read.
 * a() requires only boosters; the other two lists may stay null, and toString prints them only
 * when present.
 */
package com.telrilin.projectx.protocol.booster;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.k;

public class BoostersConfig extends i implements org.apache.thrift.b {
	private static final k STRUCT_DESC = new k("TBoostersConfig");
	/**
	 * All three descriptors carry byte 15, which the reader checks for in every case; the numbers
	 * 1 to 3 match its switch.
	 */
	private static final org.apache.thrift.protocol.c BOOSTERS_FIELD_DESC = new org.apache.thrift.protocol.c("boosters", (byte) 15, (short) 1);
	private static final org.apache.thrift.protocol.c HAPPY_HOURS_FIELD_DESC = new org.apache.thrift.protocol.c("happyHours", (byte) 15, (short) 2);
	private static final org.apache.thrift.protocol.c WELCOME_BACKS_FIELD_DESC = new org.apache.thrift.protocol.c("welcomeBacks", (byte) 15, (short) 3);

	public ArrayList<Booster> boosters;
	public ArrayList<HappyHourBonusConfig> happyHours;
	private ArrayList<WelcomeBackConfig> welcomeBacks;


	private boolean isSetBoosters() {
		return this.boosters != null;
	}

	private boolean isSetHappyHours() {
		return this.happyHours != null;
	}

	private boolean isSetWelcomeBacks() {
		return this.welcomeBacks != null;
	}

	@Override
	public boolean equals(Object that) {
		// Anything that is not a BoostersConfig, null included, is unequal; every other object is
		// passed on to deepEquals.
		return that != null && that instanceof BoostersConfig ? this.deepEquals((BoostersConfig)that) : false;
	}

	/**
	 * Lists compare with ArrayList.equals, element by element in order, so the same entries in a
	 * different order are unequal; a list absent on both sides matches.
	 */
	public final boolean deepEquals(BoostersConfig that) {
		if(that == null) {
			return false;
		} else {
			boolean this_present_boosters = this.isSetBoosters();
			boolean that_present_boosters = that.isSetBoosters();
			if((this_present_boosters || that_present_boosters) && (!this_present_boosters || !that_present_boosters || !this.boosters.equals(that.boosters))) {
				return false;
			} else {
				boolean this_present_happyHours = this.isSetHappyHours();
				boolean that_present_happyHours = that.isSetHappyHours();
				if((this_present_happyHours || that_present_happyHours) && (!this_present_happyHours || !that_present_happyHours || !this.happyHours.equals(that.happyHours))) {
					return false;
				} else {
					boolean this_present_welcomeBacks = this.isSetWelcomeBacks();
					boolean that_present_welcomeBacks = that.isSetWelcomeBacks();
					return (!this_present_welcomeBacks && !that_present_welcomeBacks) || (this_present_welcomeBacks && that_present_welcomeBacks && this.welcomeBacks.equals(that.welcomeBacks));
				}
			}
		}
	}

	@Override
	public int hashCode() {
		int hashCode = 1;
		// Uses the same scheme as Booster.hashCode: a marker of 131071 when present or 524287 when
		// absent, a multiply by 8191 at each step, and the list hash after a present marker.
		hashCode = hashCode * 8191 + (this.isSetBoosters() ? 131071 : 524287);
		if(this.isSetBoosters()) {
			hashCode = hashCode * 8191 + this.boosters.hashCode();
		}
		hashCode = hashCode * 8191 + (this.isSetHappyHours() ? 131071 : 524287);
		if(this.isSetHappyHours()) {
			hashCode = hashCode * 8191 + this.happyHours.hashCode();
		}
		hashCode = hashCode * 8191 + (this.isSetWelcomeBacks() ? 131071 : 524287);
		if(this.isSetWelcomeBacks()) {
			hashCode = hashCode * 8191 + this.welcomeBacks.hashCode();
		}
		return hashCode;
	}

	@Override
	public final void a(org.apache.thrift.protocol.g iprot) throws TException {
		iprot.e();

		while(true) {
			org.apache.thrift.protocol.c field = iprot.g();
			// A field whose b is 0 ends the struct, and a() then insists only that boosters was
			// read.
			if(field.b == 0) {
				iprot.f();
				this.a();
				return;
			}

			org.apache.thrift.protocol.d list;
			switch(field.c) {
				case 1:
					if(field.b == 15) {
						list = iprot.i();
						// The list is pre-sized with the same value that bounds the loop. An
						// element that throws while reading stops the whole config read and leaves
						// boosters partly filled.
						this.boosters = new ArrayList(list.b);

						for(int i = 0; i < list.b; ++i) {
							Booster booster = new Booster();
							booster.a(iprot);
							this.boosters.add(booster);
						}
					} else {
						// On a mismatched byte the field goes to the protocol's i.a, and boosters
						// stays as it was.
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				case 2:
					if(field.b == 15) {
						list = iprot.i();
						this.happyHours = new ArrayList(list.b);

						for(int i = 0; i < list.b; ++i) {
							HappyHourBonusConfig happyHour = new HappyHourBonusConfig();
							happyHour.a(iprot);
							this.happyHours.add(happyHour);
						}
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				case 3:
					if(field.b == 15) {
						list = iprot.i();
						this.welcomeBacks = new ArrayList(list.b);

						for(int i = 0; i < list.b; ++i) {
							WelcomeBackConfig welcomeBack = new WelcomeBackConfig();
							welcomeBack.a(iprot);
							this.welcomeBacks.add(welcomeBack);
						}
					} else {
						org.apache.thrift.protocol.i.a(iprot, field.b);
					}
					break;
				default:
					org.apache.thrift.protocol.i.a(iprot, field.b);
			}
		}
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("TBoostersConfig(");
		sb.append("boosters:");
		if(this.boosters == null) {
			sb.append("null");
		} else {
			sb.append(this.boosters);
		}

		// Optional lists appear in the text only when set, so an unset one is left out rather than
		// printed as null.
		if(this.isSetHappyHours()) {
			sb.append(", ");
			sb.append("happyHours:");
			if(this.happyHours == null) {
				sb.append("null");
			} else {
				sb.append(this.happyHours);
			}
		}

		if(this.isSetWelcomeBacks()) {
			sb.append(", ");
			sb.append("welcomeBacks:");
			if(this.welcomeBacks == null) {
				sb.append("null");
			} else {
				sb.append(this.welcomeBacks);
			}
		}

		sb.append(")");
		return sb.toString();
	}

	@Override
	public final void a() throws TProtocolException {
		// A missing boosters list throws with the struct's text in the message; an empty list
		// passes.
		if(!this.isSetBoosters()) {
			throw new TProtocolException("Required field \'boosters\' is unset! Struct:" + this.toString(), (byte) 0);
		} else {
			a(this.boosters, "boosters");
			if(this.boosters != null) {
				a(this.boosters, "boosters");
			}

			if(this.happyHours != null) {
				a(this.happyHours, "happyHours");
			}

			if(this.welcomeBacks != null) {
				a(this.welcomeBacks, "welcomeBacks");
			}
		}
	}
}
