/*
 * Gson TypeToken subclass capturing NfcTransferResult as the type to deserialize into.
 */
package com.privovio.visitor.ui.edit

import com.google.gson.reflect.TypeToken
import com.privovio.data.models.nfc.NfcTransferResult

class NfcTransferResultType : TypeToken<NfcTransferResult>()
