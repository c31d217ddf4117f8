/*
 * Door direction filter choices, each carrying a fixed integer code.
 */
package com.ui.systemlog.ui.filter.door

enum class Direction(val direction: Int) {
    BOTH(1),
    ENTRY(2),
    EXIT(3)
}
