/*
 * Sets the api and settings fields of an AccountRemoteSource. The settings field receives the
 * RetrofitManager, not a preferences object.
 */
package com.privovio.basebusiness.api;

import com.privovio.basebusiness.repo.RetrofitManager;

public final class ApiRepositoryMembersInjector {
    public static void injectApiService(AccountRemoteSource instance, UumApiService api) {
        instance.api = api;
    }

    public static void injectRepository(AccountRemoteSource instance,
                                        RetrofitManager retrofitManager) {
        instance.settings = retrofitManager;
    }
}
