/*
 * Assigns the SystemLogFilterManager directly to the activity's manager field, after the activity
 * has been created.
 */
package com.ui.systemlog.ui.filter;

public final class FilterActivityInjector {

    public static void injectPresenter(FilterActivity targetActivity, SystemLogFilterManager presenter) {
        targetActivity.manager = presenter;
    }
}
