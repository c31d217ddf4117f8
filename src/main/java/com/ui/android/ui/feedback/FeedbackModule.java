/*
 * Supplies the pieces a FeedbackPresenter is built from: the activity as its view, an HTTP client
 * and sender, the app's label and version, the signed-in user's id, the upload address and the
 * optional door feedback service. A missing version or user id becomes an empty string rather than
 * null.
 */
package com.ui.android.ui.feedback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.privovio.basebusiness.App;
import com.privovio.data.models.account.Profile;

import app.core.router.Router;
import app.door.presenter.DoorFeedbackApi;
import okhttp3.OkHttpClient;

/**
 * What the feedback screen's presenter is built from.
 */
public class FeedbackModule {

    public FeedbackView provideView(FeedbackActivity activity) {
        return activity;
    }

    public OkHttpClient provideHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    public FeedbackSender provideFeedbackSender(Context context, OkHttpClient client) {
        return new FeedbackSender(context, client);
    }

    public String provideAppName(FeedbackActivity activity) {
        // loadLabel yields a CharSequence; String.valueOf turns it into the String the presenter
        // stores.
        return String.valueOf(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
    }

    public String provideAppVersion(FeedbackActivity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // A package without a version name, or one the package manager cannot find, gives an
            // empty version.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String provideUserId(FeedbackActivity activity) {
        Profile profile = App.getComponent(activity).sessionManager().getProfile();
        // A missing profile or a profile without an id both give an empty user id rather than
        // null.
        return profile == null || profile.getId() == null ? "" : profile.getId();
    }

    /** Feedback goes to the API server the app talks to. */
    public String provideUploadUrl(FeedbackActivity activity) {
        // The base URL ends in a slash, so appending the path gives exactly one separator.
        return App.getComponent(activity).apiEndpoints().getBaseUrlWithSlash() + "feedback/api/v1/feedback";
    }

    /** The location part serves door and device feedback; null when it is not in the app. */
    public DoorFeedbackApi provideDoorFeedbackApi(Context context) {
        return Router.getService(DoorFeedbackApi.class, "/singleton", context);
    }
}
