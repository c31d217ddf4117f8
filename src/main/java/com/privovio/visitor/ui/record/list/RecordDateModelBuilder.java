/*
 * Fluent setters a controller uses to configure a date header row.
 */
package com.privovio.visitor.ui.record.list;

/**
 * Builder for {@link RecordDateModel}.
 */
public interface RecordDateModelBuilder {
    RecordDateModelBuilder id(CharSequence id);

    RecordDateModelBuilder date(String date);
}
