/*
 * Connects GroupEditFragment's annotated view fields to the views found by ID in the inflated
 * layout, and clears them on unbind. Each lookup fails, with a message naming the field, if the
 * view is missing or has the wrong type. The binding keeps its target until unbind, and a second
 * unbind throws.
 */
package com.privovio.basebusiness.ui.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privovio.basebusiness.BaseBusinessIds;

public class GroupEditFragment_ViewBinding implements Unbinder {

    private GroupEditFragment target;

    public GroupEditFragment_ViewBinding(GroupEditFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, BaseBusinessIds.tvDialogTitle, "field 'tvTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, BaseBusinessIds.etContent, "field 'etContent'", TextInputEditText.class);
        target.inputContent = Utils.findRequiredViewAsType(source, BaseBusinessIds.inputContent, "field 'inputContent'", TextInputLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, BaseBusinessIds.tvDialogCancel, "field 'tvCancel'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, BaseBusinessIds.tvDialogOk, "field 'tvOk'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupEditFragment target = this.target;
        if (target == null) {
            // A second unbind throws because the first call has already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used before the fields are set to null.
        this.target = null;

        target.tvTitle = null;
        target.etContent = null;
        target.inputContent = null;
        target.tvCancel = null;
        target.tvOk = null;
    }
}
