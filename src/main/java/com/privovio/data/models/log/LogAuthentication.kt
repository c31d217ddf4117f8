/*
 * Holds the credential provider and issuer of an authentication log entry. Gson reads these fields
 * from snake_case keys. The class is passed between Android components as a Parcelable and
 * flattened into ordered key-value rows for display.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

data class LogAuthentication(
    @SerializedName("credential_provider")
    var credentialProvider: String? = null,
    @SerializedName("issuer")
    var issuer: String? = null,
    @Transient
    val expand: Boolean = false
) : Parcelable {
    /**
     * Fields are written in the same order that createFromParcel reads them back. The expand flag
     * is stored as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(credentialProvider)
        parcel.writeString(issuer)
        parcel.writeInt(if (expand) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LogAuthentication> {
        override fun createFromParcel(parcel: Parcel): LogAuthentication {
            return LogAuthentication(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LogAuthentication?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Insertion order puts the provider row before the issuer row, and a null field becomes an
     * empty string.
     */
    fun buildHashMap(): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        map["credential_provider"] = credentialProvider ?: ""
        map["issuer"] = issuer ?: ""
        return map
    }

    fun getDesc(): String {
        return credentialProvider.toString()
    }

    /**
     * True only when both fields are null or empty, so one non-empty field is enough to make the
     * entry non-empty.
     */
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(credentialProvider) && TextUtils.isEmpty(issuer)
    }
}
