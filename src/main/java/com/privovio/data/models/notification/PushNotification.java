/*
 * Display fields of a push notification, such as title, body, sound, icon, color, channel id, tag
 * and click action, held as plain public strings.
 */
package com.privovio.data.models.notification;

public class PushNotification {
    public String title;
    public String body;
    public String sound;
    public String icon;
    public String color;
    public String channel_id;
    public String tag;
    public String click_action;

}
