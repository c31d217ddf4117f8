/*
 * Turns the EXTRA_DAS list into one SetupEntity per non-null device for the SetupView, then loads
 * the first step fragment into the container unless the activity is being restored. Step fragments
 * report progress back through setEntityStatus and setNextEnabled. The Next button only hands the
 * shown fragment a DASetupCallback, which turns Next off on success and back on on failure.
 */
package com.ui.access.ui.device.setup;

import com.ui.access.AccessIds;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.resources.BaseActivity;

import com.ui.access.AccessLayoutIds;
import com.ui.access.ui.device.uah.setup.UAHSetupFragment;
import com.privovio.data.models.da.DA;
import com.privovio.data.models.da.DASetupOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the devices DASetupInterceptor found (routes /device/found, /internal/access/device/found,
 * /access/setup): the hub first when it still needs it (UAHSetupFragment), then each door device
 * (DASetupFragment), with the steps shown in a SetupView and one Next button for the shown step.
 */
public class DASetupActivity extends BaseActivity {

    private SetupView setupView;

    private View btNext;

    /**
     * Filled once in onCreate, in EXTRA_DAS order with null entries skipped. Each entity carries a
     * device's deviceId, the key later passed to updateEntityStatus.
     */
    private final List<SetupEntity> entities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return AccessLayoutIds.access_activity_da_setup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView = findViewById(AccessIds.setupView);
        btNext = findViewById(AccessIds.btNext);

        ArrayList<DA> das = getIntent().getParcelableArrayListExtra("EXTRA_DAS");
        if (das == null || das.isEmpty()) {
            finish();
            return;
        }
        // The interceptor puts the hub first (it may be null when the site has none).
        DA uah = das.get(0);
        ArrayList<DA> devices = new ArrayList<>();
        for (DA da : das) {
            if (da != null) {
                devices.add(da);
                // The label falls back to deviceType when deviceName is null or empty, and every
                // device starts as UNDO.
                entities.add(new SetupEntity(da.deviceId, TextUtils.isEmpty(da.deviceName) ? da.deviceType : da.deviceName, DASetupStatus.UNDO));
            }
        }
        setupView.setEntities(entities);

        DASetupOptions options = new DASetupOptions(devices);
        options.setNotificationId(getIntent().getStringExtra("EXTRA_NOTIFICATION_ID"));
        btNext.setOnClickListener(v -> {
            Fragment fragment = getSupportFragmentManager().findFragmentById(AccessIds.container);
            if (fragment instanceof DASetupCallbackRegistrar) {
                ((DASetupCallbackRegistrar) fragment).setCallback(new DASetupCallback() {
                    @Override
                    public void onSuccess() {
                        setNextEnabled(false);
                    }

                    @Override
                    public void onFailure() {
                        setNextEnabled(true);
                    }
                });
            }
        });
        // After a restore, the fragment manager brings back the step that was shown, so loading a
        // root fragment again would add a second one.
        if (savedInstanceState != null) {
            return;
        }
        // A first entry whose deviceStatus is 2 gets the hub step. Any other non-null first entry
        // is marked DONE and removed from devices, and the first remaining device gets a door
        // step. Example: for a first entry with status 1 followed by two doors, the first door
        // opens in DASetupFragment.
        if (uah != null && uah.deviceStatus == 2) {
            options.setCurrent(uah);
            loadRootFragment(AccessIds.container, UAHSetupFragment.newInstance(options));
        } else {
            if (uah != null) {
                setEntityStatus(uah.deviceId, DASetupStatus.DONE);
                devices.remove(uah);
            }
            // Reached when the list held nothing but its first entry and nulls, so there is no
            // door step to show.
            if (devices.isEmpty()) {
                finish();
                return;
            }
            options.setCurrent(devices.get(0));
            loadRootFragment(AccessIds.container, DASetupFragment.newInstance(options));
        }
    }

    public void setEntityStatus(String deviceId, DASetupStatus status) {
        setupView.updateEntityStatus(deviceId, status);
    }

    public void setNextEnabled(boolean enabled) {
        btNext.setEnabled(enabled);
    }
}
