/*
 * Holds one story decision activity (an id, name and title plus six string-to-string maps) and
 * reads itself from a Thrift protocol stream. The read method a(iprot) loops over incoming field
 * headers and stores each field whose number and code match one of the descriptors. It then calls
 * a() to require id, title, scenes, images and actors, throwing TProtocolException if any of them
 * is null. Presence everywhere means a non-null field, so equals, hashCode and validation all use
 * the same has* checks. Nothing resets the fields before a read, so a read layers onto whatever
 * values the object already holds.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class StoryDecisionActivity extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TStoryDecisionActivity");
  /**
   * The string fields carry code 11 and the map fields code 13, and these are the same codes the
   * read loop compares against, so a change here must also be made in a(iprot).
   */
  private static final org.apache.thrift.protocol.c ID_DESC = new org.apache.thrift.protocol.c("id", (byte)11, (short)1);
  private static final org.apache.thrift.protocol.c NAME_DESC = new org.apache.thrift.protocol.c("name", (byte)11, (short)2);
  private static final org.apache.thrift.protocol.c TITLE_DESC = new org.apache.thrift.protocol.c("title", (byte)11, (short)3);
  private static final org.apache.thrift.protocol.c SCENES_DESC = new org.apache.thrift.protocol.c("scenes", (byte)13, (short)4);
  private static final org.apache.thrift.protocol.c IMAGES_DESC = new org.apache.thrift.protocol.c("images", (byte)13, (short)5);
  private static final org.apache.thrift.protocol.c ACTORS_DESC = new org.apache.thrift.protocol.c("actors", (byte)13, (short)6);
  private static final org.apache.thrift.protocol.c MARKERS_DESC = new org.apache.thrift.protocol.c("markers", (byte)13, (short)7);
  private static final org.apache.thrift.protocol.c TEXTS_DESC = new org.apache.thrift.protocol.c("texts", (byte)13, (short)8);
  private static final org.apache.thrift.protocol.c CONSEQUENCES_DESC = new org.apache.thrift.protocol.c("consequences", (byte)13, (short)9);

  /**
   * A field counts as set exactly when it is non-null; an empty map read from the stream is still
   * set.
   */
  public String id;
  public String name;
  private String title;
  public HashMap<String,String> scenes;
  public HashMap<String,String> images;
  public HashMap<String,String> actors;
  public HashMap<String,String> markers;
  public HashMap<String,String> texts;
  public HashMap<String,String> consequences;

  /**
   * The has* helpers are the presence test that equals, hashCode and validation rely on, so null
   * is the only marker for unset.
   */
  private boolean hasId() {
    return this.id != null;
  }

  private boolean hasName() {
    return this.name != null;
  }

  private boolean hasTitle() {
    return this.title != null;
  }

  private boolean hasScenes() {
    return this.scenes != null;
  }

  private boolean hasImages() {
    return this.images != null;
  }

  private boolean hasActors() {
    return this.actors != null;
  }

  private boolean hasMarkers() {
    return this.markers != null;
  }

  private boolean hasTexts() {
    return this.texts != null;
  }

  private boolean hasConsequences() {
    return this.consequences != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null || !(that instanceof StoryDecisionActivity)) return false;
    StoryDecisionActivity other = (StoryDecisionActivity)that;
    if (other == null) return false;
    boolean this_present_id = this.hasId();
    boolean that_present_id = other.hasId();
    if (!((this_present_id || that_present_id) && !(this_present_id && that_present_id && this.id.equals(other.id)))) {
      boolean this_present_name = this.hasName();
      boolean that_present_name = other.hasName();
      if (!((this_present_name || that_present_name) && !(this_present_name && that_present_name && this.name.equals(other.name)))) {
        boolean this_present_title = this.hasTitle();
        boolean that_present_title = other.hasTitle();
        if (!((this_present_title || that_present_title) && !(this_present_title && that_present_title && this.title.equals(other.title)))) {
          boolean this_present_scenes = this.hasScenes();
          boolean that_present_scenes = other.hasScenes();
          if (!((this_present_scenes || that_present_scenes) && !(this_present_scenes && that_present_scenes && this.scenes.equals(other.scenes)))) {
            boolean this_present_images = this.hasImages();
            boolean that_present_images = other.hasImages();
            if (!((this_present_images || that_present_images) && !(this_present_images && that_present_images && this.images.equals(other.images)))) {
              boolean this_present_actors = this.hasActors();
              boolean that_present_actors = other.hasActors();
              if (!((this_present_actors || that_present_actors) && !(this_present_actors && that_present_actors && this.actors.equals(other.actors)))) {
                boolean this_present_markers = this.hasMarkers();
                boolean that_present_markers = other.hasMarkers();
                if (!((this_present_markers || that_present_markers) && !(this_present_markers && that_present_markers && this.markers.equals(other.markers)))) {
                  boolean this_present_texts = this.hasTexts();
                  boolean that_present_texts = other.hasTexts();
                  if (!((this_present_texts || that_present_texts) && !(this_present_texts && that_present_texts && this.texts.equals(other.texts)))) {
                    boolean this_present_consequences = this.hasConsequences();
                    boolean that_present_consequences = other.hasConsequences();
                    if (!((this_present_consequences || that_present_consequences) && !(this_present_consequences && that_present_consequences && this.consequences.equals(other.consequences))))
                      return true;
                  }
                }
              }
            }
          }
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((this.hasId()) ? 131071 : 524287);
    if (this.hasId())
      hashCode = hashCode * 8191 + this.id.hashCode();
    hashCode = hashCode * 8191 + ((this.hasName()) ? 131071 : 524287);
    if (this.hasName())
      hashCode = hashCode * 8191 + this.name.hashCode();
    hashCode = hashCode * 8191 + ((this.hasTitle()) ? 131071 : 524287);
    if (this.hasTitle())
      hashCode = hashCode * 8191 + this.title.hashCode();
    hashCode = hashCode * 8191 + ((this.hasScenes()) ? 131071 : 524287);
    if (this.hasScenes())
      hashCode = hashCode * 8191 + this.scenes.hashCode();
    hashCode = hashCode * 8191 + ((this.hasImages()) ? 131071 : 524287);
    if (this.hasImages())
      hashCode = hashCode * 8191 + this.images.hashCode();
    hashCode = hashCode * 8191 + ((this.hasActors()) ? 131071 : 524287);
    if (this.hasActors())
      hashCode = hashCode * 8191 + this.actors.hashCode();
    hashCode = hashCode * 8191 + ((this.hasMarkers()) ? 131071 : 524287);
    if (this.hasMarkers())
      hashCode = hashCode * 8191 + this.markers.hashCode();
    hashCode = hashCode * 8191 + ((this.hasTexts()) ? 131071 : 524287);
    if (this.hasTexts())
      hashCode = hashCode * 8191 + this.texts.hashCode();
    hashCode = hashCode * 8191 + ((this.hasConsequences()) ? 131071 : 524287);
    if (this.hasConsequences())
      hashCode = hashCode * 8191 + this.consequences.hashCode();
    return hashCode;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    iprot.e();
    while (true)
    {
      org.apache.thrift.protocol.c _field = iprot.g();
      // The zero check comes before the switch, so the terminating header is never dispatched.
      if(_field.b == 0) { 
        break;
      }
      switch (_field.c)
      {
        case 1:
          if (_field.b == 11) {
            // A repeated field number overwrites the earlier value, so the last occurrence wins.
            this.id = iprot.q();
          } else { 
            org.apache.thrift.protocol.i.a(iprot, _field.b);
          }
          break;
        case 2:
          if (_field.b == 11) {
            this.name = iprot.q();
          } else { 
            org.apache.thrift.protocol.i.a(iprot, _field.b);
          }
          break;
        case 3:
          if (_field.b == 11) {
            this.title = iprot.q();
          } else { 
            org.apache.thrift.protocol.i.a(iprot, _field.b);
          }
          break;
        case 4:
          if (_field.b == 13) {
            {
              org.apache.thrift.protocol.e _map7 = iprot.h();
              // The map is replaced wholesale, not merged, so entries from an earlier read are
              // dropped. Capacity 2*count lets count entries fit without a resize at HashMap's
              // default 0.75 load factor; for example, a count of 10 asks for 20, which HashMap
              // rounds up to 32 buckets with a threshold of 24.
              this.scenes = new HashMap<String,String>(2*_map7.c);
              for (int _i8 = 0; _i8 < _map7.c; ++_i8)
              {
                String _key9;
                String _val10;
                // Each entry is read as a key followed by its value, and that order must match the
                // stream. A count of 0 gives an empty but non-null map that still counts as set,
                // and a duplicate key keeps the later value.
                _key9 = iprot.q();
                _val10 = iprot.q();
                this.scenes.put(_key9, _val10);
              }
            }
          } else { 
            org.apache.thrift.protocol.i.a(iprot, _field.b);
          }
          break;
        case 5:
          if (_field.b == 13) {
            {
              org.apache.thrift.protocol.e _map11 = iprot.h();
              // Same pattern as scenes; the order of key then value reads and the fresh map per
              // read apply to images and the maps below as well.
              this.images = new HashMap<String,String>(2*_map11.c);
              for (int _i12 = 0; _i12 < _map11.c; ++_i12)
              {
                String _key13;
                String _val14;
                _key13 = iprot.q();
                _val14 = iprot.q();
                this.images.put(_key13, _val14);
              }
            }
          } else { 
            org.apache.thrift.protocol.i.a(iprot, _field.b);
          }
          break;
        case 6:
          if (_field.b == 13) {
            {
              org.apache.thrift.protocol.e _map15 = iprot.h();
              this.actors = new HashMap<String,String>(2*_map15.c);
              for (int _i16 = 0; _i16 < _map15.c; ++_i16)
              {
                String _key17;
                String _val18;
                _key17 = iprot.q();
                _val18 = iprot.q();
                this.actors.put(_key17, _val18);
              }
            }
          } else { 
            org.apache.thrift.protocol.i.a(iprot, _field.b);
          }
          break;
        case 7:
          if (_field.b == 13) {
            {
              org.apache.thrift.protocol.e _map19 = iprot.h();
              this.markers = new HashMap<String,String>(2*_map19.c);
              for (int _i20 = 0; _i20 < _map19.c; ++_i20)
              {
                String _key21;
                String _val22;
                _key21 = iprot.q();
                _val22 = iprot.q();
                this.markers.put(_key21, _val22);
              }
            }
          } else { 
            org.apache.thrift.protocol.i.a(iprot, _field.b);
          }
          break;
        case 8:
          if (_field.b == 13) {
            {
              org.apache.thrift.protocol.e _map23 = iprot.h();
              this.texts = new HashMap<String,String>(2*_map23.c);
              for (int _i24 = 0; _i24 < _map23.c; ++_i24)
              {
                String _key25;
                String _val26;
                _key25 = iprot.q();
                _val26 = iprot.q();
                this.texts.put(_key25, _val26);
              }
            }
          } else { 
            org.apache.thrift.protocol.i.a(iprot, _field.b);
          }
          break;
        case 9:
          if (_field.b == 13) {
            {
              org.apache.thrift.protocol.e _map27 = iprot.h();
              this.consequences = new HashMap<String,String>(2*_map27.c);
              for (int _i28 = 0; _i28 < _map27.c; ++_i28)
              {
                String _key29;
                String _val30;
                _key29 = iprot.q();
                _val30 = iprot.q();
                this.consequences.put(_key29, _val30);
              }
            }
          } else { 
            org.apache.thrift.protocol.i.a(iprot, _field.b);
          }
          break;
        default:
          // Field numbers outside 1 to 9 go to the same call as a mismatched code and never reach
          // a field.
          org.apache.thrift.protocol.i.a(iprot, _field.b);
          break;
      }
    }
    iprot.f();

    // Validation runs only after the whole struct has been consumed, so when it throws, the object
    // already holds every field that was read.
    a();
  }


  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TStoryDecisionActivity(");
    boolean first = true;

    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    first = false;
    if (hasName()) {
      if (!first) sb.append(", ");
      sb.append("name:");
      if (this.name == null) {
        sb.append("null");
      } else {
        sb.append(this.name);
      }
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("title:");
    if (this.title == null) {
      sb.append("null");
    } else {
      sb.append(this.title);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("scenes:");
    if (this.scenes == null) {
      sb.append("null");
    } else {
      sb.append(this.scenes);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("images:");
    if (this.images == null) {
      sb.append("null");
    } else {
      sb.append(this.images);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("actors:");
    if (this.actors == null) {
      sb.append("null");
    } else {
      sb.append(this.actors);
    }
    first = false;
    if (hasMarkers()) {
      if (!first) sb.append(", ");
      sb.append("markers:");
      if (this.markers == null) {
        sb.append("null");
      } else {
        sb.append(this.markers);
      }
      first = false;
    }
    if (hasTexts()) {
      if (!first) sb.append(", ");
      sb.append("texts:");
      if (this.texts == null) {
        sb.append("null");
      } else {
        sb.append(this.texts);
      }
      first = false;
    }
    if (hasConsequences()) {
      if (!first) sb.append(", ");
      sb.append("consequences:");
      if (this.consequences == null) {
        sb.append("null");
      } else {
        sb.append(this.consequences);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    // check for required fields
    if (!hasId()) {
      throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }

    a(this.id, "id");


    if (!hasTitle()) {
      throw new TProtocolException("Required field 'title' is unset! Struct:" + toString(), (byte) 0);
    }

    a(this.title, "title");


    if (!hasScenes()) {
      throw new TProtocolException("Required field 'scenes' is unset! Struct:" + toString(), (byte) 0);
    }

    a(this.scenes, "scenes");


    if (!hasImages()) {
      throw new TProtocolException("Required field 'images' is unset! Struct:" + toString(), (byte) 0);
    }

    a(this.images, "images");


    if (!hasActors()) {
      throw new TProtocolException("Required field 'actors' is unset! Struct:" + toString(), (byte) 0);
    }

    a(this.actors, "actors");


    // The maps are passed on only when present, so a null markers, texts or consequences map still
    // passes validation.
    if (this.scenes != null) {
      a(this.scenes, "scenes");
    }

    if (this.images != null) {
      a(this.images, "images");
    }

    if (this.actors != null) {
      a(this.actors, "actors");
    }

    if (this.markers != null) {
      a(this.markers, "markers");
    }

    if (this.texts != null) {
      a(this.texts, "texts");
    }

    if (this.consequences != null) {
      a(this.consequences, "consequences");
    }
  }

}
