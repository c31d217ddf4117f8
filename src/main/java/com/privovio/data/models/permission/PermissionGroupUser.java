/*
 * Holds a permission group user's type, id and name, and carries them across Android Parcels.
 */
package com.privovio.data.models.permission;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissionGroupUser implements Parcelable {

  public String user_type;
  public String user_id;
  public String name;


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.user_type);
    dest.writeString(this.user_id);
    dest.writeString(this.name);
  }

  /**
   * Reads the three strings back by position in the order writeToParcel wrote them. If one side
   * changes without the other, every value lands in the wrong field.
   */
  protected PermissionGroupUser(Parcel in) {
    this.user_type = in.readString();
    this.user_id = in.readString();
    this.name = in.readString();
  }

  public static final Creator<PermissionGroupUser> CREATOR = new Creator<PermissionGroupUser>() {
    @Override
    public PermissionGroupUser createFromParcel(Parcel source) {
      return new PermissionGroupUser(source);
    }

    @Override
    public PermissionGroupUser[] newArray(int size) {
      return new PermissionGroupUser[size];
    }
  };
}
