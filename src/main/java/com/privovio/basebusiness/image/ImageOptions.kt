/*
 * Holds one image request's settings as read-only values taken from a mutable Builder whose fields
 * start at defaults. build() passes the Builder to the secondary constructor, which copies each
 * field into the primary one.
 */
package com.privovio.basebusiness.image

import android.graphics.drawable.Drawable

class ImageOptions internal constructor(
    val placeholderResId: Int,
    val placeholder: Drawable?,
    val errorResId: Int,
    val errorDrawable: Drawable?,
    val memoryCache: Boolean,
    val diskCache: Boolean,
    val crossFade: Boolean,
    transformation: Transformation?,
    val scaleConfig: ScaleConfig?,
    val retainLayout: Boolean,
    val circleCrop: Boolean,
    /**
     * 淡入动画
     */
    val fadeIn: Boolean,
    //是否缓存加载的图片 默认不缓存
    val cacheable: Boolean,
    cookieType: String
) {

    /**
     * Builder fields are passed by position, so their order must match the primary constructor's
     * parameters. A new option has to be added to the Builder, to this list and to the primary
     * constructor.
     */
    constructor(builder: Builder) : this(
        builder.placeholderResId,
        builder.placeholder,
        builder.errorResId,
        builder.errorDrawable,
        builder.memoryCache,
        builder.diskCache,
        builder.crossFade,
        builder.transformation,
        builder.scaleConfig,
        builder.retainLayout,
        builder.circleCrop,
        builder.fadeIn,
        builder.cacheable,
        builder.cookieType
    )

    class Builder {
        fun build(): ImageOptions = ImageOptions(this)

        // Resource ids default to 0 and the drawables to null until a caller sets them.
        var placeholderResId = 0
        var placeholder: Drawable? = null
        var errorResId = 0
        var errorDrawable: Drawable? = null
        // Both caches start on, and crossFade, retainLayout, circleCrop and fadeIn start off, so
        // callers opt in to each effect.
        var memoryCache = true
        var diskCache = true
        var crossFade = false
        var transformation: Transformation? = null
        var scaleConfig: ScaleConfig? = null
        var retainLayout = false
        var circleCrop: Boolean = false
        var fadeIn: Boolean = false

        // Set by centerCrop; no option reads it.
        var preloaded: Boolean = false

        // cacheable starts false and cookieType starts as an empty string.
        var cacheable: Boolean = false
        var cookieType: String = ""

    }

    /**
     * Wraps a single Int, and the internal constructor keeps its creation inside this module.
     */
    class ScaleConfig internal constructor(val value: Int) {

        /**
         * The config holds only its value; nothing is applied to a request from it.
         */
        fun applyScale() {
        }
    }
}
