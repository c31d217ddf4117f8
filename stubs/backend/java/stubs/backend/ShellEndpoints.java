package stubs.backend;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Backend stand-in endpoints of part shell, the app's dashboard (see BackendServer): the paths of
 * com.ui.android.api.DashboardApi over the in-memory store. Collections: "host_devices" (keyed by
 * "unique_id"; its list is registered by NetworkEndpoints), "service_members"
 * ({service_id, role_type, user_id}), "announcements". Device upgrades are AccessEndpoints'.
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
        s.on("POST", members, call -> {
            for (String user : Store.ids(call.body())) {
                JsonObject m = new JsonObject();
                m.addProperty("service_id", call.param("service_id"));
                m.addProperty("role_type", call.param("role_type"));
                m.addProperty("user_id", user);
                s.store().create("service_members", m);
            }
            return call.param("service_id");
        });
        s.on("PUT", members + "/{user_id}", call -> {
            s.store().update("service_members", member(s, call.param("service_id"), call.param("role_type"),
                    call.param("user_id")), call.bodyObject());
            return call.param("user_id");
        });
        s.on("DELETE", members + "/{user_id}", call -> {
            s.store().delete("service_members", member(s, call.param("service_id"), call.param("role_type"),
                    call.param("user_id")));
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

    private static String member(BackendServer s, String service, String role, String user) {
        for (JsonObject m : s.store().where("service_members", "service_id", service)) {
            if (Store.text(m, "role_type").equals(role) && Store.text(m, "user_id").equals(user)) {
                return Store.text(m, "id");
            }
        }
        throw BackendServer.ApiError.notFound("service_members", user);
    }
}
