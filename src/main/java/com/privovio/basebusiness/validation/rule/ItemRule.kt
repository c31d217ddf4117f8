/*
 * Contract each validation rule implements: a pass/fail check and its error message.
 */
package com.privovio.basebusiness.validation.rule

interface ItemRule {
    fun getErrorMessage(): String
    fun validate(text: String): Boolean
}
