/*
 * Groups the age, complexity and lockout password rules. It parcels them by chaining each nested
 * writeToParcel in that fixed order, and the creator rebuilds them by calling the matching nested
 * creators in the same order, because a Parcel is read sequentially.
 */
package com.privovio.data.models.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Password(
    @SerializedName("age")
    val age: Age,
    @SerializedName("complexity")
    val complexity: Complexity,
    @SerializedName("lockout")
    val lockout: Lockout
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        age.writeToParcel(parcel, 0)
        complexity.writeToParcel(parcel, 0)
        // Lockout's four ints land after whatever Age and Complexity wrote, so Lockout.CREATOR
        // must run last when reading.
        lockout.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Password> {
        override fun createFromParcel(parcel: Parcel): Password {
            return Password(
                Age.CREATOR.createFromParcel(parcel),
                Complexity.CREATOR.createFromParcel(parcel),
                Lockout.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Password?> {
            return arrayOfNulls(size)
        }
    }
}
