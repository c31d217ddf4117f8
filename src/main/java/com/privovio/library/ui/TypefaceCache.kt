package com.privovio.library.ui

import android.content.Context
import android.graphics.Typeface

object TypefaceCache {
    /**
     * Not synchronized; entries are never evicted, so each font loads once per process.
     */
    private val typefaceCache = HashMap<String, Typeface>()
    fun loadTypeface(
            context: Context,
            fontName: String
    ): Typeface? {
        var typeface = typefaceCache[fontName]
        if (typeface == null) { //Cache is not exist this font
            // A failed load returns null and is retried on the next call, since nothing is cached.
            try {
                typeface = Typeface.createFromAsset(context.assets, fontName)
                //put loaded font in cache
                typefaceCache[fontName] = typeface
            } catch (exception: Exception) {
                // font could not be loaded; it is not cached
            }
        }
        return typeface
    }
}
