/*
 * A dialog-sized MVP screen that runs a fingerprint check through its presenter and reacts to the
 * presenter's callbacks. What it does depends on verifyMode. In mode 1 it stays open and shows
 * hints or a dialog. In the other modes, a fallback or failure sends the user on to a PIN screen
 * and the activity finishes. The user can also confirm with the device credential, which returns
 * here under request code 99. verifyMode and guardInterval are filled in by injection before the
 * callbacks read them.
 */
package com.raldero.watchdog.ui.fingerprintverify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.mvp.MvpActivity;
import app.core.router.RouteRequest;
import app.core.router.Router;
import butterknife.BindView;
import butterknife.OnClick;
import com.raldero.watchdog.ViewIds;
import com.raldero.watchdog.WatchdogLayouts;
import com.raldero.watchdog.WatchdogStrings;
import com.raldero.watchdog.di.WatchDogComponentProvider;
import com.privovio.basebusiness.helpers.ErrorToaster;

public class FingerPrintVerifyActivity extends MvpActivity<FingerPrintVerifyPresenter> implements FingerPrintVerifyView {

    @BindView(ViewIds.llRoot)
    View llRoot;

    @BindView(ViewIds.tvHint)
    TextView tvHint;

    @BindView(ViewIds.tvOtherVerify)
    TextView tvOtherVerify;

    @BindView(ViewIds.dividerBtn)
    View dividerBtn;

    /**
     * Assigned through FingerPrintVerifyFieldSetter; not read anywhere in this class.
     */
    ErrorToaster helper;

    public int verifyMode;

    public Long guardInterval;

    @Override
    public int getLayoutId() {
        return WatchdogLayouts.activity_finger_print_verify;
    }

    @Override
    protected void initLayout() {
        // Injection must run before any presenter callback, because the callbacks branch on
        // verifyMode and forward guardInterval.
        WatchDogComponentProvider.INSTANCE.inject(this);
    }


    // maps the verify mode to the verify type passed on to the pin screen
    private int mapVerifyType() {
        // Converts the screen mode into the verify type sent to the PIN screen. For example, mode
        // 2 becomes type 1, and any unlisted mode, 0 included, falls through to type 2.
        switch (verifyMode) {
            case 1:
                return 3;
            case 2:
                return 1;
            case 3:
                return 4;
            case 4:
                return 5;
        }
        return 2;
    }

    private void routeAndFinish(int verifyType) {
        // Mode 0 goes to the PIN guard screen with no extras, so verifyType is ignored. Every
        // other mode opens PIN verify with the type and the guard interval.
        if (verifyMode == 0) {
            Router.build("/pin_guard").navigate(this);
        } else {
            RouteRequest toProRequest = Router.build("/pin_verify");
            toProRequest.withInt("EXTRA_VERIFY_TYPE", verifyType);
            toProRequest.with("EXTRA_GUARD_INVERTAL", guardInterval);
            // Inside this branch verifyMode is never 0, so this flag is always true here.
            toProRequest.withBoolean("EXTRA_BACK_FORWARD", verifyMode != 0);
            toProRequest.navigate(this);
        }
        // Both routes report RESULT_OK and close this screen, so the caller sees success even
        // though verification moved on to another screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle("");
        // Full width, content height and centred placement make the activity appear as a floating
        // dialog rather than a full screen.
        getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onVerifyStart() {
        // Mode 1 is handled without leaving this screen: the root is hidden and the
        // register-fingerprint dialog takes over. Every other mode hands off to the PIN screen.
        if (verifyMode == 1) {
            llRoot.setVisibility(View.INVISIBLE);
            showRegisterFingerprintDialog();
        } else {
            routeAndFinish(mapVerifyType());
        }
    }

    @Override
    public void onVerifyFailed() {
        // The screen stays open so the user can retry; this callback never routes or finishes.
        tvHint.setText(WatchdogStrings.watch_dog_verfiy_failed_try_again_hint);
    }

    @Override
    public void onDeviceLocked() {
        // In mode 1 only a hint is shown; other modes fall back to the PIN screen as in
        // onVerifyStart.
        if (verifyMode == 1) {
            tvHint.setText(WatchdogStrings.watch_dog_device_locked_hint);
        } else {
            routeAndFinish(mapVerifyType());
        }
    }


    @Override
    public void onVerifySucceeded() {
        setResult(RESULT_OK);
        finish();
    }


    @OnClick
    void cancelVerify() {
        // Finishes without calling setResult, so the caller receives whatever result was set
        // before, if any.
        finish();
    }

    @Override
    public void onCancelRequested() {
        // The presenter calls this from onPause, so leaving the foreground also closes this
        // screen.
        cancelVerify();
    }

    @OnClick
    void useOtherVerify() {
        // Request code 99 must match the check in onActivityResult, or a confirmed credential
        // would be ignored.
        KeyguardHelper.verifyDeviceCredential(this, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed device credential on request 99 counts; cancellations and other codes
        // leave the screen as it is.
        if (resultCode == RESULT_OK && requestCode == 99) {
            Log.d("fpv", "onActivityResult");
            onVerifySucceeded();
        }
    }

    @Override
    public void onFingerprintMismatch() {
        // Same split as onDeviceLocked: mode 1 keeps the user here with a hint, while any other
        // mode routes to the PIN screen.
        if (verifyMode != 1) {
            routeAndFinish(mapVerifyType());
        } else {
            tvHint.setText(WatchdogStrings.fingerprint_does_not_match);
        }
    }

    public void showRegisterFingerprintDialog() {
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
        builder.content(WatchdogStrings.watch_dog_register_fingerprint_hint);
        builder.positiveText(WatchdogStrings.uum_ok);
        // Touching outside cannot dismiss the dialog; the positive button is the way out, and it
        // finishes the activity.
        builder.canceledOnTouchOutside(false);
        builder.onPositive((dialog, which) -> {
            cancelVerify();
        });
        builder.show();
    }

    @Override
    public void hideOtherVerifyOption(boolean show) {
        // Despite the parameter name, true hides the alternative option and false does nothing.
        // Either way, the root only becomes visible when true is passed.
        if (show) {
            setOtherVerifyVisible(false);
        }
    }

    private void setOtherVerifyVisible(boolean visible) {
        // The root is made visible first, which undoes the INVISIBLE state set for mode 1.
        llRoot.setVisibility(View.VISIBLE);
        if (visible) {
            tvOtherVerify.setVisibility(View.VISIBLE);
            dividerBtn.setVisibility(View.VISIBLE);
        } else {
            tvOtherVerify.setVisibility(View.GONE);
            dividerBtn.setVisibility(View.GONE);
        }
    }

    public void onViewCallback() {
    }
}
