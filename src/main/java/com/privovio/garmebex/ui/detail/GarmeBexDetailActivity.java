/*
 * Screen that shows and edits one door group. The presenter drives it through showProgress,
 * showDetail and showLoadError; showDetail hands the detail to the controller, which builds the
 * list rows and decides whether saving is allowed. Row events come back through the controller's
 * Callback and are passed on to the presenter. onCreate uses the injected controller after
 * super.onCreate returns, so initLayout's injection must have run by then.
 */
package com.privovio.garmebex.ui.detail;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.privovio.data.models.building.GarmeBexDetail;
import com.privovio.data.models.building.DoorInGroup;
import com.privovio.garmebex.R;
import com.privovio.garmebex.R2;
import com.privovio.garmebex.di.GarmeBexComponentProvider;
import app.mvp.MvpActivity;

import javax.inject.Inject;
import javax.inject.Named;

public class GarmeBexDetailActivity extends MvpActivity<GarmeBexDetailPresenter>
    implements GarmeBexDetailView, GarmeBexDetailController.Callback {

    @BindView(R2.id.statusView) MultipleStatusView statusView;

    @BindView(R2.id.rvList) RecyclerView rvList;

    @BindView(R2.id.tvCancel) TextView tvCancel;

    @BindView(R2.id.tvSave) TextView tvSave;

    @Inject GarmeBexDetailController controller;

    @Inject @Named("EXTRA_DOOR_GROUP_ID") String groupId;

    @Inject @Named("EXTRA_DOOR_GROUP_NAME") String groupName;

    @Override protected void initLayout() {
        GarmeBexComponentProvider.INSTANCE.inject(this);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_door_group_detail;
    }

    /**
     * A light status bar is requested only on API 23 and above.
     */
    @Override protected boolean isLightStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the navigation icon removes the toolbar's back control; tvCancel is the way to
        // close the screen.
        toolbar.setNavigationIcon(null);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setAdapter(controller.getAdapter());
        // Retry on the error state asks the presenter to load the detail again.
        statusView.setOnRetryClickListener(v -> presenter.reloadDetail());
        tvCancel.setOnClickListener(v -> finish());
        controller.setCallback(this);
        // Save stays hidden until showDetail knows whether the group is new or editable.
        tvSave.setVisibility(View.GONE);
    }

    /**
     * Called through the debouncing listener set up in GarmeBexDetailActivity_ViewBinding.
     */
    @OnClick(R2.id.tvSave) void btSaveClicked() {
        presenter.saveGroup();
    }

    @Override public void showProgress() {
        statusView.showLoading();
    }

    @Override public void showDetail(GarmeBexDetail detail) {
        statusView.showContent();
        // canEdit reads the detail stored here, so setGarmeBexDetail must come before the check
        // below.
        controller.setGarmeBexDetail(detail);
        // Example: no group id means a new group, so Save shows with the done label; with an id,
        // Save shows with the save label only when the controller allows editing, otherwise it is
        // hidden.
        if (TextUtils.isEmpty(groupId) || controller.canEdit()) {
            tvSave.setText(getString(TextUtils.isEmpty(groupId) ? R.string.uum_done : R.string.uum_save));
            tvSave.setVisibility(View.VISIBLE);
        } else {
            tvSave.setVisibility(View.GONE);
        }
    }

    @Override public void showLoadError() {
        statusView.showError();
    }

    @Override public void onNameChanged(String name) {
        presenter.updateName(name);
    }

    @Override public void onAddDoorClicked() {
        presenter.showDoorChooser();
    }

    @Override public void onDoorItemClicked(DoorInGroup door) {

    }

    @Override public void onDoorDeleteClicked(DoorInGroup door) {
        presenter.removeDoor(door);
    }

    @Override public void setSaveEnabled(boolean enabled) {
        tvSave.setEnabled(enabled);
    }

    /**
     * Both use loading helpers inherited from MvpActivity.
     */
    @Override public void showSaving() {
        showLoading();
    }

    @Override public void hideSaving() {
        dismissLoadingDialog();
    }
}
