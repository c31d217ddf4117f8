/*
 * Registers handlers on the server for door-access card, face, session and topology paths, each
 * reading and writing JSON records in the server's store and building its reply from them. A
 * card's holder is its "worker_id" and its disabled state is its "lost" flag, and assign first
 * unassigns the card the worker already held. A session poll consumes the tap stored under the
 * session's device id and creates a card for a token not yet stored. A face upload is scanned as
 * multipart text only for an image part and an optional face id to replace, and a face's picture
 * is a single-colour PNG whose colour comes from the hash of the face's token.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

/**
 * Backend stand-in endpoints of part identification (see BackendServer): the paths of
 * com.privovio.identification.data.DoorAccessApi over the in-memory store, answered in the forms
 * of the app's models (NfcCard, NfcManageResult, NfcTransferResult, FaceManageResult, FaceInfo).
 * <p>
 * Collections: "nfc_cards" (keyed by "nfc_id": token, note, type, "worker_id" when assigned,
 * "lost"), "faces" (keyed by "face_id": user_id, token, url, register_time; the url is the face's
 * picture, GET /_stub/faces/{face_id}), "face_notify" (keyed by user_id), "nfc_sessions" (keyed by
 * "session_id": user_id, controller_id, device_id), and the workers of part user ("workers"). A
 * worker's credentials (door-access/api/v1/user_data, registered by UserEndpoints) are computed from
 * the cards and faces it holds.
 * <p>
 * A card held to a reader: a test or the start puts {"device_id", "token"} in "nfc_reader_taps"
 * (POST /_stub/nfc_reader_taps); the next poll of a session on that reader reads it (and adds the
 * card when the token is new), as the reader would report the card it read.
 */
public final class IdentificationEndpoints implements BackendServer.Part {

    static final String CARDS = "nfc_cards";
    static final String FACES = "faces";
    static final String SESSIONS = "nfc_sessions";
    static final String TAPS = "nfc_reader_taps";

    /** NfcCard.status as NfcCardModel shows it. */
    static final int CARD_LOST = 1;
    static final int CARD_ASSIGNED = 2;
    static final int CARD_UNASSIGNED = 3;

    /** NfcManageResult.status of a worker row: no card, a working card, a lost card. */
    static final int WORKER_NO_CARD = 0;
    static final int WORKER_CARD = 1;
    static final int WORKER_CARD_LOST = 3;

    @Override
    public void register(BackendServer s) {
        s.store().idField(CARDS, "nfc_id").idField(SESSIONS, "session_id").idField(FACES, "face_id")
                .idField("face_notify", "user_id").idField(TAPS, "device_id");

        s.on("GET", "door-access/api/v1/face_notify/{user_id}", call -> {
            worker(s, call.param("user_id"));
            JsonObject n = new JsonObject();
            n.addProperty("user_id", call.param("user_id"));
            n.addProperty("notify_time", System.currentTimeMillis() / 1000);
            s.store().put("face_notify", n);
            return "sent";
        });
        s.on("GET", "door-access/api/v1/devices/topology", call -> topology(s, call));

        // Faces.
        s.on("GET", "door-access/api/v1/face/info/face_worker", call ->
                s.page(s.filter(faceWorkers(s, null), call, "name", "email"), call));
        s.on("GET", "door-access/api/v1/face/info/not_set_face", call ->
                s.page(s.filter(faceWorkers(s, false), call, "name", "email"), call));
        s.on("GET", "door-access/api/v1/face/{user_id}", call -> {
            JsonArray faces = new JsonArray();
            for (JsonObject f : s.store().where(FACES, "user_id", call.param("user_id"))) {
                JsonObject face = f.deepCopy();
                if (!call.queryBool("need_url")) face.addProperty("url", "");
                faces.add(face);
            }
            JsonObject r = new JsonObject();
            r.add("list", faces);
            return r;
        });
        // FaceManageDialog's delete sends the face id where the path names a token.
        s.on("DELETE", "door-access/api/v1/face/manager/token/{token}", call -> {
            int n = s.store().deleteWhere(FACES, "token", call.param("token"))
                    + (s.store().find(FACES, call.param("token")) != null ? deleteFace(s, call.param("token")) : 0);
            if (n == 0) throw ApiError.notFound(FACES, call.param("token"));
            return null;
        });
        s.on("DELETE", "door-access/api/v1/face/{user_id}/{face_id}", call -> {
            JsonObject face = s.store().get(FACES, call.param("face_id"));
            if (!Store.text(face, "user_id").equals(call.param("user_id"))) throw ApiError.notFound(FACES, call.param("face_id"));
            deleteFace(s, call.param("face_id"));
            return call.param("face_id");
        });
        // The picture at a face's "url" (FaceIdViewActivity loads it): drawn from the stored face.
        s.onPublic("GET", "_stub/faces/{face_id}", call -> facePicture(s.store().find(FACES, call.param("face_id"))));
        s.on("POST", "door-access/api/v1/face/user/worker", call -> registerFace(s, call, call.account().workerId));
        s.on("POST", "door-access/api/v1/face/manager/worker/{worker_id}", call -> registerFace(s, call, call.param("worker_id")));

        // NFC cards.
        s.on("GET", "door-access/api/v1/nfc/manager/check_status/{nfc_id}", call -> checkStatus(s, call.param("nfc_id")));
        s.on("GET", "door-access/api/v1/nfc/info/nfc_list", call -> {
            List<JsonObject> cards = new ArrayList<>();
            String key = call.query("key");
            int tokenStatus = call.queryInt("token_status", 0);
            for (JsonObject c : s.store().all(CARDS)) {
                if (tokenStatus == 5 && !Store.text(c, "worker_id").isEmpty()) continue;
                if (tokenStatus == 3 && !isLost(c)) continue;
                if (key != null && !key.isEmpty() && !Store.contains(c, key, "note", "token", "nfc_id")) continue;
                cards.add(card(s, c));
            }
            return s.page(cards, call);
        });
        s.on("GET", "door-access/api/v1/nfc/info/nfc_count", call -> {
            int total = 0, unregistered = 0, disabled = 0;
            for (JsonObject w : s.store().all(UserEndpoints.WORKERS)) {
                total++;
                JsonObject c = cardOf(s, Store.text(w, "worker_id"));
                if (c == null) unregistered++;
                else if (isLost(c)) disabled++;
            }
            JsonObject r = new JsonObject();
            r.addProperty("total", total);
            r.addProperty("unregister_count", unregistered);
            r.addProperty("disabled_count", disabled);
            return r;
        });
        s.on("PUT", "door-access/api/v1/nfc/manager/wait_allocate/{nfc_id}", call -> {
            JsonObject c = s.store().get(CARDS, call.param("nfc_id"));
            c.remove("worker_id");
            s.store().put(CARDS, c);
            return null;
        });
        s.on("PUT", "door-access/api/v1/nfc/manager/recover/{nfc_id}", call -> setLost(s, call.param("nfc_id"), false));
        s.on("PUT", "door-access/api/v1/nfc/user/report_loss/{nfc_id}", call -> {
            JsonObject c = s.store().get(CARDS, call.param("nfc_id"));
            if (!Store.text(c, "worker_id").equals(call.account().workerId)) throw ApiError.notFound(CARDS, call.param("nfc_id"));
            return setLost(s, call.param("nfc_id"), true);
        });
        s.on("PUT", "door-access/api/v1/nfc/manager/report_loss/{nfc_id}", call -> setLost(s, call.param("nfc_id"), true));
        s.on("GET", "door-access/api/v1/nfc/info/nfc_worker", call -> {
            List<JsonObject> rows = new ArrayList<>();
            boolean onlyDisabled = call.queryInt("only_disabled", 0) == 1;
            for (JsonObject w : s.store().all(UserEndpoints.WORKERS)) {
                JsonObject row = workerRow(s, w);
                if (onlyDisabled && row.get("status").getAsInt() != WORKER_CARD_LOST) continue;
                rows.add(row);
            }
            return listOrPage(s, rows, call);
        });
        s.on("GET", "door-access/api/v1/nfc/info/not_set_nfc", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : s.store().all(UserEndpoints.WORKERS)) {
                if (cardOf(s, Store.text(w, "worker_id")) == null) rows.add(workerRow(s, w));
            }
            return listOrPage(s, rows, call);
        });
        s.on("POST", "door-access/api/v1/{type}/manager/worker/{worker_id}", call -> {
            JsonObject worker = worker(s, call.param("worker_id"));
            JsonObject body = call.bodyObject();
            if (!"nfc".equals(call.param("type"))) {
                body.addProperty("type", call.param("type"));
                body.addProperty("worker_id", call.param("worker_id"));
                s.store().create("credential_changes", body);
                return transfer(s, body, worker, null);
            }
            String nfcId = Store.text(body, "nfc_id");
            JsonObject c = !nfcId.isEmpty() ? s.store().find(CARDS, nfcId) : cardByToken(s, Store.text(body, "token"));
            if (c == null) throw new ApiError("E_U_ACCESS_NFC_NOT_FOUND", "no such card");
            String owner = Store.text(c, "worker_id");
            if (!owner.isEmpty() && !owner.equals(call.param("worker_id")) && !call.queryBool("is_confirm")) {
                JsonObject bound = s.success(transfer(s, c, s.store().find(UserEndpoints.WORKERS, owner), worker));
                bound.addProperty("code", "E_U_ACCESS_NFC_HAS_BOUND");
                bound.addProperty("msg", "the card belongs to another user");
                return Reply.json(bound);
            }
            assign(s, c, call.param("worker_id"));
            return transfer(s, c, worker, null);
        });
        // The trailing slash of the app's path is dropped by the router.
        s.on("POST", "door-access/api/v1/nfc/manager", call -> {
            JsonObject body = call.bodyObject();
            String token = Store.text(body, "token");
            if (token.isEmpty()) token = Store.text(body, "card_id");
            if (token.isEmpty()) throw ApiError.invalid("token", "token is empty");
            JsonObject c = cardByToken(s, token);
            if (c == null) c = newCard(s, token);
            JsonObject r = new JsonObject();
            r.addProperty("unique_id", Store.text(c, "nfc_id"));
            r.addProperty("token", Store.text(c, "token"));
            r.addProperty("note", Store.text(c, "note"));
            return r;
        });
        s.on("POST", "door-access/api/v1/nfc/manager/workers", call -> {
            JsonObject body = call.bodyObject();
            if (!body.has("nfcs") || !body.get("nfcs").isJsonArray()) throw ApiError.invalid("nfcs", "no cards");
            for (com.google.gson.JsonElement e : body.getAsJsonArray("nfcs")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject c = s.store().get(CARDS, Store.text(item, "nfc_id"));
                String workerId = item.has("user") && item.get("user").isJsonObject()
                        ? Store.text(item.getAsJsonObject("user"), "user_id") : "";
                if (!workerId.isEmpty()) {
                    worker(s, workerId);
                    assign(s, c, workerId);
                }
            }
            return null;
        });
        s.on("DELETE", "door-access/api/v1/nfc/manager/delete/{nfc_id}", s.delete(CARDS, "nfc_id"));
        s.on("POST", "door-access/api/v1/nfc/manager/session", call -> {
            JsonObject body = call.bodyObject();
            if (Store.text(body, "device_id").isEmpty()) throw ApiError.invalid("device_id", "no reader");
            body.remove("session_id");
            JsonObject session = s.store().create(SESSIONS, body);
            JsonObject r = new JsonObject();
            r.addProperty("session_id", Store.text(session, "session_id"));
            return r;
        });
        s.on("DELETE", "door-access/api/v1/nfc/manager/session/{session_id}", s.delete(SESSIONS, "session_id"));
        s.on("GET", "door-access/api/v1/nfc/manager/session/{session_id}", call -> {
            JsonObject session = s.store().find(SESSIONS, call.param("session_id"));
            if (session == null) throw new ApiError("E_C_ACCESS_SESSION_NOT_FOUND", "the session has ended");
            JsonObject tap = s.store().find(TAPS, Store.text(session, "device_id"));
            if (tap == null) throw new ApiError("E_C_ACCESS_NFC_READ_POLL_TOKEN_EMPTY", "no card read yet");
            s.store().delete(TAPS, Store.text(session, "device_id"));
            JsonObject c = cardByToken(s, Store.text(tap, "token"));
            if (c == null) c = newCard(s, Store.text(tap, "token"));
            String owner = Store.text(c, "worker_id");
            String forWorker = Store.text(session, "user_id");
            return transfer(s, c, owner.isEmpty() ? null : s.store().find(UserEndpoints.WORKERS, owner),
                    forWorker.isEmpty() || forWorker.equals(owner) ? null : s.store().find(UserEndpoints.WORKERS, forWorker));
        });
    }

    // ------------------------------------------------------------------ cards

    /** check_status: an id gives the card as it is; a token read from a card tells whether it can be taken. */
    private static Object checkStatus(BackendServer s, String idOrToken) {
        JsonObject c = s.store().find(CARDS, idOrToken);
        if (c != null) {
            String owner = Store.text(c, "worker_id");
            return transfer(s, c, owner.isEmpty() ? null : s.store().find(UserEndpoints.WORKERS, owner), null);
        }
        c = cardByToken(s, idOrToken);
        if (c == null) throw new ApiError("E_U_ACCESS_NFC_NOT_FOUND", "no such card");
        String owner = Store.text(c, "worker_id");
        if (owner.isEmpty()) return transfer(s, c, null, null);
        JsonObject bound = s.success(transfer(s, c, s.store().find(UserEndpoints.WORKERS, owner), null));
        bound.addProperty("code", "E_U_ACCESS_NFC_HAS_BOUND");
        bound.addProperty("msg", "the card belongs to another user");
        return Reply.json(bound);
    }

    private static JsonObject newCard(BackendServer s, String token) {
        JsonObject c = new JsonObject();
        c.addProperty("token", token);
        c.addProperty("note", token.length() > 8 ? token.substring(0, 8).toUpperCase(Locale.ROOT) : token.toUpperCase(Locale.ROOT));
        c.addProperty("type", "0");
        c.addProperty("lost", false);
        return s.store().create(CARDS, c);
    }

    static JsonObject cardByToken(BackendServer s, String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonObject c : s.store().all(CARDS)) {
            if (token.equalsIgnoreCase(Store.text(c, "token"))) return c;
        }
        return null;
    }

    /** The card a worker holds (one card a worker), or null. */
    static JsonObject cardOf(BackendServer s, String workerId) {
        for (JsonObject c : s.store().where(CARDS, "worker_id", workerId)) return c;
        return null;
    }

    static boolean isLost(JsonObject c) {
        return c.has("lost") && c.get("lost").isJsonPrimitive() && c.get("lost").getAsBoolean();
    }

    /** Gives the card to the worker; the card the worker held before is unassigned. */
    private static void assign(BackendServer s, JsonObject card, String workerId) {
        JsonObject previous = cardOf(s, workerId);
        if (previous != null && !Store.text(previous, "nfc_id").equals(Store.text(card, "nfc_id"))) {
            previous.remove("worker_id");
            s.store().put(CARDS, previous);
        }
        JsonObject change = new JsonObject();
        change.addProperty("worker_id", workerId);
        s.store().update(CARDS, Store.text(card, "nfc_id"), change);
    }

    private static Object setLost(BackendServer s, String nfcId, boolean lost) {
        JsonObject change = new JsonObject();
        change.addProperty("lost", lost);
        s.store().update(CARDS, nfcId, change);
        return null;
    }

    /** NfcCard: token, type, note, user (its holder), status, nfc_id, disable. */
    private static JsonObject card(BackendServer s, JsonObject c) {
        JsonObject r = new JsonObject();
        r.addProperty("nfc_id", Store.text(c, "nfc_id"));
        r.addProperty("token", Store.text(c, "token"));
        r.addProperty("note", Store.text(c, "note"));
        r.addProperty("type", Store.text(c, "type"));
        String owner = Store.text(c, "worker_id");
        JsonObject w = owner.isEmpty() ? null : s.store().find(UserEndpoints.WORKERS, owner);
        r.addProperty("status", isLost(c) ? CARD_LOST : w == null ? CARD_UNASSIGNED : CARD_ASSIGNED);
        r.addProperty("disable", isLost(c));
        if (w != null) {
            JsonObject user = new JsonObject();
            user.addProperty("worker_id", owner);
            user.addProperty("name", Store.text(w, "name"));
            user.addProperty("first_name", Store.text(w, "first_name"));
            user.addProperty("last_name", Store.text(w, "last_name"));
            user.addProperty("avatar", Store.text(w, "avatar"));
            r.add("user", user);
        }
        return r;
    }

    /** NfcTransferResult of a card: its holder (current_user) and whom it goes to (bindto_user). */
    private static JsonObject transfer(BackendServer s, JsonObject card, JsonObject holder, JsonObject bindTo) {
        JsonObject r = new JsonObject();
        r.addProperty("nfc_id", Store.text(card, "nfc_id"));
        r.addProperty("id", Store.text(card, "nfc_id"));
        r.addProperty("token", Store.text(card, "token"));
        r.addProperty("note", Store.text(card, "note"));
        r.addProperty("type", Store.text(card, "type"));
        r.addProperty("status", isLost(card) ? 0 : 1);
        r.addProperty("disable", isLost(card));
        if (holder != null) r.add("current_user", simpleUser(holder));
        if (bindTo != null) r.add("bindto_user", simpleUser(bindTo));
        return r;
    }

    private static JsonObject simpleUser(JsonObject w) {
        JsonObject u = new JsonObject();
        u.addProperty("name", Store.text(w, "name"));
        u.addProperty("avatar", Store.text(w, "avatar"));
        u.addProperty("first_name", Store.text(w, "first_name"));
        u.addProperty("last_name", Store.text(w, "last_name"));
        u.addProperty("user_id", Store.text(w, "worker_id"));
        return u;
    }

    // ------------------------------------------------------------------ workers

    private static JsonObject worker(BackendServer s, String workerId) {
        return s.store().get(UserEndpoints.WORKERS, workerId);
    }

    /** NfcManageResult of a worker: who, and the card held (status 0 none, 1 working, 3 lost). */
    private static JsonObject workerRow(BackendServer s, JsonObject w) {
        JsonObject r = person(w);
        JsonObject c = cardOf(s, Store.text(w, "worker_id"));
        if (c == null) {
            r.addProperty("status", WORKER_NO_CARD);
        } else {
            r.addProperty("status", isLost(c) ? WORKER_CARD_LOST : WORKER_CARD);
            r.addProperty("nfc_id", Store.text(c, "nfc_id"));
            r.addProperty("token", Store.text(c, "token"));
            r.addProperty("note", Store.text(c, "note"));
        }
        return r;
    }

    private static JsonObject person(JsonObject w) {
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.text(w, "worker_id"));
        r.addProperty("name", Store.text(w, "name"));
        r.addProperty("first_name", Store.text(w, "first_name"));
        r.addProperty("last_name", Store.text(w, "last_name"));
        r.addProperty("email", Store.text(w, "email"));
        r.addProperty("avatar", Store.text(w, "avatar"));
        return r;
    }

    /** Paged when the query pages, a plain list otherwise (the searches read a list). */
    private static Object listOrPage(BackendServer s, List<JsonObject> rows, Call call) {
        List<JsonObject> found = s.filter(rows, call, "name", "email", "first_name", "last_name", "note");
        return call.query("page_size") == null ? found : s.page(found, call);
    }

    /**
     * The credentials a worker holds (WorkerData): its card ("user_nfc", status 1 working, 3 lost)
     * and its faces ("user_face", value the number of faces), each only when held.
     */
    static List<JsonObject> workerData(BackendServer s, String workerId) {
        worker(s, workerId);
        List<JsonObject> out = new ArrayList<>();
        JsonObject c = cardOf(s, workerId);
        if (c != null) {
            JsonObject nfc = new JsonObject();
            nfc.addProperty("type", "user_nfc");
            nfc.addProperty("value", 1);
            nfc.addProperty("status", isLost(c) ? 3 : 1);
            nfc.addProperty("note", Store.text(c, "note"));
            nfc.addProperty("token", Store.text(c, "token"));
            nfc.addProperty("nfc_id", Store.text(c, "nfc_id"));
            out.add(nfc);
        }
        int faces = s.store().where(FACES, "user_id", workerId).size();
        if (faces > 0) {
            JsonObject face = new JsonObject();
            face.addProperty("type", "user_face");
            face.addProperty("value", faces);
            face.addProperty("status", 1);
            out.add(face);
        }
        return out;
    }

    // ------------------------------------------------------------------ faces

    /** FaceManageResult of every worker, or only those with (true) or without (false) a face. */
    private static List<JsonObject> faceWorkers(BackendServer s, Boolean having) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : s.store().all(UserEndpoints.WORKERS)) {
            List<JsonObject> faces = s.store().where(FACES, "user_id", Store.text(w, "worker_id"));
            if (having != null && having != !faces.isEmpty()) continue;
            JsonObject r = person(w);
            JsonArray ids = new JsonArray();
            faces.forEach(f -> ids.add(Store.text(f, "face_id")));
            r.add("face_ids", ids);
            r.addProperty("face_id", faces.isEmpty() ? "" : Store.text(faces.get(0), "face_id"));
            out.add(r);
        }
        return out;
    }

    private static int deleteFace(BackendServer s, String faceId) {
        s.store().delete(FACES, faceId);
        return 1;
    }

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]+)\"(?:; filename=\"([^\"]*)\")?[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n",
            Pattern.CASE_INSENSITIVE);

    /**
     * Registers the picture of a face upload (multipart form: "image" the picture, "face_id" the face
     * it replaces) for the worker; answers the worker's face credential (WorkerData).
     */
    private static JsonObject registerFace(BackendServer s, Call call, String workerId) {
        worker(s, workerId);
        String body = new String(call.bodyBytes(), StandardCharsets.ISO_8859_1);
        String replaced = "";
        boolean picture = false;
        Matcher m = PART.matcher(body);
        while (m.find()) {
            if ("image".equals(m.group(1)) && m.group(2) != null) {
                picture = body.length() > m.end() + 2;
            } else if ("face_id".equals(m.group(1))) {
                int end = body.indexOf("\r\n", m.end());
                replaced = end < 0 ? "" : body.substring(m.end(), end);
            }
        }
        if (!picture) throw ApiError.invalid("image", "no picture");
        if (!replaced.isEmpty()) {
            JsonObject old = s.store().find(FACES, replaced);
            if (old != null && Store.text(old, "user_id").equals(workerId)) s.store().delete(FACES, replaced);
        }
        JsonObject face = new JsonObject();
        face.addProperty("user_id", workerId);
        face.addProperty("token", s.newToken());
        face.addProperty("register_time", System.currentTimeMillis() / 1000);
        face = s.store().create(FACES, face);
        face.addProperty("url", call.baseUrl() + "/_stub/faces/" + Store.text(face, "face_id"));
        s.store().put(FACES, face);
        JsonObject r = new JsonObject();
        r.addProperty("type", "user_face");
        r.addProperty("value", s.store().where(FACES, "user_id", workerId).size());
        r.addProperty("status", 1);
        r.addProperty("token", Store.text(face, "token"));
        r.add("note", JsonNull.INSTANCE);
        return r;
    }

    /** A face's picture: a 48x64 PNG in a colour taken from the face's token; HTTP 404 for no face. */
    static Reply facePicture(JsonObject face) {
        if (face == null) return new Reply(404, "text/plain", "no such face".getBytes(StandardCharsets.UTF_8));
        BufferedImage image = new BufferedImage(FACE_WIDTH, FACE_HEIGHT, BufferedImage.TYPE_INT_RGB);
        int rgb = Store.text(face, "token").hashCode() & 0xFFFFFF;
        for (int y = 0; y < FACE_HEIGHT; y++) {
            for (int x = 0; x < FACE_WIDTH; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "image/png", png.toByteArray());
    }

    static final int FACE_WIDTH = 48;
    static final int FACE_HEIGHT = 64;

    /**
     * Devices: the bare form (no data envelope) that DeviceRepository/DoorAccessApi read, computed from the
     * held "devices" and "locations". For each site (the asked "site_id", or every one) its hubs ("UAH"
     * installed at a place of the site, "location_id") under one agent_list entry per controller
     * ("controller_id"; online when one of its devices is), each hub with the door devices that name it
     * ("uah_id"); only devices set up (AccessEndpoints.isSetUp), as the dashboard counts them. A device's
     * door_name and floor_name are those of its door and the door's floor.
     * "without_empty" leaves out the sites without a hub.
     */
    static Reply topology(BackendServer s, Call call) {
        JsonArray locations = new JsonArray();
        String asked = call.query("site_id");
        for (JsonObject site : LocationEndpoints.buildings(s, false)) {
            String siteId = Store.text(site, "id");
            if (asked != null && !asked.isEmpty() && !asked.equals(siteId)) continue;
            Map<String, JsonObject> agents = new LinkedHashMap<>();
            for (JsonObject hub : s.store().where(LocationEndpoints.DEVICES, "device_type", "UAH")) {
                JsonObject at = s.store().find(LocationEndpoints.LOCATIONS, Store.text(hub, "location_id"));
                if (at == null || !AccessEndpoints.isSetUp(hub)) continue;
                String ups = Store.text(LocationEndpoints.placed(s, at), "up_ids");
                if (!siteId.equals(ups.isEmpty() ? Store.text(at, "id") : ups.split(",")[0])) continue;
                JsonObject agent = agents.computeIfAbsent(Store.text(hub, "controller_id"), controller -> {
                    JsonObject a = new JsonObject();
                    a.addProperty("is_online", s.store().where(LocationEndpoints.DEVICES, "controller_id", controller).stream()
                            .anyMatch(d -> "true".equals(Store.text(d, "is_online"))));
                    a.add("uah_list", new JsonArray());
                    return a;
                });
                JsonArray doorDevices = new JsonArray();
                for (JsonObject d : s.store().where(LocationEndpoints.DEVICES, "uah_id", Store.text(hub, "unique_id"))) {
                    if (AccessEndpoints.isSetUp(d)) doorDevices.add(topologyDevice(s, d));
                }
                JsonObject uah = new JsonObject();
                uah.add("uah", topologyDevice(s, hub));
                uah.addProperty("is_online", "true".equals(Store.text(hub, "is_online")));
                uah.add("device_list", doorDevices);
                agent.getAsJsonArray("uah_list").add(uah);
            }
            if (call.queryBool("without_empty") && agents.isEmpty()) continue;
            JsonObject location = new JsonObject();
            location.addProperty("unique_id", siteId);
            location.addProperty("name", Store.text(site, "name"));
            location.addProperty("full_name", Store.text(site, "full_name"));
            JsonArray agentList = new JsonArray();
            agents.values().forEach(agentList::add);
            JsonObject entry = new JsonObject();
            entry.add("location", location);
            entry.add("agent_list", agentList);
            locations.add(entry);
        }
        JsonObject devices = new JsonObject();
        devices.addProperty("code", "SUCCESS");
        devices.addProperty("msg", "success");
        devices.add("location_list", locations);
        return Reply.json(devices);
    }

    /** A held device as the topology lists it: with its controller ("agent_id"), hub and door and floor names. */
    private static JsonObject topologyDevice(BackendServer s, JsonObject d) {
        JsonObject door = s.store().find(LocationEndpoints.LOCATIONS, Store.text(d, "location_id"));
        JsonObject floor = door == null ? null : s.store().find(LocationEndpoints.LOCATIONS, Store.text(door, "up_id"));
        d.addProperty("agent_id", Store.text(d, "controller_id"));
        d.addProperty("connected_uah_id", Store.text(d, "uah_id"));
        d.addProperty("door_name", door == null ? "" : Store.text(door, "name"));
        d.addProperty("floor_name", floor == null ? "" : Store.text(floor, "name"));
        return d;
    }
}
