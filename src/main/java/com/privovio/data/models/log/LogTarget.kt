/*
 * Describes one target of a log entry with Gson-mapped string fields, a UI expand flag and an
 * optional ordered key/value map. buildHashMap returns that map when one was supplied, or
 * otherwise derives one from the fields. The parcel constructor and writeToParcel must keep the
 * same field order.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.LinkedHashMap

data class LogTarget(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("device_type")
    var device_type: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("display_name")
    var displayName: String? = null,
    @SerializedName("alternate_id")
    var alternateId: String? = null,
    @SerializedName("alternate_name")
    var alternateName: String? = null,
    @SerializedName("company_id")
    var companyId: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @Transient
    var expand: Boolean = false,

    var map: LinkedHashMap<String, String>?

) : Parcelable {

    /**
     * Builds a fresh map on each call, in insertion order, with null fields stored as empty
     * strings; logo is added last and only when it is non-empty. For example, type "user", id null
     * and logo "" give type=user, id= and the four other keys, with no logo key.
     */
    private fun buildDefaultHashMap(): LinkedHashMap<String, String> {
        val linkedHashMap: LinkedHashMap<String, String> = LinkedHashMap()

        linkedHashMap["type"] = type ?: ""
        linkedHashMap["id"] = id ?: ""
        linkedHashMap["display_name"] = displayName ?: ""
        linkedHashMap["alternate_id"] = alternateId ?: ""
        linkedHashMap["alternate_name"] = alternateName ?: ""
        linkedHashMap["company_id"] = companyId ?: ""

        if (!logo.isNullOrEmpty()) {
            linkedHashMap["logo"] = logo ?: ""
        }
        return linkedHashMap
    }

    fun buildHashMap(): LinkedHashMap<String, String> {
        // The default map is not stored in map, so when map is null a later change to a field
        // shows up in the next call.
        return map ?: buildDefaultHashMap()
    }

    fun getDesc(): String {
        // The string template renders a null name or type as the text null.
        return "${displayName} (${type})"
    }

    /**
     * Reads the nine strings from type to icon, then expand as an int, then the map's presence
     * flag, size and key/value pairs, matching writeToParcel.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readInt() != 0, parcel.readInt().let {
            if (it == 0) null
            else {
                val size = parcel.readInt()
                // Entries are read back as written, null keys or values included
                LinkedHashMap<String?, String?>(size).apply {
                    for (i in 0 until size) {
                        put(parcel.readString(), parcel.readString())
                    }
                } as LinkedHashMap<String, String>
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(logo)
        parcel.writeString(device_type)
        parcel.writeString(id)
        parcel.writeString(displayName)
        parcel.writeString(alternateId)
        parcel.writeString(alternateName)
        parcel.writeString(companyId)
        parcel.writeString(icon)
        // Gson skips this transient field, but the parcel still carries expand.
        parcel.writeInt(if (expand) 1 else 0)
        if (map == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(map?.size ?: 0)
            map?.forEach { entry ->
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogTarget> {
            override fun createFromParcel(parcel: Parcel): LogTarget {
                return LogTarget(parcel)
            }

            override fun newArray(size: Int): Array<LogTarget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
