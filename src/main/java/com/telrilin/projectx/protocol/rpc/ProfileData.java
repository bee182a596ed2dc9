/*
 * Holds a profile snapshot as ten numbered fields and fills it from an
 * org.apache.thrift.protocol.g stream in a(iprot). That method reads field headers until one whose
 * b is 0, stores each recognised field, then calls a() to check that the required fields arrived.
 * The three primitive longs cannot be null, so setFlags records which of them were read; every
 * other field counts as present when non-null. equals, hashCode and toString all follow the same
 * presence rules, so a registrationDate value whose flag is unset affects none of them. Nested
 * structs are created fresh and handed the same stream through their own a(iprot).
 */
package com.telrilin.projectx.protocol.rpc;

import java.util.HashMap;

import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.customization.UserCustomization;
import com.telrilin.projectx.protocol.user.UserInventory;
import com.telrilin.projectx.protocol.common2.PartnerResponse;

public class ProfileData extends org.apache.thrift.i implements org.apache.thrift.b {
  /**
   * Each descriptor pairs a field name with a byte code and a short id; the ids 1 through 10 are
   * the case labels in a(iprot), so renumbering a field means changing both places.
   */
  private static final org.apache.thrift.protocol.k STRUCT_DESC =
      new org.apache.thrift.protocol.k("TProfileData");
  private static final org.apache.thrift.protocol.c LAST_ACTION_INDEX_FIELD_DESC =
      new org.apache.thrift.protocol.c("lastActionIndex", //$NON-NLS-1$
          (byte) 10, (short) 1);
  private static final org.apache.thrift.protocol.c CURRENT_SERVER_TIME_FIELD_DESC =
      new org.apache.thrift.protocol.c("currentServerTime", //$NON-NLS-1$
          (byte) 10, (short) 2);
  private static final org.apache.thrift.protocol.c RESOURCES_FIELD_DESC =
      new org.apache.thrift.protocol.c("resources", //$NON-NLS-1$
          (byte) 13, (short) 3);
  private static final org.apache.thrift.protocol.c PROGRESS_FIELD_DESC =
      new org.apache.thrift.protocol.c("progress", //$NON-NLS-1$
          (byte) 12, (short) 4);
  private static final org.apache.thrift.protocol.c INVENTORY_FIELD_DESC =
      new org.apache.thrift.protocol.c("inventory", //$NON-NLS-1$
          (byte) 12, (short) 5);
  private static final org.apache.thrift.protocol.c CUSTOMIZATION_FIELD_DESC =
      new org.apache.thrift.protocol.c("customization", //$NON-NLS-1$
          (byte) 12, (short) 6);
  private static final org.apache.thrift.protocol.c STAT_PACK_FIELD_DESC =
      new org.apache.thrift.protocol.c("statPack", //$NON-NLS-1$
          (byte) 12, (short) 7);
  private static final org.apache.thrift.protocol.c PARTNERS_FIELD_DESC =
      new org.apache.thrift.protocol.c("partners", //$NON-NLS-1$
          (byte) 12, (short) 8);
  private static final org.apache.thrift.protocol.c PROFILE_PREFS_FIELD_DESC =
      new org.apache.thrift.protocol.c("profilePrefs", //$NON-NLS-1$
          (byte) 13, (short) 9);
  private static final org.apache.thrift.protocol.c REGISTRATION_DATE_FIELD_DESC =
      new org.apache.thrift.protocol.c("registrationDate", //$NON-NLS-1$
          (byte) 10, (short) 10);

  /**
   * Read from id 1 and compared in isEqualTo even if it was never read; setFlags[0] is the only
   * record of whether it arrived.
   */
  public long lastActionIndex;
  public long currentServerTime;
  /**
   * Present when non-null; a fresh map is built each time id 3 is read, so a repeated field
   * replaces the earlier map rather than merging into it.
   */
  public HashMap<Resource2, Long> resources;
  public UserProgress progress;
  public UserInventory inventory;
  public UserCustomization customization;
  private StatPack statPack;
  public PartnerResponse partners;
  public HashMap<String, String> profilePrefs;
  /**
   * Meaningful only while setFlags[2] is true; equals, hashCode and toString skip it otherwise,
   * and a() does not require it.
   */
  private long registrationDate;

  /**
   * Slots 0, 1 and 2 mark lastActionIndex, currentServerTime and registrationDate as read. Only
   * a(iprot) sets them, so a() accepts the two required longs only on an instance filled by a
   * read, not one whose public fields were assigned directly.
   */
  private boolean[] setFlags = new boolean[3];

  /**
   * Presence of an object field is plain non-null, so assigning null to the public field is the
   * same as clearing it.
   */
  public final boolean hasResources() {
    return resources != null;
  }

  public final boolean hasProgress() {
    return progress != null;
  }

  public final boolean hasInventory() {
    return inventory != null;
  }

  public final boolean hasCustomization() {
    return customization != null;
  }

  private boolean hasStatPack() {
    return statPack != null;
  }

  public final boolean hasPartners() {
    return partners != null;
  }

  public final boolean hasProfilePrefs() {
    return profilePrefs != null;
  }

  @Override
  public boolean equals(Object other) {
    if (other == null || (!(other instanceof ProfileData))) {
      return false;
    }

    return isEqualTo((ProfileData) other);
  }

  /**
   * Compares field by field in id order and returns false at the first difference; for each
   * optional field both sides must agree on presence, and two absent values count as equal. For
   * example, if this has resources and other has null, the result is false before progress is ever
   * looked at.
   */
  public final boolean isEqualTo(ProfileData other) {
    boolean result = false;
    // The two required longs are compared by value with no flag check, so an unread zero equals a
    // read zero.
    if (other == null || lastActionIndex != other.lastActionIndex
        || currentServerTime != other.currentServerTime) {
      return result;
    }
    boolean thisHasResources = hasResources();
    boolean otherHasResources = other.hasResources();
    boolean isEquals = !thisHasResources && !otherHasResources
        || thisHasResources && otherHasResources && resources.equals(other.resources);
    if (!isEquals) {
      return result;
    }
    boolean thisHasProgress = hasProgress();
    boolean otherHasProgress = other.hasProgress();
    // progress uses deepEquals, inventory, customization and statPack use isEqualTo, and
    // partners uses equalsTo. resources and profilePrefs use Map.equals, so Resource2 must keep
    // equals and hashCode consistent for keys to match.
    isEquals = !thisHasProgress && !otherHasProgress
        || thisHasProgress && otherHasProgress && progress.deepEquals(other.progress);
    if (!isEquals) {
      return result;
    }
    boolean thisHasInventory = hasInventory();
    boolean otherHasInventory = other.hasInventory();
    isEquals = !thisHasInventory && !otherHasInventory
        || thisHasInventory && otherHasInventory && inventory.isEqualTo(other.inventory);
    if (!isEquals) {
      return result;
    }
    boolean thisHasCustomization = hasCustomization();
    boolean otherHasCustomization = other.hasCustomization();
    isEquals = !thisHasCustomization && !otherHasCustomization
        || thisHasCustomization && otherHasCustomization
        && customization.isEqualTo(other.customization);
    if (!isEquals) {
      return result;
    }
    boolean thisHasStatPack = hasStatPack();
    boolean otherHasStatPack = other.hasStatPack();
    isEquals = !thisHasStatPack && !otherHasStatPack
        || thisHasStatPack && otherHasStatPack && statPack.isEqualTo(other.statPack);
    if (!isEquals) {
      return result;
    }
    boolean thisHasPartners = hasPartners();
    boolean otherHasPartners = other.hasPartners();
    isEquals = !thisHasPartners && !otherHasPartners
        || thisHasPartners && otherHasPartners && partners.equalsTo(other.partners);
    if (!isEquals) {
      return result;
    }
    boolean thisHasProfilePrefs = hasProfilePrefs();
    boolean otherHasProfilePrefs = other.hasProfilePrefs();
    isEquals = !thisHasProfilePrefs && !otherHasProfilePrefs
        || thisHasProfilePrefs && otherHasProfilePrefs
        && profilePrefs.equals(other.profilePrefs);
    if (!isEquals) {
      return result;
    }
    // registrationDate counts only through its flag: flags true and false give false, while false
    // and false give true whatever longs are stored.
    boolean thisHasRegistrationDate = setFlags[2];
    boolean otherHasRegistrationDate = other.setFlags[2];
    isEquals = !thisHasRegistrationDate && !otherHasRegistrationDate
        || thisHasRegistrationDate && otherHasRegistrationDate
        && registrationDate == other.registrationDate;
    result = isEquals;

    return result;
  }

  @Override
  public int hashCode() {
    // Mixes each field in id order: multiply by 8191, add 131071 when present or 524287 when
    // absent, and only for a present field multiply again and add its own hash. Starting from 1,
    // the first multiply gives 8191 before lastActionIndex's term is added; later sums exceed the
    // int range and wrap silently.
    int hash = 1;
    hash *= 8191;
    hash += org.apache.thrift.c.a(lastActionIndex);
    hash *= 8191;
    hash += org.apache.thrift.c.a(currentServerTime);
    hash *= 8191;
    // equals treats a null map and an empty map as different, and this presence marker keeps
    // hashCode in step with that.
    hash += hasResources() ? 131071 : 524287;
    if (hasResources()) {
      hash *= 8191;
      hash += resources.hashCode();
    }
    hash *= 8191;
    hash += hasProgress() ? 131071 : 524287;
    if (hasProgress()) {
      hash *= 8191;
      hash += progress.hashCode();
    }
    hash *= 8191;
    hash += hasInventory() ? 131071 : 524287;
    if (hasInventory()) {
      hash *= 8191;
      hash += inventory.hashCode();
    }
    hash *= 8191;
    hash += hasCustomization() ? 131071 : 524287;
    if (hasCustomization()) {
      hash *= 8191;
      hash += customization.hashCode();
    }
    hash *= 8191;
    hash += hasStatPack() ? 131071 : 524287;
    if (hasStatPack()) {
      hash *= 8191;
      hash += statPack.hashCode();
    }
    hash *= 8191;
    hash += hasPartners() ? 131071 : 524287;
    if (hasPartners()) {
      hash *= 8191;
      hash += partners.hashCode();
    }
    hash *= 8191;
    hash += hasProfilePrefs() ? 131071 : 524287;
    if (hasProfilePrefs()) {
      hash *= 8191;
      hash += profilePrefs.hashCode();
    }
    hash *= 8191;
    // Mirrors the registrationDate rule in isEqualTo: the flag, not the value, picks the marker,
    // and the value is mixed in only when the flag is set.
    hash += !setFlags[2] ? 524287 : 131071;
    if (setFlags[2]) {
      hash *= 8191;
      hash += org.apache.thrift.c.a(registrationDate);
    }

    return hash;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot)
      throws org.apache.thrift.TException {
    // Headers come from iprot.g() until one whose b is 0; each is dispatched on c, and a header
    // whose b differs from the code in the matching FIELD_DESC goes to protocol.i.a instead of
    // being stored.
    iprot.e();
    org.apache.thrift.protocol.c field;
    while (true) {
      field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1:
          if (field.b == 10) {
            lastActionIndex = iprot.o();
            // Marks the long as read; without this the required check in a() throws even though
            // the value arrived.
            setFlags[0] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 10) {
            currentServerTime = iprot.o();
            setFlags[1] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 13) {
            org.apache.thrift.protocol.e map = iprot.h();
            resources =
                new HashMap<Resource2, Long>(map.c * 2);
            for (int i = 0; i < map.c; i++) {
              // Each key is a fresh Resource2 handed the stream before its value is read, so key
              // and value must alternate in that order; a duplicate key replaces the earlier
              // value.
              Resource2 key = new Resource2();
              key.a(iprot);
              long value = iprot.o();
              resources.put(key, new Long(value));
            }
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 4:
          if (field.b == 12) {
            progress = new UserProgress();
            progress.a(iprot);
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 5:
          if (field.b == 12) {
            inventory = new UserInventory();
            inventory.a(iprot);
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 6:
          if (field.b == 12) {
            customization = new UserCustomization();
            customization.a(iprot);
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 7:
          if (field.b == 12) {
            statPack = new StatPack();
            statPack.a(iprot);
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 8:
          if (field.b == 12) {
            partners = new PartnerResponse();
            partners.a(iprot);
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 9:
          if (field.b == 13) {
            org.apache.thrift.protocol.e map = iprot.h();
            profilePrefs =
                new HashMap<String, String>(map.c * 2);
            // Entries are two strings taken key first, then value; a repeated key keeps the later
            // value.
            for (int i = 0; i < map.c; i++) {
              String key = iprot.q();
              String value = iprot.q();
              profilePrefs.put(key, value);
            }
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 10:
          if (field.b == 10) {
            registrationDate = iprot.o();
            setFlags[2] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        // Ids outside 1 to 10 take the same path as a mismatched code, leaving every field
        // unchanged.
        default:
          org.apache.thrift.protocol.i.a(iprot, field.b);
          break;
      }
    }
    // Validation runs only after the whole struct has been consumed, so the error message for a
    // missing required field shows everything else that was read.
    iprot.f();
    a();
  }

  @Override
  public String toString() {
    // The two required longs are always printed, the others only when present, and
    // registrationDate only when its flag is set; a fresh instance gives
    // TProfileData(lastActionIndex:0, currentServerTime:0).
    StringBuffer result = new StringBuffer("TProfileData("); //$NON-NLS-1$
    result.append("lastActionIndex"); //$NON-NLS-1$
    result.append(':');
    result.append(lastActionIndex);
    result.append(", "); //$NON-NLS-1$
    result.append("currentServerTime"); //$NON-NLS-1$
    result.append(':');
    result.append(currentServerTime);
    if (hasResources()) {
      result.append(", "); //$NON-NLS-1$
      result.append("resources"); //$NON-NLS-1$
      result.append(':');
      if (resources == null) {
        result.append("null"); //$NON-NLS-1$
      } else {
        result.append(resources);
      }
    }
    if (hasProgress()) {
      result.append(", "); //$NON-NLS-1$
      result.append("progress"); //$NON-NLS-1$
      result.append(':');
      if (progress == null) {
        result.append("null"); //$NON-NLS-1$
      } else {
        result.append(progress);
      }
    }
    if (hasInventory()) {
      result.append(", "); //$NON-NLS-1$
      result.append("inventory"); //$NON-NLS-1$
      result.append(':');
      if (inventory == null) {
        result.append("null"); //$NON-NLS-1$
      } else {
        result.append(inventory);
      }
    }
    if (hasCustomization()) {
      result.append(", "); //$NON-NLS-1$
      result.append("customization"); //$NON-NLS-1$
      result.append(':');
      if (customization == null) {
        result.append("null"); //$NON-NLS-1$
      } else {
        result.append(customization);
      }
    }
    if (hasStatPack()) {
      result.append(", "); //$NON-NLS-1$
      result.append("statPack"); //$NON-NLS-1$
      result.append(':');
      if (statPack == null) {
        result.append("null"); //$NON-NLS-1$
      } else {
        result.append(statPack);
      }
    }
    if (hasPartners()) {
      result.append(", "); //$NON-NLS-1$
      result.append("partners"); //$NON-NLS-1$
      result.append(':');
      if (partners == null) {
        result.append("null"); //$NON-NLS-1$
      } else {
        result.append(partners);
      }
    }
    if (hasProfilePrefs()) {
      result.append(", "); //$NON-NLS-1$
      result.append("profilePrefs"); //$NON-NLS-1$
      result.append(':');
      if (profilePrefs == null) {
        result.append("null"); //$NON-NLS-1$
      } else {
        result.append(profilePrefs);
      }
    }
    if (setFlags[2]) {
      result.append(", "); //$NON-NLS-1$
      result.append("registrationDate"); //$NON-NLS-1$
      result.append(':');
      result.append(registrationDate);
    }
    result.append(")"); //$NON-NLS-1$

    return result.toString();
  }

  @Override
  public final void a() throws org.apache.thrift.protocol.TProtocolException {
    if (!setFlags[0]) {
      throw new org.apache.thrift.protocol.TProtocolException(
        "Required field 'lastActionIndex' is unset! Struct:" + this.toString(), (byte) 0); //$NON-NLS-1$
    }
    a(Long.valueOf(lastActionIndex), "lastActionIndex"); //$NON-NLS-1$
    if (!setFlags[1]) {
      throw new org.apache.thrift.protocol.TProtocolException(
        "Required field 'currentServerTime' is unset! Struct:" + this.toString(), (byte) 0); //$NON-NLS-1$
    }
    a(Long.valueOf(currentServerTime), "currentServerTime"); //$NON-NLS-1$
    // Optional fields are passed on only when non-null, and none of them can make this method
    // throw here.
    if (resources != null) {
      a(resources, "resources"); //$NON-NLS-1$
    }
    if (progress != null) {
      a(progress, "progress"); //$NON-NLS-1$
    }
    if (inventory != null) {
      a(inventory, "inventory"); //$NON-NLS-1$
    }
    if (customization != null) {
      a(customization, "customization"); //$NON-NLS-1$
    }
    if (partners != null) {
      a(partners, "partners"); //$NON-NLS-1$
    }
    if (profilePrefs != null) {
      a(profilePrefs, "profilePrefs"); //$NON-NLS-1$
    }
  }
}
