/*
 * Accepts text whose length is at most maxLength; with maxLength 5, "abcde" passes and "abcdef"
 * fails.
 */
package com.privovio.basebusiness.validation.rule

class MaxLengthRule(
    private val maxLength: Int,
    private var errorMessage: String = "Length should be less than $maxLength character"
) : ItemRule {
    override fun getErrorMessage(): String {
        return errorMessage
    }

    override fun validate(text: String): Boolean {
        return text.length <= maxLength
    }
}
