/*
 * One device setup step. The screen shows the controller's list, enables the host activity's Next
 * action only when both a location and a door are chosen, and turns row clicks into presenter
 * calls or navigation. setupOptions must be filled by the injection in initLayout before
 * onViewCreated reads it, after which the presenter drives the screen through showSetupState,
 * showSetupOptions, showNotReady and showSetupFinished. The host is cast to DASetupActivity, and
 * the current device is marked ONGOING on view creation and DONE when the flow moves on.
 */
package com.ui.access.ui.device.uah.setup;

import com.ui.access.AccessIds;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.router.RouteRequest;
import app.core.router.Router;
import app.mvp.MvpFragment;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.classic.common.MultipleStatusView;
import com.ui.access.AccessLayoutIds;
import com.ui.access.AnimRes;
import com.ui.access.StringResourceIds;
import com.ui.access.di.AccessComponentFactory;
import com.ui.access.ui.device.setup.DASetupActivity;
import com.ui.access.ui.device.setup.DASetupCallback;
import com.ui.access.ui.device.setup.DASetupFragment;
import com.ui.access.ui.device.setup.DASetupStatus;
import com.privovio.data.models.da.DA;
import com.privovio.data.models.da.DASetupOptions;
import com.privovio.data.models.notification.DeviceLocation;

public class UAHSetupFragment extends MvpFragment<UahSetupPresenter>
        implements UahSetupView, UAHSetupController.UAHSetupCallback {

    /**
     * Filled by UAHSetupFragmentInjector; newInstance stores the same options under "options",
     * where UAHSetupModule reads them.
     */
    DASetupOptions setupOptions;
    private UAHSetupController controller;

    @BindView(AccessIds.rvList)
    RecyclerView rvList;

    @BindView(AccessIds.statusView)
    MultipleStatusView statusView;

    /**
     * The options travel in the fragment arguments, so they survive when the system re-creates the
     * fragment.
     */
    public static UAHSetupFragment newInstance(DASetupOptions setupOptions) {
        UAHSetupFragment fragment = new UAHSetupFragment();
        Bundle args = new Bundle();
        args.putParcelable("options", setupOptions);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Device being set up, taken from setupOptions in onViewCreated; showSetupOptions reads its
     * deviceId, so that call depends on the view having been created.
     */
    private DA da;

    @Override
    protected void initLayout() {
        AccessComponentFactory.INSTANCE.inject(this);
    }

    @Override
    public int getLayoutId() {
        return AccessLayoutIds.activity_uah_setup;
    }

    @Override
    public void setCallback(DASetupCallback callback) {
        presenter.checkAndSubmit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        da = setupOptions.getCurrent();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        controller = new UAHSetupController(this, getContext());
        rvList.setAdapter(controller.getAdapter());

        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.release();
            }
        });
        ((DASetupActivity) getHostActivity()).setEntityStatus(setupOptions.getCurrent().deviceId, DASetupStatus.ONGOING);
        getHostActivity().setTitle(StringResourceIds.uum_uah_setup);
    }

    @Override
    public void showSetupState(UahSetupData data) {
        // Next is enabled only when both values are present; for example, a location with a null
        // door gives false.
        statusView.showContent();
        if (data.getLocation() != null && data.getDoor() != null) {
            ((DASetupActivity) getHostActivity()).setNextEnabled(true);
        } else {
            ((DASetupActivity) getHostActivity()).setNextEnabled(false);
        }

        // Handing the data to the controller triggers a rebuild of all rows from it.
        controller.setSetupOptions(data);
    }

    @Override
    public void showSetupError() {

    }

    @Override
    public void onDoorLocationMissing() {
        Toast.makeText(getHostActivity(), getString(StringResourceIds.uah_choose_location), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSetupOptions(DASetupOptions setupOptions) {
        ((DASetupActivity) getHostActivity()).setEntityStatus(da.deviceId, DASetupStatus.DONE);
        // After the device is marked DONE, the next setup step is pushed with the options the
        // presenter returned.
        start(DASetupFragment.newInstance(setupOptions));
    }

    @Override
    public void showNotReady() {
        // Both buttons finish the host activity, so the choice does not change the outcome.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getHostActivity());
        builder.content(StringResourceIds.uah_not_found_alert_message);
        builder.positiveText(StringResourceIds.uum_ok);
        builder.negativeText(StringResourceIds.uum_cancel);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                getHostActivity().finish();
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                getHostActivity().finish();
            }
        });
        builder.show();
    }

    @Override
    public void onFloorSelected(DeviceLocation location) {
        presenter.openLocationSelection(location);
    }


    @Override
    public void showSetupFinished() {
        getHostActivity().finish();
    }

    @Override
    public void openWiring(String deviceId, String deviceName, String controllerId) {
        // Opens the wiring screen through the router, with the three values as string extras under
        // these keys and the zoom enter animation.
        RouteRequest routeRequest = Router.build("/da/uah/wiring");
        routeRequest.with("EXTRA_DEVICE_NAME", deviceName);
        routeRequest.with("EXTRA_DEVICE_ID", deviceId);
        routeRequest.with("EXTRA_CONTROLLER_ID", controllerId);
        routeRequest.setAnimation(AnimRes.zoom_enter, 0);
        routeRequest.navigate(this);
    }

    @Override
    public void showLoading() {
        // Loading is shown and hidden on the host activity, not in this fragment's statusView.
        getHostActivity().showLoading();
    }

    @Override
    public void hideLoading() {
        getHostActivity().dismissLoadingDialog();
    }

    @Override
    public void onDoorSelected(DeviceLocation location) {
        presenter.openDoorSelection(location);
    }


}
