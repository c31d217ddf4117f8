/*
 * Status values, each tied to a distinct one-byte code running consecutively from 0x01 to 0x0E in
 * declaration order; no lookup from byte to constant is defined here.
 */
package com.ui.armap.bean.data

enum class LockStatus (val value: Byte) {
    DL_STATUS_IDLE(0x01),
    DL_STATUS_CONTINUE(0x02),
    DL_STATUS_ERROR(0x03),
    DL_STATUS_COMPLETE(0x04),
    DL_STATUS_CANCEL(0x05),
    DL_STATUS_DISCONNECTED(0x06),
    DL_STATUS_DISCONNECTING(0x07),
    DL_STATUS_CONNECTED(0x08),
    DL_STATUS_SCANNING(0x09),
    DL_STATUS_SCANNED(0x0A),

    DL_STATUS_BLE_NOT_ENABLE(0x0B),
    DL_STATUS_ERROR_NOT_CONNECT(0x0C),
    DL_STATUS_ERROR_NOT_TRANSFER(0x0D),

    DL_STATUS_ERROR_NOT_INSTALLATION(0x0E)
}
