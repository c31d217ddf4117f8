/*
 * Supplies the Integer list type for injection by passing a fragment to
 * VisitorListModule.getListType. Each get fetches a fresh fragment from the provider and repeats
 * the module call, because nothing is cached here.
 */
package com.privovio.visitor.ui.list;

public final class ModuleIntegerFactory implements dagger.internal.Factory<Integer> {

    private final javax.inject.Provider<VisitorListFragment> fragmentProvider;
    private final VisitorListModule visitorListModule;

    public ModuleIntegerFactory(VisitorListModule visitorListModule, javax.inject.Provider<VisitorListFragment> fragmentProvider) {
        this.visitorListModule = visitorListModule;
        this.fragmentProvider = fragmentProvider;
    }

    public static ModuleIntegerFactory create(VisitorListModule visitorListModule, javax.inject.Provider<VisitorListFragment> fragmentProvider) {
        return new ModuleIntegerFactory(visitorListModule, fragmentProvider);
    }

    /**
     * Static entry point that lets generated code compute the value without holding a factory
     * instance.
     */
    public static Integer provideTypeId(VisitorListModule visitorListModule, VisitorListFragment visitorListFragment) {
        return visitorListModule.getListType(visitorListFragment);
    }

    @Override
    public Integer get() {
        return provideTypeId(this.visitorListModule, this.fragmentProvider.get());
    }
}
