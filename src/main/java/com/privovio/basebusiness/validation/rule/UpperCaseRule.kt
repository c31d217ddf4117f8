package com.privovio.basebusiness.validation.rule

import com.privovio.basebusiness.validation.TextValidator

class UpperCaseRule(private var errorMessage: String = "At least one letter should be uppercase.") :
    ItemRule {
    override fun getErrorMessage(): String {
        return errorMessage
    }

    /**
     * Passes when the text holds at least one uppercase letter (A-Z) anywhere.
     */
    override fun validate(text: String): Boolean {
        return TextValidator()
            .addPattern(
                ".*[A-Z].*"
            )
            .validate(text)
    }
}
