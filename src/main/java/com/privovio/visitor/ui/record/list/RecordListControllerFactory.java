package com.privovio.visitor.ui.record.list;

/**
 * Creates {@link RecordListController} instances.
 */
public final class RecordListControllerFactory implements dagger.internal.Factory<RecordListController> {
    /**
     * Builds a new controller on every call. No instance is shared.
     */
    public static RecordListController create() {
        return new RecordListController();
    }
}
