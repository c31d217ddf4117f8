/*
 * Epoxy controller that renders the user screen as a flat list. It shows a search bar in
 * form-access mode, or otherwise an optional user-status carousel, then an optional unconfigured
 * group, then each root department followed by its expanded subtree of staff and child
 * departments. Expansion is kept in expandStatus, keyed by site id for SITE departments and by
 * node id otherwise, and is seeded once from the first department list plus the checked building.
 * Setters store data and call requestModelBuild, and clicks go to Callback. The callback and the
 * lateinit fields must be assigned before they are read, or lateinit access throws.
 */
package com.privovio.user.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.ui.model.DividerModel
import com.privovio.basebusiness.ui.model.NoMemberModelImpl
import com.privovio.basebusiness.ui.model.SearchModelBuilderImpl
import com.privovio.basebusiness.helpers.GroupIcons
import com.privovio.data.models.user.DepartmentNode
import com.privovio.data.models.user.StaffNode
import com.privovio.data.models.user.UserStatus
import com.privovio.library.ui.base.ModelClickListener
import com.privovio.user.R
import com.privovio.user.factory.business.PrivilegeValidator

class UserController(val context: Context) : EpoxyController() {

    private lateinit var callback: Callback
    lateinit var locationPreference: LocationPreferences
    lateinit var accountManager: SessionManager
    /**
     * Screen mode flag; only -1000 switches to the form-access layout with a search bar instead of
     * the status carousel.
     */
    @JvmField
    var isForm = 0
    private var total = 0
    private var unConfiguredDepartment: DepartmentNode? = null
    private var userStatistics: HashMap<String, Int>? = null
    private var departments: List<DepartmentNode>? = null
    /**
     * Keys come from getExpandId; a missing key means collapsed.
     */
    private val expandStatus = hashMapOf<String, Boolean>()
    /**
     * Makes setDepartments seed expandStatus only for the first non-null list, so later refreshes
     * keep the user's toggles.
     */
    private var isFirst = true

    lateinit var privilegeValidator: PrivilegeValidator

    private fun isFormAccess(): Boolean {
        return isForm == -1000
    }

    override fun buildModels() {
        if (isFormAccess()) {
            val searchModel = SearchModelBuilderImpl()
            searchModel.idText("search")
            searchModel.clickListener {
                callback.onSearchClicked()
            }
            add(searchModel)
        } else {
            // The status carousel needs permission and is never shown in form-access mode.
            if (privilegeValidator.canViewUserStatus()) {
                val statusList = UserStatusListModel()
                statusList.setKey("user status list")
                statusList.setUserStatistics(userStatistics)
                statusList.setAllCount(total)
                statusList.setListener(object : UserStatusCarouselModel.StatusClickListener {
                    override fun onStatusClick(status: UserStatus, count: Int) {
                        callback.onUserStatusClicked(status, count)
                    }

                })
                add(statusList)
                val divider = DividerModel(DividerModel.DividerStyle.START_MARGIN)
                divider.id("Divider_2")
                divider.addTo(this)
            }
        }
        // The unconfigured group, when set, is placed before the regular departments with its own
        // divider.
        if (privilegeValidator.canViewUnconfigured()) {
            unConfiguredDepartment?.let {
                buildDepartment(it, false)
                DividerModel().id("unconfigured divider").addTo(this)
            }
        }
        // An empty list shows the empty-state model, while a null list (nothing set yet) adds no
        // department models at all.
        if (departments?.isEmpty() == true) {
            with(EmptyStateModel(View.OnClickListener { callback.onEmptyClicked() })) {
                this.id("empty")
                this.addTo(this@UserController)
            }
        } else {
            departments?.forEachIndexed { index, departmentNode ->
                if (departmentNode.parent == null) {
                    buildDepartment(departmentNode, false)
                    DividerModel().id("space1$index").addTo(this)
                }
            }
        }
    }

    /**
     * Rebuilds expandStatus from each node's isExpand, discarding user toggles. The checked
     * building key is written after every node, so it stays true. Does nothing while departments
     * is null.
     */
    fun resetExpandStatus() {
        departments?.let {
            expandStatus.clear()
            it.forEach { department ->
                expandStatus[department.id] = department.isExpand
                locationPreference.checkedBuildingId?.let { buildingId ->
                    expandStatus[buildingId] = true
                }
            }
            requestModelBuild()
        }
    }

    private fun buildDepartment(departmentNode: DepartmentNode, needDivider: Boolean) {
        // The unassigned group uses the unassigned privilege; other groups are checked against
        // their site id, and a missing site id is passed as an empty string.
        val isRelate = if (departmentNode.isUnassigned) {
            privilegeValidator.hasUnassignedPrivilege()
        } else {
            privilegeValidator.canEditGroup(departmentNode.department.siteId ?: "")
        }
        with(DepartmentModel()) {
            // Combining id with pid gives the same node a distinct key under each parent.
            setKey(departmentNode.id + departmentNode.pid)
            setIconRes(
                if (departmentNode.isUnassigned) R.drawable.uum_group_unassigned else GroupIcons.getGroupIcon(
                    departmentNode.department
                )
            )
            setShowDivider(needDivider)
            setHasEditPrivilege(isRelate)
            setNode(departmentNode)
            setExpand(getExpandStatus(departmentNode))
            setClickListener(object : ModelClickListener<DepartmentNodeModel>() {
                override fun handleClick(t: DepartmentNodeModel?) {
                    // A row click toggles expansion and rebuilds; the separate depart listener
                    // opens the department instead.
                    setExpandStatus(departmentNode, !getExpandStatus(departmentNode))
                    requestModelBuild()
                }
            })
            setDepartListener(object : ModelClickListener<DepartmentNodeModel>() {
                override fun handleClick(t: DepartmentNodeModel?) {
                    if (departmentNode.isUnassigned) {
                        callback.onUnassignedDepartmentClicked(departmentNode)
                    } else {
                        callback.onDepartmentClicked(departmentNode)
                    }
                }
            })
            add(this)
        }
        // Children are added right after their parent so they appear beneath it; the recursion
        // goes as deep as the expanded tree.
        if (getExpandStatus(departmentNode)) {
            buildChild(departmentNode)
        }
    }

    private fun buildChild(parent: DepartmentNode) {
        // Staff come first, sorted by name, followed by child departments in their original order;
        // for example, children [D1, Bob, Al] become [Al, Bob, D1].
        val staffNodeList = parent.children.filterIsInstance<StaffNode>()
        val departmentNodeList = parent.children.filter { it !is StaffNode }
        val children = staffNodeList.sortedWith(StaffNameComparator()) + departmentNodeList
        // A leaf parent shows the no-member placeholder even if it has children.
        if (children.isEmpty() || parent.isLeaf) {
            buildNoMemberModel(parent)
        } else {
            children.forEach {
                when (it) {
                    is StaffNode -> {
                        buildUserModel(it, parent)
                    }
                    else -> {
                        buildDepartment(it, true)
                    }
                }
            }
        }
    }

    private fun buildUserModel(staff: StaffNode, parent: DepartmentNode) {
        with(UserModel()) {
            setKey(staff.id + staff.pid)
            setUserId(accountManager.getUserId())
            setStaffNode(staff)
            setIconUrl(staff.staffItem.avatar)
            setClickListener(object : ModelClickListener<StaffItemModel>() {
                override fun handleClick(t: StaffItemModel?) {
                    // Staff under the unassigned group are recognised by the parent's id and
                    // routed to a separate callback.
                    if (parent.id == "UNASSIGNED_ID") {
                        callback.onUnassignedStaffClicked(staff)
                    } else {
                        callback.onStaffClicked(staff)
                    }
                }
            })
            add(this)
        }
    }

    private fun getExpandStatus(node: DepartmentNode): Boolean {
        return expandStatus[getExpandId(node)] ?: false
    }

    private fun setExpandStatus(node: DepartmentNode, isExpand: Boolean) {
        expandStatus[getExpandId(node)] = isExpand
    }

    /**
     * A SITE department with a site id stores its expansion under that site id, so a
     * checkedBuildingId equal to it opens that node; all other nodes use their node id.
     */
    private fun getExpandId(node: DepartmentNode): String {
        val department = node.department
        return if (department != null && "SITE" == department.type && !TextUtils.isEmpty(
                department.siteId
            )
        ) {
            department.siteId!!
        } else {
            node.id
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setDepartments(
        departments: List<DepartmentNode>?,
        userStatistics: HashMap<String, Int>,
        total: Int
    ) {
        this.departments = departments
        this.userStatistics = userStatistics
        this.total = total
        // Seeding happens once; later calls only replace the data, so user toggles survive
        // refreshes.
        if (null != departments && isFirst) {
            departments.forEach {
                expandStatus[it.id] = it.isExpand
                locationPreference.checkedBuildingId?.let { it1 ->
                    expandStatus[it1] = true
                }
            }
            isFirst = false
        }
        requestModelBuild()
    }

    fun setUnconfigured(
        departmentNode: DepartmentNode?, userStatistics: HashMap<String, Int>,
        total: Int
    ) {
        unConfiguredDepartment = departmentNode
        this.userStatistics = userStatistics
        this.total = total
        requestModelBuild()
    }

    private fun buildNoMemberModel(node: DepartmentNode) {
        with(NoMemberModelImpl()) {
            // The key is built from id plus pid with a suffix, so it differs from the department
            // row's key.
            setSequence(node.id + node.pid + "nomember")
            setLevel(node.level)
            addTo(this@UserController)
        }
    }

    fun setUserStatistics(userStatistics: HashMap<String, Int>, total: Int) {
        this.userStatistics = userStatistics
        this.total = total
        requestModelBuild()
    }

    interface Callback {
        fun onDepartmentClicked(node: DepartmentNode)
        fun onUnassignedDepartmentClicked(node: DepartmentNode)
        fun onStaffClicked(node: StaffNode)
        fun onUnassignedStaffClicked(node: StaffNode)
        fun onEmptyClicked()
        fun onUserStatusClicked(status: UserStatus, count: Int)
        fun onSearchClicked()
    }

    /**
     * Casts every element to StaffNode, so it must only sort StaffNode lists; compareValues places
     * null names before non-null ones.
     */
    class StaffNameComparator<T> : Comparator<T> {
        override fun compare(left: T, right: T): Int {
            val leftName: String? = (left as StaffNode).name
            val rightName: String? = (right as StaffNode).name
            return compareValues(leftName, rightName)
        }

    }
}
