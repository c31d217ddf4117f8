/*
 * Screen for picking one site from a list of buildings with expandable child locations. The
 * presenter pushes state into the view methods: loading, error, empty, or a building list with a
 * check-status map. showBuildings hands that list to the injected controller, which rebuilds the
 * RecyclerView rows. Row taps, checkbox changes and expand toggles come back through the
 * controller callback and go straight to the presenter. The toolbar check item reads the
 * presenter's checked locations. Depending on selectMode, it either asks the presenter to save the
 * first one or returns it to the caller as result extras.
 */
package com.privovio.user.ui.chooselocation;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.rx.RxLifecycleUtils;
import app.mvp.MvpActivity;
import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.building.BuildingNode;
import com.privovio.user.LayoutIds;
import com.privovio.user.MenuResourceIds;
import com.privovio.user.StringResourceIds;
import com.privovio.user.ViewIds;
import com.privovio.user.di.UserComponentProvider;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChooseLocationActivity extends MvpActivity<ChooseLocationPresenter> implements ChooseLocationView, ChooseLocationController.Callback {
    @BindView(ViewIds.toolbar)
    Toolbar toolbar;
    @BindView(ViewIds.rvList)
    RecyclerView rvList;
    @BindView(ViewIds.statusView)
    MultipleStatusView statusView;

    @BindView(ViewIds.tvTitle)
    TextView tvTitle;

    /**
     * Set by injection in initLayout. onCreate dereferences it right after super.onCreate, so it
     * must be set by then.
     */
    ChooseLocationController controller;


    /**
     * 0 means save through the presenter, and any other value returns the choice to the caller. An
     * int field left unset by injection stays 0.
     */
    int selectMode;


    ErrorToaster messageHelper;


    /**
     * checkSize 0 gives "Choose Site". Any other count, such as 1 or 3, gives "Choose 1 Site".
     */
    private void updateTitle(int checkSize) {
        setTitle(checkSize == 0 ? "Choose Site" : "Choose 1 Site");
    }

    @Override
    protected boolean isLightStatusBar() {
        // A light status bar is requested only on API 23 (M) and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void initLayout() {
        UserComponentProvider.INSTANCE.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rvList and statusView must already be bound when super.onCreate returns; otherwise these
        // calls fail.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Controller rows check the callback for null, so events are dropped until this is set.
        controller.setCallback(this);
        rvList.setAdapter(controller.getAdapter());

        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.user_activity_choose_location;
    }


    @Override
    public void onChildClicked(String name) {
        // The value is the node id passed by the controller, whatever the parameter name says.
        presenter.toggleLocationChecked(name);
    }

    @Override
    public void onChildChecked(String name, boolean checked) {
        presenter.setLocationChecked(name, checked);
    }

    @Override
    public void showSaving() {
        // Uses the status view's loading state, the same as showLoading.
        showLoading();
    }

    @Override
    public void finishSelection() {
        // No data is attached, so the caller learns only that the selection finished.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        statusView.showLoading();
    }

    @Override
    public void showError() {
        statusView.showError();
    }

    @Override
    public void showEmpty() {
        statusView.showEmpty();
    }

    @Override
    public void showBuildings(List<BuildingNode> data, HashMap<String, Boolean> statusMap, int checkSize) {
        // Title and content state are set first. setData only stores the references, so
        // requestModelBuild is what actually rebuilds the rows.
        updateTitle(checkSize);
        statusView.showContent();
        controller.setData(data, statusMap);
        controller.requestModelBuild();
    }

    @Override
    public void showNetworkError() {
        statusView.showNoNetwork();
    }

    @Override
    public void onNodeExpanded(String name, boolean expanded) {
        presenter.setBuildingExpanded(name, expanded);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuResourceIds.menu_choose_location, menu);
        // throttleFirst passes the first tap and drops any others within 1500 ms. The subscription
        // is disposed when the activity reaches DESTROY.
        com.jakewharton.rxbinding2.view.RxMenuItem.clicks(menu.findItem(ViewIds.menu_check))
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindUntilEvent(this, com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Each pair is used as (id, name): first goes out as the id and second as
                        // the display name. A null or empty list shows a hint toast. Otherwise
                        // only the first pair is used, even if several are checked.
                        List<Pair<String, String>> list = presenter.getCheckedLocations();
                        if (list == null || list.isEmpty()) {
                            messageHelper.showToast(getString(StringResourceIds.user_choose_location_hint));
                        } else {
                            Pair pair = list.get(0);
                            // Mode 0 saves the first checked location through the presenter; other modes return it to the caller.
                            if (selectMode == 0) {
                                presenter.updateLocation((String) pair.first);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("EXTRA_LOCATION_NAME", (String) pair.second);
                                intent.putExtra("EXTRA_LOCATION_ID", (String) pair.first);
                                // Returns RESULT_OK with the id and name extras and finishes
                                // without calling the presenter.
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void hideSaving() {
        // Dismisses the base activity's loading dialog and leaves statusView as it is.
        dismissLoadingDialog();
    }
}
