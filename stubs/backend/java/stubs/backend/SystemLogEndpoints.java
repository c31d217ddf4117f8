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
 * newest first, as LogData {"hits": [...], "buckets": [...]} in a page, kept to those the
 * body's "filter" expression matches (the app's log query language: and / or / parentheses,
 * "pr target(...)", eq, ne, sw, co), to the query's "user_id" (actor) and "site_id" (the site the
 * log names as event.type.site; an empty one filters nothing), to the body's "keyword" and
 * to its "since" to "until", with their counts in "bucket_width" buckets (as the reports' below).
 * The count answers how many the filter matches. Also "log_topics" and "plan_limits". The
 * reports (the dashboards' metrics) are computed for the request's time range ("since" to
 * "until", in "bucket_width" buckets) and site: users from the held workers ("ACTIVE" ones are
 * active), door unlocks, Wi-Fi and VPN connections and app logins from the held log hits of those
 * kinds (event.result "SUCCESS", or a failed one), a site's figures from the hits, doors and
 * devices of that site.
 */
public final class SystemLogEndpoints implements BackendServer.Part {

    @Override
    public void register(BackendServer s) {
        s.on("GET", "eot/api/user/company/plan/limits", s.list("plan_limits"));
        s.on("GET", "systemlog/api/v1/topics", s.list("log_topics"));
        s.on("POST", "systemlog/api/v1/logs", call -> {
            JsonObject body = call.body().isJsonObject() ? call.bodyObject() : new JsonObject();
            Range range = new Range(body);
            List<JsonObject> hits = matching(s, body);
            hits.removeIf(h -> !range.holds(published(h.getAsJsonObject("_source"))));
            String user = call.query("user_id");
            if (user != null && !user.isEmpty()) {
                hits.removeIf(h -> !user.equals(text(h.getAsJsonObject("_source"), "actor.id")));
            }
            // The chosen site ("site_id"): the logs that name it as event.type.site; the workspace's own name none.
            String site = call.query("site_id");
            if (site != null && !site.isEmpty()) {
                String named = "TYPE_WORKSPACE".equals(site) ? "" : site;
                hits.removeIf(h -> !named.equals(text(h.getAsJsonObject("_source"), "event.type.site")));
            }
            String word = body.has("keyword") && !body.get("keyword").isJsonNull() ? body.get("keyword").getAsString() : null;
            if (word != null && !word.isEmpty()) {
                hits.removeIf(h -> !h.toString().toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT)));
            }
            List<JsonObject> sources = new ArrayList<>();
            hits.forEach(h -> sources.add(h.getAsJsonObject("_source")));
            BackendServer.Page page = s.page(hits, call);
            JsonArray a = new JsonArray();
            page.items.forEach(a::add);
            JsonObject data = new JsonObject();
            data.add("hits", a);
            data.add("buckets", range.count(sources).get("buckets"));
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
        // The site's report names its site in the "site_id" query; the workspace's count all sites.
        s.on("POST", "report/api/v1/site_insight/metrics", call -> metrics(s, call.bodyObject(), call.query("site_id")));
        for (String report : new String[]{"activities", "users"}) {
            s.on("POST", "report/api/v1/ceo_insight/metrics/" + report, call -> metrics(s, call.bodyObject(), null));
        }
        s.on("POST", "report/api/v1/ceo_insight/metrics/counts", call -> {
            JsonObject metrics = metrics(s, call.bodyObject(), null).getAsJsonObject("metrics");
            JsonObject counts = new JsonObject();
            for (String name : metrics.keySet()) counts.add(name, metrics.getAsJsonObject(name).get("total"));
            return counts;
        });
        s.on("POST", "report/api/v1/ceo_insight/metrics/sites", call -> {
            JsonObject body = call.bodyObject();
            List<JsonObject> sites = new ArrayList<>();
            for (JsonObject site : s.store().where(LocationEndpoints.LOCATIONS, "level", "building")) {
                sites.add(siteReport(s, body, site));
            }
            return sites;
        });
    }

    /** The log kind ("event.type.unique_key") that each counted metric counts. */
    private static final java.util.Map<String, String> COUNTED = java.util.Map.of(
            "door_unlocks_count", "access.door.unlock", "wifi_connections_count", "network.wifi.connect",
            "vpn_connections_count", "network.vpn.connect", "application_logins_count", "user.authentication.app.sso");

    /**
     * {"metrics": {name: {metric_name, total, period_hours, buckets}}} for each of the body's
     * "metric_names" that the stand-in can count ("site_" ones for site, "failed_" ones for the
     * hits whose result is not "SUCCESS").
     */
    private static JsonObject metrics(BackendServer s, JsonObject body, String site) {
        Range range = new Range(body);
        List<JsonObject> hits = inRange(s, range, site);
        JsonObject metrics = new JsonObject();
        for (String name : Store.ids(body.get("metric_names"))) {
            boolean failed = name.startsWith("failed_");
            String base = name.replaceFirst("^failed_", "").replaceFirst("^site_", "");
            JsonObject metric;
            if ("workspace_users_count".equals(name) || "workspace_active_users_count".equals(name)) {
                int users = 0;
                for (JsonObject w : s.store().all(UserEndpoints.WORKERS)) {
                    if (name.equals("workspace_users_count") || "ACTIVE".equals(Store.text(w, "status"))) users++;
                }
                metric = range.count(new ArrayList<>());
                metric.addProperty("total", users);
            } else if (COUNTED.containsKey(base)) {
                List<JsonObject> counted = new ArrayList<>();
                for (JsonObject h : hits) {
                    if (COUNTED.get(base).equals(text(h, "event.type.unique_key"))
                            && failed != "SUCCESS".equals(text(h, "event.result"))) counted.add(h);
                }
                metric = range.count(counted);
            } else {
                continue;
            }
            metric.addProperty("metric_name", name);
            metrics.add(name, metric);
        }
        JsonObject report = new JsonObject();
        report.add("metrics", metrics);
        return report;
    }

    /** A site's SiteReportBean: its users' activities and its users in the range, its doors and devices. */
    private static JsonObject siteReport(BackendServer s, JsonObject body, JsonObject site) {
        String id = Store.text(site, "id");
        Range range = new Range(body);
        List<JsonObject> activities = new ArrayList<>();
        java.util.Set<String> users = new java.util.HashSet<>();
        for (JsonObject h : inRange(s, range, id)) {
            if (!"user".equals(text(h, "actor.type"))) continue;
            activities.add(h);
            users.add(text(h, "actor.id"));
        }
        JsonObject metrics = new JsonObject();
        JsonObject siteUsers = range.count(new ArrayList<>());
        siteUsers.addProperty("total", users.size());
        metrics.add("site_users_count", siteUsers);
        metrics.add("user_activities", range.count(activities));
        int doors = 0;
        int devices = 0;
        int online = 0;
        for (JsonObject floor : s.store().where(LocationEndpoints.LOCATIONS, "up_id", id)) {
            for (JsonObject door : s.store().where(LocationEndpoints.LOCATIONS, "up_id", Store.text(floor, "id"))) {
                doors++;
                for (JsonObject d : s.store().where(LocationEndpoints.DEVICES, "location_id", Store.text(door, "id"))) {
                    devices++;
                    if ("true".equals(Store.text(d, "is_online"))) online++;
                }
            }
        }
        JsonObject deviceCount = new JsonObject();
        deviceCount.addProperty("online", online);
        deviceCount.addProperty("total", devices);
        JsonObject report = new JsonObject();
        report.addProperty("unique_id", id);
        report.addProperty("site_id", id);
        report.addProperty("name", Store.text(site, "name"));
        report.addProperty("system_name", Store.text(site, "name"));
        report.addProperty("site_type", Store.text(site, "site_type"));
        report.addProperty("door_access_setup", doors > 0);
        report.addProperty("wifi_setup", !s.store().where("wifis", "site_id", id).isEmpty());
        report.addProperty("vpn_setup", !s.store().where("vpns", "site_id", id).isEmpty());
        report.add("metrics", metrics);
        report.add("device_count", deviceCount);
        return report;
    }

    /** The held hits (app form) published in the range, of the site when one is named. */
    private static List<JsonObject> inRange(BackendServer s, Range range, String site) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject hit : matching(s, new JsonObject())) {
            JsonObject source = hit.getAsJsonObject("_source");
            if (!range.holds(published(source))) continue;
            if (site != null && !site.isEmpty() && !site.equals(text(source, "event.type.site"))) continue;
            out.add(source);
        }
        return out;
    }

    /** A report's time range ("since", "until", with their offsets) cut into "bucket_width" buckets. */
    static final class Range {
        private static final java.time.format.DateTimeFormatter TIME =
                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX]");
        final long since;
        final long until;
        final long width;

        Range(JsonObject body) {
            since = time(body, "since", Long.MIN_VALUE);
            until = time(body, "until", Long.MAX_VALUE);
            // "1 hour", "48 m", "1.5 h", "3 d", "1.1 w" (SystemLogFormatter's widths)
            Matcher m = Pattern.compile("(\\d+(?:[.,]\\d+)?)\\s*([mhdw])").matcher(Store.text(body, "bucket_width"));
            long unit = !m.find() ? 0 : 60_000L * ("m".equals(m.group(2)) ? 1 : "h".equals(m.group(2)) ? 60 : "d".equals(m.group(2)) ? 1440 : 10080);
            width = unit == 0 ? 0 : (long) (Double.parseDouble(m.group(1).replace(',', '.')) * unit);
        }

        private static long time(JsonObject body, String field, long none) {
            String text = Store.text(body, field);
            return text.isEmpty() ? none : java.time.OffsetDateTime.parse(text, TIME).toInstant().toEpochMilli();
        }

        boolean holds(long published) {
            return published >= since && published < until;
        }

        /** A TypeCountBean of the hits: their total and, for a bounded range, one bucket a width. */
        JsonObject count(List<JsonObject> hits) {
            JsonArray buckets = new JsonArray();
            boolean bounded = since != Long.MIN_VALUE && until != Long.MAX_VALUE;
            if (bounded && width > 0) {
                for (long start = since; start < until; start += width) {
                    int n = 0;
                    for (JsonObject h : hits) if (published(h) >= start && published(h) < start + width) n++;
                    JsonObject bucket = new JsonObject();
                    bucket.addProperty("key", start / 1000);
                    bucket.addProperty("key_as_string", Instant.ofEpochMilli(start).toString());
                    bucket.addProperty("doc_count", n);
                    buckets.add(bucket);
                }
            }
            JsonObject count = new JsonObject();
            count.addProperty("total", hits.size());
            count.addProperty("period_hours", bounded ? (int) ((until - since) / 3_600_000L) : 0);
            count.add("buckets", buckets);
            return count;
        }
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
