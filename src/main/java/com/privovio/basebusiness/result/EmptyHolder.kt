/*
 * Shared Holder instance that stands for no value, flagged empty.
 */
package com.privovio.basebusiness.result

object EmptyHolder : Holder<Nothing>(true)
