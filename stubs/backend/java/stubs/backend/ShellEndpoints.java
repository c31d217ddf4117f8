package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Backend stand-in endpoints of part shell, the app's dashboard (see BackendServer): the paths of
 * com.ui.android.api.DashboardApi over the in-memory store. Collections: "host_devices" (keyed by
 * "unique_id"; its list is registered by NetworkEndpoints), "service_members"
 * ({service_id, role_type, user_id, user_full_name, login, avatar, resources}, as HostDeviceAdminParam
 * reads them), "announcements". Device upgrades are AccessEndpoints'.
 * A skeleton: part shell's helper refines it to what its screens read.
 */
public final class ShellEndpoints implements BackendServer.Part {

    @Override
    public void register(BackendServer s) {
        s.store().idField("host_devices", "unique_id");

        s.on("GET", "door-access/api/v1/device/upgrade/last_version", call -> {
            JsonObject d = s.store().get("host_devices", call.query("device_id"));
            JsonObject r = new JsonObject();
            r.addProperty("name", Store.text(d, "name"));
            r.addProperty("unique_id", Store.text(d, "unique_id"));
            r.addProperty("lan_ip", Store.text(d, "lan_ip"));
            r.add("version_infos", d.has("version_infos") ? d.get("version_infos") : new com.google.gson.JsonArray());
            return r;
        });
        s.on("GET", "announcement/api/v1/global/anns", call -> {
            List<JsonObject> all = s.store().all("announcements");
            return all.isEmpty() ? null : all.get(all.size() - 1);
        });
        s.on("DELETE", "agent-mgr/api/v1/agent/{device_id}", s.delete("host_devices", "device_id"));

        String members = "location/api/v1/service/{service_id}/role/{role_type}/member";
        s.on("GET", members, call -> {
            List<JsonObject> found = s.store().where("service_members", "service_id", call.param("service_id"));
            found.removeIf(m -> !Store.text(m, "role_type").equals(call.param("role_type")));
            return found;
        });
        // The body is a list of {user_id, controller_permission_groups}: the user (a worker id) and the
        // permission groups (sub_resources' unique_id) chosen among the service's controllers.
        s.on("POST", members, call -> {
            for (JsonElement e : call.body().getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                String user = Store.text(item, "user_id");
                JsonObject w = s.store().find(UserEndpoints.WORKERS, user);
                JsonObject m = new JsonObject();
                m.addProperty("service_id", call.param("service_id"));
                m.addProperty("role_type", call.param("role_type"));
                m.addProperty("user_id", user);
                m.addProperty("user_full_name", w == null ? "" : Store.text(w, "name"));
                m.addProperty("login", w == null ? "" : Store.text(w, "email"));
                m.addProperty("avatar", w == null ? "" : Store.text(w, "avatar"));
                m.add("resources", resources(s, call.param("service_id"), item.get("controller_permission_groups")));
                s.store().create("service_members", m);
            }
            return call.param("service_id");
        });
        s.on("PUT", members + "/{user_id}", call -> {
            JsonObject change = new JsonObject();
            change.add("resources", resources(s, call.param("service_id"),
                    call.bodyObject().get("controller_permission_groups")));
            s.store().update("service_members", member(s, call.param("service_id"), call.param("role_type"),
                    call.param("user_id")), change);
            return call.param("user_id");
        });
        // The user leaves the service whichever admin role the path names (the app removes every admin as limited_admin).
        s.on("DELETE", members + "/{user_id}", call -> {
            s.store().delete("service_members", member(s, call.param("service_id"), null, call.param("user_id")));
            return call.param("user_id");
        });

        // App feedback (FeedbackSender): the note with the app and user it came from; kept in "feedback".
        s.on("POST", "feedback/api/v1/feedback", call -> {
            JsonObject note = call.bodyObject();
            if (Store.text(note, "note").trim().isEmpty()) {
                throw BackendServer.ApiError.invalid("note", "the note is empty");
            }
            return s.store().create("feedback", note);
        });

        s.on("GET", "eot/api/statistics/site/date_range_users_count", call -> {
            List<JsonObject> workers = s.store().all(UserEndpoints.WORKERS);
            int active = 0;
            for (JsonObject w : workers) {
                if ("ACTIVE".equals(Store.text(w, "status"))) active++;
            }
            JsonObject r = new JsonObject();
            r.addProperty("now_users_count", workers.size());
            r.addProperty("now_active_users_count", active);
            return r;
        });
    }

    /**
     * A member's resources (ResourceBean): each controller of the service that holds one of the
     * chosen permission groups, with those groups as its sub_resources.
     */
    private static JsonArray resources(BackendServer s, String service, JsonElement groups) {
        JsonArray out = new JsonArray();
        if (groups == null || !groups.isJsonArray()) return out;
        for (JsonObject d : s.store().all("host_devices")) {
            for (JsonElement h : d.has("hosted_services") ? d.getAsJsonArray("hosted_services") : new JsonArray()) {
                if (!Store.text(h.getAsJsonObject(), "unique_id").equals(service) || !h.getAsJsonObject().has("resources")) continue;
                for (JsonElement c : h.getAsJsonObject().getAsJsonArray("resources")) {
                    JsonObject controller = c.getAsJsonObject().deepCopy();
                    JsonArray chosen = new JsonArray();
                    for (JsonElement sub : controller.has("sub_resources") ? controller.getAsJsonArray("sub_resources") : new JsonArray()) {
                        if (groups.getAsJsonArray().contains(sub.getAsJsonObject().get("unique_id"))) chosen.add(sub);
                    }
                    controller.add("sub_resources", chosen);
                    if (chosen.size() > 0) out.add(controller);
                }
            }
        }
        return out;
    }

    private static String member(BackendServer s, String service, String role, String user) {
        for (JsonObject m : s.store().where("service_members", "service_id", service)) {
            if ((role == null || Store.text(m, "role_type").equals(role)) && Store.text(m, "user_id").equals(user)) {
                return Store.text(m, "id");
            }
        }
        throw BackendServer.ApiError.notFound("service_members", user);
    }
}
