package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Backend stand-in endpoints of part notification (see BackendServer): the paths of
 * com.ui.notification.factory.NotificationRepository over the in-memory store.
 * <ul>
 * <li>"notification_messages" (keyed by "unique_id"): the pushed messages as the app reads them
 * (com.privovio.data.models.notification.message.Message: created_at ISO-8601 UTC with
 * milliseconds, category, is_read, custom {display, tasks}, site_id), plus "msg_type": "todo" for a
 * message that asks something of the reader (a to-do); test data through
 * POST /_stub/notification_messages.</li>
 * <li>"notification_subscriptions" (keyed by "account"): the tags an account subscribed to; an
 * account without one is subscribed to every tag.</li>
 * </ul>
 * The catalogs (one a category: its newest message and how many are unread) are computed from the
 * messages: "all" lists every message, "todo" only the to-dos. A message's task button posts to
 * its own "notification/api/v1/message/{unique_id}/task" with {"action": "approve" | "deny"}: the
 * message's first task becomes APPROVED or REJECTED and the message is read.
 */
public final class NotificationEndpoints implements BackendServer.Part {

    static final String MESSAGES = "notification_messages";
    static final String SUBSCRIPTIONS = "notification_subscriptions";
    static final String BASE = "notification/api/v1/";

    /** The subscriptions the service offers: {category, description, tag}. */
    static final String[][] TAGS = {
            {"Access Management", "When access to a door is granted or revoked", "Access Authorization"},
            {"Access Management", "When someone is denied access at a door", "Access Denied"},
            {"Access Management", "When an access device goes offline or comes back online", "Device Status"},
            {"Access Management", "When a visitor calls from an access device", "Remote Call"},
            {"Access Management", "When a door is unlocked remotely", "Unlock Remotely"},
            {"Network Management", "When network access is granted or revoked", "Network Authorization"},
            {"Network Management", "When someone requests a network resource", "Resource Request"},
            {"Network Management", "When a network device changes its status", "Network Status"},
            {"User Management", "When resources are assigned to users", "Resource Assignment"},
            {"User Management", "When roles are assigned to users", "Role Assignment"},
            {"User Management", "When users or groups are added, changed or removed", "User and Group Modification"},
            {"Security", "Alerts about the security of the workspace", "Security Alerts"},
            {"Approvals", "Requests waiting for your approval", "Approval Requests"},
            {"Account Activities", "Sign-ins and changes of your account", "Account Activity"},
    };

    @Override
    public void register(BackendServer s) {
        s.store().idField(MESSAGES, "unique_id");
        s.store().idField(SUBSCRIPTIONS, "account");

        s.on("GET", BASE + "message/catalog", call -> catalogs(s, call));
        s.on("GET", BASE + "message", call -> {
            String category = call.query("category");
            if (category == null || category.isEmpty()) throw ApiError.invalid("category", "category is required");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : messagesOfType(s, call.query("msg_type"))) {
                if (category.equals(Store.text(m, "category"))) items.add(m);
            }
            return s.page(items, call);
        });
        s.on("PUT", BASE + "message/{unique_id}/read", call -> {
            JsonObject read = new JsonObject();
            read.addProperty("is_read", true);
            s.store().update(MESSAGES, call.param("unique_id"), read);
            return null;
        });
        s.on("POST", BASE + "message/{unique_id}/task", call -> {
            JsonObject message = s.store().get(MESSAGES, call.param("unique_id"));
            String action = call.bodyString("action");
            String status;
            if ("approve".equals(action)) status = "APPROVED";
            else if ("deny".equals(action)) status = "REJECTED";
            else throw ApiError.invalid("action", "unknown action " + action);
            JsonObject custom = message.has("custom") && message.get("custom").isJsonObject()
                    ? message.getAsJsonObject("custom") : new JsonObject();
            JsonArray tasks = custom.has("tasks") && custom.get("tasks").isJsonArray()
                    ? custom.getAsJsonArray("tasks") : new JsonArray();
            if (tasks.size() == 0 || !tasks.get(0).isJsonObject()) {
                throw ApiError.invalid("unique_id", "the message has no task");
            }
            JsonObject task = tasks.get(0).getAsJsonObject();
            if (!"CREATED".equals(Store.text(task, "status"))) {
                throw new ApiError("E_U_TASK_DONE", "the task is already " + Store.text(task, "status"));
            }
            task.addProperty("status", status);
            JsonObject fields = new JsonObject();
            fields.add("custom", custom);
            fields.addProperty("is_read", true);
            s.store().update(MESSAGES, message.get("unique_id").getAsString(), fields);
            return null;
        });

        s.on("GET", BASE + "subscription/tags", call -> {
            JsonArray out = new JsonArray();
            for (String[] t : TAGS) {
                JsonObject o = new JsonObject();
                o.addProperty("category", t[0]);
                o.addProperty("description", t[1]);
                o.addProperty("tag", t[2]);
                out.add(o);
            }
            return out;
        });
        s.on("GET", BASE + "subscription", call -> {
            JsonArray out = new JsonArray();
            for (String tag : subscribedTags(s, call)) {
                JsonObject o = new JsonObject();
                o.addProperty("tag", tag);
                out.add(o);
            }
            return out;
        });
        s.on("PUT", BASE + "subscription", call -> {
            JsonElement list = call.bodyObject().get("subscription");
            if (list == null || !list.isJsonArray()) throw ApiError.invalid("subscription", "subscription is required");
            Set<String> known = new LinkedHashSet<>();
            for (String[] t : TAGS) known.add(t[2]);
            JsonArray tags = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement e : list.getAsJsonArray()) {
                String tag = e.isJsonNull() ? null : e.getAsString();
                if (!known.contains(tag)) throw ApiError.invalid("subscription", "unknown subscription " + tag);
                if (seen.add(tag)) tags.add(tag);
            }
            JsonObject record = new JsonObject();
            record.addProperty("account", call.account().id);
            record.add("tags", tags);
            s.store().put(SUBSCRIPTIONS, record);
            return null;
        });
    }

    /** The tags of the calling account: its record, or every tag while it has none. */
    static List<String> subscribedTags(BackendServer s, Call call) {
        List<String> tags = new ArrayList<>();
        JsonObject record = s.store().find(SUBSCRIPTIONS, call.account().id);
        if (record == null) {
            for (String[] t : TAGS) tags.add(t[2]);
        } else {
            for (JsonElement e : record.getAsJsonArray("tags")) tags.add(e.getAsString());
        }
        return tags;
    }

    /** The messages of a type ("todo": only to-dos; anything else: all), newest first. */
    static List<JsonObject> messagesOfType(BackendServer s, String msgType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.store().all(MESSAGES)) {
            if ("todo".equals(msgType) && !"todo".equals(Store.text(m, "msg_type"))) continue;
            out.add(m);
        }
        out.sort(Comparator.comparing((JsonObject m) -> Store.text(m, "created_at")).reversed());
        return out;
    }

    /** {catalog: [{category, latest_message, un_read_count}] newest first, total: unread messages}. */
    static JsonObject catalogs(BackendServer s, Call call) {
        Map<String, JsonObject> byCategory = new LinkedHashMap<>();
        int unread = 0;
        for (JsonObject m : messagesOfType(s, call.query("msg_type"))) {
            String category = Store.text(m, "category");
            JsonObject catalog = byCategory.get(category);
            if (catalog == null) {
                catalog = new JsonObject();
                catalog.addProperty("category", category);
                catalog.add("latest_message", m);
                catalog.addProperty("un_read_count", 0);
                byCategory.put(category, catalog);
            }
            boolean read = m.has("is_read") && !m.get("is_read").isJsonNull() && m.get("is_read").getAsBoolean();
            if (!read) {
                catalog.addProperty("un_read_count", catalog.get("un_read_count").getAsInt() + 1);
                unread++;
            }
        }
        JsonArray list = new JsonArray();
        byCategory.values().forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("catalog", list);
        out.addProperty("total", unread);
        return out;
    }
}
