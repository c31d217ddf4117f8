/*
 * Connects the layout's views to the activity's fields and click handlers. The constructor looks
 * up each view by id, stores it in the target's field and attaches debounced click listeners that
 * call verifyFingerPrint and SignOther. unbind reverses this by nulling the fields and removing
 * the listeners, and it may run only once.
 */
package com.raldero.watchdog.ui.watchdog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldero.watchdog.ViewIds;

public class WatchDogActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, and that is how a second unbind is detected and rejected.
     */
    private WatchDogActivity target;

    private View tvVerifyView;
    private View tvSignOtherView;

    public WatchDogActivity_ViewBinding(WatchDogActivity target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tvName, "field 'tvName'", TextView.class);
        View view;
        // A required lookup throws if the id is missing, and the description names the field and
        // method in that error.
        view = Utils.findRequiredView(source, ViewIds.tvVerify, "field 'tvVerify' and method 'verifyFingerPrint'");
        target.tvVerify = Utils.castView(view, ViewIds.tvVerify, "field 'tvVerify'", TextView.class);
        tvVerifyView = view;
        // The debouncing listener drops clicks that come in quick succession, so a double tap does
        // not open the verify route twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.verifyFingerPrint();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.tvSignOther, "field 'tvSignOther' and method 'SignOther'");
        target.tvSignOther = Utils.castView(view, ViewIds.tvSignOther, "field 'tvSignOther'", TextView.class);
        tvSignOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.SignOther();
            }
        });
    }

    @Override
    public void unbind() {
        WatchDogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvVerify = null;
        target.tvSignOther = null;

        // Removing the listeners stops the views holding the activity through the anonymous
        // listener classes.
        tvVerifyView.setOnClickListener(null);
        tvVerifyView = null;
        tvSignOtherView.setOnClickListener(null);
        tvSignOtherView = null;
    }
}
