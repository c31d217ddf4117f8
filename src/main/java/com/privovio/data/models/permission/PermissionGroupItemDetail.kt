/*
 * An item record within a permission group, made of identifying strings, a location type and an
 * integer status, mapped from JSON by Gson and carried between Android components as a Parcelable.
 * writeToParcel writes the fields in constructor order, and CREATOR reads them back in that same
 * order, so changing either one breaks the other.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PermissionGroupItemDetail(
    @SerializedName("company_id")
    val companyId: String,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("location_type")
    val locationType: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("unique_id")
    val uniqueId: String,
    @SerializedName("door_type")
    val doorType: String?,
    @SerializedName("full_name")
    val fullName: String?
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(companyId)
    parcel.writeString(createTime)
    parcel.writeString(locationType)
    parcel.writeString(name)
    parcel.writeInt(status)
    parcel.writeString(uniqueId)
    parcel.writeString(doorType)
    parcel.writeString(fullName)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PermissionGroupItemDetail> {
      // The first six values are read with !!, matching their non-null declarations; only doorType
      // and fullName may come back null.
      override fun createFromParcel(parcel: Parcel) = PermissionGroupItemDetail(
          parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
          parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString(),
          parcel.readString()
      )

      // Used by the framework to allocate arrays of this type; every slot starts as null.
      override fun newArray(size: Int): Array<PermissionGroupItemDetail?> = arrayOfNulls(size)
    }
  }
}
