/*
 * Works out which account actions the signed-in worker may take on a given worker and shows them
 * in a bottom sheet. getActionCodes first handles two early exits: the worker viewing their own
 * account, and a worker with no departments. Otherwise it asks PrivilegeValidator about each
 * action, with getActionCodesForStatus picking the candidates from the target's UserStatus and the
 * hide-password flag. showActionSheet turns each resulting code into a sheet item, in list order.
 * Most items open a confirmation dialog from showConfirmDialog before the matching
 * UserActionCallbacks method is called.
 */
package com.privovio.user

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.privovio.basebusiness.helpers.BaseContext
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.data.models.user.CompanyWorkerInfo
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.Role
import com.privovio.data.models.user.UserStatus
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.factory.business.PrivilegeValidator
import org.michaelbel.bottomsheet.BottomSheet
import org.michaelbel.bottomsheet.BottomSheetItem

object UserActionHelper {

    // Action codes offered in the action sheet
    private const val ACTION_ACTIVATE = 1
    private const val ACTION_DEACTIVATE = 2
    private const val ACTION_SUSPEND = 3
    private const val ACTION_UNLOCK = 4
    private const val ACTION_UNSUSPEND = 5
    private const val ACTION_RESET = 6
    private const val ACTION_EXPIRE = 7
    private const val ACTION_DELETE = 8
    /**
     * ACTION_RESET_MFA is the one code that getActionCodes can return for the signed-in worker's
     * own account, and it is added ahead of all status-based codes for other workers.
     */
    private const val ACTION_RESET_MFA = 9

    /**
     * Click listener for the cancel item whose onClick does nothing, so choosing cancel calls no
     * callback. The single NO_OP instance is shared rather than creating a listener per sheet.
     */
    private class NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
        }

        companion object {
            val NO_OP = NoOpClickListener()
        }
    }

    /**
     * Receives the user's final choice from showActionSheet. onViewDetail and onResetMfa are
     * called as soon as their item is tapped. Every other method is called only after the user
     * accepts the confirmation dialog for that action.
     */
    interface UserActionCallbacks {
        fun onActivate()
        fun onDeactivate()
        fun onSuspend()
        fun unlock()
        fun onUnsuspend()
        fun reset()
        fun onExpire()
        fun onDelete()
        fun onResetMfa()
        fun onViewDetail()
    }

    /**
     * Appends the code only when the privilege check passed. The order of calls therefore decides
     * the order of items in the sheet.
     */
    private fun addIfTrue(actionList: ArrayList<Int>, action: Int, canDo: Boolean) {
        if (canDo) {
            actionList.add(action)
        }
    }

    /**
     * Maps a status to the actions allowed for it, checking each one against the validator with
     * the same department ids and roles. PROVISIONED, PASSWORD_EXPIRED, ACTIVE and RECOVERY share
     * one sequence: reset, expire, suspend, deactivate. LOCKED_OUT uses that sequence plus unlock
     * at the end. Example: LOCKED_OUT with hidePassword true and every check passing gives
     * [SUSPEND, DEACTIVATE, UNLOCK].
     */
    private fun getActionCodesForStatus(
        privilegeValidator: PrivilegeValidator,
        status: UserStatus,
        departmentIds: List<String>,
        roles: List<Role>?,
        hidePassword: Boolean
    ): List<Int> {
        val codes = ArrayList<Int>()
        // A status not named in these branches falls to the empty else branch, so it yields an
        // empty list and the sheet offers no status actions.
        when (status) {
            UserStatus.STAGED -> {
                addIfTrue(
                    codes,
                    ACTION_ACTIVATE,
                    privilegeValidator.canActivateAccounts(departmentIds, roles)
                )
                addIfTrue(
                    codes,
                    ACTION_DEACTIVATE,
                    privilegeValidator.canDeactivateAccounts(departmentIds, roles)
                )
            }
            UserStatus.PROVISIONED -> {
                // When password actions are hidden, only reset and expire are dropped; suspend and
                // deactivate are still checked and offered.
                if (!hidePassword) {
                    addIfTrue(codes, ACTION_RESET, privilegeValidator.canResetPassword(departmentIds, roles))
                    addIfTrue(
                        codes,
                        ACTION_EXPIRE,
                        privilegeValidator.canExpirePassword(departmentIds, roles)
                    )
                }
                addIfTrue(
                    codes,
                    ACTION_SUSPEND,
                    privilegeValidator.canSuspendAccounts(departmentIds, roles)
                )
                addIfTrue(
                    codes,
                    ACTION_DEACTIVATE,
                    privilegeValidator.canDeactivateAccounts(departmentIds, roles)
                )
            }
            UserStatus.PASSWORD_EXPIRED -> {
                if (!hidePassword) {
                    addIfTrue(codes, ACTION_RESET, privilegeValidator.canResetPassword(departmentIds, roles))
                    addIfTrue(
                        codes,
                        ACTION_EXPIRE,
                        privilegeValidator.canExpirePassword(departmentIds, roles)
                    )
                }
                addIfTrue(
                    codes,
                    ACTION_SUSPEND,
                    privilegeValidator.canSuspendAccounts(departmentIds, roles)
                )
                addIfTrue(
                    codes,
                    ACTION_DEACTIVATE,
                    privilegeValidator.canDeactivateAccounts(departmentIds, roles)
                )
            }
            UserStatus.ACTIVE -> {
                if (!hidePassword) {
                    addIfTrue(codes, ACTION_RESET, privilegeValidator.canResetPassword(departmentIds, roles))
                    addIfTrue(
                        codes,
                        ACTION_EXPIRE,
                        privilegeValidator.canExpirePassword(departmentIds, roles)
                    )
                }
                addIfTrue(
                    codes,
                    ACTION_SUSPEND,
                    privilegeValidator.canSuspendAccounts(departmentIds, roles)
                )
                addIfTrue(
                    codes,
                    ACTION_DEACTIVATE,
                    privilegeValidator.canDeactivateAccounts(departmentIds, roles)
                )
            }
            UserStatus.LOCKED_OUT -> {
                if (!hidePassword) {
                    addIfTrue(codes, ACTION_RESET, privilegeValidator.canResetPassword(departmentIds, roles))
                    addIfTrue(
                        codes,
                        ACTION_EXPIRE,
                        privilegeValidator.canExpirePassword(departmentIds, roles)
                    )
                }
                addIfTrue(
                    codes,
                    ACTION_SUSPEND,
                    privilegeValidator.canSuspendAccounts(departmentIds, roles)
                )
                addIfTrue(
                    codes,
                    ACTION_DEACTIVATE,
                    privilegeValidator.canDeactivateAccounts(departmentIds, roles)
                )
                addIfTrue(
                    codes,
                    ACTION_UNLOCK,
                    privilegeValidator.canUnlockAccounts(departmentIds, roles)
                )
            }
            UserStatus.RECOVERY -> {
                if (!hidePassword) {
                    addIfTrue(codes, ACTION_RESET, privilegeValidator.canResetPassword(departmentIds, roles))
                    addIfTrue(
                        codes,
                        ACTION_EXPIRE,
                        privilegeValidator.canExpirePassword(departmentIds, roles)
                    )
                }
                addIfTrue(
                    codes,
                    ACTION_SUSPEND,
                    privilegeValidator.canSuspendAccounts(departmentIds, roles)
                )
                addIfTrue(
                    codes,
                    ACTION_DEACTIVATE,
                    privilegeValidator.canDeactivateAccounts(departmentIds, roles)
                )
            }
            // A suspended account can be unsuspended or deactivated, but not reset, expired or
            // suspended again.
            UserStatus.SUSPENDED -> {
                addIfTrue(
                    codes,
                    ACTION_UNSUSPEND,
                    privilegeValidator.canUnsuspendAccounts(departmentIds, roles)
                )
                addIfTrue(
                    codes,
                    ACTION_DEACTIVATE,
                    privilegeValidator.canDeactivateAccounts(departmentIds, roles)
                )
            }
            // A deprovisioned account can be activated again or deleted. This branch is the only
            // one that can produce ACTION_DELETE.
            UserStatus.DEPROVISIONED -> {
                addIfTrue(
                    codes,
                    ACTION_ACTIVATE,
                    privilegeValidator.canActivateAccounts(departmentIds, roles)
                )
                addIfTrue(codes, ACTION_DELETE, privilegeValidator.canDeleteAccounts(departmentIds, roles))
            }
            else -> {
            }
        }
        return codes
    }

    /**
     * Builds the ordered list of action codes for the target worker. An empty list means the sheet
     * shows only the optional view-detail item and cancel.
     */
    fun getActionCodes(
        context: Context,
        workerId: String?,
        userStatus: String,
        departments: List<Department>?,
        roles: List<Role>?,
        hidePassword: Boolean
    ): List<Int> {
        // Looks up the validator through the component for this context. showActionSheet passes
        // the application context here.
        val privilegeValidator = UserComponentProvider.getComponent(context).getPrivilegeValidator()
        val codes = ArrayList<Int>()
        val departmentIds = BaseContext.extractDepartmentSiteIds(departments)
        // Compares the target id with the signed-in worker's id from the account manager. Kotlin's
        // == on strings is null-safe, so a null workerId does not throw here.
        val isMyself = (workerId == UserComponentProvider.getComponent(context).getAccountManager().getWorkerId2())
        // For the signed-in worker only the MFA reset is offered
        if (isMyself) {
            codes.add(ACTION_RESET_MFA)
            return codes
        }
        // A worker with a null or empty department list gets no actions at all, not even the MFA
        // reset, unless the validator allows managing workers without departments.
        if ((departments == null || departments.isEmpty()) && !privilegeValidator.canManageWithoutDepartments()) {
            return codes
        }
        // The MFA reset is gated by the deactivate-for-this-worker check, which receives the
        // worker id, not by a dedicated MFA privilege. Because it is added before the status
        // codes, it appears first. Example: ACTIVE, hidePassword false, all checks true gives
        // [RESET_MFA, RESET, EXPIRE, SUSPEND, DEACTIVATE].
        if (privilegeValidator.canDeactivateAccountsFor(workerId, departmentIds, roles)) {
            codes.add(ACTION_RESET_MFA)
        }
        // UserStatus.valueOf needs the exact, case-sensitive constant name and throws
        // IllegalArgumentException for any other string, so an unknown status from the caller
        // fails here instead of producing an empty list.
        codes.addAll(getActionCodesForStatus(privilegeValidator, UserStatus.valueOf(userStatus), departmentIds ?: emptyList(), roles, hidePassword))
        return codes
    }


    /**
     * Convenience entry point that unpacks a CompanyWorkerInfo into the arguments of
     * showActionSheet. The display name passed on is built by NameUtils.getDisplayName from the
     * first name, last name and name fields.
     */
    fun showWorkerActions(
        activity: Activity,
        workerInfo: CompanyWorkerInfo,
        showViewDetail: Boolean,
        callback: UserActionCallbacks
    ) {
        showActionSheet(
            activity,
            showViewDetail,
            workerInfo.id,
            workerInfo.userStatus,
            workerInfo.department,
            workerInfo.role,
            NameUtils.getDisplayName(
                workerInfo.firstName,
                workerInfo.lastName,
                workerInfo.name
            ),
            workerInfo.isHidePwd,
            callback
        )
    }

    /**
     * Builds and shows the sheet. The optional view-detail item comes first, then one item per
     * action code in list order, and the cancel item always comes last. The activity supplies
     * strings and hosts dialogs, while its application context is used for the component lookup.
     */
    fun showActionSheet(
        activity: Activity,
        showViewDetail: Boolean,
        workerId: String?,
        userStatus: String,
        departments: List<Department>?,
        roles: List<Role>?,
        workerName: String,
        hidePassword: Boolean,
        callback: UserActionCallbacks
    ) {
        val context = activity.applicationContext
        val codes =
            getActionCodes(context, workerId, userStatus, departments, roles, hidePassword)
        val builder = BottomSheet.Builder(activity)
        builder.setCancelable(true)

        // View detail skips both the privilege checks and the confirmation dialog and goes
        // straight to the callback.
        if (showViewDetail) {
            val viewDetail = BottomSheetItem(
                activity.getString(R.string.user_action_view_detail),
                Color.parseColor("#007aff"),
                null
            )
            builder.addItem(viewDetail) { callback.onViewDetail() }
        }
        // A code with no branch below is silently skipped. Every code that getActionCodesForStatus
        // and getActionCodes produce has a branch.
        codes.forEach {
            when (it) {
                ACTION_ACTIVATE -> {
                    val activateSheet = BottomSheetItem(
                        activity.getString(R.string.user_action_activate),
                        Color.parseColor("#007aff"),
                        null
                    )
                    // The confirmation text is user_action_confirm formatted with two arguments:
                    // the action-specific content string, then the worker's display name. The
                    // action's own label string doubles as the positive button text.
                    builder.addItem(activateSheet) {
                        showConfirmDialog(
                            activity,
                            R.string.user_action_activate,
                            activity.getString(
                                R.string.user_action_confirm,
                                activity.getString(R.string.user_action_content_activate),
                                workerName
                            )
                        ) { callback.onActivate() }
                    }
                }
                ACTION_DEACTIVATE -> {
                    // Deactivate and delete use a different item color from the other actions.
                    val deactivateSheet = BottomSheetItem(
                        activity.getString(R.string.user_action_deactivate),
                        Color.parseColor("#ff3b30"),
                        null
                    )
                    builder.addItem(deactivateSheet) {
                        showConfirmDialog(
                            activity,
                            R.string.user_action_deactivate,
                            activity.getString(
                                R.string.user_action_confirm,
                                activity.getString(R.string.user_action_content_deactivate),
                                workerName
                            )
                        ) { callback.onDeactivate() }
                    }
                }
                ACTION_SUSPEND -> {
                    val suspendSheet = BottomSheetItem(
                        activity.getString(R.string.user_action_suspend),
                        Color.parseColor("#007aff"),
                        null
                    )
                    builder.addItem(suspendSheet) {
                        showConfirmDialog(
                            activity,
                            R.string.user_action_suspend,
                            activity.getString(
                                R.string.user_action_confirm,
                                activity.getString(R.string.user_action_content_suspend),
                                workerName
                            )
                        ) { callback.onSuspend() }
                    }
                }
                ACTION_UNLOCK -> {
                    val unlockSheet = BottomSheetItem(
                        activity.getString(R.string.user_action_unlock),
                        Color.parseColor("#007aff"),
                        null
                    )
                    builder.addItem(unlockSheet) {
                        showConfirmDialog(
                            activity,
                            R.string.user_action_unlock,
                            activity.getString(
                                R.string.user_action_confirm,
                                activity.getString(R.string.user_action_content_unlock),
                                workerName
                            )
                        ) { callback.unlock() }
                    }
                }
                ACTION_UNSUSPEND -> {
                    val unsuspendSheet = BottomSheetItem(
                        activity.getString(R.string.user_action_unsuspend),
                        Color.parseColor("#007aff"),
                        null
                    )
                    builder.addItem(unsuspendSheet) {
                        showConfirmDialog(
                            activity,
                            R.string.user_action_unsuspend,
                            activity.getString(
                                R.string.user_action_confirm,
                                activity.getString(R.string.user_action_content_unsuspend),
                                workerName
                            )
                        ) { callback.onUnsuspend() }
                    }
                }
                ACTION_RESET -> {
                    val resetSheet = BottomSheetItem(
                        activity.getString(R.string.user_action_reset),
                        Color.parseColor("#007aff"),
                        null
                    )
                    // Reset and expire use their own confirmation strings, formatted with only the
                    // worker name instead of the shared two-argument template.
                    builder.addItem(resetSheet) {
                        showConfirmDialog(
                            activity,
                            R.string.user_action_reset,
                            activity.getString(R.string.user_action_reset_confirm, workerName)
                        ) { callback.reset() }
                    }
                }
                ACTION_EXPIRE -> {
                    val expireSheet = BottomSheetItem(
                        activity.getString(R.string.user_action_expire),
                        Color.parseColor("#007aff"),
                        null
                    )
                    builder.addItem(expireSheet) {
                        showConfirmDialog(
                            activity,
                            R.string.user_action_expire,
                            activity.getString(R.string.user_action_expire_confirm, workerName)
                        ) { callback.onExpire() }
                    }
                }
                ACTION_DELETE -> {
                    val deleteSheet = BottomSheetItem(
                        activity.getString(R.string.user_action_delete),
                        Color.parseColor("#ff3b30"),
                        null
                    )
                    builder.addItem(deleteSheet) {
                        showConfirmDialog(
                            activity,
                            R.string.user_action_delete,
                            activity.getString(
                                R.string.user_action_confirm,
                                activity.getString(R.string.user_action_content_delete),
                                workerName
                            )
                        ) { callback.onDelete() }
                    }
                }
                ACTION_RESET_MFA -> {
                    val resetMfaSheet = BottomSheetItem(
                        activity.getString(R.string.user_action_reset_mfa),
                        Color.parseColor("#007aff"),
                        null
                    )
                    // The MFA reset calls its callback directly, without a confirmation dialog.
                    builder.addItem(resetMfaSheet) { callback.onResetMfa() }
                }
            }
        }
        val cancel =
            BottomSheetItem(activity.getString(R.string.uum_cancel), Color.parseColor("#007aff"), null)
        // The cancel item is appended after all action items so that it always sits at the bottom
        // of the sheet.
        builder.addItem(cancel, NoOpClickListener.NO_OP)
        builder.show()
    }

    /**
     * Shows a MaterialDialog with no title, only the content text. titleRes labels the positive
     * button, and confirmClick runs only from the positive callback, so choosing the negative
     * button never triggers the action.
     */
    private fun showConfirmDialog(activity: Activity, titleRes: Int, content: String, confirmClick: () -> Unit) {
        com.afollestad.materialdialogs.MaterialDialog.Builder(activity).run {
            content(content)
            positiveText(titleRes)
            negativeText(R.string.uum_cancel)
            onPositive(object : com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
                override fun onClick(dialog: com.afollestad.materialdialogs.MaterialDialog, which: com.afollestad.materialdialogs.DialogAction) {
                    confirmClick()
                }
            })
            show()
        }
    }
}
