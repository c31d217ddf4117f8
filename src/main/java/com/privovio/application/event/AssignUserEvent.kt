/*
 * Event class whose arrival makes AddUserPresenter reload its list.
 */
package com.privovio.application.event

class AssignUserEvent(app: String)
