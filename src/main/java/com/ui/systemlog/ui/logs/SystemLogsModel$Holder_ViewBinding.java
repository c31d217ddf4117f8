/*
 * Connects a log row holder to its four text views: date, description, state and name. The
 * constructor stores them into the holder and unbind clears them again.
 */
package com.ui.systemlog.ui.logs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import com.ui.systemlog.ViewIds;

public class SystemLogsModel$Holder_ViewBinding implements Unbinder {
    private SystemLogsModel.Holder target;

    public SystemLogsModel$Holder_ViewBinding(SystemLogsModel.Holder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the layout lacks the id or the
        // view is not a TextView.
        target.tvDate = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvDate, "field 'tvDate'", TextView.class);
        target.tvDesc = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvState = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvState, "field 'tvState'", TextView.class);
        target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemLogsModel.Holder target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four references are dropped, so the holder no longer keeps the row's views.
        target.tvDate = null;
        target.tvDesc = null;
        target.tvState = null;
        target.tvName = null;
    }
}
