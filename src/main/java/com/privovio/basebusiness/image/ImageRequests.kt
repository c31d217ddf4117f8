/*
 * Singleton factory for image loaders. A resource id becomes a "res" URI whose path is the id, and
 * a null path or url becomes an empty URI. Files and URLs go to AvatarLoader instead of
 * ImageRequestBuilder.
 */
package com.privovio.basebusiness.image

import android.net.Uri
import com.privovio.basebusiness.image.avatar.AvatarLoader
import java.io.File

class ImageRequests {

    companion object {
        val instance: ImageRequests by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ImageRequests() }
    }

    fun fromResource(resId: Int): ImageLoader {
        val uri = Uri.Builder().scheme("res").path(resId.toString()).build()
        return fromUri(uri)
    }

    fun fromUri(uri: Uri): ImageLoader = ImageRequestBuilder(uri)

    fun fromPath(path: String?) = fromUri(Uri.parse(path ?: ""))

    fun fromFile(file: File) = AvatarLoader(Uri.fromFile(file))

    fun fromUrl(url: String?) = AvatarLoader(Uri.parse(url ?: ""))

}
