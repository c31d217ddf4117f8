/*
 * Gives Gson a subclass that carries the generic type NfcTransferResult for parsing.
 */
package com.privovio.visitor.ui.add

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.nfc.NfcTransferResult

class NfcTransferResultTypeToken : TypeToken<NfcTransferResult>()
