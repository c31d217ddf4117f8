package com.privovio.basebusiness.preferences;

import android.content.Context;

/**
 * Account session state stored in the "account" preferences file.
 */
public class AccountPreferences extends h.q.c.v.a {

  AccountPreferences(Context context) {
    super(context, "account", true);
  }

  /**
   * Clears every session value; after this, the token getters return null and getTokenExpire
   * returns 0.
   */
  public void logoutSession() {
    setLoggedIn(false);

    setUserToken(null);
    setRefreshToken(null);
    setTokenExpire(0);

    setUserProfile(null);

    setWorkerData(null);

    setDepartmentVersion(null);

    setNotDepartmentVersion(null);
  }

  public String getDepartmentVersion() {
    // Returns an empty string, not null, when no value is stored or after logout.
    return d().getString("department_version_v2", "");
  }

  public String getNotDepartmentVersion() {
    return d().getString("not_department_version_v2", "");
  }

  public long getTokenExpire() {
    return d().getLong("KEY_TOKEN_EXPIRE", 0);
  }

  public String getUserProfile() {
    return d().getString("user_profile_v2", null);
  }

  public String getUserToken() {
    return d().getString("user_token_v3", null);
  }

  public boolean isLoggedIn() {
    return d().getBoolean("KEY_USER_LOGIN", false);
  }

  public void setTokenExpire(long tokenExpire) {
    c().putLong("KEY_TOKEN_EXPIRE", tokenExpire).apply();
  }

  public void setUserProfile(String userProfile) {
    c().putString("user_profile_v2", userProfile).apply();
  }

  public void setRefreshToken(String refreshToken) {
    c().putString("user_refresh_token_v3", refreshToken).apply();
  }

  public void setUserToken(String userToken) {
    c().putString("user_token_v3", userToken).apply();
  }

  public void setDepartmentVersion(String departmentVersion) {
    // These setters write through b() instead of calling apply() directly, unlike the token
    // setters.
    c().putString("department_version_v2", departmentVersion);
    b();
  }

  public void setNotDepartmentVersion(String notDepartmentVersion) {
    c().putString("not_department_version_v2", notDepartmentVersion);
    b();
  }

  public void setLoggedIn(boolean loggedIn) {
    c().putBoolean("KEY_USER_LOGIN", loggedIn).apply();
  }

  public void setWorkerData(String workerData){
    c().putString("worker_data_v2", workerData);
    b();
  }
}
