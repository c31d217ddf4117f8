package com.privovio.rolemanage;

import com.privovio.rolemanage.api.RoleApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new RoleRepository on every get() call and sets its api field from the
 * held provider.
 */
public final class RoleFactory implements Factory<RoleRepository> {
    private final Provider<RoleApi> provider;

    public RoleFactory(Provider<RoleApi> provider){
        this.provider=provider;

    }

    /**
     * Static creation method that wraps the given provider without checking it. A null provider
     * only fails later, inside get().
     */
    public static RoleFactory create(Provider<RoleApi> provider){
        return new RoleFactory(provider);
    }

    /**
     * Returns a presenter with its api field not yet set. Callers must inject it before use, as
     * get() does.
     */
    public  static RoleRepository newInstance(){
        return new RoleRepository();
    }
    @Override
    public RoleRepository get() {
        RoleRepository instance  = newInstance();
        RolePresenterInjector.injectManager(instance,provider.get());
        return instance;
    }
}
