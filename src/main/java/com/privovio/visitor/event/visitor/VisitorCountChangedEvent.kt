package com.privovio.visitor.event.visitor

/**
 * Posted after each page of the visitor list loads: the totals the server reports for all
 * visitors, the signed-in user's visitors and the upcoming ones.
 */
class VisitorCountChangedEvent(val totalCount: Int, val myCount: Int, val upcomingCount: Int)
