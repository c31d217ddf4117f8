/*
 * Assigns the given SystemLogFilterManager to an AddFilterActivity's manager field, with no
 * checks.
 */
package com.ui.systemlog.ui.addfilter;

import com.ui.systemlog.ui.filter.SystemLogFilterManager;

public final class AddFilterActivityInjector {
    public static void injectFilter(AddFilterActivity instance, SystemLogFilterManager filter) {
        instance.manager = filter;
    }
}
