/*
 * Builds a ChooseSitePresenter for the dependency-injection graph. get constructs the presenter
 * with the view alone, then hands six more dependencies to it through ChooseSitePresenterInjector
 * setters. Every get call asks each provider again, so whether two presenters share an instance
 * depends only on the providers given to create. create and the constructor simply store the seven
 * providers.
 */
package com.privovio.rolemanage.ui.choosesite;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class ChooseSitePresenter_Factory implements Factory<ChooseSitePresenter> {
    private final Provider<ChooseSiteView> viewProvider;
    private final Provider<PermissionChecker> permissionCheckerProvider;
    private final Provider<ConfigStore> networkManagerProvider;
    private final Provider<RoleRepository> repositoryProvider;
    private final Provider<ErrorToaster> errorToasterProvider;
    /**
     * Supplies the list of string ids that get passes to setSelectedIds.
     */
    private final Provider<ArrayList<String>> unableIdsProvider;
    private final Provider<Role> roleProvider;

    public ChooseSitePresenter_Factory(Provider<ChooseSiteView> viewProvider, Provider<PermissionChecker> permissionCheckerProvider,
            Provider<ConfigStore> networkManagerProvider, Provider<RoleRepository> repositoryProvider,
            Provider<ErrorToaster> errorToasterProvider, Provider<ArrayList<String>> unableIdsProvider, Provider<Role> roleProvider) {
        this.viewProvider = viewProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorToasterProvider = errorToasterProvider;
        this.unableIdsProvider = unableIdsProvider;
        this.roleProvider = roleProvider;
    }

    @Override
    public ChooseSitePresenter get() {
        // The view is the only constructor argument. Anything the setters below assign is still
        // unset while the constructor runs, so the constructor cannot rely on it.
        ChooseSitePresenter instance = new ChooseSitePresenter(viewProvider.get());
        // Each setter receives the type its provider yields, not what its name suggests: the
        // PermissionChecker goes to setErrorHandler, the ConfigStore to setNavigator and the
        // ErrorToaster to setLoader.
        ChooseSitePresenterInjector.setErrorHandler(instance, permissionCheckerProvider.get());
        ChooseSitePresenterInjector.setNavigator(instance, networkManagerProvider.get());
        ChooseSitePresenterInjector.setRepository(instance, repositoryProvider.get());
        ChooseSitePresenterInjector.setLoader(instance, errorToasterProvider.get());
        ChooseSitePresenterInjector.setSelectedIds(instance, unableIdsProvider.get());
        ChooseSitePresenterInjector.setRole(instance, roleProvider.get());
        return instance;
    }

    /**
     * Takes the providers in the same order as the constructor and adds nothing else.
     */
    public static ChooseSitePresenter_Factory create(Provider<ChooseSiteView> viewProvider, Provider<PermissionChecker> permissionCheckerProvider,
            Provider<ConfigStore> networkManagerProvider, Provider<RoleRepository> repositoryProvider,
            Provider<ErrorToaster> errorToasterProvider, Provider<ArrayList<String>> unableIdsProvider, Provider<Role> roleProvider) {
        return new ChooseSitePresenter_Factory(viewProvider, permissionCheckerProvider, networkManagerProvider, repositoryProvider,
                errorToasterProvider, unableIdsProvider, roleProvider);
    }
}
