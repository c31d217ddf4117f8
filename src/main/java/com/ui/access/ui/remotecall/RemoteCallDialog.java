/*
 * Full-width dialog anchored to the top of the screen, announcing an incoming remote call. Its
 * Ignore and View actions are forwarded to a Listener, and setLocationText fills the location
 * line.
 */
package com.ui.access.ui.remotecall;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ui.access.AccessIds;
import com.ui.access.AccessLayoutIds;
import com.privovio.library.ui.dialog.BaseDialog;

public class RemoteCallDialog extends BaseDialog {
    /**
     * Receives both button actions. The dialog itself does not dismiss on Ignore and leaves that
     * to the listener.
     */
    private Listener listener;
    private TextView locationView;

    @Override
    public int getLayoutId() {
        return AccessLayoutIds.dialog_remote_call;
    }

    public RemoteCallDialog(Context context, Listener listener2) {
        super(context);
        this.listener = listener2;
    }

    @Override
    public void initViews() {
        // setLocationText depends on this lookup, so it must not be called before initViews has
        // run, or locationView is still null.
        this.locationView = (TextView) findViewById(AccessIds.tvLocation);
        findViewById(AccessIds.tvIgnore).setOnClickListener(view -> this.listener.onIgnore(this));
        findViewById(AccessIds.tvView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // View hides itself and shows the loading indicator before notifying the listener.
                // The user sees progress while the listener works, and an invisible View cannot be
                // pressed again.
                RemoteCallDialog.this.findViewById(AccessIds.tvView).setVisibility(View.INVISIBLE);
                RemoteCallDialog.this.findViewById(AccessIds.loading).setVisibility(View.VISIBLE);
                RemoteCallDialog.this.listener.onView(RemoteCallDialog.this);
            }
        });
    }

    @Override
    protected void configureWindow(Window window) {
        super.configureWindow(window);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Gravity.TOP with y = 0 and zero decor padding places the dialog flush against the top
        // edge.
        wlp.gravity = Gravity.TOP;
        wlp.y = 0;
        window.setAttributes(wlp);
        window.getDecorView().setPadding(0, 0, 0, 0);

    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setLocationText(String location) {
        this.locationView.setText(location);
    }

    /**
     * Each callback receives the dialog, so the listener can dismiss it.
     */
    interface Listener {
        void onIgnore(RemoteCallDialog remoteCallDialog);

        void onView(RemoteCallDialog remoteCallDialog);
    }
}
