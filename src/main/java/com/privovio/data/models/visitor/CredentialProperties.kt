package com.privovio.data.models.visitor

import android.os.Parcel
import android.os.Parcelable

/**
 * The "credential_properties" object of a visitor. No field of it is read by the app; it is only
 * carried along when a Visitor is parcelled.
 */
class CredentialProperties() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CredentialProperties> {
            override fun createFromParcel(parcel: Parcel): CredentialProperties {
                return CredentialProperties()
            }

            override fun newArray(size: Int): Array<CredentialProperties?> {
                return arrayOfNulls(size)
            }
        }
    }
}
