/*
 * Models one log event, as parsed by Gson, with its type, message, result, reason and published
 * value. It turns the event into ordered key-value rows and a one-line summary for display. A
 * message with a leading "user" word is stripped and capitalised, and that cleaned text replaces
 * the raw message in both the rows and the summary. Parcel writes put presence flags before the
 * nullable type and map, so the read side must check each flag at the same point.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale

/**
 * When map is set, buildHashMap returns it instead of the default rows. It has no default value,
 * so every constructor call must pass it.
 */
data class LogEvent (
    @SerializedName("type")
    var type: LogEventType? = null,
    @SerializedName("display_message")
    var displayMessage: String? = null,
    @SerializedName("result")
    var result: String? = null,
    @SerializedName("reason")
    var reason: String? = null,
    @SerializedName("published")
    var published: Long = 0,
    @Transient
    val expand: Boolean = false,
    var map: LinkedHashMap<String, String>?
) : Parcelable {
    /**
     * Parcel layout: a type flag and the type's fields, three strings, published, expand as 0 or
     * 1, then a map flag, the entry count and the key-value pairs in iteration order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type != null) {
            parcel.writeInt(1)
            type!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(displayMessage)
        parcel.writeString(result)
        parcel.writeString(reason)
        parcel.writeLong(published)
        parcel.writeInt(if (expand) 1 else 0)
        if (map != null) {
            parcel.writeInt(1)
            parcel.writeInt(map!!.size)
            for (item in map!!) {
                parcel.writeString(item.key)
                parcel.writeString(item.value)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LogEvent> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LogEvent {
            return LogEvent(
                if (parcel.readInt() != 0) LogEventType.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                    // The count read here bounds the loop, so it must be the size written before
                    // the entries. A LinkedHashMap keeps the entries in the order they were
                    // written.
                    val mapSize = parcel.readInt()
                    val tempMap = LinkedHashMap<String?, String?>(mapSize)
                    for (i in 0 until mapSize) {
                        val key = parcel.readString()
                        val value = parcel.readString()
                        tempMap[key] = value
                    }
                    tempMap as LinkedHashMap<String, String>
                } else null
            )
        }

        override fun newArray(size: Int): Array<LogEvent?> {
            return arrayOfNulls(size)
        }
    }

    private val DATE_FORMAT = SimpleDateFormat("MMM dd,HH:mm:ss", Locale.US)

    /**
     * When a custom map exists, its display_message entry is overwritten with the filtered message
     * and the same map object is returned, so map itself changes. Otherwise fresh default rows are
     * built.
     */
    fun buildHashMap(): LinkedHashMap<String, String> {
        if (map != null){
            map!!["display_message"] = userFilterEventMessage
            return map!!
        }
        return buildDefaultHashMap()
    }

    private fun buildDefaultHashMap(): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        map["display_message"] = userFilterEventMessage
        map["result"] = result ?: ""
        map["reason"] = reason ?: ""
        // The raw published value as decimal text, for example "0" when it was never set.
        map["published"] = published.toString()
        return map
    }

    fun getDesc(): String {
        // Example: the message "user login" with the result "success" gives "Login (success)".
        return "${userFilterEventMessage} (${result})"
    }

    // 过滤 user 相关信息
    val userFilterEventMessage: String
        get() {
            // A uid update event, matched ignoring case, gets fixed text whatever its message
            // says. A null type does not match and falls through to filtering.
            if (type?.uniqueKey.equals("ui.app.uid.update", true))
                return "User upgrade UID App"
            return filterUserPreDesc(displayMessage)
        }


    /**
     * 过滤 user 前缀
     */
    private fun filterUserPreDesc(desc: String?): String {
        var tDesc: String = desc ?: ""
        // The "user " check runs first so the space is dropped. "username changed" matches only
        // the second branch and becomes "Name changed".
        if (desc?.startsWith("user ", true) == true) {
            tDesc =  toUpperCaseFirstOne(desc.substring(5).trim())
        } else if (desc?.startsWith("user", true) == true) {
            tDesc = toUpperCaseFirstOne(desc.substring(4).trim())
        }
        return tDesc
    }

    /**
     * 处理字符串首个字母大写
     */
    private fun toUpperCaseFirstOne(s: String): String {
        // An empty input, such as the message "user" on its own, makes s[0] throw, and the catch
        // returns an empty string.
        return try {
            if (Character.isUpperCase(s[0])) s else Character.toUpperCase(s[0]).toString() + s.substring(1)
        } catch (e: java.lang.Exception) {
            ""
        }
    }
}
