/*
 * Fills the search screen's cancel button, search field and root layout from the inflated view,
 * and nulls them on unbind, which may run only once.
 */
package com.privovio.identification.ui.facemanage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privovio.identification.ViewIds;

public class FaceIdSearchActivity_ViewBinding implements Unbinder {
    private FaceIdSearchActivity target;

    public FaceIdSearchActivity_ViewBinding(FaceIdSearchActivity target, View source) {
        this.target = target;

        target.tvSearchCancel = Utils.findRequiredViewAsType(source, ViewIds.tvSearchCancel, "field 'tvSearchCancel'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, ViewIds.etSearch, "field 'etSearch'", EditText.class);
        // The root is looked up untyped, as a plain View, unlike the two typed lookups above; all
        // three throw if their id is absent.
        target.llRoot = Utils.findRequiredView(source, ViewIds.llRoot, "field 'llRoot'");
    }

    @Override
    public void unbind() {
        FaceIdSearchActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvSearchCancel = null;
            target.etSearch = null;
            target.llRoot = null;
        }
    }
}
