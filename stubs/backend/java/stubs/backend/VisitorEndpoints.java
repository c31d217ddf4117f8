package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Backend stand-in endpoints of part visitor (see BackendServer): the paths of
 * com.privovio.visitor.presenter.VisitorApi over the in-memory store.
 * <ul>
 * <li>"visitors" (keyed by "unique_id"): what the add and edit forms sent (AddVisitorParam's JSON:
 * first_name, last_name, mobile_phone, email, visitor_company, start_time/end_time in seconds,
 * time_zone, visit_reason, spot_details [{spot_id, spot_type}], credential_type, credential_value,
 * remarks, inform_user_ids, schedule_id, allow_access, site_id, pin_code) plus inviter_id /
 * inviter_name (the account that added it) and the stored status: 1 upcoming, 3 visiting,
 * 4 visited, 5 canceled.</li>
 * <li>"visit_records" ({visitor_id, name, out, time, time_stamp}): a visitor's entries and exits
 * (test data through POST /_stub/visit_records).</li>
 * </ul>
 * Answers compute the rest: the status shown (an upcoming visit whose end has passed is 6, not
 * visited; one that follows a schedule and is under way is 2, on schedule), sort_key, the
 * locations' names (part location's "locations", part garmebex's "door_groups"), the informed
 * users (part user's "workers"), the schedule (part policy's "schedules") and the list counts.
 * The add and update calls are read by the app as a raw body whose "code" is "1" on success.
 */
public final class VisitorEndpoints implements BackendServer.Part {

    static final String VISITORS = "visitors";
    static final String RECORDS = "visit_records";
    static final String BASE = "door-access/api/v1/visitor/";

    static final int UPCOMING = 1;
    static final int ON_SCHEDULE = 2;
    static final int VISITING = 3;
    static final int VISITED = 4;
    static final int CANCELED = 5;
    static final int NOT_VISITED = 6;

    @Override
    public void register(BackendServer s) {
        s.store().idField(VISITORS, "unique_id");

        s.on("GET", BASE + "record", call -> visitorPage(s, call, false));
        s.on("GET", BASE + "upcoming_record", call -> visitorPage(s, call, true));
        s.on("POST", BASE + "record", call -> {
            JsonObject body = checked(call.bodyObject());
            JsonObject bound = takeCard(s, body, null, call.queryBool("is_confirm"));
            if (bound != null) return cardBound(bound);
            body.remove("unique_id");
            body.addProperty("inviter_id", call.account().workerId);
            body.addProperty("inviter_name", call.account().name());
            body.addProperty("company_id", s.accounts().companyId);
            body.addProperty("status", UPCOMING);
            keepPinCode(body);
            JsonObject saved = s.store().create(VISITORS, body);
            return written(s, saved);
        });
        s.on("PUT", BASE + "record", call -> {
            JsonObject body = checked(call.bodyObject());
            String id = Store.text(body, "unique_id");
            JsonObject old = s.store().get(VISITORS, id);
            takeCard(s, body, id, true);
            keepPinCode(body);
            // A form that leaves the credential alone sends none: the stored one stays.
            if (!body.has("credential_value")) body.remove("credential_type");
            if (!body.has("schedule_id") && old.has("schedule_id")) body.add("schedule_id", com.google.gson.JsonNull.INSTANCE);
            return written(s, s.store().update(VISITORS, id, body));
        });
        s.on("PUT", BASE + "record/{unique_id}", call -> {
            int status = call.queryInt("status", 0);
            if (status != VISITING && status != VISITED && status != CANCELED) {
                throw ApiError.invalid("status", "unknown visit status " + call.query("status"));
            }
            setStatus(s, call.param("unique_id"), status);
            return null;
        });
        s.on("DELETE", BASE + "record/{unique_id}", call -> {
            // finish=1 ends the visit as visited; finish=0 cancels it. The visitor stays listed.
            setStatus(s, call.param("unique_id"), call.queryInt("finish", 0) == 1 ? VISITED : CANCELED);
            return call.param("unique_id");
        });
        s.on("GET", BASE + "visiting/record/{unique_id}", call -> {
            s.store().get(VISITORS, call.param("unique_id"));
            List<JsonObject> records = s.store().where(RECORDS, "visitor_id", call.param("unique_id"));
            records.sort(Comparator.comparingLong(r -> -number(r, "time_stamp")));
            return records;
        });
        s.on("GET", BASE + "record/{unique_id}", call -> detail(s, s.store().get(VISITORS, call.param("unique_id"))));
    }

    /** The form's own checks, again on the server: a name, and an end after the start. */
    private static JsonObject checked(JsonObject body) {
        if (Store.text(body, "first_name").trim().isEmpty()) {
            throw ApiError.invalid("first_name", "the visitor's first name is empty");
        }
        if (Store.text(body, "last_name").trim().isEmpty()) {
            throw ApiError.invalid("last_name", "the visitor's last name is empty");
        }
        if (number(body, "end_time") < number(body, "start_time")) {
            throw ApiError.invalid("end_time", "the visit ends before it starts");
        }
        return body;
    }

    /**
     * An NFC card (credential type 1) is one visitor's at a time. Without is_confirm a card that
     * another visitor holds is refused (the answer: the card and that visitor, see cardBound); with
     * it the card moves to this visitor.
     */
    private static JsonObject takeCard(BackendServer s, JsonObject body, String self, boolean confirmed) {
        String card = Store.text(body, "credential_value");
        if (number(body, "credential_type") != 1 || card.isEmpty()) return null;
        for (JsonObject other : s.store().all(VISITORS)) {
            String id = Store.text(other, "unique_id");
            if (id.equals(self) || number(other, "credential_type") != 1 || !card.equals(Store.text(other, "credential_value"))) {
                continue;
            }
            if (!confirmed) {
                JsonObject user = new JsonObject();
                user.addProperty("id", id);
                user.addProperty("name", fullName(other));
                JsonObject data = new JsonObject();
                data.addProperty("token", card);
                data.addProperty("note", card);
                data.addProperty("type", "nfc");
                data.addProperty("status", 1);
                data.addProperty("disable", false);
                data.add("current_user", user);
                return data;
            }
            JsonObject clear = new JsonObject();
            clear.addProperty("credential_type", 0);
            clear.add("credential_value", com.google.gson.JsonNull.INSTANCE);
            s.store().update(VISITORS, id, clear);
        }
        return null;
    }

    /** The pin code is kept as the visitor's password (the detail shows that one is set). */
    private static void keepPinCode(JsonObject body) {
        String pin = Store.text(body, "pin_code");
        body.remove("pin_code");
        if (!pin.isEmpty()) body.addProperty("password", pin);
    }

    private static void setStatus(BackendServer s, String id, int status) {
        JsonObject visitor = s.store().get(VISITORS, id);
        int now = shownStatus(visitor);
        if (now == VISITED || now == CANCELED) {
            throw new ApiError("E_U_VISITOR_FINISHED", "the visit is already over");
        }
        JsonObject change = new JsonObject();
        change.addProperty("status", status);
        s.store().update(VISITORS, id, change);
    }

    /** The raw answer the add and update calls give: code "1" and the visitor. */
    private static BackendServer.Reply written(BackendServer s, JsonObject visitor) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", "1");
        envelope.addProperty("msg", "success");
        envelope.add("data", detail(s, visitor));
        return BackendServer.Reply.json(envelope);
    }

    /** The visitor as the app reads it, with what is computed from the other collections. */
    static JsonObject detail(BackendServer s, JsonObject stored) {
        JsonObject v = stored.deepCopy();
        v.addProperty("status", shownStatus(stored));
        v.addProperty("sort_key", number(stored, "start_time"));
        v.addProperty("other_site", false);
        JsonArray spots = new JsonArray();
        if (stored.has("spot_details") && stored.get("spot_details").isJsonArray()) {
            for (JsonElement e : stored.getAsJsonArray("spot_details")) {
                JsonObject spot = e.getAsJsonObject().deepCopy();
                String id = Store.text(spot, "spot_id");
                JsonObject place = "door_group".equals(Store.text(spot, "spot_type"))
                        ? s.store().find("door_groups", id) : s.store().find(LocationEndpoints.LOCATIONS, id);
                if (place != null) {
                    spot.addProperty("spot_name", Store.text(place, "name"));
                    JsonObject site = s.store().find(LocationEndpoints.LOCATIONS, Store.text(place, "up_id"));
                    if (site != null && "building".equals(Store.text(site, "level"))) {
                        spot.addProperty("site_name", Store.text(site, "name"));
                    }
                } else if (!spot.has("spot_name")) {
                    spot.addProperty("spot_name", id);
                }
                spots.add(spot);
            }
        }
        v.add("spot_details", spots);
        JsonArray informed = new JsonArray();
        if (stored.has("inform_user_ids") && stored.get("inform_user_ids").isJsonArray()) {
            for (JsonElement e : stored.getAsJsonArray("inform_user_ids")) {
                JsonObject worker = s.store().find(UserEndpoints.WORKERS, e.getAsString());
                JsonObject u = new JsonObject();
                u.addProperty("id", e.getAsString());
                if (worker != null) {
                    u.addProperty("name", BackendServer.firstNonEmpty(Store.text(worker, "name"), Store.text(worker, "worker_name")));
                    u.addProperty("first_name", Store.text(worker, "first_name"));
                    u.addProperty("last_name", Store.text(worker, "last_name"));
                    u.addProperty("avatar", Store.text(worker, "avatar"));
                }
                informed.add(u);
            }
        }
        v.add("inform_user", informed);
        String schedule = Store.text(stored, "schedule_id");
        if (!schedule.isEmpty()) {
            JsonObject detail = s.store().find(PolicyEndpoints.SCHEDULES, schedule);
            // as the schedule's own detail answers it
            if (detail != null) v.add("schedule_detail", PolicyEndpoints.scheduleDetail(s, detail));
        }
        return v;
    }

    /** The status the lists and the detail show, from the stored one and the visit's times. */
    static int shownStatus(JsonObject visitor) {
        int stored = (int) number(visitor, "status");
        if (stored != UPCOMING) return stored;
        long now = System.currentTimeMillis() / 1000;
        if (number(visitor, "end_time") > 0 && number(visitor, "end_time") < now) return NOT_VISITED;
        if (!Store.text(visitor, "schedule_id").isEmpty() && number(visitor, "start_time") <= now) return ON_SCHEDULE;
        return UPCOMING;
    }

    /**
     * One page of visitors as VisitorList: the visitors plus the counts of all visitors, the
     * signed-in user's and the upcoming ones. The upcoming list holds the visits not over yet,
     * soonest first, paged by offset; the others hold every visitor, latest first, by page number,
     * narrowed by "status" and "my_visitor" when given. All of them, counts too, of the site sent when one is.
     */
    private static Object visitorPage(BackendServer s, Call call, boolean upcomingOnly) {
        String me = call.account().workerId;
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : s.store().all(VISITORS)) if (BackendServer.atSite(call, Store.text(v, "site_id"))) all.add(detail(s, v));
        int mine = 0;
        int upcoming = 0;
        for (JsonObject v : all) {
            if (Store.text(v, "inviter_id").equals(me)) mine++;
            if (isUpcoming(v)) upcoming++;
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject v : all) {
            if (upcomingOnly && !isUpcoming(v)) continue;
            if (call.query("status") != null && !call.query("status").isEmpty() && number(v, "status") != call.queryInt("status", 0)) continue;
            if (call.queryBool("my_visitor") && !Store.text(v, "inviter_id").equals(me)) continue;
            shown.add(v);
        }
        if (upcomingOnly) {
            shown.sort(Comparator.comparingLong(v -> number(v, "start_time")));
        } else {
            shown.sort(Comparator.comparingLong(v -> -number(v, "start_time")));
        }
        BackendServer.Page page = s.page(shown, call);
        JsonArray visitors = new JsonArray();
        page.items.forEach(visitors::add);
        JsonObject list = new JsonObject();
        list.add("visitors", visitors);
        list.addProperty("total_visitor_num", upcomingOnly ? all.size() : shown.size());
        list.addProperty("my_visitor_num", mine);
        list.addProperty("upcomming_visitor_num", upcoming);
        list.addProperty("total", shown.size());
        JsonObject envelope = s.success(list);
        envelope.addProperty("page", page.page);
        envelope.addProperty("num", page.items.size());
        envelope.addProperty("total", page.total);
        return BackendServer.Reply.json(envelope);
    }

    private static boolean isUpcoming(JsonObject shown) {
        long status = number(shown, "status");
        return status == UPCOMING || status == ON_SCHEDULE || status == VISITING;
    }

    private static String fullName(JsonObject v) {
        return (Store.text(v, "first_name") + " " + Store.text(v, "last_name")).trim();
    }

    static long number(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** E_U_ACCESS_NFC_HAS_BOUND with the card and who holds it as data (NfcTransferResult). */
    private static BackendServer.Reply cardBound(JsonObject data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", "E_U_ACCESS_NFC_HAS_BOUND");
        envelope.addProperty("msg", "the NFC card belongs to another visitor");
        envelope.add("data", data);
        return BackendServer.Reply.json(envelope);
    }
}
