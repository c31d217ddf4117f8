/*
 * Accepts text at least minLength characters long; with minLength 8, "pass1234" passes and
 * "pass123" fails.
 */
package com.privovio.basebusiness.validation.rule

class MinLengthRule(
    private val minLength: Int,
    private var errorMessage: String = "Length should be greater than $minLength character"
) : ItemRule {
    override fun getErrorMessage(): String {
        return errorMessage
    }

    override fun validate(text: String): Boolean {
        return text.length >= minLength
    }
}
