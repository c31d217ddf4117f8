package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Backend stand-in endpoints of part user (see BackendServer): the paths of
 * com.privovio.user.api.UserApi over the in-memory store. Collections: "workers" (keyed by
 * "worker_id"; one per account the stand-in was started with, plus those added), "departments",
 * "department_members" ({department_id, worker_id}), "tags", "user_tags", "invites",
 * "mfa_factors", "user_devices", "activations" ({worker_id, activation_token, activation_url; sent_to once its
 * e-mail is sent}); a worker's door data is its cards and faces. A worker carries both the field names of
 * SimpleWorkerInfo (worker_*) and of StaffInfo/CompanyWorkerInfo (id, name, email...).
 * A skeleton: part user's helper refines it to what its screens read.
 */
public final class UserEndpoints implements BackendServer.Part {

    static final String WORKERS = "workers";
    static final String DEPARTMENTS = "departments";
    static final String MEMBERS = "department_members";

    @Override
    public void register(BackendServer s) {
        s.store().idField(WORKERS, "worker_id").idField("tags", "unique_id").idField("user_tags", "user_id")
                .idField("mfa_factors", "worker_id");
        for (Accounts.Account a : s.accounts().all()) {
            s.store().put(WORKERS, worker(a.workerId, a.id, a.email, a.firstName, a.lastName, "ACTIVE", a.mainAdmin));
        }
        // The company's root department, named after the company, as every company has one.
        JsonObject root = new JsonObject();
        root.addProperty("name", s.accounts().workspace);
        root.addProperty("up_id", "");
        root.addProperty("type", "HUMAN");
        s.store().create(DEPARTMENTS, root);

        // Departments.
        s.on("POST", "eot/api/user/department/add", call -> {
            JsonObject body = call.bodyObject();
            if (Store.text(body, "name").isEmpty()) throw ApiError.invalid("name", "name is empty");
            body.addProperty("member_num", 0);
            body.addProperty("has_sub", false);
            return s.store().create(DEPARTMENTS, body);
        });
        // department/list adds each team's members when include_member=true; department/all (the
        // team tree the app caches with its staff) always does.
        s.on("GET", "eot/api/user/department/list",
                call -> departments(s, call, "true".equals(call.query("include_member"))));
        s.on("GET", "eot/api/user/department/all", call -> withRevision(departments(s, call, true)));
        s.on("GET", "eot/api/user/department/free_all", call -> withRevision(departments(s, call, false)));
        s.on("POST", "eot/api/user/department/delete", call -> {
            String id = call.query("department_id");
            s.store().delete(DEPARTMENTS, id);
            s.store().deleteWhere(MEMBERS, "department_id", id);
            return id;
        });
        s.on("POST", "eot/api/user/department/update_name", call -> {
            String name = call.query("name");
            if (name == null || name.isEmpty()) throw ApiError.invalid("name", "name is empty");
            JsonObject change = new JsonObject();
            change.addProperty("name", name);
            return s.store().update(DEPARTMENTS, call.query("department_id"), change);
        });
        s.on("PUT", "eot/api/user/department/update_info", s.updateByBody(DEPARTMENTS, "id"));

        // Department members.
        s.on("GET", "eot/api/user/department_member/list", call -> {
            s.store().get(DEPARTMENTS, call.query("department_id"));
            return s.page(s.filter(membersOf(s, call.query("department_id")), call, "name", "email"), call);
        });
        s.on("POST", "eot/api/user/department_member/delete", call -> {
            removeMember(s, call.query("department_id"), call.query("worker_id"));
            return null;
        });
        s.on("GET", "eot/api/user/department_member/not_department", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : s.store().all(WORKERS)) {
                if (s.store().where(MEMBERS, "worker_id", Store.text(w, "worker_id")).isEmpty()) out.add(w);
            }
            JsonObject page = s.success(s.page(s.filter(out, call, "name", "email"), call));
            page.addProperty("organization_revision", revision(s));
            return BackendServer.Reply.json(page);
        });
        s.on("POST", "eot/api/user/department_member/update_departments", call -> {
            String workerId = call.query("worker_id");
            s.store().get(WORKERS, workerId);
            s.store().deleteWhere(MEMBERS, "worker_id", workerId);
            for (String d : Store.ids(call.body().isJsonObject() && call.bodyObject().has("department_ids")
                    ? call.bodyObject().get("department_ids") : call.body())) {
                addMember(s, d, workerId);
            }
            return null;
        });
        s.on("POST", "eot/api/user/department_member/batch_update", call -> {
            JsonObject body = call.bodyObject();
            for (String d : Store.ids(body.get("department_ids"))) {
                for (String w : Store.ids(body)) addMember(s, d, w);
            }
            return null;
        });
        s.on("POST", "eot/api/user/department_member/batch/delete", call -> {
            for (String w : Store.ids(call.body())) removeMember(s, call.query("department_id"), w);
            return null;
        });
        s.on("POST", "eot/api/user/department_member/batch/move", call -> {
            JsonObject body = call.bodyObject();
            String from = Store.text(body, "from_department_id");
            String to = Store.text(body, "to_department_id");
            for (String w : Store.ids(body)) {
                if (!from.isEmpty()) removeMember(s, from, w);
                addMember(s, to, w);
            }
            return null;
        });

        // Workers.
        s.on("GET", "eot/api/user/company_worker/simple_list", call -> {
            List<JsonObject> workers = s.store().all(WORKERS);
            String exclude = call.query("exclude_status");
            if (exclude != null && !exclude.isEmpty()) {
                List<String> excluded = List.of(exclude.split(","));
                workers.removeIf(w -> excluded.stream().anyMatch(e -> Store.sameValue(w.get("status"), e)));
            }
            // is_assign=true asks for the assigned workers only; false sets no such condition.
            if (!call.queryBool("is_assign")) call.queryMap().remove("is_assign");
            return s.page(s.filter(workers, call, "worker_name", "worker_email", "worker_first_name", "worker_last_name"), call);
        });
        // The worker with its teams ("department") and its tags, as CompanyWorkerInfo reads them.
        s.on("GET", "eot/api/user/company_worker/info", call -> {
            JsonObject w = s.store().get(WORKERS, call.query("worker_id"));
            JsonArray teams = new JsonArray();
            for (JsonObject m : s.store().where(MEMBERS, "worker_id", call.query("worker_id"))) {
                JsonObject d = s.store().get(DEPARTMENTS, Store.text(m, "department_id"));
                treeFields(s, d);
                teams.add(d);
            }
            w.add("department", teams);
            JsonArray tags = new JsonArray();
            JsonObject named = s.store().find("user_tags", call.query("worker_id"));
            for (String name : Store.ids(named == null ? null : named.get("tags"))) {
                JsonObject t = new JsonObject();
                t.addProperty("tag_id", name);
                t.addProperty("tag_name", name);
                tags.add(t);
            }
            w.add("tags", tags);
            return w;
        });
        s.on("PUT", "eot/api/user/company_worker/{unique_id}", call -> {
            JsonObject body = call.bodyObject();
            // UpdateUserInfoParam: the names come in "account_info", what the worker does as "what_I_do"
            if (body.has("account_info") && body.get("account_info").isJsonObject()) {
                JsonObject info = body.remove("account_info").getAsJsonObject();
                for (String k : info.keySet()) body.add(k, info.get(k));
            }
            if (body.has("what_I_do")) {
                body.add("what_i_do", body.get("what_I_do"));
                body.add("worker_what_i_do", body.remove("what_I_do"));
            }
            JsonObject w = s.store().get(WORKERS, call.param("unique_id"));
            JsonObject change = names(body, w);
            for (String k : body.keySet()) change.add(k, body.get(k));
            s.store().update(WORKERS, call.param("unique_id"), change);
            return null;
        });
        s.on("POST", "eot/api/user/company_manager/add_worker", call -> {
            JsonObject body = call.bodyObject();
            String email = Store.text(body, "email");
            if (email.isEmpty()) throw ApiError.invalid("email", "email is empty");
            for (JsonObject w : s.store().all(WORKERS)) {
                if (email.equalsIgnoreCase(Store.text(w, "email"))) throw ApiError.invalid("email", "this e-mail is taken");
            }
            JsonObject result = new JsonObject();
            JsonObject worker = pendingWorker(s, body, body.get("department_ids"));
            result.add("worker_info", worker);
            // Given no password, the worker sets its own through its activation link.
            if (Store.text(body, "password").isEmpty()) result.add("activation", activation(s, call, Store.text(worker, "worker_id")));
            return result;
        });
        // Each invitee becomes a pending worker of the invite's teams.
        s.on("POST", "eot/api/user/company_worker/invite/add", call -> {
            JsonObject body = call.bodyObject();
            s.store().create("invites", body);
            for (JsonElement invitee : body.getAsJsonArray("invitees")) {
                pendingWorker(s, invitee.getAsJsonObject(), body.get("department_ids"));
            }
            return null;
        });
        // The activation e-mail: the link must be the user's activation, which is then marked sent to the address.
        s.on("POST", "eot/api/user/company_manager/send_email", call -> {
            JsonObject body = call.bodyObject();
            List<JsonObject> found = s.store().where("activations", "activation_url", Store.text(body, "activation_url"));
            if (found.isEmpty() || !Store.text(found.get(0), "worker_id").equals(Store.text(body, "user_id"))) {
                throw ApiError.invalid("activation_url", "no activation of this user");
            }
            JsonObject sent = new JsonObject();
            sent.add("sent_to", body.get("target_email"));
            s.store().update("activations", Store.text(found.get(0), "id"), sent);
            return null;
        });
        s.on("POST", "eot/api/user/company_worker/location/application/review", s.record("site_reviews"));
        s.on("DELETE", "eot/api/user/role_worker/delete/{role_worker_id}", s.delete("role_workers", "role_worker_id"));
        s.on("POST", "eot/api/user/lifecycle/bulk/{operation}", call -> {
            JsonArray done = new JsonArray();
            String status = lifecycleStatus(call.param("operation"));
            for (String id : Store.ids(call.body())) {
                if (status == null) {
                    s.store().delete(WORKERS, id);
                } else {
                    JsonObject change = new JsonObject();
                    change.addProperty("status", status);
                    change.addProperty("user_status", status);
                    s.store().update(WORKERS, id, change);
                }
                done.add(id);
            }
            JsonObject r = new JsonObject();
            r.add("user_ids", done);
            return r;
        });

        // Tags.
        s.on("GET", "eot/api/user/company/tag/list", s.list("tags", "name", "tag_name"));
        s.on("POST", "eot/api/user/directory/tags/{user_id}", call -> {
            JsonObject body = call.bodyObject();
            body.addProperty("user_id", call.param("user_id"));
            s.store().put("user_tags", body);
            return null;
        });

        // Plan, MFA, devices, door data.
        s.on("GET", "eot/api/user/company/plan/check_limits", call -> {
            JsonObject r = new JsonObject();
            r.addProperty("plan", "stub");
            r.addProperty("used", s.store().size(WORKERS));
            r.addProperty("limit", 10000);
            return r;
        });
        s.on("GET", "mfa/api/v1/manager/company/settings", s.single("mfa_settings"));
        s.on("GET", "mfa/api/v1/manager/user/{worker_id}/mfa_factors", call -> {
            s.store().get(WORKERS, call.param("worker_id"));
            JsonObject f = s.store().find("mfa_factors", call.param("worker_id"));
            return f == null ? new JsonObject() : f;
        });
        s.on("PUT", "mfa/api/v1/manager/users/mfa_factors", call -> {
            JsonObject body = call.bodyObject();
            for (String id : Store.ids(body.get("userIds"))) {
                JsonObject f = s.store().find("mfa_factors", id);
                if (f == null) f = new JsonObject();
                f.addProperty("worker_id", id);
                for (String factor : Store.ids(body.get("factors"))) f.addProperty(factor, false);
                s.store().put("mfa_factors", f);
            }
            return null;
        });
        s.on("GET", "esm/api/v1/device/{userId}/list", s.children("user_devices", "user_id", "userId", null));
        s.on("GET", "door-access/api/v1/user_data/{worker_id}", call -> IdentificationEndpoints.workerData(s, call.param("worker_id")));
    }

    /**
     * A new worker, invited and not yet joined ("PROVISIONED", as the user screens read it), from an
     * {email, first_name, last_name} body, with the job title, employee number ("job_number" to the
     * detail), onboarding time and site that the add form sends; member of the departments.
     */
    private static JsonObject pendingWorker(BackendServer s, JsonObject body, JsonElement departmentIds) {
        String id = s.store().newId();
        JsonObject w = worker(id, id, Store.text(body, "email"), Store.text(body, "first_name"), Store.text(body, "last_name"), "PROVISIONED", false);
        for (String[] f : new String[][]{{"job_title", "job_title"}, {"employee_number", "job_number"}, {"onboard_time", "onboard_time"}, {"location_id", "location_id"}}) {
            if (body.has(f[0]) && !body.get(f[0]).isJsonNull()) w.add(f[1], body.get(f[0]));
        }
        s.store().put(WORKERS, w);
        for (String d : Store.ids(departmentIds)) addMember(s, d, id);
        return s.store().get(WORKERS, id);
    }

    /** A new activation of the worker's account (Activation): its token and the link that takes it. */
    private static JsonObject activation(BackendServer s, Call call, String workerId) {
        String token = s.store().newId();
        JsonObject a = new JsonObject();
        a.addProperty("worker_id", workerId);
        a.addProperty("activation_token", token);
        a.addProperty("activation_url", call.baseUrl() + "/activate?token=" + token);
        return s.store().create("activations", a);
    }

    /** A worker as SimpleWorkerInfo, StaffInfo and CompanyWorkerInfo read it. */
    public static JsonObject worker(String workerId, String userId, String email, String first, String last,
                             String status, boolean owner) {
        JsonObject w = new JsonObject();
        w.addProperty("worker_id", workerId);
        // The user screens use StaffInfo/CompanyWorkerInfo "id" as the worker id (member removal,
        // lifecycle actions, "/user/detail"); the account's own id is kept as user_id and account_id.
        w.addProperty("id", workerId);
        w.addProperty("user_id", userId);
        w.addProperty("account_id", userId);
        w.addProperty("email", email);
        w.addProperty("worker_email", email);
        w.addProperty("first_name", first);
        w.addProperty("last_name", last);
        w.addProperty("worker_first_name", first);
        w.addProperty("worker_last_name", last);
        String name = (first + " " + last).trim();
        w.addProperty("name", name);
        w.addProperty("worker_name", name);
        w.addProperty("status", status);
        w.addProperty("user_status", status);
        w.addProperty("join_time", System.currentTimeMillis() / 1000);
        w.addProperty("is_assign", true);
        w.addProperty("is_owner_admin", owner);
        w.addProperty("is_super_admin", owner);
        w.addProperty("is_site_admin", false);
        w.addProperty("avatar", "");
        w.addProperty("worker_avatar", "");
        return w;
    }

    /** Keeps both name styles of a worker in step with first_name/last_name/email changes. */
    private static JsonObject names(JsonObject body, JsonObject w) {
        JsonObject c = new JsonObject();
        String first = body.has("first_name") ? Store.text(body, "first_name") : Store.text(w, "first_name");
        String last = body.has("last_name") ? Store.text(body, "last_name") : Store.text(w, "last_name");
        c.addProperty("worker_first_name", first);
        c.addProperty("worker_last_name", last);
        c.addProperty("name", (first + " " + last).trim());
        c.addProperty("worker_name", (first + " " + last).trim());
        if (body.has("email")) c.add("worker_email", body.get("email"));
        return c;
    }

    private static String lifecycleStatus(String operation) {
        switch (operation) {
            case "activate":
            case "unsuspend":
            case "unlock":
                return "ACTIVE";
            case "deactivate":
                return "DEPROVISIONED";
            case "suspend":
                return "SUSPENDED";
            case "expire_password":
            case "reset_password":
                return "PASSWORD_EXPIRED";
            case "delete":
                return null;
            default:
                throw ApiError.invalid("operation", "unknown operation " + operation);
        }
    }

    private static List<JsonObject> departments(BackendServer s, Call call, boolean withMembers) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.filter(s.store().all(DEPARTMENTS), call, "name")) {
            String id = Store.text(d, "id");
            d.addProperty("member_num", s.store().where(MEMBERS, "department_id", id).size());
            d.addProperty("has_sub", !s.store().where(DEPARTMENTS, "up_id", id).isEmpty());
            treeFields(s, d);
            if (withMembers) {
                JsonArray members = new JsonArray();
                membersOf(s, id).forEach(members::add);
                d.add("members", members);
            }
            out.add(d);
        }
        return out;
    }

    /**
     * The fields of a department that Department holds as non-null and the tree gives: its path of
     * names from the top ("full_name") and its ancestors' ids, top first ("up_ids"); kept as given
     * when the stored department has them, filled when they were sent empty.
     */
    private static void treeFields(BackendServer s, JsonObject d) {
        String[] path = s.store().treePath(DEPARTMENTS, d);
        if (Store.text(d, "full_name").isEmpty()) d.addProperty("full_name", path[0]);
        if (Store.text(d, "up_ids").isEmpty()) d.addProperty("up_ids", path[1]);
        if (!d.has("up_id")) d.addProperty("up_id", "");
        if (!d.has("leader_worker_id")) d.addProperty("leader_worker_id", "");
        if (!d.has("is_private")) d.addProperty("is_private", false);
    }

    private static JsonObject withRevision(List<JsonObject> departments) {
        JsonObject r = new JsonObject();
        r.addProperty("organization_revision", String.valueOf(departments.hashCode()));
        JsonArray a = new JsonArray();
        departments.forEach(a::add);
        r.add("data", a);
        return r;
    }

    private static String revision(BackendServer s) {
        return String.valueOf(s.store().all(MEMBERS).hashCode());
    }

    private static List<JsonObject> membersOf(BackendServer s, String departmentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.store().where(MEMBERS, "department_id", departmentId)) {
            JsonObject w = s.store().find(WORKERS, Store.text(m, "worker_id"));
            if (w != null) {
                w.addProperty("member_id", Store.text(m, "id"));
                out.add(w);
            }
        }
        return out;
    }

    private static void addMember(BackendServer s, String departmentId, String workerId) {
        s.store().get(DEPARTMENTS, departmentId);
        s.store().get(WORKERS, workerId);
        for (JsonObject m : s.store().where(MEMBERS, "department_id", departmentId)) {
            if (Store.text(m, "worker_id").equals(workerId)) return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("department_id", departmentId);
        m.addProperty("worker_id", workerId);
        s.store().create(MEMBERS, m);
    }

    private static void removeMember(BackendServer s, String departmentId, String workerId) {
        for (JsonObject m : s.store().where(MEMBERS, "department_id", departmentId)) {
            if (Store.text(m, "worker_id").equals(workerId)) {
                s.store().delete(MEMBERS, Store.text(m, "id"));
                return;
            }
        }
        throw ApiError.notFound(MEMBERS, departmentId + "/" + workerId);
    }
}
