/*
 * Groups non-fixed filter items, fixed items keyed in insertion order, and an all item.
 */
package com.privovio.data.models.log

class FilterInfo(
    var listNotFixed: MutableList<FilterItem>?,
    var listFixed: LinkedHashMap<String, FilterItem>?,
    var all: FilterItem?
)
