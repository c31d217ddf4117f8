/*
 * Supplies RecordListController through the Dagger Factory interface. get and create both build a
 * new controller on every call, and nothing is cached.
 */
package com.privovio.visitor.ui.record.list;

/**
 * Creates {@link RecordListController} instances.
 */
public final class RecordListControllerFactory implements dagger.internal.Factory<RecordListController> {
    @Override
    public RecordListController get() {
        return create();
    }

    public static RecordListController create() {
        return new RecordListController();
    }
}
