/*
 * Stores the signed-in user's session in a preference store named "account": the login flag,
 * access and refresh tokens, token expiry, profile, worker data and two department version
 * strings. logoutSession resets all of them together.
 */
package com.privovio.basebusiness.preferences;

import app.prefs.PrefsStore;

import android.content.Context;

public class AccountPreferences extends PrefsStore {

  AccountPreferences(Context context) {
    super(context, "account", true);
  }

  /**
   * Resets every field to its empty value: null strings, zero expiry and a false flag. Putting a
   * null string removes the key, so the getters fall back to their defaults afterwards.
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

  /**
   * Returns "" when nothing is stored, whereas getUserProfile and getUserToken return null.
   */
  public String getDepartmentVersion() {
    return getPreferences().getString("department_version_v2", "");
  }

  public String getNotDepartmentVersion() {
    return getPreferences().getString("not_department_version_v2", "");
  }

  /**
   * Returns 0 when no expiry is stored, which is also the value logoutSession writes.
   */
  public long getTokenExpire() {
    return getPreferences().getLong("KEY_TOKEN_EXPIRE", 0);
  }

  public String getUserProfile() {
    return getPreferences().getString("user_profile_v2", null);
  }

  public String getUserToken() {
    return getPreferences().getString("user_token_v3", null);
  }

  public boolean isLoggedIn() {
    return getPreferences().getBoolean("KEY_USER_LOGIN", false);
  }

  public void setTokenExpire(long tokenExpire) {
    getEditor().putLong("KEY_TOKEN_EXPIRE", tokenExpire).apply();
  }

  public void setUserProfile(String userProfile) {
    getEditor().putString("user_profile_v2", userProfile).apply();
  }

  public void setRefreshToken(String refreshToken) {
    getEditor().putString("user_refresh_token_v3", refreshToken).apply();
  }

  public void setUserToken(String userToken) {
    getEditor().putString("user_token_v3", userToken).apply();
  }

  public void setDepartmentVersion(String departmentVersion) {
    // These setters write through commit() instead of calling apply() directly, unlike the token
    // setters.
    getEditor().putString("department_version_v2", departmentVersion);
    commit();
  }

  public void setNotDepartmentVersion(String notDepartmentVersion) {
    getEditor().putString("not_department_version_v2", notDepartmentVersion);
    commit();
  }

  public void setLoggedIn(boolean loggedIn) {
    getEditor().putBoolean("KEY_USER_LOGIN", loggedIn).apply();
  }

  /**
   * Like the department setters, this writes through commit() rather than apply().
   */
  public void setWorkerData(String workerData){
    getEditor().putString("worker_data_v2", workerData);
    commit();
  }
}
