/*
 * Marker event with no fields, so its type is its only content.
 */
package com.privovio.basebusiness.model

class StaffListChangedEvent
