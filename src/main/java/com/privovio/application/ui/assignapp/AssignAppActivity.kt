/*
 * Shows a form for assigning an app, rendered as a list by the injected controller, with role
 * choice through either a multi-choice dialog or a bottom sheet. The controller's callback sends
 * name, text, role and flag edits to AssignAppViewModel, and invalidate redraws the screen from
 * that model's state. While the template or the submission is loading, a loading indicator shows;
 * if the template load fails, the controller's error view shows instead. Save calls submitAssign:
 * success shows a toast, sets RESULT_OK and finishes, while failure only shows a toast.
 */
package com.privovio.application.ui.assignapp

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.google.gson.Gson
import com.privovio.application.AppLayouts
import com.privovio.application.StringResourceIds
import com.privovio.application.di.ApplicationComponentHolder
import com.privovio.data.models.idp.AppRole
import com.privovio.data.models.idp.TemplateResult
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx.viewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.application_activity_assign.*
import org.michaelbel.bottomsheet.BottomSheet
import org.michaelbel.bottomsheet.BottomSheetItem

class AssignAppActivity : BaseMvrxActivity() {
    private val viewModel: AssignAppViewModel by viewModel()

    @Inject
    lateinit var controller: AssignAppController

    @Inject
    lateinit var gson: Gson

    override fun getLayoutId() = AppLayouts.application_activity_assign

    fun shouldShowBackButton(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = controller.adapter
        controller.callback = object : AssignAppController.AssignAppCallback {
            override fun onUserNameChanged(name: String) {
                viewModel.setAppName(name)
            }

            override fun onPasswordChanged(result: TemplateResult, text: String) {
                viewModel.updateText(result, text)
            }

            override fun onRoleClick(result: TemplateResult) {
                // Forms that use the extra info interface allow several roles through a dialog;
                // all other forms pick exactly one role from a bottom sheet.
                if (result.form?.isUseExtraInfoInterface() == true) {
                    showExtraInfoDialog(result)
                } else {
                    showRoleSheet(result)
                }
            }

            override fun onAssignChanged(check: Boolean) {
                viewModel.setFlag(check)
            }
        }
        tvSave.setOnClickListener {
            viewModel.submitAssign()
        }
        // uniqueOnly delivers each assignRequest result at most once, so a re-created activity
        // does not repeat the toast and finish.
        viewModel.asyncSubscribe(
            AssignAppState::assignRequest,
            uniqueOnly(),
            onFail = {
                Toast.makeText(this, StringResourceIds.application_assign_failed, Toast.LENGTH_SHORT)
                    .show()
            }) {
            Toast.makeText(this, StringResourceIds.application_assign_success, Toast.LENGTH_SHORT)
                .show()
            setResult(Activity.RESULT_OK)
            finish()
        }
        // The retry button on the controller's error view reloads the template.
        controller.setOnRetryClickListener(View.OnClickListener {
            viewModel.reloadTemplate()
        })
    }

    fun showExtraInfoDialog(result: TemplateResult) {
        val roles = result.roles
        if (roles.isNullOrEmpty()) return
        // The list is new, but the AppRole objects in it are the same ones held by result.roles,
        // so resetting isSelect here also changes them.
        val appRoleList = ArrayList(roles)
        appRoleList.forEach {
            it.isSelect = false
        }
        // Preselection comes from the saved content, or else the form default, as comma-separated
        // role names. For example, "Admin,Viewer" checks both roles; names that match no role are
        // ignored.
        val content = result.content?.second ?: result.form?.default
        content?.split(",")?.forEach { roleName ->
            appRoleList.filter {
                it.roleName == roleName
            }.map {
                it.isSelect = true
            }
        }
        val roleIs = appRoleList.map(AppRole::roleId).toTypedArray()
        val roleNames = appRoleList.map(AppRole::roleName).toTypedArray()
        // The same array is updated by the listener and read on confirm, so the toggles made in
        // the dialog are what gets submitted.
        val checkedItems = BooleanArray(roleIs.size) {
            appRoleList[it].isSelect == true
        }
        AlertDialog.Builder(this).apply {
            setMultiChoiceItems(
                roleNames,
                checkedItems,
                RoleMultiChoiceListener(checkedItems)
            )
            setPositiveButton(StringResourceIds.uum_confirm) { dialog, which ->
                val contentBuilder = StringBuilder()
                val roleIdList = ArrayList<String>()
                for (i in roleNames.indices) {
                    if (checkedItems[i]) {
                        roleIdList.add(roleIs[i])
                        contentBuilder.append(roleNames[i]).append(',')
                    }
                }
                // Removes the trailing separator, so "A,B," becomes "A,B".
                if (contentBuilder.isNotEmpty() && contentBuilder.last() == ',') {
                    contentBuilder.deleteCharAt(contentBuilder.length - 1)
                }
                // If no role is checked, the content is a single space rather than empty.
                if (contentBuilder.isEmpty()) {
                    contentBuilder.append(" ")
                }
                // Role IDs are serialized as a JSON array, for example ["1","2"], and passed to
                // the view model along with the joined names.
                val ids = gson.toJson(roleIdList)
                val contentRole = contentBuilder.toString()
                viewModel.updateTemplateContent(result, ids, contentRole)
            }
            show()
        }
    }

    fun showRoleSheet(result: TemplateResult) {
        result.roles?.let { roles ->
            BottomSheet.Builder(this).apply {
                setCancelable(true)
                // Adds one item per role; tapping an item sends that single role to the view
                // model.
                roles.forEach { role ->

                    addItem(BottomSheetItem(role.roleName, Color.BLACK, null)) {
                        viewModel.selectRole(result, role)

                    }
                }
                // The cancel item has no action of its own.
                addItem(BottomSheetItem(getString(StringResourceIds.uum_cancel), Color.BLACK, null)) { /* no op */ }
                show()
            }
        }
    }

    override fun injectDependencies() {
        ApplicationComponentHolder.inject(this)
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.detailRequest is Loading || state.assignRequest is Loading) {
                showLoading()
            } else if (state.detailRequest is Fail) {
                dismissLoadingDialog()
                controller.showError()
            } else {
                dismissLoadingDialog()
                render(state)
            }
        }
    }

    private fun render(state: AssignAppState) {
        title = state.appTemplate?.name ?: ""
        // Save is enabled only when the view model judges the form valid, and it is dimmed to half
        // opacity otherwise.
        val available = viewModel.isFormValid(state)
        tvSave.isEnabled = available
        tvSave.alpha = if (available) 1F else 0.5F
        controller.state = state
        controller.showContent(true)

    }

    /**
     * Writes each toggle into the array passed in, at the index of the tapped item.
     */
    private class RoleMultiChoiceListener(private val checked: BooleanArray) : DialogInterface.OnMultiChoiceClickListener {

        override fun onClick(di: DialogInterface, i: Int, b: Boolean) {
            checked[i] = b
        }
    }
}
