/*
 * Finds views in the fragment's current view by ids taken from LoginViewIds instead of a generated
 * R class, so those ids must match the inflated layout. Each read searches the hierarchy again.
 */
package kotlinx.android.synthetic.main.fragment_exist_account

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.privovio.login.LoginViewIds

// Views of layout fragment_exist_account, looked up in the fragment's view.

val Fragment.tvTitle: TextView
    get() = view!!.findViewById(LoginViewIds.tvTitle)

val Fragment.tvDomain: TextView
    get() = view!!.findViewById(LoginViewIds.tvDomain)

val Fragment.tvName: TextView
    get() = view!!.findViewById(LoginViewIds.tvName)

val Fragment.tvMail: TextView
    get() = view!!.findViewById(LoginViewIds.tvMail)

val Fragment.ivAvatar: ImageView
    get() = view!!.findViewById(LoginViewIds.ivAvatar)

val Fragment.btContinue: Button
    get() = view!!.findViewById(LoginViewIds.btContinue)

/**
 * Throws when the fragment has no view, because the getter dereferences view with !!.
 */
val Fragment.tvSignInOther: TextView
    get() = view!!.findViewById(LoginViewIds.tvSignInOther)
