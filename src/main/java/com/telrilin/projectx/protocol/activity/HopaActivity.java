/*
 * Decodes a Thrift struct named THopaActivity whose list field holds HopaNode entries, each read
 * by its own nested reader. a(TProtocol) loops over fields by id, keeps those whose wire type
 * matches and skips the rest. On the stop marker it calls a(), which requires all five fields.
 * equals and hashCode treat a field as present exactly when it is non-null and fold fields in the
 * same order, so they agree. toString prints every field, with null for absent ones.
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

public class HopaActivity extends org.apache.thrift.i implements org.apache.thrift.b {
   private static final TStruct STRUCT_DESC = new TStruct("THopaActivity");
   private static final TField ID_FIELD_DESC = new TField("id", (byte)11, (short)1);
   private static final TField NAME_FIELD_DESC = new TField("name", (byte)11, (short)2);
   private static final TField DESCRIPTION_FIELD_DESC = new TField("description", (byte)11, (short)3);
   private static final TField POIS_FIELD_DESC = new TField("pois", (byte)15, (short)4);
   private static final TField RESOURCE_ID_FIELD_DESC = new TField("resourceId", (byte)11, (short)5);
   /**
    * a() requires all five fields. They are public, though, so they can be nulled or replaced
    * after a successful read with no recheck.
    */
   public String id;
   public String name;
   public String description;
   public ArrayList<HopaNode> pois;
   public String resourceId;

   /**
    * Presence is only a non-null test, so an empty description or an empty pois list still passes
    * validation.
    */
   private boolean hasId() {
      return this.id != null;
   }

   private boolean hasName() {
      return this.name != null;
   }

   private boolean hasDescription() {
      return this.description != null;
   }

   private boolean hasPois() {
      return this.pois != null;
   }

   private boolean hasResourceId() {
      return this.resourceId != null;
   }

   /**
    * Compares id, name, description, pois and resourceId in that order. A field matches when both
    * sides lack it, or both hold equal values. pois uses ArrayList equality, which compares
    * HopaNode elements pairwise by position, so the same nodes in a different order are unequal.
    */
   @Override
   public boolean equals(Object that) {
      if(that != null && that instanceof HopaActivity) {
         HopaActivity that1 = (HopaActivity)that;
         if(that1 == null) {
            return false;
         } else {
            boolean this_present_id = this.hasId();
            boolean that_present_id = that1.hasId();
            if(!(!this_present_id && !that_present_id || this_present_id && that_present_id && this.id.equals(that1.id))) {
               return false;
            }

            boolean this_present_name = this.hasName();
            boolean that_present_name = that1.hasName();
            if(!(!this_present_name && !that_present_name || this_present_name && that_present_name && this.name.equals(that1.name))) {
               return false;
            }

            boolean this_present_description = this.hasDescription();
            boolean that_present_description = that1.hasDescription();
            if(!(!this_present_description && !that_present_description || this_present_description && that_present_description && this.description.equals(that1.description))) {
               return false;
            }

            boolean this_present_pois = this.hasPois();
            boolean that_present_pois = that1.hasPois();
            if(!(!this_present_pois && !that_present_pois || this_present_pois && that_present_pois && this.pois.equals(that1.pois))) {
               return false;
            }

            boolean this_present_resourceId = this.hasResourceId();
            boolean that_present_resourceId = that1.hasResourceId();
            return !this_present_resourceId && !that_present_resourceId || this_present_resourceId && that_present_resourceId && this.resourceId.equals(that1.resourceId);
         }
      } else {
         return false;
      }
   }

   /**
    * Per field, adds a marker (131071 present, 524287 absent), then the value's hash when present,
    * multiplying by 8191 at each step and wrapping on overflow. Example: with all fields absent,
    * the total is 1 * 8191 + 524287 = 532478 after id, then 532478 * 8191 + 524287 after name, and
    * so on.
    */
   @Override
   public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 8191 + (this.hasId()?131071:524287);
      if(this.hasId()) {
         hashCode = hashCode * 8191 + this.id.hashCode();
      }

      hashCode = hashCode * 8191 + (this.hasName()?131071:524287);
      if(this.hasName()) {
         hashCode = hashCode * 8191 + this.name.hashCode();
      }

      hashCode = hashCode * 8191 + (this.hasDescription()?131071:524287);
      if(this.hasDescription()) {
         hashCode = hashCode * 8191 + this.description.hashCode();
      }

      hashCode = hashCode * 8191 + (this.hasPois()?131071:524287);
      if(this.hasPois()) {
         hashCode = hashCode * 8191 + this.pois.hashCode();
      }

      hashCode = hashCode * 8191 + (this.hasResourceId()?131071:524287);
      if(this.hasResourceId()) {
         hashCode = hashCode * 8191 + this.resourceId.hashCode();
      }

      return hashCode;
   }

   /**
    * Fields may arrive in any order, and a repeated id overwrites the earlier value. A wrong wire
    * type leaves that field unset, so a() fails at the end. For example, pois sent as a string is
    * skipped, and 'pois' is reported unset if id, name and description were read.
    */
   @Override
   public final void a(TProtocol iprot) throws TException {
      iprot.readStructBegin();

      while(true) {
         TField field = iprot.readFieldBegin();
         if(field.type == 0) {
            iprot.readStructEnd();
            this.a();
            return;
         }

         switch(field.id) {
         case 1:
            if(field.type == 11) {
               this.id = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 2:
            if(field.type == 11) {
               this.name = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 3:
            if(field.type == 11) {
               this.description = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 4:
            if(field.type == 15) {
               // Presized from the header count and filled with exactly that many HopaNode reads.
               // An exception from any node's read propagates out, leaving this struct partly
               // filled and unvalidated.
               TList poiList = iprot.readListBegin();
               this.pois = new ArrayList<>(poiList.size);

               for(int index = 0; index < poiList.size; ++index) {
                  HopaNode poi = new HopaNode();
                  poi.a(iprot);
                  this.pois.add(poi);
               }
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 5:
            if(field.type == 11) {
               this.resourceId = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         // Unknown ids are skipped whole according to their type, so a stream carrying extra
         // fields can still be read.
         default:
            TProtocolUtil.skip(iprot, field.type);
         }
      }
   }

   /**
    * Unlike HogContext, every field prints here, with null for absent ones, e.g.
    * THopaActivity(id:a, name:null, …). pois prints through the list's toString, which prints each
    * node in turn.
    */
   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer("THopaActivity(");
      sb.append("id:");
      if(this.id == null) {
         sb.append("null");
      } else {
         sb.append(this.id);
      }

      sb.append(", ");
      sb.append("name:");
      if(this.name == null) {
         sb.append("null");
      } else {
         sb.append(this.name);
      }

      sb.append(", ");
      sb.append("description:");
      if(this.description == null) {
         sb.append("null");
      } else {
         sb.append(this.description);
      }

      sb.append(", ");
      sb.append("pois:");
      if(this.pois == null) {
         sb.append("null");
      } else {
         sb.append(this.pois);
      }

      sb.append(", ");
      sb.append("resourceId:");
      if(this.resourceId == null) {
         sb.append("null");
      } else {
         sb.append(this.resourceId);
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Throws on the first missing required field in declaration order and embeds toString in the
    * message, so each failure names only one field. Each value that passes is handed with its name
    * to the two-argument a before the next check runs.
    */
   @Override
   public final void a() throws TProtocolException {
      if(!this.hasId()) {
         throw new TProtocolException("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         a(this.id, "id");
         if(!this.hasName()) {
            throw new TProtocolException("Required field \'name\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            a(this.name, "name");
            if(!this.hasDescription()) {
               throw new TProtocolException("Required field \'description\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               a(this.description, "description");
               if(!this.hasPois()) {
                  throw new TProtocolException("Required field \'pois\' is unset! Struct:" + this.toString(), (byte)0);
               } else {
                  a(this.pois, "pois");
                  if(!this.hasResourceId()) {
                     throw new TProtocolException("Required field \'resourceId\' is unset! Struct:" + this.toString(), (byte)0);
                  } else {
                     a(this.resourceId, "resourceId");
                     if(this.pois != null) {
                        a(this.pois, "pois");
                     }

                  }
               }
            }
         }
      }
   }
}
