package com.privovio.login.ui.pass.reset;

/**
 * Reads the reset link's values from the activity's extras; the activity itself is the view.
 */
public class ResetPassModule {
    ResetPassView provideView(ResetPassActivity activity) {
        return activity;
    }

    String provideEmail(ResetPassActivity activity) {
        return activity.getIntent().getStringExtra("EXTRA_EMAIL");
    }

    String provideToken(ResetPassActivity activity) {
        return activity.getIntent().getStringExtra("EXTRA_TOKEN");
    }

    String provideUserId(ResetPassActivity activity) {
        return activity.getIntent().getStringExtra("EXTRA_USER_ID");
    }
}
