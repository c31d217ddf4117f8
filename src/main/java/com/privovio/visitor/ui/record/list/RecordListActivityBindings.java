/*
 * Static setters that write the controller and the view model factory straight into a
 * RecordListActivity's fields, so they must run on an existing instance before it reads either
 * field.
 */
package com.privovio.visitor.ui.record.list;

/**
 * Field injection helpers for {@link RecordListActivity}.
 */
public final class RecordListActivityBindings {
    public static void setController(RecordListActivity instance,
            RecordListController controller) {
        instance.controller = controller;
    }

    public static void setPresenterFactory(RecordListActivity instance,
            RecordListViewModel.ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
