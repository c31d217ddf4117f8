/*
 * Shows a progress dialog built from the uum_progress_dialog layout and sized to wrap its content.
 * The base constructor inflates the layout and calls initViews before this constructor's own body
 * runs, and then outside touches are set not to cancel the dialog.
 */
package com.privovio.library.ui.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.R;
import app.resources.ViewIds;

/**
 * Default Mustard progress dialog.
 *  It cannot be cancelled by touching outside.
 *
 */
public class ProgressDialog extends BaseDialog {

    public ProgressDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.uum_progress_dialog;
    }

    @Override
    public void initViews() {
        // findView returns null when either id is not in the inflated layout.
        TextView tvMessage = findView(ViewIds.tvMessage);
        LinearLayout linearLayout = findView(ViewIds.llMustardProgressDialogContainer);

    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

}
