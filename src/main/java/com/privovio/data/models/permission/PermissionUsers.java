/*
 * Groups the users a permission covers into a department-based selection and a list of individual
 * workers. Gson maps these to the by_departments and by_workers keys, and both parts can be sent
 * through Android Parcels.
 */
package com.privovio.data.models.permission;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PermissionUsers implements Parcelable {

  @SerializedName("by_departments")
  public PermissionUsersByDepartment byDepartments;

  @SerializedName("by_workers")
  public ArrayList<PermissionWorker> byWorkers;

  /**
   * Both parts start non-null and empty, so callers can fill them without null checks.
   */
  public PermissionUsers() {
    this.byDepartments = new PermissionUsersByDepartment();
    this.byWorkers = new ArrayList<>();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The department part is written first and the worker list second. The Parcel constructor
    // reads them in this same order.
    dest.writeParcelable(this.byDepartments, flags);
    dest.writeTypedList(this.byWorkers);
  }

  protected PermissionUsers(Parcel in) {
    this.byDepartments = in.readParcelable(PermissionUsersByDepartment.class.getClassLoader());
    // createTypedArrayList rebuilds each worker through PermissionWorker.CREATOR; if a null list
    // was written, it returns null.
    this.byWorkers = in.createTypedArrayList(PermissionWorker.CREATOR);
  }

  public static final Parcelable.Creator<PermissionUsers> CREATOR =
      new Parcelable.Creator<PermissionUsers>() {
        @Override
        public PermissionUsers createFromParcel(Parcel source) {
          return new PermissionUsers(source);
        }

        @Override
        public PermissionUsers[] newArray(int size) {
          return new PermissionUsers[size];
        }
      };
}
