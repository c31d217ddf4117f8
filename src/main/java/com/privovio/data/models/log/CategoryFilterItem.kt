package com.privovio.data.models.log

/**
 * Pairs a nullable filter key with a nullable filter value, both mutable.
 */
data class CategoryFilterItem(var filterKey: String?, var filterValue: String?)
