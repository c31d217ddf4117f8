/*
 * Static setters for FoundDeviceNotifier's package-private context and gson fields; the factory
 * calls both right after construction.
 */
package com.ui.android.cmpts.push;

import android.content.Context;

import com.google.gson.Gson;

public final class FoundDeviceNotifierInjector {
    public static void setContext(FoundDeviceNotifier instance, Context arg) {
        instance.context = arg;
    }

    public static void setGson(FoundDeviceNotifier instance, Gson arg) {
        instance.gson = arg;
    }
}
