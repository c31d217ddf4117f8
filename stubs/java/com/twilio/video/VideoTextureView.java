/* Stand-in for Twilio Video (com.twilio:video-android, not served by Maven Central here): the members access calls; no media runs. */
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** A texture view that keeps its scale type and listener (no frames are rendered). */
public class VideoTextureView extends TextureView implements VideoRenderer {
    private VideoScaleType videoScaleType = VideoScaleType.ASPECT_FIT;
    private VideoRenderer.Listener listener;

    public VideoTextureView(Context context) { super(context); }

    public VideoTextureView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setVideoScaleType(VideoScaleType videoScaleType) { this.videoScaleType = videoScaleType; }

    public VideoScaleType getVideoScaleType() { return videoScaleType; }

    public void setListener(VideoRenderer.Listener listener) { this.listener = listener; }
}
