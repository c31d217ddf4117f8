/*
 * Kotlin builders over the chooser's Epoxy models, plus the department row model. Each
 * ModelCollector extension makes a fresh model, runs the caller's block on it and then adds it, so
 * one block both sets up and registers one row. The short extension functions only drop the set
 * prefix of a model's setter, so those blocks read as plain calls. DepartmentModel keeps its node
 * and listeners through fluent setters and copies them into views only in bind.
 */
package com.ui.chooseuser.ui

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.ModelCollector
import com.ui.chooseuser.ChooseUserDrawables
import com.ui.chooseuser.R
import com.privovio.basebusiness.helpers.GroupIcons
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.DepartmentNode
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.BaseEpoxyHolder

// The chooser's model builders as ChooseUserController calls them (what Epoxy's processor makes
// for the models of this package).

inline fun ModelCollector.userItem2(block: UserItemModel2.() -> Unit) {
    // The block runs before add, so the collector gets the model already set up; an empty block
    // still adds one row with defaults.
    add(UserItemModel2().apply(block))
}

fun UserItemModel2.workerInfo(worker: SimpleWorkerInfo) = setWorkerInfo(worker)
fun UserItemModel2.checked(checked: Boolean) = setChecked(checked)
fun UserItemModel2.onCheckedChange(listener: UserItemBaseModel.CheckedChangeListener) = setOnCheckedChange(listener)

inline fun ModelCollector.selectNavItem(block: SelectNavItemModel.() -> Unit) {
    add(SelectNavItemModel().apply(block))
}

fun SelectNavItemModel.textString(text: String) = setTextString(text)
fun SelectNavItemModel.enabled(enabled: Boolean) = setEnabled(enabled)
fun SelectNavItemModel.clickAction(action: () -> Unit) = setClickAction(action)

inline fun ModelCollector.selectedUser(block: SelectedUserModel.() -> Unit) {
    add(SelectedUserModel().apply(block))
}

fun SelectedUserModel.users(users: List<SimpleWorkerInfo>) = setUsers(users)
fun SelectedUserModel.departments(departments: List<Department>) = setDepartments(departments)
fun SelectedUserModel.onClick(onClick: () -> Unit) = setOnClick(onClick)

inline fun ModelCollector.departmentModel(block: DepartmentModel.() -> Unit) {
    add(DepartmentModel().apply(block))
}

/** A department of the chooser's tree: arrow (when it has children), icon, name and checkbox. */
open class DepartmentModel : EpoxyModelWithHolder<DepartmentModel.Holder>() {
    private var node: DepartmentNode? = null
    /**
     * When false the arrow is INVISIBLE rather than GONE, so it keeps its space and names line up
     * in rows with and without children.
     */
    private var showArrow = false
    private var checkedChangeListener: ((Boolean) -> Unit)? = null
    private var clickListener: ((View) -> Unit)? = null

    fun node(node: DepartmentNode) = apply { this.node = node }
    fun showArrow(showArrow: Boolean) = apply { this.showArrow = showArrow }
    fun checkedChangeListener(listener: (Boolean) -> Unit) = apply { checkedChangeListener = listener }
    fun onClick(listener: (View) -> Unit) = apply { clickListener = listener }

    override fun getDefaultLayout(): Int = R.layout.cu_department_item

    override fun createNewHolder(): Holder = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Without a node, bind stops here and a recycled holder keeps the text, icon and checkbox
        // of the row it showed before.
        val current = node ?: return
        holder.tvName.text = current.department?.fullName ?: current.name
        holder.ivGroup.setImageResource(GroupIcons.getGroupIcon(current.department))
        holder.ivStatus.visibility = if (showArrow) View.VISIBLE else View.INVISIBLE
        holder.ivStatus.setImageResource(
            if (current.isExpand) ChooseUserDrawables.uum_arrow_expand else ChooseUserDrawables.uum_arrow
        )
        // The listener is removed before isChecked is set. Otherwise a recycled checkbox would
        // report this node's state to the previous row's listener. The new listener is attached
        // only afterwards, so binding never fires it.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = current.isChecked
        holder.cbCheck.setOnCheckedChangeListener { _, isChecked -> checkedChangeListener?.invoke(isChecked) }
        holder.itemView.setOnClickListener { view -> clickListener?.invoke(view) }
    }

    class Holder : BaseEpoxyHolder() {
        val ivStatus by bind<ImageView>(R.id.ivStatus)
        val ivGroup by bind<ImageView>(R.id.ivGroup)
        val tvName by bind<TextView>(R.id.tvName)
        val cbCheck by bind<CheckBox>(R.id.cbCheck)
    }
}
