/*
 * Presenter for the time zone screen. onCreate shows progress, then subscribes to the repository's
 * time zone list. It caches the list and shows it with the current keyword, or shows the empty or
 * error state instead. search trims the keyword and re-renders the cached list, leaving filtering
 * to the view. context and dataManager are fields set after construction and must be set before
 * onCreate runs.
 */
package com.ui.location.ui.timezone;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.data.models.space.TimeZoneBean;

import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;
import app.core.base.rx.SchedulerTransformer;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TimeZonePresenter extends BasePresenter<TimeZoneView> {

	Context context;
	Gson gson;
	AppRepository dataManager;

	List<TimeZoneBean> timeZoneList;
	String keyword;

	public TimeZonePresenter(TimeZoneView view) {
		super(view);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		view.showProgress();
		loadTimeZones();
	}

	// Loads all time zones and shows them filtered by the current keyword.
	private void loadTimeZones() {
		dataManager.getTimeZones(context)
				.compose(new SchedulerTransformer<>())
				.compose(RxLifecycleUtils.bindToLifecycle(view))
				.subscribe(new Consumer<List<TimeZoneBean>>() {
					@Override
					public void accept(List<TimeZoneBean> regions) {
						// The list is cached even when empty, so a later search passes the empty
						// list to showTimeZones.
						timeZoneList = regions;
						if (regions == null || regions.isEmpty()) {
							view.showEmpty();
						} else {
							view.showTimeZones(timeZoneList, keyword);
						}

					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) {
						view.showError();
						throwable.printStackTrace();
					}
				});
	}

	public void search(final String keyword) {
		// keyword must not be null. Before the load delivers, timeZoneList is still null and is
		// passed to the view as is.
		this.keyword = keyword.trim();
		view.showTimeZones(timeZoneList, this.keyword);
	}

	public void noOp() {}
}
