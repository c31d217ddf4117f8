/*
 * Maps a notification action string to a concrete payload class and deserializes the JSON with
 * Gson. parsePayload handles single-payload types and parsePayloads handles the plural types. The
 * click and URL variants only choose where the action string comes from, then delegate to
 * parsePayload. Actions that do not match return a fresh empty base object rather than null, so
 * callers can still check the runtime type.
 */
package com.privovio.basebusiness.repo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.privovio.basebusiness.helpers.MessageFormatUtils;
import com.privovio.data.models.notification.DeviceFoundPayloads;
import com.privovio.data.models.notification.DeviceSetupPayloads;
import com.privovio.data.models.notification.DeviceUpdatePayloads;
import com.privovio.data.models.notification.FaceRegisterPayloads;
import com.privovio.data.models.notification.MessagePayloads;
import com.privovio.data.models.notification.RemoteCallPayloads;
import com.privovio.data.models.notification.StaffAcceptPayloads;
import com.privovio.data.models.notification.StaffJoinPayloads;
import com.privovio.data.models.notification.message.Message;
import com.privovio.data.models.notification.message.OnClick;
import com.privovio.data.models.notification.message.payload.DeviceFoundPayload;
import com.privovio.data.models.notification.message.payload.MessagePayload;
import com.privovio.data.models.notification.message.payload.RemoteCallPayload;
import com.privovio.data.models.notification.message.payload.StaffJoinPayload;
import com.privovio.data.models.notification.message.payload.UpdateUserSitePayload;

public class MessagePayloadParser {

    /**
     * A null or empty action returns an empty MessagePayload without reading data.
     */
    public static MessagePayload parsePayload(JsonElement data, String action, Gson gson) {
        MessagePayload payload = new MessagePayload();
        if (TextUtils.isEmpty(action)) {
            return payload;
        }
        switch (action) {
            case "uum://staff/join":
                StaffJoinPayload staffJoinPayload = gson.fromJson(data, StaffJoinPayload.class);
                payload = staffJoinPayload;
                break;
            case "uum://da/remote_call":
                RemoteCallPayload remoteCallPayload = gson.fromJson(data, RemoteCallPayload.class);
                payload = remoteCallPayload;
                break;
            // Both the public and the internal device-found action parse to the same
            // DeviceFoundPayload.
            case "uum://device/found":
            case "uum://internal/access/device/found":
                DeviceFoundPayload deviceFoundPayload = gson.fromJson(data, DeviceFoundPayload.class);
                payload = deviceFoundPayload;
                break;
            // Approve, deny and the HTTP-post action all share UpdateUserSitePayload.
            case "uum://user_location/approve":
            case "uum://user_location/deny":
            case "uum://http/request/post":
                payload = gson.fromJson(data, UpdateUserSitePayload.class);
                break;
            // Any other action keeps the empty base payload created above.
            default:
                break;
        }
        return payload;
    }

    /**
     * The action is the name of the message's first OnClick. If there is no OnClick, the action is
     * null, and the result is the empty payload.
     */
    public static MessagePayload parseClickPayload(Message message, JsonElement data, Gson gson) {
        OnClick onClick = MessageFormatUtils.getFirstOnClick(message);
        String action = onClick != null ? onClick.getName() : null;
        return parsePayload(data, action, gson);
    }

    /**
     * The URL is compared as the whole action string, so only exact matches of the listed strings
     * produce a subtype.
     */
    public static MessagePayload parseUrlPayload(String url, JsonElement data, Gson gson) {
        return parsePayload(data, url, gson);
    }

    /**
     * Unlike parsePayload, this has no empty-action guard: action must be non-null, because a
     * switch on a null String throws NullPointerException.
     */
    public static MessagePayloads parsePayloads(JsonElement data, String action, Gson gson) {
        MessagePayloads payload = new MessagePayloads();
        switch (action) {
            case "uum://staff/join":
                StaffJoinPayloads staffJoinPayload = gson.fromJson(data, StaffJoinPayloads.class);
                payload = staffJoinPayload;
                break;
            case "uum://da/remote_call":
                RemoteCallPayloads remoteCallPayload = gson.fromJson(data, RemoteCallPayloads.class);
                payload = remoteCallPayload;
                break;
            // Only the public device-found action maps here; the internal variant falls through to
            // default.
            case "uum://device/found":
                DeviceFoundPayloads deviceFoundPayload = gson.fromJson(data, DeviceFoundPayloads.class);
                payload = deviceFoundPayload;
                break;
            case "uum://device/update":
                DeviceUpdatePayloads deviceUpdatePayload = gson.fromJson(data, DeviceUpdatePayloads.class);
                payload = deviceUpdatePayload;
                break;
            case "uum://staff/application/accept":
                StaffAcceptPayloads staffAcceptPayload = gson.fromJson(data, StaffAcceptPayloads.class);
                payload = staffAcceptPayload;
                break;
            case "uum://face":
                FaceRegisterPayloads faceRegisterPayloads = gson.fromJson(data, FaceRegisterPayloads.class);
                payload = faceRegisterPayloads;
                break;
            // Four device-kind discovery actions all deserialize to DeviceSetupPayloads.
            case "uum://device/uah/found":
            case "uum://device/uda-fr/found":
            case "uum://device/uda-lite/found":
            case "uum://device/uda/found":
                DeviceSetupPayloads deviceSetupPayloads = gson.fromJson(data, DeviceSetupPayloads.class);
                payload = deviceSetupPayloads;
                break;
            // Unmatched actions return the empty MessagePayloads created at the start.
            default:
                break;
        }
        return payload;
    }
}
