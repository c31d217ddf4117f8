/*
 * Supplies a DoorPresenterView to Dagger. get() takes a Context from its provider and passes it,
 * with the stored BuildingChooserProvider module, to provideDataStore. provideDataStore calls
 * resolveBuildingChooser and throws if that returns null.
 */
package com.ui.android.ui.dashboard;

import android.content.Context;

import dagger.internal.Preconditions;

/**
 * Creates the building chooser using
 * {@link BuildingChooserProvider#resolveBuildingChooser(Context) BuildingChooserProvider.resolveBuildingChooser(Context)}
 */
public final class DashboardFactory implements dagger.internal.Factory<app.door.presenter.DoorPresenterView> {
    private final BuildingChooserProvider module;

    private final javax.inject.Provider<Context> context;

    public DashboardFactory(
            final BuildingChooserProvider module, final javax.inject.Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static DashboardFactory create(
            final BuildingChooserProvider module, final javax.inject.Provider<Context> context) {
        return new DashboardFactory(module, context);
    }

    /**
     * Static so that component code can call the module without this factory. Each call invokes
     * resolveBuildingChooser again, so nothing is cached here.
     */
    public static app.door.presenter.DoorPresenterView provideDataStore(
            final BuildingChooserProvider instance, final Context context) {
        return Preconditions.checkNotNull(
                instance.resolveBuildingChooser(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public app.door.presenter.DoorPresenterView get() {
        return provideDataStore(module, context.get());
    }
}
