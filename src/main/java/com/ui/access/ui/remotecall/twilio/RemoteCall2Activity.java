/*
 * Shows a door's incoming call on a Twilio room, reusing the Agora call layout. onCreate needs the
 * payload set by injection, and without it the activity closes at once. It binds the action
 * buttons to the presenter, adds a VideoTextureView to the remote frame and passes it with the
 * payload's channel to startRemoteCall. After answering, a one-second timer on a main-looper
 * handler shows the elapsed call time, and onDestroy clears that handler.
 */
package com.ui.access.ui.remotecall.twilio;

import com.ui.access.AccessIds;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.mvp.MvpActivity;

import com.twilio.video.VideoTextureView;
import com.ui.access.AccessLayoutIds;
import com.ui.access.AnimRes;
import com.ui.access.StringResourceIds;
import com.ui.access.di.AccessComponentFactory;
import com.privovio.basebusiness.helpers.AppUtils;
import com.privovio.data.models.notification.message.payload.RemoteCallPayload;

/**
 * Call screen for a door calling on a Twilio room (channels "TW-..."): the same screen as the Agora
 * call (activity_remote_call), with the room's video in a VideoTextureView.
 */
public class RemoteCall2Activity extends MvpActivity<RemoteCallPresenter> implements RemoteCallView {
    /**
     * Package-visible so the payload injector can set it; when it is null, onCreate finishes the
     * activity at once.
     */
    RemoteCallPayload payload;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays zero until the timer first runs; that first tick records the start, so the clock
     * counts from answering rather than from opening.
     */
    private long callStartTime;
    private View btAnswer, layoutActions, llAccepted, llCallEnd, llConnecting, llDeclined;
    private ImageView ivConnecting;
    private TextView tvCallTime;

    /**
     * Reposts itself every second until the handler is cleared or the activity is destroyed. For
     * example, 65 seconds after the first tick it formats 65000 ms.
     */
    private final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            if (isDestroyed()) {
                return;
            }
            if (callStartTime == 0) {
                callStartTime = System.currentTimeMillis();
            }
            tvCallTime.setText(AppUtils.formatDuration(System.currentTimeMillis() - callStartTime));
            handler.postDelayed(timerTask, 1000);
        }
    };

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
        // Returning before the findViewById calls leaves every view field null, so no show method
        // may run after this early finish.
        if (payload == null) {
            finish();
            return;
        }
        btAnswer = findViewById(AccessIds.btAnswer);
        layoutActions = findViewById(AccessIds.layoutActions);
        llAccepted = findViewById(AccessIds.llAccepted);
        llCallEnd = findViewById(AccessIds.llCallEnd);
        llConnecting = findViewById(AccessIds.llConnecting);
        llDeclined = findViewById(AccessIds.llDeclined);
        ivConnecting = findViewById(AccessIds.ivConnecting);
        tvCallTime = findViewById(AccessIds.tvCallTime);
        // Answering starts the timer, whose first tick records the start time, and swaps the
        // answer button for the end-call button; INVISIBLE keeps the button's space in the layout.
        btAnswer.setOnClickListener(v -> {
            presenter.disconnectRoom();
            handler.post(timerTask);
            btAnswer.setVisibility(View.INVISIBLE);
            llCallEnd.setVisibility(View.VISIBLE);
        });
        llCallEnd.setOnClickListener(v -> finish());
        findViewById(AccessIds.ivClose).setOnClickListener(v -> finish());
        findViewById(AccessIds.llBtUnlock).setOnClickListener(v -> presenter.respondToCall(payload, true));
        findViewById(AccessIds.llBtDecline).setOnClickListener(v -> presenter.respondToCall(payload, false));

        // The view is created here and added to the remote frame, then handed to the presenter so
        // that remote video renders into it.
        VideoTextureView videoView = new VideoTextureView(this);
        ((FrameLayout) findViewById(AccessIds.rlRemote)).addView(videoView);
        if (payload.getLocation() != null) {
            ((TextView) findViewById(AccessIds.tvDoorName)).setText(payload.getLocation().getDoorName());
        }
        // Any value other than "in", ignoring case, is shown as exit.
        if (!TextUtils.isEmpty(payload.getInOrOut())) {
            ((TextView) findViewById(AccessIds.tvInOrOut)).setText(payload.getInOrOut().equalsIgnoreCase("in") ? StringResourceIds.uum_door_use_entry : StringResourceIds.uum_door_use_exit);
        }
        presenter.startRemoteCall(payload.getAgoraChannel(), videoView);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending timer tick and the accepted-state reset so that neither touches
        // views after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showConnecting() {
        llConnecting.setVisibility(View.VISIBLE);
        ivConnecting.clearAnimation();
        ivConnecting.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.rotate_loading));
    }

    @Override
    public void showAccepted() {
        layoutActions.setVisibility(View.GONE);
        llAccepted.setVisibility(View.VISIBLE);
        // After 3 s the action buttons return so the user can act on the door again; the declined
        // state below has no such reset.
        handler.postDelayed(() -> {
            layoutActions.setVisibility(View.VISIBLE);
            llAccepted.setVisibility(View.GONE);
        }, 3000);
    }

    @Override
    public void showRejected() {
        layoutActions.setVisibility(View.GONE);
        llDeclined.setVisibility(View.VISIBLE);
    }
}
