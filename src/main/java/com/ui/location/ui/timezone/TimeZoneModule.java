/*
 * Supplies the TimeZoneView binding by returning the activity itself, which must implement that
 * interface.
 */
package com.ui.location.ui.timezone;

public class TimeZoneModule {

	TimeZoneView provideView(TimeZoneActivity activity) {
		return activity;
	}
}
