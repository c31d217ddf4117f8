/*
 * Gathers display options through chained setters into an ImageOptions.Builder. A load call then
 * picks a Glide model for the URI or URL, applies those options, attaches an optional listener and
 * starts the load into the ImageView. The cookie type picks one of three fixed header sets for the
 * request. Options are read only when a load call builds them, so every setter must be called
 * before loadImage or loadUrl.
 */
package com.privovio.basebusiness.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.privovio.basebusiness.imageloader.glide.CacheKeyUrl
import com.privovio.basebusiness.imageloader.glide.AppRequestBuilder
import com.privovio.basebusiness.imageloader.glide.GlideApp

class ImageRequestBuilder internal constructor(private var uri: Uri) : ImageLoader {
    /**
     * Holds option state across the chained setter calls until a load call builds it.
     */
    private val builder = ImageOptions.Builder()

    /**
     * Header sets are built once per instance and reused by both cookie paths.
     */
    private val captureOptions = LazyHeaders.Builder().apply {
        addHeader("cookie", "capture")
    }.build()

    private val faceOptions = LazyHeaders.Builder().apply {
        addHeader("cookie", "face")
    }.build()

    private val avatarOptions = LazyHeaders.Builder().apply {
        addHeader("cookie", "avatar")
    }.build()

    override fun placeholderResId(@DrawableRes resId: Int): ImageLoader {
        builder.placeholderResId = resId
        return this
    }

    override fun placeholder(drawable: Drawable): ImageLoader {
        builder.placeholder = drawable
        return this
    }

    override fun errorResId(@DrawableRes resId: Int): ImageLoader {
        builder.errorResId = resId
        return this
    }

    override fun errorDrawable(drawable: Drawable): ImageLoader {
        builder.errorDrawable = drawable
        return this
    }

    override fun circleCrop(): ImageLoader {
        builder.circleCrop = true
        return this
    }

    override fun centerCrop(): ImageLoader {
        builder.preloaded = true
        return this
    }

    override fun cookieType(type: String): ImageLoader {
        builder.cookieType = type
        return this
    }

    /**
     * Headers are attached only when cookieType is non-blank, the URI string is non-empty and the
     * scheme is not "file". For example, a file URI with cookieType "face" loads the plain URI
     * with no headers.
     */
    override fun loadImage(view: ImageView, callback: ImageLoadCallback?) {
        val imageOptions = builder.build()
        val requestBuilder = if(builder.cookieType.isNotBlank()){
            //获取cookie类型,匹配不同的cookies参数
            val cookies = builder.cookieType
            if(uri.toString().isNotEmpty() && uri.scheme!="file"){
                campatGlideUrlCookie(cookies, view)
            }else{
                GlideApp.withView(view).loadUri(uri)
            }
        } else{
            //cookie类型为空时直接加载
            GlideApp.withView(view).loadUri(uri)
        }
        applyOptions(imageOptions, requestBuilder, view, callback)

    }

    /**
     * Maps the cookie type to a header set, so an unknown type such as "banner" gets the capture
     * headers. The URI string and those headers are wrapped in a GlideUrl.
     */
    private fun campatGlideUrlCookie(cookiesType:String, view: ImageView): AppRequestBuilder<Drawable> {
        val imageCookies = when(cookiesType){
            "capture" -> captureOptions
            "face" -> faceOptions
            "avatar" -> avatarOptions
            else -> captureOptions
        }
        val glideUrl = GlideUrl(uri.toString(),imageCookies)
        return GlideApp.withView(view).loadModel(glideUrl)
    }

    /**
     * If url or cacheKey is null or empty, this falls back to loadImage with the constructor URI
     * and ignores url. Unlike loadImage, the cookie branch here has no scheme check.
     */
    override fun loadUrl(url: String?, cacheKey: String?, view: ImageView, callback: ImageLoadCallback?) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cacheKey)) {
            loadImage(view, callback)
            return
        }

        val imageOptions = builder.build()
        val requestBuilder = if(builder.cookieType.isNotBlank()){
            val cookies = builder.cookieType
            campatUrlCookie(url,cacheKey,cookies,view)
        }else{
            GlideApp.withView(view).loadModel(CacheKeyUrl(url, cacheKey))
        }

        applyOptions(imageOptions, requestBuilder, view, callback)

    }


    /**
     * Same type-to-headers mapping as campatGlideUrlCookie, with unknown types falling back to
     * capture, but the headers go into a CacheKeyUrl together with the url and cacheKey.
     */
    private fun campatUrlCookie(url: String?, cacheKey: String?,cookiesType:String, view: ImageView): AppRequestBuilder<Drawable> {
        val imageCookies = when(cookiesType){
            "capture" -> captureOptions
            "face" -> faceOptions
            "avatar" -> avatarOptions
            else -> captureOptions
        }
        return GlideApp.withView(view).loadModel(CacheKeyUrl(url, cacheKey,imageCookies))
    }

    /**
     * Copies each built option onto the Glide request, then starts the load. A resource id of 0
     * means unset and is skipped. When both a drawable and a resource id are given, the resource
     * call is made second.
     */
    private fun applyOptions(imageOptions: ImageOptions, requestBuilder: AppRequestBuilder<Drawable>, view: ImageView, callback: ImageLoadCallback?) {
        imageOptions.placeholder?.let {
            requestBuilder.placeholder(it)
        }

        imageOptions.placeholderResId.takeIf {
            it != 0
        }?.let {
            requestBuilder.placeholder(it)
        }

        imageOptions.errorDrawable?.let {
            requestBuilder.error(it)
        }

        imageOptions.errorResId.takeIf {
            it != 0
        }?.let {
            requestBuilder.error(it)
        }

        if (imageOptions.crossFade) {
            requestBuilder.crossFade()
        }

        if (imageOptions.retainLayout) {
            requestBuilder.retainLayout()
        }

        if (imageOptions.circleCrop) {
            requestBuilder.circleCrop()
        }

        if (imageOptions.fadeIn) {
            requestBuilder.fadeIn()
        }

        if (imageOptions.cacheable) {
            requestBuilder.cacheable()
        }

        imageOptions.scaleConfig?.let {
            it.applyScale()
        }
        // A false memoryCache or diskCache flag turns that cache off for this request only; true
        // flags leave Glide's defaults in place.
        if (!imageOptions.memoryCache) {
            requestBuilder.skipMemoryCache(true)//跳过内存缓存
        }
        if (!imageOptions.diskCache) {
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE)
        }

        if (callback != null) {
            requestBuilder.listener(ImageLoadListener(callback))
        }

        // into must come last because it starts the request; options added after it would not
        // apply.
        requestBuilder.into(view)
    }

    override fun clear(view: ImageView) {
        loadImage(view,null)
    }
}
