package app.args

import android.os.Parcel
import android.os.Parcelable

/**
 * Triple holding a reference to three objects that also implements [Parcelable].
 */
data class ParcelableTriple<out F, out S, out T>(
    val first: F,
    val second: S,
    val third: T,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Values are written in first, second, third order, and createFromParcel must read them
        // back in that same order.
        dest.writeValue(first)
        dest.writeValue(second)
        dest.writeValue(third)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableTriple<*, *, *>> {

            override fun createFromParcel(source: Parcel): ParcelableTriple<*, *, *> {
                // Using the app class loader so app-defined Parcelable classes stored in these
                // slots can be found.
                val first = source.readValue(ParcelableTriple::class.java.classLoader)
                val second = source.readValue(ParcelableTriple::class.java.classLoader)
                val third = source.readValue(ParcelableTriple::class.java.classLoader)
                return ParcelableTriple(first, second, third)
            }

            override fun newArray(size: Int): Array<ParcelableTriple<*, *, *>?> =
                arrayOfNulls(size)
        }
    }
}
