/*
 * Dagger factory for the optional list of teams passed to the chooser, read on each get() from the
 * activity's intent through ChooseDepartmentModule.provideSelectedDepartments.
 */
package com.privovio.rolemanage.ui.choosedepartment;

import java.util.ArrayList;
import com.privovio.data.models.user.Department;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectedDepartmentsFactory implements Factory<ArrayList<Department>> {
    private final ChooseDepartmentModule module;
    private final Provider<ChooseDepartmentActivity> hostProvider;

    public SelectedDepartmentsFactory(ChooseDepartmentModule module, Provider<ChooseDepartmentActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public ArrayList<Department> get() {
        // The activity is fetched each time, so the list reflects the intent as it stands when
        // get() runs.
        return provideSelectedDepartments(module, hostProvider.get());
    }

    public static SelectedDepartmentsFactory create(ChooseDepartmentModule module, Provider<ChooseDepartmentActivity> hostProvider) {
        return new SelectedDepartmentsFactory(module, hostProvider);
    }

    public static ArrayList<Department> provideSelectedDepartments(ChooseDepartmentModule instance, ChooseDepartmentActivity host) {
        // No null check wraps this call, so a missing intent or extra reaches the consumer as null
        // instead of an exception.
        return instance.provideSelectedDepartments(host);
    }
}
