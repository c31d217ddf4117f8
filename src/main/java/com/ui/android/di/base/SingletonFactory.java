/*
 * Dagger factory for ActivityCallbacks. One factory instance is kept in a holder class, and get()
 * builds a new ActivityCallbacks on every call.
 */
package com.ui.android.di.base;

/**
 * Creates instances of {@code ActivityCallbacks}.
 */
public final class SingletonFactory implements dagger.internal.Factory<ActivityCallbacks> {

    public static SingletonFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public ActivityCallbacks get() {
        return createInstance();
    }

    public static ActivityCallbacks createInstance() {
        return new ActivityCallbacks();
    }

    /**
     * The JVM initializes this holder class, and so creates INSTANCE, the first time getInstance()
     * reads it.
     */
    private static final class InstanceHolder {

        private static final SingletonFactory INSTANCE = new SingletonFactory();
    }
}
