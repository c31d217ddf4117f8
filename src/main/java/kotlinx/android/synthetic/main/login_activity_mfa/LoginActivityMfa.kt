package kotlinx.android.synthetic.main.login_activity_mfa

import android.app.Activity
import android.widget.ProgressBar
import com.privovio.login.LoginViewIds
import com.ui.uid.webview.WvWebView

// Views of layout login_activity_mfa, looked up in the activity.

val Activity.webView: WvWebView
    get() = findViewById(LoginViewIds.webView)

val Activity.progress: ProgressBar
    get() = findViewById(LoginViewIds.progress)
