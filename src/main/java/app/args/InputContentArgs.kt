/*
 * Bundles the settings for an input screen and passes them through a Parcel: title, hint, content,
 * maxCount and inputType are written and then read back in that same order.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import android.text.InputType

data class InputContentArgs(
    val title:Int,
    val hint:Int,
    val content: String?,
    val maxCount:Int = 30,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(hint)
        parcel.writeString(content)
        parcel.writeInt(maxCount)
        parcel.writeInt(inputType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputContentArgs> =
            object : Parcelable.Creator<InputContentArgs> {
                override fun createFromParcel(`in`: Parcel): InputContentArgs {
                    // Values are read by position, so this order must match writeToParcel. Only
                    // content can come back null. The defaults for maxCount (30) and inputType are
                    // not used here, because every value is read from the parcel.
                    return InputContentArgs(`in`.readInt(),`in`.readInt(), `in`.readString(),`in`.readInt(),`in`.readInt())
                }

                override fun newArray(size: Int): Array<InputContentArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
