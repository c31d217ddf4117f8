/*
 * Builds a list of user-status rows from a map of status values to counts, adding one row per
 * listed status whose count is positive, preceded by an "all" row. setWorkerNumber stores new
 * counts and requests a rebuild, so buildModels reads the latest map. setCallback must be called
 * before any row is tapped, because every click listener reads the lateinit callback. Rows are
 * added in a fixed order, and each tap reports a status and a count to the StatusClickListener.
 */
package com.privovio.user.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyController
import com.privovio.data.models.user.UserStatus
import com.privovio.user.DrawableIds
import com.privovio.user.StringResourceIds

class UserStatusListController : EpoxyController() {

    /**
     * Keys are UserStatus.value strings; a null map or a missing key counts as zero.
     */
    private var workerNumber: Map<String, Int>? = null
    private lateinit var callback: StatusClickListener
    /**
     * Count reported when the all row is tapped; it comes from the caller and may differ from the
     * sum shown on that row.
     */
    private var allCount = 0
    override fun buildModels() {
        // Total of every listed status, shown on the "all" entry
        val count = listOf(
            UserStatus.ACTIVE,
            UserStatus.PROVISIONED,
            UserStatus.LOCKED_OUT,
            UserStatus.SUSPENDED,
            UserStatus.DEPROVISIONING,
            UserStatus.DEPROVISIONED,
            UserStatus.PASSWORD_EXPIRED,
            UserStatus.RECOVERY,
            UserStatus.STAGED
        ).sumBy {
            workerNumber?.get(it.value) ?: 0
        }
        // The all row appears only when the nine statuses sum above zero; for example, 3 active
        // plus 2 locked gives a row showing 5.
        if (count > 0) {
            add(UserTypeItemModel_().apply {
                id("all ")
                labelRes(StringResourceIds.user_status_all)
                iconRes(DrawableIds.user_status_normal)
                count(count)
                clickListener(android.view.View.OnClickListener {
                    // Reports allCount, not the summed count displayed on the row.
                    callback.onStatusClick(UserStatus.ALL, allCount)
                })

            })
        }
        buildStatusModel(
            DrawableIds.user_status_active,
            StringResourceIds.user_status_active,
            UserStatus.ACTIVE
        )
        buildStatusModel(
            DrawableIds.user_status_pending,
            StringResourceIds.user_status_pending,
            UserStatus.PROVISIONED
        )
        buildStatusModel(
            DrawableIds.user_status_locked,
            StringResourceIds.user_status_locked,
            UserStatus.LOCKED_OUT
        )
        buildStatusModel(
            DrawableIds.user_status_suspended,
            StringResourceIds.user_status_suspended,
            UserStatus.SUSPENDED
        )
        buildStatusModel(
            DrawableIds.user_status_deprovisioning,
            StringResourceIds.user_status_Deprovisioning,
            UserStatus.DEPROVISIONING
        )
        buildStatusModel(
            DrawableIds.user_status_deactivated,
            StringResourceIds.user_status_deactivated,
            UserStatus.DEPROVISIONED
        )
        buildStatusModel(
            DrawableIds.user_status_expired,
            StringResourceIds.user_status_expired,
            UserStatus.PASSWORD_EXPIRED
        )
        buildStatusModel(
            DrawableIds.user_status_recovery,
            StringResourceIds.user_status_recovery,
            UserStatus.RECOVERY
        )
        buildStatusModel(
            DrawableIds.user_status_staged,
            StringResourceIds.user_status_staged,
            UserStatus.STAGED
        )
    }

    private fun buildStatusModel(
        @DrawableRes icon: Int,
        @StringRes title: Int,
        status: UserStatus
    ) {
        // A status with a zero or missing count gets no row.
        val count = workerNumber?.get(status.value) ?: 0
        if (count > 0) {
            add(UserTypeItemModel_().apply {
                id(status.value)
                labelRes(title)
                iconRes(icon)
                count(count)
                clickListener(android.view.View.OnClickListener {
                    // Reports the count captured when the model was built.
                    callback.onStatusClick(status, count)
                })

            })
        }
    }

    fun setCallback(callback: StatusClickListener) {
        this.callback = callback
    }

    /**
     * Replaces both the map and allCount, then asks Epoxy to run buildModels again.
     */
    fun setWorkerNumber(workerNumber: Map<String, Int>?, allCount: Int) {
        this.workerNumber = workerNumber
        this.allCount = allCount
        requestModelBuild()
    }

    interface StatusClickListener {
        fun onStatusClick(status: UserStatus, count: Int)
    }
}
