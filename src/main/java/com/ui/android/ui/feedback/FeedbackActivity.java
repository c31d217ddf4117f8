/*
 * Shows the feedback screen and acts as the FeedbackView its presenter drives: the title carries
 * the injected app name, and the send button hands the typed text to the presenter. The presenter
 * calls back to show progress, flag an empty note, report an error or close the screen after
 * success, and it reads the screen's string extras through getStringExtra.
 */
package com.ui.android.ui.feedback;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.ui.android.component.AppComponentFactory;
import com.ui.uid.manager.R;

import app.mvp.MvpActivity;

/**
 * The feedback screen: a note and a send button. See FeedbackPresenter for where the note goes.
 */
public class FeedbackActivity extends MvpActivity<FeedbackPresenter> implements FeedbackView {

    SessionManager sessionManager;
    AppPreferences appPreferences;
    /**
     * Read in onCreate to fill the title, so it must already be injected by then; initLayout
     * performs that injection.
     */
    String appName;

    private EditText etFeedback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initLayout() {
        AppComponentFactory.INSTANCE.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.feedback_title, appName));
        etFeedback = findViewById(R.id.etFeedback);
        Button btSubmit = findViewById(R.id.btSubmit);
        // The raw text is passed untrimmed; the presenter decides whether it is empty.
        btSubmit.setOnClickListener(v -> presenter.submit(etFeedback.getText().toString()));
    }

    @Override
    public String getStringExtra(String key) {
        return getIntent() == null ? null : getIntent().getStringExtra(key);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showEmptyNote() {
        etFeedback.setError(getString(R.string.feedback_empty));
    }

    @Override
    public void showError(String message) {
        // A null message, as from an error that carries none, falls back to the generic failure
        // text.
        android.widget.Toast.makeText(this, message == null ? getString(R.string.feedback_failed) : message,
                android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFeedbackSent() {
        android.widget.Toast.makeText(this, R.string.feedback_sent, android.widget.Toast.LENGTH_SHORT).show();
        finish();
    }
}
