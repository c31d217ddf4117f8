/*
 * Shows an avatar in an ImageView. The chained with* calls fill one AvatarOptions.Builder, and
 * into() builds a name-based drawable from those options. That drawable is the placeholder and
 * error image while the picture loads from the Uri.
 */
package com.privovio.basebusiness.image.avatar

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.privovio.basebusiness.DrawableRes
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.image.ImageRequests

class AvatarLoader(private val uri: Uri?) {
    /**
     * There is one builder per loader. Each with* call changes it and returns this, so a later
     * call overrides an earlier one. Nothing here sets round, so it stays false.
     */
    private val builder = AvatarOptions.Builder()
    /**
     * The default size of 0 makes into() use the unsized avatar. For example, withSize(48) makes
     * it call createAvatarRes with the view's context and 48.
     */
    fun withSize(size: Int): AvatarLoader {
        builder.size = size
        return this
    }

    /**
     * Null becomes "", so the options never hold a null name, and the same applies to initials and
     * color.
     */
    fun withName(name: String?): AvatarLoader {
        builder.name = name ?: ""
        return this
    }


    fun into(view: ImageView) {
        val options = builder.build()
        // A non-zero size selects the context-aware, sized variant; 0 selects createAvatar with no
        // size.
        val drawable = if (options.size != 0) {
            NameUtils.createAvatarRes(view.context,options.name, options.initials, options.color, options.round, options.size)
        } else {
            NameUtils.createAvatar(options.name, options.initials, options.color, options.round)
        }
        // A null Uri, a Uri without a host, or any Uri whose text contains "default" or "defalut"
        // in any letter case takes this branch. That branch builds a request from the default
        // avatar resource and ends the chain with clear(view).
        if (uri == null || uri.host == null || uri.toString()
                .contains("default", true) || uri.toString().contains("defalut", true)
        ) {
            ImageRequests.instance.fromResource(DrawableRes.ic_default_avatar).errorDrawable(drawable)
                .placeholder(drawable).centerCrop().clear(view)
        } else {
            // Only Uris with a host reach this point, so a file Uri is handled here only when it
            // has one. It loads through loadImage, while every other scheme goes through loadUrl.
            if (uri.scheme == "file") {
                ImageRequests.instance.fromUri(uri).errorDrawable(drawable).placeholder(drawable)
                    .cookieType("avatar").centerCrop()
                    .loadImage(view, null)
            } else {
                val url = uri.toString()
                ImageRequests.instance.fromUri(uri).errorDrawable(drawable).placeholder(drawable)
                    .cookieType("avatar").centerCrop()
                    .loadUrl(url, uri.lastPathSegment ?: url, view, null)
            }
        }
    }

    fun withInitials(initials: String?): AvatarLoader {
        builder.initials = initials ?: ""
        return this
    }

    fun withColor(color: String?): AvatarLoader {
        builder.color = color ?: ""
        return this
    }



}
