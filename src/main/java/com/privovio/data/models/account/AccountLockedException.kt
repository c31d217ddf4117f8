/*
 * Exception type that keeps an optional text in msg, empty by default.
 */
package com.privovio.data.models.account

class AccountLockedException(val msg: String = "") : Exception()
