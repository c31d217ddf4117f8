package com.privovio.visitor.bus.events

/**
 * Asks the visitor list screen to refresh its tab titles; carries no data.
 */
class UpdateVisitListTitleEvent
