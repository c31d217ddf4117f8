/*
 * Epoxy controller that builds the first-person-in screen. It adds an option header, the switch, a
 * list header, an add row when editing is permitted, then one swipeable TeamMemberEpoxyModel per
 * worker. Every user action goes out through the nullable mCallback, which the host sets and
 * onClear clears. context and validator are lateinit and must be assigned before the first model
 * build.
 */
package com.privovio.policy.ui.permission.firstpersonin

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.model.TeamMemberEpoxyModel
import com.privovio.basebusiness.ui.model.TeamMemberModel
import com.privovio.data.models.permission.PermissionWorker
import com.privovio.policy.base.ControllerProperty
import com.privovio.library.epoxy.EpoxySwipeController
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.policy.R
import com.privovio.policy.ui.permission.PermissionSwitchModel_

/**
 * Whether the first-person-in option is on. It sets the switch, and together with edit permission
 * it enables the add row and makes worker rows editable.
 */
class FirstPersonInController(var firstPersonInEnable: Boolean) : EpoxySwipeController() {

    lateinit var context: Context

    /**
     * Delegated to ControllerProperty, with an empty list as its starting value.
     */
    var workers: List<PermissionWorker> by ControllerProperty { emptyList<PermissionWorker>() }

    lateinit var validator: PermissionChecker

    var mCallback: Callback? = null
    /**
     * Every row uses the same swipeLayout id, whatever its model id.
     */
    override fun getSwipeLayoutResourceId(id: Long): Int {
        return R.id.swipeLayout
    }

    override fun buildModels() {

        // The result of this permission check decides whether the switch is enabled, whether the
        // add row appears and whether worker rows can be edited.
        val enabled = validator.isAccessPolicyEditAllowed(true)

        val desc = DividedTitleModel_()
        desc.id("option")
        desc.titleRes(R.string.policy_option)
        add(desc)

        val switch = PermissionSwitchModel_()
        switch.id("first person in switch")
        switch.text(context.getString(R.string.policy_first_person_in))
        switch.checked(firstPersonInEnable)
        switch.enabled(enabled)
        switch.checkedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                mCallback?.onFirstPersonInChanged(isChecked)
            }
        })
        add(switch)

        val title = DividedTitleModel_()
        title.id("allowed first persion list desc")
        title.showTopDivider(false)
        title.titleRes(R.string.policy_allowed_first_person_list)
        add(title)

        // Without edit permission the add row is left out entirely. For example, with permission
        // and the option off, the row is shown masked and ignores clicks; with no permission there
        // is no row at all.
        if (enabled) {
            val addModel = AddItemModel2_()
            addModel.id("add")
            addModel.enabled(firstPersonInEnable)
            addModel.clickListener(View.OnClickListener {
                mCallback?.onAddWorker()
            })
            add(addModel)
        }

        if (!workers.isEmpty()) {
            for (worker in workers) {
                val memberModel = TeamMemberEpoxyModel()
                memberModel.setStableIdText(worker.worker_id)
                memberModel.setAvatarAlt(worker.worker_avatar)
                memberModel.setNameText(worker.getShowName())
                memberModel.setFirstNameAlt(worker.getShowFirstName())
                memberModel.setLastNameAlt(worker.getShowLastName())
                memberModel.setEmailAlt(worker.worker_email)
                // Editable only when both the edit permission and the option are on.
                memberModel.setEditable(enabled && firstPersonInEnable)
                memberModel.setOnDeleteListener(WorkerDeleteAction(worker, this, enabled))
                memberModel.setOnListener(WorkerClickAction(worker, this, enabled))
                memberModel.setItemManagerAlt(mItemManger)
                add(memberModel)
            }
            // Runs only when there are workers, after every worker row has been given the shared
            // mItemManger.
            mItemManger.closeAll()
        }
    }

    override fun onClear() {
        mCallback = null
    }

    /**
     * Events the host must handle; each one is delivered only while mCallback is set.
     */
    interface Callback {

        fun onFirstPersonInChanged(enabled: Boolean)

        fun onDeleteWorker(user: PermissionWorker)

        fun onAddWorker()

        fun onWorkerClick(user: PermissionWorker)
    }

    /**
     * Both action classes capture their worker when the models are built and ignore the clicked
     * model, so each row reports the worker it was built for.
     */
    class WorkerDeleteAction(private val worker: PermissionWorker, private val controller: FirstPersonInController, enabled: Boolean) : ModelClickListener<TeamMemberModel>() {
        override fun handleClick(model: TeamMemberModel) {
            controller.mCallback?.onDeleteWorker(worker)
        }
    }

    class WorkerClickAction(private val worker: PermissionWorker, private val controller: FirstPersonInController, enabled: Boolean) : ModelClickListener<TeamMemberModel>() {

        override fun handleClick(model: TeamMemberModel) {
            controller.mCallback?.onWorkerClick(worker)
        }
    }
}
