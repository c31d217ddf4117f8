/*
 * Event object that carries the current site selection string.
 */
package com.ui.systemlog.ui.filter

class FilterEvent(val filter: String)
