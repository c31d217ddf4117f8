/*
 * Declares chainable setters that fill a capture list model with logs, a callback and a text id.
 */
package com.ui.access.ui.capture;

import com.privovio.data.models.log.LogSource;

import java.util.List;

public interface CaptureListModelBuilder {
    CaptureListModelBuilder setLogs(List<LogSource> logs);
    CaptureListModelBuilder setListener(CaptureListModel.CaptureCallback listener);
    CaptureListModelBuilder setIdText(CharSequence idText);
}
