/*
 * Activity that shows a live remote view from a device, with controls for mic, speaker and opening
 * the door. onCreate asks the presenter to start the view. The presenter answers through the
 * RemoteViewContract methods, which wrap their view work in runOnUiThread because they may be
 * called from other threads. accessState decides whether the open button is shown and usable. One
 * main-thread handler drives both the once-a-second clock and the 3 s success banner, and
 * onDestroy clears both.
 */
package com.ui.access.ui.remoteview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mvp.MvpActivity;
import app.args.ParcelablePair;
import app.core.log.AnalyticsTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.ui.access.AccessIds;
import com.ui.access.AccessLayoutIds;
import com.ui.access.AnimRes;
import com.ui.access.di.AccessComponentFactory;
import com.privovio.basebusiness.helpers.ViewAnimationUtils;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class RemoteViewActivity extends MvpActivity<RemoteViewPresenter> implements RemoteViewContract {
    /**
     * SimpleDateFormat is not thread-safe. It is used only from clockTicker, which runs on the
     * main-looper handler.
     */
    private static final DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");

    @BindView(AccessIds.tvLocation)
    TextView tvLocation;

    @BindView(AccessIds.ivClose)
    ImageView ivClose;

    @BindView(AccessIds.ivBackground)
    ImageView ivBackground;

    @BindView(AccessIds.container)
    FrameLayout mRemoteContainer;

    @BindView(AccessIds.tvTime)
    TextView tvTime;

    @BindView(AccessIds.btOpen)
    Button btOpen;

    @BindView(AccessIds.llSpeaker)
    LinearLayout llSpeaker;

    @BindView(AccessIds.llMic)
    LinearLayout llMic;

    @BindView(AccessIds.ivSpeaker)
    ImageView ivSpeaker;

    @BindView(AccessIds.ivMic)
    ImageView ivMic;

    @BindView(AccessIds.llAccept)
    LinearLayout llAccept;

    @BindView(AccessIds.llConnecting)
    LinearLayout llConnecting;

    @BindView(AccessIds.ivConnecting)
    ImageView ivConnecting;

    Door door;

    DeviceInfo deviceInfo;

    /**
     * The first value decides whether the open button is visible and the second whether it is
     * usable. A null pair leaves the button hidden and disabled.
     */
    ParcelablePair<Boolean, Boolean> accessState;

    PermissionChecker sessionManager;

    private boolean openButtonVisible;
    private boolean openButtonEnabled;

    public RemoteViewActivity() {
        AnalyticsTracker.getInstance().getLogger("ui", RemoteViewActivity.class.getSimpleName());
    }

    /**
     * After a door opens, the controls are replaced by the accept banner for 3000 ms, then
     * restored. The restore is cancelled if the activity is destroyed first.
     */
    @Override
    public void onOpenDoorSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btOpen.setVisibility(View.GONE);
                llSpeaker.setVisibility(View.GONE);
                llMic.setVisibility(View.GONE);
                llAccept.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llAccept.setVisibility(View.GONE);
                        btOpen.setVisibility(View.VISIBLE);
                        llSpeaker.setVisibility(View.VISIBLE);
                        llMic.setVisibility(View.VISIBLE);
                    }
                }, 3000);
            }
        });
    }

    @Override
    protected void initLayout() {
        // Fills the injected fields, including deviceInfo and accessState, which onCreate reads.
        AccessComponentFactory.INSTANCE.inject(this);
    }

    @Override
    public void showRemoteView(SurfaceView remoteSurfaceView, int tag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("addRemoteVideoView", "run: " + remoteSurfaceView.getWidth() + " x " + remoteSurfaceView.getHeight());

                // The tag added to the view is what setRemoteVideoEnabled later compares against a
                // video id.
                mRemoteContainer.addView(remoteSurfaceView);
                remoteSurfaceView.setTag(tag);
                showConnected();
            }
        });
    }

    @Override
    public void showLocalView(SurfaceView localSurfaceView) {
    }

    @Override
    public boolean isRemoteViewShown() {
        // Checks for null so the answer is false rather than a crash once the view bindings have
        // been cleared.
        return mRemoteContainer != null && mRemoteContainer.getChildCount() >= 1;
    }

    @Override
    public void setTitle(String title) {
        tvLocation.setText(title);
    }

    @Override
    public void showSnapshot(String photoUrl) {
    }

    @Override
    public void setRemoteVideoEnabled(final int videoId, final boolean enabled) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first child is checked, and getChildAt returns null when the container
                // is empty.
                SurfaceView remoteVideoView = (SurfaceView) mRemoteContainer.getChildAt(0);
                if (remoteVideoView == null) {
                    return;
                }

                Object viewId = remoteVideoView.getTag();
                if (viewId == null) {
                    return;
                }

                // The tag unboxes to the int passed to showRemoteView. For example, with tag 7,
                // videoId 7 and enabled set to false, the view becomes GONE. A different id leaves
                // the view unchanged.
                if ((int) viewId == videoId) {
                    remoteVideoView.setVisibility(enabled ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void hideRemoteView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The background is shown again so the area is not blank after the video surface
                // is removed.
                ivBackground.setVisibility(View.VISIBLE);

                // Clear remote view.
                mRemoteContainer.removeAllViews();
            }
        });
    }

    @OnClick
    void ivCloseClick() {
        finish();
    }

    @OnClick
    void ivMicClick() {
        // Muted is the inverse of selected. onCreate starts the mic icon unselected, so the first
        // tap selects it and calls setAudioMuted(false).
        ivMic.setSelected(!ivMic.isSelected());
        presenter.setAudioMuted(!ivMic.isSelected());
    }

    @OnClick
    void ivVolumeClick() {
        // Toggles the speaker container's selection, not ivSpeaker's, and passes the inverse to
        // setVideoMuted.
        llSpeaker.setSelected(!llSpeaker.isSelected());
        presenter.setVideoMuted(!llSpeaker.isSelected());
    }

    /**
     * Reposts itself every 1000 ms. It stops when the activity is destroyed or when onDestroy
     * removes the handler's callbacks.
     */
    private Runnable clockTicker = new Runnable() {
        @Override
        public void run() {
            if (RemoteViewActivity.this.isDestroyed()) {
                return;
            }
            tvTime.setText(TIME_FORMAT.format(new java.util.Date()));
            handler.postDelayed(clockTicker, 1000);
        }
    };

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the spinner. The animation is cleared first so repeated calls restart it
                // instead of stacking.
                ViewAnimationUtils.fadeInImmediately(ivBackground);
                llConnecting.setVisibility(View.VISIBLE);
                Animation rotateAnimation = AnimationUtils.loadAnimation(RemoteViewActivity.this, AnimRes.rotate_loading);
                ivConnecting.clearAnimation();
                ivConnecting.startAnimation(rotateAnimation);

                // While connecting, every call control is hidden so none can be used before the
                // video is up.
                btOpen.setVisibility(View.GONE);
                llAccept.setVisibility(View.GONE);
                llSpeaker.setVisibility(View.GONE);
                llMic.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return AccessLayoutIds.activity_remote_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the remote view with three ids taken from the injected deviceInfo, which must
        // therefore be set by this point.
        presenter.startRemoteView(deviceInfo.getUniqueId(), deviceInfo.getControllerId(), deviceInfo.getLocationId());

        ivSpeaker.setSelected(false);
        ivMic.setSelected(false);

        // These two values are only read later, when showConnected lays out the open button.
        openButtonVisible = accessState != null ? accessState.getFirst() : false;
        openButtonEnabled = accessState != null ? accessState.getSecond() : false;
    }

    @Override
    protected void onDestroy() {
        // Removes the pending clock tick and banner restore before teardown so neither touches
        // views afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Declared after clockTicker, which is safe because clockTicker reads handler only when it
     * runs.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @OnClick
    void tvOpenClick() {
        // Passes the controller id first, in a different order from startRemoteView.
        presenter.openDoorRemotely(deviceInfo.getControllerId(), deviceInfo.getUniqueId(), deviceInfo.getLocationId());
    }

    public void showConnected() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewAnimationUtils.fadeOutDelayedGone(ivBackground, 1000);
                llConnecting.setVisibility(View.GONE);
                btOpen.setVisibility(openButtonVisible ? View.VISIBLE : View.GONE);
                // A disabled button stays visible but is not clickable and is drawn at half
                // opacity (alpha 0.5).
                btOpen.setClickable(openButtonEnabled);
                btOpen.setAlpha(openButtonEnabled ? 1f : 0.5f);
                llSpeaker.setVisibility(View.VISIBLE);
                llMic.setVisibility(View.VISIBLE);


                llAccept.setVisibility(View.GONE);
                // Starts the clock each time the connected state is shown.
                handler.post(clockTicker);
            }
        });
    }
}
