/*
 * Binds the activity's four view fields to views found in source and clears them again on unbind.
 * Each lookup uses findRequiredViewAsType, which throws if the id is missing from source or the
 * view is not of the requested class. A layout change that drops or retypes one of these ids
 * therefore fails at bind time rather than later.
 */
package com.privovio.user.ui.chooselocation;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.privovio.user.ViewIds;

public class ChooseLocationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind uses null to detect a repeated call.
     */
    private ChooseLocationActivity target;

    public ChooseLocationActivity_ViewBinding(ChooseLocationActivity chooseLocationActivity, View source) {
        // target is stored first so unbind can later clear these same fields.
        this.target = chooseLocationActivity;
        chooseLocationActivity.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
        chooseLocationActivity.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        chooseLocationActivity.rvList = Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
        chooseLocationActivity.statusView = Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
    }

    /**
     * Clears the target and every bound field. Calling unbind() a second time throws
     * IllegalStateException instead of doing nothing.
     */
    @Override
    public void unbind() {
        ChooseLocationActivity chooseLocationActivity = this.target;
        if (chooseLocationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        chooseLocationActivity.tvTitle = null;
        chooseLocationActivity.toolbar = null;
        chooseLocationActivity.rvList = null;
        chooseLocationActivity.statusView = null;
    }
}
