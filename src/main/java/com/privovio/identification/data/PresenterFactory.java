/*
 * Supplies IdentificationRepository objects to Dagger. get() builds one with the no-argument
 * constructor, then sets its DAO, API and preferences fields through PresenterMembersInjector. The
 * three Providers are kept from construction and are queried again on each get() call.
 */
package com.privovio.identification.data;

import com.privovio.basebusiness.preferences.AppPreferences;

import app.data.dao.DeviceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<IdentificationRepository> {
    private final Provider<DeviceDao> repositoryProvider;
    private final Provider<DoorAccessApi> handlerProvider;
    private final Provider<AppPreferences> managerProvider;

    public PresenterFactory(Provider<DeviceDao> repoPce, Provider<DoorAccessApi> handlerPce, Provider<AppPreferences> managerPce) {
        this.repositoryProvider = repoPce;
        this.handlerProvider = handlerPce;
        this.managerProvider = managerPce;
    }

    /**
     * Each call returns a new repository. Its fields are assigned only after construction, so the
     * repository's constructor cannot rely on them.
     */
    @Override
    public IdentificationRepository get() {
        IdentificationRepository repositoryInstance = newInstance();
        PresenterMembersInjector.injectRepository(repositoryInstance, this.repositoryProvider.get());
        PresenterMembersInjector.injectHandler(repositoryInstance, this.handlerProvider.get());
        PresenterMembersInjector.injectManager(repositoryInstance, this.managerProvider.get());
        return repositoryInstance;
    }

    public static PresenterFactory create(Provider<DeviceDao> repoProvider, Provider<DoorAccessApi> handlerProvider, Provider<AppPreferences> managerProvider) {
        return new PresenterFactory(repoProvider, handlerProvider, managerProvider);
    }

    /**
     * Returns a repository with no dependencies set; callers must inject all three before use.
     */
    public static IdentificationRepository newInstance() {
        return new IdentificationRepository();
    }
}
