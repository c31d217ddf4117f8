package com.privovio.data.models.user

/**
 * Recovery question credential data object
 */
data class RecoveryQuestionCredential(
    val answer: String? = null,
    val question: String? = null,
)
