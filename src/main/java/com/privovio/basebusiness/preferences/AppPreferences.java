/*
 * Keeps app-wide settings in a preference store named "app": device and client identifiers, a
 * fingerprint, API domain and URL choices, feature and debug flags, the last version code, and a
 * set of recently seen announcements. Each setter writes one key. Most persist synchronously
 * through commit(), and a few use apply(). getApiDomain and getApiDomainCustom give
 * DomainConstants.customGateway() precedence over stored values. Announcement entries are strings
 * of the form timestamp + ":-:" + id; addAnnouncement writes and prunes them, and hasAnnouncement
 * looks them up.
 */
package com.privovio.basebusiness.preferences;

import app.prefs.PrefsStore;

import android.content.Context;

import com.privovio.basebusiness.DomainConstants;
import com.privovio.basebusiness.helpers.AppUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AppPreferences extends PrefsStore {

    /**
     * These key names are public and non-final. Other classes can read them, and reassigning one
     * would change which key every later read and write uses.
     */
    static public String deviceIdKey = "KEY_X_DEVICE_ID";
    private static String fingerprintKey = "KEY_FINGERPRINT";
    public static String lastLoginDomainKey = "KEY_LAST_LOGIN_DOMAIN";
    public static String clientUniqueIdKey = "client-unique-id";

    public AppPreferences(Context context) {
        super(context, "app");
    }

    public void setClientUniqueId(String clientUniqueId) {
        getEditor().putString(clientUniqueIdKey, clientUniqueId);
        commit();
    }

    public void setFingerprint(String fingerprint) {
        getEditor().putString(fingerprintKey, fingerprint);
        commit();
    }

    /**
     * Some setters commit through a fresh editor from getPreferences().edit(), others through
     * getEditor(). Both commit() paths write synchronously.
     */
    public void setAllApiHost(boolean allApiHost) {
        getPreferences().edit().putBoolean("KEY_ALL_API_HOST", allApiHost).commit();
    }

    public void setAllFeatureV2(boolean allFeatureV2) {
        getPreferences().edit().putBoolean("KEY_ALL_FEATURE_V2", allFeatureV2).commit();
    }

    public void setApiDomain(String apiDomain) {
        getEditor().putString("api_domain_v4", apiDomain).commit();
    }

    public void setCellBasedUrl(String cellBasedUrl) {
        getEditor().putString("KEY_CELL_BASED_URL", cellBasedUrl).commit();
    }

    public void setCheckAlphaUpdate(boolean checkAlphaUpdate) {
        getPreferences().edit().putBoolean("key_check_alpha_update_v2", checkAlphaUpdate).commit();
    }

    public void setCloudUrl(String cloudUrl) {
        getEditor().putString("KEY_CLOUD_URL", cloudUrl).commit();
    }

    public void setApiDomainCustom(String apiDomainCustom) {
        getEditor().putString("api_domain_custom_v4", apiDomainCustom).commit();
    }

    public void setErrorCodeUpdateTime(long errorCodeUpdateTime) {
        getPreferences().edit().putLong("KEY_ERROR_CODE_UPDATE_TIME", errorCodeUpdateTime).commit();
    }

    public void setFloatWindowOnAllPage(boolean floatWindowOnAllPage) {
        getPreferences().edit().putBoolean("KEY_FLOAT_WINDOW_ON_ALL_PAGE", floatWindowOnAllPage).commit();
    }

    /**
     * apply() writes to disk in the background. The value is visible in memory at once but may not
     * survive if the process dies immediately.
     */
    public void setIgnoreRootCheck(boolean ignoreRootCheck) {
        getEditor().putBoolean("key_ignore_root_check", ignoreRootCheck).apply();
    }

    public void setLastLoginDomain(String lastLoginDomain) {
        getEditor().putString(lastLoginDomainKey, lastLoginDomain);
        commit();
    }

    public void setLastVersionCode(int lastVersionCode) {
        getEditor().putInt("KEY_LAST_VERSION_CODE", lastVersionCode).apply();
    }

    public void setLoginUrl(String loginUrl) {
        getEditor().putString("KEY_LOGIN_URL", loginUrl).commit();
    }

    public void setMobileUnlockEnable(boolean mobileUnlockEnable) {
        getPreferences().edit().putBoolean("KEY_MOBILE_UNLOCK_ENABLE", mobileUnlockEnable).commit();
    }

    public void setPortalUrl(String portalUrl) {
        getEditor().putString("KEY_PORTAL_URL", portalUrl).commit();
    }

    public void setShowErrorDetail(boolean showErrorDetail) {
        getPreferences().edit().putBoolean("KEY_SHOW_ERROR_DETAIL", showErrorDetail).commit();
    }

    public void setDeviceId(String deviceId) {
        getEditor().putString(deviceIdKey, deviceId);
        commit();
    }

    public boolean isIgnoreRootCheck() {
        return getPreferences().getBoolean("key_ignore_root_check", false);
    }

    /**
     * Looks for the exact string timestamp + ":-:" + announcementId. For example, timestamp 5000
     * with id "a1" looks for "5000:-:a1", and a null timestamp produces "null:-:a1".
     */
    public boolean hasAnnouncement(Long timestamp, String announcementId) {
        Set<String> stringSet = getPreferences().getStringSet("KEY_ANNOUNCEMENTS", new HashSet());
        // Covers a stored null set; with the HashSet default, a missing key already yields an
        // empty set.
        if (stringSet == null) {
            stringSet = new HashSet<>();
        }
        return stringSet.contains(timestamp + ":-:" + announcementId);
    }

    public boolean isCheckAlphaUpdate() {
        return getPreferences().getBoolean("key_check_alpha_update_v2", false);
    }

    public boolean isAllApiHost() {
        return getPreferences().getBoolean("KEY_ALL_API_HOST", false);
    }

    public boolean isAllFeatureV2() {
        return getPreferences().getBoolean("KEY_ALL_FEATURE_V2", false);
    }

    public String getApiDomain() {
        // This machine's gateway setting (DomainConstants.customGateway) picks the custom domain.
        if (DomainConstants.customGateway() != null) {
            // When a gateway is configured, the stored domain is ignored entirely.
            return AppUtils.normalizeEnvName("custom");
        }
        // With no gateway, the stored domain (or "qa" if none is saved) is passed through
        // AppUtils.normalizeEnvName.
        return AppUtils.normalizeEnvName(getPreferences().getString("api_domain_v4", "qa"));
    }

    public String getCellBasedUrl() {
        return getPreferences().getString("KEY_CELL_BASED_URL", "https://default");
    }


    public String getClientUniqueId() {
        return getPreferences().getString(clientUniqueIdKey, "");
    }

    public String getApiDomainCustom() {
        // The custom domain's gateway base comes from this machine's setting when it gives one.
        String gateway = DomainConstants.customGateway();
        if (gateway != null) {
            return gateway;
        }
        // Falls back to the stored custom domain, and then to the built-in alpha gateway address.
        return getPreferences().getString("api_domain_custom_v4", "https://core-api-gw.alpha.example");
    }

    public long getErrorCodeUpdateTime() {
        return getPreferences().getLong("KEY_ERROR_CODE_UPDATE_TIME", 0L);
    }

    public String getFingerprint() {
        return getPreferences().getString(fingerprintKey, "");
    }

    public String getLastLoginDomain() {
        return getPreferences().getString(lastLoginDomainKey, "");
    }

    public int getLastVersionCode() {
        return getPreferences().getInt("KEY_LAST_VERSION_CODE", 0);
    }

    public String getLoginUrl() {
        return getPreferences().getString("KEY_LOGIN_URL", "");
    }

    public String getPortalUrl() {
        return getPreferences().getString("KEY_PORTAL_URL", "");
    }

    public String getDeviceId() {
        return getPreferences().getString(deviceIdKey, "");
    }

    public boolean isFloatWindowOnAllPage() {
        return getPreferences().getBoolean("KEY_FLOAT_WINDOW_ON_ALL_PAGE", false);
    }
    public void setInterceptHttp(boolean interceptHttp) {
        getPreferences().edit().putBoolean("KEY_INTERCEPT_HTTP", interceptHttp).commit();
    }

    public boolean isInterceptHttp() {
        return getPreferences().getBoolean("KEY_INTERCEPT_HTTP", false);
    }

    public boolean isMobileUnlockEnable() {
        return getPreferences().getBoolean("KEY_MOBILE_UNLOCK_ENABLE", false);
    }

    public boolean isShowErrorDetail() {
        // Defaults to true, unlike every other flag here, so error details show until they are
        // turned off.
        return getPreferences().getBoolean("KEY_SHOW_ERROR_DETAIL", true);
    }

    public void clearAnnouncements() {
        getEditor().remove("KEY_ANNOUNCEMENTS").apply();
    }

    /**
     * Records an announcement and, in the same pass, drops entries older than a day, so
     * hasAnnouncement forgets announcements after that window.
     */
    public void addAnnouncement(Long timestamp, String announcementId) {
        Set<String> stringSet = getPreferences().getStringSet("KEY_ANNOUNCEMENTS", new HashSet());
        if (stringSet == null) {
            stringSet = new HashSet<>();
        }
        stringSet.add(timestamp + ":-:" + announcementId);
        try {
            // drop entries older than one day
            Iterator<String> it = stringSet.iterator();
            while (it.hasNext()) {
                // The part before ":-:" is parsed as milliseconds, and the age is compared with 24
                // * 60 * 60 * 1000 = 86,400,000. For example, an entry stamped 86,400,001 ms
                // before now is removed. A newly added timestamp that is already more than a day
                // old is removed as well.
                if (System.currentTimeMillis() - Long.parseLong(it.next().split(":-:")[0]) > 24 * 60 * 60 * 1000) {
                    it.remove();
                }
            }
        } catch (Exception unused) {
        }
        // The key is removed and then written again with the updated set, each through its own
        // apply().
        getEditor().remove("KEY_ANNOUNCEMENTS").apply();
        getEditor().putStringSet("KEY_ANNOUNCEMENTS", stringSet).apply();
    }

}
