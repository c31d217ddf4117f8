/*
 * Shows a bottom sheet that lets the user choose one controller for a resource. It marks the
 * current choice, reports the user's pick and then closes. newInstance puts the resource and the
 * controller list into the fragment's arguments. onViewCreated reads them back, sets the header
 * and rebuilds the list: a built-in "none" row comes first, then one row per controller.
 * addResourceItem inflates and wires each row. clearChecks hides every check mark, so at most one
 * row shows as selected. Set the listener before the user taps a row.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ui.uid.manager.R
import com.privovio.basebusiness.helpers.SubResourceFormatter
import com.privovio.data.models.device.ControllerResource
import com.privovio.data.models.device.ResourceBean
import java.util.Locale

class PermissionBottomSheet : BottomSheetDialogFragment() {

    companion object {

        /**
         * The two bundle keys must match the ones onViewCreated reads back.
         */
        fun newInstance(
            resources: List<ControllerResource>,
            resource: ResourceBean
        ): PermissionBottomSheet {
            return PermissionBottomSheet().apply {
                arguments = bundleOf(
                    "EXTRA_PERMISSION" to resource,
                    "EXTRA_CONTROLLER_PERMISSION" to resources
                )
            }
        }
    }

    interface OnControllerSelectedListener {
        fun onControllerSelected(controllerResource: ControllerResource)
    }

    /**
     * If this is null, tapping a row still moves the check mark and closes the sheet, but the
     * choice is not reported.
     */
    var listener: OnControllerSelectedListener? = null

    private fun addResourceItem(controllerResource: ControllerResource, resource: ResourceBean?) {
        val layout =
            requireView().findViewById<LinearLayout>(R.id.resourceLayout)
        val item =
            LayoutInflater.from(context).inflate(
                R.layout.user_permission_bottom_item,
                layout,
                false
            )
        val permissionItem =
            item.findViewById<RelativeLayout>(R.id.rlLayout)
        val permissionKeyItem =
            item.findViewById<TextView>(R.id.tvKey)
        val check = item.findViewById<ImageView>(R.id.ivCheck)
        permissionKeyItem.text = controllerResource.name
        check.visibility = View.GONE
        // Only the first sub-resource is compared. If the resource is null or has no
        // sub-resources, no row starts checked.
        val subResource = resource?.sub_resources?.firstOrNull()
        if (subResource != null && subResource.key == controllerResource.key) {
            check.visibility = View.VISIBLE
        }
        permissionItem.setOnClickListener {
            // Hides every other check mark before showing this row's, so only one row looks
            // selected before the sheet closes.
            clearChecks()
            check.visibility = View.VISIBLE
            listener?.onControllerSelected(controllerResource)
            dismiss()
        }
        layout.addView(item)
    }

    private fun clearChecks() {
        val parent = requireView().findViewById<LinearLayout>(R.id.resourceLayout)
        // Walks every child of the list. The safe call lets a child without an ivCheck view pass
        // without error.
        for (i in 0 until parent.childCount) {
            val layout = parent.getChildAt(i)
            val iconCheck = layout.findViewById<ImageView>(R.id.ivCheck)
            iconCheck?.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.user_permission_bottom_fragment, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Waits until the first layout pass is done, then opens the sheet fully. It then removes
        // itself, so later layouts do not force the sheet back open.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val dialog = getDialog() as BottomSheetDialog
                val bottomSheetInternal =
                    dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        val resource = arguments?.getParcelable<ResourceBean>("EXTRA_PERMISSION")
        val controllers =
            arguments?.getParcelableArrayList<ControllerResource>("EXTRA_CONTROLLER_PERMISSION")
        resource?.let {
            val controllerIcon =
                SubResourceFormatter.getControllerIcon20(it.key)

            view.findViewById<ImageView>(R.id.ivType).setImageResource(controllerIcon)
            val type = view.findViewById<TextView>(R.id.tvType)
            // Capitalises only the first character of the key for the header. For example, "lock"
            // becomes "Lock".
            type.text = "${
                it.key.substring(0, 1).uppercase(Locale.getDefault())
            }${
                it.key.substring(1)
            }"
        }

        val close = view.findViewById<ImageView>(R.id.ivClose)
        close.setOnClickListener {
            dismiss()
        }

        // Clears any old rows first, so the list holds only the rows added below, with the "none"
        // option always on top.
        requireView().findViewById<LinearLayout>(R.id.resourceLayout).removeAllViews()
        addResourceItem(
            ControllerResource(getString(R.string.admin_controller_permission_none), "", "none", ""),
            resource
        )
        // If the controller list argument is missing, only the "none" row is shown.
        controllers?.forEach {
            addResourceItem(it, resource)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
