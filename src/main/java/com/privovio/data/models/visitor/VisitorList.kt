/*
 * Holds a nullable visitor list, whose entries may be null, and four visitor counts.
 */
package com.privovio.data.models.visitor

data class VisitorList(
    val visitors: List<Visitor?>?,
    val total_visitor_num: Int,
    val my_visitor_num: Int,
    val upcomming_visitor_num: Int,
    val total: Int
)
