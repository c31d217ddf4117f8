/*
 * Hosts a RemoteCallDialog for an incoming call payload read from the intent. Ignore, or any
 * dismissal, finishes the activity. View arms a 10-second timeout, calls checkDoorState, and on
 * success routes to one of two call screens with the payload, finishing once navigation succeeds.
 * A failed result, an error or the timeout shows a message and finishes. onDestroy dismisses a
 * still-showing dialog and removes the pending timeout.
 */
package com.ui.access.ui.remotecall;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.core.router.RouteRequest;
import app.core.router.Router;
import app.core.router.callback.RouteCallback;
import app.resources.BaseActivity;
import app.core.base.rx.RxLifecycleUtils;
import app.core.base.rx.SchedulerTransformer;

import com.ui.access.api.AccessRepository;
import com.ui.access.di.AccessComponentFactory;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.retrofit.RetrofitResponseException;
import com.privovio.basebusiness.urpc.AgentResponseException;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.access.CheckDoorStateParam;
import com.privovio.data.models.notification.message.payload.RemoteCallPayload;

import io.reactivex.functions.Consumer;

import com.ui.access.StringResourceIds;

public class RemoteCallDialogActivity extends BaseActivity {
    private Handler handler = new Handler(Looper.getMainLooper());

    private RemoteCallDialog dialog;

    private RemoteCallPayload payload;

    /**
     * Fires 10 s after View is pressed unless onDestroy removes it first; the toast uses the
     * dialog's context.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(dialog.getContext(), "Connection to door failed", Toast.LENGTH_SHORT).show();
            finish();
        }
    };
    /**
     * Filled by injection in onCreate. doorApi and errorHandler are read in checkDoorAndOpen.
     */
    UrpcClient urpcClient;
    AccessRepository doorApi;
    ErrorToaster errorHandler;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before any View click, since checkDoorAndOpen needs doorApi and
        // errorHandler.
        AccessComponentFactory.INSTANCE.inject(this);
        payload = getIntent().getParcelableExtra("payload");
        // Channels starting with "TW-" go to remote_call2 and all others to remote_call. Both
        // payload and its channel must be non-null here.
        final String route = payload.getAgoraChannel().startsWith("TW-") ? "/access/remote_call2/content" : "/access/remote_call/content";
        dialog = new RemoteCallDialog(this, new RemoteCallDialog.Listener() {
            @Override
            public void onIgnore(RemoteCallDialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onView(RemoteCallDialog dialog) {
                checkDoorAndOpen(route);
            }
        });
        // Any dismissal finishes the activity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        // Back presses and outside touches cannot close the dialog; only its two buttons act.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (payload.getLocation() != null) {
            // Shows the door name plus the entry label for exactly "in" (case-sensitive) or the
            // exit label otherwise. inOrOut must be non-null whenever a location is present.
            dialog.setLocationText(payload.getLocation().getDoorName() + " " + getString(payload.getInOrOut().equals("in") ? StringResourceIds.uum_door_use_entry : StringResourceIds.uum_door_use_exit));
        }
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from holding its window after the activity is gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Prevents a pending timeout from toasting and finishing after destruction.
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }

    private void checkDoorAndOpen(final String route) {
        // The timeout is armed before the request, so a reply slower than 10000 ms ends the screen
        // anyway.
        handler.postDelayed(timeoutTask, 10000);
        // The door is identified by the payload's device and request ids; the third argument is
        // passed as null.
        CheckDoorStateParam param = new CheckDoorStateParam(payload.getDeviceId(), payload.getRequestId(), null);
        doorApi.checkDoorState(param)
                .compose(new SchedulerTransformer<>())
                .doOnNext(new Consumer<JsonResult<String>>() {
                    @Override
                    public void accept(JsonResult<String> result) {
                        // A result that arrives but reports failure goes to errorHandler as a
                        // RetrofitResponseException built from its code, msg and error, then the
                        // screen closes.
                        if (!result.isSuccess()) {
                            errorHandler.handleError(new RetrofitResponseException(result.code, result.msg, result.error));
                            finish();
                            return;
                        }
                        RouteRequest request = Router.build(route);
                        request.with("payload", payload);
                        // Only a successful navigation finishes this activity; onError leaves it
                        // open.
                        request.withCallback(new RouteCallback() {
                            @Override
                            public void onSuccess(RouteRequest request) {
                                finish();
                            }

                            @Override
                            public void onError(RouteRequest request, int resultCode) {
                            }
                        });
                        request.navigate(RemoteCallDialogActivity.this);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new Consumer<JsonResult<String>>() {
                    @Override
                    public void accept(JsonResult<String> result) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // AgentResponseException supplies its own message; any other error shows
                        // the generic text.
                        if (e instanceof AgentResponseException) {
                            errorHandler.showToast(((AgentResponseException) e).getErrorMessage());
                        } else {
                            errorHandler.showToast("Connection to door failed");
                        }
                        finish();
                    }
                });
    }
}
