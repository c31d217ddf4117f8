/*
 * Connects an InputEmailView to the views of its inflated layout. The constructor looks up each
 * required child by id, assigns it to the row's field and routes clicks on the remove icon to
 * ivRemoveClick; unbind reverses this.
 */
package com.privovio.user.ui.invite;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privovio.user.ViewIds;

public class InputEmailView_ViewBinding implements Unbinder {
    private InputEmailView target;

    private View ivRemoveView;

    public InputEmailView_ViewBinding(final InputEmailView target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, ViewIds.etName, "field 'etName'", EditText.class);
        // The remove icon is kept in ivRemoveView so unbind can detach its click listener. The
        // debouncing listener drops a click that follows too soon after the previous one.
        view = Utils.findRequiredView(source, ViewIds.ivRemove, "field 'ivRemove' and method 'ivRemoveClick'");
        target.ivRemove = Utils.castView(view, ViewIds.ivRemove, "field 'ivRemove'", ImageView.class);
        ivRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivRemoveClick();
            }
        });
        target.etFirstName = Utils.findRequiredViewAsType(source, ViewIds.etFirstName, "field 'etFirstName'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, ViewIds.etLastName, "field 'etLastName'", EditText.class);
    }

    @Override
    public void unbind() {
        InputEmailView target = this.target;
        // A second unbind throws, because the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.ivRemove = null;
        target.etFirstName = null;
        target.etLastName = null;

        ivRemoveView.setOnClickListener(null);
        ivRemoveView = null;
    }
}
