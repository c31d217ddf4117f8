/*
 * Writes the controller and viewModelFactory fields of a SelectDialog. injectComponentBuilder
 * stores a view model factory in viewModelFactory.
 */
package com.privovio.choosedepartment.ui.dialog.select;

public final class SelectDialogMembersInjector {
    public static void injectController(SelectDialog instance, SelectDepartmentController controller) {
        instance.controller = controller;
    }

    public static void injectComponentBuilder(SelectDialog instance, SelectDepartmentViewModel.AssistedFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
