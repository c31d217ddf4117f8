/*
 * Holds ten private string attributes behind getters and setters: role_worker_id, role_id,
 * worker_id, atrribute_type, attribute_id, department_id, location_id, name, type and countryCode.
 * writeToParcel stores them in one fixed order, and the Parcel constructor reads them back in that
 * same order. CREATOR calls the Parcel constructor when Android rebuilds an instance, so any field
 * that is added or moved must change in both places.
 */
package com.privovio.data.models.role;

import android.os.Parcel;
import android.os.Parcelable;

public class RoleWorkerAttrs implements Parcelable {

  private String role_worker_id;
  private String role_id;
  private String worker_id;
  private String atrribute_type;
  private String attribute_id;
  private String department_id;
  private String location_id;
  private String name;
  private String type;
  private String countryCode;

  public RoleWorkerAttrs() {
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The write order is role_worker_id, role_id, worker_id, atrribute_type, attribute_id,
   * department_id, location_id, name, type, countryCode. A Parcel keeps no field names, so reading
   * in any other order would silently shift values into the wrong fields.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.role_worker_id);
    dest.writeString(this.role_id);
    dest.writeString(this.worker_id);
    dest.writeString(this.atrribute_type);
    dest.writeString(this.attribute_id);
    dest.writeString(this.department_id);
    dest.writeString(this.location_id);
    dest.writeString(this.name);
    dest.writeString(this.type);
    dest.writeString(this.countryCode);
  }

  /**
   * Reads the ten strings back by position; any field written as null comes back as null.
   */
  protected RoleWorkerAttrs(Parcel in) {
    this.role_worker_id = in.readString();
    this.role_id = in.readString();
    this.worker_id = in.readString();
    this.atrribute_type = in.readString();
    this.attribute_id = in.readString();
    this.department_id = in.readString();
    this.location_id = in.readString();
    this.name = in.readString();
    this.type = in.readString();
    this.countryCode = in.readString();
  }

  public static final Creator<RoleWorkerAttrs> CREATOR = new Creator<RoleWorkerAttrs>() {
    @Override public RoleWorkerAttrs createFromParcel(Parcel source) {
      return new RoleWorkerAttrs(source);
    }

    @Override public RoleWorkerAttrs[] newArray(int size) {
      return new RoleWorkerAttrs[size];
    }
  };

  /**
   * Each getter and setter reads or replaces one field directly, with no validation; the accessor
   * names keep the field names as written, atrribute_type included.
   */
  public String getRole_worker_id() {
    return role_worker_id;
  }

  public void setRole_worker_id(String role_worker_id) {
    this.role_worker_id = role_worker_id;
  }

  public String getRole_id() {
    return role_id;
  }

  public void setRole_id(String role_id) {
    this.role_id = role_id;
  }

  public String getWorker_id() {
    return worker_id;
  }

  public void setWorker_id(String worker_id) {
    this.worker_id = worker_id;
  }

  public String getAtrribute_type() {
    return atrribute_type;
  }

  public void setAtrribute_type(String atrribute_type) {
    this.atrribute_type = atrribute_type;
  }

  public String getAttribute_id() {
    return attribute_id;
  }

  public void setAttribute_id(String attribute_id) {
    this.attribute_id = attribute_id;
  }

  public String getDepartment_id() {
    return department_id;
  }

  public void setDepartment_id(String department_id) {
    this.department_id = department_id;
  }

  public String getLocation_id() {
    return location_id;
  }

  public void setLocation_id(String location_id) {
    this.location_id = location_id;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
