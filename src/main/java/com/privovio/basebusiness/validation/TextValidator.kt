/*
 * Runs text through an ordered list of rules and stops at the first rule that rejects it. Setters
 * return this, so a validator is configured in one chain; validate may then be called any number
 * of times, and the listeners fire on each call.
 */
package com.privovio.basebusiness.validation

import com.privovio.basebusiness.validation.rule.ItemRule
import com.privovio.basebusiness.validation.rule.RegexRule

class TextValidator {
    private val rules = ArrayList<ItemRule>()
    private var errorListener: ((String) -> Unit)? = null
    private var successListener: (() -> Unit)? = null
    fun setErrorListener(callback: (String) -> Unit): TextValidator {
        errorListener = callback
        return this
    }

    fun addRule(rule: ItemRule): TextValidator {
        rules.add(rule)
        return this
    }

    fun setSuccessListener(callback: () -> Unit): TextValidator {
        successListener = callback
        return this
    }

    /** Returns true when every rule accepts the text. */
    fun validate(text: String): Boolean {
        var isFailed = false
        var errorMsg = ""
        // Only the first failing rule's message is reported, and later rules are not run. With no
        // rules the loop is skipped and the text passes.
        for (rule in rules) {
            if (!rule.validate(text)) {
                isFailed = true
                errorMsg = rule.getErrorMessage()
                break
            }
        }
        if (isFailed) {
            errorListener?.invoke(errorMsg)
        } else {
            successListener?.invoke()
        }
        return !isFailed
    }

    fun addPattern(pattern: String, errorMsg: String? = null): TextValidator {
        addRule(if (errorMsg != null) RegexRule(pattern, errorMsg) else RegexRule(pattern))
        return this
    }
}
