/*
 * Holds a five-string activity record that is read from a Thrift protocol, compared and hashed by
 * field presence, and printed for diagnostics. The read method assigns wire fields to the public
 * string fields by field number and skips anything it does not recognise. It then calls the
 * no-argument a() check, which throws TProtocolException while id or resourceId is still null. A
 * null field means unset everywhere in the class: equals, hashCode, toString and the check all
 * test presence through the has methods. Code that builds an instance by hand must therefore set
 * id and resourceId before it can pass the check.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class AutopsyActivity extends org.apache.thrift.i implements org.apache.thrift.b {
	
	/**
	 * id and resourceId are required by the check that runs at the end of reading; hudText,
	 * resultText and resultImage are optional and may stay null.
	 */
	public String id;
	public String resourceId;
	public String hudText;
	public String resultText;
	public String resultImage;
	
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC =
	new org.apache.thrift.protocol.TStruct("TAutopsyActivity");
	/**
	 * The numbers 1 to 5 in these descriptors are the same numbers the read method's switch
	 * matches on.
	 */
	private static final org.apache.thrift.protocol.TField ID_FIELD_DESC =
	new org.apache.thrift.protocol.TField("id", (byte)11, (short)1);
	private static final org.apache.thrift.protocol.TField RESOURCE_ID_FIELD_DESC =
	new org.apache.thrift.protocol.TField("resourceId", (byte)11, (short)2);
	private static final org.apache.thrift.protocol.TField HUD_TEXT_FIELD_DESC =
	new org.apache.thrift.protocol.TField("hudText", (byte)11, (short)3);
	private static final org.apache.thrift.protocol.TField RESULT_TEXT_FIELD_DESC =
	new org.apache.thrift.protocol.TField("resultText", (byte)11, (short)4);
	private static final org.apache.thrift.protocol.TField RESULT_IMAGE_FIELD_DESC =
	new org.apache.thrift.protocol.TField("resultImage", (byte)11, (short)5);
	
	
	/**
	 * Presence is plain non-null with no separate set flag, so assigning null to a public field
	 * unsets it.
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
	
	@Override
	public boolean equals(Object _that) {
		// Returns false for null and for any object that is not an AutopsyActivity.
		if (_that == null || !(_that instanceof AutopsyActivity))
		return false;
		AutopsyActivity that = (AutopsyActivity)_that;
		if (that == null)
		return false;
		
		// Every field follows the same pattern: both null counts as a match, exactly one null
		// fails at once, and both set falls through to String.equals. An instance therefore equals
		// a copy only if the same fields are unset in both.
		boolean this_present_id = this.hasId();
		boolean that_present_id = that.hasId();
		if (this_present_id ||
		that_present_id) {
			if (!(this_present_id && that_present_id))
			return false;
			if (!this.id.equals(that.id))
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
		
		boolean this_present_hudText = this.hasHudText();
		boolean that_present_hudText = that.hasHudText();
		if (this_present_hudText ||
		that_present_hudText) {
			if (!(this_present_hudText && that_present_hudText))
			return false;
			if (!this.hudText.equals(that.hudText))
			return false;
		}
		
		boolean this_present_resultText = this.hasResultText();
		boolean that_present_resultText = that.hasResultText();
		if (this_present_resultText ||
		that_present_resultText) {
			if (!(this_present_resultText && that_present_resultText))
			return false;
			if (!this.resultText.equals(that.resultText))
			return false;
		}
		
		boolean this_present_resultImage = this.hasResultImage();
		boolean that_present_resultImage = that.hasResultImage();
		if (this_present_resultImage ||
		that_present_resultImage) {
			if (!(this_present_resultImage && that_present_resultImage))
			return false;
			if (!this.resultImage.equals(that.resultImage))
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		// Each field first adds a presence marker and then, only when the field is set, its own
		// hash, in int arithmetic that wraps on overflow. With id "a": 1*8191+131071 = 139262,
		// then 139262*8191+97 = 1140695139.
		int hashCode = 1;
		
		// The two marker constants differ, so an unset field and a set field change the running
		// hash in different ways.
		hashCode = hashCode * 8191 + ((hasId()) ? 131071 : 524287);;
		if (hasId())
		hashCode = hashCode * 8191 + id.hashCode();
		hashCode = hashCode * 8191 + ((hasResourceId()) ? 131071 : 524287);;
		if (hasResourceId())
		hashCode = hashCode * 8191 + resourceId.hashCode();
		hashCode = hashCode * 8191 + ((hasHudText()) ? 131071 : 524287);;
		if (hasHudText())
		hashCode = hashCode * 8191 + hudText.hashCode();
		hashCode = hashCode * 8191 + ((hasResultText()) ? 131071 : 524287);;
		if (hasResultText())
		hashCode = hashCode * 8191 + resultText.hashCode();
		hashCode = hashCode * 8191 + ((hasResultImage()) ? 131071 : 524287);;
		if (hasResultImage())
		hashCode = hashCode * 8191 + resultImage.hashCode();
		return hashCode;
	}
	
	
	// Reads the struct from the protocol, skipping unknown fields, then validates it.
	@Override
	public final void a(org.apache.thrift.protocol.TProtocol iprot)
	throws TException {
		iprot.e();
		while (true)
		{
			// Fields may arrive in any order. The loop ends only when a field that compares equal
			// to TType.STOP comes back.
			org.apache.thrift.protocol.TField field = iprot.g();
			if (field.b == org.apache.thrift.protocol.TType.STOP) {
				break;
			}
			// The case labels are field numbers. If a known number arrives with a type other than
			// STRING, its value is skipped, and the member keeps whatever it held before the call.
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
						resourceId = iprot.q();
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				case 3: 
					if (field.b == org.apache.thrift.protocol.TType.STRING) {
						hudText = iprot.q();
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				case 4: 
					if (field.b == org.apache.thrift.protocol.TType.STRING) {
						resultText = iprot.q();
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				case 5: 
					if (field.b == org.apache.thrift.protocol.TType.STRING) {
						resultImage = iprot.q();
					} else { 
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					}
					break;
				// Numbers other than 1 to 5 are skipped, so input that carries extra fields still
				// parses.
				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
					break;
			}
		}
		iprot.f();
		// The check runs only after the whole struct has been consumed, so a missing id or
		// resourceId throws after this struct's data has been read. Fields are not cleared at the
		// start, so a value set before the call survives when the input omits that field.
		a();
	}
	
	@Override
	public String toString() {
		// id and resourceId are always printed, shown as null when unset; the three optional
		// fields appear only when non-null.
		StringBuffer sb = new StringBuffer("TAutopsyActivity(");
		boolean first = true;
		
		sb.append("id:");
		if (this.id == null) {
			sb.append("null");
		} else {
			sb.append(this.id);
		}
		first = false;
		// first is already false at this point, so every later field gets a leading separator. For
		// example, id "a", resourceId null and hudText "h" give "TAutopsyActivity(id:a,
		// resourceId:null, hudText:h)".
		if (!first) sb.append(", ");
		sb.append("resourceId:");
		if (this.resourceId == null) {
			sb.append("null");
		} else {
			sb.append(this.resourceId);
		}
		first = false;
		if (hasHudText()) {
			if (!first) sb.append(", ");
			sb.append("hudText:");
			if (this.hudText == null) {
				sb.append("null");
			} else {
				sb.append(this.hudText);
			}
			first = false;
		}
		if (hasResultText()) {
			if (!first) sb.append(", ");
			sb.append("resultText:");
			if (this.resultText == null) {
				sb.append("null");
			} else {
				sb.append(this.resultText);
			}
			first = false;
		}
		if (hasResultImage()) {
			if (!first) sb.append(", ");
			sb.append("resultImage:");
			if (this.resultImage == null) {
				sb.append("null");
			} else {
				sb.append(this.resultImage);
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
		// id is checked before resourceId, so when both are missing only id is reported. The
		// message includes the toString output of the current contents.
		if (!hasId()) {
			throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte)0);
		}
		
		a(this.id, "id");
		if (!hasResourceId()) {
			throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + toString(), (byte)0);
		}
		
		a(this.resourceId, "resourceId");
	}
	
}
