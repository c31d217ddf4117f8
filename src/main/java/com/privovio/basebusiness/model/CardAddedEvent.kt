/*
 * Event object carrying a note and an optional card number.
 */
package com.privovio.basebusiness.model

class CardAddedEvent(val note: String, val cardNumber: String?)
