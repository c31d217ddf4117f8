/*
 * Passes a department request's JsonResult through unchanged. On success it removes each listed
 * staff member from the state's department in the repository, then broadcasts one staff-list
 * change.
 */
package com.privovio.user.ui.selectuser.department

import com.privovio.basebusiness.model.StaffListChangedEvent
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.StaffInfo
import io.reactivex.functions.Function
import org.greenrobot.eventbus.EventBus

internal class AddStaffResultMapper(
        private val staffList: List<StaffInfo>,
        private val handler: MoveStaffHandler,
        private val state: SelectUserViewState
) : Function<JsonResult<Void>, JsonResult<Void>> {

    override fun apply(cachedResult: JsonResult<Void>): JsonResult<Void> {
        if (cachedResult.isSuccess) {
            staffList.forEach {
                // 判断用户是否是当前团队的管理者
                val isManager = state.department?.teamLead?.let { lead -> lead.id == it.id } ?: false
                state.department?.let { dept ->
                    handler.viewModel.userRepository.removeStaffFromDepartment(
                            dept, it, isManager)
                }
            }
            // This is posted once after the loop, even when the department is null and nothing was
            // removed.
            EventBus.getDefault().post(StaffListChangedEvent())
        }
        return cachedResult
    }
}
