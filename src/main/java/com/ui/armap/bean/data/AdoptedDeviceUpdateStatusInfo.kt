/*
 * Carries the state of a device firmware upgrade: flags for completed, failed, downloading,
 * upgrading, waiting and timed out, plus a failure text and an upgrade_seconds count. Gson fills
 * it and Android passes it as a Parcelable. Every field defaults to null, and null survives a
 * parcel round trip because each Boolean and Int is written behind a presence flag. writeToParcel
 * and the Parcel constructor must keep the same field order, and AdoptedDeviceUpdateInfo embeds
 * this layout inline in its own parcel, so a change here also moves its later fields.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AdoptedDeviceUpdateStatusInfo(
    @SerializedName("completed")
    val completed: Boolean? = null,

    @SerializedName("failed")
    val failed: Boolean? = null,

    @SerializedName("failure_reason")
    val failure_reason: String? = null,

    @SerializedName("is_downloading")
    val is_downloading: Boolean? = null,

    @SerializedName("is_upgrading")
    val is_upgrading: Boolean? = null,

    @SerializedName("is_waiting")
    val is_waiting: Boolean? = null,

    @SerializedName("timed_out")
    val timed_out: Boolean? = null,

    @SerializedName("upgrade_seconds")
    val upgrade_seconds: Int? = null
) : Parcelable {
    /**
     * Trace: completed written as 1 then 1 reads back true, and 1 then 0 reads back false. A lone
     * 0 reads back null and uses one int instead of two. upgrade_seconds = 0 is written as 1 then
     * 0 and reads back 0, not null, because the flag rather than the value decides whether it is
     * present.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    // Nullable booleans and ints are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(completed!=null){
            parcel.writeInt(1)
            parcel.writeInt(if(completed.equals(true)) 1 else 0)
        }else {
            parcel.writeInt(0)
        }
        if(failed!=null){
            parcel.writeInt(1)
            parcel.writeInt(if(failed.equals(true)) 1 else 0)
        }else {
            parcel.writeInt(0)
        }
        // failure_reason has no flag of its own because writeString and readString carry null
        // themselves. It stays third, between failed and is_downloading, to match the
        // constructor's readString.
        parcel.writeString(failure_reason)
        if(is_downloading!=null){
            parcel.writeInt(1)
            parcel.writeInt(if(is_downloading.equals(true)) 1 else 0)
        }else {
            parcel.writeInt(0)
        }
        if(is_upgrading!=null){
            parcel.writeInt(1)
            parcel.writeInt(if(is_upgrading.equals(true)) 1 else 0)
        }else {
            parcel.writeInt(0)
        }
        if(is_waiting !=null){
            parcel.writeInt(1)
            parcel.writeInt(if(is_waiting.equals(true)) 1 else 0)
        }else {
            parcel.writeInt(0)
        }

        if(timed_out !=null){
            parcel.writeInt(1)
            parcel.writeInt(if(timed_out.equals(true)) 1 else 0)
        }else {
            parcel.writeInt(0)
        }
        // After the flag, the value is written raw, so any Int, including negative numbers, comes
        // back unchanged.
        if(upgrade_seconds!=null){
            parcel.writeInt(1)
            parcel.writeInt(upgrade_seconds)
        }else {
            parcel.writeInt(0)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * AdoptedDeviceUpdateInfo's Parcel constructor calls this CREATOR directly to rebuild its
     * nested status object.
     */
    companion object CREATOR : Parcelable.Creator<AdoptedDeviceUpdateStatusInfo> {
        override fun createFromParcel(parcel: Parcel): AdoptedDeviceUpdateStatusInfo {
            return AdoptedDeviceUpdateStatusInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdoptedDeviceUpdateStatusInfo?> {
            return arrayOfNulls(size)
        }
    }
}
