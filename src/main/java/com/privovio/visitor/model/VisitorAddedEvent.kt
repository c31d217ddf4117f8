/*
 * Event type with no fields, so its type alone is the signal.
 */
package com.privovio.visitor.model

class VisitorAddedEvent
