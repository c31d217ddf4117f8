/*
 * Dagger factory around ChooseSiteModule.provideUnableIds: each get reads the id list from the
 * activity's intent again. The null check backs the non-nullable binding, but the module already
 * swaps a missing extra for a new empty list, so callers get either the passed ids or an empty
 * list.
 */
package com.privovio.rolemanage.ui.choosesite;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseSiteModule_ProvideUnableIdsFactory implements Factory<ArrayList<String>> {
    private final ChooseSiteModule module;
    private final Provider<ChooseSiteActivity> hostProvider;

    public ChooseSiteModule_ProvideUnableIdsFactory(ChooseSiteModule module, Provider<ChooseSiteActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public ArrayList<String> get() {
        return provideUnableIds(module, hostProvider.get());
    }

    public static ChooseSiteModule_ProvideUnableIdsFactory create(ChooseSiteModule module, Provider<ChooseSiteActivity> hostProvider) {
        return new ChooseSiteModule_ProvideUnableIdsFactory(module, hostProvider);
    }

    public static ArrayList<String> provideUnableIds(ChooseSiteModule instance, ChooseSiteActivity host) {
        return Preconditions.checkNotNull(instance.provideUnableIds(host), "Cannot return null from a non-@Nullable @Provides method");
    }
}
