package com.privovio.library.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import app.resources.R;

/**
 * Base dialog using the MustardDialog theme.
 *
 */
public abstract class BaseDialog extends Dialog {

    /**
     * Runs configureWindow, getWidth, getHeight, getLayoutId and initViews from the constructor,
     * so subclass fields are not yet initialized when these overrides execute and must not be
     * relied on.
     */
    public BaseDialog(Context context) {
        super(context, R.style.MustardDialog);
        final Window window = getWindow();
        if (window != null) {
            configureWindow(window);
        }
        // Layout params come from the subclass size, so WRAP_CONTENT or MATCH_PARENT constants
        // work as well as pixel values.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getWidth(), getHeight());
        View contentView = View.inflate(getContext(), getLayoutId(), null);
        setContentView(contentView, params);
        initViews();
    }

    protected void configureWindow(Window window) {
        // empty implementation
    }

    /**
     * Returns null when no view with this id exists in the content view.
     */
    public <T extends View> T findView(int id) {
        T view = null;

        if (findViewById(id) != null) {
            try {
                view = findViewById(id);
            } catch (ClassCastException e) {
                throw e;
            }
        }
        return view;
    }

    /**
     * @return Layout resource file for your view.
     */
    public abstract int getLayoutId();

    /**
     * Use this function to initialise all your widgets and UI things.
     */
    public abstract void initViews();

    /**
     * @return Width of your view.
     */
    public abstract int getWidth();

    /**
     * @return Height of your view.
     */
    public abstract int getHeight();

}
