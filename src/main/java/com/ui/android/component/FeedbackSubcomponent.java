/*
 * Declares the Dagger-Android injector for FeedbackActivity, with a nested factory type that
 * creates it.
 */
package com.ui.android.component;

import com.ui.android.ui.feedback.FeedbackActivity;

import dagger.android.AndroidInjector;

public interface FeedbackSubcomponent extends AndroidInjector<FeedbackActivity> {

    interface Builder extends AndroidInjector.Factory<FeedbackActivity> {
    }
}
