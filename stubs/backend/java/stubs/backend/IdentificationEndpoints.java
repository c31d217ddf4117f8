package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Reply;

/**
 * Backend stand-in endpoints of part identification (see BackendServer): the paths of
 * com.privovio.identification.data.DoorAccessApi over the in-memory store. Collections:
 * "faces" ({user_id, face_id}), "face_tokens", "nfc_cards" (keyed by "nfc_id"; "worker_id" when
 * bound, "status"), "nfc_sessions" ("session_id"), "credential_changes", "face_notify"
 * (keyed by user_id), and the users of part user ("workers"). The device topology answers the
 * bare Devices form (code/msg beside location_list), shared with part access.
 * A skeleton: part identification's helper refines it to what its screens read.
 */
public final class IdentificationEndpoints implements BackendServer.Part {

    static final String CARDS = "nfc_cards";

    @Override
    public void register(BackendServer s) {
        s.store().idField(CARDS, "nfc_id").idField("nfc_sessions", "session_id").idField("faces", "face_id")
                .idField("face_notify", "user_id").idField("face_tokens", "token");

        s.on("GET", "door-access/api/v1/face_notify/{user_id}", call -> {
            JsonObject n = s.store().find("face_notify", call.param("user_id"));
            return n == null ? "" : Store.text(n, "status");
        });
        s.on("GET", "door-access/api/v1/devices/topology", call -> topology(s));

        // Faces.
        s.on("GET", "door-access/api/v1/face/info/face_worker", call -> s.page(s.filter(workers(s, "faces", true), call), call));
        s.on("GET", "door-access/api/v1/face/info/not_set_face", call -> s.page(s.filter(workers(s, "faces", false), call), call));
        s.on("GET", "door-access/api/v1/face/{user_id}", call -> {
            JsonArray faces = new JsonArray();
            s.store().where("faces", "user_id", call.param("user_id")).forEach(faces::add);
            JsonObject r = new JsonObject();
            r.add("faces", faces);
            return r;
        });
        s.on("DELETE", "door-access/api/v1/face/manager/token/{token}", s.delete("face_tokens", "token"));
        s.on("DELETE", "door-access/api/v1/face/{user_id}/{face_id}", call -> {
            JsonObject face = s.store().get("faces", call.param("face_id"));
            if (!Store.text(face, "user_id").equals(call.param("user_id"))) throw ApiError.notFound("faces", call.param("face_id"));
            s.store().delete("faces", call.param("face_id"));
            return call.param("face_id");
        });
        s.on("POST", "door-access/api/v1/face/user/worker", call -> {
            JsonObject body = call.bodyObject();
            if (!body.has("user_id")) body.addProperty("user_id", call.account().workerId);
            return s.store().create("faces", body);
        });
        s.on("POST", "door-access/api/v1/face/manager/worker/{worker_id}", call -> {
            s.store().get(UserEndpoints.WORKERS, call.param("worker_id"));
            JsonObject body = call.bodyObject();
            body.addProperty("user_id", call.param("worker_id"));
            return s.store().create("faces", body);
        });

        // NFC cards.
        s.on("GET", "door-access/api/v1/nfc/manager/check_status/{nfc_id}", call -> transfer(s, s.store().get(CARDS, call.param("nfc_id"))));
        s.on("GET", "door-access/api/v1/nfc/info/nfc_list", s.listPaged(CARDS, "nfc_id", "note", "token", "worker_name"));
        s.on("GET", "door-access/api/v1/nfc/info/nfc_count", call -> {
            List<JsonObject> cards = s.store().all(CARDS);
            int unbound = 0, disabled = 0;
            for (JsonObject c : cards) {
                if (Store.text(c, "worker_id").isEmpty()) unbound++;
                if ("LOST".equals(Store.text(c, "status"))) disabled++;
            }
            JsonObject r = new JsonObject();
            r.addProperty("total", cards.size());
            r.addProperty("unregister_count", unbound);
            r.addProperty("disabled_count", disabled);
            return r;
        });
        s.on("PUT", "door-access/api/v1/nfc/manager/wait_allocate/{nfc_id}", call -> NetworkEndpoints.status(s, CARDS, call.param("nfc_id"), "WAIT_ALLOCATE"));
        s.on("PUT", "door-access/api/v1/nfc/manager/recover/{nfc_id}", call -> NetworkEndpoints.status(s, CARDS, call.param("nfc_id"), "ACTIVE"));
        s.on("PUT", "door-access/api/v1/nfc/user/report_loss/{nfc_id}", call -> NetworkEndpoints.status(s, CARDS, call.param("nfc_id"), "LOST"));
        s.on("PUT", "door-access/api/v1/nfc/manager/report_loss/{nfc_id}", call -> NetworkEndpoints.status(s, CARDS, call.param("nfc_id"), "LOST"));
        s.on("GET", "door-access/api/v1/nfc/info/nfc_worker", call -> {
            List<JsonObject> workers = workers(s, CARDS, true);
            if (call.queryBool("only_disabled")) {
                workers.removeIf(w -> !"LOST".equals(cardStatus(s, Store.text(w, "worker_id"))));
            }
            return call.query("page_size") == null ? s.filter(workers, call) : s.page(s.filter(workers, call), call);
        });
        s.on("GET", "door-access/api/v1/nfc/info/not_set_nfc", call -> {
            List<JsonObject> workers = s.filter(workers(s, CARDS, false), call);
            return call.query("page_size") == null ? workers : s.page(workers, call);
        });
        s.on("POST", "door-access/api/v1/{type}/manager/worker/{worker_id}", call -> {
            s.store().get(UserEndpoints.WORKERS, call.param("worker_id"));
            JsonObject body = call.bodyObject();
            String nfc = Store.text(body, "nfc_id");
            if ("nfc".equals(call.param("type")) && !nfc.isEmpty()) {
                JsonObject card = s.store().get(CARDS, nfc);
                String owner = Store.text(card, "worker_id");
                if (!owner.isEmpty() && !owner.equals(call.param("worker_id")) && !call.queryBool("is_confirm")) {
                    throw new ApiError("E_U_ACCESS_NFC_HAS_BOUND", "this card belongs to another user");
                }
                JsonObject change = new JsonObject();
                change.addProperty("worker_id", call.param("worker_id"));
                return transfer(s, s.store().update(CARDS, nfc, change));
            }
            body.addProperty("type", call.param("type"));
            body.addProperty("worker_id", call.param("worker_id"));
            return transfer(s, s.store().create("credential_changes", body));
        });
        s.on("POST", "door-access/api/v1/nfc/manager", call -> {
            JsonObject body = call.bodyObject();
            if (!body.has("status")) body.addProperty("status", "ACTIVE");
            JsonObject card = s.store().create(CARDS, body);
            JsonObject r = new JsonObject();
            r.addProperty("unique_id", Store.text(card, "nfc_id"));
            r.addProperty("token", Store.text(card, "token"));
            r.addProperty("note", Store.text(card, "note"));
            return r;
        });
        s.on("POST", "door-access/api/v1/nfc/manager/workers", call -> {
            JsonObject body = call.bodyObject();
            String nfc = Store.text(body, "nfc_id");
            JsonObject change = new JsonObject();
            change.addProperty("worker_id", Store.text(body, "worker_id"));
            s.store().update(CARDS, nfc, change);
            return null;
        });
        s.on("DELETE", "door-access/api/v1/nfc/manager/delete/{nfc_id}", s.delete(CARDS, "nfc_id"));
        s.on("POST", "door-access/api/v1/nfc/manager/session", call -> {
            JsonObject session = s.store().create("nfc_sessions", call.bodyObject());
            JsonObject r = new JsonObject();
            r.addProperty("session_id", Store.text(session, "session_id"));
            return r;
        });
        s.on("DELETE", "door-access/api/v1/nfc/manager/session/{session_id}", s.delete("nfc_sessions", "session_id"));
        s.on("GET", "door-access/api/v1/nfc/manager/session/{session_id}", call -> {
            JsonObject session = s.store().get("nfc_sessions", call.param("session_id"));
            String nfc = Store.text(session, "nfc_id");
            if (nfc.isEmpty()) throw new ApiError("E_C_ACCESS_NFC_READ_POLL_TOKEN_EMPTY", "no card read yet");
            return transfer(s, s.store().get(CARDS, nfc));
        });
    }

    /** NfcTransferResult of a card. */
    private static JsonObject transfer(BackendServer s, JsonObject card) {
        JsonObject r = new JsonObject();
        r.addProperty("token", Store.text(card, "token"));
        r.addProperty("note", Store.text(card, "note"));
        r.addProperty("type", Store.text(card, "type"));
        r.addProperty("status", 0);
        r.addProperty("disable", "LOST".equals(Store.text(card, "status")));
        String owner = Store.text(card, "worker_id");
        JsonObject w = owner.isEmpty() ? null : s.store().find(UserEndpoints.WORKERS, owner);
        if (w != null) {
            r.add("current_user", w);
        }
        return r;
    }

    /** The workers that have (or have not) an item in the collection under worker_id/user_id. */
    private static List<JsonObject> workers(BackendServer s, String collection, boolean having) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : s.store().all(UserEndpoints.WORKERS)) {
            String id = Store.text(w, "worker_id");
            boolean has = !s.store().where(collection, "worker_id", id).isEmpty()
                    || !s.store().where(collection, "user_id", id).isEmpty();
            if (has == having) out.add(w);
        }
        return out;
    }

    private static String cardStatus(BackendServer s, String workerId) {
        for (JsonObject c : s.store().where(CARDS, "worker_id", workerId)) return Store.text(c, "status");
        return "";
    }

    /** Devices: the bare form (no data envelope) that DeviceRepository/DoorAccessApi read. */
    static Reply topology(BackendServer s) {
        JsonObject devices = new JsonObject();
        devices.addProperty("code", "SUCCESS");
        devices.addProperty("msg", "success");
        JsonArray locations = new JsonArray();
        s.store().all("device_locations").forEach(locations::add);
        devices.add("location_list", locations);
        return Reply.json(devices);
    }
}
