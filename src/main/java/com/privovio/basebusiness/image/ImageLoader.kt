/*
 * Declares a chainable image-request API: the setup methods (crop, placeholder, error image, cache
 * type) each return an ImageLoader so calls can be chained, and loadUrl, loadImage or clear ends
 * the chain against an ImageView.
 */
package com.privovio.basebusiness.image

import android.graphics.drawable.Drawable
import android.widget.ImageView

interface ImageLoader {


    fun loadUrl(
        url: String?, fileName: String?,
        imageView: ImageView, callback: ImageLoadCallback?
    )

    fun loadImage(
        imageView: ImageView,
        callback: ImageLoadCallback?
    )

    fun centerCrop(): ImageLoader

    fun circleCrop(): ImageLoader

    fun placeholderResId(resId: Int): ImageLoader

    fun errorResId(resId: Int): ImageLoader

    fun placeholder(drawable: Drawable): ImageLoader

    fun errorDrawable(drawable: Drawable): ImageLoader

    fun clear(imageView: ImageView)

    /**
     * 缓存类型
     */
    fun cookieType(cookieType: String): ImageLoader


}
