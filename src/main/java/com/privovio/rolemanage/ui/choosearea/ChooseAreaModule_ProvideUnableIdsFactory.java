/*
 * Dagger factory for the list of area ids that can't be chosen: get() fetches the activity from
 * hostProvider and delegates to ChooseAreaModule.provideUnableIds.
 */
package com.privovio.rolemanage.ui.choosearea;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAreaModule_ProvideUnableIdsFactory implements Factory<ArrayList<String>> {
    private final ChooseAreaModule module;
    private final Provider<ChooseAreaActivity> hostProvider;

    public ChooseAreaModule_ProvideUnableIdsFactory(ChooseAreaModule module, Provider<ChooseAreaActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public ArrayList<String> get() {
        return provideUnableIds(module, hostProvider.get());
    }

    public static ChooseAreaModule_ProvideUnableIdsFactory create(ChooseAreaModule module, Provider<ChooseAreaActivity> hostProvider) {
        return new ChooseAreaModule_ProvideUnableIdsFactory(module, hostProvider);
    }

    public static ArrayList<String> provideUnableIds(ChooseAreaModule instance, ChooseAreaActivity host) {
        // The check never fails here, because the module substitutes a new empty list for a
        // missing intent or extra, so a screen started without ids gets its own empty list.
        return Preconditions.checkNotNull(instance.provideUnableIds(host), "Cannot return null from a non-@Nullable @Provides method");
    }
}
