/*
 * Describes one advanced form field that Gson parses and that is passed between Android components
 * as a Parcelable. writeToParcel and createFromParcel must use the same order: six strings, then
 * an options flag with a count and the items, then default, then a flag and a value for required.
 * A null options list and a null required each go as a single 0 flag, so they come back as null,
 * not as an empty list or false.
 */
package com.privovio.data.models.idp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TemplateAdvancedForm(
    var field: String? = null,

    @SerializedName("id_field")
    var idField: String? = null,

    var label: String? = null,

    @SerializedName("name_field")
    var nameField: String? = null,

    @SerializedName("request_url")
    var requestUrl: String? = null,

    var type: String? = null,

    //选中多个时的选项数组,或者单选时的下拉选项
    var options: ArrayList<AppOption>? = null,

    var default: String? = null,

    var required: Boolean? = false
) : Parcelable {
    /**
     * Gives true only when requestUrl is set and contains the literal text "extra_info?"; a null
     * requestUrl gives false.
     */
    fun isUseExtraInfoInterface(): Boolean {
        return requestUrl?.contains("extra_info?") ?: false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field)
        parcel.writeString(idField)
        parcel.writeString(label)
        parcel.writeString(nameField)
        parcel.writeString(requestUrl)
        parcel.writeString(type)
        if (options != null) {
            parcel.writeInt(1)
            // The count goes before the items so that createFromParcel knows how many parcelables
            // to read back.
            parcel.writeInt(options!!.size)
            options?.forEach { parcel.writeParcelable(it, flags) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(default)
        // A non-null value takes two ints: true gives 1 then 1, false gives 1 then 0, and null
        // gives only 0.
        if (required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (required!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateAdvancedForm> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TemplateAdvancedForm {

            val field = parcel.readString()
            val idField = parcel.readString()
            val label = parcel.readString()
            val nameField = parcel.readString()
            val requestUrl = parcel.readString()
            val type = parcel.readString()
            val option = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Items are read with this class's class loader into a list of nullable entries,
                // and the cast when the object is built does not check each entry.
                ArrayList<AppOption?>(size).also { evaluations ->
                    for (i in 0 until size) {
                        evaluations.add(
                            parcel.readParcelable<AppOption>(TemplateAdvancedForm::class.java.classLoader)
                        )
                    }
                }
            } else {
                null
            }
            val default = parcel.readString()
            // The first int is the presence flag, and a second int is read as the value only when
            // that flag is nonzero.
            val required = if (parcel.readInt() != 0)
                parcel.readInt() != 0
            else
                null

            return TemplateAdvancedForm(
                field,
                idField,
                label,
                nameField,
                requestUrl,
                type,
                option as ArrayList<AppOption>?,
                default,
                required
            )
        }

        override fun newArray(size: Int): Array<TemplateAdvancedForm?> {
            return arrayOfNulls(size)
        }
    }

    annotation class Type {
        companion object {
            var CHECKBOX_GROUP = "checkbox_group"
            var SELECT = "select"
            var INPUT_PASSWORD = "input:password"
        }
    }
}
