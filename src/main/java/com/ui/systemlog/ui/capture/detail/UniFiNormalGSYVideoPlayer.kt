/*
 * Video player built on the GSY normal player, using its own layout and taking control of when the
 * thumbnail cover disappears. The base player's requests to hide the thumbnail are dropped in
 * setViewShowState. Instead, the thumbnail is made invisible when a surface becomes available for
 * non-texture rendering, or when a surface update arrives. This keeps the preview visible until
 * the surface can show video.
 */
package com.ui.systemlog.ui.capture.detail

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer
import com.ui.systemlog.R

internal class UniFiNormalGSYVideoPlayer : NormalGSYVideoPlayer {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun getLayoutId() = R.layout.systemlog_normal_video

    override fun onSurfaceAvailable(surface: Surface) {
        super.onSurfaceAvailable(surface)
        // With texture rendering, hiding the thumbnail is left to onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout!!.visibility == VISIBLE) {
                // Sets visibility directly because going through setViewShowState would drop this
                // hide request.
                mThumbImageViewLayout!!.visibility = INVISIBLE
            }
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout!!.visibility == VISIBLE) {
            mThumbImageViewLayout!!.visibility = INVISIBLE
        }
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // The base player's requests to hide the thumbnail are ignored, so it stays over the
        // blank surface until onSurfaceAvailable or onSurfaceUpdated hides it; showing it passes.
        if (view === mThumbImageViewLayout && visibility != VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }
}
