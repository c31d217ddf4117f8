package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Backend stand-in endpoints of part policy (see BackendServer): the paths of
 * com.privovio.policy.permission.PermissionApi over the in-memory store. Collections:
 * "permission_groups" (access groups, "id"), "group_users" ({group_id, user_id}),
 * "group_items", "worker_permission_groups" (keyed by worker_id), "door_policies"
 * ("unique_id"), "holiday_groups" ("id"), "system_holidays", "schedules" ("unique_id").
 * A skeleton: part policy's helper refines it to what its screens read.
 */
public final class PolicyEndpoints implements BackendServer.Part {

    static final String GROUPS = "permission_groups";
    static final String GROUP_USERS = "group_users";

    @Override
    public void register(BackendServer s) {
        s.store().idField("schedules", "unique_id").idField("door_policies", "unique_id")
                .idField("worker_permission_groups", "worker_id");

        // Access groups.
        s.on("GET", "permission/api/v1/permission/group/simple_list", call -> {
            List<JsonObject> groups = s.store().all(GROUPS);
            String name = call.query("permission_name");
            if (name != null && !name.isEmpty()) groups.removeIf(g -> !Store.contains(g, name, "name"));
            return s.page(s.filter(groups, call, "name"), call);
        });
        s.on("GET", "permission/api/v1/permission/group/detail_list", s.listPaged(GROUPS, "name"));
        s.on("GET", "permission/api/v1/permission/group/{unique_id}", s.get(GROUPS, "unique_id"));
        s.on("POST", "permission/api/v1/permission/group", s.createId(GROUPS));
        s.on("PUT", "permission/api/v1/permission/group/{unique_id}", call -> {
            s.store().update(GROUPS, call.param("unique_id"), call.bodyObject());
            return revision(s);
        });
        s.on("DELETE", "permission/api/v1/permission/group/{unique_id}", call -> {
            s.store().delete(GROUPS, call.param("unique_id"));
            s.store().deleteWhere(GROUP_USERS, "group_id", call.param("unique_id"));
            return null;
        });
        s.on("PUT", "permission/api/v1/permission/group/{unique_id}/assign_user", call -> {
            String group = call.param("unique_id");
            s.store().get(GROUPS, group);
            for (String user : Store.ids(call.body())) {
                boolean there = false;
                for (JsonObject m : s.store().where(GROUP_USERS, "group_id", group)) {
                    there |= Store.text(m, "user_id").equals(user);
                }
                if (!there) {
                    JsonObject m = new JsonObject();
                    m.addProperty("group_id", group);
                    m.addProperty("user_id", user);
                    s.store().create(GROUP_USERS, m);
                }
            }
            return revision(s);
        });
        s.on("GET", "permission/api/v1/permission/users_of_group/{unique_id}", call -> {
            s.store().get(GROUPS, call.param("unique_id"));
            JsonArray users = new JsonArray();
            for (JsonObject m : s.store().where(GROUP_USERS, "group_id", call.param("unique_id"))) {
                users.add(Store.text(m, "user_id"));
            }
            JsonObject r = new JsonObject();
            r.add("users", users);
            r.addProperty("users_revision", Store.text(revision(s), "users_revision"));
            return r;
        });
        s.on("DELETE", "permission/api/v1/permission/users_of_group", call -> {
            String group = call.query("unique_id");
            s.store().get(GROUPS, group);
            for (String user : Store.ids(call.body())) {
                for (JsonObject m : s.store().where(GROUP_USERS, "group_id", group)) {
                    if (Store.text(m, "user_id").equals(user)) s.store().delete(GROUP_USERS, Store.text(m, "id"));
                }
            }
            return null;
        });
        s.on("GET", "permission/api/v1/permission/items_of_group/{unique_id}",
                s.childrenPaged("group_items", "group_id", "unique_id", GROUPS));
        s.on("GET", "permission/api/v1/permission/group/for_location/{location_id}", call -> {
            JsonObject r = new JsonObject();
            JsonArray groups = new JsonArray();
            s.store().where(GROUPS, "location_id", call.param("location_id")).forEach(groups::add);
            r.add("permission_groups", groups);
            return r;
        });
        s.on("GET", "eot/api/permission/group/detail_of_vpn/{uum_agent_id}", call -> {
            List<JsonObject> found = s.store().where(GROUPS, "uum_agent_id", call.param("uum_agent_id"));
            if (found.isEmpty()) throw BackendServer.ApiError.notFound(GROUPS, call.param("uum_agent_id"));
            return found.get(0);
        });
        s.on("GET", "permission/api/v1/permission/group/of_worker/{worker_id}", call -> {
            JsonObject w = s.store().find("worker_permission_groups", call.param("worker_id"));
            return w == null ? new JsonObject() : w;
        });
        s.on("PUT", "permission/api/v1/permission/group/of_worker/{worker_id}", call -> {
            JsonObject body = call.bodyObject();
            body.addProperty("worker_id", call.param("worker_id"));
            s.store().put("worker_permission_groups", body);
            return null;
        });

        // Door policies.
        s.on("GET", "door-access/api/v1/permission/door_policy/{unique_id}", s.get("door_policies", "unique_id"));
        s.on("PUT", "door-access/api/v1/permission/door_policy/{unique_id}", call -> {
            JsonObject body = call.bodyObject();
            body.addProperty("unique_id", call.param("unique_id"));
            if (s.store().find("door_policies", call.param("unique_id")) == null) {
                s.store().create("door_policies", body);
            } else {
                s.store().update("door_policies", call.param("unique_id"), body);
            }
            return null;
        });

        // Holiday groups.
        s.on("GET", "permission/api/v1/holiday_group/system_holiday/{id}",
                s.children("system_holidays", "holiday_group_id", "id", null));
        s.on("GET", "permission/api/v1/holiday_group/calendar", call -> {
            JsonArray dates = new JsonArray();
            for (JsonObject h : s.store().all("system_holidays")) dates.add(Store.text(h, "date"));
            return dates;
        });
        s.on("GET", "permission/api/v1/holiday_group/{id}", s.get("holiday_groups", "id"));
        s.on("PUT", "permission/api/v1/holiday_group/{id}", s.updateVoid("holiday_groups", "id"));
        s.on("DELETE", "permission/api/v1/holiday_group/{id}", s.delete("holiday_groups", "id"));
        s.on("POST", "permission/api/v1/holiday_group", s.createVoid("holiday_groups"));
        s.on("GET", "permission/api/v1/holiday_group", s.listPaged("holiday_groups", "name"));

        // Schedules.
        s.on("GET", "permission/api/v1/schedule", call -> s.page(s.filter(s.store().all("schedules"), call, "name"), call).items);
        s.on("GET", "permission/api/v1/schedule/{id}", s.get("schedules", "id"));
        s.on("DELETE", "permission/api/v1/schedule/{id}", s.delete("schedules", "id"));
        s.on("PUT", "permission/api/v1/schedule/{id}", call -> {
            s.store().update("schedules", call.param("id"), call.bodyObject());
            JsonObject r = new JsonObject();
            r.addProperty("unique_id", call.param("id"));
            return r;
        });
        s.on("POST", "permission/api/v1/schedule", s.createUniqueId("schedules"));
    }

    /** UsersRevision: changes whenever a group's users change. */
    private static JsonObject revision(BackendServer s) {
        JsonObject r = new JsonObject();
        r.addProperty("users_revision", String.valueOf(s.store().all(GROUP_USERS).hashCode()));
        return r;
    }
}
