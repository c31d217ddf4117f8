/*
 * Shows each string in typeList as a row of an Epoxy list inside a dialog, or an empty state when
 * the array is empty. typeList and callback must be assigned before the view is created, because
 * the controller reads typeList at once and each row calls callback on tap. Tapping a row passes
 * its string to callback and then dismisses the dialog.
 */
package com.privovio.basebusiness.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.basebusiness.LayoutIds
import com.privovio.basebusiness.ui.model.IssueTypeModel
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.ui.dialog.BaseDialogFragment

class ChooseTypeFragment : BaseDialogFragment() {

    private lateinit var rvList: EpoxyRecyclerView
    private lateinit var controller: SelectIssueTypeController

    /**
     * Reading this before assignment throws, and onViewCreated reads it through showIssueContent.
     */
    lateinit var typeList: Array<String>
    lateinit var callback: TypeSelectCallback

    interface TypeSelectCallback {
        fun onTypeSelected(type: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // With attachToRoot true, the layout is added to container, and container itself is
        // returned when it is non-null.
        return inflater.inflate(
            LayoutIds.fragment_choose_type_layout,
            container,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvList = view.findViewById(BaseBusinessIds.rvList)
        controller = SelectIssueTypeController()
        rvList.setController(controller)
        controller.showIssueContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    inner class SelectIssueTypeController : MultiStatusController() {
        override fun buildContentModels() {
            for(item in typeList){
                val model = IssueTypeModel()
                // The string doubles as the model id, so equal strings give rows with the same id.
                model.setCharSequenceId(item)
                model.type(item)
                model.setClickListener {
                    callback.onTypeSelected(item)
                    // Runs after the callback, so the callback sees the dialog still open.
                    dismiss()
                }
                add(model)
            }
        }

        fun showIssueContent() {
            if (typeList.isEmpty()) {
                showEmpty()
            } else {
                showContent(false)
            }
        }
    }
}
