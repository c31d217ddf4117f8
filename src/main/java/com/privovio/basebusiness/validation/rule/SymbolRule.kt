/*
 * Passes text containing at least one character from a fixed punctuation set, checked through a
 * fresh single-pattern TextValidator; "abc!" passes, while "abc1" or "a b" fails.
 */
package com.privovio.basebusiness.validation.rule

import com.privovio.basebusiness.validation.TextValidator

class SymbolRule(private var errorMessage: String = "At least one letter should be a symbol.") :
    ItemRule {
    override fun getErrorMessage(): String {
        return errorMessage
    }

    override fun validate(text: String): Boolean {
        return TextValidator()
            .addPattern(
                "(?=.*[~!@#$%^&\\*()_\\-+={\\[}\\]|\\\\:;\"'<,>\\.\\?/]).*$"
            )
            .validate(text)
    }
}
