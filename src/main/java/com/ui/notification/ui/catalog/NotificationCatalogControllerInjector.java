/*
 * Sets the two injected fields of NotificationCatalogController, with one method for each. Until
 * localeHolder is set, buildModels uses an empty domain.
 */
package com.ui.notification.ui.catalog;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.LocaleHolder;

public final class NotificationCatalogControllerInjector {
    public static void injectLocaleHolder(NotificationCatalogController instance, LocaleHolder localeHolder) {
        instance.localeHolder = localeHolder;
    }

    public static void injectPermissionChecker(NotificationCatalogController instance,
            PermissionChecker permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }
}
