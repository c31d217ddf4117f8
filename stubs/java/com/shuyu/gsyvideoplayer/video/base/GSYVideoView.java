/* Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer / io.github.carguo:gsyvideoplayer-java, not served by Maven Central): the members the app calls; plays nothing. */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** A video view: inflates its layout (getLayoutId), keeps its url, headers and thumbnail; plays nothing. */
public abstract class GSYVideoView extends FrameLayout {
    protected View mThumbImageViewLayout;
    protected View mThumbImageView;
    protected String mUrl;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected boolean mPlaying;

    public GSYVideoView(Context context) { super(context); init(context); }
    public GSYVideoView(Context context, AttributeSet attrs) { super(context, attrs); init(context); }

    private void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mThumbImageViewLayout = findViewById(getResources().getIdentifier("thumb", "id", context.getPackageName()));
    }

    public abstract int getLayoutId();

    public void setUp(String url, boolean cacheWithPlay, String title) { mUrl = url; }
    public void setMapHeadData(Map<String, String> headers) { mMapHeadData = headers; }
    public Map<String, String> getMapHeadData() { return mMapHeadData; }
    /**
     * Nothing plays; the view is only marked playing when a non-empty url was set, while the
     * library starts preparing the media.
     */
    public void startPlayLogic() { mPlaying = mUrl != null && !mUrl.isEmpty(); }
    public void onVideoPause() { mPlaying = false; }
    public void onVideoResume(boolean seek) { mPlaying = mUrl != null && !mUrl.isEmpty(); }
    public void release() { mPlaying = false; }
    public boolean isInPlayingState() { return mPlaying; }
    public GSYVideoView getCurrentPlayer() { return this; }

    public void onSurfaceAvailable(Surface surface) { }
    public void onSurfaceUpdated(Surface surface) { }

    protected void setViewShowState(View view, int visibility) { if (view != null) view.setVisibility(visibility); }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        if (mThumbImageViewLayout instanceof android.view.ViewGroup && view != null) {
            android.view.ViewGroup group = (android.view.ViewGroup) mThumbImageViewLayout;
            group.removeAllViews();
            if (view.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) view.getParent()).removeView(view);
            group.addView(view);
        }
    }

    /**
     * These give null here, whereas the library returns the title, back and fullscreen views from
     * its layout.
     */
    public TextView getTitleTextView() { return null; }
    public ImageView getBackButton() { return null; }
    public ImageView getFullscreenButton() { return null; }
}
