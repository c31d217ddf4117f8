/*
 * ButterKnife binding that copies the layout's views into the activity's fields. It wires
 * tvOtherVerify to useOtherVerify and tvCancel to cancelVerify through debouncing click listeners.
 * The two clickable views are kept in fields so that unbind can detach their listeners after
 * clearing the activity's references.
 */
package com.raldero.watchdog.ui.fingerprintverify;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import com.raldero.watchdog.ViewIds;

/**
 * Binds the views and the two click handlers; unbind() clears them, and a second call throws.
 */
public class FingerPrintVerifyActivity_ViewBinding implements Unbinder {
    private FingerPrintVerifyActivity target;
    private View otherVerifyView;
    private View cancelView;

    public FingerPrintVerifyActivity_ViewBinding(FingerPrintVerifyActivity target, View source) {
        this.target = target;
        // A required lookup throws if the view id is absent from the layout, and the description
        // string names the field in that error.
        target.tvHint = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvHint, "field 'tvHint'", TextView.class);
        target.llRoot = butterknife.internal.Utils.findRequiredView(source, ViewIds.llRoot, "field 'llRoot'");
        View view;
        // One lookup serves both the field and the click handler, so the view is cast afterwards
        // instead of being looked up twice.
        view = butterknife.internal.Utils.findRequiredView(source, ViewIds.tvOtherVerify, "field 'tvOtherVerify' and method 'useOtherVerify'");
        target.tvOtherVerify = butterknife.internal.Utils.castView(view, ViewIds.tvOtherVerify, "field 'tvOtherVerify'", TextView.class);
        otherVerifyView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.useOtherVerify();
            }
        });
        target.dividerBtn = butterknife.internal.Utils.findRequiredView(source, ViewIds.dividerBtn, "field 'dividerBtn'");
        // The cancel view has no activity field; it is held only in cancelView so its listener can
        // be removed later.
        view = butterknife.internal.Utils.findRequiredView(source, ViewIds.tvCancel, "method 'cancelVerify'");
        cancelView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelVerify();
            }
        });
    }

    @Override
    public void unbind() {
        final FingerPrintVerifyActivity _target = target;
        if (_target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else is what makes a repeat call fail at the null check
        // above.
        target = null;
        _target.tvHint = null;
        _target.llRoot = null;
        _target.tvOtherVerify = null;
        _target.dividerBtn = null;
        // Removing the listeners stops clicks on still-attached views from reaching an activity
        // whose fields are now null.
        otherVerifyView.setOnClickListener(null);
        otherVerifyView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
