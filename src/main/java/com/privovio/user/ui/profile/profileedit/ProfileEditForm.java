/*
 * Holds the editable profile values as mutable strings, plus an optional avatar file the user
 * picked. The presenter fills it from the stored profile, updates one field per user edit and
 * reads it back when saving. The two display-name getters prefer a space-separated display name
 * over the separate first and last names whenever that display name is set.
 */
package com.privovio.user.ui.profile.profileedit;

import java.io.File;

public class ProfileEditForm {
  private String displayName;
  private String name;
  private String firstName;
  private String lastName;
  private String avatar;
  private String phone;
  private String areaCode;
  private String email;
  private String workerJobNumber;
  private String locationId;
  private String alias;
  /**
   * Local image picked by the user. When it is non-null, the presenter uploads it before sending
   * the account update, and the header row is redrawn with it.
   */
  private File avatarFile;
  private String whatIDo;

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setWhatIDo(String whatIDo) {
    this.whatIDo = whatIDo;
  }

  public String getAlias() {
    return alias;
  }

  public String getAreaCode() {
    return areaCode;
  }

  public String getAvatar() {
    return avatar;
  }

  public File getAvatarFile() {
    return avatarFile;
  }

  public String getEmail() {
    return email;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getName() {
    return name;
  }

  public String getWorkerJobNumber() {
    return workerJobNumber;
  }

  public String getLastName() {
    return lastName;
  }

  public String getLocationId() {
    return locationId;
  }

  public String getPhone() {
    return phone;
  }

  /**
   * Returns the text before the first single space, for example "Ann Lee" gives "Ann". An empty
   * display name splits to one empty token, so it gives "". firstName is used only when
   * displayName is null.
   */
  public String getDisplayNameFirst() {
    if (displayName != null) {
      String[] strings = displayName.split(" ");
      return strings.length >= 1 ? strings[0] : "";
    } else {
      return firstName;
    }
  }

  /**
   * Returns only the second token, so "Ann Marie Lee" gives "Marie" and "Ann" alone gives "".
   * lastName is used only when displayName is null.
   */
  public String getDisplayNameLast() {
    if (displayName != null) {
      String[] strings = displayName.split(" ");
      return strings.length >= 2 ? strings[1] : "";
    } else {
      return lastName;
    }
  }

  public String getWhatIDo() {
    return whatIDo;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public void setAreaCode(String areaCode) {
    this.areaCode = areaCode;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setAvatarFile(File avatarFile) {
    this.avatarFile = avatarFile;
  }

  /**
   * A non-null value here makes both display-name getters ignore firstName and lastName, even
   * after those are changed later.
   */
  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setWorkerJobNumber(String workerJobNumber) {
    this.workerJobNumber = workerJobNumber;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setLocationId(String locationId) {
    this.locationId = locationId;
  }

  public void setName(String name) {

  }

  public void setLocationName(String location) {

  }
}
