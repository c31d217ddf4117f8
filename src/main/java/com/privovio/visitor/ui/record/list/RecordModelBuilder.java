/*
 * Fluent setters used to give a record row its id and its Record.
 */
package com.privovio.visitor.ui.record.list;

import com.privovio.data.models.visitor.Record;

/**
 * Builder for {@link RecordModel}.
 */
public interface RecordModelBuilder {
    RecordModelBuilder record(Record record);

    RecordModelBuilder id(CharSequence id);
}
