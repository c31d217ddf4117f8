/*
 * Turns filter items into a textual query expression, rendering each condition as key, operation
 * and quoted value. buildQuery joins groups with and and each group's items with or, optionally
 * after a category expression. formatFilterGroups does the reverse, joining groups with or and
 * items with and. Parentheses go only around lists with more than one entry, so single items and
 * single groups stay bare. The builder holds no state, so its methods can be called in any order.
 */
package com.ui.systemlog.filter.query

import com.privovio.data.models.log.CategoryFilterItem
import com.privovio.data.models.log.FilterItem
import com.privovio.data.models.log.FilterItems

class FilterQueryBuilder {

    /**
     * key=value1 or key=value2 or key=value3, wrapped in parentheses when there is more than one condition
     */
    private fun formatOrGroup(filters: List<FilterItem>): String {
        val orQuery = StringBuilder()
        if (filters.size > 1){
            orQuery.append(" (")
        }
        filters.forEachIndexed { j, item ->
            if (j != 0) orQuery.append(" or ")
            val key = item.key
            val value = item.value
            // A null operation falls back to eq, so key level with value 3 renders as level eq
            // "3".
            val operation = item.operation ?: "eq"
            orQuery.append(formatCondition(key, value, operation))
        }
        if (filters.size > 1) {
            orQuery.append(") ")
        }

        return orQuery.toString()
    }

    /**
     * Format condition: key operation "value"
     */
    private fun formatCondition(key: String, value: String, operation: String): String {
        return if (key.contains("target")) {
            // Only the segment after the first dot is kept, so target.name becomes name; a key
            // that contains target but has no dot makes this index throw
            // IndexOutOfBoundsException.
            formatTargetCondition(key.split(".")[1], value, operation)
        } else {
            "$key $operation \"$value\""
        }
    }

    /**
     * Format target condition: pr target(key operation "value")
     */
    private fun formatTargetCondition(key: String, value: String, operation: String): String {
        return "pr target($key $operation \"$value\")"
    }

    /**
     * Build final query string
     */
    fun buildQuery(filters: List<FilterItems>,
                   categoryFilterItem: CategoryFilterItem? = null): String {
        if (categoryFilterItem == null) {
            val query = StringBuilder()
            // Example: groups [a eq 1, b eq 2] and [c eq 3] give ' ( (a eq "1" or b eq "2")  and c
            // eq "3") '. An empty list gives an empty string.
            if (filters.size > 1){
                query.append(" (")
            }
            filters.forEachIndexed { index, item ->
                if (index != 0) query.append(" and ")
                query.append(formatOrGroup(item.filters))

            }
            if (filters.size > 1){
                query.append(") ")
            }
            return query.toString()
        } else {
            val query = StringBuilder()
            // The category expression comes first, without parentheses. The and separator is added
            // only when filter groups follow, so an empty list returns just the category value.
            query.append(categoryFilterItem.filterValue)
            if (filters.isNotEmpty()) {
                query.append(" and ")
            }
            if (filters.size > 1){
                query.append(" (")
            }

            filters.forEachIndexed { i, item ->
                if (i != 0) query.append(" and ")
                query.append(formatOrGroup(item.filters))
            }
            if (filters.size > 1){
                query.append(") ")
            }

            return query.toString()
        }
    }

    /**
     * Joins the and-conditions of each group with or,
     * wrapped in parentheses when there is more than one group
     */
    fun formatFilterGroups(filters: List<FilterItems>): String {
        val combined = StringBuilder()
        // Example: groups [a, b] and [c] give ' (a and b or c) ', because the and lists inside are
        // not parenthesised.
        if (filters.size > 1){
            combined.append(" (")
        }
        filters.forEachIndexed { i, item ->
            if (i != 0) combined.append(" or ")
            combined.append(formatAndConditions(item.filters))
        }
        if (filters.size > 1){
            combined.append(") ")
        }
        return combined.toString()
    }

    /**
     * Format a list of condition by and operation
     * key=value AND key2=value2 AND key3=value3
     */
    fun formatAndConditions(filters: List<FilterItem>): String {
        // No parentheses are added, even for several conditions, and an empty list gives an empty
        // string.
        val andQuery = StringBuilder()
        filters.forEachIndexed { j, item ->
            if (j != 0) andQuery.append(" and ")
            val key = item.key
            val value = item.value
            val operation = item.operation ?: "eq"
            andQuery.append(formatCondition(key, value, operation))
        }
        return andQuery.toString()
    }

    /**
     * Format a list of condition by or operation
     * key=value OR key2=value2 OR key3=value3
     */
    fun formatOrConditions(filters: List<FilterItem>): String {
        val orQuery = StringBuilder()
        filters.forEachIndexed { j, item ->
            if (j == 0){
                orQuery.append(" (")
            }else{
                orQuery.append(" or ")
            }
            val key = item.key
            val value = item.value
            val operation = item.operation ?: "eq"
            orQuery.append(formatCondition(key, value, operation))
            if (j == filters.size-1){
                orQuery.append(") ")
            }
        }
        return orQuery.toString()
    }
}
