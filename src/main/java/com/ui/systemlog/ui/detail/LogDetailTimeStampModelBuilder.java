/*
 * Declares the chainable setters of a timestamp row, implemented by LogDetailTimeStampModel.
 */
package com.ui.systemlog.ui.detail;

public interface LogDetailTimeStampModelBuilder {
    LogDetailTimeStampModelBuilder timestamp(String timestamp);

    LogDetailTimeStampModelBuilder setTimestampText(CharSequence text);
}
