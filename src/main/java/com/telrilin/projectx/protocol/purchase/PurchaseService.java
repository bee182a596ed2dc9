/*
 * Client side of a two-call RPC service that submits store purchase data and gets a boolean back.
 * One call carries Google Play signed data with its signature, the other carries App Store data.
 * Each call is split into a send method, which writes a call message and flushes, and a recv
 * method, which reads the reply. Both share one sequence counter, so each send must be followed by
 * its recv before the next send. Nested Args classes hold the outgoing strings. Result classes
 * decode the reply and expose a presence flag for the boolean, so the client can tell a real false
 * from a missing result.
 */
package com.telrilin.projectx.protocol.purchase;

import com.telrilin.projectx.protocol.common.TProjectXException;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.h;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public final class PurchaseService {
    /**
     * Calls on one Client must not overlap, because send and recv share sequenceId and the
     * protocols without any locking.
     */
    public static class Client implements h {
        /**
         * The same protocol serves for both reading and writing.
         */
        public Client(TProtocol prot) {
            this(prot, prot);
        }

        private Client(TProtocol iprot, TProtocol oprot) {
            this.inputProtocol = iprot;
            this.outputProtocol = oprot;
        }

        protected TProtocol inputProtocol;
        protected TProtocol outputProtocol;
        /**
         * Starts at 0 and is pre-incremented on each send, so the first call carries id 1. Each
         * recv compares the reply id with the current value.
         */
        protected int sequenceId;

        public final void sendPurchaseFromGooglePlay(String appId, String itemId, String signedData, String signature) throws TException {
            // Message type 1 marks a call. The incremented id is what the matching recv expects
            // back.
            this.outputProtocol.writeMessageBegin(new TMessage("purchaseFromGooglePlay", (byte) 1, ++this.sequenceId));
            PurchaseFromGooglePlayArgs args = new PurchaseFromGooglePlayArgs();
            args.appId = appId;
            args.itemId = itemId;
            args.signedData = signedData;
            args.signature = signature;
            TProtocol oprot = this.outputProtocol;
            oprot.a();
			// Null arguments are left off the wire rather than rejected, since nothing here
			// requires them.
			if (args.appId != null) {
				oprot.writeFieldBegin(PurchaseFromGooglePlayArgs.APP_ID_FIELD_DESC);
				oprot.writeString(args.appId);
			}

			if (args.itemId != null) {
				oprot.writeFieldBegin(PurchaseFromGooglePlayArgs.ITEM_ID_FIELD_DESC);
				oprot.writeString(args.itemId);
			}

			if (args.signedData != null) {
				oprot.writeFieldBegin(PurchaseFromGooglePlayArgs.SIGNED_DATA_FIELD_DESC);
				oprot.writeString(args.signedData);
			}

			if (args.signature != null) {
				oprot.writeFieldBegin(PurchaseFromGooglePlayArgs.SIGNATURE_FIELD_DESC);
				oprot.writeString(args.signature);
			}

			// Ends the argument struct, then flushes the transport so the call goes out before the
			// caller moves on to recv.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
			this.outputProtocol.getTransport().flush();
		}

		public final boolean recvPurchaseFromGooglePlay() throws TProjectXException, TException {
			TMessage msg = this.inputProtocol.readMessageBegin();
			// Type 3 means the server replied with an application exception instead of a result.
			// It is decoded from the stream and thrown.
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(this.inputProtocol);
				throw x;
			}
			// A reply whose id differs from the last id sent is rejected. For example, after two
			// sends without a recv the counter is 2, so the reply to the first call (id 1) throws
			// here.
			if (msg.seqid != this.sequenceId) {
				throw new TApplicationException (4, "purchaseFromGooglePlay failed: out of sequence response");

			}
			PurchaseFromGooglePlayResult result = new PurchaseFromGooglePlayResult();
			result.a(this.inputProtocol);
			// The presence flag, not the boolean value, decides success. A received false is
			// therefore returned as false rather than treated as missing.
			if (result.__isset_vector[0]) {
				return result.success;
			}
			// A declared service exception in field 1 is rethrown unchanged to the caller.
			if (result.projectXException != null) {
				throw result.projectXException;
			}
			// Neither the flag nor the exception is present, so the reply carried no outcome.
			throw new TApplicationException (5, "purchaseFromGooglePlay failed: unknown result");

		}

		/**
		 * Same flow as the Google Play send, with three string fields and no signature.
		 */
		public final void sendPurchaseFromAppleStore(String appId, String itemId, String data) throws TException {
			this.outputProtocol.writeMessageBegin(new TMessage("purchaseFromAppleStore", (byte) 1, ++this.sequenceId));
			PurchaseFromAppleStoreArgs args = new PurchaseFromAppleStoreArgs();
			args.appId = appId;
			args.itemId = itemId;
			args.data = data;
			TProtocol oprot = this.outputProtocol;
			oprot.a();
			if (args.appId != null) {
				oprot.writeFieldBegin(PurchaseFromAppleStoreArgs.APP_ID_FIELD_DESC);
				oprot.writeString(args.appId);
			}

			if (args.itemId != null) {
				oprot.writeFieldBegin(PurchaseFromAppleStoreArgs.ITEM_ID_FIELD_DESC);
				oprot.writeString(args.itemId);
			}

			if (args.data != null) {
				oprot.writeFieldBegin(PurchaseFromAppleStoreArgs.DATA_FIELD_DESC);
				oprot.writeString(args.data);
			}

			oprot.writeFieldStop();
			oprot.writeStructEnd();
			this.outputProtocol.getTransport().flush();
		}

		/**
		 * Same checks as recvPurchaseFromGooglePlay, in the same order: server exception, sequence
		 * id, success flag, declared exception, then unknown result.
		 */
		public final boolean recvPurchaseFromAppleStore() throws TProjectXException, TException {
			TMessage msg = this.inputProtocol.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(this.inputProtocol);
				throw x;
			}
			if (msg.seqid != this.sequenceId) {
				throw new TApplicationException (4, "purchaseFromAppleStore failed: out of sequence response");

			}
			PurchaseFromAppleStoreResult result = new PurchaseFromAppleStoreResult();
			result.a(this.inputProtocol);
			if (result.__isset_vector[0]) {
				return result.success;
			}
			if (result.projectXException != null) {
				throw result.projectXException;
			}
			throw new TApplicationException (5, "purchaseFromAppleStore failed: unknown result");

		}

   }

   /**
    * Holds the four outgoing strings. The fields are package-private so Client can fill them, and
    * none is required.
    */
   public static class PurchaseFromGooglePlayArgs extends i implements b {

		private static final TStruct STRUCT_DESC = new TStruct( "purchaseFromGooglePlay_args");

		static final TField APP_ID_FIELD_DESC = new TField("appId", (byte) 11, (short)1);

		static final TField ITEM_ID_FIELD_DESC = new TField("itemId", (byte) 11, (short)2);

		/**
		 * The wire name differs from the Java field name. Reading matches on field id 3, not on
		 * the name.
		 */
		static final TField SIGNED_DATA_FIELD_DESC = new TField("signed_data", (byte) 11, (short)3);

		static final TField SIGNATURE_FIELD_DESC = new TField("signature", (byte) 11, (short)4);

		String appId;

		String itemId;

		String signedData;

		String signature;

		private boolean isSetAppId() {
			return this.appId != null;
		}

		private boolean isSetItemId() {
			return this.itemId != null;
		}

		private boolean isSetSignedData() {
			return this.signedData != null;
		}

		private boolean isSetSignature() {
			return this.signature != null;
		}

		@Override
		public boolean equals(Object that) {
			if (that == null)
				return false;
			if (that instanceof PurchaseFromGooglePlayArgs)
				return isEqualTo((PurchaseFromGooglePlayArgs)that);
			return false;
		}

		/**
		 * Each field is compared by presence first, then by String.equals. Two instances with all
		 * fields null are equal.
		 */
		public final boolean isEqualTo(PurchaseFromGooglePlayArgs that) {
			if (that == null)
				return false;

			boolean this_present_appId = true && (isSetAppId());
			boolean that_present_appId = true && (that.isSetAppId());
			if (this_present_appId || that_present_appId) {
				if (!(this_present_appId && that_present_appId))
					return false;
				if (!this.appId.equals(that.appId))
					return false;
			}

			boolean this_present_itemId = true && (isSetItemId());
			boolean that_present_itemId = true && (that.isSetItemId());
			if (this_present_itemId || that_present_itemId) {
				if (!(this_present_itemId && that_present_itemId))
					return false;
				if (!this.itemId.equals(that.itemId))
					return false;
			}

			boolean this_present_signedData = true && (isSetSignedData());
			boolean that_present_signedData = true && (that.isSetSignedData());
			if (this_present_signedData || that_present_signedData) {
				if (!(this_present_signedData && that_present_signedData))
					return false;
				if (!this.signedData.equals(that.signedData))
					return false;
			}

			boolean this_present_signature = true && (isSetSignature());
			boolean that_present_signature = true && (that.isSetSignature());
			if (this_present_signature || that_present_signature) {
				if (!(this_present_signature && that_present_signature))
					return false;
				if (!this.signature.equals(that.signature))
					return false;
			}

			return true;
		}

		@Override
		public int hashCode() {
			int hashCode = 1;

			// Each field adds the marker 131071 when present or 524287 when absent, then its
			// string hash if present. With all four null, the step x * 8191 + 524287 repeats four
			// times from 1, wrapping on int overflow.
			hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
			if (isSetAppId())
				hashCode = hashCode * 8191 + this.appId.hashCode();

			hashCode = hashCode * 8191 + ((isSetItemId()) ? 131071 : 524287);
			if (isSetItemId())
				hashCode = hashCode * 8191 + this.itemId.hashCode();

			hashCode = hashCode * 8191 + ((isSetSignedData()) ? 131071 : 524287);
			if (isSetSignedData())
				hashCode = hashCode * 8191 + this.signedData.hashCode();

			hashCode = hashCode * 8191 + ((isSetSignature()) ? 131071 : 524287);
			if (isSetSignature())
				hashCode = hashCode * 8191 + this.signature.hashCode();

			return hashCode;
		}

		/**
		 * Reads the struct from the protocol.
		 */
		@Override
		public final void a(TProtocol iprot) throws TException {
			TField field;

			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
					case 1:
						if (field.type == 11) {
							this.appId = iprot.readString();
						} else {
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 2:
						if (field.type == 11) {
							this.itemId = iprot.readString();
						} else {
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 3:
						if (field.type == 11) {
							this.signedData = iprot.readString();
						} else {
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					case 4:
						if (field.type == 11) {
							this.signature = iprot.readString();
						} else {
							TProtocolUtil.skip(iprot, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
					}
			}
			// No required-field check follows the read. Any subset of the four strings is
			// accepted, and absent ones stay null.
			iprot.readStructEnd();
		}

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("purchaseFromGooglePlay_args(");
			sb.append("appId:");
			if (this.appId == null) {
				sb.append("null");
			}
			else {
				sb.append(this.appId);

			}

			sb.append(", ");
			sb.append("itemId:");
			if (this.itemId == null) {
				sb.append("null");
			}else {
				sb.append(this.itemId);

			}

			sb.append(", ");
			sb.append("signed_data:");
			if (this.signedData == null) {
				sb.append("null");
			}
			else {
				sb.append(this.signedData);

			}

			sb.append(", ");
			sb.append("signature:");
			if (this.signature == null) {
				sb.append("null");
			}
			else {
				sb.append(this.signature);

			}

			sb.append(")");
			return sb.toString();
		}

		/**
		 * No field is required, so validation does nothing.
		 */
		@Override
		public final void a() {
		}
   }
    /**
     * Decodes a reply: field 0 is the boolean result and field 1 a declared TProjectXException.
     * __isset_vector is package-private so Client can read slot 0.
     */
    public static class PurchaseFromGooglePlayResult extends i implements b {

		private static final TStruct STRUCT_DESC = new TStruct( "purchaseFromGooglePlay_result");

		private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 2, (short)0);

		private static final TField PROJECT_X_EXCEPTION_FIELD_DESC = new TField("projectXException", (byte) 12, (short)1);

		/**
		 * Meaningful only when __isset_vector[0] is true. Otherwise it keeps its default false.
		 */
		private boolean success;

		private TProjectXException projectXException;

		boolean[] __isset_vector = new boolean[1];

		private boolean isSetProjectXException() {
			return this.projectXException != null;

		}

		@Override
		public boolean equals(Object that) {
			if (that == null)
				return false;
			if (that instanceof PurchaseFromGooglePlayResult)
				return isEqualTo((PurchaseFromGooglePlayResult)that);
			return false;
		}

		public final boolean isEqualTo(PurchaseFromGooglePlayResult that) {
			if (that == null) {
				return false;
		 	}

			// success is always compared and the presence flag is ignored, so an unset result
			// equals a received false.
			boolean this_present_success = true;
			boolean that_present_success = true;
			if (this_present_success || that_present_success) {
				if (!(this_present_success && that_present_success))
					return false;
				if (this.success != that.success)
					return false;
		 	}

			boolean this_present_projectXException = true && (isSetProjectXException());
			boolean that_present_projectXException = true && (that.isSetProjectXException());
			if (this_present_projectXException || that_present_projectXException) {
				if (!(this_present_projectXException && that_present_projectXException))
					return false;
				// The exceptions are compared with TProjectXException.isEqualTo rather than
				// equals.
				if (!this.projectXException.isEqualTo(that.projectXException))
					return false;
		 	}

			return true;
		}

		@Override
		public int hashCode() {
			int hashCode = 1;
			// The boolean itself picks the marker: 131071 for true and 524287 for false. No
			// presence check is made for it.
			hashCode = hashCode * 8191 + ((this.success) ? 131071 : 524287);
			hashCode = hashCode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
			if (isSetProjectXException()) {
		 		hashCode = hashCode * 8191 + this.projectXException.hashCode();
			}

			return hashCode;
	  	}

		/**
		 * Reads the struct from the protocol.
		 */
		@Override
		public final void a(TProtocol iprot) throws TException {
			TField field;

			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
				case 0:
					if (field.type == 2) {
						this.success = iprot.readBool();
						// Records that field 0 arrived, which recv relies on to return the value.
						this.__isset_vector[0] = true;

					}else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;

				case 1:
					if (field.type == 12) {
						// A fresh exception object reads its own nested struct from the stream.
						this.projectXException = new TProjectXException();
						this.projectXException.a(iprot);

				  	}else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;

				default:
					TProtocolUtil.skip(iprot, field.type);

				}
			}

			// No validation follows. An empty reply leaves both fields absent, which recv reports
			// as an unknown result.
			iprot.readStructEnd();
		}

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("purchaseFromGooglePlay_result(");

			sb.append("success:");
			// Prints the boolean even when it was never received.
			sb.append(this.success);

			sb.append(", ");
			sb.append("projectXException:");
			if (this.projectXException == null) {
				sb.append("null");
			}
			else {
				sb.append(this.projectXException);

			}

			sb.append(")");
			return sb.toString();
		}

		@Override
		public final void a() {
	  	}
    }
    /**
     * Holds three outgoing strings for the App Store call. As with the Google Play args, none is
     * required and null fields are left off the wire.
     */
    public static class PurchaseFromAppleStoreArgs extends i implements b {

		private static final TStruct STRUCT_DESC = new TStruct( "purchaseFromAppleStore_args");

		static final TField APP_ID_FIELD_DESC = new TField("appId", (byte) 11, (short)1);

		static final TField ITEM_ID_FIELD_DESC = new TField("itemId", (byte) 11, (short)2);

		static final TField DATA_FIELD_DESC = new TField("data", (byte) 11, (short)3);

		String appId;

		String itemId;

		String data;

		private boolean isSetAppId() {
			return this.appId != null;
		}

		private boolean isSetItemId() {
			return this.itemId != null;
		}

		private boolean isSetData() {
			return this.data != null;
		}

		@Override
		public boolean equals(Object that) {
			if (that == null)
				return false;
			if (that instanceof PurchaseFromAppleStoreArgs)
				return isEqualTo((PurchaseFromAppleStoreArgs)that);
			return false;
		}

		/**
		 * Checks presence and then String.equals per field, in the order appId, itemId, data.
		 */
		public final boolean isEqualTo(PurchaseFromAppleStoreArgs that) {
			if (that == null)
				return false;

			boolean this_present_appId = true && (isSetAppId());
			boolean that_present_appId = true && (that.isSetAppId());
			if (this_present_appId || that_present_appId) {
				if (!(this_present_appId && that_present_appId))
				return false;
				if (!this.appId.equals(that.appId))
					return false;
		 	}

			boolean this_present_itemId = true && (isSetItemId());
			boolean that_present_itemId = true && (that.isSetItemId());
			if (this_present_itemId || that_present_itemId) {
				if (!(this_present_itemId && that_present_itemId))
					return false;
				if (!this.itemId.equals(that.itemId))
					return false;
		 	}

			boolean this_present_data = true && (isSetData());
			boolean that_present_data = true && (that.isSetData());
			if (this_present_data || that_present_data) {
				if (!(this_present_data && that_present_data))
					return false;
				if (!this.data.equals(that.data))
					return false;

			}

			return true;
		}

		@Override
		public int hashCode() {
			int hashCode = 1;

			// Uses the same marker scheme as the other structs: 131071 or 524287 per field, then
			// the string hash when set.
			hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
			if (isSetAppId()) {
				hashCode = hashCode * 8191 + this.appId.hashCode();
			}
		  	hashCode = hashCode * 8191 + ((isSetItemId()) ? 131071 : 524287);
			if (isSetItemId()) {
				hashCode = hashCode * 8191 + this.itemId.hashCode();
			}

			hashCode = hashCode * 8191 + ((isSetData()) ? 131071 : 524287);
			if (isSetData()) {
				hashCode = hashCode * 8191 + this.data.hashCode();
			}

			return hashCode;

		}

	   /**
	    * Reads the struct from the protocol.
	    */
	   @Override
	   public final void a(TProtocol iprot) throws TException {
			TField field;

			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				// Field ids 1 to 3 map to appId, itemId and data when the type matches. Everything
				// else is skipped.
				switch (field.id) {
				case 1:
				  	if (field.type == 11) {
						this.appId = iprot.readString();
					}else {
						TProtocolUtil.skip(iprot, field.type);
				  	}
				 	break;

				case 2:
					if (field.type == 11) {
						this.itemId = iprot.readString();

					}else {
						TProtocolUtil.skip(iprot, field.type);
				  	}
					break;

				case 3:
				  	if (field.type == 11) {
						this.data = iprot.readString();
				  	}else {
						TProtocolUtil.skip(iprot, field.type);
				  	}
					break;

				default:
				  	TProtocolUtil.skip(iprot, field.type);
				}
		 	}

		 	iprot.readStructEnd();
	   }

	   @Override
	   public String toString() {
			StringBuffer sb = new StringBuffer("purchaseFromAppleStore_args(");
			sb.append("appId:");
			if (this.appId == null) {
				sb.append("null");

		  	}else {
				sb.append(this.appId);
		 	}

			sb.append(", ");
			sb.append("itemId:");
			if (this.itemId == null) {
				sb.append("null");
			}else {
				sb.append(this.itemId);
			}

		 	sb.append(", ");
		 	sb.append("data:");
		 	if (this.data == null) {
				sb.append("null");
		  	}else {
				sb.append(this.data);
			}

			sb.append(")");
			return sb.toString();
	   }

	   /**
	    * Nothing is required, so there is nothing to validate.
	    */
	   @Override
	   public final void a() {
	  	}

   }

   /**
    * Same layout as the Google Play result: the boolean at id 0 with a presence flag in slot 0,
    * and the declared exception at id 1.
    */
   public static class PurchaseFromAppleStoreResult extends i implements b {

		private static final TStruct STRUCT_DESC = new TStruct( "purchaseFromAppleStore_result");
		private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 2, (short)0);
		private static final TField PROJECT_X_EXCEPTION_FIELD_DESC = new TField("projectXException", (byte) 12, (short)1);
		private boolean success;
		private TProjectXException projectXException;
		boolean[] __isset_vector = new boolean[1];

		private boolean isSetProjectXException() {
			return this.projectXException != null;
		}

		@Override
		public boolean equals(Object that) {
			if (that == null)
				return false;
			if (that instanceof PurchaseFromAppleStoreResult)
				return isEqualTo((PurchaseFromAppleStoreResult)that);
				return false;
		}

		public final boolean isEqualTo(PurchaseFromAppleStoreResult that) {
			if (that == null)
				return false;

			boolean this_present_success =  true;
			boolean that_present_success =  true;
			if (this_present_success || that_present_success) {
				if (!(this_present_success && that_present_success))
					return false;
				// Compares the boolean even when neither side received it.
				if (this.success != that.success)
					return false;

		 	}

			boolean this_present_projectXException =  true && (isSetProjectXException());
			boolean that_present_projectXException =  true && (that.isSetProjectXException());
			if (this_present_projectXException || that_present_projectXException) {
				if (!(this_present_projectXException && that_present_projectXException))
					return false;
				if (!this.projectXException.isEqualTo(that.projectXException))
					return false;
		 	}

			return true;
		}

		@Override
		public int hashCode() {
			int hashCode = 1;

			hashCode = hashCode * 8191 + ((this.success) ? 131071 : 524287);
			hashCode = hashCode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
			if (isSetProjectXException()) {
		 		hashCode = hashCode * 8191 + this.projectXException.hashCode();
			}

			return hashCode;

		}

		/**
		 * Reads the struct from the protocol.
		 */
		@Override
		public final void a(TProtocol iprot) throws TException {
			TField field;

			iprot.readStructBegin();
			while (true) {
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id) {
					case 0:
						// A field 0 with another wire type is skipped and leaves the flag false,
						// so recv then reports an unknown result.
						if (field.type == 2) {
							this.success = iprot.readBool();
							this.__isset_vector[0] =  true;

						} else {
							TProtocolUtil.skip(iprot, field.type);

						}

						break;
					case 1:
						if (field.type == 12) {
							this.projectXException = new TProjectXException();
							this.projectXException.a(iprot);

						} else {
							TProtocolUtil.skip(iprot, field.type);
						}

						break;
					default:
						TProtocolUtil.skip(iprot, field.type);
				}

			}

			// Both fields may be present after a read. recv checks the success flag first, so the
			// flag wins over the exception.
			iprot.readStructEnd();
		}

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("purchaseFromAppleStore_result(");

			sb.append("success:");
			// Prints the boolean whether or not it was received.
			sb.append(this.success);
			sb.append(", ");
			sb.append("projectXException:");
			if (this.projectXException == null) {
				sb.append("null");

			}else {
				sb.append(this.projectXException);
			}

			sb.append(")");

			return sb.toString();
		}

		@Override
		public final void a() {
		}
   }

}
