package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's cloud API (the real one can't be had here): a small HTTP server on the
 * loopback interface, for the tests, the start command and standalone runs. Not the product's
 * server and no copy of it: it is written from the app's Retrofit interfaces and response models.
 *
 * This file is the core: start/stop on a given or free loopback port, the in-memory {@link Store},
 * the accounts it was started with ({@link Accounts}) and their sessions, routing of
 * "METHOD path/{param}" to handlers, the API's envelope and error form, and the list helpers
 * (paging, search, field filters) that the endpoint files use. The endpoints themselves live in
 * one file per part of the app ({@code BaseEndpoints}, {@code LoginEndpoints},
 * {@code UserEndpoints}, ...), listed in {@link #PARTS}; a part adds its file beside them and its
 * name to that list.
 *
 * The API's form, as the app reads it (com.privovio.data.models.JsonResult and its page
 * variants, TokenInterceptor, SuccessCheckTransformer): every answer is HTTP 200 with
 * content type "application/json; charset=utf-8" and a body
 * {"code": "SUCCESS", "msg": "success", "data": ...}; a failed call keeps HTTP 200 and answers
 * {"code": "E_U_...", "msg": "...", "data": null, "error": {...}}. Pages add "page" (the page
 * number asked for, from 1), "num" (items in this page) and "total" (all matching items).
 * A call without a session answers E_U_UNAUTHORIZED, one with an unknown or ended session
 * E_U_ACCESS_TOKEN_INVALID (the code the app's TokenInterceptor treats as an ended session).
 * Paths no part registered answer HTTP 404 in the same error form (E_U_API_NOT_FOUND).
 *
 * Start it standalone: {@code java -cp gson.jar:classes stubs.backend.BackendServer
 * --port 0 --account ann@example.com:PASSWORD [--account ...] [--workspace acme]}; it prints
 * its base URL. Accounts may also come from the system property or environment variable named
 * in {@link Accounts}. There is no built-in account or password.
 */
public final class BackendServer {

    /** The content type the app's TokenInterceptor inspects, to the letter. */
    public static final String JSON = "application/json; charset=utf-8";

    /**
     * The app's setting that names the API base it calls (DomainConstants.CUSTOM_GATEWAY_SETTING
     * in com.privovio.basebusiness; read there on each call): a system property in the app's JVM.
     */
    public static final String APP_SETTING = "privovio.api.custom";

    /** Endpoint files, one a part; each is a class of this package with a register(BackendServer). */
    static final String[] PARTS = {
            "BaseEndpoints",
            "LoginEndpoints",
            "WatchDogEndpoints",
            "ShellEndpoints",
            "UserEndpoints",
            "PolicyEndpoints",
            "NetworkEndpoints",
            "IdentificationEndpoints",
            "VisitorEndpoints",
            "RoleEndpoints",
            "ApplicationEndpoints",
            "GarmeBexEndpoints",
            "AccessEndpoints",
            "LocationEndpoints",
            "SystemLogEndpoints",
            "NotificationEndpoints",
    };

    /** What a route does with a call: returns the "data" of a success, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A part's file of endpoints. */
    public interface Part {
        void register(BackendServer server);
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Store store = new Store();
    private final Accounts accounts;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService executor;

    public BackendServer(Accounts accounts) {
        this.accounts = accounts;
        for (String part : PARTS) {
            Part p = loadPart(part);
            if (p != null) {
                p.register(this);
            }
        }
    }

    /** A server with the accounts of this machine's setting (see {@link Accounts#fromSettings()}). */
    public static BackendServer fromSettings() {
        return new BackendServer(Accounts.fromSettings());
    }

    private static Part loadPart(String name) {
        try {
            Class<?> c = Class.forName(BackendServer.class.getPackage().getName() + "." + name);
            return (Part) c.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("endpoint file " + name + " can't be created", e);
        }
    }

    // ---------------------------------------------------------------- start and stop

    /** Starts on a free loopback port. */
    public BackendServer start() throws IOException {
        return start(0);
    }

    /** Starts on 127.0.0.1 and the given port (0: a free one). */
    public synchronized BackendServer start(int port) throws IOException {
        if (http != null) {
            return this;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    /** Points the app running in this JVM at this server: sets {@link #APP_SETTING} to {@link #baseUrl()}. */
    public BackendServer pointApp() {
        System.setProperty(APP_SETTING, baseUrl());
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", with no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public Accounts accounts() {
        return accounts;
    }

    public Gson gson() {
        return gson;
    }

    /** "METHOD /path?query [Bearer token]" of each request so far, for tests. */
    public List<String> requestLog() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    // ---------------------------------------------------------------- routes

    /** A route that needs a session (an "authorization: Bearer TOKEN" header from a sign-in). */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler, true));
    }

    /** A route that answers without a session (sign-in, public lookups). */
    public void onPublic(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler, false));
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        final boolean needsSession;

        Route(String method, String path, Handler handler, boolean needsSession) {
            this.method = method.toUpperCase(Locale.ROOT);
            this.segments = split(path);
            this.handler = handler;
            this.needsSession = needsSession;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }

        /** Literal segments count more, so "a/list" wins over "a/{id}". */
        int literalCount() {
            int n = 0;
            for (String s : segments) {
                if (!s.startsWith("{")) n++;
            }
            return n;
        }
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(decode(s));
            }
        }
        return out.toArray(new String[0]);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- sessions

    /** One signed-in session: its account and tokens. */
    public static final class Session {
        public final Accounts.Account account;
        public final String token;
        public final String refreshToken;
        public final long expires;

        Session(Accounts.Account account, String token, String refreshToken, long expires) {
            this.account = account;
            this.token = token;
            this.refreshToken = refreshToken;
            this.expires = expires;
        }
    }

    /** Session length: a day, in milliseconds since the epoch in "token_expires". */
    public static final long SESSION_MILLIS = 24L * 60 * 60 * 1000;

    public Session openSession(Accounts.Account account) {
        Session s = new Session(account, newToken(), newToken(), System.currentTimeMillis() + SESSION_MILLIS);
        sessions.put(s.token, s);
        refreshTokens.put(s.refreshToken, s);
        return s;
    }

    public void closeSession(Session s) {
        sessions.remove(s.token);
        refreshTokens.remove(s.refreshToken);
    }

    /** Ends every session of an account (e.g. after its password changed). */
    public void closeSessions(Accounts.Account account) {
        for (Session s : new ArrayList<>(sessions.values())) {
            if (s.account == account) closeSession(s);
        }
    }

    public Session sessionByRefreshToken(String refreshToken) {
        return refreshToken == null ? null : refreshTokens.get(refreshToken);
    }

    /** The live session of a bearer token, or null. */
    public Session session(String token) {
        if (token == null) return null;
        Session s = sessions.get(token);
        if (s != null && s.expires < System.currentTimeMillis()) {
            closeSession(s);
            return null;
        }
        return s;
    }

    public boolean isSessionOpen(String token) {
        return session(token) != null;
    }

    public String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---------------------------------------------------------------- the API's form

    /** A failed call in the API's error form: {"code", "msg", "data": null, "error": {...}}. */
    public static class ApiError extends RuntimeException {
        public final String code;
        public final Map<String, String> error;

        public ApiError(String code, String msg) {
            this(code, msg, null);
        }

        public ApiError(String code, String msg, Map<String, String> error) {
            super(msg);
            this.code = code;
            this.error = error;
        }

        public static ApiError notFound(String what, String id) {
            Map<String, String> e = new LinkedHashMap<>();
            e.put("id", String.valueOf(id));
            return new ApiError("E_U_RESOURCE_NOT_FOUND", what + " " + id + " not found", e);
        }

        public static ApiError invalid(String field, String msg) {
            Map<String, String> e = new LinkedHashMap<>();
            e.put(field, msg);
            return new ApiError("E_U_INVALID_PARAMETER", msg, e);
        }
    }

    /** An answer outside the envelope (a bare list, a file, a page): status, type and body. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** This reply with one more response header. */
        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public static Reply json(JsonElement e) {
            return new Reply(200, JSON, e.toString().getBytes(StandardCharsets.UTF_8));
        }

        public static Reply text(String contentType, String text) {
            return new Reply(200, contentType, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One page of a list, answered with "page", "num" and "total" beside "data". */
    public static final class Page {
        public final List<JsonObject> items;
        public final int page;
        public final int total;

        public Page(List<JsonObject> items, int page, int total) {
            this.items = items;
            this.page = page;
            this.total = total;
        }
    }

    public JsonObject success(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "SUCCESS");
        o.addProperty("msg", "success");
        if (data instanceof Page) {
            Page p = (Page) data;
            JsonArray a = new JsonArray();
            p.items.forEach(a::add);
            o.add("data", a);
            o.addProperty("page", p.page);
            o.addProperty("num", p.items.size());
            o.addProperty("total", p.total);
        } else {
            o.add("data", toJson(data));
        }
        return o;
    }

    public JsonObject failure(ApiError e) {
        JsonObject o = new JsonObject();
        o.addProperty("code", e.code);
        o.addProperty("msg", e.getMessage());
        o.add("data", JsonNull.INSTANCE);
        if (e.error != null) {
            o.add("error", gson.toJsonTree(e.error));
        }
        return o;
    }

    public JsonElement toJson(Object data) {
        if (data == null) return JsonNull.INSTANCE;
        if (data instanceof JsonElement) return (JsonElement) data;
        return gson.toJsonTree(data);
    }

    // ---------------------------------------------------------------- list helpers

    /** Query keys that page or search, not filter by field. */
    static final List<String> LIST_KEYS = List.of(
            "page_num", "page_size", "page", "size", "offset", "limit",
            "search", "keyword", "key", "name_prefix");

    /**
     * Filters a list by the call's query: a search word ("search", "keyword", "key" or
     * "name_prefix") must occur, ignoring case, in one of the item's text fields (in
     * searchFields if given, else in any); every other query key that names a field of an item
     * and has a value must equal it (a repeated key: one of the values).
     */
    public List<JsonObject> filter(List<JsonObject> items, Call call, String... searchFields) {
        String word = firstNonEmpty(call.query("search"), call.query("keyword"), call.query("key"));
        String prefix = call.query("name_prefix");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            if (word != null && !Store.contains(item, word, searchFields)) continue;
            if (prefix != null && !Store.text(item, "name").toLowerCase(Locale.ROOT)
                    .startsWith(prefix.toLowerCase(Locale.ROOT))) continue;
            if (!matchesFields(item, call)) continue;
            out.add(item);
        }
        return out;
    }

    /**
     * Whether an item belongs to the site the app sent ("site_id", added to the calls it marks for the chosen site):
     * any item when none was sent, else those whose "site_id" (one of several) is that site or that name none.
     */
    public static boolean atSite(Call call, String... siteIds) {
        String site = call.query("site_id");
        if (site == null || site.isEmpty()) return true;
        boolean named = false;
        for (String id : siteIds) {
            if (site.equals(id)) return true;
            named |= !id.isEmpty();
        }
        return !named;
    }

    private static boolean matchesFields(JsonObject item, Call call) {
        for (Map.Entry<String, List<String>> q : call.queryMap().entrySet()) {
            // An empty value ("status=") sets no condition.
            if (LIST_KEYS.contains(q.getKey()) || !item.has(q.getKey()) || String.join("", q.getValue()).isEmpty()) continue;
            JsonElement v = item.get(q.getKey());
            boolean any = false;
            for (String wanted : q.getValue()) {
                for (String one : wanted.split(",")) {
                    if (Store.sameValue(v, one)) any = true;
                }
            }
            if (!any) return false;
        }
        return true;
    }

    /**
     * One page of items by "page_num" (from 1) and "page_size" (or "offset"/"limit"); with no
     * page size, all of them.
     */
    public Page page(List<JsonObject> items, Call call) {
        int size = call.queryInt("page_size", call.queryInt("limit", 0));
        int pageNum = Math.max(1, call.queryInt("page_num", call.queryInt("page", 1)));
        int from;
        if (call.query("offset") != null) {
            from = Math.max(0, call.queryInt("offset", 0));
            pageNum = size > 0 ? from / size + 1 : 1;
        } else {
            from = size > 0 ? (pageNum - 1) * size : 0;
        }
        int to = size > 0 ? Math.min(items.size(), from + size) : items.size();
        List<JsonObject> slice = from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, to));
        return new Page(slice, pageNum, items.size());
    }

    // -------- handlers over a store collection, for the endpoint files

    /** Lists a collection, filtered and paged by the query (answered as a page). */
    public Handler listPaged(String collection, String... searchFields) {
        return call -> page(filter(store.all(collection), call, searchFields), call);
    }

    /** Lists a collection, filtered by the query, as a plain list. */
    public Handler list(String collection, String... searchFields) {
        return call -> filter(store.all(collection), call, searchFields);
    }

    /** Reads the item whose id is the path parameter (default "id" field of the collection). */
    public Handler get(String collection, String idParam) {
        return call -> store.get(collection, call.param(idParam));
    }

    /** Creates an item from the request body; answers the stored item. */
    public Handler create(String collection) {
        return call -> store.create(collection, call.bodyObject());
    }

    /** Creates an item from the body and answers null data (for calls typed JsonResult<Void>). */
    public Handler createVoid(String collection) {
        return call -> {
            store.create(collection, call.bodyObject());
            return null;
        };
    }

    /** Merges the request body into the item of the path parameter; answers the item. */
    public Handler update(String collection, String idParam) {
        return call -> store.update(collection, call.param(idParam), call.bodyObject());
    }

    public Handler updateVoid(String collection, String idParam) {
        return call -> {
            store.update(collection, call.param(idParam), call.bodyObject());
            return null;
        };
    }

    /** Deletes the item of the path parameter; unknown ids answer the error form. */
    public Handler delete(String collection, String idParam) {
        return call -> {
            store.delete(collection, call.param(idParam));
            return null;
        };
    }

    /** Deletes the items whose ids the body lists (under "ids", "unique_ids" or a bare array). */
    public Handler deleteAll(String collection) {
        return call -> {
            for (String id : Store.ids(call.body())) {
                store.delete(collection, id);
            }
            return null;
        };
    }

    /** Creates an item from the body; answers com.privovio.data.models.Id ({"id"}). */
    public Handler createId(String collection) {
        return call -> {
            JsonObject stored = store.create(collection, call.bodyObject());
            JsonObject id = new JsonObject();
            id.addProperty("id", Store.text(stored, store.idFieldOf(collection)));
            return id;
        };
    }

    /** Creates an item from the body; answers com.privovio.data.models.UniqueId ({"unique_id"}). */
    public Handler createUniqueId(String collection) {
        return call -> {
            JsonObject stored = store.create(collection, call.bodyObject());
            JsonObject id = new JsonObject();
            id.addProperty("unique_id", Store.text(stored, store.idFieldOf(collection)));
            return id;
        };
    }

    /** Reads the item whose id is a query parameter. */
    public Handler getByQuery(String collection, String queryName) {
        return call -> store.get(collection, call.query(queryName));
    }

    /** Merges the body into the item whose id is a query parameter; answers null. */
    public Handler updateByQuery(String collection, String queryName) {
        return call -> {
            store.update(collection, call.query(queryName), call.bodyObject());
            return null;
        };
    }

    /** Merges the body into the item whose id the body holds under idField; answers null. */
    public Handler updateByBody(String collection, String idField) {
        return call -> {
            JsonObject body = call.bodyObject();
            store.update(collection, Store.text(body, idField), body);
            return null;
        };
    }

    /** Deletes the item whose id is a query parameter. */
    public Handler deleteByQuery(String collection, String queryName) {
        return call -> {
            store.delete(collection, call.query(queryName));
            return null;
        };
    }

    /**
     * Items whose parentField equals the path parameter (e.g. the users of one Wi-Fi), filtered by
     * the query and paged; an unknown parent (when parentCollection is given) is not-found.
     */
    public Handler childrenPaged(String collection, String parentField, String param, String parentCollection) {
        return call -> {
            if (parentCollection != null) store.get(parentCollection, call.param(param));
            return page(filter(store.where(collection, parentField, call.param(param)), call), call);
        };
    }

    public Handler children(String collection, String parentField, String param, String parentCollection) {
        return call -> {
            if (parentCollection != null) store.get(parentCollection, call.param(param));
            return filter(store.where(collection, parentField, call.param(param)), call);
        };
    }

    /** Creates an item from the body with parentField set to the path parameter; answers null. */
    public Handler createChild(String collection, String parentField, String param, String parentCollection) {
        return call -> {
            if (parentCollection != null) store.get(parentCollection, call.param(param));
            JsonObject body = call.bodyObject();
            body.addProperty(parentField, call.param(param));
            store.create(collection, body);
            return null;
        };
    }

    /** The one settings object of a collection (an empty object until something was put). */
    public Handler single(String collection) {
        return call -> {
            JsonObject o = store.find(collection, "settings");
            return o == null ? new JsonObject() : o;
        };
    }

    /** Merges the body into the settings object of a collection; answers null. */
    public Handler putSingle(String collection) {
        return call -> {
            JsonObject body = call.bodyObject();
            if (store.find(collection, "settings") == null) {
                JsonObject o = body.deepCopy();
                o.addProperty(store.idFieldOf(collection), "settings");
                store.create(collection, o);
            } else {
                store.update(collection, "settings", body);
            }
            return null;
        };
    }

    /**
     * An action the API carries out (open a door, send an e-mail...): the stand-in keeps the
     * request (path parameters, query and body) as an item of the collection, so tests can see
     * it, and answers null data (for calls typed JsonResult<Void>).
     */
    public Handler record(String collection) {
        Handler withId = recordId(collection);
        return call -> {
            withId.handle(call);
            return null;
        };
    }

    /** Like {@link #record}, answering the kept item's id (for calls typed JsonResult<String>). */
    public Handler recordId(String collection) {
        return call -> {
            JsonObject item = new JsonObject();
            for (Map.Entry<String, String> p : call.params.entrySet()) item.addProperty(p.getKey(), p.getValue());
            for (Map.Entry<String, List<String>> q : call.queryMap().entrySet()) item.addProperty(q.getKey(), q.getValue().get(0));
            JsonElement body = call.body();
            if (!body.isJsonNull()) item.add("body", body);
            item.addProperty("user_id", call.account() == null ? "" : call.account().id);
            return Store.text(store.create(collection, item), store.idFieldOf(collection));
        };
    }

    /** Like {@link #recordId} (answers the id) but first checks that the path parameter names an item of a collection. */
    public Handler recordFor(String collection, String param, String itemCollection) {
        Handler r = recordId(collection);
        return call -> {
            store.get(itemCollection, call.param(param));
            return r.handle(call);
        };
    }

    static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    // ---------------------------------------------------------------- serving

    /** One request as the handlers see it. */
    public final class Call {
        public final String method;
        public final String path;
        private final Map<String, String> params;
        private final Map<String, List<String>> query;
        private final Headers headers;
        private final byte[] body;
        private Session session;
        private JsonElement parsed;

        Call(String method, String path, Map<String, String> params, Map<String, List<String>> query,
             Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public List<String> queries(String name) {
            List<String> v = query.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        public int queryInt(String name, int fallback) {
            try {
                String v = query(name);
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw ApiError.invalid(name, name + " must be a number");
            }
        }

        public boolean queryBool(String name) {
            return "true".equalsIgnoreCase(query(name)) || "1".equals(query(name));
        }

        public Map<String, List<String>> queryMap() {
            return query;
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        public String bearerToken() {
            String auth = header("authorization");
            if (auth == null) return null;
            auth = auth.trim();
            return auth.regionMatches(true, 0, "Bearer", 0, 6) ? auth.substring(6).trim() : auth;
        }

        public byte[] bodyBytes() {
            return body.clone();
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body (JsonNull when empty). */
        public JsonElement body() {
            if (parsed == null) {
                String text = bodyText().trim();
                try {
                    parsed = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new ApiError("E_U_INVALID_PARAMETER", "request body is not JSON");
                }
            }
            return parsed;
        }

        /** The JSON body as an object (an empty one when the body is empty). */
        public JsonObject bodyObject() {
            JsonElement b = body();
            if (b.isJsonNull()) return new JsonObject();
            if (!b.isJsonObject()) throw new ApiError("E_U_INVALID_PARAMETER", "request body must be an object");
            return b.getAsJsonObject();
        }

        /** A text field of the body, or null. */
        public String bodyString(String name) {
            JsonObject o = bodyObject();
            return o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsString() : null;
        }

        /** The signed-in session (null on public routes called without one). */
        public Session session() {
            return session;
        }

        public Accounts.Account account() {
            return session == null ? null : session.account;
        }

        /** The URL this call came in on, e.g. "http://127.0.0.1:PORT", to name the stand-in itself. */
        public String baseUrl() {
            String host = header("host");
            return host == null ? BackendServer.this.baseUrl() : "http://" + host;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String rawPath = ex.getRequestURI().getRawPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            byte[] body = readAll(ex.getRequestBody());
            Headers headers = ex.getRequestHeaders();
            String auth = headers.getFirst("authorization");
            requestLog.add(method + " " + rawPath + (rawQuery == null ? "" : "?" + rawQuery)
                    + (auth == null ? "" : " [" + auth + "]"));

            String[] path = split(rawPath);
            Route found = null;
            Map<String, String> params = null;
            for (Route r : routes) {
                Map<String, String> m = r.match(method, path);
                if (m != null && (found == null || r.literalCount() > found.literalCount())) {
                    found = r;
                    params = m;
                }
            }
            if (found == null) {
                send(ex, 404, JSON, failure(new ApiError("E_U_API_NOT_FOUND",
                        "the stand-in has no " + method + " " + rawPath)).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(method, String.join("/", path), params, parseQuery(rawQuery), headers, body);
            Object result;
            try {
                String token = call.bearerToken();
                Session s = session(token);
                if (found.needsSession && s == null) {
                    throw token == null || token.isEmpty()
                            ? new ApiError("E_U_UNAUTHORIZED", "sign in first")
                            : new ApiError("E_U_ACCESS_TOKEN_INVALID", "the session has ended");
                }
                call.session = s;
                result = found.handler.handle(call);
            } catch (ApiError e) {
                result = failure(e);
                send(ex, 200, JSON, result.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!"GET".equals(method) && call.account() != null) {
                logActivity(call);
            }
            if (result instanceof Reply) {
                Reply r = (Reply) result;
                r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
                send(ex, r.status, r.contentType, r.body);
            } else {
                send(ex, 200, JSON, success(result).toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject o = failure(new ApiError("E_S_INTERNAL", "stand-in failure: " + e));
            send(ex, 500, JSON, o.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * The system log (part systemlog reads it): each change a signed-in account made through the
     * stand-in, as a LogHit ({"_id", "@timestamp", "_source": {actor, event, target}}) in the
     * collection "activity_log".
     */
    private void logActivity(Call call) {
        String time = java.time.Instant.now().toString();
        JsonObject actor = new JsonObject();
        actor.addProperty("id", call.account().id);
        actor.addProperty("display_name", call.account().name());
        actor.addProperty("alternate_id", call.account().email);
        actor.addProperty("type", "user");
        JsonObject event = new JsonObject();
        String[] segments = call.path.split("/");
        event.addProperty("type", segments[0] + "." + call.method.toLowerCase(Locale.ROOT));
        event.addProperty("display_message", call.method + " " + call.path);
        event.addProperty("result", "SUCCESS");
        JsonObject source = new JsonObject();
        source.add("actor", actor);
        source.add("event", event);
        source.add("target", new JsonArray());
        source.addProperty("@timestamp", time);
        JsonObject hit = new JsonObject();
        hit.add("_source", source);
        hit.addProperty("@timestamp", time);
        hit.addProperty("actor_id", call.account().id);
        JsonObject stored = store.create("activity_log", hit);
        JsonObject id = new JsonObject();
        id.addProperty("_id", Store.text(stored, "id"));
        store.update("activity_log", Store.text(stored, "id"), id);
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }

    // ---------------------------------------------------------------- standalone

    /**
     * Runs the stand-in until killed. Options: --port N (0 or none: a free port), --account
     * EMAIL:PASSWORD[:ATTR+ATTR] (repeatable; see {@link Accounts}), --workspace NAME. Prints
     * "stub backend: http://127.0.0.1:PORT".
     */
    public static void main(String[] args) throws Exception {
        int port = 0;
        List<String> specs = new ArrayList<>();
        String workspace = null;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[++i]);
                    break;
                case "--account":
                    specs.add(args[++i]);
                    break;
                case "--workspace":
                    workspace = args[++i];
                    break;
                default:
                    System.err.println("unknown option " + args[i]);
                    System.exit(2);
            }
        }
        Accounts accounts = specs.isEmpty() ? Accounts.fromSettings()
                : Accounts.parse(String.join(",", specs), workspace != null ? workspace : Accounts.settingWorkspace());
        if (accounts.all().isEmpty()) {
            System.err.println("no accounts: give --account EMAIL:PASSWORD or set " + Accounts.ACCOUNTS_SETTING);
        }
        BackendServer server = new BackendServer(accounts).start(port);
        System.out.println("stub backend: " + server.baseUrl());
        System.out.println("point the app at it with -D" + APP_SETTING + "=" + server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
