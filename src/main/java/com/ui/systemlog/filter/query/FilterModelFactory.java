/*
 * Dagger factory for FilterQueryBuilder that needs no dependencies, so one shared factory instance
 * is kept in a nested holder class, while each get still returns a new builder.
 */
package com.ui.systemlog.filter.query;

import dagger.internal.Factory;

public final class FilterModelFactory implements Factory<FilterQueryBuilder> {
    @Override
    public FilterQueryBuilder get() {
        return createModel();
    }

    public static FilterModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FilterQueryBuilder createModel() {
        return new FilterQueryBuilder();
    }

    /**
     * The JVM initializes this holder once, on first access to INSTANCE, which makes the singleton
     * lazy and thread-safe without locking.
     */
    private static final class InstanceHolder {
        private static final FilterModelFactory INSTANCE = new FilterModelFactory();
    }
}
