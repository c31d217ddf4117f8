/*
 * Event type constructed from the id of a changed visitor.
 */
package com.privovio.visitor.model

class VisitorChangedEvent(visitorId: String)
