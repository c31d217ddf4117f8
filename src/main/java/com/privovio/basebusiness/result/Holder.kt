/*
 * Sealed base type whose subclasses pass an emptiness flag to its constructor.
 */
package com.privovio.basebusiness.result

sealed class Holder<out T>(isEmpty: Boolean)
