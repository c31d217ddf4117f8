package com.ui.android.api;

/** Sets the injected fields of a {@link DashboardRepository}. */
public final class FieldInjector {

    /**
     * Writes the field directly, so api has to stay non-private and visible in this package.
     */
    public static void injectDependency(DashboardRepository instance, DashboardApi value) {
        instance.api = value;
    }
}
