package com.privovio.login.di;

import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.login.api.AccountApi;

/**
 * Provides the account API of the login screens from the shared Retrofit services.
 */
public class ExistAccountModule {
    AccountApi provideAccountApi(RetrofitManager retrofitManager) {
        return retrofitManager.getService(AccountApi.class);
    }
}
