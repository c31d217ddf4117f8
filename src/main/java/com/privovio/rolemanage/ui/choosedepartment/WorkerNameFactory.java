package com.privovio.rolemanage.ui.choosedepartment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkerNameFactory implements Factory<String> {
    private final ChooseDepartmentModule module;
    private final Provider<ChooseDepartmentActivity> hostProvider;

    public WorkerNameFactory(ChooseDepartmentModule module, Provider<ChooseDepartmentActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public String get() {
        return provideWorkerName(module, hostProvider.get());
    }

    public static WorkerNameFactory create(ChooseDepartmentModule module, Provider<ChooseDepartmentActivity> hostProvider) {
        return new WorkerNameFactory(module, hostProvider);
    }

    public static String provideWorkerName(ChooseDepartmentModule instance, ChooseDepartmentActivity host) {
        return instance.provideWorkerName(host);
    }
}
