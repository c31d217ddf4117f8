package com.privovio.visitor.ui.list;

import android.content.Context;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.visitor.presenter.VisitorRepository2;

/**
 * Builds the list presenter from its view, then injects repository, context, fragment, type id and
 * toaster.
 */
public final class VisitorListPresenterFactory implements j.b.c<VisitorListPresenter> {

    private final n.a.a<Context> contextProvider;
    private final n.a.a<ErrorToaster> errorToasterProvider;
    private final n.a.a<VisitorListFragment> fragmentProvider;
    private final n.a.a<Integer> typeIdProvider;
    private final n.a.a<VisitorListView> viewProvider;
    private final n.a.a<VisitorRepository2> visitorRepositoryProvider;

    public VisitorListPresenterFactory(n.a.a<VisitorListView> viewProvider, n.a.a<VisitorRepository2> visitorRepositoryProvider, n.a.a<Context> contextProvider, n.a.a<VisitorListFragment> fragmentProvider, n.a.a<Integer> typeIdProvider, n.a.a<ErrorToaster> errorToasterProvider) {
        this.viewProvider = viewProvider;
        this.visitorRepositoryProvider = visitorRepositoryProvider;
        this.contextProvider = contextProvider;
        this.fragmentProvider = fragmentProvider;
        this.typeIdProvider = typeIdProvider;
        this.errorToasterProvider = errorToasterProvider;
    }

    public static VisitorListPresenterFactory create(n.a.a<VisitorListView> viewProvider, n.a.a<VisitorRepository2> visitorRepositoryProvider, n.a.a<Context> contextProvider, n.a.a<VisitorListFragment> fragmentProvider, n.a.a<Integer> typeIdProvider, n.a.a<ErrorToaster> errorToasterProvider) {
        return new VisitorListPresenterFactory(viewProvider, visitorRepositoryProvider, contextProvider, fragmentProvider, typeIdProvider, errorToasterProvider);
    }

    public static VisitorListPresenter newInstance(VisitorListView visitorListView) {
        return new VisitorListPresenter(visitorListView);
    }

    @Override
    public VisitorListPresenter get() {
        // Injection order matters only if the presenter reads fields in setters; all are set
        // before get returns.
        VisitorListPresenter newInstance = newInstance(this.viewProvider.get());
        VisitorListPresenterMembersInjector.injectRepository(newInstance, this.visitorRepositoryProvider.get());
        VisitorListPresenterMembersInjector.injectContext(newInstance, this.contextProvider.get());
        VisitorListPresenterMembersInjector.injectSource(newInstance, this.fragmentProvider.get());
        // The type id is whatever the module derives from the fragment at the time of this call.
        VisitorListPresenterMembersInjector.injectTypeId(newInstance, this.typeIdProvider.get());
        VisitorListPresenterMembersInjector.injectSettings(newInstance, this.errorToasterProvider.get());
        return newInstance;
    }
}
