/*
 * Bottom sheet that lets the caller choose whether a password is set by the user or by an admin;
 * in the admin case it takes a password that must pass length, lowercase, capital letter and digit
 * checks. The factory stores the initial choice and password in the arguments, and onViewCreated
 * reads them into isByUser and psw, wires the controls, then calls refreshViewState.
 * refreshViewState redraws the choice icons, shows or hides the password row and decides whether
 * the add button is enabled. Each edit runs validatePassword, which updates psw, the error line
 * and the button. Tapping add hands the current choice and psw to the listener and dismisses.
 */
package com.privovio.user.ui.add.password

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.user.DrawableIds
import com.privovio.user.LayoutIds
import com.privovio.user.ViewIds
import com.privovio.user.ui.add.UserItemEditModel
import java.util.regex.Pattern
import kotlin.properties.Delegates

class SetPasswordDialog : BottomSheetDialogFragment() {

	/**
	 * Both are filled from the arguments in onViewCreated before any other method reads them;
	 * reading either earlier throws, because Delegates.notNull holds no value until first set.
	 */
	private var isByUser by Delegates.notNull<Boolean>()
	private var psw by Delegates.notNull<String>()
	var listener: OnPasswordSetListener? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(LayoutIds.user_set_psw_dialog, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Dropping the listener here means the fragment keeps no reference to the caller once its
		// view is gone.
		listener = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The sheet's container view can only be found after the dialog has laid out, so the
		// expansion waits for the first global layout. Setting isHideable to false stops a
		// downward drag from hiding the sheet.
		view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				val dialog = dialog as BottomSheetDialog?
				val bottomSheet = dialog!!.findViewById<FrameLayout>(ViewIds.design_bottom_sheet)
				val behavior = BottomSheetBehavior.from<View>(bottomSheet!!)
				behavior.state = BottomSheetBehavior.STATE_EXPANDED
				behavior.isHideable = false
				//移除监听 防止重复回调
				view.viewTreeObserver.removeOnGlobalLayoutListener(this)
			}
		})
		// Missing arguments fall back to the by-user mode and an empty password.
		isByUser = arguments?.getBoolean("extra_psw_set_bu_user") ?: false
		psw = arguments?.getString("extra_user_psw") ?: ""

		requireView().findViewById<ConstraintLayout>(ViewIds.llByUser).setOnClickListener {
			isByUser = true
			refreshViewState()
		}

		requireView().findViewById<ConstraintLayout>(ViewIds.llByAdmin).setOnClickListener {
			isByUser = false
			refreshViewState()
		}

		requireView().findViewById<TextView>(ViewIds.tvCancel).setOnClickListener {
			dismiss()
		}

		requireView().findViewById<TextView>(ViewIds.tvAdd).setOnClickListener {
			// psw holds the initial argument or the last trimmed text seen by validatePassword. In
			// by-user mode the button is enabled no matter what, so whatever psw holds is still
			// passed on.
			listener?.onPasswordSet(isByUser, psw)
			dismiss()
		}

		val textWatcher = object : UserItemEditModel.EmptyTextWatcher() {
			override fun afterTextChanged(editable: Editable) {
				validatePassword(editable)
			}
		}
		// The text is set before the watcher is attached, so filling the field does not trigger
		// validation; refreshViewState below runs it instead when admin mode is active.
		requireView().findViewById<EditText>(ViewIds.etPsw).setText(psw)
		requireView().findViewById<EditText>(ViewIds.etPsw).addTextChangedListener(textWatcher)
		refreshViewState()
	}

	private fun validatePassword(editable: Editable) {
		// Stored trimmed; the length check runs on the trimmed text, so surrounding spaces do not
		// count toward the 8.
		psw = editable.toString().trim()

		val confirmEnabled: Boolean
		val tvError = requireView().findViewById<TextView>(ViewIds.tvError)
		// The checks run in order and the first failure sets the message. For example, "abcdefgh"
		// passes the length and lowercase checks and stops at the capital-letter rule. Empty text
		// clears the message but still disables the button.
		confirmEnabled =
			if (psw.isEmpty()) {
				tvError.text = ""
				false
			} else if (psw.length < 8) {
				tvError.text = "Password must have at least 8 characters."
				false
			} else if (!Pattern.matches(".*[a-z]+.*", editable)) {
				tvError.text = "The password must contain a lowercase letter."
				false
			} else if (!Pattern.matches(".*[A-Z]+.*", editable)) {
				tvError.text = "The password must contain a capital letter."
				false
			} else if (!Pattern.matches(".*[0-9]+.*", editable)) {
				tvError.text = "The password must contain a number."
				false
			} else {
				tvError.text = ""

				true
			}

		setConfirmEnabled(confirmEnabled)
	}

	private fun refreshViewState() {
		// By-user mode needs no password, so the button is enabled outright. Admin mode
		// re-validates the field's current text, so the button matches it as soon as the mode is
		// switched.
		if (isByUser) {
			requireView().findViewById<ImageView>(ViewIds.ivByUser).setImageResource(DrawableIds.uum_all_checked)
			requireView().findViewById<ImageView>(ViewIds.ivByAdmin).setImageResource(DrawableIds.uum_check_normal)
			setConfirmEnabled(true)
		} else {
			requireView().findViewById<ImageView>(ViewIds.ivByUser).setImageResource(DrawableIds.uum_check_normal)
			requireView().findViewById<ImageView>(ViewIds.ivByAdmin).setImageResource(DrawableIds.uum_all_checked)
			val text = requireView().findViewById<EditText>(ViewIds.etPsw).text
			validatePassword(text)
		}

		// The password row and the bottom divider are shown only in admin mode.
		requireView().findViewById<ConstraintLayout>(ViewIds.llPsw).visibility =
			if (isByUser) View.GONE else View.VISIBLE
		requireView().findViewById<View>(ViewIds.dividerBottom).visibility =
			if (!isByUser) View.VISIBLE else View.GONE
	}

	private fun setConfirmEnabled(enabled: Boolean) {
		val tvAdd = requireView().findViewById<TextView>(ViewIds.tvAdd)
		tvAdd.isEnabled = enabled
		// A disabled button is also dimmed to half opacity.
		tvAdd.alpha = if (enabled) 1f else 0.5f
	}

	companion object Factory {

		/**
		 * onViewCreated reads these arguments back with the same two keys.
		 */
		fun create(isByUser: Boolean, psw: String): SetPasswordDialog {
			val dialog = SetPasswordDialog()
			val bundle = Bundle()
			bundle.putBoolean("extra_psw_set_bu_user", isByUser)
			bundle.putString("extra_user_psw", psw)
			dialog.arguments = bundle
			return dialog
		}
	}

	interface OnPasswordSetListener {

		fun onPasswordSet(isByUser: Boolean, psw: String)
	}
}
