/*
 * Holder that carries one value, which may be null, flagged not empty.
 */
package com.privovio.basebusiness.result

class ValueHolder<out T>(val value: T) : Holder<T>(false)
