/*
 * Assigns the given SystemLogFilterManager directly to a SystemLogApplication's filterInfoManager
 * field, with no checks of its own.
 */
package com.ui.systemlog;

import com.ui.systemlog.ui.filter.SystemLogFilterManager;

public final class SystemLogApplicationInjector {
    public static void injectFilter(SystemLogApplication instance, SystemLogFilterManager filter) {
        instance.filterInfoManager = filter;
    }
}
