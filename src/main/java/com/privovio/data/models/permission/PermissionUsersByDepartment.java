/*
 * Department-based part of a permission's user selection: a revision string, a whole-company flag
 * and a list of departments, carried across Android Parcels.
 */
package com.privovio.data.models.permission;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PermissionUsersByDepartment implements Parcelable {

  public String revision;
  public boolean whole_company;
  public ArrayList<PermissionDepartment> departments;

  /**
   * Only departments is set here, to an empty list; revision stays null and whole_company stays
   * false.
   */
  public PermissionUsersByDepartment() {
    this.departments = new ArrayList<>();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.revision);
    // The flag is stored as one byte, 1 for true and 0 for false. The reader treats any non-zero
    // byte as true.
    dest.writeByte(this.whole_company ? (byte) 1 : (byte) 0);
    dest.writeTypedList(this.departments);
  }

  protected PermissionUsersByDepartment(Parcel in) {
    this.revision = in.readString();
    this.whole_company = in.readByte() != 0;
    this.departments = in.createTypedArrayList(PermissionDepartment.CREATOR);
  }

  public static final Parcelable.Creator<PermissionUsersByDepartment> CREATOR =
      new Parcelable.Creator<PermissionUsersByDepartment>() {
        @Override
        public PermissionUsersByDepartment createFromParcel(Parcel source) {
          return new PermissionUsersByDepartment(source);
        }

        @Override
        public PermissionUsersByDepartment[] newArray(int size) {
          return new PermissionUsersByDepartment[size];
        }
      };
}
