/*
 * Groups an account, a domain and a PIN code, each possibly null.
 */
package com.privovio.data.models.watchdog

class PinInfo(val account: String?, val domain: String?, val pinCode: String?)
