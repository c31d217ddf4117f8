package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;

/**
 * Backend stand-in endpoints of parts rolemanage and choosedepartment (see BackendServer): the
 * paths of com.privovio.rolemanage.api.RoleApi over the in-memory store. Collections: "roles"
 * (the two system roles the accounts hold, plus those added), "role_groups", "role_workers"
 * ({role_id, worker_id}, and a site role's attribute_id, its location; shared with UserApi's
 * role_worker delete, registered by UserEndpoints), and part user's "workers", "departments",
 * "department_members".
 * A skeleton: part rolemanage's helper refines it to what its screens read.
 */
public final class RoleEndpoints implements BackendServer.Part {

    static final String ROLES = "roles";
    static final String ROLE_WORKERS = "role_workers";

    @Override
    public void register(BackendServer s) {
        s.store().put(ROLES, Accounts.role("role-main-admin", "Owner", "main_administrator"));
        s.store().put(ROLES, Accounts.role("role-sub-admin", "Administrator", "sub_administrator"));
        for (Accounts.Account a : s.accounts().all()) {
            if (a.has("member")) continue;
            JsonObject rw = new JsonObject();
            rw.addProperty("role_id", a.mainAdmin ? "role-main-admin" : "role-sub-admin");
            rw.addProperty("worker_id", a.workerId);
            s.store().create(ROLE_WORKERS, rw);
        }

        s.on("GET", "eot/api/user/role_group/list/info", call -> {
            List<JsonObject> groups = s.store().all("role_groups");
            for (JsonObject g : groups) {
                JsonArray roles = new JsonArray();
                s.store().where(ROLES, "role_group_id", Store.text(g, "id")).forEach(r -> roles.add(counted(s, r)));
                g.add("roles", roles);
            }
            return groups;
        });
        s.on("GET", "eot/api/user/role/list", call -> {
            List<JsonObject> roles = s.filter(s.store().all(ROLES), call, "name");
            roles.forEach(r -> counted(s, r));
            return roles;
        });
        s.on("GET", "eot/api/user/department_member/by_worker/{worker_id}", call -> {
            s.store().get(UserEndpoints.WORKERS, call.param("worker_id"));
            List<JsonObject> departments = new ArrayList<>();
            for (JsonObject m : s.store().where(UserEndpoints.MEMBERS, "worker_id", call.param("worker_id"))) {
                JsonObject d = s.store().find(UserEndpoints.DEPARTMENTS, Store.text(m, "department_id"));
                if (d != null) departments.add(d);
            }
            return s.page(departments, call);
        });
        s.on("GET", "eot/api/user/role_worker/list/by_role/{role_id}", call -> {
            s.store().get(ROLES, call.param("role_id"));
            return s.page(members(s, call.param("role_id")), call);
        });
        s.on("GET", "eot/api/user/role_worker/get_worker_ids/{role_id}", call -> {
            s.store().get(ROLES, call.param("role_id"));
            return members(s, call.param("role_id"));
        });
        s.on("POST", "eot/api/user/role/add_worker/{role_id}", call -> {
            String role = call.param("role_id");
            s.store().get(ROLES, role);
            JsonArray added = new JsonArray();
            for (String worker : Store.ids(call.body())) {
                s.store().get(UserEndpoints.WORKERS, worker);
                JsonObject rw = new JsonObject();
                rw.addProperty("role_id", role);
                rw.addProperty("worker_id", worker);
                JsonObject stored = s.store().create(ROLE_WORKERS, rw);
                stored.addProperty("role_worker_id", Store.text(stored, "id"));
                added.add(stored);
            }
            return added;
        });
        s.on("POST", "eot/api/user/role/account_name", call -> {
            String word = BackendServer.firstNonEmpty(call.bodyString("account_name"), call.bodyString("name"),
                    call.bodyString("keyword"));
            String role = call.bodyString("role_id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : s.store().all(ROLES)) {
                if (role != null && !role.isEmpty() && !role.equals(Store.text(r, "id"))) continue;
                for (JsonObject m : members(s, Store.text(r, "id"))) {
                    if (word == null || Store.contains(m, word, "name", "email", "worker_name")) found.add(m);
                }
            }
            return s.page(found, call);
        });
        s.on("DELETE", "eot/api/user/role_worker/delete_role_worker/{role_id}/{worker_id}", call -> {
            boolean found = false;
            for (JsonObject rw : s.store().where(ROLE_WORKERS, "role_id", call.param("role_id"))) {
                if (Store.text(rw, "worker_id").equals(call.param("worker_id"))) {
                    s.store().delete(ROLE_WORKERS, Store.text(rw, "id"));
                    found = true;
                }
            }
            if (!found) throw ApiError.notFound(ROLE_WORKERS, call.param("role_id") + "/" + call.param("worker_id"));
            return null;
        });
        s.on("POST", "eot/api/user/department_member/batch/add", call -> {
            String department = call.query("department_id");
            s.store().get(UserEndpoints.DEPARTMENTS, department);
            JsonArray added = new JsonArray();
            for (String worker : Store.ids(call.body())) {
                s.store().get(UserEndpoints.WORKERS, worker);
                if (s.store().where(UserEndpoints.MEMBERS, "worker_id", worker).stream()
                        .noneMatch(m -> Store.text(m, "department_id").equals(department))) {
                    JsonObject m = new JsonObject();
                    m.addProperty("department_id", department);
                    m.addProperty("worker_id", worker);
                    s.store().create(UserEndpoints.MEMBERS, m);
                }
                added.add(worker);
            }
            return added;
        });
        s.on("POST", "eot/api/location/admin_user/more_location", call -> {
            // UpdateLocationParams: the worker gets the role of system key admin_type on each
            // location, a role worker a location (RoleWorkerAttrs).
            JsonObject body = call.bodyObject();
            String worker = Store.text(body, "worker_id");
            s.store().get(UserEndpoints.WORKERS, worker);
            List<JsonObject> roles = s.store().where(ROLES, "system_key", Store.text(body, "admin_type"));
            if (roles.isEmpty()) throw ApiError.notFound(ROLES, Store.text(body, "admin_type"));
            JsonArray added = new JsonArray();
            for (String location : Store.ids(body.get("location_ids"))) {
                s.store().get(LocationEndpoints.LOCATIONS, location);
                JsonObject rw = new JsonObject();
                rw.addProperty("role_id", Store.text(roles.get(0), "id"));
                rw.addProperty("worker_id", worker);
                rw.addProperty("atrribute_type", "location");
                rw.addProperty("attribute_id", location);
                JsonObject stored = s.store().create(ROLE_WORKERS, rw);
                stored.addProperty("role_worker_id", Store.text(stored, "id"));
                added.add(stored);
            }
            return added;
        });
        s.on("PUT", "eot/api/user/department/update_admin", call -> {
            JsonObject body = call.bodyObject();
            JsonObject change = new JsonObject();
            change.add("leader_worker_id", body.get("worker_id"));
            s.store().update(UserEndpoints.DEPARTMENTS, Store.text(body, "department_id"), change);
            return body;
        });
        s.on("GET", "agent-mgr/api/v1/free_location/role_location", call -> LocationEndpoints.buildings(s, call.queryBool("include_door")));
    }

    /** The role with its member_num: how many workers hold it. */
    static JsonObject counted(BackendServer s, JsonObject role) {
        role.addProperty("member_num", members(s, Store.text(role, "id")).size());
        return role;
    }

    /**
     * RoleMember entries of a role: its role_workers joined with the workers, one entry a worker;
     * the locations of its role workers on a location (a site role's) are the entry's "locations".
     */
    static List<JsonObject> members(BackendServer s, String roleId) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject rw : s.store().where(ROLE_WORKERS, "role_id", roleId)) {
            JsonObject w = out.get(Store.text(rw, "worker_id"));
            if (w == null) {
                w = s.store().find(UserEndpoints.WORKERS, Store.text(rw, "worker_id"));
                if (w == null) continue;
                w.addProperty("role_id", roleId);
                w.addProperty("role_worker_id", Store.text(rw, "id"));
                w.add("locations", new JsonArray());
                out.put(Store.text(rw, "worker_id"), w);
            }
            JsonObject location = s.store().find(LocationEndpoints.LOCATIONS, Store.text(rw, "attribute_id"));
            if (location != null) {
                JsonObject l = new JsonObject();
                l.addProperty("location_id", Store.text(location, "id"));
                l.addProperty("name", Store.text(location, "name"));
                l.addProperty("role_worker_id", Store.text(rw, "id"));
                l.addProperty("country_code", Store.text(location, "country_code"));
                w.getAsJsonArray("locations").add(l);
            }
        }
        return new ArrayList<>(out.values());
    }
}
