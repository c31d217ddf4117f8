/*
 * Sets the localeHolder field of a NotificationController that is passed as a plain Object; an
 * instance of any other type throws ClassCastException.
 */
package com.ui.notification.ui;

import com.privovio.basebusiness.preferences.LocaleHolder;

public final class NotificationControllerInjector {
    public static void injectLocaleHolder(Object instance, LocaleHolder localeHolder) {
        ((NotificationController) instance).localeHolder = localeHolder;
    }
}
