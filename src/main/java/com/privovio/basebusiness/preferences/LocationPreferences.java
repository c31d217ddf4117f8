package com.privovio.basebusiness.preferences;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.TimeZone;

/**
 * A preferences helper to read/write local preferences
 */

public class LocationPreferences extends h.q.c.v.a {

  /**
   * Location data stored in the "location" preferences file.
   */
  LocationPreferences(Context context) {
    super(context, "location", false);
  }

  @Override
  public void a() {
    setCheckedBuilding(null, null, null, 0);
  }

  public String getCountryCode() {
    return d().getString("KEY_COUNTRY_CODE", "");
  }

  public String getCheckedBuildingId() {
    return d().getString("KEY_CHECKED_BUILDING_ID", null);
  }

  public String getCheckedBuildingName() {
    return d().getString("KEY_CHECKED_BUILDING_NAME", null);
  }

  public String getTimeZone() {
    // With no stored value, falls back to the device's current default time zone ID.
    return d().getString("KEY_TIME_ZONE", TimeZone.getDefault().getID());
  }

  public String getTimeZoneCode(String timeZoneCode) {
    String json = d().getString("KEY_TIME_ZONE_CODE", null);
    // Gson returns null for a null JSON string, so an unset map gives "", while a missing key
    // gives null.
    Map<String, String> zoneMap = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
    }.getType());
    return zoneMap != null ? zoneMap.get(timeZoneCode) : "";
  }

  public String getSiteName(String timeZoneCode) {
    String json = d().getString("KEY_SITE_NAME", null);
    Map<String, String> zoneMap = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
    }.getType());
    return zoneMap != null ? zoneMap.get(timeZoneCode) : "";
  }

  public String getTimeZoneMap(String timeZoneCode) {
    String json = d().getString("KEY_TIME_ZONE_MAP", null);
    Map<String, String> zoneMap = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
    }.getType());
    return zoneMap != null ? zoneMap.get(timeZoneCode) : "";
  }

  public boolean isChina() {
    // Case-insensitive match, so "cn" also counts; an unset country code gives false.
    return "CN".equalsIgnoreCase(getCountryCode());
  }

  /**
   * The four values go into one commit, so they are saved together.
   */
  public void setCheckedBuilding(String buildingId, String buildingName, String timeZone, int userNum) {
    c().putString("KEY_CHECKED_BUILDING_ID", buildingId);
    c().putString("KEY_CHECKED_BUILDING_NAME", buildingName);
    c().putString("KEY_TIME_ZONE", timeZone);
    c().putInt("KEY_TIME_USER_NUM", userNum);

    c().commit();
  }

  public void setCountryCode(String countryCode) {
    c().putString("KEY_COUNTRY_CODE", countryCode);
    c().commit();
  }

  public void setTimeZone(String timeZone) {
    c().putString("KEY_TIME_ZONE", timeZone);
    c().commit();
  }

  public void setTimeZoneCode(Map<String, String> timeZoneCode) {
    // A null map is stored as the JSON string "null", which reads back as a null map and so gives
    // "".
    String json = new Gson().toJson(timeZoneCode);
    c().putString("KEY_TIME_ZONE_CODE", json);
    c().commit();
  }

  public void setSiteName(Map<String, String> zoneMap) {
    String json = new Gson().toJson(zoneMap);
    c().putString("KEY_SITE_NAME", json);
    c().commit();
  }

  public void setTimeZoneMap(Map<String, String> timeZoneMap) {
    String json = new Gson().toJson(timeZoneMap);
    c().putString("KEY_TIME_ZONE_MAP", json);
    c().commit();
  }
}
