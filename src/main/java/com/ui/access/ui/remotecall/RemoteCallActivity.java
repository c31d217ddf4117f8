/*
 * Remote door call screen. After injection fills payload, onCreate asks the presenter to fetch a
 * token and join the call. The presenter then drives the UI back through the RemoteCallView
 * callbacks: the connecting spinner, the connected actions, remote video, and the accepted or
 * declined banners. The buttons send unlock or decline responses through the presenter. The answer
 * button calls releaseRtc and starts a per-second call timer. The timer and the accepted-banner
 * reset share one main-looper handler, and onDestroy clears everything queued on it. Without a
 * payload the activity finishes at once.
 */
package com.ui.access.ui.remotecall;

import com.ui.access.AccessIds;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.log.AnalyticsTracker;
import app.mvp.MvpActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.ui.access.AccessLayoutIds;
import com.ui.access.AnimRes;
import com.ui.access.StringResourceIds;
import com.ui.access.di.AccessComponentFactory;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.data.models.notification.message.payload.RemoteCallPayload;

public class RemoteCallActivity extends MvpActivity<RemoteCallPresenter> implements RemoteCallView {
    @BindView(AccessIds.btAnswer)
    Button btAnswer;
    @BindView(AccessIds.ivConnecting)
    ImageView ivConnecting;
    @BindView(AccessIds.layoutActions)
    ConstraintLayout layoutActions;
    @BindView(AccessIds.llAccepted)
    LinearLayout llAccepted;
    @BindView(AccessIds.llCallEnd)
    LinearLayout llCallEnd;
    @BindView(AccessIds.llConnecting)
    LinearLayout llConnecting;
    @BindView(AccessIds.llDeclined)
    LinearLayout llDeclined;
    @BindView(AccessIds.rlRemote)
    FrameLayout mRemoteContainer;
    @BindView(AccessIds.tvDoorName)
    TextView mTvDoorName;
    @BindView(AccessIds.tvCallTime)
    TextView tvCallTime;
    @BindView(AccessIds.tvInOrOut)
    TextView tvInOrOut;
    /**
     * Filled by RemoteCallPayloadInjector. It must be set by the time onCreate checks it after
     * super.onCreate, or the activity finishes.
     */
    RemoteCallPayload payload;
    private Handler handler;
    /**
     * Wall-clock start of the call in milliseconds. 0 means not started, and the first timer tick
     * records the current time.
     */
    private long callStartTime;
    private Runnable timerTask;

    public RemoteCallActivity() {
        AnalyticsTracker.getInstance().getLogger("ui", "RemoteCallActivity");
        // Uses the main looper so the timer and banner reset run on the UI thread, where the views
        // may be touched.
        this.handler = new Handler(Looper.getMainLooper());
        this.callStartTime = 0;
        // Updates the elapsed call time once per second
        this.timerTask = new Runnable() {
            @Override
            public void run() {
                if (RemoteCallActivity.this.isDestroyed()) {
                    return;
                }
                if (RemoteCallActivity.this.callStartTime == 0) {
                    RemoteCallActivity.this.callStartTime = System.currentTimeMillis();
                }
                // formatDuration receives elapsed milliseconds. For example, it gets 65000 one
                // minute and five seconds after the first tick.
                RemoteCallActivity.this.tvCallTime.setText(AppUtils.formatDuration(System.currentTimeMillis() - RemoteCallActivity.this.callStartTime));
                // Reposting itself keeps the loop going until the activity is destroyed or
                // onDestroy clears the handler's queue.
                RemoteCallActivity.this.handler.postDelayed(RemoteCallActivity.this.timerTask, 1000);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return AccessLayoutIds.activity_remote_call;
    }

    @Override
    protected void initLayout() {
        AccessComponentFactory.INSTANCE.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.payload != null) {
            // Joining starts before the labels are filled; the presenter reports progress through
            // the view callbacks below.
            this.presenter.fetchTokenAndJoin(this.payload);
            if (this.payload.getLocation() != null) {
                this.mTvDoorName.setText(this.payload.getLocation().getDoorName());
            }
            if (!TextUtils.isEmpty(this.payload.getInOrOut())) {
                // Any value other than "in" (case ignored) shows the exit label; an empty or null
                // value leaves the label untouched.
                this.tvInOrOut.setText(this.payload.getInOrOut().equalsIgnoreCase("in") ? StringResourceIds.uum_door_use_entry : StringResourceIds.uum_door_use_exit);
                return;
            }
            return;
        }
        // Reached only when payload is null, closing the screen without joining.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending timer tick and banner reset, so none run against
        // views after destruction.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showConnecting() {
        this.llConnecting.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, AnimRes.rotate_loading);
        // Clearing first restarts the spin from the beginning if showConnecting is called again.
        this.ivConnecting.clearAnimation();
        this.ivConnecting.startAnimation(anim);
    }

    @Override
    public void showAccepted() {
        this.layoutActions.setVisibility(View.GONE);
        this.llAccepted.setVisibility(View.VISIBLE);
        // After 3000 ms the accepted banner hides and the action buttons return. Declined has no
        // such reset and stays shown.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RemoteCallActivity.this.layoutActions.setVisibility(View.VISIBLE);
                RemoteCallActivity.this.llAccepted.setVisibility(View.GONE);
            }
        }, 3000);
    }

    @Override
    public void showDeclined() {
        this.layoutActions.setVisibility(View.GONE);
        this.llDeclined.setVisibility(View.VISIBLE);  
    }

    @Override
    public void showConnected() {
        // Posted through runOnUiThread so it can be called from any thread, like the remote-view
        // methods below.
        runOnUiThread(() -> {
            this.llConnecting.setVisibility(View.GONE);
            this.ivConnecting.clearAnimation();
            // Cancels any animation still attached after clearAnimation.
            Animation tempAnima = this.ivConnecting.getAnimation();
            if (tempAnima != null) {
                tempAnima.cancel();
            }
            this.layoutActions.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showLocalView(SurfaceView surfaceView) {
    }

    @Override
    public void showRemoteView(SurfaceView surfaceView, int id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                surfaceView.setKeepScreenOn(true);
                RemoteCallActivity.this.mRemoteContainer.addView(surfaceView);
                // Storing the id as the tag lets setRemoteVideoEnabled match this view later.
                surfaceView.setTag(id);
            }
        });
    }

    @Override
    public void setRemoteVideoEnabled(int id, boolean enabled) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first child is checked, so with several remote views only the earliest
                // added can be toggled.
                SurfaceView view = (SurfaceView) RemoteCallActivity.this.mRemoteContainer.getChildAt(0);
                if (view != null) {
                    Object tag = view.getTag();
                    // Only the view tagged with the same id is toggled.
                    if (tag != null && ((Integer) tag).intValue() == id) {
                        view.setVisibility(enabled ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void hideRemoteView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RemoteCallActivity.this.mRemoteContainer.removeAllViews();
            }
        });
    }

    @Override
    public boolean isRemoteViewShown() {
        FrameLayout frameLayout = this.mRemoteContainer;
        // True once any remote view is in the container. False before binding, or after
        // hideRemoteView has emptied it.
        return frameLayout != null && frameLayout.getChildCount() >= 1;
    }

    @OnClick
    void btAnswerClick() {
        // Releases through the presenter, then starts the timer and swaps the answer button for
        // the end-call control. INVISIBLE keeps the button's layout space.
        this.presenter.releaseRtc();
        this.handler.post(this.timerTask);
        this.btAnswer.setVisibility(View.INVISIBLE);
        this.llCallEnd.setVisibility(View.VISIBLE);
    }

    @OnClick
    void llCallEndClick() {
        finish();
    }

    @OnClick
    void ivCloseClick() {
        finish();
    }

    @OnClick
    void llBtUnlockClick() {
        // true sends an unlock response for this payload; llBtDeclineClick sends false.
        this.presenter.respondToCall(this.payload, true);
    }

    @OnClick
    void llBtDeclineClick() {
        this.presenter.respondToCall(this.payload, false);
    }
}
