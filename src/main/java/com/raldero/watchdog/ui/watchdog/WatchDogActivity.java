/*
 * Screen that shows the signed-in user's name and avatar and sends the user to the fingerprint
 * verification route, closing itself once that route returns RESULT_OK. On creation it turns off
 * swipe-back, schedules the route and binds the profile. A new intent schedules the route again.
 * The sign-other button asks for confirmation, then posts a Flag event, clears the verifying state
 * on logoutManager and finishes. Both ways out clear that verifying state before finish.
 */
package com.raldero.watchdog.ui.watchdog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.raldero.watchdog.WatchdogLayouts;
import com.raldero.watchdog.ViewIds;
import com.raldero.watchdog.WatchdogStrings;
import com.raldero.watchdog.di.WatchDogComponentProvider;
import com.raldero.watchdog.guard.WatchDogManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.helpers.NameUtils;
import com.privovio.basebusiness.image.avatar.AvatarLoader;
import com.privovio.basebusiness.image.ImageRequests;
import com.privovio.basebusiness.model.Flag;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.data.models.account.Profile;

import app.core.router.RouteRequest;
import app.core.router.Router;
import app.core.log.AnalyticsTracker;
import app.mvp.MvpActivity;

import org.greenrobot.eventbus.EventBus;

public class WatchDogActivity extends MvpActivity<WatchDogPresenter> implements WatchDogView {
    /**
     * Links the verify route's result back to onActivityResult, where only RESULT_OK with this
     * code closes the screen.
     */
    private static final int REQUEST_VERIFY_FINGERPRINT = 100;

    @BindView(ViewIds.ivAvatar)
    ImageView ivAvatar;
    @BindView(ViewIds.tvName)
    TextView tvName;
    @BindView(ViewIds.tvVerify)
    TextView tvVerify;
    @BindView(ViewIds.tvSignOther)
    TextView tvSignOther;
    ErrorToaster view;
    SessionManager accountManager;
    /**
     * Holds the injected launch flag, which picks EXTRA_MODE 3 or 0 in verifyFingerPrint.
     */
    boolean launchedFromIntent;
    WatchDogManager logoutManager;

    static {
        AnalyticsTracker.getInstance().getLogger("ui", WatchDogActivity.class.getSimpleName());
    }

    private void scheduleVerifyFingerPrint() {
        // Posts to the calling thread's looper, so the route opens 150 ms later, after onCreate or
        // onNewIntent has returned.
        new Handler().postDelayed(this::verifyFingerPrint, 150);
    }

    private void bindProfile() {
        // When no one is logged in or the profile is null, the views keep their layout defaults.
        if (accountManager.isLoggedIn()) {
            Profile profile = accountManager.getProfile();
            if (profile != null) {
                String firstName = profile.getFirstName();
                String lastName = profile.getLastName();
                String name = profile.getName();

                String showName = NameUtils.getDisplayName(firstName, lastName, name);
                tvName.setText(showName);

                // The shown name is passed to the loader as well as the URL, so it has something to
                // draw from if the avatar is missing.
                AvatarLoader loader = ImageRequests.Companion.getInstance().fromUrl(profile.getAvatar());
                loader.withName(showName);
                loader.into(ivAvatar);
            }
        }
    }

    private void startFingerPrintFlow() {
        // Swipe-back is turned off so the screen cannot be closed by gesture while verification is
        // pending.
        setSwipeBackEnable(false);
        scheduleVerifyFingerPrint();
    }

    /**
     * Also run by the tvVerify click through the view binding, so the user can reopen the route by
     * hand.
     */
    @OnClick
    void verifyFingerPrint() {
        RouteRequest request = Router.build("/fingerpring_verify");
        // For example, a launch intent with EXTRA_IS_LAUNCH set to true sends EXTRA_MODE 3, and
        // any other launch sends 0.
        request.withInt("EXTRA_MODE", launchedFromIntent ? 3 : 0);
        request.withRequestCode(REQUEST_VERIFY_FINGERPRINT);
        request.navigate(this);
    }

    /**
     * Bound to tvSignOther, and only the positive button logs out; cancel or dismissing the dialog
     * leaves the screen open.
     */
    @OnClick
    void SignOther() {
        new MaterialDialog.Builder(this)
                .content(WatchdogStrings.watch_dog_sign_other_hint)
                .positiveText(WatchdogStrings.uum_ok)
                .negativeText(WatchdogStrings.uum_cancel)
                .onPositive((dialog, which) -> logoutAndFinish())
                .show();
    }

    private void logoutAndFinish() {
        // The Flag event goes to the default EventBus before the verifying state is cleared and
        // the screen closes.
        EventBus.getDefault().post(new Flag());
        Log.d("wys", "logout");
        logoutManager.setVerifying(false);
        finish();
    }

    @Override
    protected void initLayout() {
        // Fills the injected fields that bindProfile, verifyFingerPrint and logoutAndFinish read.
        WatchDogComponentProvider.INSTANCE.inject(this);
    }

    @Override
    public int getLayoutId() {
        return WatchdogLayouts.activity_watch_dog;
    }

    @Override
    protected boolean isLightStatusBar() {
        // A light status bar is asked for only on API 23 and above, where the platform supports
        // dark status bar icons.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancelled verification, leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VERIFY_FINGERPRINT) {
            logoutManager.setVerifying(false);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Although verification is scheduled first, it runs later because it is posted with a
        // delay, so the profile is bound before the route opens.
        startFingerPrintFlow();
        bindProfile();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reopens the route but does not rebind the profile or reread the launch
        // flag.
        scheduleVerifyFingerPrint();
    }

    public void hideLoading() {

    }
}
