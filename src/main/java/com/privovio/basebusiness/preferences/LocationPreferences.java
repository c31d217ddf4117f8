/*
 * Holds location choices in a preference store named "location": a country code, the checked
 * building with its time zone and user count, and three string-to-string maps stored as JSON. The
 * map setters serialize with Gson, and the matching getters parse the whole JSON again on every
 * lookup. clear() resets only the checked-building fields.
 */
package com.privovio.basebusiness.preferences;

import app.prefs.PrefsStore;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.TimeZone;

/**
 * A preferences helper to read/write local preferences
 */

public class LocationPreferences extends PrefsStore {

  LocationPreferences(Context context) {
    super(context, "location", false);
  }

  @Override
  public void clear() {
    // The country code and the three JSON maps survive clear(). The null strings remove their
    // keys, so getTimeZone then falls back to the device's default zone ID.
    setCheckedBuilding(null, null, null, 0);
  }

  public String getCountryCode() {
    return getPreferences().getString("KEY_COUNTRY_CODE", "");
  }

  public String getCheckedBuildingId() {
    return getPreferences().getString("KEY_CHECKED_BUILDING_ID", null);
  }

  public String getCheckedBuildingName() {
    return getPreferences().getString("KEY_CHECKED_BUILDING_NAME", null);
  }

  public String getTimeZone() {
    return getPreferences().getString("KEY_TIME_ZONE", TimeZone.getDefault().getID());
  }

  public String getTimeZoneCode(String timeZoneCode) {
    String json = getPreferences().getString("KEY_TIME_ZONE_CODE", null);
    // If the key was never written, json is null and Gson returns null, so the method returns "".
    // If the map exists but lacks the requested key, the method returns null instead.
    Map<String, String> zoneMap = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
    }.getType());
    return zoneMap != null ? zoneMap.get(timeZoneCode) : "";
  }

  public String getSiteName(String timeZoneCode) {
    String json = getPreferences().getString("KEY_SITE_NAME", null);
    Map<String, String> zoneMap = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
    }.getType());
    return zoneMap != null ? zoneMap.get(timeZoneCode) : "";
  }

  public String getTimeZoneMap(String timeZoneCode) {
    String json = getPreferences().getString("KEY_TIME_ZONE_MAP", null);
    Map<String, String> zoneMap = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
    }.getType());
    return zoneMap != null ? zoneMap.get(timeZoneCode) : "";
  }

  /**
   * The comparison ignores case, so "cn" and "CN" both count. An unset country code reads as ""
   * and gives false.
   */
  public boolean isChina() {
    return "CN".equalsIgnoreCase(getCountryCode());
  }

  public void setCheckedBuilding(String buildingId, String buildingName, String timeZone, int userNum) {
    getEditor().putString("KEY_CHECKED_BUILDING_ID", buildingId);
    getEditor().putString("KEY_CHECKED_BUILDING_NAME", buildingName);
    getEditor().putString("KEY_TIME_ZONE", timeZone);
    getEditor().putInt("KEY_TIME_USER_NUM", userNum);

    getEditor().commit();
  }

  public void setCountryCode(String countryCode) {
    getEditor().putString("KEY_COUNTRY_CODE", countryCode);
    getEditor().commit();
  }

  public void setTimeZone(String timeZone) {
    getEditor().putString("KEY_TIME_ZONE", timeZone);
    getEditor().commit();
  }

  /**
   * Serialized to JSON here and parsed back by getTimeZoneCode. A null map is written as the JSON
   * text null, which parses back to null.
   */
  public void setTimeZoneCode(Map<String, String> timeZoneCode) {
    String json = new Gson().toJson(timeZoneCode);
    getEditor().putString("KEY_TIME_ZONE_CODE", json);
    getEditor().commit();
  }

  public void setSiteName(Map<String, String> zoneMap) {
    String json = new Gson().toJson(zoneMap);
    getEditor().putString("KEY_SITE_NAME", json);
    getEditor().commit();
  }

  public void setTimeZoneMap(Map<String, String> timeZoneMap) {
    String json = new Gson().toJson(timeZoneMap);
    getEditor().putString("KEY_TIME_ZONE_MAP", json);
    getEditor().commit();
  }
}
