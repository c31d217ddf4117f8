/*
 * Push message model holding a url, id, type, notification texts, a payload object and a
 * timestamp, with no Parcelable support.
 */
package com.privovio.data.models.notification;

public class Push {

    public String url;
    public String id;
    public String type;
    public PushNotification notification;
    public MessagePayloads payloads;
    public long timestamp;

}
