package com.privovio.rolemanage.ui.choosedepartment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerIdFactory implements Factory<String> {
    private final ChooseDepartmentModule module;
    private final Provider<ChooseDepartmentActivity> hostProvider;

    public WorkerIdFactory(ChooseDepartmentModule module, Provider<ChooseDepartmentActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public String get() {
        return provideWorkerId(module, hostProvider.get());
    }

    public static WorkerIdFactory create(ChooseDepartmentModule module, Provider<ChooseDepartmentActivity> hostProvider) {
        return new WorkerIdFactory(module, hostProvider);
    }

    public static String provideWorkerId(ChooseDepartmentModule instance, ChooseDepartmentActivity host) {
        return instance.provideWorkerId(host);
    }
}
