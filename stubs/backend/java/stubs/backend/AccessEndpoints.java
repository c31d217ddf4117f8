package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Backend stand-in endpoints of part access, door access devices (see BackendServer): the paths
 * of com.ui.access.api.DeviceRepository over the in-memory store. Collections: "devices"
 * (keyed by "unique_id"; "location_id" where installed; shared with part location),
 * "pending_devices" (found, not set up: a tree, each site's group with its hubs under "sub_tree" and
 * a hub's readers under its own), "device_actions" (door opens, reboots, calls... as the
 * requests came), "pin_codes" ({user_id}), "device_upgrades", "access_settings" (the workspace's
 * advance settings), and the counts computed from them for the site the app sends. Devices by location and the topology
 * are registered by LocationEndpoints and IdentificationEndpoints.
 * A skeleton: part access's helper refines it to what its screens read.
 */
public final class AccessEndpoints implements BackendServer.Part {

    static final String DEVICES = LocationEndpoints.DEVICES;

    /** The video service's app id handed out with the tokens (the Agora and Twilio stand-ins in stubs/java take any). */
    static final String VIDEO_APP_ID = "stub-video-app";

    /**
     * A video token is issued for one channel (room): "{channel}.{random}", the form the Agora and Twilio
     * stand-ins (stubs/java) accept for that channel only, as the real services check a token's channel.
     */
    static String videoToken(BackendServer s, String channel) {
        return channel + "." + s.newToken();
    }

    /** {"count": n}, the form of the app's count objects. */
    static JsonObject count(int n) {
        JsonObject c = new JsonObject();
        c.addProperty("count", n);
        return c;
    }

    /**
     * A device as DeviceInfo is read: "online_status" (the door's Live view reads it) says what the
     * stand-in holds of the device, its "is_online" (which the Devices tabs and the topology read).
     */
    static JsonObject deviceInfo(JsonObject device) {
        device.addProperty("online_status", "true".equals(Store.text(device, "is_online"))
                || "true".equals(Store.text(device, "online_status")));
        return device;
    }

    /** The site (building) a held place is in: the top of its place in the locations tree; "" for no held place. */
    static String siteOf(BackendServer s, String placeId) {
        JsonObject at = s.store().find(LocationEndpoints.LOCATIONS, placeId);
        if (at == null) return "";
        String ups = s.store().treePath(LocationEndpoints.LOCATIONS, at)[1];
        return ups.isEmpty() ? Store.text(at, "id") : ups.split(",")[0];
    }

    /**
     * The held devices set up at the site the app sent: those installed at one of its places, and those at no held place (which
     * count for every site, as BackendServer.atSite has it); all when it sent none. One waiting to be set up (a
     * "device_status" other than 3, adopted) counts at no site: the pending tree counts it as waiting.
     */
    static List<JsonObject> devicesAtSite(BackendServer s, Call call) {
        List<JsonObject> devices = s.store().all(DEVICES);
        devices.removeIf(d -> !isSetUp(d) || !BackendServer.atSite(call, siteOf(s, Store.text(d, "location_id"))));
        return devices;
    }

    /** A device set up (adopted): "device_status" 3, or none given. One waiting lists and counts nowhere but the pending tree. */
    static boolean isSetUp(JsonObject device) {
        return Store.text(device, "device_status").matches("3?");
    }

    /** The held places of a level ("building", "door") at the site the app sent; all when it sent none. */
    static List<JsonObject> placesAtSite(BackendServer s, Call call, String level) {
        List<JsonObject> places = s.store().where(LocationEndpoints.LOCATIONS, "level", level);
        places.removeIf(p -> !BackendServer.atSite(call, siteOf(s, Store.text(p, "id"))));
        return places;
    }

    /**
     * The devices waiting in a level of the pending tree (site -> hub -> readers) and under it, at the site the app
     * sent: each node not configured, at its own location's site ("location.building_id") or else at site's.
     */
    private static int waiting(JsonArray nodes, Call call, String site) {
        int n = 0;
        for (com.google.gson.JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            String at = siteOfNode(node, site);
            if (!"true".equals(Store.text(node, "is_configured")) && BackendServer.atSite(call, at)) n++;
            if (node.has("sub_tree") && node.get("sub_tree").isJsonArray()) n += waiting(node.getAsJsonArray("sub_tree"), call, at);
        }
        return n;
    }

    /** The site of a node of the pending tree: its own location's ("location.building_id"), else site (its parent's). */
    private static String siteOfNode(JsonObject node, String site) {
        String at = node.has("location") && node.get("location").isJsonObject()
                ? Store.text(node.getAsJsonObject("location"), "building_id") : "";
        return at.isEmpty() ? site : at;
    }

    /**
     * Copies of the nodes of a level of the pending tree at the site the app sent (as waiting counts them), each with the
     * level under it narrowed too; all when it sent none.
     */
    private static JsonArray pendingAtSite(JsonArray nodes, Call call, String site) {
        JsonArray kept = new JsonArray();
        for (com.google.gson.JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject().deepCopy();
            String at = siteOfNode(node, site);
            if (!BackendServer.atSite(call, at)) continue;
            if (node.has("sub_tree") && node.get("sub_tree").isJsonArray()) node.add("sub_tree", pendingAtSite(node.getAsJsonArray("sub_tree"), call, at));
            kept.add(node);
        }
        return kept;
    }

    /**
     * Sets device id up in nodes, a level of the pending tree (a site's hubs, a hub's readers), at any depth: its node
     * is marked configured and goes when nothing waits under it; a configured node left with nothing under it goes too.
     * Answers the device's node as it was, or null when it is not in nodes.
     */
    private static JsonObject setUpPending(JsonArray nodes, String id) {
        for (int i = 0; i < nodes.size(); i++) {
            JsonObject node = nodes.get(i).getAsJsonObject();
            JsonArray under = node.has("sub_tree") && node.get("sub_tree").isJsonArray() ? node.getAsJsonArray("sub_tree") : new JsonArray();
            JsonObject data = node.has("device_data") && node.get("device_data").isJsonObject() ? node.getAsJsonObject("device_data") : new JsonObject();
            JsonObject found;
            if (id.equals(Store.text(node, "id")) || id.equals(Store.text(node, "unique_id")) || id.equals(Store.text(data, "device_id"))) {
                found = node.deepCopy();
                node.addProperty("is_configured", true);
                data.addProperty("is_configured", true);
            } else if ((found = setUpPending(under, id)) == null) {
                continue;
            }
            if (under.size() == 0 && "true".equals(Store.text(node, "is_configured"))) nodes.remove(i);
            return found;
        }
        return null;
    }

    /**
     * The door a device's setup chose, {DoorId, DoorName} ({"", ""} when none): fields 4 and 5 of the adoption message
     * in its payload's "raw" (the app's UAHAdoption or DAAdoption, protobuf encoded, in Base64 with line breaks).
     */
    static String[] chosenDoor(JsonObject device) {
        String[] door = {"", ""};
        JsonObject payload = device.has("payload") && device.get("payload").isJsonObject() ? device.getAsJsonObject("payload") : new JsonObject();
        byte[] m;
        try {
            m = java.util.Base64.getMimeDecoder().decode(Store.text(payload, "raw"));
        } catch (IllegalArgumentException e) {
            return door;
        }
        int[] at = {0};
        while (at[0] < m.length) {
            long key = varint(m, at);
            int field = (int) (key >>> 3), type = (int) (key & 7);
            if (type == 0) {
                varint(m, at);
            } else if (type == 1 || type == 5) {
                at[0] += type == 1 ? 8 : 4;
            } else if (type == 2) {
                int n = (int) varint(m, at);
                if ((field == 4 || field == 5) && n >= 0 && at[0] + n <= m.length) {
                    door[field - 4] = new String(m, at[0], n, java.nio.charset.StandardCharsets.UTF_8);
                }
                at[0] += n;
            } else {
                break;
            }
        }
        return door;
    }

    /** A protobuf varint read from m at at[0], which moves past it. */
    private static long varint(byte[] m, int[] at) {
        long v = 0;
        for (int shift = 0; at[0] < m.length && shift < 64; shift += 7) {
            byte b = m[at[0]++];
            v |= (long) (b & 0x7f) << shift;
            if (b >= 0) break;
        }
        return v;
    }

    private static Object putConfig(BackendServer s, String deviceId, JsonArray items) {
        JsonObject device = s.store().get(DEVICES, deviceId);
        JsonArray config = device.has("config") && device.get("config").isJsonArray()
                ? device.getAsJsonArray("config").deepCopy() : new JsonArray();
        for (com.google.gson.JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (!item.has("tag")) item.addProperty("tag", "");
            for (int i = config.size() - 1; i >= 0; i--) {
                if (Store.text(config.get(i).getAsJsonObject(), "key").equals(Store.text(item, "key"))) config.remove(i);
            }
            config.add(item);
        }
        JsonObject change = new JsonObject();
        change.add("config", config);
        s.store().update(DEVICES, deviceId, change);
        return null;
    }

    @Override
    public void register(BackendServer s) {
        s.store().idField("pending_devices", "unique_id").idField(DEVICES, "unique_id");

        // AccessNumber: each entry a count object (AccessCount, VisitorsCount, NfcCount, PolicyCount)
        s.on("GET", "door-access/api/v1/base/information", call -> {
            JsonObject r = new JsonObject();
            // the doors and devices of the site the app sent
            r.add("doors", count(placesAtSite(s, call, "door").size()));
            r.add("devices", count(devicesAtSite(s, call).size()));
            r.add("users", count(s.store().size(UserEndpoints.WORKERS)));
            JsonObject visitors = count(s.store().size(VisitorEndpoints.VISITORS));
            int upComing = 0, visiting = 0;
            for (JsonObject v : s.store().all(VisitorEndpoints.VISITORS)) {
                int shown = VisitorEndpoints.shownStatus(v);
                if (shown == VisitorEndpoints.UPCOMING) upComing++;
                if (shown == VisitorEndpoints.VISITING) visiting++;
            }
            visitors.addProperty("up_coming_count", upComing);
            visitors.addProperty("visiting_count", visiting);
            r.add("visitors", visitors);
            JsonObject nfc = count(s.store().size(IdentificationEndpoints.CARDS));
            int lost = 0, notSet = 0;
            for (JsonObject c : s.store().all(IdentificationEndpoints.CARDS)) if (IdentificationEndpoints.isLost(c)) lost++;
            for (JsonObject w : s.store().all(UserEndpoints.WORKERS)) {
                if (IdentificationEndpoints.cardOf(s, Store.text(w, "worker_id")) == null) notSet++;
            }
            nfc.addProperty("disable_count", lost);
            nfc.addProperty("not_set_count", notSet);
            r.add("user_nfc", nfc);
            JsonObject policy = count(s.store().size(PolicyEndpoints.GROUPS));
            int inactive = 0;
            for (JsonObject g : s.store().all(PolicyEndpoints.GROUPS)) if ("false".equals(Store.text(g, "activated"))) inactive++;
            policy.addProperty("inactive_count", inactive);
            r.add("access_policy", policy);
            return r;
        });
        s.on("GET", "door-access/api/v1/base/process", call -> {
            JsonObject r = new JsonObject();
            r.addProperty("company_id", s.accounts().companyId);
            // for the site the app sent (the workspace when none)
            boolean setUp = !devicesAtSite(s, call).isEmpty();
            r.addProperty("is_setup", setUp);
            // setup_step, as AccessState reads it: the names of the set-up's steps done (a site, a door, a device)
            JsonArray steps = new JsonArray();
            if (!placesAtSite(s, call, "building").isEmpty()) steps.add("site");
            if (!placesAtSite(s, call, "door").isEmpty()) steps.add("door");
            if (setUp) steps.add("device");
            r.add("setup_step", steps);
            return r;
        });
        s.on("GET", "door-access/api/v1/device/count", call -> {
            List<JsonObject> devices = devicesAtSite(s, call);
            int offline = 0;
            JsonArray offlineTypes = new JsonArray();
            for (JsonObject d : devices) {
                if ("OFFLINE".equalsIgnoreCase(Store.text(d, "status"))) {
                    offline++;
                    com.google.gson.JsonPrimitive type = new com.google.gson.JsonPrimitive(Store.text(d, "device_type"));
                    if (!offlineTypes.contains(type)) offlineTypes.add(type);
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("count", devices.size());
            JsonArray pending = new JsonArray();
            s.store().all("pending_devices").forEach(group -> pending.addAll(group.has("sub_tree") && group.get("sub_tree").isJsonArray()
                    ? group.getAsJsonArray("sub_tree") : new JsonArray()));
            r.addProperty("unconfigure_devices_count", waiting(pending, call, ""));
            // DeviceStateOffLineCount {count, device_types}
            JsonObject offlineDevices = count(offline);
            offlineDevices.add("device_types", offlineTypes);
            r.add("offline_devices", offlineDevices);
            return r;
        });
        s.on("GET", "door-access/api/v1/resource/cf_cookie", call -> {
            JsonObject c = new JsonObject();
            c.addProperty("cloudfront_key_pair_id", "stub");
            c.addProperty("cloudfront_policy", "stub");
            c.addProperty("cloudfront_signature", "stub");
            c.addProperty("domain", call.baseUrl());
            c.addProperty("expired_at", System.currentTimeMillis() / 1000 + 3600);
            return c;
        });
        // The app's callers (systemlog's capture list, access's dashboard) send AccessCaptureParam
        // {unique_ids, site_id}: the answer is AccessCaptureBean {payload: [{unique_id, url, available}]} for
        // each asked capture that a held log event names as a capture_image/capture_video target (of that
        // site where the event names one); url = the stand-in's own /_files/{id}, available = it holds the file.
        // A body without unique_ids keeps the single-resource form (the body echoed + its "url").
        s.on("POST", "door-access/api/v1/resource/resource_cf_url", call -> {
            JsonObject r = call.bodyObject();
            if (!r.has("unique_ids") || !r.get("unique_ids").isJsonArray()) {
                r.addProperty("url", call.baseUrl() + "/_files/" + Store.text(r, "resource_id"));
                return r;
            }
            String site = Store.text(r, "site_id");
            java.util.Set<String> known = new java.util.HashSet<>();
            for (JsonObject log : s.store().all("activity_log")) {
                JsonObject source = log.has("_source") && log.get("_source").isJsonObject() ? log.getAsJsonObject("_source") : log;
                String logSite = SystemLogEndpoints.text(source, "event.type.site");
                if (!site.isEmpty() && !logSite.isEmpty() && !site.equals(logSite)) continue;
                if (!source.has("target") || !source.get("target").isJsonArray()) continue;
                for (com.google.gson.JsonElement t : source.getAsJsonArray("target")) {
                    if (!t.isJsonObject()) continue;
                    String type = Store.text(t.getAsJsonObject(), "type");
                    if ("capture_image".equals(type) || "capture_video".equals(type)) known.add(Store.text(t.getAsJsonObject(), "id"));
                }
            }
            JsonArray payload = new JsonArray();
            for (com.google.gson.JsonElement id : r.getAsJsonArray("unique_ids")) {
                if (id.isJsonNull() || !known.contains(id.getAsString())) continue;
                JsonObject capture = new JsonObject();
                capture.addProperty("unique_id", id.getAsString());
                capture.addProperty("url", call.baseUrl() + "/_files/" + id.getAsString());
                capture.addProperty("available", s.store().find("files", id.getAsString()) != null);
                payload.add(capture);
            }
            JsonObject bean = new JsonObject();
            bean.add("payload", payload);
            return bean;
        });
        s.on("GET", "door-access/api/v1/resource/twillo_tokens", call -> {
            JsonObject r = new JsonObject();
            r.addProperty("channel", call.query("channel"));
            r.addProperty("token", videoToken(s, call.query("channel")));
            r.addProperty("agora_app_id", VIDEO_APP_ID);
            return r;
        });

        // Door actions: kept as requested.
        for (String action : new String[]{"relay_unlock", "remote_open", "reset_poe", "call_admin_result",
                "check_remote_call_state"}) {
            s.on("POST", "door-access/api/v1/location/door/" + action, s.recordId("device_actions"));
        }
        // A device the stand-in holds as offline can't be viewed.
        s.on("POST", "door-access/api/v1/location/door/remote_view", call -> {
            JsonObject device = s.store().find(DEVICES, call.bodyString("device_id"));
            if (device != null && "OFFLINE".equalsIgnoreCase(Store.text(device, "status"))) {
                throw new ApiError("E_U_ACCESS_DEVICE_OFFLINE", "The door device is offline");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", (String) s.recordId("device_actions").handle(call));
            JsonObject token = new JsonObject();
            token.addProperty("token", videoToken(s, call.bodyString("channel")));
            token.addProperty("agora_app_id", VIDEO_APP_ID);
            r.add("video_token", token);
            return r;
        });

        // Devices.
        // The devices behind the controller of the one found (DAInfo): its hub ("UAH") and door devices, as DA records.
        s.on("GET", "door-access/api/v1/device/devices/{device_id}", call -> {
            String controller = call.query("controller_id");
            JsonObject info = new JsonObject();
            JsonArray uda = new JsonArray();
            for (JsonObject d : s.store().all(DEVICES)) {
                if (controller == null || !controller.equals(Store.text(d, "controller_id"))) continue;
                JsonObject da = new JsonObject();
                da.addProperty("device_id", Store.text(d, "unique_id"));
                da.addProperty("device_name", Store.text(d, "name"));
                da.addProperty("device_type", Store.text(d, "device_type"));
                da.addProperty("controller_id", controller);
                da.addProperty("uah_id", Store.text(d, "uah_id"));
                da.addProperty("device_status", d.has("device_status") ? d.get("device_status").getAsInt() : 3);
                if (!Store.text(d, "location_id").isEmpty()) {
                    JsonObject location = new JsonObject();
                    location.addProperty("door_id", Store.text(d, "location_id"));
                    location.addProperty("door_name", Store.text(d, "location_name"));
                    // The door, its floor and its site (door_id, floor_name, building_id...) from the location tree.
                    for (JsonObject at = s.store().find(LocationEndpoints.LOCATIONS, Store.text(d, "location_id")); at != null;
                         at = s.store().find(LocationEndpoints.LOCATIONS, Store.text(at, "up_id"))) {
                        location.addProperty(Store.text(at, "level") + "_id", Store.text(at, "id"));
                        location.addProperty(Store.text(at, "level") + "_name", Store.text(at, "name"));
                    }
                    da.add("location", location);
                }
                if ("UAH".equals(Store.text(d, "device_type"))) info.add("uah", da); else uda.add(da);
            }
            info.add("uda", uda);
            return info;
        });
        s.on("GET", "door-access/api/v1/device/info/{device_id}", call -> deviceInfo(s.store().get(DEVICES, call.param("device_id"))));
        // The pending tree at the site the app sent: each site's group with its devices there; a group with none there is left out.
        s.on("GET", "door-access/api/v1/device/pending/devices", call -> {
            List<JsonObject> groups = s.filter(s.store().all("pending_devices"), call, "name");
            for (JsonObject group : new java.util.ArrayList<>(groups)) {
                if (!group.has("sub_tree") || !group.get("sub_tree").isJsonArray() || group.getAsJsonArray("sub_tree").size() == 0) continue;
                group.add("sub_tree", pendingAtSite(group.getAsJsonArray("sub_tree"), call, ""));
                if (group.getAsJsonArray("sub_tree").size() == 0) groups.remove(group);
            }
            return groups;
        });
        // A hub that still has door devices ("uah_id") is deleted only when the request confirms it.
        s.on("DELETE", "door-access/api/v1/device/item/{device_id}", call -> {
            if (!"true".equals(call.query("confirm_delete"))
                    && !s.store().where(DEVICES, "uah_id", call.param("device_id")).isEmpty()) {
                throw new ApiError("E_U_ACCESS_HUB_CONFIRM_UA_PRO_DELETE", "Its door devices are removed with the hub");
            }
            s.store().delete(DEVICES, call.param("device_id"));
            JsonArray gone = new JsonArray();
            gone.add(call.param("device_id"));
            return gone;
        });
        s.on("PUT", "door-access/api/v1/device/item/{device_id}/name", s.updateVoid(DEVICES, "device_id"));
        // One config item ({key, value}) or several ([{key, value, tag}]) at once: each replaces the device's
        // "config" item of its key (the device's info answers that list).
        s.on("PUT", "door-access/api/v1/device/item/{device_id}/config", call -> {
            JsonArray one = new JsonArray();
            one.add(call.bodyObject());
            return putConfig(s, call.param("device_id"), one);
        });
        s.on("PUT", "door-access/api/v1/device/item/{device_id}/config_multi", call -> {
            if (!call.body().isJsonArray()) throw new ApiError("E_U_INVALID_PARAMETER", "request body must be a list");
            return putConfig(s, call.param("device_id"), call.body().getAsJsonArray());
        });
        // Setting devices up (AccessSetupParam {time_out, devices: [{device_id, payload, ...}]}): a pending device
        // leaves the pending tree (at any level; a site's group goes with its last device) and, when not held, moves to
        // the devices; a held one is marked adopted (device_status 3) at the door its payload chose; the request's
        // device entries are answered.
        s.on("POST", "door-access/api/v1/device/multi_setup", call -> {
            JsonArray set = new JsonArray();
            JsonObject body = call.bodyObject();
            JsonArray devices = body.has("devices") && body.get("devices").isJsonArray() ? body.getAsJsonArray("devices") : new JsonArray();
            for (com.google.gson.JsonElement e : devices) {
                String id = Store.text(e.getAsJsonObject(), "device_id");
                for (JsonObject group : s.store().all("pending_devices")) {
                    JsonArray top = new JsonArray();
                    top.add(group);
                    JsonObject pending = setUpPending(top, id);
                    if (pending == null) continue;
                    if (top.size() == 0 || group.getAsJsonArray("sub_tree").size() == 0) {
                        s.store().delete("pending_devices", Store.text(group, "unique_id"));
                    } else {
                        s.store().put("pending_devices", group);
                    }
                    if (s.store().find(DEVICES, id) == null) {
                        pending.remove("sub_tree");
                        pending.addProperty("unique_id", id);
                        s.store().put(DEVICES, pending);
                    }
                    break;
                }
                if (s.store().find(DEVICES, id) != null) {
                    JsonObject adopted = new JsonObject();
                    adopted.addProperty("device_status", 3);
                    String[] door = chosenDoor(e.getAsJsonObject());
                    if (!door[0].isEmpty()) {
                        adopted.addProperty("location_id", door[0]);
                        adopted.addProperty("location_name", door[1]);
                    }
                    s.store().update(DEVICES, id, adopted);
                }
                set.add(e);
            }
            return set;
        });
        // Asked at the controller's path for one of its devices ("agent_id"): that device's wires ({entities: [{name, state}]}).
        s.on("GET", "door-access/api/v1/device/item/{device_id}/wire_state", call -> {
            JsonObject d = s.store().get(DEVICES, call.query("agent_id"));
            return d.has("wire_state") ? d.get("wire_state") : new JsonObject();
        });
        s.on("GET", "door-access/api/v1/device/item/{device_id}/locate", s.recordFor("device_actions", "device_id", DEVICES));
        s.on("POST", "door-access/api/v1/device/item/{device_id}/reboot", s.recordFor("device_actions", "device_id", DEVICES));

        // PIN codes and workspace settings.
        s.on("POST", "door-access/api/v1/admin/pin_code/{user_id}", call -> {
            String pin = call.bodyString("password");
            if (pin == null || pin.isEmpty()) throw ApiError.invalid("pin_code", "the PIN is empty");
            for (JsonObject p : s.store().all("pin_codes")) {
                if (pin.equals(Store.text(p, "pin_code")) && !Store.text(p, "user_id").equals(call.param("user_id"))) {
                    throw new ApiError("E_U_ACCESS_PASSWORD_EXIST", "this PIN is taken");
                }
            }
            s.store().deleteWhere("pin_codes", "user_id", call.param("user_id"));
            JsonObject p = new JsonObject();
            p.addProperty("pin_code", pin);
            p.addProperty("user_id", call.param("user_id"));
            p.addProperty("type", "pin_code");
            return Store.text(s.store().create("pin_codes", p), "id");
        });
        s.on("GET", "door-access/api/v1/admin/user_data/{worker_id}", call -> s.store().where("pin_codes", "user_id", call.param("worker_id")));
        // The workspace's advance settings start as a new workspace's: PIN codes of 8 digits.
        JsonObject settings = new JsonObject();
        settings.addProperty("id", "settings");
        settings.addProperty("pin_code_length", 8);
        s.store().put("access_settings", settings);
        s.on("GET", "door-access/api/v1/admin/base/advance_setting", s.single("access_settings"));

        // Upgrades.
        s.on("GET", "door-access/api/v1/device/upgrade/all/last_version", s.list("device_upgrades"));
        s.on("POST", "door-access/api/v1/device/upgrade/version/install", call -> {
            s.recordId("device_actions").handle(call);
            return s.store().all("device_upgrades");
        });
        s.on("POST", "door-access/api/v1/device/upgrade/in_building/{building_id}/last_version/install", call -> {
            s.store().get(LocationEndpoints.LOCATIONS, call.param("building_id"));
            s.recordId("device_actions").handle(call);
            return s.store().where("device_upgrades", "building_id", call.param("building_id"));
        });
    }
}
