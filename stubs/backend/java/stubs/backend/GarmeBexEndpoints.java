package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Backend stand-in endpoints of part garmebex, door groups (see BackendServer): the paths of
 * com.privovio.garmebex.api.GarmeBexApi over the in-memory store. Collection "door_groups"
 * ("id", "name", "type", "door_ids"); a group's "doors" and "doors_count" are computed from
 * "door_ids" and part location's doors ("locations").
 * A skeleton: part garmebex's helper refines it to what its screens read.
 */
public final class GarmeBexEndpoints implements BackendServer.Part {

    static final String GROUPS = "door_groups";

    @Override
    public void register(BackendServer s) {
        s.on("GET", "agent-mgr/api/v1/door_group", call -> {
            List<JsonObject> groups = s.filter(s.store().all(GROUPS), call, "name");
            groups.replaceAll(g -> withDoors(s, g));
            return groups;
        });
        s.on("POST", "agent-mgr/api/v1/door_group", call -> {
            JsonObject body = call.bodyObject();
            if (Store.text(body, "name").isEmpty()) throw BackendServer.ApiError.invalid("name", "name is empty");
            if (!body.has("door_ids")) body.add("door_ids", new JsonArray());
            JsonObject stored = s.store().create(GROUPS, body);
            JsonObject id = new JsonObject();
            id.addProperty("id", Store.text(stored, "id"));
            return id;
        });
        s.on("GET", "agent-mgr/api/v1/door_group/{unique_id}", call -> withDoors(s, s.store().get(GROUPS, call.param("unique_id"))));
        s.on("PUT", "agent-mgr/api/v1/door_group/{unique_id}", s.updateVoid(GROUPS, "unique_id"));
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

    private static JsonObject withDoors(BackendServer s, JsonObject group) {
        JsonArray doors = new JsonArray();
        for (String id : Store.ids(group.get("door_ids"))) {
            JsonObject door = s.store().find(LocationEndpoints.LOCATIONS, id);
            if (door != null) doors.add(door);
        }
        group.add("doors", doors);
        group.addProperty("doors_count", doors.size());
        return group;
    }
}
