/*
 * Screen argument carrying the user id and name as a Parcelable, from which UserFaceViewState
 * builds its first state.
 */
package com.privovio.identification.ui.facemanage.FaceRecord

import android.os.Parcel
import android.os.Parcelable

data class UserFaceViewArg(val userId: String, val userName: String) : Parcelable {

    /**
     * The order here must match createFromParcel: userId, then userName; both are read back with
     * !!, so neither may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserFaceViewArg> {
        override fun createFromParcel(parcel: Parcel): UserFaceViewArg {
            return UserFaceViewArg(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UserFaceViewArg?> {
            return arrayOfNulls(size)
        }
    }

}
