/*
 * Dagger factory for the list presenter. The view provider feeds the constructor, and the
 * repository, fragment, error toaster and context providers fill its lateinit fields right after.
 * Each get call builds a new presenter and reads every provider once.
 */
package com.privovio.policy.ui.list;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.policy.permission.PermissionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PolicyListPresenter with its view, then sets the other dependencies on its fields.
 */
public final class PolicyListPresenter_Factory implements Factory<PolicyListPresenter> {
    /**
     * Stored as providers rather than values, so each get asks them again and gets whatever
     * instances their bindings give.
     */
    private final Provider<PolicyListView> viewProvider;

    private final Provider<PermissionRepository> repositoryProvider;

    private final Provider<PolicyListFragment> fragmentProvider;

    private final Provider<ErrorToaster> errorToasterProvider;

    private final Provider<Context> contextProvider;

    public PolicyListPresenter_Factory(Provider<PolicyListView> viewProvider,
            Provider<PermissionRepository> repositoryProvider, Provider<PolicyListFragment> fragmentProvider,
            Provider<ErrorToaster> errorToasterProvider, Provider<Context> contextProvider) {
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.fragmentProvider = fragmentProvider;
        this.errorToasterProvider = errorToasterProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PolicyListPresenter get() {
        // The presenter's lateinit fields stay unset until the assignments below, so nothing
        // between construction and return may use them.
        PolicyListPresenter instance = new PolicyListPresenter(viewProvider.get());
        instance.repository = repositoryProvider.get();
        instance.fragment = fragmentProvider.get();
        instance.errorToaster = errorToasterProvider.get();
        instance.context = contextProvider.get();
        return instance;
    }

    /**
     * Only wraps the five providers; nothing is resolved until get is called.
     */
    public static PolicyListPresenter_Factory create(Provider<PolicyListView> viewProvider,
            Provider<PermissionRepository> repositoryProvider, Provider<PolicyListFragment> fragmentProvider,
            Provider<ErrorToaster> errorToasterProvider, Provider<Context> contextProvider) {
        return new PolicyListPresenter_Factory(viewProvider, repositoryProvider, fragmentProvider, errorToasterProvider, contextProvider);
    }
}
