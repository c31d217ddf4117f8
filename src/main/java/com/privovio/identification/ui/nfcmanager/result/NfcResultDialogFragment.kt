/*
 * Shows one NFC management result as a bottom sheet: the person's name, email and avatar, plus
 * either the assigned-card view or the unassigned-card view, picked by status. The result object
 * is injected on attach and drawn in onViewCreated, where a one-time layout listener also forces
 * the sheet fully open. Taps on the card icon or the Unassign button go to the optional
 * ResultActionListener and then close the sheet. The close icon only closes it.
 */
package com.privovio.identification.ui.nfcmanager.result

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.helpers.NameUtils
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.nfc.NfcManageResult
import com.privovio.identification.R
import com.privovio.identification.di.IdentificationComponentFactory
import javax.inject.Inject

class NfcResultDialogFragment : BottomSheetDialogFragment(){

    companion object{
        /**
         * The result is stored in the arguments under "EXTRA_NFC_RESULT", but nothing in this
         * class reads that bundle back; onViewCreated uses the injected nfcManageResult.
         */
        fun newInstance(nfcManageResult: NfcManageResult): NfcResultDialogFragment {
            return NfcResultDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EXTRA_NFC_RESULT", nfcManageResult)
                }
            }
        }
    }

    @Inject
    lateinit var nfcManageResult: NfcManageResult

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so nfcManageResult is set before onViewCreated can
        // read it.
        IdentificationComponentFactory.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.nfc_result_dialog_fragment, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet can only be expanded once the dialog's layout exists, so this waits for a
        // global layout pass.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The !! turns a missing dialog or a missing design_bottom_sheet view into an
                // exception.
                val dialog = getDialog() as BottomSheetDialog?
                val bottomSheet = dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // STATE_EXPANDED opens the sheet fully rather than at its peek height.
                BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
                // Removing the listener makes the expansion run once; otherwise every later layout
                // pass would force the sheet open again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        nfcManageResult?.apply {
            // The same firstName, lastName and name fields are also passed to the avatar image
            // request below.
            val displayName = NameUtils.getDisplayName(firstName, lastName, name)
            requireView().findViewById<TextView>(R.id.tvName).setText(displayName)
            requireView().findViewById<TextView>(R.id.tvEmail).setText(email)

            val imageRequest = ImageRequests.instance.fromUrl(avatar)
            imageRequest.withName(firstName)
            imageRequest.withInitials(lastName)
            imageRequest.withColor(name)
            imageRequest.into(requireView().findViewById<ImageView>(R.id.ivAvatar))

            // Status 1 shows the card note, the Unassign button and the card icon. Every other
            // value, including 0 or unknown codes, goes to the else branch.
            if (nfcManageResult.status == 1){
                //assigned
                requireView().findViewById<TextView>(R.id.tvCardNote).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.btnUnassign).visibility = View.VISIBLE
                // Show the first 8 characters of the token, falling back to the note
                val cardNote = if (!TextUtils.isEmpty(token) && token.length >= 8) token.substring(0, 8) else note
                requireView().findViewById<TextView>(R.id.tvCardNote).text = context?.getString(R.string.uum_nfc_card_note, cardNote.toUpperCase())
                requireView().findViewById<TextView>(R.id.btnUnassign).text =  context?.getString(R.string.identification_nfc_unassign_card)
                requireView().findViewById<ImageView>(R.id.ivNfc).setImageResource(R.drawable.identification_ic_result_card)
                requireView().findViewById<TextView>(R.id.btnUnassign).setOnClickListener(object: View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // With no listener set, the tap only runs dismiss().
                        listener?.onUnassignClick(nfcManageResult)
                        dismiss()
                    }
                })
                // In the assigned case the card icon reports onAssignedCardClick; the else branch
                // wires the same icon to onUnassignedCardClick instead.
                requireView().findViewById<ImageView>(R.id.ivNfc).setOnClickListener(object: View.OnClickListener{
                    override fun onClick(p0: View?) {
                        listener?.onAssignedCardClick(nfcManageResult)
                        dismiss()
                    }
                })
            }else{
                // Both views are GONE, so they take up no space in the unassigned layout.
                requireView().findViewById<TextView>(R.id.tvCardNote).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.btnUnassign).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivNfc).setImageResource(R.drawable.identification_ic_result_not_card)
                requireView().findViewById<ImageView>(R.id.ivNfc).setOnClickListener(object: View.OnClickListener{
                    override fun onClick(p0: View?) {
                        listener?.onUnassignedCardClick(nfcManageResult)
                        dismiss()
                    }
                })
            }
        }

        // Close only dismisses the sheet; no listener callback fires.
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                dismiss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Set by the caller after creation and may stay null; every callback site uses ?., so taps
     * still dismiss the sheet.
     */
    var listener: ResultActionListener? = null

    /**
     * Each callback receives the displayed nfcManageResult. onUnassignClick comes from the
     * Unassign button, and the other two come from the card icon depending on status.
     */
    interface ResultActionListener {
        fun onAssignedCardClick(result: NfcManageResult)

        fun onUnassignedCardClick(result: NfcManageResult)

        fun onUnassignClick(result: NfcManageResult)
    }
}
