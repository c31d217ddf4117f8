/*
 * Shows door groups for choosing in a RecyclerView whose adapter comes from
 * GarmeBexChooseController, while an injected presenter decides what is shown and what is
 * returned. The presenter calls back through the view methods to switch the status view between
 * loading, empty, error, no-network and content. Row clicks go from the controller callback to
 * presenter.toggle, and Save calls presenter.confirm, which leads to finishWithResult.
 */
package com.privovio.garmebex.ui.choose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.garmebex.LayoutIds;
import com.privovio.garmebex.ViewIds;
import com.privovio.garmebex.di.GarmeBexComponentProvider;

import app.mvp.MvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Door group chooser (/door_group/choose). Extras: EXTRA_DOOR_GROUP_IDS (ids shown as chosen),
 * EXTRA_INCLUDE_BUILDING (whether the buildings' own groups are listed, default true). Confirm
 * finishes with RESULT_OK and the chosen groups under EXTRA_CHOOSE_DOOR_GROUP.
 */
public class GarmeBexChooseActivity extends MvpActivity<GarmeBexChoosePresenter>
    implements GarmeBexChooseView, GarmeBexChooseController.Callback {

    public static final String EXTRA_DOOR_GROUP_IDS = "EXTRA_DOOR_GROUP_IDS";
    public static final String EXTRA_INCLUDE_BUILDING = "EXTRA_INCLUDE_BUILDING";
    public static final String EXTRA_CHOOSE_DOOR_GROUP = "EXTRA_CHOOSE_DOOR_GROUP";

    private GarmeBexChooseController controller;

    @Override protected void initLayout() {
        // Injection binds the choose presenter to this activity; the listeners set up in onCreate
        // call that presenter.
        GarmeBexComponentProvider.INSTANCE.inject(this);
    }

    @Override public int getLayoutId() {
        return LayoutIds.activity_door_group_choose;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so showDoorGroups never meets a null controller even if
        // the base setup already calls into the view.
        controller = new GarmeBexChooseController(this);
        super.onCreate(savedInstanceState);
        RecyclerView rvList = findViewById(ViewIds.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(controller.getAdapter());
        statusView().setOnRetryClickListener(v -> presenter.loadDoorGroups());
        ((TextView) findViewById(ViewIds.tvSave)).setOnClickListener(v -> presenter.confirm());
    }

    /**
     * Looks the view up on each call instead of caching it in a field.
     */
    private MultipleStatusView statusView() {
        return findViewById(ViewIds.statusView);
    }

    @Override public void showStatusLoading() {
        statusView().showLoading();
    }

    @Override public void showEmpty() {
        statusView().showEmpty();
    }

    @Override public void showError() {
        statusView().showError();
    }

    @Override public void showNoNetwork() {
        statusView().showNoNetwork();
    }

    @Override public void showDoorGroups(List<GarmeBex> doorGroups) {
        // Content is shown before the list is handed to the controller's adapter.
        statusView().showContent();
        controller.setDoorGroups(doorGroups);
    }

    @Override public void finishWithResult(ArrayList<GarmeBex> chosen) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_CHOOSE_DOOR_GROUP, chosen);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * The activity keeps no selection of its own; the clicked group goes straight to the
     * presenter.
     */
    @Override public void onGarmeBexClick(GarmeBex garmeBex) {
        presenter.toggle(garmeBex);
    }
}
