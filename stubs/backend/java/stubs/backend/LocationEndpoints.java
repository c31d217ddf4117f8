package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

/**
 * Backend stand-in endpoints of part location, and the floor paths of part armap (see
 * BackendServer): the paths of com.ui.location.data.LocationApi and com.ui.bridgeimpl.armap.ArMapApi
 * over the in-memory store. Sites, floors and doors are one collection "locations" ("id",
 * "level" building/floor/door, "up_id" the parent); answers nest them as Building.floors and
 * Floor.doors ("buildingId", "floorId") and give each the "full_name" and "up_ids" of its place in
 * the tree (placed). Also "devices" (keyed by "unique_id", "location_id"
 * where installed; shared with part access), "door_admins" ({door_id, worker_id}), "site_admins",
 * "device_dps", "feedback", "places" (the place picker's geocoding). A skeleton: part location's
 * helper refines it to what its screens read.
 */
public final class LocationEndpoints implements BackendServer.Part {

    static final String LOCATIONS = "locations";
    static final String DEVICES = "devices";

    @Override
    public void register(BackendServer s) {
        s.store().idField(DEVICES, "unique_id");

        s.on("GET", "agent-mgr/api/v1/location/building/list", call -> {
            List<JsonObject> b = s.filter(buildings(s, false), call, "name");
            return call.query("page_size") == null ? b : s.page(b, call).items;
        });
        BackendServer.Handler sites = call -> {
            List<JsonObject> b = buildings(s, true);
            String site = call.query("site_id");
            if (site != null && !site.isEmpty()) b.removeIf(x -> !Store.text(x, "id").equals(site));
            return b;
        };
        s.on("GET", "agent-mgr/api/v1/location/building/building_floor_list", sites);
        s.on("GET", "agent-mgr/api/v1/free_location/user_info_location", sites);
        s.on("GET", "agent-mgr/api/v1/location/building/floor_list", call -> {
            s.store().get(LOCATIONS, call.query("building_id"));
            List<JsonObject> floors = children(s, call.query("building_id"), true);
            return s.page(floors, call);
        });
        s.on("GET", "agent-mgr/api/v1/location/floor/door_list", call -> {
            s.store().get(LOCATIONS, call.query("floor_id"));
            return s.page(children(s, call.query("floor_id"), false), call);
        });
        s.on("GET", "door-access/api/v1/location/building_floor_doors", call -> {
            JsonObject r = new JsonObject();
            JsonArray b = new JsonArray();
            buildings(s, true).forEach(site -> b.add(workTimeAsText(site)));
            r.add("buildings", b);
            JsonArray groups = new JsonArray();
            s.store().all(GarmeBexEndpoints.GROUPS).forEach(groups::add);
            r.add("door_groups", groups);
            return r;
        });

        // Any location: add, read, change, delete.
        s.on("POST", "agent-mgr/api/v1/location/any", call -> addLocation(s, call.bodyObject()));
        s.on("GET", "agent-mgr/api/v1/location/any/{unique_id}", call -> withChildren(s, s.store().get(LOCATIONS, call.param("unique_id")), true));
        s.on("PUT", "agent-mgr/api/v1/location/any/{unique_id}", call -> {
            String id = call.param("unique_id");
            JsonObject body = call.bodyObject();
            JsonObject change = body.deepCopy();
            change.remove("add_children");
            change.remove("delete_children");
            change.remove("floors");
            s.store().update(LOCATIONS, id, change);
            List<String> renamed = new ArrayList<>();
            if (body.has("add_children") && body.get("add_children").isJsonArray()) {
                for (JsonElement c : body.getAsJsonArray("add_children")) {
                    JsonObject child = c.getAsJsonObject().deepCopy();
                    child.addProperty("up_id", id);
                    // a child sent with the id of one here is that one renamed: it keeps its own children
                    String known = Store.text(child, "id");
                    if (!known.isEmpty() && s.store().find(LOCATIONS, known) != null) {
                        s.store().update(LOCATIONS, known, child);
                        renamed.add(known);
                    } else {
                        addLocation(s, child);
                    }
                }
            }
            for (String gone : Store.ids(body.has("delete_children") ? body.get("delete_children") : null)) {
                if (!renamed.contains(gone)) deleteTree(s, gone);
            }
            return body;
        });
        s.on("DELETE", "agent-mgr/api/v1/location/any/{unique_id}", call -> {
            String id = call.param("unique_id");
            s.store().get(LOCATIONS, id);
            if (!call.queryBool("confirm_delete") && !s.store().where(DEVICES, "location_id", id).isEmpty()) {
                throw new ApiError("E_U_LOCATION_DELETE_LOCATION_BOUND_WITH_RESOURCES", "devices are installed here");
            }
            deleteTree(s, id);
            return null;
        });
        s.on("POST", "agent-mgr/api/v1/location/building/building_floor", call -> {
            JsonArray made = new JsonArray();
            JsonObject body = call.bodyObject();
            if (!body.has("buildings")) throw ApiError.invalid("buildings", "no site given");
            for (JsonElement b : body.getAsJsonArray("buildings")) {
                JsonObject site = b.getAsJsonObject().deepCopy();
                JsonArray floors = site.has("floors") && site.get("floors").isJsonArray() ? site.getAsJsonArray("floors") : new JsonArray();
                site.remove("floors");
                site.remove("up_id");
                JsonObject stored = addLocation(s, site);
                for (JsonElement f : floors) {
                    JsonObject floor = f.getAsJsonObject().deepCopy();
                    floor.addProperty("up_id", Store.text(stored, "id"));
                    addLocation(s, floor);
                }
                made.add(withChildren(s, s.store().get(LOCATIONS, Store.text(stored, "id")), true));
            }
            return made;
        });

        // Devices at a location.
        s.on("GET", "door-access/api/v1/device/location/{location_id}", call -> {
            s.store().get(LOCATIONS, call.param("location_id"));
            List<JsonObject> devices = s.store().where(DEVICES, "location_id", call.param("location_id"));
            devices.forEach(AccessEndpoints::deviceInfo);
            return devices;
        });
        s.on("GET", "door-access/api/v1/device/dps", s.list("device_dps"));

        // Door admins.
        s.on("GET", "door-access/api/v1/location/door/admin_user/{door_id}", call -> {
            s.store().get(LOCATIONS, call.param("door_id"));
            return doorAdmins(s, call.param("door_id"));
        });
        s.on("POST", "door-access/api/v1/location/door/admin_user", call -> {
            JsonObject body = call.bodyObject();
            String door = Store.text(body, "door_id");
            s.store().get(LOCATIONS, door);
            for (String w : Store.ids(body)) {
                JsonObject a = new JsonObject();
                a.addProperty("door_id", door);
                a.addProperty("worker_id", w);
                s.store().create("door_admins", a);
            }
            return doorAdmins(s, door);
        });
        s.on("DELETE", "door-access/api/v1/location/door/admin_user", call -> {
            JsonObject body = call.bodyObject();
            String door = Store.text(body, "door_id");
            for (String w : Store.ids(body)) {
                for (JsonObject a : s.store().where("door_admins", "door_id", door)) {
                    if (Store.text(a, "worker_id").equals(w)) s.store().delete("door_admins", Store.text(a, "id"));
                }
            }
            return doorAdmins(s, door);
        });

        // Site admins.
        s.on("GET", "eot/api/site/admin/list", call -> s.store().where("site_admins", "site_id", call.query("site_id")));
        s.on("POST", "eot/api/site/admin", call -> {
            JsonObject body = call.bodyObject();
            s.store().get(LOCATIONS, Store.text(body, "site_id"));
            return s.store().create("site_admins", body);
        });

        // Feedback sent to devices and agents (answered as plain bodies).
        s.on("POST", "door-access/api/v1/device/feedback_by_location", call -> recordRaw(s, call));
        s.on("POST", "agent-mgr/api/v1/rpc/feedback", call -> recordRaw(s, call));
        s.on("POST", "agent-mgr/api/v1/rpc/update_data_version", call -> recordRaw(s, call));

        // The place picker's geocoding (Mapbox's geocoding v5 form, outside the envelope; the app sends it
        // here while the setting points it at the stand-in): "places" holds Mapbox features {id, text,
        // place_name, place_type, center [lng, lat], context [{id, short_code, ...}]}. "LNG,LAT" answers
        // the places nearest that point first; any other text the places whose name holds it (over 256
        // characters: refused with 422, as Mapbox does).
        s.onPublic("GET", "geocoding/v5/mapbox.places/{query}", call -> {
            String query = call.param("query").replaceFirst("\\.json$", "");
            if (query.length() > 256) {
                // As Mapbox answers a search text over its limit.
                JsonObject refused = new JsonObject();
                refused.addProperty("message", "Query too long - " + query.length() + "/256 characters");
                return new Reply(422, BackendServer.JSON, refused.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            List<JsonObject> places = s.store().all(PLACES);
            String[] point = query.split(",");
            JsonArray asked = new JsonArray();
            if (point.length == 2 && point[0].trim().matches("-?[0-9.]+") && point[1].trim().matches("-?[0-9.]+")) {
                double lng = Double.parseDouble(point[0].trim());
                double lat = Double.parseDouble(point[1].trim());
                places.sort(java.util.Comparator.comparingDouble(p -> distance(p, lng, lat)));
                asked.add(lng);
                asked.add(lat);
            } else {
                places.removeIf(p -> !Store.contains(p, query, "text", "place_name"));
                asked.add(query.toLowerCase(java.util.Locale.ROOT));
            }
            int limit = call.queryInt("limit", 5);
            JsonArray features = new JsonArray();
            places.stream().limit(limit).forEach(features::add);
            JsonObject answer = new JsonObject();
            answer.addProperty("type", "FeatureCollection");
            answer.add("query", asked);
            answer.add("features", features);
            answer.addProperty("attribution", "backend stand-in");
            return Reply.json(answer);
        });
    }

    static final String PLACES = "places";

    /** Squared distance in degrees from a place's centre to the point: enough to order nearby places. */
    private static double distance(JsonObject place, double lng, double lat) {
        JsonArray c = place.getAsJsonArray("center");
        double dx = c.get(0).getAsDouble() - lng;
        double dy = c.get(1).getAsDouble() - lat;
        return dx * dx + dy * dy;
    }

    private static Reply recordRaw(BackendServer s, Call call) {
        String id = (String) s.recordId("feedback").handle(call);
        return Reply.json(s.success(id));
    }

    /** Stores a location under its parent ("up_id"): no parent is a site, a site's child a floor, a floor's a door. */
    static JsonObject addLocation(BackendServer s, JsonObject body) {
        if (Store.text(body, "name").isEmpty()) throw ApiError.invalid("name", "name is empty");
        String up = Store.text(body, "up_id");
        String level = "building";
        if (!up.isEmpty()) {
            JsonObject parent = s.store().get(LOCATIONS, up);
            level = "building".equals(Store.text(parent, "level")) ? "floor" : "door";
        }
        body.addProperty("level", level);
        if ("floor".equals(level)) body.addProperty("buildingId", up);
        if ("door".equals(level)) body.addProperty("floorId", up);
        return placed(s, s.store().create(LOCATIONS, body));
    }

    /**
     * The location with the fields its place in the site tree implies, whatever a request stored
     * there: "unique_id", its id (the models key their rows by it), "full_name", the names from its
     * site down joined by "/", and "up_ids", its ancestors' ids, site first, joined by ",".
     */
    static JsonObject placed(BackendServer s, JsonObject location) {
        String[] path = s.store().treePath(LOCATIONS, location);
        location.addProperty("unique_id", Store.text(location, "id"));
        location.addProperty("full_name", path[0]);
        location.addProperty("up_ids", path[1]);
        return location;
    }

    static List<JsonObject> buildings(BackendServer s, boolean nested) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : s.store().where(LOCATIONS, "level", "building")) out.add(nested ? withChildren(s, b, true) : placed(s, b));
        return out;
    }

    /** The location with its floors (and their doors) or doors nested as the models read them. */
    static JsonObject withChildren(BackendServer s, JsonObject location, boolean deep) {
        placed(s, location);
        String level = Store.text(location, "level");
        if ("building".equals(level)) {
            JsonArray floors = new JsonArray();
            children(s, Store.text(location, "id"), deep).forEach(floors::add);
            location.add("floors", floors);
        } else if ("floor".equals(level)) {
            JsonArray doors = new JsonArray();
            children(s, Store.text(location, "id"), false).forEach(doors::add);
            location.add("doors", doors);
        }
        return location;
    }

    /**
     * The site, its floors and their doors with "work_time" as text, as BuildingModel, FloorModel and
     * DoorModel read it: the site form stores it as a list of {start_time, end_time}, given back as
     * its JSON text.
     */
    private static JsonObject workTimeAsText(JsonObject location) {
        if (location.has("work_time") && !location.get("work_time").isJsonPrimitive() && !location.get("work_time").isJsonNull()) {
            location.addProperty("work_time", location.get("work_time").toString());
        }
        for (String nested : new String[]{"floors", "doors"}) {
            if (location.has(nested)) location.getAsJsonArray(nested).forEach(c -> workTimeAsText(c.getAsJsonObject()));
        }
        return location;
    }

    static List<JsonObject> children(BackendServer s, String parent, boolean deep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.store().where(LOCATIONS, "up_id", parent)) out.add(deep ? withChildren(s, c, false) : placed(s, c));
        return out;
    }

    static void deleteTree(BackendServer s, String id) {
        for (JsonObject c : s.store().where(LOCATIONS, "up_id", id)) deleteTree(s, Store.text(c, "id"));
        s.store().delete(LOCATIONS, id);
    }

    private static List<JsonObject> doorAdmins(BackendServer s, String door) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.store().where("door_admins", "door_id", door)) {
            JsonObject w = s.store().find(UserEndpoints.WORKERS, Store.text(a, "worker_id"));
            if (w == null) continue;
            // As DoorGuardResult reads it: the door and its guard ("user", a DoorGuard).
            JsonObject user = new JsonObject();
            user.addProperty("unique_id", Store.text(a, "worker_id"));
            user.addProperty("login", Store.text(w, "email"));
            for (String f : new String[]{"first_name", "last_name", "name", "avatar", "role_worker_id", "type"}) {
                user.addProperty(f, Store.text(w, f));
            }
            JsonObject guard = new JsonObject();
            guard.addProperty("door_id", door);
            guard.add("user", user);
            out.add(guard);
        }
        return out;
    }
}
