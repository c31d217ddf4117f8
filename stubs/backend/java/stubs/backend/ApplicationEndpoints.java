/*
 * Serves the application paths from the in-memory store, keeping apps, worker-to-app links
 * (app_users) and department-to-app links (app_groups) as separate collections joined on app_id.
 * Most handlers fetch the app by id first and discard the result, then work on the link rows. The
 * user and department lists join each link with its record from UserEndpoints' collections, skip
 * links whose record is gone, and then filter and page the rows. Each write that assigns a worker
 * goes through assign, which updates the worker's existing link for that app rather than adding a
 * second one. Assign and unassign calls send an account id as worker_id, so person rewrites the
 * request body's worker_id and account_id to the matching worker's before it is used.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in endpoints of part application (see BackendServer): the paths of
 * com.privovio.application.api.AppService over the in-memory store. Collections: "apps"
 * (keyed by "app_id"), "app_users" ({app_id, worker_id, account_id}), "app_groups"
 * ({app_id, department_id}), "app_templates" and "app_saml" (keyed by app_id), "app_roles"
 * (keyed by app_id), "app_changes" (group edits). A skeleton: part application's helper refines it to what
 * its screens read.
 */
public final class ApplicationEndpoints implements BackendServer.Part {

    static final String APPS = "apps";
    static final String USERS = "app_users";
    static final String GROUPS = "app_groups";

    @Override
    public void register(BackendServer s) {
        s.store().idField(APPS, "app_id").idField("app_templates", "app_id").idField("app_saml", "app_id")
                .idField("app_roles", "app_id");

        s.on("GET", "idp/api/v1/app/info/list", s.list(APPS, "name"));
        s.on("GET", "idp/api/v1/user/app/list", call -> appsOf(s, call.query("worker_id")));
        s.on("GET", "idp/api/v1/app/user_application_list", call -> appsOf(s, call.account().workerId));
        s.on("GET", "idp/api/v1/store/template/{app_id}", s.get("app_templates", "app_id"));
        s.on("GET", "idp/api/v1/app/saml_conf/detail/{app_id}", call -> {
            s.store().get(APPS, call.param("app_id"));
            JsonObject saml = s.store().find("app_saml", call.param("app_id"));
            return saml == null ? new JsonObject() : saml;
        });
        s.on("GET", "idp/api/v1/app/assign_user/extra_info", call -> {
            s.store().get(APPS, call.query("app_id"));
            JsonObject roles = s.store().find("app_roles", call.query("app_id"));
            return roles == null ? new JsonObject() : roles;
        });

        // Users of an app.
        s.on("GET", "idp/api/v1/app/assigned_user", call -> {
            s.store().get(APPS, call.query("app_id"));
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject a : s.store().where(USERS, "app_id", call.query("app_id"))) {
                JsonObject w = s.store().find(UserEndpoints.WORKERS, Store.text(a, "worker_id"));
                if (w == null) continue;
                w.addProperty("unique_id", Store.text(a, "id"));
                w.addProperty("account_id", Store.text(a, "account_id"));
                // the user name the person has in the app: as assigned, else the e-mail the assign form offers
                w.addProperty("username", BackendServer.firstNonEmpty(Store.text(a, "user_name"), Store.text(w, "email")));
                w.add("code", a.get("code"));
                w.add("assign_saml_role", a.get("assign_saml_role"));
                users.add(w);
            }
            return s.page(s.filter(users, call, "name", "email"), call);
        });
        s.on("GET", "idp/api/v1/app/unassigned_user_list", call -> {
            s.store().get(APPS, call.query("app_id"));
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject w : s.store().all(UserEndpoints.WORKERS)) {
                if (assignment(s, call.query("app_id"), Store.text(w, "worker_id")) == null) users.add(w);
            }
            return s.page(s.filter(users, call, "name", "email", "worker_name"), call);
        });
        s.on("POST", "idp/api/v1/app/assign_user", call -> {
            JsonObject body = call.bodyObject();
            String app = Store.text(body, "app_id");
            String worker = Store.text(person(s, body), "worker_id");
            s.store().get(APPS, app);
            s.store().get(UserEndpoints.WORKERS, worker);
            assign(s, app, worker, body);
            JsonObject r = new JsonObject();
            r.addProperty("worker_id", worker);
            r.addProperty("status", "ASSIGNED");
            r.addProperty("sync_state", "SYNCED");
            return r;
        });
        s.on("POST", "idp/api/v1/app/assign_apps", call -> {
            // AppService.assignApps sends a list of AssignUserParam ({app_id, worker_id, ...}).
            if (call.body().isJsonArray()) {
                for (com.google.gson.JsonElement e : call.body().getAsJsonArray()) {
                    JsonObject p = e.getAsJsonObject();
                    String app = Store.text(p, "app_id");
                    String worker = Store.text(p, "worker_id");
                    s.store().get(APPS, app);
                    assign(s, app, worker, p);
                }
                return null;
            }
            JsonObject body = call.bodyObject();
            String worker = BackendServer.firstNonEmpty(Store.text(body, "workerId"), Store.text(body, "worker_id"));
            for (String app : Store.ids(body)) {
                s.store().get(APPS, app);
                JsonObject a = new JsonObject();
                a.addProperty("app_id", app);
                a.addProperty("worker_id", worker);
                assign(s, app, worker, a);
            }
            return null;
        });
        s.on("POST", "idp/api/v1/app/un_assign_user", call -> {
            JsonObject body = call.bodyObject();
            String id = Store.text(body, "unique_id");
            if (id.isEmpty()) {
                JsonObject a = assignment(s, Store.text(body, "app_id"), Store.text(person(s, body), "worker_id"));
                if (a == null) throw BackendServer.ApiError.notFound(USERS, Store.text(body, "worker_id"));
                id = Store.text(a, "id");
            }
            s.store().delete(USERS, id);
            return null;
        });
        // An assignment's edit (AssignUserParam with its unique_id): its roles and user name change.
        s.on("POST", "idp/api/v1/app/update_user_attribute", call -> {
            JsonObject body = call.bodyObject(), change = new JsonObject();
            String id = Store.text(s.store().get(USERS, Store.text(body, "unique_id")), "id");
            for (String f : new String[]{"assign_saml_role", "user_name"}) {
                if (body.has(f)) change.add(f, body.get(f));
            }
            s.store().update(USERS, id, change);
            return null;
        });
        s.on("POST", "idp/api/v1/app/edit_group", s.recordId("app_changes"));

        // Departments of an app.
        s.on("GET", "idp/api/v1/app/assigned_department", call -> {
            s.store().get(APPS, call.query("app_id"));
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject g : s.store().where(GROUPS, "app_id", call.query("app_id"))) {
                JsonObject d = s.store().find(UserEndpoints.DEPARTMENTS, Store.text(g, "department_id"));
                if (d == null) continue;
                // The row AssignedOrganization reads: the department and the roles it was given.
                JsonObject o = d.deepCopy();
                o.addProperty("department_id", Store.text(g, "department_id"));
                o.addProperty("department_name", Store.text(d, "name"));
                o.addProperty("full_name", Store.text(d, "name"));
                o.addProperty("assign_saml_role", Store.text(g, "assign_saml_role"));
                groups.add(o);
            }
            return s.page(groups, call);
        });
        s.on("POST", "idp/api/v1/app/assign_by_group", call -> {
            JsonObject body = call.bodyObject();
            String app = Store.text(body, "app_id");
            s.store().get(APPS, app);
            JsonArray ids = new JsonArray();
            for (String d : Store.ids(body.get("department_id"))) {
                JsonObject g = new JsonObject();
                g.addProperty("app_id", app);
                g.addProperty("department_id", d);
                if (body.has("assign_saml_role") && !body.get("assign_saml_role").isJsonNull()) g.add("assign_saml_role", body.get("assign_saml_role"));
                ids.add(Store.text(s.store().create(GROUPS, g), "id"));
            }
            return ids.toString();
        });
        s.on("POST", "idp/api/v1/app/un_assign_user_by_group", call -> {
            JsonObject body = call.bodyObject();
            for (JsonObject g : s.store().where(GROUPS, "app_id", Store.text(body, "app_id"))) {
                // department_id comes as one id or (ImmutableAssignGroupParam) a list of ids.
                List<String> wanted = body.has("department_id") && body.get("department_id").isJsonArray()
                        ? Store.ids(body.get("department_id")) : java.util.Collections.singletonList(Store.text(body, "department_id"));
                if (wanted.contains(Store.text(g, "department_id"))) {
                    s.store().delete(GROUPS, Store.text(g, "id"));
                    return null;
                }
            }
            throw BackendServer.ApiError.notFound(GROUPS, Store.text(body, "department_id"));
        });
    }

    /** Makes the worker's assignment or updates the one there; the stand-in provisions it at once (code 1, done). */
    private static void assign(BackendServer s, String app, String worker, JsonObject fields) {
        JsonObject a = assignment(s, app, worker), f = fields.deepCopy();
        f.addProperty("code", 1);
        if (a == null) s.store().create(USERS, f); else s.store().update(USERS, Store.text(a, "id"), f);
    }

    private static JsonObject assignment(BackendServer s, String app, String worker) {
        for (JsonObject a : s.store().where(USERS, "app_id", app)) {
            if (Store.text(a, "worker_id").equals(worker)) return a;
        }
        return null;
    }

    /**
     * The worker a request names: the app sends the person's account id (UnassignedUser and
     * AssignedUser accountId) as "worker_id". The request's worker_id and account_id become the
     * worker's.
     */
    private static JsonObject person(BackendServer s, JsonObject body) {
        String id = Store.text(body, "worker_id");
        List<JsonObject> byAccount = id.isEmpty() ? new ArrayList<>() : s.store().where(UserEndpoints.WORKERS, "account_id", id);
        JsonObject w = byAccount.isEmpty() ? s.store().get(UserEndpoints.WORKERS, id) : byAccount.get(0);
        body.addProperty("worker_id", Store.text(w, "worker_id"));
        body.addProperty("account_id", Store.text(w, "account_id"));
        return w;
    }

    private static List<JsonObject> appsOf(BackendServer s, String worker) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.store().where(USERS, "worker_id", worker)) {
            JsonObject app = s.store().find(APPS, Store.text(a, "app_id"));
            if (app != null) out.add(app);
        }
        return out;
    }
}
