/*
 * Loads every department through the router's UserApi service, builds root nodes with their
 * subtrees and gives them to ChooseDepartmentController to show. checkedIds is the one source of
 * check marks: toggles from the controller callback and results from the search screen update it,
 * markChecked copies it onto every node, and Done walks the tree to collect the checked
 * departments. A reload disposes the pending request first, and onDestroy disposes it as well, so
 * no late result updates a finished screen.
 */
package com.privovio.choosedepartment.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.base.rx.SchedulerTransformer
import app.core.router.Router
import app.resources.BaseActivity
import app.user.UserApi
import com.privovio.choosedepartment.R
import com.privovio.choosedepartment.di.ChooseDepartmentInjector
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.DepartmentNode
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.cd_activity_choose_department.*

/**
 * The department chooser (/choose_department): the company's department tree with a check box a
 * department. It opens with the departments of EXTRA_CHOOSE_DEPARTMENT_IDS checked, and Done gives
 * back the checked departments in EXTRA_CHOOSE_DEPARTMENTS. The search (/choose_department_search)
 * takes the checked ids and gives back the ids checked there.
 */
class ChooseDepartmentActivity : BaseActivity(), ChooseDepartmentController.Callback {

    // Set by ChooseDepartmentInjector at the start of onCreate; reading it earlier throws.
    lateinit var controller: ChooseDepartmentController

    // Ids of checked departments in the order they were checked; onDepartmentChecked removes an id
    // before adding it, so a toggle never adds a second copy.
    private val checkedIds = arrayListOf<String>()
    // The last built roots, kept so Done, markChecked and search results all work on the same tree
    // the controller shows.
    private var roots: List<DepartmentNode> = emptyList()
    private var request: Disposable? = null

    override fun getLayoutId(): Int = R.layout.cd_activity_choose_department

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before controller is read below, or the lateinit field throws.
        ChooseDepartmentInjector.instance.inject(this)
        super.onCreate(savedInstanceState)
        // Null entries in the given ids are skipped; duplicates are kept as given.
        intent.getStringArrayListExtra(EXTRA_IDS)?.forEach { if (it != null) checkedIds.add(it) }
        tvTitle.setText(R.string.cd_select_department_title)
        ivBack.setOnClickListener { finish() }
        tvDone.setOnClickListener { done() }
        llSearch.setOnClickListener {
            // The search screen receives a copy of the ids, so later changes here do not reach its
            // arguments.
            Router.build("/choose_department_search")
                .with(EXTRA_IDS, ArrayList(checkedIds))
                .withRequestCode(REQUEST_SEARCH)
                .navigate(this)
        }
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = controller.adapter
        // Rows get new ids whenever their state changes, so without this every toggle would
        // animate a remove and insert.
        rvList.itemAnimator = null
        controller.callback = this
        statusView.setOnRetryClickListener { loadDepartments() }
        loadDepartments()
    }

    private fun loadDepartments() {
        statusView.showLoading()
        request?.dispose()
        request = Router.getService(UserApi::class.java, "/singleton", this)
            .getAllDepartmentList(false)
            .compose(SchedulerTransformer())
            .subscribe({ resource ->
                val departments = resource.data
                when {
                    // Data is shown whenever it is present, except for an error carrying an empty
                    // list, so a non-empty list that arrives with an error still shows; a null
                    // list without an error leaves the status as it was, e.g. loading.
                    departments != null && !(resource.isError && departments.isEmpty()) -> showDepartments(departments)
                    resource.isError -> statusView.showError()
                }
            }, {
                it.printStackTrace()
                statusView.showError()
            })
    }

    private fun showDepartments(departments: List<Department>) {
        val all = ArrayList(departments)
        // Roots are the departments with a null or empty upId; each gets its subtree built from
        // the full list and starts open.
        roots = departments.filter { TextUtils.isEmpty(it.upId) }.map { root ->
            DepartmentNode(root.id, "", root.name, root, checkedIds.contains(root.id)).also {
                it.children = DepartmentNode.buildChildNode(all, it)
                it.isExpand = true
            }
        }
        // Applies checkedIds to every node below the roots as well.
        markChecked(roots)
        if (roots.isEmpty()) statusView.showEmpty() else statusView.showContent()
        controller.nodes = roots
        controller.requestModelBuild()
    }

    private fun markChecked(nodes: List<DepartmentNode>?) {
        nodes?.forEach {
            // Assigns rather than only sets, so ids dropped by a search result become unchecked
            // too.
            it.isChecked = checkedIds.contains(it.id)
            markChecked(it.children)
        }
    }

    private fun collectChecked(nodes: List<DepartmentNode>?, into: ArrayList<Department>) {
        nodes?.forEach {
            // Depth-first, parent before children; nodes without a department are left out.
            if (it.isChecked && it.department != null) into.add(it.department)
            collectChecked(it.children, into)
        }
    }

    override fun onDepartmentChecked(node: DepartmentNode, checked: Boolean) {
        node.isChecked = checked
        checkedIds.remove(node.id)
        if (checked) checkedIds.add(node.id)
        controller.requestModelBuild()
    }

    override fun onDepartmentOpened(node: DepartmentNode) {
        // Only the flag flips; the rebuild then adds or drops the subtree's rows.
        node.isExpand = !node.isExpand
        controller.requestModelBuild()
    }

    private fun done() {
        val chosen = ArrayList<Department>()
        collectChecked(roots, chosen)
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_DEPARTMENTS, chosen))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SEARCH && resultCode == Activity.RESULT_OK) {
            // Reads the ids under the search screen's EXTRA_CHOOSE_MEMBER_IDS key; without data
            // nothing changes.
            val ids = data?.getStringArrayListExtra("EXTRA_CHOOSE_MEMBER_IDS") ?: return
            checkedIds.clear()
            // The search result replaces the whole checked set, with duplicates removed.
            checkedIds.addAll(ids.distinct())
            markChecked(roots)
            controller.requestModelBuild()
        }
    }

    override fun onDestroy() {
        request?.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_IDS = "EXTRA_CHOOSE_DEPARTMENT_IDS"
        const val EXTRA_DEPARTMENTS = "EXTRA_CHOOSE_DEPARTMENTS"
        private const val REQUEST_SEARCH = 1001
    }
}
