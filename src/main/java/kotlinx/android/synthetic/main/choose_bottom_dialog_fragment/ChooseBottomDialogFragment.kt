/*
 * Chooser views found in the fragment's own view through BaseBusinessIds. requireView throws
 * IllegalStateException when the fragment has no view, so read these only between onCreateView and
 * onDestroyView.
 */
package kotlinx.android.synthetic.main.choose_bottom_dialog_fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.privovio.basebusiness.BaseBusinessIds

// Views of layout choose_bottom_dialog_fragment, looked up in the fragment's view.

val Fragment.tvTitle: TextView
    get() = requireView().findViewById(BaseBusinessIds.tvTitle)

val Fragment.tvSure: TextView
    get() = requireView().findViewById(BaseBusinessIds.tvSure)

val Fragment.rlSure: View
    get() = requireView().findViewById(BaseBusinessIds.rlSure)

val Fragment.llCancel: View
    get() = requireView().findViewById(BaseBusinessIds.llCancel)
