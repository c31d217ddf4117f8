package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer.Call;

/**
 * Backend stand-in endpoints of part visitor (see BackendServer): the paths of
 * com.privovio.visitor.presenter.VisitorApi over the in-memory store. Collections: "visitors"
 * (keyed by "unique_id"; "inviter_id" is the account that added it, "status" UPCOMING, VISITING,
 * VISITED or CANCELLED, "start_time"/"end_time" in seconds) and "visit_records" ({visitor_id}).
 * Lists answer VisitorList (visitors plus counts) as the data of a page.
 * A skeleton: part visitor's helper refines it to what its screens read.
 */
public final class VisitorEndpoints implements BackendServer.Part {

    static final String VISITORS = "visitors";

    @Override
    public void register(BackendServer s) {
        s.store().idField(VISITORS, "unique_id");

        s.on("GET", "door-access/api/v1/visitor/record", call -> visitorPage(s, call, false));
        s.on("GET", "door-access/api/v1/visitor/upcoming_record", call -> visitorPage(s, call, true));
        s.on("POST", "door-access/api/v1/visitor/record", call -> {
            JsonObject body = call.bodyObject();
            if (Store.text(body, "first_name").isEmpty() && Store.text(body, "name").isEmpty()) {
                throw BackendServer.ApiError.invalid("first_name", "the visitor's name is empty");
            }
            body.addProperty("inviter_id", call.account().workerId);
            body.addProperty("company_id", s.accounts().companyId);
            if (!body.has("status")) body.addProperty("status", "UPCOMING");
            return s.store().create(VISITORS, body);
        });
        s.on("PUT", "door-access/api/v1/visitor/record", call -> {
            JsonObject body = call.bodyObject();
            return s.store().update(VISITORS, Store.text(body, "unique_id"), body);
        });
        s.on("PUT", "door-access/api/v1/visitor/record/{unique_id}", call -> {
            JsonObject change = new JsonObject();
            change.addProperty("status", call.query("status"));
            s.store().update(VISITORS, call.param("unique_id"), change);
            return null;
        });
        s.on("DELETE", "door-access/api/v1/visitor/record/{unique_id}", call -> {
            if (call.queryBool("finish")) {
                NetworkEndpoints.status(s, VISITORS, call.param("unique_id"), "VISITED");
            } else {
                s.store().delete(VISITORS, call.param("unique_id"));
            }
            return call.param("unique_id");
        });
        s.on("GET", "door-access/api/v1/visitor/visiting/record/{unique_id}",
                s.children("visit_records", "visitor_id", "unique_id", VISITORS));
        s.on("GET", "door-access/api/v1/visitor/record/{unique_id}", s.get(VISITORS, "unique_id"));
    }

    private static Object visitorPage(BackendServer s, Call call, boolean upcomingOnly) {
        List<JsonObject> all = s.store().all(VISITORS);
        String me = call.account().workerId;
        int mine = 0, upcoming = 0;
        for (JsonObject v : all) {
            if (Store.text(v, "inviter_id").equals(me)) mine++;
            if ("UPCOMING".equals(Store.text(v, "status"))) upcoming++;
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject v : s.filter(all, call, "first_name", "last_name", "name", "email")) {
            if (upcomingOnly && !"UPCOMING".equals(Store.text(v, "status"))) continue;
            if (call.queryBool("my_visitor") && !Store.text(v, "inviter_id").equals(me)) continue;
            shown.add(v);
        }
        BackendServer.Page page = s.page(shown, call);
        JsonArray visitors = new JsonArray();
        page.items.forEach(visitors::add);
        JsonObject list = new JsonObject();
        list.add("visitors", visitors);
        list.addProperty("total_visitor_num", all.size());
        list.addProperty("my_visitor_num", mine);
        list.addProperty("upcomming_visitor_num", upcoming);
        list.addProperty("total", shown.size());
        JsonObject envelope = s.success(list);
        envelope.addProperty("page", page.page);
        envelope.addProperty("num", page.items.size());
        envelope.addProperty("total", page.total);
        return BackendServer.Reply.json(envelope);
    }
}
