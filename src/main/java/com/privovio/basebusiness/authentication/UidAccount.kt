/*
 * Holds one signed-in user's identity and tokens and lets Android pass it between components as a
 * Parcelable. writeToParcel and createFromParcel must handle fields in the same order, because a
 * parcel carries no field names. The nullable expiry is written as a presence flag followed, only
 * if present, by the value, and the reader checks the flag before reading the long.
 */
package com.privovio.basebusiness.authentication

import android.os.Parcel
import android.os.Parcelable

data class UidAccount(
    val domain: String,
    val firstName: String?,
    val lastName: String?,
    val name: String?,
    val mail: String?,
    val avatar: String?,
    val companyId: String?,
    var token: String,
    val refreshToken: String,
    val tokenExpires: Long?
) : Parcelable {
    /**
     * 0 tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UIDAccount(domain=$domain, firstName=$firstName, lastName=$lastName, name=$name, mail=$mail, avatar=$avatar, companyId=$companyId, token=$token, refreshToken=$refreshToken, tokenExpires=$tokenExpires)"
    }

    /**
     * Field order here must match createFromParcel exactly; inserting or reordering a field on one
     * side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domain)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(name)
        parcel.writeString(mail)
        parcel.writeString(avatar)
        parcel.writeString(companyId)
        parcel.writeString(token)
        parcel.writeString(refreshToken)

        // Expiry 3600 writes Int 1 then Long 3600; null writes only Int 0, and the reader then
        // skips readLong and yields null.
        tokenExpires?.let{
            parcel.writeInt(1)
            parcel.writeLong(it)
        }?:let {
            parcel.writeInt(0)
        }
    }

    class UidaccountCreator() : Parcelable.Creator<UidAccount> {
        override fun createFromParcel(parcel: Parcel): UidAccount {
            // The !! reads throw NullPointerException if domain, token or refreshToken arrive
            // null.
            return UidAccount(
                domain = parcel.readString()!!,
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                name = parcel.readString(),
                mail = parcel.readString(),
                avatar = parcel.readString(),
                companyId = parcel.readString(),
                token = parcel.readString()!!,
                refreshToken = parcel.readString()!!,
                tokenExpires = parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            )
        }

        override fun newArray(size: Int): Array<UidAccount?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UidAccount> = UidaccountCreator()
    }
}
