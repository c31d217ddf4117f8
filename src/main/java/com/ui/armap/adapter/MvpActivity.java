/*
 * Base activity that passes its lifecycle and activity-result callbacks on to an optional
 * presenter, skipping each one while presenter is null.
 */
package com.ui.armap.adapter;

import android.content.Intent;
import android.os.Bundle;

import app.resources.ActivityResultHandler;
import app.resources.BaseActivity;

public abstract class MvpActivity<P extends ActivityResultHandler> extends BaseActivity {
    protected P presenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews runs before the superclass onCreate, and presenter.onCreate runs after both,
        // so a presenter assigned inside initViews still receives onCreate.
        initViews();
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            // Clearing the reference after onDestroy makes any later callback on this activity
            // skip the presenter.
            presenter = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    protected abstract void initViews();
}
