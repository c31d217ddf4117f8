/*
 * Builds a VisitorListPresenter from a view passed to its constructor, then injects repository,
 * context, fragment, integer type id and error toaster through
 * VisitorListPresenterMembersInjector. Each get creates a new presenter and reads each of the six
 * providers once. The type id provider may be backed by ModuleIntegerFactory, and the view by
 * ServiceProviderFactory, depending on component wiring.
 */
package com.privovio.visitor.ui.list;

import android.content.Context;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.visitor.presenter.VisitorRepository;

public final class VisitorListPresenterFactory implements dagger.internal.Factory<VisitorListPresenter> {

    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ErrorToaster> errorToasterProvider;
    private final javax.inject.Provider<VisitorListFragment> fragmentProvider;
    /**
     * Boxed Integer provider whose value ends up in the presenter's visitorType field.
     */
    private final javax.inject.Provider<Integer> typeIdProvider;
    private final javax.inject.Provider<VisitorListView> viewProvider;
    private final javax.inject.Provider<VisitorRepository> visitorRepositoryProvider;

    /**
     * Argument order here must match the order create receives. Mixing the view and fragment
     * providers would fail to compile only while their declared types differ.
     */
    public VisitorListPresenterFactory(javax.inject.Provider<VisitorListView> viewProvider, javax.inject.Provider<VisitorRepository> visitorRepositoryProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<VisitorListFragment> fragmentProvider, javax.inject.Provider<Integer> typeIdProvider, javax.inject.Provider<ErrorToaster> errorToasterProvider) {
        this.viewProvider = viewProvider;
        this.visitorRepositoryProvider = visitorRepositoryProvider;
        this.contextProvider = contextProvider;
        this.fragmentProvider = fragmentProvider;
        this.typeIdProvider = typeIdProvider;
        this.errorToasterProvider = errorToasterProvider;
    }

    public static VisitorListPresenterFactory create(javax.inject.Provider<VisitorListView> viewProvider, javax.inject.Provider<VisitorRepository> visitorRepositoryProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<VisitorListFragment> fragmentProvider, javax.inject.Provider<Integer> typeIdProvider, javax.inject.Provider<ErrorToaster> errorToasterProvider) {
        return new VisitorListPresenterFactory(viewProvider, visitorRepositoryProvider, contextProvider, fragmentProvider, typeIdProvider, errorToasterProvider);
    }

    /**
     * Only the view is available at construction. Every other presenter dependency is null until
     * get finishes injecting.
     */
    public static VisitorListPresenter newInstance(VisitorListView visitorListView) {
        return new VisitorListPresenter(visitorListView);
    }

    @Override
    public VisitorListPresenter get() {
        // The repository is injected first and the toaster last. Each provider is read immediately
        // before its own injection, so a failing provider leaves the later fields unset on an
        // object that is then discarded.
        VisitorListPresenter newInstance = newInstance(this.viewProvider.get());
        VisitorListPresenterMembersInjector.injectRepository(newInstance, this.visitorRepositoryProvider.get());
        VisitorListPresenterMembersInjector.injectContext(newInstance, this.contextProvider.get());
        VisitorListPresenterMembersInjector.injectSource(newInstance, this.fragmentProvider.get());
        // The type id is passed through as the provider's Integer, unchanged.
        VisitorListPresenterMembersInjector.injectTypeId(newInstance, this.typeIdProvider.get());
        VisitorListPresenterMembersInjector.injectSettings(newInstance, this.errorToasterProvider.get());
        return newInstance;
    }
}
