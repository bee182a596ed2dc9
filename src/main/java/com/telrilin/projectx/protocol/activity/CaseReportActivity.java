/*
 * Holds a case report record and decodes it from a Thrift protocol. The record has three required
 * strings, two required lists of string-to-string maps, an optional private signature and an
 * optional list of strings. The read method matches field numbers 1 to 5, 10 and 20, builds the
 * nested list-of-map values as new objects, and skips unknown or mistyped fields. It then runs the
 * no-argument a() check, which throws TProtocolException when any of the five required fields is
 * null. equals, hashCode and toString treat null as unset, so a hand-built instance must fill all
 * five required fields before it passes the check.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class CaseReportActivity extends org.apache.thrift.i implements org.apache.thrift.b {
	
	/**
	 * id, caseName, resourceId, paragraphs and statistic are required by the check; signature and
	 * sharingLinks may stay null.
	 */
	public String id;
	public String caseName;
	public String resourceId;
	/**
	 * Each list element is its own map of string pairs. The list keeps its element order, but a
	 * HashMap does not keep the order of its entries.
	 */
	public ArrayList<HashMap<String, String>> paragraphs;
	public ArrayList<HashMap<String, String>> statistic;
	public ArrayList<String> sharingLinks;
	/**
	 * Unlike the other fields, signature is private. It is set here by reading field 10, and it
	 * still takes part in equals, hashCode and toString.
	 */
	private String signature;
	
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC =
	new org.apache.thrift.protocol.TStruct("TCaseReportActivity");
	private static final org.apache.thrift.protocol.TField ID_FIELD_DESC =
	new org.apache.thrift.protocol.TField("id", (byte)11, (short)1);
	private static final org.apache.thrift.protocol.TField CASE_NAME_FIELD_DESC =
	new org.apache.thrift.protocol.TField("caseName", (byte)11, (short)2);
	private static final org.apache.thrift.protocol.TField RESOURCE_ID_FIELD_DESC =
	new org.apache.thrift.protocol.TField("resourceId", (byte)11, (short)3);
	private static final org.apache.thrift.protocol.TField PARAGRAPHS_FIELD_DESC =
	new org.apache.thrift.protocol.TField("paragraphs", (byte)15, (short)4);
	private static final org.apache.thrift.protocol.TField STATISTIC_FIELD_DESC =
	new org.apache.thrift.protocol.TField("statistic", (byte)15, (short)5);
	/**
	 * The field numbers jump from 5 to 10 and then to 20. The read switch uses the same numbers,
	 * and any other number is skipped as unknown.
	 */
	private static final org.apache.thrift.protocol.TField SIGNATURE_FIELD_DESC =
	new org.apache.thrift.protocol.TField("signature", (byte)11, (short)10);
	private static final org.apache.thrift.protocol.TField SHARING_LINKS_FIELD_DESC =
	new org.apache.thrift.protocol.TField("sharingLinks", (byte)15, (short)20);
	
	
	/**
	 * Presence is a non-null test, so an empty list counts as set and satisfies the required
	 * check.
	 */
	private boolean hasId() {
		return this.id != null;
	}
	
	private boolean hasCaseName() {
		return this.caseName != null;
	}
	
	private boolean hasResourceId() {
		return this.resourceId != null;
	}
	
	private boolean hasParagraphs() {
		return this.paragraphs != null;
	}
	
	private boolean hasStatistic() {
		return this.statistic != null;
	}
	
	private boolean hasSignature() {
		return this.signature != null;
	}
	
	private boolean hasSharingLinks() {
		return this.sharingLinks != null;
	}
	
	@Override
	public boolean equals(Object _that) {
		if (_that == null || !(_that instanceof CaseReportActivity))
		return false;
		CaseReportActivity that = (CaseReportActivity)_that;
		if (that == null)
		return false;
		
		// Each field is compared the same way: both null matches, one null fails, and both set
		// uses equals. Two lists of maps are equal when they have the same length and the maps at
		// each position hold the same pairs.
		boolean this_present_id = this.hasId();
		boolean that_present_id = that.hasId();
		if (this_present_id ||
		that_present_id) {
			if (!(this_present_id && that_present_id))
			return false;
			if (!this.id.equals(that.id))
			return false;
		}
		
		boolean this_present_caseName = this.hasCaseName();
		boolean that_present_caseName = that.hasCaseName();
		if (this_present_caseName ||
		that_present_caseName) {
			if (!(this_present_caseName && that_present_caseName))
			return false;
			if (!this.caseName.equals(that.caseName))
			return false;
		}
		
		boolean this_present_resourceId = this.hasResourceId();
		boolean that_present_resourceId = that.hasResourceId();
		if (this_present_resourceId ||
		that_present_resourceId) {
			if (!(this_present_resourceId && that_present_resourceId))
			return false;
			if (!this.resourceId.equals(that.resourceId))
			return false;
		}
		
		boolean this_present_paragraphs = this.hasParagraphs();
		boolean that_present_paragraphs = that.hasParagraphs();
		if (this_present_paragraphs ||
		that_present_paragraphs) {
			if (!(this_present_paragraphs && that_present_paragraphs))
			return false;
			if (!this.paragraphs.equals(that.paragraphs))
			return false;
		}
		
		boolean this_present_statistic = this.hasStatistic();
		boolean that_present_statistic = that.hasStatistic();
		if (this_present_statistic ||
		that_present_statistic) {
			if (!(this_present_statistic && that_present_statistic))
			return false;
			if (!this.statistic.equals(that.statistic))
			return false;
		}
		
		boolean this_present_signature = this.hasSignature();
		boolean that_present_signature = that.hasSignature();
		if (this_present_signature ||
		that_present_signature) {
			if (!(this_present_signature && that_present_signature))
			return false;
			if (!this.signature.equals(that.signature))
			return false;
		}
		
		boolean this_present_sharingLinks = this.hasSharingLinks();
		boolean that_present_sharingLinks = that.hasSharingLinks();
		if (this_present_sharingLinks ||
		that_present_sharingLinks) {
			if (!(this_present_sharingLinks && that_present_sharingLinks))
			return false;
			if (!this.sharingLinks.equals(that.sharingLinks))
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		// The same marker-then-value scheme runs over seven fields in wrapping int arithmetic.
		// With every field null, step one gives 532478, and step two gives 532478*8191+524287 =
		// 4362051585, which wraps to 67084289.
		int hashCode = 1;
		
		hashCode = hashCode * 8191 + ((hasId()) ? 131071 : 524287);;
		if (hasId())
		hashCode = hashCode * 8191 + id.hashCode();
		hashCode = hashCode * 8191 + ((hasCaseName()) ? 131071 : 524287);;
		if (hasCaseName())
		hashCode = hashCode * 8191 + caseName.hashCode();
		hashCode = hashCode * 8191 + ((hasResourceId()) ? 131071 : 524287);;
		if (hasResourceId())
		hashCode = hashCode * 8191 + resourceId.hashCode();
		hashCode = hashCode * 8191 + ((hasParagraphs()) ? 131071 : 524287);;
		if (hasParagraphs())
		hashCode = hashCode * 8191 + paragraphs.hashCode();
		hashCode = hashCode * 8191 + ((hasStatistic()) ? 131071 : 524287);;
		if (hasStatistic())
		hashCode = hashCode * 8191 + statistic.hashCode();
		hashCode = hashCode * 8191 + ((hasSignature()) ? 131071 : 524287);;
		if (hasSignature())
		hashCode = hashCode * 8191 + signature.hashCode();
		hashCode = hashCode * 8191 + ((hasSharingLinks()) ? 131071 : 524287);;
		if (hasSharingLinks())
		hashCode = hashCode * 8191 + sharingLinks.hashCode();
		return hashCode;
	}
	
	
	// Reads the struct from the protocol, skipping unknown fields, then validates it.
	@Override
	public final void a(org.apache.thrift.protocol.TProtocol iprot)
	throws TException {
		iprot.e();
		while (true)
		{
			// The loop ends only when a field that compares equal to TType.STOP comes back; until
			// then fields are handled in any order.
			org.apache.thrift.protocol.TField field = iprot.g();
			if (field.b == org.apache.thrift.protocol.TType.STOP) {
				break;
			}
			switch (field.c)
			{
				case 1: 
					if (field.b == org.apache.thrift.protocol.TType.STRING) {
						id = iprot.q();
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				case 2: 
					if (field.b == org.apache.thrift.protocol.TType.STRING) {
						caseName = iprot.q();
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				case 3: 
					if (field.b == org.apache.thrift.protocol.TType.STRING) {
						resourceId = iprot.q();
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				case 4: 
					// The list count is obtained first. For each element, a map is then started
					// and all of its key-value pairs are read before the next element begins.
					if (field.b == org.apache.thrift.protocol.TType.LIST) {
						{
							org.apache.thrift.protocol.TList list = iprot.i();
							paragraphs = new ArrayList<HashMap<String, String>>(list.b);
							for (int index = 0; index < list.b; ++index)
							{
								HashMap<String, String> element;
								{
									org.apache.thrift.protocol.TMap map = iprot.h();
									// The capacity is twice the pair count, so the map does not
									// resize while filling. For example, 3 pairs give HashMap(6),
									// which has an 8-slot table and a threshold of 6.
									element = new HashMap<String, String>(2*map.c);
									for (int mapIndex = 0; mapIndex < map.c; ++mapIndex)
									{
										String key;
										String value;
										// The key is read before its value. A repeated key
										// overwrites the earlier pair, so a map can end up smaller
										// than its count.
										key = iprot.q();
										value = iprot.q();
										element.put(key, value);
									}
								}
								// An element is added only after its map has been fully read; a
								// map with a count of zero becomes an empty map in the list.
								paragraphs.add(element);
							}
						}
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				case 5: 
					// statistic is decoded exactly like paragraphs and has the same nested shape,
					// but under field number 5.
					if (field.b == org.apache.thrift.protocol.TType.LIST) {
						{
							org.apache.thrift.protocol.TList list = iprot.i();
							statistic = new ArrayList<HashMap<String, String>>(list.b);
							for (int index = 0; index < list.b; ++index)
							{
								HashMap<String, String> element;
								{
									org.apache.thrift.protocol.TMap map = iprot.h();
									element = new HashMap<String, String>(2*map.c);
									for (int mapIndex = 0; mapIndex < map.c; ++mapIndex)
									{
										String key;
										String value;
										key = iprot.q();
										value = iprot.q();
										element.put(key, value);
									}
								}
								statistic.add(element);
							}
						}
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				// Field 10 fills the private signature only when it arrives as a STRING.
				case 10: 
					if (field.b == org.apache.thrift.protocol.TType.STRING) {
						signature = iprot.q();
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				case 20: 
					// sharingLinks is rebuilt as a new list of strings from field 20, replacing
					// any earlier value; a count of zero leaves it empty but non-null.
					if (field.b == org.apache.thrift.protocol.TType.LIST) {
						{
							org.apache.thrift.protocol.TList list = iprot.i();
							sharingLinks = new ArrayList<String>(list.b);
							for (int index = 0; index < list.b; ++index)
							{
								String element;
								element = iprot.q();
								sharingLinks.add(element);
							}
						}
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				// Field numbers with no case, including 6 to 9, are skipped so parsing continues.
				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					break;
			}
		}
		iprot.f();
		// The check runs after the whole struct has been consumed. Fields are not cleared at the
		// start, so values set before the call survive when the input omits them.
		a();
	}
	
	@Override
	public String toString() {
		// The five required fields are always printed, shown as null when unset, while signature
		// and sharingLinks appear only when non-null. Nested values use their own toString, giving
		// output such as "paragraphs:[{k=v}]".
		StringBuffer sb = new StringBuffer("TCaseReportActivity(");
		boolean first = true;
		
		sb.append("id:");
		if (this.id == null) {
			sb.append("null");
		} else {
			sb.append(this.id);
		}
		first = false;
		if (!first) sb.append(", ");
		sb.append("caseName:");
		if (this.caseName == null) {
			sb.append("null");
		} else {
			sb.append(this.caseName);
		}
		first = false;
		if (!first) sb.append(", ");
		sb.append("resourceId:");
		if (this.resourceId == null) {
			sb.append("null");
		} else {
			sb.append(this.resourceId);
		}
		first = false;
		if (!first) sb.append(", ");
		sb.append("paragraphs:");
		if (this.paragraphs == null) {
			sb.append("null");
		} else {
			sb.append(this.paragraphs);
		}
		first = false;
		if (!first) sb.append(", ");
		sb.append("statistic:");
		if (this.statistic == null) {
			sb.append("null");
		} else {
			sb.append(this.statistic);
		}
		first = false;
		if (hasSignature()) {
			if (!first) sb.append(", ");
			sb.append("signature:");
			if (this.signature == null) {
				sb.append("null");
			} else {
				sb.append(this.signature);
			}
			first = false;
		}
		if (hasSharingLinks()) {
			if (!first) sb.append(", ");
			sb.append("sharingLinks:");
			if (this.sharingLinks == null) {
				sb.append("null");
			} else {
				sb.append(this.sharingLinks);
			}
			first = false;
		}
		sb.append(")");
		return sb.toString();
	}
	
	// Validates that the required fields are set.
	@Override
	public final void a()
	throws TProtocolException {
		// Checks run in the order id, caseName, resourceId, paragraphs, statistic, and the first
		// null one throws. An empty paragraphs or statistic list passes, because only null fails.
		if (!hasId()) {
			throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte)0);
		}
		
		a(this.id, "id");
		if (!hasCaseName()) {
			throw new TProtocolException("Required field 'caseName' is unset! Struct:" + toString(), (byte)0);
		}
		
		a(this.caseName, "caseName");
		if (!hasResourceId()) {
			throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + toString(), (byte)0);
		}
		
		a(this.resourceId, "resourceId");
		if (!hasParagraphs()) {
			throw new TProtocolException("Required field 'paragraphs' is unset! Struct:" + toString(), (byte)0);
		}
		
		a(this.paragraphs, "paragraphs");
		if (!hasStatistic()) {
			throw new TProtocolException("Required field 'statistic' is unset! Struct:" + toString(), (byte)0);
		}
		
		a(this.statistic, "statistic");
		
		if (this.paragraphs != null) {
			a(this.paragraphs, "paragraphs");
		}
		
		if (this.statistic != null) {
			a(this.statistic, "statistic");
		}
		
		// sharingLinks is optional and goes to a(value, name) only when it is non-null; signature
		// is never passed.
		if (this.sharingLinks != null) {
			a(this.sharingLinks, "sharingLinks");
		}
	}
	
}
