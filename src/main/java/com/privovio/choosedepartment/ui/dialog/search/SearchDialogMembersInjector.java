/*
 * Fills the controller and componentBuilder fields of an existing SearchDepartmentMultiDialog.
 * Each method writes one field and does not check its argument for null.
 */
package com.privovio.choosedepartment.ui.dialog.search;

public final class SearchDialogMembersInjector {
    public static void injectController(SearchDepartmentMultiDialog instance, SearchDepartmentMultiController controller) {
        instance.controller = controller;
    }

    public static void injectComponentBuilder(SearchDepartmentMultiDialog instance, SearchDepartmentComponent.Builder componentBuilder) {
        instance.componentBuilder = componentBuilder;
    }
}
