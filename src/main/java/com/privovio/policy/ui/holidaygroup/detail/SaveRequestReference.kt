/*
 * Keeps a property reference to HolidayGroupDetailViewState.saveRequest in a private object.
 */
package com.privovio.policy.ui.holidaygroup.detail

private object SaveRequestReference {

    val instance = HolidayGroupDetailViewState::saveRequest
}
