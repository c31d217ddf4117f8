/*
 * Dagger factory for NfcCardListView. Each get call fetches the fragment from its provider and
 * passes it to the module, which returns the fragment itself as the view.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfcCardListModuleViewFactory implements Factory<NfcCardListView> {
    private final NfcCardListModule module;

    private final Provider<NfcManageByCardSubByCardSubFragment> fragmentProvider;

    public NfcCardListModuleViewFactory(NfcCardListModule module,
            Provider<NfcManageByCardSubByCardSubFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static NfcCardListModuleViewFactory create(NfcCardListModule module,
            Provider<NfcManageByCardSubByCardSubFragment> fragmentProvider) {
        return new NfcCardListModuleViewFactory(module, fragmentProvider);
    }

    public static NfcCardListView provideView(NfcCardListModule instance,
            NfcManageByCardSubByCardSubFragment fragment) {
        // checkNotNull throws with this message if the module returns null. Because the module
        // returns its argument unchanged, a null fragment from the provider fails here.
        return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NfcCardListView get() {
        return provideView(module, fragmentProvider.get());
    }
}
