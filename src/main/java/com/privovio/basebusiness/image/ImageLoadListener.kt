/*
 * Forwards Glide's request outcome to an ImageLoadCallback, calling onError on failure and
 * onSuccess when the drawable is ready. Both methods return false, so Glide still does its own
 * handling, such as setting the image or error drawable on the target.
 */
package com.privovio.basebusiness.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ImageLoadListener(private val callback: ImageLoadCallback) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        callback.onError()
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        callback.onSuccess()
        return false
    }
}
