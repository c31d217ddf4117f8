/*
 * Describes a member of a role, filled from JSON by Gson and carried across Android Parcels. It
 * holds worker and role ids, names, contact details, locations and departments. The three getShow
 * methods choose display text, using display_name first and falling back to the separate name
 * fields. writeToParcel and the Parcel constructor handle all fifteen fields in one shared order.
 * The nested Location and SimpleDepartInfo classes follow the same pattern and are rebuilt through
 * their own CREATORs.
 */
package com.privovio.data.models.role;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.privovio.data.models.user.Department;

import java.util.ArrayList;
import java.util.List;

public class RoleMember implements Parcelable {

  @SerializedName("worker_id")
  public String workerId;
  public String name;
  public String display_name;
  @SerializedName("role_id")
  public String roleId;
  public String email;
  public String id;
  public String avatar;
  @SerializedName("first_name")
  public String firstName;
  @SerializedName("role_worker_id")
  public String roleWorkerId;
  @SerializedName("last_name")
  public String lastName;
  public List<Location> locations;
  public Department department;
  public List<SimpleDepartInfo> departments;
  public int number_of_item;
  @SerializedName("site_ids")
  public List<String> siteIds;

  public RoleMember() {
  }

  /**
   * Returns the text before the first space of display_name. For example, "Ana Maria Lopez" gives
   * "Ana". If display_name is null or empty, it returns firstName, which may also be null.
   */
  public String getShowFirstName() {
    if (!TextUtils.isEmpty(display_name)) {
      // A display_name made only of spaces splits into zero parts, so the length check returns an
      // empty string instead of throwing.
      String[] arr = display_name.split(" ");
      return arr.length >= 1 ? arr[0] : "";
    }
    return firstName;
  }

  /**
   * Returns only the second space-separated word. For example, "Ana Maria Lopez" gives "Maria",
   * and a single word such as "Ana" gives an empty string. If display_name is null or empty, it
   * falls back to lastName.
   */
  public String getShowLastName() {
    if (!TextUtils.isEmpty(display_name)) {
      String[] arr = display_name.split(" ");
      return arr.length >= 2 ? arr[1] : "";
    }
    return lastName;
  }

  /**
   * Uses display_name whole, without splitting, and falls back to name when display_name is null
   * or empty.
   */
  public String getShowName() {
    if (!TextUtils.isEmpty(display_name)) {
      return display_name;
    }
    return name;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Parcel stores values by position, so this write order must match the Parcel constructor field
   * for field, lists and the int included.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.workerId);
    dest.writeString(this.name);
    dest.writeString(this.display_name);
    dest.writeString(this.roleId);
    dest.writeString(this.email);
    dest.writeString(this.id);
    dest.writeString(this.avatar);
    dest.writeString(this.firstName);
    dest.writeString(this.roleWorkerId);
    dest.writeString(this.lastName);
    dest.writeTypedList(this.locations);
    dest.writeParcelable(this.department, flags);
    dest.writeTypedList(this.departments);
    dest.writeInt(this.number_of_item);
    dest.writeStringList(this.siteIds);
  }

  protected RoleMember(Parcel in) {
    this.workerId = in.readString();
    this.name = in.readString();
    this.display_name = in.readString();
    this.roleId = in.readString();
    this.email = in.readString();
    this.id = in.readString();
    this.avatar = in.readString();
    this.firstName = in.readString();
    this.roleWorkerId = in.readString();
    this.lastName = in.readString();
    this.locations = in.createTypedArrayList(Location.CREATOR);
    // The Department class loader lets readParcelable resolve the class name that writeParcelable
    // stored for department.
    this.department = in.readParcelable(Department.class.getClassLoader());
    this.departments = in.createTypedArrayList(SimpleDepartInfo.CREATOR);
    this.number_of_item = in.readInt();
    // siteIds is read into a fresh list, so after unparceling it is non-null even when null was
    // written; locations and departments instead come back null in that case.
    this.siteIds = new ArrayList<>();
    in.readStringList(this.siteIds);
  }

  public static final Creator<RoleMember> CREATOR = new Creator<RoleMember>() {
    @Override public RoleMember createFromParcel(Parcel source) {
      return new RoleMember(source);
    }

    @Override public RoleMember[] newArray(int size) {
      return new RoleMember[size];
    }
  };

  /**
   * One location attached to a role member. The five-argument constructor sets every field except
   * full_name, which is filled only by direct assignment, Gson or the Parcel constructor.
   */
  public static class Location implements Parcelable {

    @SerializedName("location_id")
    public String locationId;
    public String name;
    public String type;
    @SerializedName("role_worker_id")
    public String roleWorkerId;
    public String full_name;
    @SerializedName("country_code")
    public String countryCode;

    public Location() {
    }

    public Location(String locationId, String name, String type, String roleWorkerId,
        String countryCode) {
      this.locationId = locationId;
      this.name = name;
      this.type = type;
      this.roleWorkerId = roleWorkerId;
      this.countryCode = countryCode;
    }

    @Override public int describeContents() {
      return 0;
    }

    /**
     * Writes six strings in the exact order the Parcel constructor reads them back.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.locationId);
      dest.writeString(this.name);
      dest.writeString(this.type);
      dest.writeString(this.roleWorkerId);
      dest.writeString(this.full_name);
      dest.writeString(this.countryCode);
    }

    protected Location(Parcel in) {
      this.locationId = in.readString();
      this.name = in.readString();
      this.type = in.readString();
      this.roleWorkerId = in.readString();
      this.full_name = in.readString();
      this.countryCode = in.readString();
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
      @Override public Location createFromParcel(Parcel source) {
        return new Location(source);
      }

      @Override public Location[] newArray(int size) {
        return new Location[size];
      }
    };
  }

  /**
   * Short department record attached to a role member. The three-argument constructor leaves
   * full_name, site_id and type null.
   */
  public static class SimpleDepartInfo implements Parcelable {

    public String id;
    public String name;

    @SerializedName("role_worker_id")
    public String roleWorkerId;
    public String full_name;
    public String site_id;
    public String type;

    public SimpleDepartInfo(String id, String name, String roleWorkerId) {
      this.id = id;
      this.name = name;
      this.roleWorkerId = roleWorkerId;
    }

    public SimpleDepartInfo() {
    }

    @Override public int describeContents() {
      return 0;
    }

    /**
     * The write order of id, name, roleWorkerId, full_name, site_id and type must match the Parcel
     * constructor below, because values are read back by position.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.id);
      dest.writeString(this.name);
      dest.writeString(this.roleWorkerId);
      dest.writeString(this.full_name);
      dest.writeString(this.site_id);
      dest.writeString(this.type);
    }

    protected SimpleDepartInfo(Parcel in) {
      this.id = in.readString();
      this.name = in.readString();
      this.roleWorkerId = in.readString();
      this.full_name = in.readString();
      this.site_id = in.readString();
      this.type = in.readString();
    }

    public static final Parcelable.Creator<SimpleDepartInfo> CREATOR =
        new Parcelable.Creator<SimpleDepartInfo>() {
          @Override
          public SimpleDepartInfo createFromParcel(Parcel source) {
            return new SimpleDepartInfo(source);
          }

          @Override
          public SimpleDepartInfo[] newArray(int size) {
            return new SimpleDepartInfo[size];
          }
        };
  }
}
