/*
 * Builds the Epoxy list for one role member: a header, one swipe row for each location, an
 * optional add-site row, and a delete row framed by spacers. mData, mRole, mCallback, mContext and
 * privilegeValidator are lateinit, so setData, setCallBack and direct assignment must all happen
 * before buildModels runs. A permission check for each location decides whether that row can
 * swipe, and a single denied location hides the delete row. User actions leave through Callback.
 */
package com.privovio.rolemanage.ui.role.multiple

import android.content.Context
import android.view.View
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.helpers.NumberParser
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.model.AddItemModel
import com.privovio.basebusiness.ui.model.AddItemModelImpl
import com.privovio.data.models.role.RoleMember
import com.privovio.data.models.user.Role
import com.privovio.library.epoxy.EpoxySwipeController
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.rolemanage.R
import com.privovio.rolemanage.ui.rolegroup.rolegrouplist.SpaceModelImpl
import kotlin.jvm.internal.Ref

class MultipleRoleManageController : EpoxySwipeController() {

    lateinit var mData: RoleMember
    lateinit var mCallback: Callback
    lateinit var mRole: Role
    lateinit var mContext: Context
    lateinit var privilegeValidator: PermissionChecker

    override fun buildModels() {
        // Each permission check receives this single-element list of the current role.
        val roles = listOf(mRole)
        val title = mContext.getString(R.string.rm_department_managed_format,
                NameUtils.getDisplayName(mData.showFirstName, mData.showLastName, mData.showName))
        val userHeaderModel = MultipleRoleHeaderModel()
        userHeaderModel.id("header")
        userHeaderModel.setAvatar(mData.avatar)
        userHeaderModel.setFirstName(mData.showFirstName)
        userHeaderModel.setLastName(mData.showLastName)
        userHeaderModel.setName(mData.showName)
        userHeaderModel.setDesc(title)
        add(userHeaderModel)

        // Deleting the member is only offered when every listed location may be managed
        val swipeable = Ref.BooleanRef()
        swipeable.element = true

        val locations = mData.locations
        // If locations is null, no rows are added and swipeable stays true; null entries are
        // skipped.
        locations?.filterNotNull()?.forEach {

            val canAccess = privilegeValidator.canAccessWithRolesStrict(mData.siteIds, roles, it.locationId)
            if (!canAccess) {
                swipeable.element = false
            }
            // Uses the parsed country code as the drawable id when it names a drawable resource;
            // otherwise the building icon is used.
            val placeholderResId = NumberParser.parseInteger(it.countryCode)
                    ?.takeIf { resId -> runCatching { mContext.resources.getResourceTypeName(resId) == "drawable" }.getOrDefault(false) }
                    ?: R.drawable.rm_building

            val roleMember = MultipleRoleListModel_()
            roleMember.setId(it.locationId)
            // The listener sends a swipe-row tap to mCallback.onWorkerClick together with the
            // controller's current mRole.
            roleMember.setCallback(WorkerSelectListener(it, placeholderResId, canAccess, this,
                    roles, swipeable))
            roleMember.setType(0)
            roleMember.setDrawableRes(placeholderResId)
            roleMember.setCanSwipe(canAccess)
            // The subtitle uses full_name, then name, and falls back to an empty string.
            roleMember.setSubtitle(it.full_name ?: (it.name ?: ""))
            roleMember.setRoleWorkerId(it.roleWorkerId)
            roleMember.setItemManager(mItemManger)
            add(roleMember)
        }
        // A null location id checks the member's sites as a whole, which decides whether "add
        // site" is offered.
        val canAddSite: Boolean = privilegeValidator.canAccessWithRolesStrict(mData.siteIds, roles, null)
        val siteAdminModel = AddItemModelImpl()
        siteAdminModel.setSequence("add")
        siteAdminModel.setText(mContext.getString(R.string.rm_add_site))
        siteAdminModel.setShowDivider(true)
        siteAdminModel.setListener(object : ModelClickListener<AddItemModel>() {
            override fun handleClick(model: AddItemModel) {
                mCallback.onAddSite(mData, mRole)
            }
        })
        if (canAddSite) {
            add(siteAdminModel)
        }
        // Both spacers use 30dp converted to pixels for this context.
        val value = AppUtils.dpToPixels(mContext, 30f)
        // swipeable is final once the loop ends. For example, if one of three locations is denied,
        // the delete row and space 1 are left out and only space 2 follows.
        if (swipeable.element) {
            add(SpaceModelImpl().id("space 1").height(value))
            DeleteMemberModel().onClick(View.OnClickListener {
                // The ids are read from mData when the row is tapped, not when it is built, so a
                // later setData changes what gets deleted.
                val roleId = mData.roleId
                val memberId = mData.workerId
                mCallback.onDeleteMember(roleId, memberId, mRole)
            }).id("delete").addTo(this)
        }
        // This spacer is always added, so the list always ends with bottom padding.
        add(SpaceModelImpl().id("space 2").height(value))
    }

    /**
     * Every row uses the same swipeLayout view id, whatever the model id is.
     */
    override fun getSwipeLayoutResourceId(id: Long): Int {
        return R.id.swipeLayout
    }

    class WorkerSelectListener(private val location: RoleMember.Location, placeholderResId: Int, canAccess: Boolean,
                               private val controller: MultipleRoleManageController, roles: List<Role>,
                               canSwipe: Ref.BooleanRef) : LocationSwipeModel.SelectCallback {

        /**
         * The swipe row's worker id, which holds the location's role worker id, is forwarded here.
         */
        override fun onWorkerSelected(workerId: String) {
            controller.mCallback.onWorkerClick(workerId, controller.mRole)
        }
    }

    /**
     * Only stores the callback; buildModels reads it when a click happens.
     */
    fun setCallBack(callback: Callback) {
        this.mCallback = callback
    }

    /**
     * Only stores the member and the role; this method does not request a model rebuild itself.
     */
    fun setData(data: RoleMember, role: Role) {
        this.mData = data
        this.mRole = role
    }

    /**
     * Receives the user's actions: a location's role worker id, deleting the member by role id and
     * worker id, or adding a site for the member.
     */
    interface Callback {
        fun onWorkerClick(roleWorkerId: String, role: Role)
        fun onDeleteMember(roleId: String, memberId: String, role: Role)
        fun onAddSite(data: RoleMember, role: Role)
    }
}
