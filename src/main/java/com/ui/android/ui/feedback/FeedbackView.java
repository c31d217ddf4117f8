package com.ui.android.ui.feedback;

import app.resources.LifecycleMarker;

/**
 * What the feedback presenter asks of its screen.
 */
public interface FeedbackView extends LifecycleMarker {
    /** The value of a string extra the screen was opened with, or null. */
    String getStringExtra(String key);

    void showProgress();

    void hideProgress();

    /** The note is empty: nothing is sent. */
    void showEmptyNote();

    void showError(String message);

    /** The feedback was sent; the screen closes. */
    void onFeedbackSent();
}
