/*
 * Screen for editing one text value. Intent arguments set the title, hint, limits and initial
 * text. Each later edit is checked by a validator that enables or dims the save button, and saving
 * returns the trimmed text to the caller. The watcher is attached before the initial text is set,
 * so the ignore flag depends on that order.
 */
package com.privovio.basebusiness.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.args.InputContentArgs
import app.resources.BaseActivity
import com.privovio.basebusiness.LayoutIds
import com.privovio.basebusiness.result.TextWatcherAdapter
import com.privovio.basebusiness.result.hideSoftInput
import com.privovio.basebusiness.result.showSoftInput
import com.privovio.basebusiness.validation.TextValidator
import com.privovio.basebusiness.validation.rule.EmojiRule
import com.privovio.basebusiness.validation.rule.MaxLengthRule
import com.privovio.basebusiness.validation.rule.MinLengthRule
import com.privovio.basebusiness.validation.rule.NumberRule
import com.privovio.basebusiness.validation.rule.SymbolRule
import kotlinx.android.synthetic.main.activity_input_content.*

class InputContentActivity: BaseActivity() {

    // The first change comes from filling in the initial content
    private var ignoreNextChange = true
    private var args: InputContentArgs? = null

    override fun getLayoutId(): Int {
        return LayoutIds.activity_input_content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Args come from the "mvrx:arg" parcelable extra. When it is absent, the title and hint
        // are skipped and the defaults below apply.
        args = intent.getParcelableExtra("mvrx:arg")
        args?.let {
            this.setTitle(it.title)
            this.inputLayout.setHint(getString(it.hint))
        }

        // Save starts disabled and dimmed, and only the watcher can enable it.
        this.tvSave.isEnabled = false
        this.tvSave.alpha = 0.5f

        this.etContent.addTextChangedListener(TextWatcherAdapter().apply {
            doOnTextChanged { s, start, before, count ->
                if (ignoreNextChange) {
                    ignoreNextChange = false
                    return@doOnTextChanged
                }

                // A fresh validator and fresh listeners are built on every edit instead of being
                // kept between changes.
                val validator = TextValidator().apply {
                    // Without args or a max count, the limit passed is -1.
                    addRule(MaxLengthRule(args?.maxCount?: -1))
                }

                // Input type 2 gets the stricter set: a minimum of 6 plus the emoji, symbol and
                // number rules. Every other type only gets a minimum of 1.
                if (args?.inputType == 2) {
                    validator.addRule(MinLengthRule(6))
                    validator.addRule(EmojiRule())
                    validator.addRule(SymbolRule())
                    validator.addRule(NumberRule())
                } else {
                    validator.addRule(MinLengthRule(1))
                }

                validator.apply {
                    setErrorListener {
                        inputLayout.setError(it)
                    }
                    setSuccessListener {
                        inputLayout.setError(null)
                    }
                }
                // Checks the trimmed text, so " ab " is validated as "ab".
                val isValid = validator.validate(s.toString().trim())
                tvSave.isEnabled = isValid
                tvSave.alpha = if (isValid) 1.0f else 0.5f
            }
        })
        // Setting the prefilled text fires the watcher once, and that change is skipped. Save
        // therefore stays disabled, even for valid prefilled content, until the user edits.
        etContent.setText(
            args?.content
        )
        this.etContent.showSoftInput()

        this.tvSave.setOnClickListener {
            this.etContent.hideSoftInput()
            // The returned text is trimmed the same way it was validated.
            val content = this.etContent.text.toString().trim()
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("EXTRA_CONTENT", content)
            })
            finish()
        }
    }

    override fun isLightStatusBar(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun onDestroy() {
        this.etContent.hideSoftInput()
        super.onDestroy()
    }
}
