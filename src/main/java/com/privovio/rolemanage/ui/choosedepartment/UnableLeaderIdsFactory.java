package com.privovio.rolemanage.ui.choosedepartment;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnableLeaderIdsFactory implements Factory<ArrayList<String>> {
    private final ChooseDepartmentModule module;
    private final Provider<ChooseDepartmentActivity> hostProvider;

    public UnableLeaderIdsFactory(ChooseDepartmentModule module, Provider<ChooseDepartmentActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public ArrayList<String> get() {
        return provideUnableLeaderIds(module, hostProvider.get());
    }

    public static UnableLeaderIdsFactory create(ChooseDepartmentModule module, Provider<ChooseDepartmentActivity> hostProvider) {
        return new UnableLeaderIdsFactory(module, hostProvider);
    }

    public static ArrayList<String> provideUnableLeaderIds(ChooseDepartmentModule instance, ChooseDepartmentActivity host) {
        return Preconditions.checkNotNull(instance.provideUnableLeaderIds(host), "Cannot return null from a non-@Nullable @Provides method");
    }
}
