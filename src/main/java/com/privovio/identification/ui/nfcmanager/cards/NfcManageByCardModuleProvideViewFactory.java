/*
 * Dagger factory for NfcManageByCardView. Each get call fetches the fragment from its provider and
 * returns what the module maps it to, which is the fragment itself.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfcManageByCardModuleProvideViewFactory implements Factory<NfcManageByCardView> {
    private final NfcManageByCardModule module;

    private final Provider<NfcManageByCardFragment> fragmentProvider;

    public NfcManageByCardModuleProvideViewFactory(NfcManageByCardModule module,
            Provider<NfcManageByCardFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static NfcManageByCardModuleProvideViewFactory create(NfcManageByCardModule module,
            Provider<NfcManageByCardFragment> fragmentProvider) {
        return new NfcManageByCardModuleProvideViewFactory(module, fragmentProvider);
    }

    public static NfcManageByCardView provideView(NfcManageByCardModule instance,
            NfcManageByCardFragment fragment) {
        // checkNotNull throws with this message if the module returns null. Because the module
        // returns its argument, a null fragment from the provider fails here.
        return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NfcManageByCardView get() {
        return provideView(module, fragmentProvider.get());
    }
}
