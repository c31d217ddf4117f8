/*
 * Builds a new PrivilegeValidator on each get call, passing it the BaseContext fetched from the
 * provider at that moment. create wraps a provider into this factory, and the static newInstance
 * builds a validator directly when the caller already holds a context.
 */
package com.privovio.user.factory.business;

import com.privovio.basebusiness.helpers.BaseContext;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusinessFactory implements Factory<PrivilegeValidator> {
    private final Provider<BaseContext> businessContextProvider;

    public BusinessFactory(Provider<BaseContext> businessContextProvider) {
        this.businessContextProvider = businessContextProvider;
    }

    public static BusinessFactory create(Provider<BaseContext> businessContextProvider) {
        return new BusinessFactory(businessContextProvider);
    }

    public static PrivilegeValidator newInstance(BaseContext businessContext) {
        return new PrivilegeValidator(businessContext);
    }

    @Override
    public PrivilegeValidator get() {
        return newInstance(businessContextProvider.get());
    }
}
