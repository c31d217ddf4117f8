package com.privovio.basebusiness.result

/**
 * Runs the block when the value is true; answers the value, so a handleIfFalse can follow.
 */
inline fun Boolean.handleIfTrue(block: () -> Unit): Boolean {
    if (this) block()
    return this
}

/**
 * Runs the block when the value is false; answers the value.
 */
inline fun Boolean.handleIfFalse(block: () -> Unit): Boolean {
    if (!this) block()
    return this
}
