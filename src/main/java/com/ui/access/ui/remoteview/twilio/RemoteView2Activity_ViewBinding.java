/*
 * Wires RemoteView2Activity's package-private view fields to views in its layout and routes their
 * clicks to its handler methods. The constructor looks up each view in source by id, casts it to
 * the field's type and stores it on the activity. For the five tappable views, it also keeps its
 * own reference and sets a debouncing click listener. unbind reverses this: it clears the target,
 * nulls every view field and removes the five listeners, and a second call throws
 * IllegalStateException.
 */
package com.ui.access.ui.remoteview.twilio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.twilio.video.VideoTextureView;
import com.ui.access.AccessIds;

public class RemoteView2Activity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private RemoteView2Activity target;
    /**
     * These five views are held so that unbind can remove the listeners the constructor set, even
     * after the activity's own fields are nulled.
     */
    private View ivCloseView;
    private View btOpenView;
    private View llSpeakerView;
    private View llMicView;
    private View videoContainerView;

    public RemoteView2Activity_ViewBinding(final RemoteView2Activity target, View source) {
        this.target = target;
        // findRequiredView fails with the given description if the layout lacks this id, so every
        // id bound here must exist in the layout.
        View ivCloseView2 = Utils.findRequiredView(source, AccessIds.ivClose, "field 'ivClose' and method 'ivCloseClick'");
        target.ivClose = (ImageView) Utils.castView(ivCloseView2, AccessIds.ivClose, "field 'ivClose'", ImageView.class);
        this.ivCloseView = ivCloseView2;
        // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap on close
        // reaches ivCloseClick only once.
        ivCloseView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivCloseClick();
            }
        });
        target.ivBackground = (ImageView) Utils.findRequiredViewAsType(source, AccessIds.ivBackground, "field 'ivBackground'", ImageView.class);
        target.llConnecting = (LinearLayout) Utils.findRequiredViewAsType(source, AccessIds.llConnecting, "field 'llConnecting'", LinearLayout.class);
        target.ivConnecting = (ImageView) Utils.findRequiredViewAsType(source, AccessIds.ivConnecting, "field 'ivConnecting'", ImageView.class);
        target.tvLocation = (TextView) Utils.findRequiredViewAsType(source, AccessIds.tvLocation, "field 'tvLocation'", TextView.class);
        target.llAccept = (LinearLayout) Utils.findRequiredViewAsType(source, AccessIds.llAccept, "field 'llAccept'", LinearLayout.class);
        View btOpenView2 = Utils.findRequiredView(source, AccessIds.btOpen, "field 'btOpen' and method 'tvOpenClick'");
        target.btOpen = (Button) Utils.castView(btOpenView2, AccessIds.btOpen, "field 'btOpen'", Button.class);
        this.btOpenView = btOpenView2;
        btOpenView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvOpenClick();
            }
        });
        // Taps land on the whole speaker container, not just ivSpeaker, and go to ivVolumeClick,
        // which toggles the speaker.
        View llSpeakerView2 = Utils.findRequiredView(source, AccessIds.llSpeaker, "field 'llSpeaker' and method 'ivVolumeClick'");
        target.llSpeaker = (LinearLayout) Utils.castView(llSpeakerView2, AccessIds.llSpeaker, "field 'llSpeaker'", LinearLayout.class);
        this.llSpeakerView = llSpeakerView2;
        llSpeakerView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivVolumeClick();
            }
        });
        // Likewise, the whole mic container is the tap target for ivMicClick.
        View llMicView2 = Utils.findRequiredView(source, AccessIds.llMic, "field 'llMic' and method 'ivMicClick'");
        target.llMic = (LinearLayout) Utils.castView(llMicView2, AccessIds.llMic, "field 'llMic'", LinearLayout.class);
        this.llMicView = llMicView2;
        llMicView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivMicClick();
            }
        });
        target.ivSpeaker = (ImageView) Utils.findRequiredViewAsType(source, AccessIds.ivSpeaker, "field 'ivSpeaker'", ImageView.class);
        target.ivMic = (ImageView) Utils.findRequiredViewAsType(source, AccessIds.ivMic, "field 'ivMic'", ImageView.class);
        target.primaryVideoView = (VideoTextureView) Utils.findRequiredViewAsType(source, AccessIds.primary_video_view, "field 'primaryVideoView'", VideoTextureView.class);
        target.tvTime = (TextView) Utils.findRequiredViewAsType(source, AccessIds.tvTime, "field 'tvTime'", TextView.class);
        // The video container is looked up only for its click, which goes to
        // onDoubleClickVideoView with the tapped view; no activity field holds this view.
        View videoContainerView2 = Utils.findRequiredView(source, AccessIds.flVideoView, "method 'onDoubleClickVideoView'");
        this.videoContainerView = videoContainerView2;
        videoContainerView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoubleClickVideoView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RemoteView2Activity target = this.target;
        // Guards against a second unbind, which would otherwise null fields that are already null
        // and dereference the cleared listener views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means that any later unbind takes the throw branch above.
        this.target = null;
        target.ivClose = null;
        target.ivBackground = null;
        target.llConnecting = null;
        target.ivConnecting = null;
        target.tvLocation = null;
        target.llAccept = null;
        target.btOpen = null;
        target.llSpeaker = null;
        target.llMic = null;
        target.ivSpeaker = null;
        target.ivMic = null;
        target.primaryVideoView = null;
        target.tvTime = null;
        // Removing the listeners drops their reference to the activity, which each anonymous
        // listener captures through target.
        this.ivCloseView.setOnClickListener(null);
        this.ivCloseView = null;
        this.btOpenView.setOnClickListener(null);
        this.btOpenView = null;
        this.llSpeakerView.setOnClickListener(null);
        this.llSpeakerView = null;
        this.llMicView.setOnClickListener(null);
        this.llMicView = null;
        this.videoContainerView.setOnClickListener(null);
        this.videoContainerView = null;
    }
}
