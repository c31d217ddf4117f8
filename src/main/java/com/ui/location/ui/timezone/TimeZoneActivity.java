/*
 * Lets the user pick a time zone. The presenter loads and searches the zones and reports back
 * through the TimeZoneView methods. This activity passes the result to TimeZoneController and
 * toggles the status view between loading, error, empty and content. Each edit in the search box
 * triggers a new search, and a tapped row ends the screen with that zone as its result.
 */
package com.ui.location.ui.timezone;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.MvpActivity;

import com.classic.common.MultipleStatusView;
import com.privovio.data.models.space.TimeZoneBean;
import com.ui.location.LayoutIds;
import com.ui.location.StringResources;
import com.ui.location.ViewIds;
import com.ui.location.di.LocationComponentProvider;

import java.util.List;

/**
 * Picks a time zone for a site: the list of the server's time zones, searched as the user types;
 * the chosen one goes back to the caller as the parcelable extra "DATA".
 */
public class TimeZoneActivity extends MvpActivity<TimeZonePresenter> implements TimeZoneView {

    TimeZoneController controller;


    @Override
    protected void initLayout() {
        // This fills controller, which onCreate uses after super.onCreate returns.
        LocationComponentProvider.INSTANCE.inject(this);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.location_activity_time_zone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(StringResources.timezone));
        // Retry asks the presenter to load again through its onCreate.
        statusView().setOnRetryClickListener(v -> presenter.onCreate());
        RecyclerView rvList = findViewById(ViewIds.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(controller.getAdapter());
        // The method reference serves as the controller's Callback, so a row tap lands in
        // onTimeZoneSelected.
        controller.setCallback(this::onTimeZoneSelected);
        EditText etSearch = findViewById(ViewIds.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends the whole current text, so the keyword always matches the
                // field's contents.
                presenter.search(s.toString());
            }
        });
    }

    /** Looked up on each use: the presenter reports its first state from MvpActivity's onCreate. */
    private MultipleStatusView statusView() {
        return findViewById(ViewIds.statusView);
    }

    private void onTimeZoneSelected(TimeZoneBean timeZone) {
        Intent data = new Intent();
        // The zone goes back under "DATA" with RESULT_OK, and finish closes the picker.
        data.putExtra("DATA", timeZone);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showTimeZones(List<TimeZoneBean> timeZones, String keyword) {
        controller.setTimeZones(timeZones, keyword);
        // The empty view depends on the filtered list, not on the full one. For example, 40 zones
        // with a keyword that matches none give the empty view.
        if (controller.filtered().isEmpty()) {
            statusView().showEmpty();
        } else {
            statusView().showContent();
        }
    }

    @Override
    public void showProgress() {
        statusView().showLoading();
    }

    @Override
    public void showError() {
        statusView().showError();
    }

    @Override
    public void showEmpty() {
        statusView().showEmpty();
    }

    @Override
    protected boolean isLightStatusBar() {
        // Light status-bar icons exist only from API 23 (M) on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
