package androidx.core.content.typedarray

import android.content.res.TypedArray

/**
 * Returns a list of text strings obtained from the [TypedArray] (See
 * [TypedArray.getTextArray])
 *
 * @param index the index of the attribute to retrieve.
 * @return a list of text strings from the resource.
 * @throws IllegalArgumentException if the attribute is not provided in the
 *   [AttributeSet].
 */
@Throws(IllegalArgumentException::class)
public fun TypedArray.getTextArrayOrThrow(index: Int): Array<CharSequence> {
  // The hasValue check comes first, so an attribute absent from the set throws
  // IllegalArgumentException instead of reaching getTextArray.
  requireAttribute(index)
  return getTextArray(index)
}

@Throws(IllegalArgumentException::class)
private fun TypedArray.requireAttribute(index: Int) {
  require(hasValue(index)) {
    "Attribute not defined in set."
  }
}
