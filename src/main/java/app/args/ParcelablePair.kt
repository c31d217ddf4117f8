/*
 * Lets two arbitrary values travel through a Parcel as one object. Each value is written with
 * writeValue and read back in the same order.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

/**
 * Pair holding a reference to two objects that also implements [Parcelable].
 */
data class ParcelablePair<out F, out S>(val first: F, val second: S) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue accepts only types that Parcel knows how to marshal, and any other value
        // makes it throw at runtime.
        dest.writeValue(first)
        dest.writeValue(second)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelablePair<*, *>> {

            override fun createFromParcel(source: Parcel): ParcelablePair<*, *> {
                val first = source.readValue(ParcelablePair::class.java.classLoader)
                val second = source.readValue(ParcelablePair::class.java.classLoader)
                // The type arguments are lost here, so callers get Any? values and must cast them.
                return ParcelablePair(first, second)
            }

            override fun newArray(size: Int): Array<ParcelablePair<*, *>?> = arrayOfNulls(size)

        }
    }
}
