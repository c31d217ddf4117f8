/*
 * Holds its view through BasePresenter and a Context that WatchDogContextInjector sets after
 * construction, so context is null inside the constructor.
 */
package com.raldero.watchdog.ui.watchdog;

import android.content.Context;

import app.mvp.BasePresenter;

public class WatchDogPresenter extends BasePresenter<WatchDogView> {

    Context context;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public WatchDogPresenter(WatchDogView view) {
        super(view);
    }
}
