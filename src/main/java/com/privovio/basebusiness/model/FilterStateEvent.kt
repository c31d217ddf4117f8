/*
 * Event carrying three boolean filter flags, each false unless set.
 */
package com.privovio.basebusiness.model

class FilterStateEvent(
    val first: Boolean = false,
    val second: Boolean = false,
    val third: Boolean = false
)
