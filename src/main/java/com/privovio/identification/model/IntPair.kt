/*
 * Immutable holder of two ints, read back through getFirst and getSecond.
 */
package com.privovio.identification.model

class IntPair constructor(private val first: Int, private val second: Int) {

    fun getSecond() = second

    fun getFirst() = first
}
