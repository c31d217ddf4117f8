package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Backend stand-in endpoints of part policy (see BackendServer): the paths of
 * com.privovio.policy.permission.PermissionApi over the in-memory store.
 * <ul>
 * <li>"permission_groups" ("id"): access groups as the app sends them (name, activated, permission_type,
 * site_id, schedule_id, permission_items [{item_id, item_type, permission_name}], permission_users
 * {by_departments {revision, departments}, by_workers [worker]}, is_default). Lists and details are
 * computed from them: counts, item names (from part location's "locations" and part garmebex's
 * "door_groups"), the schedule (from "schedules").</li>
 * <li>"worker_permission_groups" (keyed by worker_id): a user's own groups ({worker_id, permission_groups
 * [ids]}); a user also has the groups that list them in by_workers.</li>
 * <li>"door_policies" ("unique_id" = door id): {enable_first_person_in, schedule_id, status}.</li>
 * <li>"holiday_groups" ("id"): {name, calendar_id, holidays [system holiday ids], customized_holidays
 * [holiday], is_default}; "system_holidays" ({id, calendar_id, name, start_time, end_time, repeat}).</li>
 * <li>"schedules" ("unique_id"): {name, holiday_group_id, holiday_timezone {day_schedule},
 * user_timezone {week_schedule}, is_default}.</li>
 * </ul>
 */
public final class PolicyEndpoints implements BackendServer.Part {

    static final String GROUPS = "permission_groups";
    static final String WORKER_GROUPS = "worker_permission_groups";
    static final String DOOR_POLICIES = "door_policies";
    static final String HOLIDAY_GROUPS = "holiday_groups";
    static final String SYSTEM_HOLIDAYS = "system_holidays";
    static final String SCHEDULES = "schedules";
    static final String BASE = "permission/api/v1/";

    @Override
    public void register(BackendServer s) {
        Store store = s.store();
        store.idField(SCHEDULES, "unique_id").idField(DOOR_POLICIES, "unique_id").idField(WORKER_GROUPS, "worker_id");

        // ------------------------------------------------------------ access groups
        s.on("GET", BASE + "permission/group/simple_list", call -> {
            List<JsonObject> groups = ofSite(summaries(s, groupsOfType(s, call.query("permission_type"))), call);
            String name = call.query("permission_name");
            if (name != null && !name.isEmpty()) groups.removeIf(g -> !Store.contains(g, name, "name"));
            return s.page(groups, call);
        });
        s.on("GET", BASE + "permission/group/detail_list",
                call -> s.page(ofSite(summaries(s, groupsOfType(s, call.query("permission_type"))), call), call));
        s.on("GET", BASE + "permission/group/{unique_id}", call -> detail(s, store.get(GROUPS, call.param("unique_id"))));
        s.on("GET", "eot/api/permission/group/detail_of_vpn/{uum_agent_id}", call -> {
            List<JsonObject> found = store.where(GROUPS, "uum_agent_id", call.param("uum_agent_id"));
            if (found.isEmpty()) throw BackendServer.ApiError.notFound(GROUPS, call.param("uum_agent_id"));
            return detail(s, found.get(0));
        });
        s.on("POST", BASE + "permission/group", call -> {
            JsonObject body = call.bodyObject();
            requireName(body);
            if (!body.has("activated") || body.get("activated").isJsonNull()) body.addProperty("activated", true);
            body.addProperty("is_default", false);
            setUsers(body, body.has("permission_users") ? body.getAsJsonObject("permission_users") : null);
            JsonObject stored = store.create(GROUPS, body);
            JsonObject id = new JsonObject();
            id.addProperty("id", Store.text(stored, "id"));
            return id;
        });
        s.on("PUT", BASE + "permission/group/{unique_id}", call -> {
            JsonObject group = store.get(GROUPS, call.param("unique_id"));
            JsonObject body = call.bodyObject();
            if (body.has("name") && !body.get("name").isJsonNull()) requireName(body);
            JsonObject fields = new JsonObject();
            for (String key : body.keySet()) {
                if (!body.get(key).isJsonNull() && !key.equals("permission_users")) fields.add(key, body.get(key));
            }
            if (body.has("permission_users") && body.get("permission_users").isJsonObject()) {
                JsonObject users = body.getAsJsonObject("permission_users");
                checkRevision(group, users);
                setUsers(fields, users);
            }
            store.update(GROUPS, call.param("unique_id"), fields);
            return revision(store.get(GROUPS, call.param("unique_id")));
        });
        s.on("DELETE", BASE + "permission/group/{unique_id}", call -> {
            JsonObject group = store.get(GROUPS, call.param("unique_id"));
            if (group.has("is_default") && group.get("is_default").getAsBoolean()) {
                throw new BackendServer.ApiError("E_U_PERMISSION_DEFAULT_GROUP", "the default access group cannot be deleted");
            }
            store.delete(GROUPS, call.param("unique_id"));
            return null;
        });
        // Adds the given users to the group's users (the chooser sends only new ones).
        s.on("PUT", BASE + "permission/group/{unique_id}/assign_user", call -> {
            JsonObject group = store.get(GROUPS, call.param("unique_id"));
            JsonObject users = users(group);
            JsonObject body = call.bodyObject();
            if (body.has("permission_users") && body.get("permission_users").isJsonObject()) {
                JsonObject add = body.getAsJsonObject("permission_users");
                JsonArray workers = users.getAsJsonArray("by_workers");
                for (JsonElement w : arr(add, "by_workers")) {
                    if (!containsId(workers, "worker_id", Store.text(w.getAsJsonObject(), "worker_id"))) workers.add(w);
                }
                JsonArray departments = users.getAsJsonObject("by_departments").getAsJsonArray("departments");
                if (add.has("by_departments") && add.get("by_departments").isJsonObject()) {
                    for (JsonElement d : arr(add.getAsJsonObject("by_departments"), "departments")) {
                        if (!containsId(departments, "id", Store.text(d.getAsJsonObject(), "id"))) departments.add(d);
                    }
                }
            }
            JsonObject fields = new JsonObject();
            setUsers(fields, users);
            store.update(GROUPS, call.param("unique_id"), fields);
            return revision(store.get(GROUPS, call.param("unique_id")));
        });
        s.on("GET", BASE + "permission/users_of_group/{unique_id}", call -> {
            JsonObject group = store.get(GROUPS, call.param("unique_id"));
            JsonObject users = users(group);
            users.addProperty("users_revision", Store.text(users.getAsJsonObject("by_departments"), "revision"));
            return users;
        });
        s.on("DELETE", BASE + "permission/users_of_group", call -> {
            String id = call.query("unique_id");
            JsonObject users = users(store.get(GROUPS, id));
            for (JsonElement e : call.body().isJsonArray() ? call.body().getAsJsonArray() : new JsonArray()) {
                String userId = Store.text(e.getAsJsonObject(), "user_id");
                removeId(users.getAsJsonArray("by_workers"), "worker_id", userId);
                removeId(users.getAsJsonObject("by_departments").getAsJsonArray("departments"), "id", userId);
            }
            JsonObject fields = new JsonObject();
            setUsers(fields, users);
            store.update(GROUPS, id, fields);
            return null;
        });
        s.on("GET", BASE + "permission/items_of_group/{unique_id}",
                call -> s.page(items(s, store.get(GROUPS, call.param("unique_id"))), call));
        // The groups that open a door: those listing the door, its floor or its site.
        s.on("GET", BASE + "permission/group/for_location/{location_id}", call -> {
            Set<String> places = placeAndParents(s, call.param("location_id"));
            JsonArray in = new JsonArray();
            for (JsonObject g : summaries(s, groupsOfType(s, call.query("permission_type")))) {
                for (JsonElement item : arr(store.get(GROUPS, Store.text(g, "id")), "permission_items")) {
                    if (places.contains(Store.text(item.getAsJsonObject(), "item_id"))) {
                        in.add(g);
                        break;
                    }
                }
            }
            JsonObject r = new JsonObject();
            r.add("in_permission_groups", in);
            r.add("out_permission_groups", new JsonArray());
            return r;
        });
        s.on("GET", BASE + "permission/group/of_worker/{worker_id}", call -> {
            String worker = call.param("worker_id");
            JsonObject own = store.find(WORKER_GROUPS, worker);
            Set<String> ownIds = new LinkedHashSet<>();
            if (own != null) for (JsonElement id : arr(own, "permission_groups")) ownIds.add(id.getAsString());
            JsonArray groups = new JsonArray();
            for (JsonObject g : groupsOfType(s, call.query("permission_type"))) {
                String id = Store.text(g, "id");
                boolean listed = containsId(users(g).getAsJsonArray("by_workers"), "worker_id", worker);
                if (ownIds.contains(id) || listed) {
                    JsonObject summary = summary(s, g);
                    summary.addProperty("user_type", "workers");
                    groups.add(summary);
                }
            }
            JsonObject r = new JsonObject();
            r.add("permission_groups", groups);
            return r;
        });
        s.on("PUT", BASE + "permission/group/of_worker/{worker_id}", call -> {
            JsonObject body = call.bodyObject();
            String worker = call.param("worker_id");
            JsonArray ids = arr(body, "permission_groups");
            for (JsonElement id : ids) store.get(GROUPS, id.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("worker_id", worker);
            row.add("permission_groups", ids);
            store.put(WORKER_GROUPS, row);
            // The user leaves the groups that listed them and are no longer chosen.
            Set<String> chosen = new LinkedHashSet<>();
            for (JsonElement id : ids) chosen.add(id.getAsString());
            for (JsonObject g : store.all(GROUPS)) {
                JsonObject users = users(g);
                if (!chosen.contains(Store.text(g, "id")) && removeId(users.getAsJsonArray("by_workers"), "worker_id", worker)) {
                    JsonObject fields = new JsonObject();
                    setUsers(fields, users);
                    store.update(GROUPS, Store.text(g, "id"), fields);
                }
            }
            return null;
        });

        // ------------------------------------------------------------ door policies
        // A door's policy: whether it unlocks on a schedule, whether only after the first person in,
        // and its "unlock_schedule" access group (made on first use), which holds the schedule.
        s.on("GET", "door-access/api/v1/permission/door_policy/{unique_id}",
                call -> doorPolicy(s, doorPolicyRow(s, call.param("unique_id"))));
        s.on("PUT", "door-access/api/v1/permission/door_policy/{unique_id}", call -> {
            JsonObject body = call.bodyObject();
            JsonObject policy = doorPolicyRow(s, call.param("unique_id"));
            if (body.has("status") && !body.get("status").isJsonNull()) {
                policy.addProperty("status", "true".equalsIgnoreCase(body.get("status").getAsString()));
            }
            if (body.has("enable_first_person_in") && !body.get("enable_first_person_in").isJsonNull()) {
                policy.addProperty("enable_first_person_in", body.get("enable_first_person_in").getAsBoolean());
            }
            if (body.has("schedule_id") && !body.get("schedule_id").isJsonNull()) {
                store.get(SCHEDULES, body.get("schedule_id").getAsString());
                JsonObject fields = new JsonObject();
                fields.add("schedule_id", body.get("schedule_id"));
                store.update(GROUPS, Store.text(policy, "group_id"), fields);
            }
            store.put(DOOR_POLICIES, policy);
            return null;
        });

        // ------------------------------------------------------------ holiday groups
        s.on("GET", BASE + "holiday_group/system_holiday/{id}", call -> systemHolidays(s, call.param("id")));
        s.on("GET", BASE + "holiday_group/calendar", call -> {
            Set<String> calendars = new LinkedHashSet<>();
            for (JsonObject h : store.all(SYSTEM_HOLIDAYS)) calendars.add(Store.text(h, "calendar_id"));
            JsonArray r = new JsonArray();
            calendars.forEach(r::add);
            return r;
        });
        s.on("GET", BASE + "holiday_group/{id}", call -> holidayGroupDetail(s, store.get(HOLIDAY_GROUPS, call.param("id"))));
        s.on("PUT", BASE + "holiday_group/{id}", call -> {
            store.get(HOLIDAY_GROUPS, call.param("id"));
            JsonObject body = call.bodyObject();
            requireName(body);
            store.update(HOLIDAY_GROUPS, call.param("id"), holidayGroupFields(body));
            return null;
        });
        s.on("DELETE", BASE + "holiday_group/{id}", call -> {
            JsonObject group = store.get(HOLIDAY_GROUPS, call.param("id"));
            if (bool(group, "is_default")) {
                throw new BackendServer.ApiError("E_U_HOLIDAY_GROUP_DEFAULT", "the default holiday group cannot be deleted");
            }
            store.delete(HOLIDAY_GROUPS, call.param("id"));
            return null;
        });
        s.on("POST", BASE + "holiday_group", call -> {
            JsonObject body = call.bodyObject();
            requireName(body);
            JsonObject group = holidayGroupFields(body);
            group.addProperty("is_default", false);
            store.create(HOLIDAY_GROUPS, group);
            return null;
        });
        s.on("GET", BASE + "holiday_group", call -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject g : ofSite(store.all(HOLIDAY_GROUPS), call)) groups.add(holidayGroupSummary(s, g));
            return s.page(s.filter(groups, call, "name"), call);
        });

        // ------------------------------------------------------------ schedules
        s.on("GET", BASE + "schedule", call -> {
            List<JsonObject> schedules = new ArrayList<>();
            for (JsonObject sc : ofSite(store.all(SCHEDULES), call)) schedules.add(scheduleSummary(s, sc));
            return s.page(s.filter(schedules, call, "name"), call).items;
        });
        s.on("GET", BASE + "schedule/{id}", call -> scheduleDetail(s, store.get(SCHEDULES, call.param("id"))));
        s.on("DELETE", BASE + "schedule/{id}", call -> {
            JsonObject schedule = store.get(SCHEDULES, call.param("id"));
            if (bool(schedule, "is_default")) {
                throw new BackendServer.ApiError("E_U_SCHEDULE_DEFAULT", "the default schedule cannot be deleted");
            }
            store.delete(SCHEDULES, call.param("id"));
            return null;
        });
        s.on("PUT", BASE + "schedule/{id}", call -> {
            store.get(SCHEDULES, call.param("id"));
            JsonObject body = call.bodyObject();
            requireName(body);
            store.update(SCHEDULES, call.param("id"), scheduleFields(s, body));
            JsonObject r = new JsonObject();
            r.addProperty("unique_id", call.param("id"));
            return r;
        });
        s.on("POST", BASE + "schedule", call -> {
            JsonObject body = call.bodyObject();
            requireName(body);
            JsonObject schedule = scheduleFields(s, body);
            schedule.addProperty("is_default", false);
            JsonObject stored = store.create(SCHEDULES, schedule);
            JsonObject r = new JsonObject();
            r.addProperty("unique_id", Store.text(stored, "unique_id"));
            return r;
        });
    }

    // ---------------------------------------------------------------- access groups

    private static void requireName(JsonObject body) {
        if (!body.has("name") || body.get("name").isJsonNull() || body.get("name").getAsString().trim().isEmpty()) {
            throw BackendServer.ApiError.invalid("name", "name is required");
        }
    }

    private static List<JsonObject> groupsOfType(BackendServer s, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.store().all(GROUPS)) {
            String own = Store.text(g, "permission_type");
            if (type == null || type.isEmpty() || own.isEmpty() || own.equals(type)) out.add(g);
        }
        return out;
    }

    /** The items of the site the app sent (see BackendServer.atSite). */
    private static List<JsonObject> ofSite(List<JsonObject> items, BackendServer.Call call) {
        items.removeIf(g -> !BackendServer.atSite(call, Store.text(g, "site_id")));
        return items;
    }

    private static List<JsonObject> summaries(BackendServer s, List<JsonObject> groups) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : groups) out.add(summary(s, g));
        return out;
    }

    /** A group as PermissionGroup (lists). */
    private static JsonObject summary(BackendServer s, JsonObject g) {
        JsonObject users = users(g);
        int workers = users.getAsJsonArray("by_workers").size();
        int departments = users.getAsJsonObject("by_departments").getAsJsonArray("departments").size();
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.text(g, "id"));
        r.addProperty("name", Store.text(g, "name"));
        r.addProperty("description", Store.text(g, "description"));
        r.addProperty("groups_count", departments);
        r.addProperty("individual_users_count", workers);
        r.addProperty("users_count", workers + departments);
        r.addProperty("items_count", arr(g, "permission_items").size());
        r.addProperty("is_default", bool(g, "is_default"));
        r.addProperty("priority", 0);
        r.addProperty("status", 0);
        r.addProperty("activated", !g.has("activated") || bool(g, "activated"));
        r.addProperty("site_id", Store.text(g, "site_id"));
        r.addProperty("site_name", siteName(s, Store.text(g, "site_id")));
        return r;
    }

    /** A group as PermissionGroupDetail. */
    private static JsonObject detail(BackendServer s, JsonObject g) {
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.text(g, "id"));
        r.addProperty("name", Store.text(g, "name"));
        r.addProperty("description", Store.text(g, "description"));
        r.addProperty("status", 0);
        r.addProperty("activated", !g.has("activated") || bool(g, "activated"));
        r.addProperty("is_default", bool(g, "is_default"));
        JsonArray items = new JsonArray();
        items(s, g).forEach(items::add);
        r.add("items", items);
        r.add("permission_users", users(g));
        String scheduleId = Store.text(g, "schedule_id");
        if (!scheduleId.isEmpty() && s.store().find(SCHEDULES, scheduleId) != null) {
            r.add("schedule", scheduleSummaryAsDetail(s, s.store().get(SCHEDULES, scheduleId)));
        }
        return r;
    }

    /** The group's items as PermissionGroupItem, named after the door, door group or place. */
    private static List<JsonObject> items(BackendServer s, JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(g, "permission_items")) {
            JsonObject item = e.getAsJsonObject();
            String id = Store.text(item, "item_id");
            String type = Store.text(item, "item_type");
            JsonObject r = new JsonObject();
            r.addProperty("item_id", id);
            r.addProperty("item_type", type);
            r.addProperty("permission_name", Store.text(item, "permission_name"));
            String name = id;
            JsonObject place = s.store().find(LocationEndpoints.LOCATIONS, id);
            JsonObject doorGroup = s.store().find(GarmeBexEndpoints.GROUPS, id);
            if (place != null) {
                name = Store.text(place, "name");
                JsonObject floor = s.store().find(LocationEndpoints.LOCATIONS, Store.text(place, "up_id"));
                if (floor != null && "floor".equals(Store.text(floor, "level"))) {
                    r.addProperty("floor_name", Store.text(floor, "name"));
                }
            } else if (doorGroup != null) {
                name = Store.text(doorGroup, "name");
            } else if (!Store.text(item, "item_name").isEmpty()) {
                name = Store.text(item, "item_name");
            }
            r.addProperty("item_name", name);
            out.add(r);
        }
        return out;
    }

    private static Set<String> placeAndParents(BackendServer s, String id) {
        Set<String> out = new LinkedHashSet<>();
        String current = id;
        while (current != null && !current.isEmpty() && out.add(current)) {
            JsonObject place = s.store().find(LocationEndpoints.LOCATIONS, current);
            current = place == null ? null : Store.text(place, "up_id");
        }
        return out;
    }

    private static String siteName(BackendServer s, String siteId) {
        JsonObject site = siteId.isEmpty() ? null : s.store().find(LocationEndpoints.LOCATIONS, siteId);
        return site == null ? "" : Store.text(site, "name");
    }

    /** The group's users, always with by_departments {revision, departments} and by_workers. */
    private static JsonObject users(JsonObject g) {
        JsonObject users = g.has("permission_users") && g.get("permission_users").isJsonObject()
                ? g.getAsJsonObject("permission_users").deepCopy() : new JsonObject();
        JsonObject byDepartments = users.has("by_departments") && users.get("by_departments").isJsonObject()
                ? users.getAsJsonObject("by_departments") : new JsonObject();
        if (!byDepartments.has("departments") || !byDepartments.get("departments").isJsonArray()) {
            byDepartments.add("departments", new JsonArray());
        }
        if (!byDepartments.has("revision")) byDepartments.addProperty("revision", "0");
        users.add("by_departments", byDepartments);
        if (!users.has("by_workers") || !users.get("by_workers").isJsonArray()) users.add("by_workers", new JsonArray());
        return users;
    }

    /** Sets new users on the fields to store, with a new revision. */
    private static void setUsers(JsonObject fields, JsonObject users) {
        JsonObject holder = new JsonObject();
        if (users != null) holder.add("permission_users", users);
        JsonObject normal = users(holder);
        String old = Store.text(normal.getAsJsonObject("by_departments"), "revision");
        long next = old.isEmpty() ? 1 : Long.parseLong(old.replaceAll("\\D", "0")) + 1;
        normal.getAsJsonObject("by_departments").addProperty("revision", String.valueOf(next));
        fields.add("permission_users", normal);
    }

    /** A save of departments made on an older revision is refused (the app then offers a reload). */
    private static void checkRevision(JsonObject group, JsonObject users) {
        if (!users.has("by_departments") || !users.get("by_departments").isJsonObject()) return;
        String sent = Store.text(users.getAsJsonObject("by_departments"), "revision");
        String current = Store.text(users(group).getAsJsonObject("by_departments"), "revision");
        if (!sent.isEmpty() && !sent.equals(current)) {
            throw new BackendServer.ApiError("E_U_PERMISSION_USERS_SAVED_BY_OTHERS", "the users were saved by someone else");
        }
    }

    private static JsonObject revision(JsonObject g) {
        JsonObject r = new JsonObject();
        r.addProperty("users_revision", Store.text(users(g).getAsJsonObject("by_departments"), "revision"));
        return r;
    }

    // ---------------------------------------------------------------- door policies

    /** The stored policy of a door, made (off, with its own unlock_schedule group) on first use. */
    private static JsonObject doorPolicyRow(BackendServer s, String doorId) {
        JsonObject policy = s.store().find(DOOR_POLICIES, doorId);
        if (policy != null && s.store().find(GROUPS, Store.text(policy, "group_id")) != null) return policy;
        JsonObject group = new JsonObject();
        JsonObject door = s.store().find(LocationEndpoints.LOCATIONS, doorId);
        group.addProperty("name", door == null ? doorId : Store.text(door, "name"));
        group.addProperty("permission_type", "unlock_schedule");
        group.addProperty("activated", true);
        group.addProperty("is_default", false);
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("item_id", doorId);
        item.addProperty("item_type", "door");
        item.addProperty("permission_name", "unlock_schedule");
        items.add(item);
        group.add("permission_items", items);
        JsonObject stored = s.store().create(GROUPS, group);
        policy = new JsonObject();
        policy.addProperty("unique_id", doorId);
        policy.addProperty("group_id", Store.text(stored, "id"));
        policy.addProperty("status", false);
        policy.addProperty("enable_first_person_in", false);
        s.store().put(DOOR_POLICIES, policy);
        return policy;
    }

    /** A door policy as DoorPolicy: {data: its unlock group (with the schedule), enable_first_person_in, status}. */
    private static JsonObject doorPolicy(BackendServer s, JsonObject policy) {
        JsonObject group = s.store().get(GROUPS, Store.text(policy, "group_id"));
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.text(group, "id"));
        data.addProperty("name", Store.text(group, "name"));
        data.addProperty("company_id", "");
        data.addProperty("create_time", Store.text(group, "created_at"));
        data.addProperty("description", "");
        data.addProperty("is_default", false);
        data.add("permission_items", arr(group, "permission_items"));
        data.add("permission_users", new JsonArray());
        data.addProperty("priority", 0);
        data.addProperty("resource_type", "door");
        data.addProperty("revison", "");
        data.addProperty("status", 1);
        data.addProperty("user_timerange_id", "");
        String scheduleId = Store.text(group, "schedule_id");
        data.addProperty("schedule_id", scheduleId);
        if (!scheduleId.isEmpty() && s.store().find(SCHEDULES, scheduleId) != null) {
            data.add("schedule", scheduleSummaryAsDetail(s, s.store().get(SCHEDULES, scheduleId)));
        }
        JsonObject r = new JsonObject();
        r.add("data", data);
        r.addProperty("enable_first_person_in", bool(policy, "enable_first_person_in"));
        r.addProperty("status", bool(policy, "status"));
        return r;
    }

    // ---------------------------------------------------------------- holiday groups and schedules

    private static List<JsonObject> systemHolidays(BackendServer s, String calendarId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : s.store().where(SYSTEM_HOLIDAYS, "calendar_id", calendarId)) {
            h.addProperty("system", true);
            if (!h.has("repeat")) h.addProperty("repeat", false);
            out.add(h);
        }
        return out;
    }

    private static JsonObject holidayGroupFields(JsonObject body) {
        JsonObject r = new JsonObject();
        r.addProperty("name", body.get("name").getAsString().trim());
        for (String key : new String[]{"calendar_id", "site_id", "description", "company_id"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) r.add(key, body.get(key));
        }
        r.add("holidays", arr(body, "holidays"));
        JsonArray customized = new JsonArray();
        for (JsonElement e : arr(body, "customized_holidays")) {
            JsonObject h = e.getAsJsonObject().deepCopy();
            h.addProperty("system", false);
            customized.add(h);
        }
        r.add("customized_holidays", customized);
        return r;
    }

    /** The group's holidays: its customized ones, then the chosen holidays of its calendar. */
    private static JsonArray holidays(BackendServer s, JsonObject g) {
        JsonArray out = new JsonArray();
        arr(g, "customized_holidays").forEach(out::add);
        Set<String> chosen = new LinkedHashSet<>();
        for (JsonElement id : arr(g, "holidays")) chosen.add(id.getAsString());
        for (JsonObject h : systemHolidays(s, Store.text(g, "calendar_id"))) {
            if (chosen.contains(Store.text(h, "id"))) out.add(h);
        }
        return out;
    }

    private static JsonObject holidayGroupDetail(BackendServer s, JsonObject g) {
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.text(g, "id"));
        r.addProperty("name", Store.text(g, "name"));
        r.addProperty("calendar_id", Store.text(g, "calendar_id"));
        r.addProperty("company_id", Store.text(g, "company_id"));
        r.addProperty("description", Store.text(g, "description"));
        r.add("holidays", holidays(s, g));
        r.addProperty("is_default", bool(g, "is_default"));
        return r;
    }

    private static JsonObject holidayGroupSummary(BackendServer s, JsonObject g) {
        JsonArray holidays = holidays(s, g);
        JsonArray names = new JsonArray();
        for (JsonElement h : holidays) names.add(Store.text(h.getAsJsonObject(), "name"));
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.text(g, "id"));
        r.addProperty("name", Store.text(g, "name"));
        r.addProperty("create_time", Store.text(g, "created_at"));
        r.addProperty("holidays_count", holidays.size());
        r.add("holidays_name", names);
        r.addProperty("is_default", bool(g, "is_default"));
        return r;
    }

    private static JsonObject scheduleFields(BackendServer s, JsonObject body) {
        JsonObject r = new JsonObject();
        r.addProperty("name", body.get("name").getAsString().trim());
        String holidayGroup = body.has("holiday_group_id") && !body.get("holiday_group_id").isJsonNull()
                ? body.get("holiday_group_id").getAsString() : "";
        if (!holidayGroup.isEmpty()) s.store().get(HOLIDAY_GROUPS, holidayGroup);
        r.addProperty("holiday_group_id", holidayGroup);
        for (String key : new String[]{"holiday_timezone", "user_timezone", "site_id"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) r.add(key, body.get(key));
        }
        return r;
    }

    /** A schedule as Schedule (lists). */
    private static JsonObject scheduleSummary(BackendServer s, JsonObject sc) {
        JsonObject r = new JsonObject();
        r.addProperty("unique_id", Store.text(sc, "unique_id"));
        r.addProperty("name", Store.text(sc, "name"));
        r.addProperty("holiday_group_id", Store.text(sc, "holiday_group_id"));
        r.addProperty("is_default", bool(sc, "is_default"));
        return r;
    }

    /** A schedule as the ScheduleDetail inside an access group (name and ids only). */
    private static JsonObject scheduleSummaryAsDetail(BackendServer s, JsonObject sc) {
        JsonObject r = new JsonObject();
        r.addProperty("unique_id", Store.text(sc, "unique_id"));
        r.addProperty("name", Store.text(sc, "name"));
        r.addProperty("create_time", Store.text(sc, "created_at"));
        r.addProperty("is_default", bool(sc, "is_default"));
        return r;
    }

    /** A schedule as ScheduleDetail: its week, its holiday periods and its holiday group. */
    static JsonObject scheduleDetail(BackendServer s, JsonObject sc) {
        JsonObject r = scheduleSummaryAsDetail(s, sc);
        String id = Store.text(sc, "unique_id");
        JsonObject user = sc.has("user_timezone") && sc.get("user_timezone").isJsonObject()
                ? sc.getAsJsonObject("user_timezone").deepCopy() : new JsonObject();
        if (!user.has("week_schedule")) user.add("week_schedule", new JsonObject());
        user.addProperty("unique_id", id + "-user");
        r.add("user_timezone", user);
        JsonObject holiday = sc.has("holiday_timezone") && sc.get("holiday_timezone").isJsonObject()
                ? sc.getAsJsonObject("holiday_timezone").deepCopy() : new JsonObject();
        if (!holiday.has("day_schedule")) holiday.add("day_schedule", new JsonArray());
        holiday.addProperty("unique_id", id + "-holiday");
        r.add("holiday_timezone", holiday);
        String holidayGroup = Store.text(sc, "holiday_group_id");
        JsonObject group = holidayGroup.isEmpty() ? null : s.store().find(HOLIDAY_GROUPS, holidayGroup);
        if (group != null) r.add("holiday_group", holidayGroupDetail(s, group));
        return r;
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonArray arr(JsonObject o, String field) {
        return o != null && o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    private static boolean bool(JsonObject o, String field) {
        if (!o.has(field) || !o.get(field).isJsonPrimitive()) return false;
        JsonPrimitive p = o.getAsJsonPrimitive(field);
        return p.isBoolean() ? p.getAsBoolean() : "true".equalsIgnoreCase(p.getAsString());
    }

    private static boolean containsId(JsonArray array, String field, String id) {
        for (JsonElement e : array) {
            if (e.isJsonObject() && Store.text(e.getAsJsonObject(), field).equals(id)) return true;
        }
        return false;
    }

    private static boolean removeId(JsonArray array, String field, String id) {
        for (int i = 0; i < array.size(); i++) {
            JsonElement e = array.get(i);
            if (e.isJsonObject() && Store.text(e.getAsJsonObject(), field).equals(id)) {
                array.remove(i);
                return true;
            }
        }
        return false;
    }
}
