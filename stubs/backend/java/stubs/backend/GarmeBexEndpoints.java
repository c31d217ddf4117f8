package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in endpoints of part garmebex, door groups (see BackendServer): the paths of
 * com.privovio.garmebex.api.GarmeBexApi over the in-memory store. Collection "door_groups"
 * ("id", "name", "type", "door_ids"); a group's "doors" and "doors_count" are computed from
 * "door_ids" and part location's doors ("locations").
 * Group bodies are AddOrUpdateGarmeBexParams ("door_location_ids" kept as "door_ids").
 */
public final class GarmeBexEndpoints implements BackendServer.Part {

    static final String GROUPS = "door_groups";

    @Override
    public void register(BackendServer s) {
        // getDoorGroups: includes_building=false leaves out the buildings' own ("location") groups;
        // include_door / exclude_door keep only the groups that hold / do not hold that door; site_id those of that site.
        s.on("GET", "agent-mgr/api/v1/door_group", call -> {
            List<JsonObject> out = new ArrayList<>();
            boolean buildings = !"false".equals(call.query("includes_building"));
            String include = call.query("include_door");
            String exclude = call.query("exclude_door");
            for (JsonObject g : s.store().all(GROUPS)) {
                if (!buildings && "location".equals(Store.text(g, "type"))) continue;
                if (!BackendServer.atSite(call, Store.text(g, "site_id"))) continue;
                List<String> doors = Store.ids(g.get("door_ids"));
                if (include != null && !include.isEmpty() && !doors.contains(include)) continue;
                if (exclude != null && !exclude.isEmpty() && doors.contains(exclude)) continue;
                out.add(withDoors(s, g));
            }
            return out;
        });
        // AddOrUpdateGarmeBexParams: name, description, door_location_ids, company_id, site_id.
        s.on("POST", "agent-mgr/api/v1/door_group", call -> {
            JsonObject body = call.bodyObject();
            if (Store.text(body, "name").trim().isEmpty()) throw BackendServer.ApiError.invalid("name", "name is empty");
            JsonObject group = new JsonObject();
            group.addProperty("name", Store.text(body, "name"));
            group.addProperty("type", "door_group");
            group.addProperty("site_id", Store.text(body, "site_id"));
            group.add("door_ids", doorIds(body));
            JsonObject stored = s.store().create(GROUPS, group);
            JsonObject id = new JsonObject();
            id.addProperty("id", Store.text(stored, "id"));
            return id;
        });
        s.on("GET", "agent-mgr/api/v1/door_group/{unique_id}", call -> withDoors(s, s.store().get(GROUPS, call.param("unique_id"))));
        s.on("PUT", "agent-mgr/api/v1/door_group/{unique_id}", call -> {
            JsonObject body = call.bodyObject();
            String id = call.param("unique_id");
            s.store().get(GROUPS, id);
            if (Store.text(body, "name").trim().isEmpty()) throw BackendServer.ApiError.invalid("name", "name is empty");
            JsonObject change = new JsonObject();
            change.addProperty("name", Store.text(body, "name"));
            change.add("door_ids", doorIds(body));
            s.store().update(GROUPS, id, change);
            return null;
        });
        s.on("DELETE", "agent-mgr/api/v1/door_group/{unique_id}", s.delete(GROUPS, "unique_id"));
        // AddOrUpdateMultiGarmeBexParams: puts one door into some groups and takes it out of others.
        s.on("POST", "agent-mgr/api/v1/door_group/door", call -> {
            JsonObject body = call.bodyObject();
            String door = Store.text(body, "door_location_id");
            for (String g : Store.ids(body.get("door_group_ids_to_add"))) changeDoor(s, g, door, true);
            for (String g : Store.ids(body.get("door_group_ids_to_delete"))) changeDoor(s, g, door, false);
            for (String g : Store.ids(body.get("door_group_ids"))) changeDoor(s, g, door, true);
            return null;
        });
    }

    private static JsonArray doorIds(JsonObject body) {
        JsonArray ids = new JsonArray();
        for (String d : Store.ids(body.get("door_location_ids"))) ids.add(d);
        return ids;
    }

    private static void changeDoor(BackendServer s, String group, String door, boolean add) {
        JsonObject g = s.store().get(GROUPS, group);
        JsonArray ids = g.has("door_ids") && g.get("door_ids").isJsonArray() ? g.getAsJsonArray("door_ids") : new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement e : ids) {
            if (!e.getAsString().equals(door)) out.add(e);
        }
        if (add) out.add(door);
        JsonObject change = new JsonObject();
        change.add("door_ids", out);
        s.store().update(GROUPS, group, change);
    }

    /** A group as GarmeBex / GarmeBexDetail read it: doors as DoorInGroup, doors_count, type. */
    private static JsonObject withDoors(BackendServer s, JsonObject group) {
        JsonArray doors = new JsonArray();
        for (String id : Store.ids(group.get("door_ids"))) {
            JsonObject door = s.store().find(LocationEndpoints.LOCATIONS, id);
            if (door == null) continue;
            JsonObject d = new JsonObject();
            d.addProperty("door_location_id", id);
            d.addProperty("door_location_name", Store.text(LocationEndpoints.placed(s, door), "full_name"));
            if (door.has("door_type")) d.add("door_type", door.get("door_type"));
            doors.add(d);
        }
        group.add("doors", doors);
        group.addProperty("doors_count", doors.size());
        if (!group.has("type")) group.addProperty("type", "door_group");
        return group;
    }
}
