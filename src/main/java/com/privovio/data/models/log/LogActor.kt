/*
 * Describes who performed a logged action, with nullable identity fields, and can be passed as a
 * Parcelable. buildHashMap returns the stored map if one is set, or else a fresh map built from
 * the fields. The parcel holds the seven strings, an int for expand, and then a presence flag for
 * map followed by its size and key/value pairs.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LogActor(
    @SerializedName("type") val type: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("alternate_id") val alternateId: String?,
    @SerializedName("alternate_name") val alternateName: String?,
    @SerializedName("company_id") val companyId: String?,
    @SerializedName("avatar") val avatar: String?,
    @Transient val expand: Boolean = false,
    var map: LinkedHashMap<String, String>?
) : Parcelable {

    /**
     * Keys follow the JSON names in the order type, id, display_name, alternate_id,
     * alternate_name, company_id. Null fields become empty strings, avatar is left out, and each
     * call builds a new map.
     */
    private fun buildDefaultHashMap(): LinkedHashMap<String, String> {
        val defaultHashMap = LinkedHashMap<String, String>()
        defaultHashMap["type"] = type ?: ""
        defaultHashMap["id"] = id ?: ""
        defaultHashMap["display_name"] = displayName ?: ""
        defaultHashMap["alternate_id"] = alternateId ?: ""
        defaultHashMap["alternate_name"] = alternateName ?: ""
        defaultHashMap["company_id"] = companyId ?: ""

        return defaultHashMap
    }

    /**
     * A set map is returned itself and is not copied, so a caller's changes to it reach this
     * actor.
     */
    fun buildHashMap(): LinkedHashMap<String, String> {
        return map ?: buildDefaultHashMap()
    }

    /**
     * Null fields print as "null"; for example, displayName null and type "user" give "null
     * (user)".
     */
    fun getDesc(): String {
        return "$displayName ($type)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogActor> {
            override fun createFromParcel(parcel: Parcel) =
                LogActor(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) {
                        // The size is read only after the presence flag was 1, which matches what
                        // writeToParcel writes.
                        val size = parcel.readInt()
                        val newMap = LinkedHashMap<String?, String?>(size)
                        repeat(size) {
                            newMap[parcel.readString()] = parcel.readString()
                        }
                        @Suppress("UNCHECKED_CAST")
                        (newMap as LinkedHashMap<String, String>)
                    } else {
                        null
                    }
                )

            override fun newArray(size: Int): Array<LogActor?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(displayName)
        parcel.writeString(alternateId)
        parcel.writeString(alternateName)
        parcel.writeString(companyId)
        parcel.writeString(avatar)
        // Unlike with Gson, the parcel keeps expand, so it survives a round trip.
        parcel.writeInt(if (expand) 1 else 0)

        // For a two-entry map this writes 1, 2, key, value, key, value; a null map writes only 0.
        if (map != null) {
            parcel.writeInt(1)
            parcel.writeInt(map!!.size)
            for (e in map!!.entries) {
                parcel.writeString(e.key)
                parcel.writeString(e.value)
            }
        } else {
            parcel.writeInt(0)
        }
    }
}
