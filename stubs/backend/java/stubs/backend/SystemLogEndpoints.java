package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in endpoints of part systemlog (see BackendServer): the paths of
 * com.ui.systemlog.api.SystemLogApi. The logs are computed from what the stand-in holds: the core
 * keeps each change a signed-in account made as a hit in "activity_log" (test data may put hits
 * in the app's own form there through /_stub/activity_log). A log query answers them in the app's
 * LogHit form (event.type as {unique_key, category, product}, event.published in epoch ms),
 * newest first, as LogData {"hits": [...]} in a page, kept to those the body's "filter"
 * expression matches (the app's log query language: and / or / parentheses, "pr target(...)",
 * eq, ne, sw, co), to the query's "user_id" (actor) and to the body's "keyword". The count answers
 * how many the filter matches. Also "log_topics", "plan_limits" and "reports" (report metrics put
 * through /_stub).
 */
public final class SystemLogEndpoints implements BackendServer.Part {

    @Override
    public void register(BackendServer s) {
        s.on("GET", "eot/api/user/company/plan/limits", s.list("plan_limits"));
        s.on("GET", "systemlog/api/v1/topics", s.list("log_topics"));
        s.on("POST", "systemlog/api/v1/logs", call -> {
            JsonObject body = call.body().isJsonObject() ? call.bodyObject() : new JsonObject();
            List<JsonObject> hits = matching(s, body);
            String user = call.query("user_id");
            if (user != null && !user.isEmpty()) {
                hits.removeIf(h -> !user.equals(text(h.getAsJsonObject("_source"), "actor.id")));
            }
            String word = body.has("keyword") && !body.get("keyword").isJsonNull() ? body.get("keyword").getAsString() : null;
            if (word != null && !word.isEmpty()) {
                hits.removeIf(h -> !h.toString().toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT)));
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
            JsonObject body = call.body().isJsonObject() ? call.bodyObject() : new JsonObject();
            JsonObject envelope = s.success(new JsonObject());
            envelope.addProperty("total", matching(s, body).size());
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

    /** The held hits in the app's form that the body's filter matches, newest first. */
    private static List<JsonObject> matching(BackendServer s, JsonObject body) {
        String filter = body.has("filter") && !body.get("filter").isJsonNull() ? body.get("filter").getAsString() : "";
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject stored : s.store().all("activity_log")) {
            JsonObject hit = appHit(stored);
            if (filter.trim().isEmpty() || new Query(filter).matches(hit.getAsJsonObject("_source"))) hits.add(hit);
        }
        hits.sort(Comparator.comparingLong((JsonObject h) -> published(h.getAsJsonObject("_source"))).reversed());
        return hits;
    }

    /** A held hit in the app's LogHit form: the core's string event type becomes {unique_key, category, product}. */
    private static JsonObject appHit(JsonObject stored) {
        JsonObject hit = stored.deepCopy();
        if (!hit.has("_id")) hit.addProperty("_id", Store.text(stored, "id"));
        JsonObject source = hit.has("_source") && hit.get("_source").isJsonObject() ? hit.getAsJsonObject("_source") : new JsonObject();
        hit.add("_source", source);
        JsonObject event = source.has("event") && source.get("event").isJsonObject() ? source.getAsJsonObject("event") : new JsonObject();
        source.add("event", event);
        if (event.has("type") && event.get("type").isJsonPrimitive()) {
            String key = event.get("type").getAsString();
            JsonObject type = new JsonObject();
            type.addProperty("unique_key", key);
            type.addProperty("category", key.contains(".") ? key.substring(0, key.indexOf('.')).toUpperCase(Locale.ROOT) : key);
            type.addProperty("product", "stand-in");
            event.add("type", type);
        }
        if (!event.has("published")) event.addProperty("published", published(source));
        if (!source.has("target")) source.add("target", new JsonArray());
        return hit;
    }

    private static long published(JsonObject source) {
        JsonElement p = source.has("event") && source.get("event").isJsonObject() ? source.getAsJsonObject("event").get("published") : null;
        if (p != null && p.isJsonPrimitive() && p.getAsJsonPrimitive().isNumber()) return p.getAsLong();
        try {
            return Instant.parse(Store.text(source, "@timestamp")).toEpochMilli();
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /** The text at a dotted path ("event.type.unique_key"); "" when absent. */
    static String text(JsonObject o, String path) {
        JsonElement e = o;
        for (String part : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) return "";
            e = e.getAsJsonObject().get(part);
        }
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The app's log filter expression, evaluated against one log source. */
    static final class Query {
        private static final Pattern TOKEN = Pattern.compile("\\s*(\\(|\\)|\"(?:[^\"\\\\]|\\\\.)*\"|[^\\s()\"]+)");
        private final List<String> tokens = new ArrayList<>();
        private int at;
        private JsonObject subject;

        Query(String expression) {
            Matcher m = TOKEN.matcher(expression);
            while (m.find()) tokens.add(m.group(1));
        }

        boolean matches(JsonObject source) {
            return evaluate(source, 0);
        }

        private boolean evaluate(JsonObject source, int from) {
            JsonObject saved = subject;
            int savedAt = at;
            subject = source;
            at = from;
            boolean result = or();
            subject = saved;
            at = savedAt;
            return result;
        }

        private String peek() {
            return at < tokens.size() ? tokens.get(at) : null;
        }

        private boolean or() {
            boolean value = and();
            while ("or".equalsIgnoreCase(peek())) {
                at++;
                value = and() | value;
            }
            return value;
        }

        private boolean and() {
            boolean value = unary();
            while ("and".equalsIgnoreCase(peek())) {
                at++;
                value = unary() & value;
            }
            return value;
        }

        private boolean unary() {
            String t = peek();
            if (t == null) return true;
            if ("(".equals(t)) {
                at++;
                boolean value = or();
                if (")".equals(peek())) at++;
                return value;
            }
            if ("pr".equalsIgnoreCase(t)) {
                at++;
                String path = tokens.get(at++);
                int open = at;
                if (!"(".equals(peek())) return !text(subject, path).isEmpty();
                int close = closing(open);
                JsonElement list = element(subject, path);
                boolean any = false;
                if (list != null && list.isJsonArray()) {
                    for (JsonElement item : list.getAsJsonArray()) {
                        if (item.isJsonObject() && evaluate(item.getAsJsonObject(), open + 1)) any = true;
                    }
                } else if (list != null && list.isJsonObject()) {
                    any = evaluate(list.getAsJsonObject(), open + 1);
                }
                at = close + 1;
                return any;
            }
            String path = tokens.get(at++);
            String op = at < tokens.size() ? tokens.get(at++).toLowerCase(Locale.ROOT) : "pr";
            String value = at < tokens.size() ? unquote(tokens.get(at++)) : "";
            String actual = text(subject, path);
            switch (op) {
                case "eq": return actual.equals(value);
                case "ne": return !actual.equals(value);
                case "sw": return actual.startsWith(value);
                case "co": case "contains": return actual.contains(value);
                default: return false;
            }
        }

        private int closing(int open) {
            int depth = 0;
            for (int i = open; i < tokens.size(); i++) {
                if ("(".equals(tokens.get(i))) depth++;
                if (")".equals(tokens.get(i)) && --depth == 0) return i;
            }
            return tokens.size() - 1;
        }

        private static JsonElement element(JsonObject o, String path) {
            JsonElement e = o;
            for (String part : path.split("\\.")) {
                if (e == null || !e.isJsonObject()) return null;
                e = e.getAsJsonObject().get(part);
            }
            return e;
        }

        private static String unquote(String t) {
            return t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"") ? t.substring(1, t.length() - 1).replace("\\\"", "\"") : t;
        }
    }
}
