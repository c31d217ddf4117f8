/*
 * Decides whether a setup route may proceed. It reads device, controller and site ids from the
 * route's extras, letting a device-found payload override them, then fetches the DA info and keeps
 * the devices with status 2 or 3. It sorts them by status, highest first, then with the
 * constructor's comparators, and puts the info's UAH entry at the front. From that UAH entry and
 * the statuses, the subscriber either shows an alert and stops, asks before continuing, or stores
 * the list under "EXTRA_DAS" and calls callback.onContinue(). The id fields are shared between
 * intercept and the comparators, and each intercept call resets them.
 */
package com.ui.access.ui.device.setup;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.ui.access.StringResourceIds;
import com.ui.access.di.AccessComponentFactory;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.da.DA;
import com.privovio.data.models.da.DAInfo;
import com.privovio.data.models.notification.message.payload.Device;
import com.privovio.data.models.notification.message.payload.DeviceFoundPayload;
import com.privovio.library.ui.dialog.ProgressDialog;

import app.core.log.AnalyticsTracker;
import app.core.router.interceptor.InterceptorCallback;
import app.core.router.interceptor.RouteInterceptor;
import app.core.router.RouteRequest;
import com.afollestad.materialdialogs.DialogAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public class DASetupInterceptor implements RouteInterceptor {

    /**
     * Created only when the request's context is an Activity, and cleared by dismissProgressDialog
     * when the fetch ends.
     */
    private ProgressDialog progressDialog;
    /**
     * Both comparators are built once in the constructor; uahFirstComparator reads the deviceId
     * field as it stands when sorting runs, not when it was created.
     */
    private Comparator<DA> uahFirstComparator, statusComparator;
    /**
     * Overwritten on every intercept call; deviceId is also read by uahFirstComparator and by the
     * subscriber's UAH prompt check.
     */
    private String deviceId, controllerId, siteId;
    /**
     * Reset to false at the start of each intercept, and set to true if any payload device has
     * type "UAH".
     */
    private boolean hasUah;

    public DASetupInterceptor() {
        AnalyticsTracker.getInstance().getLogger("ui", "DASetupInterceptor");
        // Entries of the same deviceType compare equal before ids are looked at. For different
        // types, the entry whose deviceId matches the deviceId field goes first, otherwise types
        // compare lexically. Example: types "B" and "A", with the "B" entry matching deviceId,
        // gives -1, so "B" sorts first; with no match, "A" sorts first.
        uahFirstComparator = new Comparator<DA>() {
            @Override
            public int compare(DA o1, DA o2) {
                if (o1.deviceType.equals(o2.deviceType)) {
                    return 0;
                }

                if (o1.deviceId.equals(deviceId)) {
                    return -1;
                }
                if (o2.deviceId.equals(deviceId)) {
                    return 1;
                }

                return o1.deviceType.compareTo(o2.deviceType);
            }
        };

        // Higher deviceStatus sorts first: comparing status 3 with status 2 returns -1.
        statusComparator = new Comparator<DA>() {
            @Override
            public int compare(DA o1, DA o2) {

                if (o1.deviceStatus == o2.deviceStatus) {
                    return 0;
                }

                return o1.deviceStatus > o2.deviceStatus ? -1 : 1;
            }
        };
    }

    /**
     * Dismisses and drops the dialog only while it is showing; a dialog that is not showing keeps
     * its reference.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void intercept(RouteRequest context, InterceptorCallback callback) {
        // The ids and the payload are all read from this Bundle, and the subscriber later writes
        // "EXTRA_DAS" back into this same object before continuing.
        Bundle bundle = context.getExtra(Bundle.class, "com.privovio.router.activity.intent_extra", null);
        DeviceFoundPayload payload = bundle.getParcelable("payload");
        deviceId = bundle.getString("EXTRA_ID");
        controllerId = bundle.getString("EXTRA_CONTROLLER_ID");
        siteId = bundle.getString("siteId");

        // An empty or missing siteId falls back to the session's company id.
        if (TextUtils.isEmpty(siteId)) {
            siteId = com.privovio.basebusiness.App.getComponent(context.getContext()).sessionManager().getCompanyId();
        }

        hasUah = false;

        // Each payload device overwrites controllerId and deviceId, so with several devices the
        // last one's ids win. hasUah becomes true if any of them has type "UAH".
        if (payload != null && payload.getDevices() != null) {

            for (Device device : payload.getDevices()) {
                controllerId = device.getControllerId();

                if ("UAH".equals(device.getDeviceType())) {
                    hasUah = true;
                }
                deviceId = device.getDeviceId();
            }
        }

        // Without a controller id the method returns after a toast, and no callback method is
        // called at all.
        if (TextUtils.isEmpty(controllerId)) {
            Toast.makeText(context.getContext(), "Due to mechanism adjustment, this notification do not support configuration. Please re-plug the device to re-discovery it. ", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog needs an Activity context; with any other context the fetch runs without a
        // dialog.
        if (context.getContext() instanceof Activity) {
            progressDialog = new ProgressDialog(context.getContext());
            progressDialog.show();
        }

        AccessComponentFactory.INSTANCE.getComponent(context.getContext()).getAccessRepository().getDaInfo(deviceId, controllerId, siteId)
                .compose(new ResultTransformer<>())
                .map(new Function<JsonResult<DAInfo>, List<DA>>() {
                    @Override
                    public List<DA> apply(JsonResult<DAInfo> daInfoJsonResult) {


                        // Collects uda entries first, then udaLite entries, keeping only status 3
                        // or 2; entries with any other status are dropped.
                        List<DA> das = new ArrayList<>();

                        DAInfo data = daInfoJsonResult.data;

                        if (data.uda != null) {

                            for (DA da : data.uda) {
                                if (da.deviceStatus == 3 || da.deviceStatus == 2) {
                                    das.add(da);
                                }
                            }
                        }

                        if (data.udaLite != null) {
                            for (DA da : data.udaLite) {

                                if (da.deviceStatus == 3 || da.deviceStatus == 2) {
                                    das.add(da);
                                }
                            }
                        }

                        // statusComparator decides unless it returns 0, and then
                        // uahFirstComparator decides. Example: statuses 2 and 3 put the status-3
                        // entry first whatever its type; two status-3 entries of types "A" and "B"
                        // fall through to the type order.
                        final List<Comparator<DA>> comparators = new ArrayList<>();
                        comparators.add(statusComparator);
                        comparators.add(uahFirstComparator);

                        Collections.sort(das, new Comparator<DA>() {
                            @Override
                            public int compare(DA o1, DA o2) {

                                for (Comparator<DA> comparator : comparators) {

                                    if (comparator.compare(o1, o2) < 0) {
                                        return -1;
                                    }
                                    if (comparator.compare(o1, o2) > 0) {
                                        return 1;
                                    }
                                }
                                return 0;
                            }
                        });


                        // The UAH entry goes in at index 0 after sorting, so it stays first and
                        // skips the status filter. The subscriber relies on das.get(0) being this
                        // entry.
                        das.add(0, data.uah);
                        return das;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                    }
                })
                .subscribe(new ToastSubscriber<List<DA>>(context.getContext()) {
                    @Override
                    public void onNext(final List<DA> das) {

                        if (!das.isEmpty()) {
                            DA uah = das.get(0);

                            // A UAH with status 0 gets an alert with only an OK button, and the
                            // method returns without continuing the route.
                            if (uah.deviceStatus == 0) {
                                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(context.getContext());
                                builder.content(StringResourceIds.uah_not_found_alert_message);
                                builder.positiveText(StringResourceIds.uum_ok);
                                builder.cancelable(true);
                                builder.canceledOnTouchOutside(false);
                                builder.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {

                                    }
                                });
                                builder.show();
                                return;
                            }

                            // This branch covers a UAH with status 2, when the payload held no UAH
                            // and the UAH is not the device being set up. Only the positive button
                            // stores the list and continues; cancelling or dismissing calls no
                            // callback.
                            if (uah.deviceStatus == 2 && !hasUah && !uah.deviceId.equals(deviceId)) {
                                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(context.getContext());
                                builder.content(StringResourceIds.uah_not_setup_alert_message);
                                builder.positiveText(StringResourceIds.uah_setup);
                                builder.negativeText(StringResourceIds.uum_cancel);
                                builder.cancelable(true);
                                builder.canceledOnTouchOutside(false);
                                builder.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
                                        bundle.putParcelableArrayList("EXTRA_DAS", new ArrayList<>(das));
                                        callback.onContinue();
                                    }
                                });
                                builder.show();
                                return;
                            }

                            // all stays true only if every entry has status 3, the UAH at index 0
                            // included; in that case an alert is shown instead of navigating.
                            boolean all = true;
                            for (DA da : das) {
                                if (da.deviceStatus != 3) {
                                    all = false;
                                    break;
                                }
                            }
                            if (all) {

                                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(context.getContext());
                                builder.content(StringResourceIds.devices_has_all_adopted);
                                builder.positiveText(StringResourceIds.uum_ok);
                                builder.cancelable(true);
                                builder.canceledOnTouchOutside(false);
                                builder.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {

                                    }
                                });
                                builder.show();
                                return;
                            }

                            // In the remaining cases the whole list, UAH first, is copied into an
                            // ArrayList for the bundle before the route continues.
                            bundle.putParcelableArrayList("EXTRA_DAS", new ArrayList<>(das));
                            callback.onContinue();


                        } else {

                            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(context.getContext());
                            builder.content(StringResourceIds.devices_has_all_adopted);
                            builder.positiveText(StringResourceIds.uum_ok);
                            builder.cancelable(true);
                            builder.canceledOnTouchOutside(false);
                            builder.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {

                                }
                            });
                            builder.show();
                        }
                    }
                });
    }
}
