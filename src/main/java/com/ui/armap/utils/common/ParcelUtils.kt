package com.ui.armap.utils.common

import android.os.Parcel
import android.os.Parcelable

/** Deep copies of parcelable models (written to a Parcel and read back through their creator). */
object ParcelUtils {
    @JvmStatic
    fun <T : Parcelable> deepClone(source: T): T {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(source, 0)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            return parcel.readParcelable<T>(source.javaClass.classLoader) as T
        } finally {
            parcel.recycle()
        }
    }
}
