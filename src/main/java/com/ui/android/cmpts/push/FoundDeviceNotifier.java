/*
 * Builds and posts the notification for a device-found push. The message body goes into a custom
 * layout, and at most one device of each known type fills one of three fixed slots. Tapping opens
 * the notification catalog detail route through RouteIntentService, and the "Set up" action
 * broadcasts the id and payload to SetupBroadcastReceiver. context is assigned by
 * FoundDeviceNotifierInjector and must be set before showDeviceFound runs.
 */
package com.ui.android.cmpts.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.ui.android.service.RouteIntentService;
import com.ui.uid.manager.R;
import com.privovio.basebusiness.helpers.DeviceUpgradeUtils;
import com.privovio.data.models.notification.MessageCatalog;
import com.privovio.data.models.notification.message.payload.Device;
import com.privovio.data.models.notification.message.payload.DeviceFoundPayload;
import com.privovio.data.models.notification.message.payload.MessagePayload;

import java.util.ArrayList;
import java.util.List;

public class FoundDeviceNotifier {

  Context context;

  Gson gson;

  /**
   * notificationId serves as the notify id and as the request code of both PendingIntents. Reusing
   * an id replaces that notification and, under FLAG_UPDATE_CURRENT, overwrites its intents'
   * extras.
   */
  public void showDeviceFound(RemoteMessage.Notification notification, MessagePayload payload, int notificationId) {

    String channelId = context.getString(R.string.default_notification_channel_id);
    String packageName = context.getPackageName();
    NotificationManager notificationManager = (NotificationManager) context
        .getSystemService(Context.NOTIFICATION_SERVICE);

    MessageCatalog catalog = new MessageCatalog("door_access",null,0);
    Bundle bundle = new Bundle();
    bundle.putParcelable("EXTRA_NOTIFICATION_CATALOG", catalog);
    Intent detailIntent = RouteIntentService
        .createIntent(context.getApplicationContext(), bundle, "/notification/catalog/detail");
    final PendingIntent detailPendingIntent = PendingIntent
        .getService(context, notificationId /* request code */, detailIntent,
            PendingIntent.FLAG_UPDATE_CURRENT);

    // The payload must be a DeviceFoundPayload; any other type throws ClassCastException here,
    // before anything is posted.
    DeviceFoundPayload deviceFoundPayload = (DeviceFoundPayload) payload;
    Intent setupIntent = new Intent(context, SetupBroadcastReceiver.class);
    setupIntent.setAction("action_setup");
    setupIntent.putExtra("notificationId", notificationId);
    // Carried in the broadcast so SetupBroadcastReceiver can read it back with getParcelableExtra
    // and forward it to "/device/found".
    setupIntent.putExtra("payload", payload);

    // The service and broadcast PendingIntents share the request code without colliding because
    // their kinds differ.
    PendingIntent setupPendingIntent = PendingIntent
        .getBroadcast(context, notificationId, setupIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    RemoteViews mRemoteViews = new RemoteViews(packageName, R.layout.uum_da_notification);
    mRemoteViews.setTextViewText(R.id.tvDesc, notification.getBody());

    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
        context, channelId)
        .setSmallIcon(R.drawable.ic_notification_logo)
        .setContentTitle(notification.getTitle())
        .setContentText(notification.getBody())
        .setContentIntent(detailPendingIntent)
        .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
        .setAutoCancel(true)
        .setCustomContentView(mRemoteViews)
        .addAction(R.mipmap.app_launcher,"Set up",setupPendingIntent);

    // Edits the same RemoteViews object the builder already holds; the slots appear because
    // build() runs only afterwards.
    bindDevices(deviceFoundPayload, mRemoteViews);

    // Creating the channel again with the same id on each call keeps it registered on Android O
    // and later without resetting the user's settings.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      int importance = NotificationManager.IMPORTANCE_DEFAULT;
      NotificationChannel notificationChannel = new NotificationChannel(channelId, "UID",
          importance);
      notificationManager.createNotificationChannel(notificationChannel);
    }
    notificationManager.notify(notificationId, notificationBuilder.build());
  }

  /**
   * Ignores a null device and a missing type. Each known type fills its own slot ("UAH" slot 1,
   * "UDA" slot 2, "UDA-LITE" slot 3) by showing its icon and name; any other type leaves the
   * layout unchanged.
   */
  private void bindDevice(RemoteViews mRemoteViews, Device device) {
    if (device == null || TextUtils.isEmpty(device.getDeviceType())) {
      return;
    }
    int deviceTypeRes = DeviceUpgradeUtils.getDeviceIconRes(device.getDeviceType());
    switch (device.getDeviceType()) {
      case "UAH":
        mRemoteViews.setViewVisibility(R.id.ivDevice1, View.VISIBLE);
        mRemoteViews.setImageViewResource(R.id.ivDevice1, deviceTypeRes);
        mRemoteViews.setViewVisibility(R.id.tvName1, View.VISIBLE);
        mRemoteViews.setTextViewText(R.id.tvName1, device.getDeviceName());
        break;
      case "UDA":
        mRemoteViews.setViewVisibility(R.id.ivDevice2, View.VISIBLE);
        mRemoteViews.setImageViewResource(R.id.ivDevice2, deviceTypeRes);
        mRemoteViews.setViewVisibility(R.id.tvName2, View.VISIBLE);
        mRemoteViews.setTextViewText(R.id.tvName2, device.getDeviceName());
        break;
      case "UDA-LITE":
        mRemoteViews.setViewVisibility(R.id.ivDevice3, View.VISIBLE);
        mRemoteViews.setImageViewResource(R.id.ivDevice3, deviceTypeRes);
        mRemoteViews.setViewVisibility(R.id.tvName3, View.VISIBLE);
        mRemoteViews.setTextViewText(R.id.tvName3, device.getDeviceName());
        break;
    }
  }

  /**
   * Picks the first device of each type in list order. Example: [UDA A, UAH B, UDA C, UAH D] shows
   * B in slot 1 and A in slot 2; D matches no branch once B is held, and C is listed but never
   * shown. A null or empty list leaves every slot as the layout defines it.
   */
  private void bindDevices(DeviceFoundPayload deviceFoundPayload, RemoteViews mRemoteViews) {
    if (deviceFoundPayload.getDevices() == null || deviceFoundPayload.getDevices().isEmpty()) {
      return;
    }
    Device deviceUAH = null;
    List<Device> deviceUDA = new ArrayList<>();
    List<Device> deviceLite = new ArrayList<>();
    for (Device device : deviceFoundPayload.getDevices()) {
      if (deviceUAH == null && TextUtils.equals("UAH", device.getDeviceType())) {
        deviceUAH = device;
      } else if (TextUtils.equals("UDA", device.getDeviceType())) {
        deviceUDA.add(device);
      } else if (TextUtils.equals("UDA-LITE", device.getDeviceType())) {
        deviceLite.add(device);
      }
    }
    if (deviceUAH != null) {
      bindDevice(mRemoteViews, deviceUAH);
    }
    if (deviceUDA.size() > 0) {
      bindDevice(mRemoteViews, deviceUDA.get(0));
    }
    if (deviceLite.size() > 0) {
      bindDevice(mRemoteViews, deviceLite.get(0));
    }
  }

}
