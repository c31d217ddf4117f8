package com.ui.android.cmpts.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ui.android.component.AppComponentFactory;
import com.ui.android.service.RouteIntentService;
import com.ui.uid.manager.R;
import com.privovio.basebusiness.model.Message2;
import com.privovio.basebusiness.repo.MessagePayloadParser;
import com.privovio.data.models.notification.message.payload.MessagePayload;

import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import app.core.router.RouteRequest;
import app.core.router.Router;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息推送
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

  private static final Logger logger = AnalyticsTracker.getInstance().getLogger("push", "Firebase-MSG");

  private NotificationManager notificationManager;
  private Gson gson;
  private JsonParser jsonParser;
  /**
   * Each notification gets a new id, so a notification does not replace an earlier one. Ids start
   * at 0 for each process and are shared by every service instance.
   */
  private static AtomicInteger nextNotificationId = new AtomicInteger();
  private FoundDeviceNotifier foundDeviceNotifier;

  @Override
  public void onCreate() {
    super.onCreate();
    // Dependencies are fetched once for each service instance in onCreate, before any message or
    // token callback uses them.
    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    gson = AppComponentFactory.INSTANCE.getComponent(getApplicationContext()).gson();
    jsonParser = new JsonParser();
    foundDeviceNotifier = AppComponentFactory.INSTANCE.getComponent(getApplicationContext()).pushRegistry();
  }

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);

    AppComponentFactory.INSTANCE.getComponent(getApplicationContext()).pushService().registerClient();
  }

  /**
   * Returns true only for the device-found action and takes the next id only in that case.
   */
  private boolean tryHandleDeviceFound(RemoteMessage.Notification notification, MessagePayload payload) {
    boolean handled = false;

    if (TextUtils.equals("uum://device/found", notification.getClickAction())) {
      handled = true;
      foundDeviceNotifier.showDeviceFound(notification, payload, nextNotificationId.getAndIncrement());
    }
    return handled;
  }

  /**
   * ackid is the message id, stored as a string under "notificationId". Grouping by click action
   * collects notifications of the same action together.
   */
  private void showDefaultNotification(RemoteMessage.Notification notification, MessagePayload payload, String ackid) {
    int id = nextNotificationId.getAndIncrement();

    Bundle bundle = new Bundle();
    bundle.putParcelable("payload", payload);
    bundle.putString("notificationId", ackid);
    Intent intent = RouteIntentService
        .createIntent(getApplicationContext(), bundle, notification.getClickAction());

    // The notification id is used as request code, so each default notification gets its own
    // PendingIntent with its own extras.
    PendingIntent pendingIntent = PendingIntent
        .getService(this, id /* request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    String channelId = getString(R.string.default_notification_channel_id);
    // The default sound applies through the builder before Android O; from O onward the channel
    // decides the sound.
    Uri defaultSoundUri = RingtoneManager
        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
        this, channelId)
        .setSmallIcon(R.drawable.ic_notification_logo)
        .setContentTitle(notification.getTitle())
        .setGroup(notification.getClickAction())
        .setContentText(notification.getBody())
        .setAutoCancel(true)
        .setSound(defaultSoundUri);

    if (pendingIntent != null) {
      notificationBuilder.setContentIntent(pendingIntent);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(channelId,
          getString(R.string.default_notification_channel_name),
          NotificationManager.IMPORTANCE_DEFAULT);
      notificationManager.createNotificationChannel(channel);
    }
    notificationManager.notify(id /* ID of notification */, notificationBuilder.build());
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    logger.info("onMessageReceived:==>>MessageId:" + remoteMessage.getMessageId());

    String ackId = null;
    Map<String, String> dataMap = remoteMessage.getData();
    // Messages with no data, or with no notification part, are dropped without any UI or event.
    if (dataMap != null && !remoteMessage.getData().isEmpty()) {

      if (remoteMessage.getNotification() != null) {
        try {
          Set<Map.Entry<String, String>> entries = dataMap.entrySet();
          for (Map.Entry<String, String> entry : entries) {
            app.logging.Logger.log("key:" + entry.getKey() + "==>>value:" + entry.getValue());
          }

          RemoteMessage.Notification notification = remoteMessage.getNotification();
          String payloadTxt = dataMap.get("payload");

          // When the "payload" text is missing or empty, the handlers receive this fresh
          // MessagePayload instead of a parsed one.
          MessagePayload payload = new MessagePayload();
          if (!TextUtils.isEmpty(payloadTxt)) {
            JsonElement payloadJson = jsonParser
                .parse(payloadTxt);
            payload = MessagePayloadParser.parsePayload(payloadJson.getAsJsonObject(),
                notification.getClickAction(), gson);
          }

          app.logging.Logger.log("onMessageReceived==>>notification==>>title:" + notification.getTitle()
              + "==>>body:" + notification.getBody() + "==>>clickAction:" + notification.getClickAction());

          if (TextUtils.equals("uum://da/remote_call", notification.getClickAction())) {

            RouteRequest request = Router.build(notification.getClickAction().replace("uum://", "/"));
            request.withParcelable("payload", payload);
             request.navigate(MyFirebaseMessagingService.this);
          } else {
            // Returning here skips the EventBus post that the other two paths reach.
            if (tryHandleDeviceFound(notification, payload)) {
              return;
            }

            showDefaultNotification(notification,payload,remoteMessage.getMessageId());
          }

          EventBus.getDefault().post(new Message2());
        } catch (Exception e) {
          // Any exception from parsing, navigation or display lands here: it is logged, and the
          // message produces no EventBus post.
          logger.error("bad json: " + ackId, e);
        }

      }
    }

  }

}
