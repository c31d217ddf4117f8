package com.privovio.basebusiness.validation.rule

import com.privovio.basebusiness.validation.TextValidator
import com.privovio.data.models.account.Policy

class PasswordPolicyRule(private val policy: Policy?) : ItemRule {
    /**
     * Stays empty until a validate call fails, then holds the last failing rule's message.
     */
    private var errorMessage = ""
    override fun getErrorMessage(): String {
        return errorMessage
    }

    /**
     * With no policy every text passes. Each call builds a fresh validator, so rules never pile up
     * across calls.
     */
    override fun validate(text: String): Boolean {
        if (policy == null)
            return true
        val textValidator = TextValidator()
        val complexity = policy.password.complexity
        textValidator.addRule(MinLengthRule(complexity.minLength))
        // A rule is added whenever the minimum is 1 or more; each rule checks for at least one
        // such character.
        if (complexity.minLowerCase >= 1) {
            textValidator.addRule(LowerCaseRule())
        }
        if (complexity.minUpperCase >= 1) {
            textValidator.addRule(UpperCaseRule())
        }
        if (complexity.minNumber >= 1) {
            textValidator.addRule(NumberRule())
        }
        if (complexity.minSymbol >= 1) {
            textValidator.addRule(SymbolRule())
        }
        // The username exclusion setting is read but not enforced
        complexity.excludeUsername
        textValidator.setErrorListener {
            errorMessage = it
        }
        return textValidator.validate(text)
    }
}
