/*
 * Assembles an AssignedUsersPresenter for dependency injection. Each get() builds a new presenter
 * around the view from helperProvider, then assigns six fields through
 * AssignedUserAdapterInjector. Every provider is asked once per get(), so the presenter receives
 * whatever instances those providers hand out at that moment. The static newInstance() holds the
 * only presenter constructor call, and create() is a static alternative to the constructor for
 * building the factory.
 */
package com.privovio.application.ui.assigned.users;

import android.content.Context;

import com.privovio.application.api.ApplicationRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignedUserAdapterFactory implements Factory<AssignedUsersPresenter> {
    /**
     * This is the only dependency passed to the presenter constructor. Every other provider feeds
     * a field after construction.
     */
    private final Provider<AssignedUsersView> helperProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ApplicationRepository> repositoryProvider;

    /**
     * Its ErrorToaster is stored as the presenter's appToast.
     */
    private final Provider<ErrorToaster> dependencyProvider;

    /**
     * Its String ends up in the presenter's appId field through injectLabel().
     */
    private final Provider<String> nameProvider;

    /**
     * Supplies the AssignedUsersFragment kept in the presenter's fragment field.
     */
    private final Provider<AssignedUsersFragment> viewProvider;

    private final Provider<com.google.gson.Gson> gsonProvider;

    public AssignedUserAdapterFactory(Provider<AssignedUsersView> helperProvider,
                                      Provider<Context> contextProvider,
                                      Provider<ApplicationRepository> repositoryProvider,
                                      Provider<ErrorToaster> dependencyProvider,
                                      Provider<String> nameProvider,
                                      Provider<AssignedUsersFragment> viewProvider,
                                      Provider<com.google.gson.Gson> gsonProvider) {
        this.helperProvider = helperProvider;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.dependencyProvider = dependencyProvider;
        this.nameProvider = nameProvider;
        this.viewProvider = viewProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AssignedUsersPresenter get() {
        // The instance must exist before the injector calls, since they write into it. Each of
        // them only assigns one field, so their order among themselves has no effect on the
        // result.
        AssignedUsersPresenter instance = newInstance(helperProvider.get());
        AssignedUserAdapterInjector.injectContext(instance, contextProvider.get());
        AssignedUserAdapterInjector.injectRepository(instance, repositoryProvider.get());
        AssignedUserAdapterInjector.injectDependency(instance, dependencyProvider.get());
        AssignedUserAdapterInjector.injectLabel(instance, nameProvider.get());
        AssignedUserAdapterInjector.injectView(instance, viewProvider.get());
        AssignedUserAdapterInjector.injectGson(instance, gsonProvider.get());
        return instance;
    }

    /**
     * Takes the seven providers in constructor order and returns a new factory on each call.
     */
    public static AssignedUserAdapterFactory create(Provider<AssignedUsersView> helperProvider,
                                     Provider<Context> contextProvider,
                                     Provider<ApplicationRepository> repositoryProvider,
                                     Provider<ErrorToaster> dependencyProvider,
                                     Provider<String> nameProvider,
                                     Provider<AssignedUsersFragment> viewProvider,
                                     Provider<com.google.gson.Gson> gsonProvider) {
        return new AssignedUserAdapterFactory(helperProvider, contextProvider, repositoryProvider,
                dependencyProvider, nameProvider, viewProvider, gsonProvider);
    }

    /**
     * Leaves the six injected fields unfilled; only get() completes them.
     */
    public static AssignedUsersPresenter newInstance(AssignedUsersView helper) {
        return new AssignedUsersPresenter(helper);
    }
}
