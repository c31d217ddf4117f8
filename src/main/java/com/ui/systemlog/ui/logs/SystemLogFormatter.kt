/*
 * Turns one LogSource record into the strings, icon resource ids and yes/no flags that a system
 * log screen shows, and builds the timestamp strings used as bounds for log queries. Most methods
 * read the same few fields: event.type.uniqueKey, event.category, event.result,
 * authentication.credentialProvider and the target list. The target list is searched by each
 * target's type. isFailureResult is the single source of success or failure; the door, Wi-Fi, VPN
 * and credential icon pickers all ask it through isSuccessResult. The date helpers share three
 * SimpleDateFormat instances kept in the companion object. The relative-time methods compare a
 * zone id with the device default zone before choosing between "ago" text and an absolute format.
 */
package com.ui.systemlog.ui.logs

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import com.ui.systemlog.DrawableRes
import com.ui.systemlog.SystemLogResourceIds
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.data.models.log.LogSource
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SystemLogFormatter {
    companion object {
        /**
         * These formatters are built without a locale or zone, so they use the default locale and
         * the time zone that is current when they are created, and every method that formats dates
         * shares them.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        /**
         * The hour is kept while the minutes and seconds are literal zeros, so any instant is cut
         * down to the start of its hour; for example 14:25:07 becomes 14:00:00.
         */
        private val dateMoreFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:00:00ZZZZZ")
        /**
         * The time part is a fixed literal, so only the date and zone offset come from the value;
         * any moment of a day is written as that day's 23:59:59.
         */
        private val dateEndFormat = SimpleDateFormat("yyyy-MM-dd'T'23:59:59ZZZZZ")

        fun getTimeZoneId(context: Context): String {
            return TimeFormats.getTimeZoneId(context)
        }

        /**
         * When the flag is true the label is the device's default zone id; otherwise it is
         * whatever TimeFormats reports for the context.
         */
        fun getTimeZoneLabel(context: Context, isTimeZoneTA: Boolean): String {
            return if (isTimeZoneTA) {
                TimeZone.getDefault().id
            } else {
                getTimeZoneId(context)
            }
        }

        @JvmStatic
        fun getEventCategory(log: LogSource): String? {
            return log.event?.type?.category
        }

        @JvmStatic
        fun getUserFilterMessage(log: LogSource): String {
            // Only the exact key "user.session.start" is replaced by the login summary; longer
            // keys such as "user.session.start.email" fall through to the event's own filter
            // message.
            val type = log.event?.type?.uniqueKey

            if (type == "user.session.start") {
                return getLoginSummary(log)
            }
            return log.event?.userFilterEventMessage ?: ""
        }

        private fun getEventDisplayMessage(log: LogSource): String {
            return log.event?.displayMessage ?: ""
        }

        @JvmStatic
        fun getAppIconRes(log: LogSource): Int {
            // Only the first target's displayName is used, and it must match exactly; a missing
            // name or any other name gives 0, meaning no icon.
            val appName = log.target?.get(0)?.displayName

            return when (appName) {
                "UID Manager App" -> DrawableRes.ic_uid_app
                "UI App" -> DrawableRes.ic_ui_app
                else -> 0
            }
        }

        @JvmStatic
        fun getAuthenticationIconRes(log: LogSource): Int {
            // The provider string must match exactly, including case; null or an unknown provider
            // gives 0.
            return when (log.authentication?.credentialProvider) {
                "UI Verify Push" -> DrawableRes.ic_ui_verify
                "Google Authenticator" -> DrawableRes.ic_google_authenticator
                "Security Question" -> DrawableRes.ic_security_question
                "SMS Authentication" -> DrawableRes.ic_sms_authentication
                "UI Verify" -> DrawableRes.ic_security_question
                else -> 0
            }
        }

        @JvmStatic
        fun getEventIconRes(log: LogSource): Int {
            return when (log.event?.type?.uniqueKey) {
                "access.door.unlock" -> {
                    // A missing or unknown event.result counts as success here, because
                    // isSuccessResult only returns false for the five failure values.
                    val isSuccess = isSuccessResult(log)
                    val isEntry = hasEntryTarget(log)
                    // The two flags give four icons: a successful entry uses logs_in, a successful
                    // non-entry uses logs_out, a failed entry uses fail_in, and every remaining
                    // case uses fail_out.
                    when {
                        isSuccess && isEntry -> DrawableRes.ic_door_logs_in
                        isSuccess && !isEntry -> DrawableRes.ic_door_logs_out
                        !isSuccess && isEntry -> DrawableRes.ic_door_logs_fail_in
                        else -> DrawableRes.ic_door_logs_fail_out
                    }
                }

                "user.session.start.email",
                "user.lifecycle.deactivate",
                "user.lifecycle.clear_user_session",
                "user.group.membership.remove",
                "user.organization.membership.remove",
                "user.group.remove",
                "group.membership.invite",
                "permission-group.add",
                "permission-group.update",
                "user.role.membership.add",
                "permission-item.add",
                "permission-item.update" -> DrawableRes.ic_log_type_user_login

                "resource.da.create",
                "resource.da.update_config",
                "resource.da.remove" -> DrawableRes.ic_log_type_device_upgrade

                "network.wifi.connect" -> {
                    val isSuccess = isSuccessResult(log)
                    if (isSuccess) DrawableRes.ic_wifi_connect_success
                    else DrawableRes.ic_wifi_connect_fail
                }

                "network.wifi.disconnect" -> {
                    val isSuccess = isSuccessResult(log)
                    if (isSuccess) DrawableRes.ic_wifi_disconnect_success
                    else DrawableRes.ic_wifi_disconnect_success
                }

                "network.vpn.connect" -> {
                    val isSuccess = isSuccessResult(log)
                    if (isSuccess) DrawableRes.ic_vpn_connect_success
                    else DrawableRes.ic_vpn_connect_fail
                }

                "network.vpn.disconnect" -> {
                    val isSuccess = isSuccessResult(log)
                    if (isSuccess) DrawableRes.ic_vpn_disconnect_success
                    else DrawableRes.ic_vpn_disconnect_success
                }

                else -> DrawableRes.ic_log_type_device_upgrade
            }
        }

        fun getActorAvatar(log: LogSource): String {
            return log.actor?.avatar ?: ""
        }

        @JvmStatic
        fun getActorDisplayName(log: LogSource): String {
            return log.actor?.displayName ?: "N/A"
        }

        fun getCurrentDateString(): String {
            val cal = Calendar.getInstance()
            // Formats the current moment with seconds and the default zone offset.
            return dateFormat.format(cal.timeInMillis)
        }

        fun getUntilCurrentDateString(): String {
            val cal = Calendar.getInstance()

            // One hour is added before formatting, and the hour-truncating pattern then drops
            // minutes and seconds; at 14:25 this gives 15:00:00 today, so a range ending here
            // covers the whole current hour.
            cal.add(Calendar.HOUR_OF_DAY, 1)

            return dateMoreFormat.format(cal.timeInMillis)
        }

        fun getDateBeforeString(beforeIndex: Int): String {
            val cal = Calendar.getInstance()
            // Indexes 0 to 4 step back one day, one week, one month, three months or one year; any
            // other index leaves the current moment unchanged.
            when (beforeIndex) {
                0 -> cal.add(Calendar.DAY_OF_YEAR, -1)
                1 -> cal.add(Calendar.WEEK_OF_YEAR, -1)
                2 -> cal.add(Calendar.MONTH, -1)
                3 -> cal.add(Calendar.MONTH, -3)
                4 -> cal.add(Calendar.YEAR, -1)
            }
            return dateFormat.format(cal.timeInMillis)
        }

        fun getDateMoreBeforeString(beforeIndex: Int): String {
            val cal = Calendar.getInstance()

            // The same one-hour push as getUntilCurrentDateString is applied first, so a start
            // built here lines up with that end; at 14:25 with index 0 the result is yesterday at
            // 15:00:00.
            cal.add(Calendar.HOUR_OF_DAY, 1)

            when (beforeIndex) {
                0 -> cal.add(Calendar.DAY_OF_YEAR, -1)
                1 -> cal.add(Calendar.WEEK_OF_YEAR, -1)
                2 -> cal.add(Calendar.MONTH, -1)
                3 -> cal.add(Calendar.MONTH, -3)
                4 -> cal.add(Calendar.YEAR, -1)
            }
            return dateMoreFormat.format(cal.timeInMillis)
        }

        fun formatFilterTime(timeMillis: Long): String {
            // Any moment of a day becomes that day at 23:59:59, which gives an inclusive
            // end-of-day bound for a filter.
            return dateEndFormat.format(timeMillis)
        }

        fun formatDateMore(timeMillis: Long): String {
            return dateMoreFormat.format(timeMillis)
        }

        /**
         * using friendly time style
         * @param nonRelativeFormat specify a formatter for non relative time (ie: relative is false)
         */
        @JvmStatic
        @SuppressLint("TimberArgCount")
        fun getRelativeTime(
            context: Context,
            relative: Boolean,
            time: Long,
            nonRelativeFormat: DateFormat
        ): String? {
            // Relative text is used only when the relative flag is set or the TimeFormats zone
            // equals the device zone; otherwise formatting is left to
            // TimeFormats.formatTimeOrDate.
            val now: Long = System.currentTimeMillis()

            val zoneId = TimeFormats.getTimeZoneId(context)
            val isTimeStampLocalTime = zoneId == TimeZone.getDefault().id

            if (isTimeStampLocalTime || relative) {
                // A timestamp in the future gives a negative diff, which passes the first check
                // and reads as "just now".
                val diff = now - time

                if (diff < DateUtils.SECOND_IN_MILLIS) {
                    return context.getString(SystemLogResourceIds.friendly_time_just_now)

                } else if (diff < DateUtils.MINUTE_IN_MILLIS) {
                    return context.getString(SystemLogResourceIds.uum_log_time_one_minute_ago)

                } else if (diff < DateUtils.HOUR_IN_MILLIS) {
                    // The minute count is truncated; a diff of 150000 ms is 150000 / 60000 = 2
                    // minutes. Diffs of one hour or more fall through to TimeFormats.
                    return String.format(
                        Locale.getDefault(),
                        context.getString(SystemLogResourceIds.uum_log_time_minutes_ago),
                        diff / DateUtils.MINUTE_IN_MILLIS
                    )
                }
            }
            return TimeFormats.formatTimeOrDate(
                context,
                relative,
                time,
                nonRelativeFormat
            )
        }

        /**
         * using friendly time style
         * @param nonRelativeFormat specify a formatter for times that are not shown relatively
         */
        @JvmStatic
        fun getRelativeTimeWithZone(
            context: Context,
            timeZoneId: String,
            timeStamp: Long,
            nonRelativeFormat: DateFormat
        ): String? {
            val now: Long = System.currentTimeMillis()

            // Relative text is allowed only when the given zone id is exactly the device's default
            // zone id; any other zone always gets the absolute format.
            val isTimeStampLocalTime = timeZoneId == TimeZone.getDefault().id

            if (isTimeStampLocalTime) {
                val diff = now - timeStamp
                // A timestamp in the future returns the full %tc date-time string in the default
                // zone instead of any relative wording.
                if (diff < 0) {
                    return String.format("%tc", timeStamp)
                }

                if (diff < DateUtils.SECOND_IN_MILLIS) {
                    return context.getString(SystemLogResourceIds.friendly_time_just_now)

                } else if (diff < DateUtils.MINUTE_IN_MILLIS) {
                    return context.getString(SystemLogResourceIds.uum_log_time_one_minute_ago)
                } else if (diff < DateUtils.HOUR_IN_MILLIS) {
                    return String.format(
                        Locale.getDefault(),
                        context.getString(SystemLogResourceIds.uum_log_time_minutes_ago),
                        diff / DateUtils.MINUTE_IN_MILLIS
                    )
                }
            }
            // This sets the zone on the caller's own formatter, so the change stays in place after
            // the call returns and affects later uses of the same instance.
            nonRelativeFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId))
            return nonRelativeFormat.format(Date(timeStamp))
        }

        fun formatDuration(fromSeconds: Long, toSeconds: Long): String {
            // days is the difference divided by 86400000 using integer division, plus one, so any
            // difference below 86400000 still gives one day.
            val days = (toSeconds - fromSeconds) / 86400000 + 1
            val minutes = days.coerceAtLeast(1) * 24 * 60
            // The span in minutes is divided by 30 and then shown in the largest unit it exceeds.
            // A difference of 0 gives 1 day, then 1440 / 30 = 48, shown as "48 m". A difference of
            // 604800000 gives 8 days, then 11520 / 30 = 384, shown as "6.4 h".
            val minutesRecently = minutes / 30

            return if (minutesRecently > 7 * 24 * 60) {
                val weeks = minutesRecently.toFloat() / (7 * 24 * 60)
                // The %.1f format uses the default locale, so the decimal separator can change
                // with the device language.
                String.format("%.1f w", weeks)
            } else if (minutesRecently > 24 * 60) {
                val dates = minutesRecently.toFloat() / (24 * 60)
                String.format("%.1f d", dates)
            } else if (minutesRecently > 60) {
                val hours = minutesRecently.toFloat() / 60
                String.format("%.1f h", hours)
            } else {
                "$minutesRecently m"
            }
        }

        // Interval label for the given time range index
        fun getRangeIntervalLabel(rangeIndex: Int): String {
            // Indexes 1 to 4 have fixed labels, and any other index, including 0 and negative
            // values, gives "48 m".
            return when (rangeIndex) {
                1 -> "336 m"
                2 -> "1 d"
                3 -> "3 d"
                4 -> "12 d"
                else -> "48 m"
            }
        }

        @JvmStatic
        fun getLoginLabel(log: LogSource): String {
            // A null or empty target list gives plain "Login"; otherwise the first target's name
            // is appended, and a missing name leaves "Login to " with nothing after it.
            if (log.target.isNullOrEmpty()) {
                return "Login"
            }
            val targetName = log.target?.get(0)?.displayName ?: ""
            return "Login to $targetName"
        }

        @JvmStatic
        fun getCredentialIconRes(log: LogSource): Int {
            val isSuccess = isSuccessResult(log)
            // This is true when any target has type "UDA" or device_type "UDA", and it decides
            // between the two tap icon sets.
            val isDoorUnlock = hasUdaTarget(log)
            // The provider is lowercased first, so matching ignores case; a null provider or one
            // that is not listed becomes null and moves on to the message check below.
            return when (log.authentication?.credentialProvider?.toLowerCase()) {
                // Tap credentials use another icon when a UDA target is present
                "mobile_tap" -> if (!isDoorUnlock) if (isSuccess) DrawableRes.ic_credential_tap_lite else DrawableRes.ic_credential_tap_lite_fail else if (isSuccess) DrawableRes.ic_credential_mobile_tap else DrawableRes.ic_credential_mobile_tap_fail
                "bt_tap" -> if (!isDoorUnlock) (if (isSuccess) DrawableRes.ic_credential_tap_lite else DrawableRes.ic_credential_tap_lite_fail) else (if (isSuccess) DrawableRes.ic_credential_mobile_tap else DrawableRes.ic_credential_mobile_tap_fail)
                "face_++", "face_as" -> if (isSuccess) DrawableRes.ic_credential_faceid else DrawableRes.ic_credential_faceid_fail
                "remote", "remote_through_uah" -> if (isSuccess) DrawableRes.ic_credential_remote else DrawableRes.ic_credential_remote_fail
                "pin_code" -> if (isSuccess) DrawableRes.ic_pin_code_set24dp else DrawableRes.ic_pin_code_fail24dp
                "mobile_button" -> if (isSuccess) DrawableRes.ic_credential_mobile_button else DrawableRes.ic_credential_mobile_button_fail
                "bt" -> if (isSuccess) DrawableRes.ic_credential_mobile_button else DrawableRes.ic_credential_mobile_button_fail
                "bt_button" -> if (isSuccess) DrawableRes.ic_credential_mobile_button else DrawableRes.ic_credential_mobile_button_fail
                "nfc" -> if (isSuccess) DrawableRes.ic_credential_nfc else DrawableRes.ic_credential_nfc_fail
                "bt_shake" -> if (isSuccess) DrawableRes.ic_credential_mobile_shake else DrawableRes.ic_credential_mobile_shake_fail
                "call" -> if (isSuccess) DrawableRes.ic_credential_call else DrawableRes.ic_credential_call_fail
                "face" -> if (isSuccess) DrawableRes.ic_credential_faceid else DrawableRes.ic_credential_faceid_fail
                "wave" -> if (isSuccess) DrawableRes.ic_credential_hand_wave else DrawableRes.ic_credential_hand_wave_fail
                "mobile_shake" -> if (isSuccess) DrawableRes.ic_credential_mobile_shake else DrawableRes.ic_credential_mobile_shake_fail
                else -> null
            } ?: if (log.event?.displayMessage?.contains("rel", ignoreCase = true) == true) {
                // The message checks run in order. Any message containing "rel" gets the rel icon,
                // even if it also contains "ren" or "rex". "ren" and "rex" both give the rex icon,
                // and a message with none of these gives 0.
                DrawableRes.ic_credential_rel
            } else if (log.event?.displayMessage?.contains("ren", ignoreCase = true) == true) {
                DrawableRes.ic_credential_rex
            } else if (log.event?.displayMessage?.contains("rex", ignoreCase = true) == true) {
                DrawableRes.ic_credential_rex
            } else {
                0
            }
        }

        fun getCredentialLabel(context: Context, log: LogSource): String {
            // Only the tap, shake and button provider groups have their own labels; every other
            // value, including null, gets the NFC label.
            return when (log.authentication?.credentialProvider?.toLowerCase()) {
                "mobile_tap" -> context.getString(SystemLogResourceIds.systemlog_bt_tap)
                "bt_tap" -> context.getString(SystemLogResourceIds.systemlog_bt_tap)
                "mobile_shake" -> context.getString(SystemLogResourceIds.systemlog_bt_shake)
                "bt_shake" -> context.getString(SystemLogResourceIds.systemlog_bt_shake)
                "mobile_button" -> context.getString(SystemLogResourceIds.systemlog_bt_buton)
                "bt" -> context.getString(SystemLogResourceIds.systemlog_bt_buton)
                "bt_button" -> context.getString(SystemLogResourceIds.systemlog_bt_buton)
                else -> context.getString(SystemLogResourceIds.systemlog_bt_nfc)
            }
        }

        fun getLoginSummary(log: LogSource): String {
            // The logic is the same as getLoginLabel: "Login" when there are no targets, otherwise
            // "Login to " and the first target's name.
            if (log.target.isNullOrEmpty()) {
                return "Login"
            }
            val target = log.target?.get(0)?.displayName ?: ""
            return "Login to $target"
        }

        @JvmStatic
        fun getTargetSummary(log: LogSource): String {
            var targetSummary = ""

            // The prefix checks run first and then the exact keys below override them.
            // "user.group.add" keeps the group name from here, while
            // "user.group.membership.remove" is replaced by the user name. Keys matched by neither
            // step give "".
            if ((log.event?.type?.uniqueKey)?.startsWith("user.lifecycle") == true) {
                targetSummary = getUserName(log)
            } else if ((log.event?.type?.uniqueKey)?.startsWith("user.group") == true) {
                targetSummary = getGroupName(log)
            }

            when (log.event?.type?.uniqueKey) {
                "access.door.unlock" -> targetSummary = getDoorFloorSiteText(log)
                "user.lifecycle.deactivate" -> targetSummary = getUserName(log)
                "user.group.membership.remove" -> targetSummary = getUserName(log)
                "user.organization.membership.remove" -> targetSummary = getUserName(log)
                "user.group.remove" -> targetSummary = getGroupName(log)
                "user.lifecycle.clear_user_session" -> targetSummary = getUserName(log)
                "network.vpn.connect" -> targetSummary = getEventDisplayMessage(log)
                "network.vpn.disconnect" -> targetSummary = getEventDisplayMessage(log)
                "network.wifi.connect" -> targetSummary = getEventDisplayMessage(log)
                "network.wifi.disconnect" -> targetSummary = getEventDisplayMessage(log)
                "resource.da.create" -> targetSummary = getDeviceName(log)
                "resource.da.remove" -> targetSummary = getDeviceName(log)
                "resource.da.update_config" -> targetSummary = getDeviceName(log)
                "group.membership.invite" -> {
                    targetSummary = getUserName(log)
                }

                "permission-group.add" -> targetSummary = getPermissionGroupName(log)
                "permission-group.update" -> targetSummary = getPermissionGroupName(log)
                "permission-item.add" -> targetSummary = getPermissionGroupName(log)
                "permission-item.update" -> targetSummary = getPermissionGroupName(log)
                "user.role.membership.add" -> {
                    targetSummary = getRoleAndUserName(log)
                }
            }
            return targetSummary
        }

        fun getUserName(log: LogSource?): String {
            // The first target of type "user" wins; if there is none, or it has no name, the
            // result is "".
            return log?.target?.find { it.type == "user" }?.displayName ?: ""
        }

        private fun getRoleAndUserName(log: LogSource?): String {
            var role = ""
            var user = ""
            // Every target is scanned, so the last role and the last user found are the ones kept.
            log?.target?.forEach {
                if (it.type == "role") {
                    role = it.displayName ?: ""
                }
                if (it.type == "user") {
                    user = it.displayName ?: ""
                }
            }
            // The result always has the comma, even when a part is missing; a log with only a user
            // named Alice gives ",Alice".
            return "$role,$user"
        }

        private fun getGroupName(log: LogSource?): String {
            return log?.target?.find { it.type == "group" }?.displayName ?: ""
        }

        private fun getDeviceName(log: LogSource?): String {
            return log?.target?.find { it.type == "device" }?.displayName ?: ""
        }

        @JvmStatic
        fun getDoorFloorSiteText(log: LogSource?): String {
            var door: String? = ""
            var floor: String? = ""
            var site: String? = ""
            // The last target of each type wins. A type that never appears stays "" and gives ", ,
            // ". A target found with a null displayName is written as the text "null", because
            // Kotlin string templates print null that way.
            log?.target?.forEach {
                when (it.type) {
                    "door" -> door = it.displayName
                    "floor" -> floor = it.displayName
                    "site" -> site = it.displayName
                }
            }
            return "$door, $floor, $site"
        }

        private fun getPermissionGroupName(log: LogSource?): String {
            // The type must match "Permission group" exactly, with that capitalisation and space.
            return log?.target?.find { it.type == "Permission group" }?.displayName ?: ""
        }

        fun getDoorName(log: LogSource?): String {
            var door: String? = ""
            // The last door target wins; a null name or no door at all gives "".
            log?.target?.forEach {
                when (it.type) {
                    "door" -> door = it.displayName
                }
            }
            return door ?: ""
        }

        fun getDoorFloorText(log: LogSource?): String {
            var door: String? = ""
            var floor: String? = ""
            log?.target?.forEach {
                when (it.type) {
                    "door" -> door = it.displayName
                    "floor" -> floor = it.displayName
                }
            }
            // As in getDoorFloorSiteText, a matched target with a null name is written as "null",
            // while a type that is missing leaves an empty part.
            return "$door, $floor"
        }

        fun getFloorName(log: LogSource?): String {
            var floor: String? = ""
            log?.target?.forEach {
                when (it.type) {
                    "floor" -> floor = it.displayName
                }
            }
            return floor ?: ""
        }

        @JvmStatic
        fun isDoorUnlockEvent(log: LogSource): Boolean {
            return when (log.event?.type?.uniqueKey) {
                "access.door.unlock" -> true
                else -> false
            }
        }

        @JvmStatic
        fun isAppEvent(log: LogSource): Boolean {
            // The category is lowercased before comparing, so "App" and "APP" both count;
            // isMfaEvent, by contrast, needs an exact "MFA".
            return log.event?.type?.category?.toLowerCase() == "app"
        }

        @JvmStatic
        fun isVpnEvent(log: LogSource): Boolean {
            return when (log.event?.type?.uniqueKey) {
                "network.vpn.connect" -> true
                "network.vpn.disconnect" -> true
                else -> false
            }
        }

        @JvmStatic
        fun isWifiEvent(log: LogSource): Boolean {
            return when (log.event?.type?.uniqueKey) {
                "network.wifi.connect" -> true
                "network.wifi.disconnect" -> true
                else -> false
            }
        }

        @JvmStatic
        fun isMfaEvent(log: LogSource): Boolean {
            return log.event?.type?.category == "MFA"
        }

        @JvmStatic
        fun isVisitorStatusUpdateEvent(log: LogSource): Boolean {
            return when (log.event?.type?.uniqueKey) {
                "access.visitor.status.update" -> true
                else -> false
            }
        }

        @JvmStatic
        fun isLoginedMessage(log: LogSource): Boolean {
            // This is a case-sensitive whole-string match on the display message, not a search for
            // the word inside it.
            return "Logined" == log.event?.displayMessage
        }

        // Whether a UDA or device config target is marked as "in" or "entry"
        @JvmStatic
        fun hasEntryTarget(log: LogSource): Boolean {
            // Only targets of type UDA or device_config are considered, and their displayName must
            // be exactly "in" or "entry", in lowercase.
            return log.target?.filter { it.type == "UDA" || it.type == "device_config" }?.find {
                "in" == it.displayName || "entry" == it.displayName
            } != null
        }

        // Whether a target has the UDA type or device type
        fun hasUdaTarget(log: LogSource): Boolean {
            // A target's type is checked first, and its device_type is checked only if no target
            // has type "UDA".
            return (log.target?.find { "UDA" == it.type } ?: (log.target?.find { "UDA" == it.device_type })) != null
        }

        // For display Approval and Workflow
        @JvmStatic
        fun hasApprovalOrWorkflowTarget(log: LogSource): Boolean {
            var hasApprovalTarget = false
            var hasWorkflowTarget = false
            // Both checks are substring matches on the target type, so a type such as
            // "approval_request" counts. Because of the else-if, a type containing both words sets
            // only the approval flag, which does not change the combined result.
            log.target?.forEach {
                if (it.type?.contains("approval") == true) {
                    hasApprovalTarget = true
                } else if (it.type?.contains("workflow") == true) {
                    hasWorkflowTarget = true
                }
            }
            return hasApprovalTarget || hasWorkflowTarget
        }

        // Get workflow icon url
        @JvmStatic
        fun getWorkflowIconUrl(log: LogSource): String? {
            // The icon comes from the first target whose type contains "workflow"; it is null if
            // there is no such target or that target has no icon.
            return log.target?.find { it.type?.contains("workflow") == true }?.icon
        }

        // Get logo url for the log
        @JvmStatic
        fun getLogoUrl(log: LogSource): String? {
            // Targets with a null or empty logo are skipped, so the first usable logo is returned,
            // or null if there is none.
            return log.target?.firstOrNull { !it.logo.isNullOrEmpty() }?.logo
        }

        @JvmStatic
        fun isSuccessResult(log: LogSource): Boolean {
            return !isFailureResult(log)
        }

        fun isFailureResult(log: LogSource): Boolean {
            // Only these five exact, uppercase results count as failure; null, lowercase spellings
            // or any other value fall through to false, and so count as success.
            when {
                (log.event?.result) == "BLOCKED" -> return true
                (log.event?.result) == "EXPIRED" -> return true
                (log.event?.result) == "ERROR" -> return true
                (log.event?.result) == "FAILURE" -> return true
                (log.event?.result) == "OFFLINE" -> return true
            }
            return false
        }
    }
}
