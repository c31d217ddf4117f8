/*
 * A permission group record that carries its member and item counts, mapped from JSON by Gson and
 * passed around as a Parcelable. status, user_type and activated have no @SerializedName, so Gson
 * matches them by their property names. isChecked and canEdit are declared in the class body, so
 * equals, hashCode and copy ignore them, and they are not written to the parcel, so they read back
 * as false after a round trip. The reader relies on the parameters being read in exactly the order
 * writeToParcel wrote them.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PermissionGroup(
  @SerializedName("id")
  val id: String,
  @SerializedName("description")
  val description: String?,
  @SerializedName("groups_count")
  val groupsCount: Int,
  @SerializedName("individual_users_count")
  val individualUsersCount: Int,
  @SerializedName("is_default")
  val isDefault: Boolean,
  @SerializedName("items_count")
  val itemsCount: Int,
  @SerializedName("name")
  val name: String,
  @SerializedName("priority")
  val priority: Int,
  @SerializedName("users_count")
  val usersCount: Int,
  val status: Int,
  var user_type: String?,
  val activated: Boolean?,
  @SerializedName("site_id")
  var siteId: String?,
  @SerializedName("site_name")
  var siteName: String?
) : Parcelable {

  var isChecked = false
  var canEdit = false

  /**
   * Returns true for every user_type other than that exact string, including null.
   */
  fun isAssignedByUser(): Boolean = "workers_of_department" != user_type

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(description)
    parcel.writeInt(groupsCount)
    parcel.writeInt(individualUsersCount)
    parcel.writeInt(if (isDefault) 1 else 0)
    parcel.writeInt(itemsCount)
    parcel.writeString(name)
    parcel.writeInt(priority)
    parcel.writeInt(usersCount)
    parcel.writeInt(status)
    parcel.writeString(user_type)
    // Presence flag, then the value when present
    activated?.let {
      parcel.writeInt(1)
      // activated is smart-cast to non-null inside let, so it can be tested directly.
      parcel.writeInt(if (activated) 1 else 0)
    } ?: parcel.writeInt(0)
    parcel.writeString(siteId)
    parcel.writeString(siteName)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PermissionGroup> {
      // Arguments are read positionally and must follow both the constructor and the write order;
      // for example, the fifth read is the isDefault flag, which comes before itemsCount.
      override fun createFromParcel(parcel: Parcel) = PermissionGroup(
          parcel.readString()!!, parcel.readString(), parcel.readInt(), parcel.readInt(),
          parcel.readInt() != 0, parcel.readInt(), parcel.readString()!!, parcel.readInt(),
          parcel.readInt(), parcel.readInt(), parcel.readString(),
          if (parcel.readInt() != 0) {
            // The value is read only when the flag is non-zero, so a null activated comes back as
            // null rather than false.
            parcel.readInt() != 0
          } else {
            null
          }, parcel.readString(), parcel.readString()
      )

      override fun newArray(size: Int): Array<PermissionGroup?> {
        return arrayOfNulls(size)
      }
    }
  }
}
