/*
 * Connects a date row holder to its views: the constructor looks up the date text and the divider
 * in source and stores them in the holder, and unbind clears both.
 */
package com.ui.systemlog.ui.logs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import com.ui.systemlog.ViewIds;

public class LogsDateModel$Holder_ViewBinding implements Unbinder {
    private LogsDateModel.Holder target;

    public LogsDateModel$Holder_ViewBinding(LogsDateModel.Holder target, View source) {
        this.target = target;

        // The lookup fails with an exception naming the field when the layout lacks this id.
        target.tvDate = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvDate, "field 'tvDate'", TextView.class);
        target.divider = butterknife.internal.Utils.findRequiredView(source, ViewIds.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        LogsDateModel.Holder target = this.target;
        // The target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.divider = null;
    }
}
