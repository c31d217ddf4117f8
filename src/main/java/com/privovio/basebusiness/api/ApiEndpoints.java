package com.privovio.basebusiness.api;

import android.text.TextUtils;
import android.util.Base64;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;

import okhttp3.Request;

public class ApiEndpoints {

    AppPreferences settings;

    SessionManager session;

    public String getBaseUrl() {
        String baseUrl = settings.getCellBasedUrl();
        if(TextUtils.equals(baseUrl, "https://default")) {
            return settings.getApiDomainCustom().replace("core-", "");
        }

        return baseUrl;
    }

    public String getBaseUrlWithSlash() {
        String url = getBaseUrl();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The API gateway of the chosen domain, bypassing the cell host; with true it ends in a slash.
     */
    public String getDoorAccessApiUrl(boolean withSlash) {
        String url = settings.getApiDomainCustom();
        if (!withSlash) {
            return url;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The cell host stored by the last cell lookup, ending in a slash like the Retrofit base URL;
     * "https://default" while no lookup has been stored.
     */
    public String getCellBasedHost() {
        String url = settings.getCellBasedUrl();
        if (TextUtils.equals(url, "https://default")) {
            return url;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Same rule as getDoorAccessApiUrl: the custom domain, with a trailing slash ensured only when
     * includeApiVersion is true.
     */
    public String getServerUrl(boolean includeApiVersion) {
        String domainName = settings.getApiDomainCustom();
        if(!includeApiVersion) {
            return domainName;
        }

        return domainName.endsWith("/") ? domainName : domainName + "/";
    }

    /**
     * The query text "workspace=...&email=...&endpoint=..." is Base64-encoded as one blob after
     * the "?". The email pair is left out when the email is null or empty.
     */
    public String buildAccountIssueUrl(String workSpace, String email) {
        String url = getLoginUrl()+"/account-issue?";
        String parameters = "workspace=" + workSpace;
        String result;

        if (TextUtils.isEmpty(email)) {
            result = parameters + "&endpoint=" + getBaseUrl();
        } else {
            result = parameters + "&email=" + email + "&endpoint=" + getBaseUrl();
        }

        return url + Base64.encodeToString(result.getBytes(), Base64.DEFAULT);
    }

    public String getLoginUrl() {
        String url = settings.getLoginUrl();
        if (TextUtils.isEmpty(url)) {
            String baseUrl = getBaseUrl();
            url = "https://login." + baseUrl.substring(baseUrl.indexOf(".") + 1);
        }
        return url;
    }

    /**
     * Same derivation as getLoginUrl, but with a "portal." host.
     */
    public String getPortalUrl() {
        String url = settings.getPortalUrl();
        if (TextUtils.isEmpty(url)) {
            String baseUrl = getBaseUrl();
            url = "https://portal." + baseUrl.substring(baseUrl.indexOf(".") + 1);
        }
        return url;
    }

    /**
     * Compares the end of the whole URL text, case-sensitively. So "photo.JPG" or "a.png?size=2"
     * count as non-media. UumInterceptor adds its device headers only when this returns true.
     */
    public boolean isNotMediaRequest(Request request) {
        return !request.url().toString().endsWith(".jpg")
                && !request.url().toString().endsWith(".jpeg")
                && !request.url().toString().endsWith(".png")
                &&!request.url().toString().endsWith(".apk");
    }

    public String getCommunityUrl() {
        return "https://community.vendor.example/";
    }


    public String getPrivacyPolicyUrl() {
        return "https://www.vendor.example/legal/privacypolicy";
    }
}
