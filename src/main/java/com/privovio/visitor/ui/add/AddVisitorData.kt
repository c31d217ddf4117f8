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
    var email: String = ""
    var phone: String = ""
    var visitorCount: Int = 0
    var visitorType: Int = 8
    var reason: String? = ""
    var remark: String? = ""
    var carPlate: String? = ""
    var note: String? = ""
    var workers: MutableList<SimpleWorkerInfo> = ArrayList()

    /**
     * Credential type (1 NFC, 2 mobile unlock, 3 face, 4 QR; 0 none), the id sent to the server
     * and the value shown for it.
     */
    var credentialType: Int = 0
    var credentialNumber: String? = null
    var credentialValue: String? = null

    var pinCode: String? = null

    /**
     * Digits a pin code must have; the workspace setting replaces the default once it loads.
     */
    var pinCodeLength: Int = 8
    var isAutoPinCode: Boolean = false
    var hasPassword: Boolean = false

    var timeZone: String? = null
    var timeZoneCity: String = ""
    var utcDisplayName: String = ""

    /**
     * True when the visit is a plain start-to-end period, false when it follows [schedule].
     */
    var isTimeLimited: Boolean = false
    var accessAllowed: Boolean = true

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
     * Requires the first and last name, the fields the add form asks for before anything else
     * (company, email and the other fields are optional there).
     */
    val isValid: Boolean
        get() = !TextUtils.isEmpty(firstName)
                && !TextUtils.isEmpty(lastName)

    fun setLegacyText(legacyText: String) {

    }
}
