package com.ui.location.ui.site.event;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.rxjava.RxLifecycleObserver;
import com.ui.location.data.LocationRepository;

import app.door.presenter.FloorPresenterView;

/**
 * The site chooser of event screens: made by the location component (getEventSiteChooser) with the
 * location preferences, the location repository and the session.
 */
public class EventSiteChooser extends RxLifecycleObserver implements FloorPresenterView {

    LocationPreferences dataService;

    LocationRepository repository;

    SessionManager contextProvider;

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
