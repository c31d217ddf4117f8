/*
 * Static helpers that each write one dependency straight into a CatalogPresenter field, so they
 * depend on those fields being reachable from this package. The factory calls them right after
 * construction, in the order prefs, settings, context, string.
 */
package com.ui.notification.ui.catalog;

import android.content.Context;

import com.ui.notification.factory.NotificationPrefs;

import app.core.common.config.ConfigStore;

public final class CatalogPresenterMembersInjector {
    public static void injectPrefs(CatalogPresenter instance, NotificationPrefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectSettings(CatalogPresenter instance, ConfigStore settings) {
        instance.settings = settings;
    }

    public static void injectContext(CatalogPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectString(CatalogPresenter instance, String string) {
        instance.string = string;
    }
}
