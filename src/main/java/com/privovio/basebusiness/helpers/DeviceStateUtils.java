/*
 * Decides whether a device list holds a "UAH" device and whether one of them runs firmware new
 * enough for the feature, which only applies when the isUda flag is set. checkUahDevices walks the
 * list with isUahDevice and isUahFirmwareSupported, and both version checks rest on
 * isFirmwareAtLeast.
 */
package com.privovio.basebusiness.helpers;

import android.text.TextUtils;

import com.privovio.data.models.device.DeviceInfo;
import com.vdurmont.semver4j.Semver;

import androidx.core.util.Pair;

import java.util.List;

public class DeviceStateUtils {

    /**
     * Returns (hasUah, hasUahMinimumDevice); when isUda is false it returns (false, false) without
     * reading the list.
     */
    public static Pair<Boolean, Boolean> checkUahDevices(boolean isUda, List<DeviceInfo> list) {
        if (!isUda) {
            return new Pair<>(false, false);
        }

        boolean hasUah = false;
        boolean hasUahMinimumDevice = false;

        for (DeviceInfo device : list) {
            if (!isUahDevice(isUda, device.getDeviceType())) continue;
            hasUah = true;
            // Overwritten for each UAH device until one passes, so the second flag is true only if
            // some UAH device is online with supported firmware.
            hasUahMinimumDevice = isUahFirmwareSupported(isUda, device.getDeviceType(), device.isOnline(), device.getFirmware());
            if (hasUahMinimumDevice) {
                break;
            }
        }

        return new Pair<>(hasUah, hasUahMinimumDevice);
    }

    private static boolean isFirmwareAtLeast(String version, String requiredVersion) {
        try {
            Semver ver = new Semver(version, Semver.SemverType.NPM);
            Semver minimumRequiredVersion = new Semver(requiredVersion, Semver.SemverType.NPM);
            // Any parse failure from Semver or Integer.parseInt falls to the catch and yields
            // false, so malformed versions count as unsupported.
            if (ver.isGreaterThan(minimumRequiredVersion)) {
                return true;
            }
            if (ver.getMajor().equals(minimumRequiredVersion.getMajor())
                    && ver.getMinor().equals(minimumRequiredVersion.getMinor())
                    && ver.getPatch().equals(minimumRequiredVersion.getPatch())) {
                // same base version: compare the trailing build number
                String[] versionParts = version.split("\\.");
                int baseDev = Integer.parseInt(versionParts[versionParts.length - 1]);
                String[] requiredParts = requiredVersion.split("\\.");
                int targetIdx = Integer.parseInt(requiredParts[requiredParts.length - 1]);
                return baseDev >= targetIdx;
            }
        } catch (Exception e) {
            // not comparable, treated as unsupported
        }
        return false;
    }

    public static boolean isUahFirmwareSupported(boolean isUda, String deviceType, Boolean isOnline, String firmware) {
        if (!isUahDevice(isUda, deviceType)) return false;
        // A null or FALSE online flag fails this identity check against Boolean.TRUE.
        if (isOnline != Boolean.TRUE) return false;
        switch (deviceType) {
            case "UAH":
                if (!isFirmwareAtLeast(firmware, "v4.0.11.338")) {
                    return false;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    public static boolean isVersionSupported(String version) {
        return isFirmwareAtLeast(version, "v4.0.11.338");
    }

    public static boolean isUahDevice(boolean isUda, String deviceType) {
        // Requires isUda and an exact "UAH" type; an empty or null type returns false.
        return isUda && !TextUtils.isEmpty(deviceType) && "UAH".equals(deviceType);
    }
}
