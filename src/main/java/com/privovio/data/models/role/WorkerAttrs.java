/*
 * Pairs an attribute id with a worker id. Gson maps them to the attribute_id and worker_id keys,
 * and the pair can be passed through Android Parcels.
 */
package com.privovio.data.models.role;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkerAttrs implements Parcelable {
  @SerializedName("attribute_id")
  public String attributeId;
  @SerializedName("worker_id")
  public String workerId;

  public WorkerAttrs(String attributeId, String workerId) {
    this.attributeId = attributeId;
    this.workerId = workerId;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * attributeId is written before workerId, and the Parcel constructor reads them in that order.
   * Because both are strings, swapping only one side would exchange the two ids without any error.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.attributeId);
    dest.writeString(this.workerId);
  }

  protected WorkerAttrs(Parcel in) {
    this.attributeId = in.readString();
    this.workerId = in.readString();
  }

  public static final Creator<WorkerAttrs> CREATOR = new Creator<WorkerAttrs>() {
    @Override public WorkerAttrs createFromParcel(Parcel source) {
      return new WorkerAttrs(source);
    }

    @Override public WorkerAttrs[] newArray(int size) {
      return new WorkerAttrs[size];
    }
  };
}
