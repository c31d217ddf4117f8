/*
 * Builds FloorListViewModel instances for MvRx. Each call to create casts the generic state to
 * FloorListState and passes it to the view model's constructor, along with a fresh get() from each
 * of the three injected providers.
 */
package com.ui.bridgeimpl.ui.floorlist;

import com.ui.bridgeimpl.armap.ArMapRemoteRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class FloorListViewModelFactory implements com.privovio.library.inject.mvrx.ViewModelCreator<FloorListViewModel, FloorListState> {
    private final javax.inject.Provider<LocationPreferences> cacheProvider;
    private final javax.inject.Provider<ArMapRemoteRepository> repositoryProvider;
    private final javax.inject.Provider<ErrorToaster> trackerProvider;

    /**
     * Providers are kept instead of instances, so each view model receives whatever its provider
     * returns at the moment it is created.
     */
    public FloorListViewModelFactory(javax.inject.Provider<ErrorToaster> provider, javax.inject.Provider<LocationPreferences> provider2, javax.inject.Provider<ArMapRemoteRepository> provider3) {
        this.trackerProvider = provider;
        this.cacheProvider = provider2;
        this.repositoryProvider = provider3;
    }

    public FloorListViewModel createViewModel(FloorListState floorListState) {
        return new FloorListViewModel(floorListState, this.trackerProvider.get(), this.cacheProvider.get(), this.repositoryProvider.get());
    }

    /**
     * The cast throws ClassCastException if MvRx passes any state other than a FloorListState.
     */
    public com.airbnb.mvrx.BaseMvRxViewModel create(com.airbnb.mvrx.MvRxState state) {
        return createViewModel((FloorListState) state);
    }
}
