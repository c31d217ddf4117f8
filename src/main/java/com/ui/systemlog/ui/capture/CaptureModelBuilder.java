/*
 * Declares the chainable setters for a capture row model, covering the log source, image key,
 * image URL, click listener and id-forming numbers; CaptureActItemModel implements all of them and
 * returns itself.
 */
package com.ui.systemlog.ui.capture;

import com.privovio.data.models.log.LogSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CaptureModelBuilder {
    CaptureModelBuilder setLogSource(LogSource log);

    CaptureModelBuilder setUrlId(String urlId);

    CaptureModelBuilder setUrl(String src);

    CaptureModelBuilder setListener(Function0<Unit> listener);

    CaptureModelBuilder setSpans(Number... spans);
}
