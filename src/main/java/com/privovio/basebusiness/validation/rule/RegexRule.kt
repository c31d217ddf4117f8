/*
 * Passes when the pattern matches anywhere in the text, not only the whole text; the pattern is
 * compiled on each validate call.
 */
package com.privovio.basebusiness.validation.rule

class RegexRule(
    private val pattern: String,
    private var errorMessage: String = "RegEx pattern doesn't match!"
) : ItemRule {
    override fun getErrorMessage(): String {
        return errorMessage
    }

    override fun validate(text: String): Boolean {
        return Regex(pattern).containsMatchIn(text)
    }
}
