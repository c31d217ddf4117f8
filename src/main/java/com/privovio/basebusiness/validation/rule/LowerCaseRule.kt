package com.privovio.basebusiness.validation.rule

import com.privovio.basebusiness.validation.TextValidator

class LowerCaseRule(private var errorMessage: String = "At least one letter should be lowercase.") :
    ItemRule {
    override fun getErrorMessage(): String {
        return errorMessage
    }

    /**
     * Passes when the text holds at least one lowercase letter (a-z) anywhere.
     */
    override fun validate(text: String): Boolean {
        return TextValidator()
            .addPattern(
                ".*[a-z].*"
            )
            .validate(text)
    }
}
