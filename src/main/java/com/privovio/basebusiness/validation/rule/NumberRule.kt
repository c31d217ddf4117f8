/*
 * Passes text containing at least one digit by running a fresh TextValidator with a single regex
 * rule; "abc1" passes and "abc" fails.
 */
package com.privovio.basebusiness.validation.rule

import com.privovio.basebusiness.validation.TextValidator

class NumberRule(private var errorMessage: String = "At least one letter should be a number.") :
    ItemRule {
    override fun getErrorMessage(): String {
        return errorMessage
    }

    override fun validate(text: String): Boolean {
        return TextValidator()
            .addPattern(
                ".*\\d.*"
            )
            .validate(text)
    }
}
