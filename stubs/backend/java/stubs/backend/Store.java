package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * In-memory data of the backend stand-in (part of the stand-in's core, see BackendServer):
 * named collections of JSON objects, each keyed by its id field ("id" unless a collection was
 * declared with another), kept in the order they were created. Nothing is written to disk;
 * a new server starts empty. Every method is synchronized on the store.
 */
public final class Store {

    private final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, String> idFields = new LinkedHashMap<>();
    private long sequence;

    /** Names the id field of a collection (e.g. "unique_id"); call before its first item. */
    public synchronized Store idField(String collection, String field) {
        idFields.put(collection, field);
        return this;
    }

    public synchronized String idFieldOf(String collection) {
        return idFields.getOrDefault(collection, "id");
    }

    private Map<String, JsonObject> items(String collection) {
        return collections.computeIfAbsent(collection, c -> new LinkedHashMap<>());
    }

    /** Copies of all items of a collection, oldest first. */
    public synchronized List<JsonObject> all(String collection) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items(collection).values()) out.add(o.deepCopy());
        return out;
    }

    public synchronized int size(String collection) {
        return items(collection).size();
    }

    /** A copy of the item, or null. */
    public synchronized JsonObject find(String collection, String id) {
        JsonObject o = id == null ? null : items(collection).get(id);
        return o == null ? null : o.deepCopy();
    }

    /** A copy of the item; an unknown id throws the API's not-found error. */
    public synchronized JsonObject get(String collection, String id) {
        JsonObject o = find(collection, id);
        if (o == null) throw BackendServer.ApiError.notFound(collection, id);
        return o;
    }

    /**
     * Stores a copy of the item, giving it an id (and "created_at", seconds) when it has none;
     * answers the stored item.
     */
    public synchronized JsonObject create(String collection, JsonObject item) {
        JsonObject o = item.deepCopy();
        String idField = idFieldOf(collection);
        String id = o.has(idField) && o.get(idField).isJsonPrimitive() ? o.get(idField).getAsString() : "";
        if (id.isEmpty()) {
            id = newId();
            o.addProperty(idField, id);
        }
        if (!o.has("created_at")) {
            o.addProperty("created_at", System.currentTimeMillis() / 1000);
        }
        items(collection).put(id, o);
        return o.deepCopy();
    }

    /** Stores the item under its id, replacing one with the same id. */
    public synchronized JsonObject put(String collection, JsonObject item) {
        String idField = idFieldOf(collection);
        if (!item.has(idField)) return create(collection, item);
        items(collection).put(item.get(idField).getAsString(), item.deepCopy());
        return item.deepCopy();
    }

    /** Sets the given fields of an item (its id stays); an unknown id throws not-found. */
    public synchronized JsonObject update(String collection, String id, JsonObject fields) {
        JsonObject o = id == null ? null : items(collection).get(id);
        if (o == null) throw BackendServer.ApiError.notFound(collection, id);
        String idField = idFieldOf(collection);
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!e.getKey().equals(idField)) o.add(e.getKey(), e.getValue().deepCopy());
        }
        o.addProperty("updated_at", System.currentTimeMillis() / 1000);
        return o.deepCopy();
    }

    /** Removes an item; an unknown id throws not-found. */
    public synchronized JsonObject delete(String collection, String id) {
        JsonObject o = id == null ? null : items(collection).remove(id);
        if (o == null) throw BackendServer.ApiError.notFound(collection, id);
        return o;
    }

    /** Removes every item whose field equals the value; answers how many. */
    public synchronized int deleteWhere(String collection, String field, String value) {
        int n = 0;
        for (java.util.Iterator<JsonObject> it = items(collection).values().iterator(); it.hasNext(); ) {
            JsonObject o = it.next();
            if (o.has(field) && sameValue(o.get(field), value)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** Copies of the items whose field equals the value. */
    public synchronized List<JsonObject> where(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items(collection).values()) {
            if (o.has(field) && sameValue(o.get(field), value)) out.add(o.deepCopy());
        }
        return out;
    }

    /**
     * The place of an item in a tree of the collection's items linked by "up_id": its names from the
     * top down to its own, joined by "/", and its ancestors' ids, top first, joined by ",".
     */
    public synchronized String[] treePath(String collection, JsonObject item) {
        List<String> names = new ArrayList<>();
        List<String> ups = new ArrayList<>();
        names.add(text(item, "name"));
        for (JsonObject up = find(collection, text(item, "up_id")); up != null && ups.size() < 100;
             up = find(collection, text(up, "up_id"))) {
            ups.add(0, text(up, "id"));
            names.add(0, text(up, "name"));
        }
        return new String[]{String.join("/", names), String.join(",", ups)};
    }

    public synchronized String newId() {
        sequence++;
        return UUID.nameUUIDFromBytes(("stub-" + sequence + "-" + System.nanoTime()).getBytes()).toString();
    }

    // ---------------------------------------------------------------- JSON helpers

    /** A field as text ("" when absent or not a primitive). */
    public static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    /** Whether a primitive (or one element of an array) equals the text. */
    public static boolean sameValue(JsonElement v, String wanted) {
        if (v == null || v.isJsonNull()) return wanted.isEmpty() || "null".equals(wanted);
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) {
                if (sameValue(e, wanted)) return true;
            }
            return false;
        }
        if (v.isJsonPrimitive()) {
            return v.getAsString().equalsIgnoreCase(wanted);
        }
        return false;
    }

    /** Whether the word occurs, ignoring case, in the named text fields (none named: any). */
    public static boolean contains(JsonObject o, String word, String... fields) {
        String w = word.toLowerCase(Locale.ROOT);
        if (fields.length > 0) {
            for (String f : fields) {
                if (text(o, f).toLowerCase(Locale.ROOT).contains(w)) return true;
            }
            return false;
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive()
                    && e.getValue().getAsString().toLowerCase(Locale.ROOT).contains(w)) return true;
        }
        return false;
    }

    /** Ids listed in a body: a bare array, or "ids"/"unique_ids"/"user_ids"/"worker_ids". */
    public static List<String> ids(JsonElement body) {
        List<String> out = new ArrayList<>();
        JsonArray a = null;
        if (body != null && body.isJsonArray()) {
            a = body.getAsJsonArray();
        } else if (body != null && body.isJsonObject()) {
            for (String k : new String[]{"ids", "unique_ids", "user_ids", "worker_ids"}) {
                if (body.getAsJsonObject().has(k) && body.getAsJsonObject().get(k).isJsonArray()) {
                    a = body.getAsJsonObject().getAsJsonArray(k);
                    break;
                }
            }
        }
        if (a != null) {
            for (JsonElement e : a) {
                if (e.isJsonPrimitive()) out.add(e.getAsString());
                else if (e.isJsonObject() && e.getAsJsonObject().has("id")) out.add(e.getAsJsonObject().get("id").getAsString());
            }
        }
        return out;
    }
}
