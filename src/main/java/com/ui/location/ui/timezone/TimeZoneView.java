/*
 * Screen contract the presenter drives: a progress, empty or error state, or the time zone list
 * with its filter keyword.
 */
package com.ui.location.ui.timezone;

import com.privovio.data.models.space.TimeZoneBean;

import app.resources.LifecycleMarker;

import java.util.List;

public interface TimeZoneView extends LifecycleMarker {
	void showTimeZones(List<TimeZoneBean> timeZones, String keyword);

	void showProgress();

	void showError();

	void showEmpty();
}
