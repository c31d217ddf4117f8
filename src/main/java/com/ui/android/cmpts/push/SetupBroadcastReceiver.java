/*
 * Handles the "Set up" notification action: it cancels the notification whose id came with the
 * broadcast, then opens the "/device/found" route with the payload.
 */
package com.ui.android.cmpts.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privovio.data.models.notification.message.payload.MessagePayload;

import app.core.router.RouteRequest;
import app.core.router.Router;

public class SetupBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // A missing extra gives 0, and the payload is passed on as read, null included.
    int notificationId = intent.getIntExtra("notificationId", 0);
    MessagePayload payload = intent.getParcelableExtra("payload");
    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
        .cancel(notificationId);

    RouteRequest rq = Router.build("/device/found");
    rq.withParcelable("payload", payload);
    rq.navigate(context);

  }
}
