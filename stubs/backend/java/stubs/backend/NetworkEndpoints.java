package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in endpoints of part network (see BackendServer): the paths of
 * com.privovio.network.api.NetworkApi over the in-memory store.
 * <p>
 * Collections: "wifis" ("id"; each with its "channels" [{id, name, system_key}], IoT Wi-Fis too,
 * told apart by "wifi_type"), "wifi_users" ({wifi_id, user_id, user_type, channel_info, detail}),
 * "vpns" ("id"), "vpn_users" ({vpn_id, user_id, user_type, detail}), "iot_devices" ("unique_id",
 * {wifi_id, name, mac, device_type, status 0 pending / 1 enabled / 2 disabled / 3 denied, enable,
 * user_id, create_time}), "ppsk_devices" ("unique_id", {wifi_id, key_id, ...}), "ppsk_info"
 * (keyed by wifi_id: {ssid, key, unique_id, ...}), "worker_wifi_sites" (keyed by worker_id),
 * "host_devices" ("unique_id", shared with the shell's DashboardApi). A user's "detail" (name,
 * e-mail, avatar) comes from the user part's "workers" collection when the user is a worker, as
 * does a device's "user_detail" (its user_id's).
 */
public final class NetworkEndpoints implements BackendServer.Part {

    @Override
    public void register(BackendServer s) {
        s.store().idField("iot_devices", "unique_id").idField("ppsk_devices", "unique_id")
                .idField("ppsk_info", "wifi_id").idField("worker_wifi_sites", "worker_id")
                .idField("host_devices", "unique_id");

        // Wi-Fi.
        // wifi_type=iot asks for the IoT Wi-Fis only (a Wi-Fi without "wifi_type" is a plain one).
        s.on("GET", "network/api/v1/wifi/list", call -> {
            List<JsonObject> wifis = new ArrayList<>();
            String type = call.query("wifi_type");
            for (JsonObject w : s.filter(s.store().all("wifis"), call, "name", "ssid", "site_name")) {
                if (type == null || type.equals(Store.text(w, "wifi_type"))) wifis.add(w);
            }
            return s.page(wifis, call);
        });
        s.on("GET", "network/api/v1/managed_wifi", s.list("wifis", "name", "ssid", "site_name"));
        s.on("GET", "network/api/v1/wifi/{wifi_id}/users", s.childrenPaged("wifi_users", "wifi_id", "wifi_id", "wifis"));
        // One entry a channel of the Wi-Fi, with the users it holds counted.
        s.on("GET", "network/api/v1/wifi/{wifi_id}/channel/simple_list", call -> {
            JsonObject wifi = s.store().get("wifis", call.param("wifi_id"));
            JsonArray out = new JsonArray();
            for (JsonObject channel : channels(wifi)) {
                int workers = 0;
                int groups = 0;
                for (JsonObject u : s.store().where("wifi_users", "wifi_id", Store.text(wifi, "id"))) {
                    if (!Store.text(channelOf(u), "id").equals(Store.text(channel, "id"))) continue;
                    if ("worker".equals(Store.text(u, "user_type"))) workers++; else groups++;
                }
                JsonObject count = new JsonObject();
                count.add("channel_info", channel.deepCopy());
                count.addProperty("users_count", workers + groups);
                count.addProperty("worker_count", workers);
                count.addProperty("group_count", groups);
                out.add(count);
            }
            return out;
        });
        // The body is the users to take off the Wi-Fi, as [{user_id, user_type}].
        s.on("POST", "network/api/v1/wifi/{wifi_id}/users/delete", call -> {
            String wifi = Store.text(s.store().get("wifis", call.param("wifi_id")), "id");
            int n = 0;
            for (String user : userIds(call.body())) {
                for (JsonObject u : s.store().where("wifi_users", "wifi_id", wifi)) {
                    if (Store.text(u, "user_id").equals(user)) {
                        s.store().delete("wifi_users", Store.text(u, "id"));
                        n++;
                    }
                }
            }
            return String.valueOf(n);
        });
        // The body is the channel's whole user list: it replaces the users the channel had.
        s.on("PUT", "network/api/v1/wifi/channel/{channel_id}/users", call -> {
            String channelId = call.param("channel_id");
            JsonObject wifi = wifiOfChannel(s, channelId);
            JsonObject channel = channel(wifi, channelId);
            String wifiId = Store.text(wifi, "id");
            Map<String, String> users = users(call.body());
            for (JsonObject u : s.store().where("wifi_users", "wifi_id", wifiId)) {
                // A user is on one channel of a Wi-Fi: one named here leaves its old channel.
                if (channelId.equals(Store.text(channelOf(u), "id")) || users.containsKey(Store.text(u, "user_id"))) {
                    s.store().delete("wifi_users", Store.text(u, "id"));
                }
            }
            for (Map.Entry<String, String> e : users.entrySet()) {
                JsonObject u = member(s, e.getKey(), e.getValue());
                u.addProperty("wifi_id", wifiId);
                u.add("channel_info", channel.deepCopy());
                s.store().create("wifi_users", u);
            }
            return channelId;
        });
        // Moves the users named by user_ids to channel_id (of the Wi-Fi that has that channel).
        s.on("PUT", "network/api/v1/worker/channel", call -> {
            JsonObject body = call.bodyObject();
            String channelId = Store.text(body, "channel_id");
            JsonObject wifi = wifiOfChannel(s, channelId);
            JsonObject channel = channel(wifi, channelId);
            List<String> ids = Store.ids(body);
            int n = 0;
            for (JsonObject u : s.store().where("wifi_users", "wifi_id", Store.text(wifi, "id"))) {
                if (ids.contains(Store.text(u, "user_id"))) {
                    JsonObject change = new JsonObject();
                    change.add("channel_info", channel.deepCopy());
                    s.store().update("wifi_users", Store.text(u, "id"), change);
                    n++;
                }
            }
            return String.valueOf(n);
        });
        s.on("GET", "network/api/v1/worker/{worker_id}/wifis", call -> memberships(s, "wifi_users", "wifi_id", "wifis", call.param("worker_id")));
        s.on("GET", "network/api/v1/worker/{worker_id}/wifi_sites", call -> {
            JsonObject w = s.store().find("worker_wifi_sites", call.param("worker_id"));
            return w != null && w.has("wifis") ? w.get("wifis") : new JsonArray();
        });
        s.on("PUT", "network/api/v1/worker/{worker_id}/wifi_sites", call -> {
            JsonObject body = call.bodyObject();
            body.addProperty("worker_id", call.param("worker_id"));
            s.store().put("worker_wifi_sites", body);
            return call.param("worker_id");
        });

        // IoT Wi-Fi devices.
        s.on("GET", "network/api/v1/wifi/{wifi_id}/iot_devices", submitted(s, "iot_devices"));
        // A new device waits for approval (status 0), disabled, submitted by the signed-in user.
        s.on("POST", "network/api/v1/wifi/{wifi_id}/iot_device", call -> {
            String wifi = Store.text(s.store().get("wifis", call.param("wifi_id")), "id");
            JsonObject body = call.bodyObject();
            if (Store.text(body, "name").isEmpty()) throw BackendServer.ApiError.invalid("name", "name is empty");
            if (Store.text(body, "mac").isEmpty()) throw BackendServer.ApiError.invalid("mac", "mac is empty");
            JsonObject device = new JsonObject();
            device.addProperty("wifi_id", wifi);
            device.addProperty("name", Store.text(body, "name"));
            device.addProperty("mac", Store.text(body, "mac"));
            device.addProperty("device_type", Store.text(body, "type"));
            device.addProperty("status", 0);
            device.addProperty("enable", false);
            device.addProperty("user_id", call.account() == null ? "" : call.account().id);
            device.addProperty("create_time", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString());
            s.store().create("iot_devices", device);
            return null;
        });
        // enable true / false also sets the status (1 enabled, 2 disabled).
        s.on("PATCH", "network/api/v1/wifi/iot/{device_id}", call -> {
            JsonObject body = call.bodyObject();
            if (body.has("enable") && !body.get("enable").isJsonNull()) {
                body.addProperty("status", body.get("enable").getAsBoolean() ? 1 : 2);
            }
            s.store().update("iot_devices", call.param("device_id"), body);
            return null;
        });
        s.on("POST", "network/api/v1/wifi/iot/{device_id}/approve", call -> iotStatus(s, call.param("device_id"), 1, true));
        s.on("POST", "network/api/v1/wifi/iot/{device_id}/deny", call -> iotStatus(s, call.param("device_id"), 3, false));
        s.on("DELETE", "network/api/v1/wifi/iot/{device_id}", s.delete("iot_devices", "device_id"));
        s.on("GET", "network/api/v1/wifi/{wifi_id}/iot_ppsk_devices", submitted(s, "ppsk_devices"));
        s.on("DELETE", "network/api/v1/wifi/iot_ppsk_device/{device_id}", s.delete("ppsk_devices", "device_id"));
        s.on("PATCH", "network/api/v1/wifi/iot_ppsk_device/{device_id}", s.updateVoid("ppsk_devices", "device_id"));
        s.on("GET", "network/api/v1/wifi/{wifi_id}/iot_ppsk", call -> {
            s.store().get("wifis", call.param("wifi_id"));
            JsonObject info = s.store().find("ppsk_info", call.param("wifi_id"));
            if (info == null) return new JsonObject();
            // the key goes out as "encrypted_key": AES-GCM under SHA-256 of the caller's company and user ids
            JsonObject out = info.deepCopy();
            out.remove("key");
            out.addProperty("encrypted_key", encrypt(s.accounts().companyId + call.account().id, Store.text(info, "key")));
            return out;
        });
        s.on("GET", "network/api/v1/wifi/{wifi_id}/key/{key_id}/ppsk_device", call -> {
            for (JsonObject d : s.store().where("ppsk_devices", "wifi_id", call.param("wifi_id"))) {
                if (Store.text(d, "key_id").equals(call.param("key_id"))) return d;
            }
            // no device has joined with the key yet: the app keeps looking on this code
            throw new BackendServer.ApiError("E_U_NETWORK_IOT_DEVICE_NOT_FOUND", "no device has joined with key " + call.param("key_id"));
        });

        // VPN: each VPN answers with the users it has counted under "assigned_user".
        s.on("GET", "network/api/v1/vpn", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject vpn : s.page(s.filter(s.store().all("vpns"), call, "name"), call).items) {
                JsonObject v = vpn.deepCopy();
                int workers = 0;
                int groups = 0;
                for (JsonObject u : s.store().where("vpn_users", "vpn_id", Store.text(vpn, "id"))) {
                    if ("worker".equals(Store.text(u, "user_type"))) workers++; else groups++;
                }
                JsonObject count = new JsonObject();
                count.addProperty("users_count", workers + groups);
                count.addProperty("worker_count", workers);
                count.addProperty("group_count", groups);
                v.add("assigned_user", count);
                out.add(v);
            }
            return out;
        });
        s.on("PATCH", "network/api/v1/vpn/{vpn_id}", s.updateVoid("vpns", "vpn_id"));
        s.on("GET", "network/api/v1/vpn/{vpn_id}/users", s.childrenPaged("vpn_users", "vpn_id", "vpn_id", "vpns"));
        // The body is the VPN's whole user list: users left out are taken off it.
        s.on("PUT", "network/api/v1/vpn/{vpn_id}/users", call -> {
            String vpn = Store.text(s.store().get("vpns", call.param("vpn_id")), "id");
            Map<String, String> users = users(call.body());
            for (JsonObject u : s.store().where("vpn_users", "vpn_id", vpn)) {
                if (!users.containsKey(Store.text(u, "user_id"))) s.store().delete("vpn_users", Store.text(u, "id"));
            }
            for (Map.Entry<String, String> e : users.entrySet()) {
                if (memberOf(s, "vpn_users", "vpn_id", vpn, e.getKey()) == null) {
                    JsonObject u = member(s, e.getKey(), e.getValue());
                    u.addProperty("vpn_id", vpn);
                    s.store().create("vpn_users", u);
                }
            }
            return null;
        });
        s.on("GET", "network/api/v1/worker/{worker_id}/vpn", call -> memberships(s, "vpn_users", "vpn_id", "vpns", call.param("worker_id")));
        s.on("PUT", "network/api/v1/worker/{worker_id}/vpn", call -> {
            String worker = call.param("worker_id");
            s.store().deleteWhere("vpn_users", "user_id", worker);
            for (String vpn : Store.ids(call.body())) {
                s.store().get("vpns", vpn);
                JsonObject u = member(s, worker, "worker");
                u.addProperty("vpn_id", vpn);
                s.store().create("vpn_users", u);
            }
            return worker;
        });

        // Host devices (also read by the shell's dashboard); of the site sent, those whose services name it.
        s.on("GET", "location/api/v1/device", call -> {
            List<JsonObject> out = s.filter(s.store().all("host_devices"), call, "name");
            out.removeIf(d -> {
                List<String> sites = new ArrayList<>();
                for (JsonElement h : d.has("hosted_services") ? d.getAsJsonArray("hosted_services") : new JsonArray()) {
                    sites.add(Store.text(h.getAsJsonObject(), "site_id"));
                }
                return !BackendServer.atSite(call, sites.toArray(new String[0]));
            });
            return out;
        });
    }

    /** The users of a body [{user_id, user_type}] (or bare ids, as workers), in order. */
    static Map<String, String> users(JsonElement body) {
        Map<String, String> out = new LinkedHashMap<>();
        if (body != null && body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    String id = Store.text(e.getAsJsonObject(), "user_id");
                    String type = Store.text(e.getAsJsonObject(), "user_type");
                    if (!id.isEmpty()) out.put(id, type.isEmpty() ? "worker" : type);
                } else if (e.isJsonPrimitive()) {
                    out.put(e.getAsString(), "worker");
                }
            }
        }
        return out;
    }

    static List<String> userIds(JsonElement body) {
        return new ArrayList<>(users(body).keySet());
    }

    /** A new membership item {user_id, user_type, detail}; a worker's detail comes from "workers". */
    static JsonObject member(BackendServer s, String userId, String userType) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", userId);
        u.addProperty("user_type", userType);
        JsonObject detail = new JsonObject();
        JsonObject worker = "worker".equals(userType) ? s.store().find("workers", userId) : null;
        if (worker != null) {
            String name = Store.text(worker, "name");
            if (name.isEmpty()) name = (Store.text(worker, "first_name") + " " + Store.text(worker, "last_name")).trim();
            detail.addProperty("worker_name", name);
            detail.addProperty("worker_email", Store.text(worker, "email"));
            detail.addProperty("worker_avatar", Store.text(worker, "avatar"));
        } else {
            JsonObject group = s.store().find("departments", userId);
            detail.addProperty("name", group == null ? userId : Store.text(group, "name"));
            if (group != null) {
                detail.addProperty("type", Store.text(group, "type"));
                detail.addProperty("up_ids", Store.text(group, "up_ids"));
            }
        }
        u.add("detail", detail);
        return u;
    }

    /** A Wi-Fi's devices, each with the user_detail (IotDeviceUser) of the worker that submitted it (its user_id). */
    static BackendServer.Handler submitted(BackendServer s, String collection) {
        BackendServer.Handler devices = s.childrenPaged(collection, "wifi_id", "wifi_id", "wifis");
        return call -> {
            BackendServer.Page page = (BackendServer.Page) devices.handle(call);
            for (JsonObject d : page.items) {
                String user = Store.text(d, "user_id");
                JsonObject worker = s.store().find("workers", user);
                List<JsonObject> byAccount = s.store().where("workers", "user_id", user);
                if (worker == null && !byAccount.isEmpty()) worker = byAccount.get(0);
                if (worker == null) continue;
                JsonObject detail = new JsonObject();
                for (String k : new String[]{"worker_avatar", "worker_email", "worker_first_name", "worker_id", "worker_last_name", "worker_name", "status"}) {
                    detail.addProperty(k, Store.text(worker, k));
                }
                d.add("user_detail", detail);
            }
            return page;
        };
    }

    static List<JsonObject> channels(JsonObject wifi) {
        List<JsonObject> out = new ArrayList<>();
        if (wifi != null && wifi.has("channels") && wifi.get("channels").isJsonArray()) {
            for (JsonElement c : wifi.getAsJsonArray("channels")) {
                if (c.isJsonObject()) out.add(c.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject channelOf(JsonObject wifiUser) {
        return wifiUser.has("channel_info") && wifiUser.get("channel_info").isJsonObject()
                ? wifiUser.getAsJsonObject("channel_info") : new JsonObject();
    }

    static JsonObject channel(JsonObject wifi, String channelId) {
        for (JsonObject c : channels(wifi)) {
            if (Store.text(c, "id").equals(channelId)) return c;
        }
        throw BackendServer.ApiError.notFound("channels", channelId);
    }

    /** The Wi-Fi one of whose channels has that id. */
    static JsonObject wifiOfChannel(BackendServer s, String channelId) {
        for (JsonObject wifi : s.store().all("wifis")) {
            for (JsonObject c : channels(wifi)) {
                if (Store.text(c, "id").equals(channelId)) return wifi;
            }
        }
        throw BackendServer.ApiError.notFound("channels", channelId);
    }

    /** The items of itemCollection that the user belongs to through a membership collection. */
    static JsonArray memberships(BackendServer s, String members, String itemField, String itemCollection, String user) {
        JsonArray out = new JsonArray();
        for (JsonObject m : s.store().where(members, "user_id", user)) {
            JsonObject item = s.store().find(itemCollection, Store.text(m, itemField));
            if (item != null) out.add(item);
        }
        return out;
    }

    static JsonObject memberOf(BackendServer s, String members, String itemField, String item, String user) {
        for (JsonObject m : s.store().where(members, itemField, item)) {
            if (Store.text(m, "user_id").equals(user)) return m;
        }
        return null;
    }

    /** Sets a field "status" of an item (other parts' endpoint files use it too). */
    static Object status(BackendServer s, String collection, String id, String status) {
        JsonObject change = new JsonObject();
        change.addProperty("status", status);
        s.store().update(collection, id, change);
        return null;
    }

    /** An IoT device's status code (1 enabled, 3 denied) and enable flag. */
    static Object iotStatus(BackendServer s, String id, int status, boolean enable) {
        JsonObject change = new JsonObject();
        change.addProperty("status", status);
        change.addProperty("enable", enable);
        s.store().update("iot_devices", id, change);
        return null;
    }

    private static String encrypt(String code, String text) {
        try {
            byte[] iv = new byte[12];
            new java.security.SecureRandom().nextBytes(iv);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(java.security.MessageDigest
                    .getInstance("SHA-256").digest(code.getBytes()), "AES"), new javax.crypto.spec.GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes());
            byte[] all = java.util.Arrays.copyOf(iv, 12 + sealed.length);
            System.arraycopy(sealed, 0, all, 12, sealed.length);
            return java.util.Base64.getEncoder().encodeToString(all);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
