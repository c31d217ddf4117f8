/*
 * Shows the visit credential choices as a bottom sheet list and reports the one picked. visitType
 * and value come from the arguments and decide which row is checked: 1 for NFC, 2 for mobile
 * unlock, 3 for face and 4 for QR. Only the NFC row has a click handler with a body. It opens a
 * card picker as a child dialog, and a picked token goes to the listener as type 1 before this
 * sheet closes. An activity result with request code 1 follows the same reporting path.
 */
package com.privovio.visitor.ui.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.data.models.nfc.NfcToken
import com.privovio.visitor.R
import com.privovio.visitor.di.VisitorComponent
import com.privovio.visitor.di.EventBusUtils
import com.privovio.visitor.ui.dialog.SelectNfcCardDialogFragment

class VisitCredentialDialogFragment : BottomSheetDialogFragment() {
    /**
     * 0 when no type was passed, so no row is checked.
     */
    private var visitType: Int = 0
    private var value: String? = null
    private lateinit var controller: CredentialController
    var listener: OnCredentialSelectedListener? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK or that carry another request code are ignored, and the sheet
        // stays open. A missing token still reports type 1, with a null value and a null show
        // token.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            val nfcToken: NfcToken? = data?.getParcelableExtra("EXTRA_NFC_TOKEN")
            value = nfcToken?.nfcId
            visitType = 1
            listener?.onCredentialSelected(visitType, nfcToken?.nfcId, nfcToken?.getShowToken())
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, and missing arguments leave the defaults
            // in place.
            visitType = it.getInt(EXTRA_TYPE)
            value = it.getString(EXTRA_VALUE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.visitor_fragment_credential_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After the view is laid out in the dialog, the sheet is forced fully expanded so the
        // whole list shows. The listener then removes itself so later layouts don't reset the
        // state. The dialog must be a BottomSheetDialog holding design_bottom_sheet, otherwise the
        // cast or the !! throws.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheetDialog = requireDialog()
                val design_bottom_sheet: FrameLayout? =
                    (bottomSheetDialog as BottomSheetDialog)
                        .findViewById(R.id.design_bottom_sheet)
                BottomSheetBehavior.from(design_bottom_sheet!!).setState(BottomSheetBehavior.STATE_EXPANDED)
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        controller = CredentialController()
        val rv = requireView().findViewById<RecyclerView>(R.id.rvList)
        // A plain RecyclerView given the controller's adapter needs its own layout manager.
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = controller.adapter
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        controller.requestModelBuild()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class CredentialController : EpoxyController() {
        /**
         * Rows are added in the order NFC, mobile, face when allowed, then QR; the fixed string
         * ids let Epoxy match rows between builds.
         */
        override fun buildModels() {
            val nfcModel = VisitCredentialItemModel()
            nfcModel.id("nfc")
            nfcModel.setIcon(R.drawable.visitor_credential_nfc)
            nfcModel.setName(getString(R.string.visitor_credential_nfc))
            nfcModel.setShowCheckState(false)
            nfcModel.setEnabled(true)
            nfcModel.setChecked(visitType == 1)
            nfcModel.setOnDeleteClick {
                // The picker receives the current NFC id, and it is shown through
                // childFragmentManager, so it belongs to this sheet.
                val nfcCardDialog = SelectNfcCardDialogFragment.newInstance(value)
                nfcCardDialog.listener = object : SelectNfcCardDialogFragment.NfcTokenListener {
                    override fun onTokenSelected(token: NfcToken) {
                        value = token?.nfcId
                        visitType = 1
                        listener?.onCredentialSelected(visitType, value, token?.getShowToken())
                        dismiss()
                    }
                }
                nfcCardDialog.setStyle(1, R.style.TranBottomSheet)
                nfcCardDialog.show(childFragmentManager, "NfcCard")

            }
            add(nfcModel)

            val mobileModel = VisitCredentialItemModel()
            mobileModel.id("mobile")
            mobileModel.setIcon(R.drawable.visitor_credential_mobile_unlock)
            mobileModel.setName(getString(R.string.visitor_credential_mobile_unlock))
            mobileModel.setShowCheckState(true)
            // This row, like the face and QR rows, is built disabled with an empty handler, so
            // only its checked state reflects visitType.
            mobileModel.setEnabled(false)
            mobileModel.setChecked(visitType == 2)
            mobileModel.setOnDeleteClick {
            }
            add(mobileModel)

            context?.let {
                // The face row appears only when the visitor provider grants face access; with no
                // context it is skipped.
                if ((EventBusUtils.getComponent(it) as VisitorComponent)
                        .getVisitorProvider().hasFaceAccess()
                ) {
                    val faceModel = VisitCredentialItemModel()
                    faceModel.id("face")
                    faceModel.setIcon(R.drawable.visitor_credential_face_id)
                    faceModel.setName(getString(R.string.visitor_credential_face))
                    faceModel.setShowCheckState(true)
                    faceModel.setEnabled(false)
                    faceModel.setChecked(visitType == 3)
                    faceModel.setOnDeleteClick {
                    }
                    add(faceModel)
                }
            }

            val qrModel = VisitCredentialItemModel()
            qrModel.id("qr")
            qrModel.setIcon(R.drawable.visitor_credential_qr)
            qrModel.setName(getString(R.string.visitor_credential_qr))
            qrModel.setShowCheckState(true)
            qrModel.setEnabled(false)
            qrModel.setChecked(visitType == 4)
            qrModel.setOnDeleteClick {
            }
            add(qrModel)
        }
    }


    /**
     * id carries the credential type number; value and showToken may be null.
     */
    interface OnCredentialSelectedListener {
        fun onCredentialSelected(id: Int, value: String?, showToken: String?)
    }

    companion object {
        const val EXTRA_TYPE = "EXTRA_TYPE"
        const val EXTRA_VALUE = "EXTRA_VALUE"

        /**
         * Packs type and value into the arguments that onCreate reads back, so newInstance(1, id)
         * opens with the NFC row checked.
         */
        fun newInstance(type: Int, value: String?): VisitCredentialDialogFragment {
            return VisitCredentialDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_TYPE, type)
                    putString(EXTRA_VALUE, value)
                }
            }
        }
    }
}
