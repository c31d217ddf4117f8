package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Backend stand-in endpoints of part systemlog (see BackendServer): the paths of
 * com.ui.systemlog.api.SystemLogApi. The logs are computed from the requests the stand-in got:
 * the core keeps each change a signed-in account made as a LogHit in "activity_log"; a log
 * query answers them newest first, as LogData {"hits": [...]} in a page, filtered by
 * "user_id" (actor) and by the body's "keyword". Also "log_topics", "plan_limits" and
 * "reports" (report metrics put through /_stub). A skeleton: part systemlog's helper refines it.
 */
public final class SystemLogEndpoints implements BackendServer.Part {

    @Override
    public void register(BackendServer s) {
        s.on("GET", "eot/api/user/company/plan/limits", s.list("plan_limits"));
        s.on("GET", "systemlog/api/v1/topics", s.list("log_topics"));
        s.on("POST", "systemlog/api/v1/logs", call -> {
            List<JsonObject> hits = new ArrayList<>(s.store().all("activity_log"));
            Collections.reverse(hits);
            String user = call.query("user_id");
            if (user != null && !user.isEmpty()) hits.removeIf(h -> !Store.text(h, "actor_id").equals(user));
            String word = call.body().isJsonObject() ? call.bodyString("keyword") : null;
            if (word != null && !word.isEmpty()) {
                hits.removeIf(h -> !h.toString().toLowerCase().contains(word.toLowerCase()));
            }
            BackendServer.Page page = s.page(hits, call);
            JsonArray a = new JsonArray();
            page.items.forEach(a::add);
            JsonObject data = new JsonObject();
            data.add("hits", a);
            data.add("buckets", new JsonArray());
            JsonObject envelope = s.success(data);
            envelope.addProperty("page", page.page);
            envelope.addProperty("num", page.items.size());
            envelope.addProperty("total", page.total);
            return BackendServer.Reply.json(envelope);
        });
        s.on("POST", "systemlog/api/v1/logs/count", call -> {
            JsonObject envelope = s.success(new JsonObject());
            envelope.addProperty("total", s.store().size("activity_log"));
            return BackendServer.Reply.json(envelope);
        });
        for (String report : new String[]{"site_insight/metrics", "ceo_insight/metrics/activities",
                "ceo_insight/metrics/counts", "ceo_insight/metrics/users"}) {
            s.on("POST", "report/api/v1/" + report, call -> {
                JsonObject r = s.store().find("reports", report);
                return r == null ? new JsonObject() : r;
            });
        }
        s.on("POST", "report/api/v1/ceo_insight/metrics/sites", s.list("site_reports"));
    }
}
