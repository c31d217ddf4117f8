/*
 * Declares chainable setters for an expandable log detail row: expansion state, log type, time
 * zone, title, subtitle and a click callback typed to ExpandableLogItemModel.
 */
package com.ui.systemlog.ui.detail;

import com.privovio.library.ui.base.ModelClickListener;

public interface LogDetailModelBuilder {
    LogDetailModelBuilder setExpanded(boolean isExpanded);

    LogDetailModelBuilder setLogType(int logType);

    LogDetailModelBuilder setTimeZone(String timeZone);

    LogDetailModelBuilder setTitle(CharSequence title);

    LogDetailModelBuilder setCallback(ModelClickListener<ExpandableLogItemModel> callback);

    LogDetailModelBuilder setSubtitle(String subtitle);
}
