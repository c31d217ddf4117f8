/*
 * Holds one visitor invitation record, filled from JSON by Gson, where "credential_properties"
 * maps to properties, and copies it into an Android Parcel so it can move between components.
 * writeToParcel and the private Parcel constructor must handle the properties in exactly the same
 * order. Each nullable number, list or nested object is preceded by an int flag, 1 for present and
 * 0 for null, and the constructor reads that flag before reading the value. Nested SpotDetail,
 * InformUser, ScheduleDetail and CredentialProperties values are written by their own
 * writeToParcel and read back through their creators.
 */
package com.privovio.data.models.visitor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.permission.ScheduleDetail
import kotlinx.parcelize.parcelableCreator

/**
 * status and pinCodeValue are var, so they can change after construction; other_site is the only
 * non-nullable property.
 */
data class Visitor(
    val unique_id: String?,
    val company_id: String?,
    val inviter_id: String?,
    val inviter_name: String?,

    val first_name: String?,
    val last_name: String?,
    val avatar: String?,
    val area_code: String?,
    val mobile_phone: String?,
    val email: String?,
    val visitor_company: String?,
    val start_time: Long?,
    val sort_key: Long?,
    val end_time: Long?,
    val visit_reason: String?,
    val spot_details: List<SpotDetail>?,
    val credential_type: Int?,
    val credential_value: String?,
    val inform_user_ids: List<String>?,
    val password: String?,
    var status: Int?,
    val remarks: String?,

    val inform_user: List<InformUser>?,
    val schedule_id: String?,
    val other_site: Boolean,
    val schedule_detail: ScheduleDetail?,
    val time_zone: String?,
    val site_id: String?,

    @field:SerializedName("credential_properties")
    val properties: CredentialProperties?,
    var pinCodeValue: String?
) : Parcelable {
    /**
     * Reads values in the order writeToParcel writes them, so adding or reordering a property
     * means changing both sides. Otherwise every later read takes the wrong bytes: for example, a
     * null start_time leaves only a 0 flag and no long, so the next readInt must be the sort_key
     * flag.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The count follows the presence flag: a flag of 1 and a size of 2 are followed by two
            // SpotDetail bodies, read one after another.
            val size = parcel.readInt()
            ArrayList<SpotDetail>(size).apply {
                for (i in 0 until size) {
                    // parcelableCreator from kotlinx.parcelize supplies the SpotDetail creator
                    // that reads each body written at the matching loop in writeToParcel.
                    add(parcelableCreator<SpotDetail>().createFromParcel(parcel))
                }
            }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<InformUser>(size).apply {
                for (i in 0 until size) {
                    // Each InformUser body is read by its CREATOR and matches one
                    // user.writeToParcel call in the write loop.
                    add(InformUser.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) ScheduleDetail.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) CredentialProperties.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unique_id)
        parcel.writeString(company_id)
        parcel.writeString(inviter_id)
        parcel.writeString(inviter_name)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        parcel.writeString(avatar)
        parcel.writeString(area_code)
        parcel.writeString(mobile_phone)
        parcel.writeString(email)
        parcel.writeString(visitor_company)
        // A Parcel long cannot hold null, so a 1 or 0 flag goes first and the long is written only
        // when the flag is 1.
        if (start_time != null) {
            parcel.writeInt(1)
            parcel.writeLong(start_time)
        } else {
            parcel.writeInt(0)
        }
        if (sort_key != null) {
            parcel.writeInt(1)
            parcel.writeLong(sort_key)
        } else {
            parcel.writeInt(0)
        }
        if (end_time != null) {
            parcel.writeInt(1)
            parcel.writeLong(end_time)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(visit_reason)
        if (spot_details != null) {
            parcel.writeInt(1)
            parcel.writeInt(spot_details.size)
            for (detail in spot_details) {
                detail.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (credential_type != null) {
            parcel.writeInt(1)
            parcel.writeInt(credential_type)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(credential_value)
        // writeStringList records null by itself, so no separate flag is written here;
        // createStringArrayList reads that form back.
        parcel.writeStringList(inform_user_ids)
        parcel.writeString(password)
        if (status != null) {
            parcel.writeInt(1)
            // status is a var, so Kotlin will not smart-cast it after the null check, and !! is
            // needed to get an Int.
            parcel.writeInt(status!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(remarks)
        if (inform_user != null) {
            parcel.writeInt(1)
            parcel.writeInt(inform_user.size)
            for (user in inform_user) {
                user.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(schedule_id)
        // other_site has no null case, so it is written as a plain 1 or 0 with no flag; the
        // constructor reads it back as readInt() != 0.
        parcel.writeInt(if (other_site) 1 else 0)
        if (schedule_detail != null) {
            parcel.writeInt(1)
            schedule_detail.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(time_zone)
        parcel.writeString(site_id)
        if (properties != null) {
            parcel.writeInt(1)
            properties.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pinCodeValue)
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild Visitor objects, so the companion keeps
     * that name; newArray returns an array of the given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Visitor> {
        override fun createFromParcel(parcel: Parcel): Visitor {
            return Visitor(parcel)
        }

        override fun newArray(size: Int): Array<Visitor?> {
            return arrayOfNulls(size)
        }
    }
}
