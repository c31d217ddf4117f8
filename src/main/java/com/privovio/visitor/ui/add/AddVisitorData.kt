package com.privovio.visitor.ui.add

import android.text.TextUtils
import com.privovio.data.models.Location
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.user.SimpleWorkerInfo

class AddVisitorData {
    var isCheckedIn: Boolean = false
    var locations: ArrayList<Location> = ArrayList()
    var name: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var avatar: String = ""
    var company: String? = ""
    var email: String? = ""
    var visitorCount: Int = 0
    var visitorType: Int = 8
    var reason: String = ""
    var remark: String? = ""
    var carPlate: String? = ""
    var note: String? = ""
    var workers: MutableList<SimpleWorkerInfo> = ArrayList()

    var schedule: ScheduleDetail? = null

    /**
     * Zero means no start time has been set.
     */
    var startTime: Long = 0

    var endTime: Long = 0

    var isRequired: Boolean = true
    var idNumber: String = ""
    var photoPath: String = ""

    var isSubmitted = false

    /**
     * Requires name, first name and company. TextUtils.isEmpty counts a null company as empty, so
     * null fails. Last name, email and other fields are not checked.
     */
    val isValid: Boolean
        get() = !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(firstName)
                && !TextUtils.isEmpty(company)

    fun setLegacyText(legacyText: String) {

    }
}
