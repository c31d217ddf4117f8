/*
 * Input screen views whose ids come from BaseBusinessIds rather than a module R. They are looked
 * up anew on each read, so the activity's layout must be set first.
 */
package kotlinx.android.synthetic.main.activity_input_content

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.privovio.basebusiness.BaseBusinessIds

// Views of layout activity_input_content, looked up in the activity.

val Activity.inputLayout: TextInputLayout
    get() = findViewById(BaseBusinessIds.inputLayout)

val Activity.etContent: EditText
    get() = findViewById(BaseBusinessIds.etContent)

val Activity.tvSave: TextView
    get() = findViewById(BaseBusinessIds.tvSave)
