/*
 * Static, stateless probes of the device: each method tests system settings, build strings or
 * files and returns at once. getFingerprint is the only method that builds on another one, hashing
 * getIdentifier's value together with build strings.
 */
package common.framework.core.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

/**
 * Facts about the device, read from the system at each call.
 */
public final class DeviceInfo {
    /**
     * Any one of these existing makes isRooted true; they are checked in order, stopping at the
     * first hit.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    private DeviceInfo() {
    }

    public static String getIdentifier(Context context) {
        // ANDROID_ID may come back null, which getFingerprint then turns into the text null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** No location is read here: null. */
    public static Double getLatitude() {
        return null;
    }

    /** No location is read here: null. */
    public static Double getLongitude() {
        return null;
    }

    @SuppressWarnings("deprecation")
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // NONE both when no network is active and when the active one is not connected; otherwise
        // its type name, such as WIFI.
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    public static String getCarrierName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isRooted(Context context) {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        // Without an su file, a build tagged test-keys still counts as rooted; TAGS can be null,
        // hence the null test first.
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static boolean isEmulator(Context context) {
        // Any single match is enough, e.g. hardware ranchu alone returns true.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    public static boolean isUsbDebugging(Context context) {
        // A missing setting reads as 0, meaning debugging off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    @SuppressWarnings("deprecation")
    public static boolean isMockLocation(Context context) {
        // True only for a present value other than 0: null fails the second test and 0 fails the
        // first.
        return !"0".equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION))
                && Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION) != null;
    }

    /** A new random id each call; callers store the first one. */
    public static String getUniqueId(Context context) {
        return UUID.randomUUID().toString();
    }

    /** SHA-256 of the device id and build, as hex. */
    public static String getFingerprint(Context context) {
        // With a null id the input reads null|brand|model|fingerprint.
        String source = getIdentifier(context) + "|" + Build.BRAND + "|" + Build.MODEL + "|" + Build.FINGERPRINT;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, zero-padded, so the 32 digest bytes give 64
                // characters.
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must support SHA-256, so this normally does not run; if it did, the
            // unhashed joined text comes back.
            return source;
        }
    }
}
