/*
 * Wires an InviteUserActivity to its layout. The constructor finds each required view by id, fills
 * the matching fields and attaches debouncing click listeners that call tvDepartmentClick,
 * addInvitee and ivConfirmClick. unbind clears the fields, detaches those three listeners and
 * marks the binding as used up.
 */
package com.privovio.user.ui.invite;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privovio.user.ViewIds;

public class InviteUserActivity_ViewBinding implements Unbinder {
    private InviteUserActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners.
     */
    private View tvDepartmentView;
    private View llAddInviteeView;
    private View ivConfirmView;

    public InviteUserActivity_ViewBinding(final InviteUserActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type, so the layout and the field types must agree.
        target.llList = Utils.findRequiredViewAsType(source, ViewIds.llList, "field 'llList'", LinearLayout.class);
        view = Utils.findRequiredView(source, ViewIds.tvDepartment, "field 'tvDepartment' and method 'tvDepartmentClick'");
        target.tvDepartment = Utils.castView(view, ViewIds.tvDepartment, "field 'tvDepartment'", TextView.class);
        tvDepartmentView = view;
        // Debouncing drops a click that arrives too soon after the previous one, so a double tap
        // opens the department picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvDepartmentClick();
            }
        });
        target.etCustomMessage = Utils.findRequiredViewAsType(source, ViewIds.etCustomMessage, "field 'etCustomMessage'", EditText.class);
        target.sv = Utils.findRequiredViewAsType(source, ViewIds.sv, "field 'sv'", ScrollView.class);
        target.llRoot = Utils.findRequiredView(source, ViewIds.llRoot, "field 'llRoot'");
        view = Utils.findRequiredView(source, ViewIds.llAddInvitee, "field 'llAddInvitee' and method 'addInvitee'");
        target.llAddInvitee = view;
        llAddInviteeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addInvitee();
            }
        });
        target.tvCustomMessage = Utils.findRequiredViewAsType(source, ViewIds.tvCustomMessage, "field 'tvCustomMessage'", TextView.class);
        // The confirm icon has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, ViewIds.ivConfirm, "method 'ivConfirmClick'");
        ivConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivConfirmClick();
            }
        });
    }

    @Override
    public void unbind() {
        InviteUserActivity target = this.target;
        // Calling unbind twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llList = null;
        target.tvDepartment = null;
        target.etCustomMessage = null;
        target.sv = null;
        target.llRoot = null;
        target.llAddInvitee = null;
        target.tvCustomMessage = null;

        // The listeners are removed so these views no longer call back into the activity after
        // unbinding.
        tvDepartmentView.setOnClickListener(null);
        tvDepartmentView = null;
        llAddInviteeView.setOnClickListener(null);
        llAddInviteeView = null;
        ivConfirmView.setOnClickListener(null);
        ivConfirmView = null;
    }
}
