/*
 * ButterKnife Unbinder for RemoteCallActivity. The constructor finds each view by id in the source
 * view and assigns it to the activity's fields. It also attaches debounced click listeners that
 * call the activity's handlers, and unbind reverses all of this. References to the clickable views
 * are kept here so unbind can remove their listeners. A missing view or one of the wrong type
 * fails during construction rather than when it is later used.
 */
package com.ui.access.ui.remotecall;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ui.access.AccessIds;

public class RemoteCallActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    private RemoteCallActivity target;
    private View btAnswerView;
    private View llCallEndView;
    /**
     * Kept only so unbind can detach the listener; ivClose, llBtDecline and llBtUnlock have no
     * field in the activity.
     */
    private View ivCloseView;
    private View llBtDeclineView;
    private View llBtUnlockView;

    public RemoteCallActivity_ViewBinding(RemoteCallActivity target, View source) {
        this.target = target;
        target.mRemoteContainer = Utils.findRequiredViewAsType(source, AccessIds.rlRemote, "field 'mRemoteContainer'", FrameLayout.class);
        target.mTvDoorName = Utils.findRequiredViewAsType(source, AccessIds.tvDoorName, "field 'mTvDoorName'", TextView.class);
        target.layoutActions = Utils.findRequiredViewAsType(source, AccessIds.layoutActions, "field 'layoutActions'", ConstraintLayout.class);
        target.llAccepted = Utils.findRequiredViewAsType(source, AccessIds.llAccepted, "field 'llAccepted'", LinearLayout.class);
        target.llDeclined = Utils.findRequiredViewAsType(source, AccessIds.llDeclined, "field 'llDeclined'", LinearLayout.class);
        target.tvInOrOut = Utils.findRequiredViewAsType(source, AccessIds.tvInOrOut, "field 'tvInOrOut'", TextView.class);
        target.llConnecting = Utils.findRequiredViewAsType(source, AccessIds.llConnecting, "field 'llConnecting'", LinearLayout.class);
        target.ivConnecting = Utils.findRequiredViewAsType(source, AccessIds.ivConnecting, "field 'ivConnecting'", ImageView.class);
        // btAnswer is both a field and a click target. It is fetched once as a plain View, cast
        // for the field, and stored for unbind.
        View view = Utils.findRequiredView(source, AccessIds.btAnswer, "field 'btAnswer' and method 'btAnswerClick'");
        target.btAnswer = Utils.castView(view, AccessIds.btAnswer, "field 'btAnswer'", Button.class);
        this.btAnswerView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap runs btAnswerClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btAnswerClick();
            }
        });
        target.tvCallTime = Utils.findRequiredViewAsType(source, AccessIds.tvCallTime, "field 'tvCallTime'", TextView.class);
        View view2 = Utils.findRequiredView(source, AccessIds.llCallEnd, "field 'llCallEnd' and method 'llCallEndClick'");
        target.llCallEnd = Utils.castView(view2, AccessIds.llCallEnd, "field 'llCallEnd'", LinearLayout.class);
        this.llCallEndView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llCallEndClick();
            }
        });
        // ivClose is bound only for its click, so the activity gets no field for it.
        View view3 = Utils.findRequiredView(source, AccessIds.ivClose, "method 'ivCloseClick'");
        this.ivCloseView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivCloseClick();
            }
        });
        View view4 = Utils.findRequiredView(source, AccessIds.llBtDecline, "method 'llBtDeclineClick'");
        this.llBtDeclineView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llBtDeclineClick();
            }
        });
        View view5 = Utils.findRequiredView(source, AccessIds.llBtUnlock, "method 'llBtUnlockClick'");
        this.llBtUnlockView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llBtUnlockClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        RemoteCallActivity target2 = this.target;
        if (target2 == null) {
            // A second unbind fails here instead of nulling the fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the activity's view fields drops its references to the view tree.
        target2.mRemoteContainer = null;
        target2.mTvDoorName = null;
        target2.layoutActions = null;
        target2.llAccepted = null;
        target2.llDeclined = null;
        target2.tvInOrOut = null;
        target2.llConnecting = null;
        target2.ivConnecting = null;
        target2.btAnswer = null;
        target2.tvCallTime = null;
        target2.llCallEnd = null;
        // Listeners are cleared before the references are dropped, so views that outlive the
        // binding no longer call into the activity.
        this.btAnswerView.setOnClickListener(null);
        this.btAnswerView = null;
        this.llCallEndView.setOnClickListener(null);
        this.llCallEndView = null;
        this.ivCloseView.setOnClickListener(null);
        this.ivCloseView = null;
        this.llBtDeclineView.setOnClickListener(null);
        this.llBtDeclineView = null;
        this.llBtUnlockView.setOnClickListener(null);
        this.llBtUnlockView = null;
    }
}
