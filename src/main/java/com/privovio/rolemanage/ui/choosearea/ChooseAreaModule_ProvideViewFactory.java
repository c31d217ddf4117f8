/*
 * Dagger factory that supplies the activity as its ChooseAreaView through
 * ChooseAreaModule.provideView on each get().
 */
package com.privovio.rolemanage.ui.choosearea;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAreaModule_ProvideViewFactory implements Factory<ChooseAreaView> {
    private final ChooseAreaModule module;
    private final Provider<ChooseAreaActivity> hostProvider;

    public ChooseAreaModule_ProvideViewFactory(ChooseAreaModule module, Provider<ChooseAreaActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public ChooseAreaView get() {
        // hostProvider is asked on every call, so the view returned is whichever activity the
        // provider holds at that moment.
        return provideView(module, hostProvider.get());
    }

    public static ChooseAreaModule_ProvideViewFactory create(ChooseAreaModule module, Provider<ChooseAreaActivity> hostProvider) {
        return new ChooseAreaModule_ProvideViewFactory(module, hostProvider);
    }

    public static ChooseAreaView provideView(ChooseAreaModule instance, ChooseAreaActivity host) {
        // The module hands back its argument unchanged, so this check fails only when hostProvider
        // yields null.
        return Preconditions.checkNotNull(instance.provideView(host), "Cannot return null from a non-@Nullable @Provides method");
    }
}
