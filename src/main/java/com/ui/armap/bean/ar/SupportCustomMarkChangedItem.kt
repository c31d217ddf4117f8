/*
 * Declares a single mutable Boolean, isChange, for implementers.
 */
package com.ui.armap.bean.ar

interface SupportCustomMarkChangedItem {
    var isChange: Boolean
}
