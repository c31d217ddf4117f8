/*
 * Shows a live remote video session from a door device, with mic and speaker toggles, a door-open
 * button, a close button and a running clock. The presenter drives the screen through the
 * RemoteView2View callbacks, and each callback posts its view changes to the UI thread. The screen
 * calls back into the presenter on taps and on pause. onCreate needs deviceInfo and
 * unlockPermission to be set beforehand; it reads unlockPermission into openEnabled and
 * clickEnabled, which showConnected later applies to btOpen. All delayed work goes through one
 * main-looper handler, which onDestroy clears.
 */
package com.ui.access.ui.remoteview.twilio;

import com.ui.access.AccessIds;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.twilio.video.VideoRenderer;
import com.twilio.video.VideoTextureView;
import com.ui.access.AccessLayoutIds;
import com.ui.access.AnimRes;
import com.ui.access.di.AccessComponentFactory;
import com.privovio.basebusiness.helpers.ViewAnimationUtils;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;

import app.args.ParcelablePair;
import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import app.mvp.MvpActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class RemoteView2Activity extends MvpActivity<RemoteView2Presenter> implements RemoteView2View {
    Logger logger = AnalyticsTracker.getInstance().getLogger("ui", "RemoteView2Activity");
    DeviceInfo deviceInfo;

    @BindView(AccessIds.btOpen)
    Button btOpen;

    /**
     * Formats the clock text as 24-hour hours, minutes and seconds. It is used only from
     * timeUpdater, which runs on the main-looper handler.
     */
    private static final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    @BindView(AccessIds.ivBackground)
    ImageView ivBackground;

    @BindView(AccessIds.primary_video_view)
    VideoTextureView primaryVideoView;

    /**
     * Refreshes tvTime with the current time and reposts itself after 1000 ms, so the clock ticks
     * once a second from showConnected until the activity is destroyed.
     */
    private Runnable timeUpdater = new Runnable() {
        @Override
        public void run() {
            // Ends the chain if the activity has already been destroyed, so no further tick is
            // posted.
            if (isDestroyed()) {
                return;
            }
            tvTime.setText(timeFormat.format(new java.util.Date()));
            handler.postDelayed(timeUpdater, 1000);
        }
    };

    @OnClick
    public void onDoubleClickVideoView(View view) {
    }

    /**
     * Whether btOpen can be tapped. It is set in onCreate from the second value of
     * unlockPermission and applied in showConnected.
     */
    private boolean clickEnabled;

    /**
     * Whether btOpen is shown at all. It is set in onCreate from the first value of
     * unlockPermission.
     */
    private boolean openEnabled;

    @BindView(AccessIds.ivClose)
    ImageView ivClose;
    @BindView(AccessIds.llAccept)
    LinearLayout llSpeaker, llMic, llConnecting, llAccept;
    @BindView(AccessIds.ivConnecting)
    ImageView ivSpeaker, ivMic, ivConnecting;
    /**
     * The volume stream in force before onCreate switched to voice-call volume; onDestroy restores
     * it.
     */
    private int previousVolumeStream;

    Door door;

    private void setMicSelected(boolean checked) {
        ivMic.setSelected(checked);
    }

    private void setSpeakerSelected(boolean checked) {
        ivSpeaker.setSelected(checked);
    }

    @Override
    protected void initLayout() {
        AccessComponentFactory.INSTANCE.inject(this);
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * Hides the call controls for 3000 ms while the accept banner shows, then restores them. The
     * restore shows btOpen without checking openEnabled: this runs only after a successful open
     * from a tap on btOpen, which showConnected shows only when openEnabled.
     */
    @Override
    public void showAccepting() {
        this.runOnUiThread(() -> {
            llSpeaker.setVisibility(View.GONE);
            llMic.setVisibility(View.GONE);
            btOpen.setVisibility(View.GONE);
            llAccept.setVisibility(View.VISIBLE);
            handler.postDelayed(() -> {
                btOpen.setVisibility(View.VISIBLE);
                llSpeaker.setVisibility(View.VISIBLE);
                llMic.setVisibility(View.VISIBLE);
                llAccept.setVisibility(View.GONE);
            }, 3000);
        });
    }

    @Override
    public void showConnecting() {
        logger.log("showConnecting");
        // Presenter callbacks may arrive off the main thread. runOnUiThread runs the block at once
        // when already on that thread, and otherwise queues it.
        this.runOnUiThread(() -> {
            // 开始动画
            ViewAnimationUtils.fadeInImmediately(ivBackground);

            llConnecting.setVisibility(View.VISIBLE);
            Animation rotateAnimation = AnimationUtils.loadAnimation(this, AnimRes.rotate_loading);
            // Clearing first restarts the spin from the beginning if showConnecting runs again
            // while the icon is already spinning.
            ivConnecting.clearAnimation();
            ivConnecting.startAnimation(rotateAnimation);
            // Hides every call control while connecting, so nothing can be tapped before the
            // session is up.
            btOpen.setVisibility(View.GONE);
            llAccept.setVisibility(View.GONE);
            llSpeaker.setVisibility(View.GONE);
            llMic.setVisibility(View.GONE);
        });
    }

    @Override
    public void showConnected() {
        logger.log("showConnected");
        this.runOnUiThread(() -> {
            ViewAnimationUtils.fadeOutDelayedGone(ivBackground, 1000);
            llConnecting.setVisibility(View.GONE);
            // Example: unlockPermission (true, false) gives a visible button at alpha 0.5 that
            // ignores taps, while (false, anything) hides the button.
            btOpen.setVisibility(openEnabled ? View.VISIBLE : View.GONE);
            btOpen.setClickable(clickEnabled);
            btOpen.setAlpha(clickEnabled ? 1.0f : 0.5f);
            llSpeaker.setVisibility(View.VISIBLE);
            llMic.setVisibility(View.VISIBLE);
            llAccept.setVisibility(View.GONE);
            // Starts the once-a-second clock. Each call to showConnected posts a further chain,
            // and onDestroy removes them all.
            handler.post(timeUpdater);
        });
    }

    PermissionChecker bizHelper;

    ParcelablePair<Boolean, Boolean> unlockPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the session at once with the device's unique, controller and location ids.
        // deviceInfo must already be injected, otherwise this throws a NullPointerException.
        presenter.startRemoteView(primaryVideoView, deviceInfo.getUniqueId(),
                deviceInfo.getControllerId(), deviceInfo.getLocationId());
        setSpeakerSelected(false);
        setMicSelected(false);
        // Remembers the current stream before the hardware volume keys are pointed at voice-call
        // volume for this screen.
        previousVolumeStream = getVolumeControlStream();
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        primaryVideoView.setListener(new VideoRenderer.Listener() {
            @Override
            public void onFirstFrame() {
            }

            @Override
            public void onFrameDimensionsChanged(int i, int i1, int i2) {
            }
        });

        // A null unlockPermission leaves both flags false, so btOpen stays hidden and unclickable.
        openEnabled = unlockPermission != null ? unlockPermission.getFirst() : false;
        clickEnabled = unlockPermission != null ? unlockPermission.getSecond() : false;
    }

    @Override
    public void showLocation(String location) {
        tvLocation.setText(location);
    }

    @Override
    public int getLayoutId() {
        return AccessLayoutIds.activity_remote_view2;
    }

    @Override
    protected void onDestroy() {
        // Drops the pending clock tick and any pending restore from showAccepting before the views
        // go away.
        handler.removeCallbacksAndMessages(null);
        setVolumeControlStream(previousVolumeStream);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each time the screen leaves the foreground, asks the presenter to save a snapshot of the
        // video view under the device's unique id.
        presenter.saveSnapshot(deviceInfo.getUniqueId(), primaryVideoView);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @BindView(AccessIds.tvLocation)
    TextView tvTime, tvLocation;
    /**
     * A single main-looper handler is shared by the clock and the showAccepting restore, so
     * onDestroy can cancel all of their callbacks in one call.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @OnClick
    void ivCloseClick() {
        finish();
    }

    @OnClick
    void ivMicClick() {
        // The mic toggle: isMicEnabled and setCameraEnabled both act on the controller's mic (the
        // presenter's names are crossed).
        boolean checked = presenter.isMicEnabled();
        setMicSelected(!checked);
        presenter.setCameraEnabled(!checked);
    }

    @OnClick
    void tvOpenClick() {
        // Passes the controller id first here, unlike startRemoteView, which takes the unique id
        // first.
        presenter.openDoor(deviceInfo.getControllerId(), deviceInfo.getUniqueId(), deviceInfo.getLocationId());
    }

    @OnClick
    void ivVolumeClick() {
        // The speaker toggle: isCameraEnabled and setMicEnabled both act on the controller's
        // speaker (the presenter's names are crossed).
        boolean checked = presenter.isCameraEnabled();
        setSpeakerSelected(!checked);
        presenter.setMicEnabled(!checked);
    }
}
