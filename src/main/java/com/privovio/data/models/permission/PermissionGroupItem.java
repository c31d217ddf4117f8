/*
 * Holds one item of a permission group and lets it pass between Android components as a Parcel.
 * writeToParcel writes five strings and then the nested detail. The Parcel constructor reads them
 * back in that same order. CREATOR calls that constructor when the system rebuilds an instance, so
 * the write order and the read order must always change together.
 */
package com.privovio.data.models.permission;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissionGroupItem implements Parcelable {

  public String item_type;
  public String item_id;
  public String item_name;
  public String floor_name;
  public String permission_name;
  public PermissionGroupItemDetail detail;

  public PermissionGroupItem() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.item_type);
    dest.writeString(this.item_id);
    dest.writeString(this.item_name);
    dest.writeString(this.floor_name);
    dest.writeString(this.permission_name);
    dest.writeParcelable(this.detail, flags);
  }

  protected PermissionGroupItem(Parcel in) {
    this.item_type = in.readString();
    this.item_id = in.readString();
    this.item_name = in.readString();
    this.floor_name = in.readString();
    this.permission_name = in.readString();
    // The detail class's loader is passed so readParcelable can resolve the class name that
    // writeParcelable stored; a null detail comes back as null.
    this.detail = in.readParcelable(PermissionGroupItemDetail.class.getClassLoader());
  }

  public static final Creator<PermissionGroupItem> CREATOR = new Creator<PermissionGroupItem>() {
    @Override
    public PermissionGroupItem createFromParcel(Parcel source) {
      return new PermissionGroupItem(source);
    }

    @Override
    public PermissionGroupItem[] newArray(int size) {
      return new PermissionGroupItem[size];
    }
  };
}
