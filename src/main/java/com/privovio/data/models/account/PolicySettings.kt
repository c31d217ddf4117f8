/*
 * Wraps a Policy together with a list of effects. It parcels the policy, then an int count, then
 * each effect in list order, and the count tells createFromParcel how many Effect reads to make.
 */
package com.privovio.data.models.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PolicySettings(
    @SerializedName("settings")
    val settings: Policy,
    @SerializedName("effects")
    val effects: List<Effect>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        settings.writeToParcel(parcel, 0)
        // For example, two effects write the int 2 followed by two Effect blocks, while an empty
        // list writes just 0.
        parcel.writeInt(effects.size)
        for (it in effects) {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PolicySettings> {
        override fun createFromParcel(parcel: Parcel): PolicySettings {
            val settings = Policy.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // The capacity comes from the stored count; a negative count from a malformed parcel
            // makes the ArrayList constructor throw IllegalArgumentException.
            val effects = ArrayList<Effect>(size).apply {
                for (i in 0 until size) {
                    add(Effect.CREATOR.createFromParcel(parcel))
                }
            }
            return PolicySettings(settings, effects)
        }

        override fun newArray(size: Int): Array<PolicySettings?> {
            return arrayOfNulls(size)
        }
    }
}
