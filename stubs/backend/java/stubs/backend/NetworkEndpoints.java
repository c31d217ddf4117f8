package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Backend stand-in endpoints of part network (see BackendServer): the paths of
 * com.privovio.network.api.NetworkApi over the in-memory store. Collections: "wifis" ("id";
 * IoT Wi-Fis too, told apart by "wifi_type"), "wifi_users" ({wifi_id, user_id}), "wifi_channels",
 * "vpns" ("id"), "vpn_users" ({vpn_id, user_id}), "iot_devices" ("unique_id", {wifi_id}),
 * "ppsk_devices" ("unique_id"), "ppsk_info" (keyed by wifi_id), "worker_wifi_sites",
 * "host_devices" (shared with the shell's DashboardApi). A skeleton: part network's helper
 * refines it to what its screens read.
 */
public final class NetworkEndpoints implements BackendServer.Part {

    @Override
    public void register(BackendServer s) {
        s.store().idField("iot_devices", "unique_id").idField("ppsk_devices", "unique_id")
                .idField("ppsk_info", "wifi_id").idField("worker_wifi_sites", "worker_id")
                .idField("worker_vpns", "worker_id").idField("host_devices", "unique_id");

        // Wi-Fi.
        s.on("GET", "network/api/v1/wifi/list", s.listPaged("wifis", "name", "ssid"));
        s.on("GET", "network/api/v1/managed_wifi", s.list("wifis", "name", "ssid"));
        s.on("GET", "network/api/v1/wifi/{wifi_id}/users", s.childrenPaged("wifi_users", "wifi_id", "wifi_id", "wifis"));
        s.on("GET", "network/api/v1/wifi/{wifi_id}/channel/simple_list", s.children("wifi_channels", "wifi_id", "wifi_id", "wifis"));
        s.on("POST", "network/api/v1/wifi/{wifi_id}/users/delete", call -> {
            s.store().get("wifis", call.param("wifi_id"));
            int n = 0;
            for (String user : Store.ids(call.body())) {
                for (JsonObject u : s.store().where("wifi_users", "wifi_id", call.param("wifi_id"))) {
                    if (Store.text(u, "user_id").equals(user)) {
                        s.store().delete("wifi_users", Store.text(u, "id"));
                        n++;
                    }
                }
            }
            return String.valueOf(n);
        });
        s.on("PUT", "network/api/v1/wifi/channel/{channel_id}/users", call -> {
            s.store().update("wifi_channels", call.param("channel_id"), call.bodyObject());
            return call.param("channel_id");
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
        s.on("PUT", "network/api/v1/worker/channel", s.recordId("worker_channel_changes"));

        // IoT Wi-Fi devices.
        s.on("GET", "network/api/v1/wifi/{wifi_id}/iot_devices", s.childrenPaged("iot_devices", "wifi_id", "wifi_id", "wifis"));
        s.on("POST", "network/api/v1/wifi/{wifi_id}/iot_device", s.createChild("iot_devices", "wifi_id", "wifi_id", "wifis"));
        s.on("PATCH", "network/api/v1/wifi/iot/{device_id}", s.updateVoid("iot_devices", "device_id"));
        s.on("POST", "network/api/v1/wifi/iot/{device_id}/approve", call -> status(s, "iot_devices", call.param("device_id"), "APPROVED"));
        s.on("POST", "network/api/v1/wifi/iot/{device_id}/deny", call -> status(s, "iot_devices", call.param("device_id"), "DENIED"));
        s.on("DELETE", "network/api/v1/wifi/iot/{device_id}", s.delete("iot_devices", "device_id"));
        s.on("GET", "network/api/v1/wifi/{wifi_id}/iot_ppsk_devices", s.childrenPaged("ppsk_devices", "wifi_id", "wifi_id", "wifis"));
        s.on("DELETE", "network/api/v1/wifi/iot_ppsk_device/{device_id}", s.delete("ppsk_devices", "device_id"));
        s.on("PATCH", "network/api/v1/wifi/iot_ppsk_device/{device_id}", s.updateVoid("ppsk_devices", "device_id"));
        s.on("GET", "network/api/v1/wifi/{wifi_id}/iot_ppsk", call -> {
            s.store().get("wifis", call.param("wifi_id"));
            JsonObject info = s.store().find("ppsk_info", call.param("wifi_id"));
            return info == null ? new JsonObject() : info;
        });
        s.on("GET", "network/api/v1/wifi/{wifi_id}/key/{key_id}/ppsk_device", call -> {
            for (JsonObject d : s.store().where("ppsk_devices", "wifi_id", call.param("wifi_id"))) {
                if (Store.text(d, "key_id").equals(call.param("key_id"))) return d;
            }
            throw BackendServer.ApiError.notFound("ppsk_devices", call.param("key_id"));
        });

        // VPN.
        s.on("GET", "network/api/v1/vpn", call -> s.page(s.filter(s.store().all("vpns"), call, "name"), call).items);
        s.on("PATCH", "network/api/v1/vpn/{vpn_id}", s.updateVoid("vpns", "vpn_id"));
        s.on("GET", "network/api/v1/vpn/{vpn_id}/users", s.childrenPaged("vpn_users", "vpn_id", "vpn_id", "vpns"));
        s.on("PUT", "network/api/v1/vpn/{vpn_id}/users", call -> {
            String vpn = call.param("vpn_id");
            s.store().get("vpns", vpn);
            for (String user : Store.ids(call.body())) {
                if (memberOf(s, "vpn_users", "vpn_id", vpn, user) == null) {
                    JsonObject u = new JsonObject();
                    u.addProperty("vpn_id", vpn);
                    u.addProperty("user_id", user);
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
                JsonObject u = new JsonObject();
                u.addProperty("vpn_id", vpn);
                u.addProperty("user_id", worker);
                s.store().create("vpn_users", u);
            }
            return worker;
        });

        // Host devices (also read by the shell's dashboard).
        s.on("GET", "location/api/v1/device", s.list("host_devices", "name"));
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
        List<JsonObject> found = s.store().where(members, itemField, item);
        for (JsonObject m : found) {
            if (Store.text(m, "user_id").equals(user)) return m;
        }
        return null;
    }

    static Object status(BackendServer s, String collection, String id, String status) {
        JsonObject change = new JsonObject();
        change.addProperty("status", status);
        s.store().update(collection, id, change);
        return null;
    }
}
