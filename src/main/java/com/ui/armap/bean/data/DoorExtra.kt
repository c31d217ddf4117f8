/*
 * Holds three nullable strings mapped from hyphenated JSON keys and parcels them as three strings
 * in declaration order.
 */
package com.ui.armap.bean.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DoorExtra(
  @SerializedName("uah-input_state_dps") val uahInputStateDps: String?,
  @SerializedName("uah-wiring_state_dps-neg") val uahWiringStateDpsNeg: String?,
  @SerializedName("uah-wiring_state_dps-pos") val uahWiringStateDpsPos: String?
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DoorExtra> = object : Parcelable.Creator<DoorExtra> {
      // Reads the strings back in the order writeToParcel writes them; a null written there comes
      // back as null here.
      override fun createFromParcel(parcel: Parcel): DoorExtra = DoorExtra(
        parcel.readString(), parcel.readString(), parcel.readString()
      )

      override fun newArray(size: Int): Array<DoorExtra?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(uahInputStateDps)
    parcel.writeString(uahWiringStateDpsNeg)
    parcel.writeString(uahWiringStateDpsPos)
  }
}
