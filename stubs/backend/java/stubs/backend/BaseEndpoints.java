package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

/**
 * Backend stand-in endpoints of the basebusiness part (see BackendServer): the calls of
 * com.privovio.basebusiness.api.UumApiService, ResourceDomainApi ("settings sync") and EsmApi,
 * the cell-based lookup of CellBasedInterceptor (identity-providers/fetch, which names the host
 * the app then calls: this stand-in), the error-message pack ErrorMessageManager downloads
 * (web_file + "/language-packs.json"), the avatar upload links and the files sent to them, and
 * "/_stub/{collection}" to put data into the stand-in from tests and the start command.
 */
public final class BaseEndpoints implements BackendServer.Part {

    /** Messages of the error codes this stand-in answers, as the language pack gives them. */
    static final String[][] ERROR_MESSAGES = {
            {"E_U_UNAUTHORIZED", "Please sign in."},
            {"E_U_ACCESS_TOKEN_INVALID", "Your session has expired. Please sign in again."},
            {"E_U_ACCESS_TOKEN_EXPIRED", "Your session has expired. Please sign in again."},
            {"E_U_INVALID_SESSION", "Your session has expired. Please sign in again."},
            {"E_U_RESOURCE_NOT_FOUND", "It no longer exists."},
            {"E_U_INVALID_PARAMETER", "Please check what you entered."},
            {"E_U_API_NOT_FOUND", "This is not available."},
            {"E_U_UD_FAILED_TO_SIGN_IN", "Incorrect email or password."},
            {"E_U_UD_FAILED_TO_SIGN_IN_ACCOUNT_NOT_REGISTER", "This account is not registered in this workspace."},
            {"E_U_UD_PASSWORD_INCORRECT", "The current password is incorrect."},
            {"E_U_WORKSPACE_NOT_FOUND", "No workspace has this name."},
            {"E_S", "Something went wrong. Please try again later."},
            {"E_C", "Something went wrong. Please try again."},
    };

    @Override
    public void register(BackendServer s) {
        // Resource domains: where the app finds its web pages and files (this stand-in).
        s.onPublic("GET", "core-workspace/api/v1/public/resource/domains", call -> resourceDomains(call));
        s.onPublic("GET", "eot/api/resource/domains", call -> resourceDomains(call));
        s.onPublic("GET", "language-packs.json", call -> languagePack());
        // The list of environments that AccountRemoteSource.getEnvDomains asks for: a bare list.
        s.onPublic("GET", "domains", call -> {
            JsonArray list = new JsonArray();
            JsonObject d = new JsonObject();
            d.addProperty("env", "custom");
            d.addProperty("name", "custom");
            d.addProperty("gateway", call.baseUrl());
            d.addProperty("host", "127.0.0.1");
            d.addProperty("domain", ".127.0.0.1");
            list.add(d);
            return Reply.json(list);
        });

        // Cell-based lookup: which API host serves a workspace.
        s.onPublic("POST", "core-workspace/api/v1/public/workspace/identity-providers/fetch", call -> {
            String domain = call.bodyString("domain");
            if (domain == null || !domain.equalsIgnoreCase(s.accounts().workspace)) {
                throw new ApiError("E_U_WORKSPACE_NOT_FOUND", "no workspace " + domain);
            }
            JsonObject info = new JsonObject();
            info.addProperty("domain", s.accounts().workspace);
            info.add("endpoints", endpoints(call));
            info.add("identity_providers", new JsonArray());
            return info;
        });

        // Settings sync (AppRepository.syncSettings): the resource domain.
        s.on("GET", "eot/api/resource/domain", call -> call.baseUrl());

        // Account info and profile (AppRepository.fetchProfile).
        s.on("GET", "eot/api/account/info", call -> profile(s, call.account(), call.session().token));
        s.on("PUT", "eot/api/account/update", call -> {
            updateProfile(s, call.account(), call.bodyObject());
            return null;
        });
        s.on("PUT", "eot/api/account/update-other", call -> {
            JsonObject body = call.bodyObject();
            String workerId = Store.text(body, "worker_id");
            Accounts.Account other = s.accounts().byId(workerId);
            if (other != null) {
                updateProfile(s, other, body);
            } else {
                s.store().update(UserEndpoints.WORKERS, workerId, withoutNulls(body));
            }
            return null;
        });
        s.on("POST", "eot/api/account/avatar/upload-link", call -> uploadLink(s, call));
        s.on("POST", "eot/api/user/company_worker/avatar/upload-link", call -> uploadLink(s, call));
        s.onPublic("POST", "_upload/{id}", call -> storeFile(s, call));
        s.onPublic("PUT", "_upload/{id}", call -> storeFile(s, call));
        s.onPublic("GET", "_files/{id}", call -> {
            JsonObject f = s.store().get("files", call.param("id"));
            return new Reply(200, Store.text(f, "content_type"),
                    java.util.Base64.getDecoder().decode(Store.text(f, "bytes")));
        });

        // Push token register and delete.
        s.on("POST", "notification/api/v1/push/token", call -> {
            JsonObject body = call.bodyObject();
            String token = Store.text(body, "token");
            if (token.isEmpty()) throw ApiError.invalid("token", "token is empty");
            JsonObject item = withoutNulls(body);
            item.addProperty("id", token);
            item.addProperty("user_id", call.account().id);
            s.store().put("push_tokens", item);
            return null;
        });
        s.on("POST", "notification/api/v1/push/token/delete", call -> {
            String token = call.bodyString("token");
            JsonObject item = s.store().get("push_tokens", token);
            if (!Store.text(item, "user_id").equals(call.account().id)) throw ApiError.notFound("push_tokens", token);
            s.store().delete("push_tokens", token);
            return null;
        });

        // Sign-in on another device by QR code: the code is created by that device (here through
        // /_stub/qrcodes), scanned, then confirmed or cancelled by the app.
        s.on("PUT", "eot/api/account/qrcode/{code}/scan", call -> qrState(s, call, "scanned", null));
        s.on("PUT", "eot/api/account/qrcode/{code}/confirm", call -> qrState(s, call, "confirmed", "scanned"));
        s.on("PUT", "eot/api/account/qrcode/{code}/cancel", call -> qrState(s, call, "cancelled", null));

        // Door access device sign-in and manager check.
        s.on("POST", "door-access/api/v1/device/login/authorize", call -> {
            JsonObject body = call.bodyObject();
            String deviceId = Store.text(body, "device_id");
            s.store().get("devices", deviceId);
            JsonObject auth = withoutNulls(body);
            auth.addProperty("user_id", call.account().id);
            return Store.text(s.store().create("device_authorizations", auth), "id");
        });
        s.on("GET", "door-access/api/v1/device/door_access_manager/check/{agent_id}/{device_id}", call -> {
            JsonObject device = s.store().get("devices", call.param("device_id"));
            JsonObject r = new JsonObject();
            r.addProperty("is_door_access_manager", !call.account().has("member"));
            r.addProperty("device_resource_name", Store.text(device, "name"));
            return r;
        });

        // Device data collection (EsmApi).
        s.onPublic("POST", "esm/api/v1/device/collect", call -> {
            JsonObject item = call.body().isJsonObject() ? call.bodyObject() : new JsonObject();
            item.addProperty("user_id", call.account() == null ? "" : call.account().id);
            JsonObject stored = s.store().create("esm_collect", item);
            // EsmCollectResult: the device id the app keeps (AppPreferences.setDeviceId).
            JsonObject r = new JsonObject();
            r.addProperty("deviceId", Store.text(stored, "id"));
            return r;
        });

        // Data for tests and the start command: put items into a collection, read them back.
        s.onPublic("POST", "_stub/{collection}", call -> {
            JsonElement body = call.body();
            if (body.isJsonArray()) {
                JsonArray out = new JsonArray();
                for (JsonElement e : body.getAsJsonArray()) out.add(s.store().create(call.param("collection"), e.getAsJsonObject()));
                return out;
            }
            return s.store().create(call.param("collection"), call.bodyObject());
        });
        s.onPublic("GET", "_stub/{collection}", call -> s.store().all(call.param("collection")));
    }

    static JsonObject endpoints(Call call) {
        JsonObject e = new JsonObject();
        e.addProperty("api", call.baseUrl());
        e.addProperty("login", call.baseUrl());
        e.addProperty("portal", call.baseUrl() + "/portal");
        e.addProperty("cloud", call.baseUrl());
        return e;
    }

    static JsonObject resourceDomains(Call call) {
        JsonObject d = new JsonObject();
        d.addProperty("cloud", call.baseUrl());
        d.addProperty("login", call.baseUrl());
        d.addProperty("portal", call.baseUrl() + "/portal");
        d.addProperty("web_icons", call.baseUrl() + "/_files");
        d.addProperty("web_file", call.baseUrl());
        return d;
    }

    static Reply languagePack() {
        JsonObject pack = new JsonObject();
        for (String[] m : ERROR_MESSAGES) {
            JsonObject msg = new JsonObject();
            msg.addProperty("en-US", m[1]);
            pack.add(m[0], msg);
        }
        return Reply.json(pack);
    }

    /** The account's profile: what the API reports for it, with the changes made through update. */
    static JsonObject profile(BackendServer s, Accounts.Account a, String session) {
        JsonObject p = s.accounts().profile(a, session);
        JsonObject changes = s.store().find("account_profiles", a.id);
        if (changes != null) {
            for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().endsWith("_at")) p.add(e.getKey(), e.getValue());
            }
            if (changes.has("first_name") || changes.has("last_name")) {
                p.addProperty("name", (Store.text(p, "first_name") + " " + Store.text(p, "last_name")).trim());
            }
        }
        // an avatar saved as the key of an uploaded file is answered as that file's address
        if (s.store().find("files", Store.text(p, "avatar")) != null) {
            p.addProperty("avatar", s.baseUrl() + "/_files/" + Store.text(p, "avatar"));
        }
        return p;
    }

    /** Keeps the profile fields of UpdateAccountInfoParams that the body gives. */
    static void updateProfile(BackendServer s, Accounts.Account a, JsonObject body) {
        JsonObject changes = new JsonObject();
        for (String f : new String[]{"area_code", "name", "phone", "first_name", "last_name", "what_I_do",
                "location_id", "alias", "avatar"}) {
            if (body.has(f) && !body.get(f).isJsonNull()) changes.add(f, body.get(f));
        }
        if (s.store().find("account_profiles", a.id) == null) {
            changes.addProperty("id", a.id);
            s.store().create("account_profiles", changes);
        } else {
            s.store().update("account_profiles", a.id, changes);
        }
    }

    static JsonObject withoutNulls(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getValue().isJsonNull()) out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    private static Object uploadLink(BackendServer s, Call call) {
        JsonObject body = call.bodyObject();
        String name = Store.text(body, "file_name");
        if (name.isEmpty()) throw ApiError.invalid("file_name", "file_name is empty");
        String id = s.store().newId() + extension(name);
        JsonObject link = new JsonObject();
        link.addProperty("upload_link", call.baseUrl() + "/_upload/" + id);
        link.addProperty("img_full_url", call.baseUrl() + "/_files/" + id);
        // the form's fields, as a storage service's POST form has them: the key the file is kept under
        JsonObject form = new JsonObject();
        form.addProperty("key", id);
        link.add("form_data", form);
        return link;
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /**
     * Keeps the file sent to an upload link: a POST form's "file" part (its type from the key's name) or a
     * PUT's body; answered as a storage service does, 204 with an ETag (here a hash of the stored bytes).
     */
    private static Object storeFile(BackendServer s, Call call) {
        JsonObject f = new JsonObject();
        f.addProperty("id", call.param("id"));
        String type = call.header("content-type");
        byte[] bytes = call.bodyBytes();
        if (type != null && type.startsWith("multipart/form-data")) {
            String text = new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(type.substring(type.indexOf("boundary=") + 9)))) {
                int head = part.indexOf("\r\n\r\n");
                if (head >= 0 && part.substring(0, head).contains("name=\"file\"")) {
                    bytes = part.substring(head + 4, part.length() - 2).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
                    type = java.net.URLConnection.guessContentTypeFromName(call.param("id"));
                }
            }
        }
        f.addProperty("content_type", type == null ? "application/octet-stream" : type);
        f.addProperty("bytes", java.util.Base64.getEncoder().encodeToString(bytes));
        s.store().put("files", f);
        return new Reply(204, "text/plain", new byte[0]).header("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"");
    }

    private static Object qrState(BackendServer s, Call call, String state, String required) {
        String code = call.param("code");
        JsonObject qr = s.store().get("qrcodes", code);
        if (required != null && !required.equals(Store.text(qr, "status"))) {
            throw new ApiError("E_U_INVALID_PARAMETER", "the code is " + Store.text(qr, "status") + ", not " + required);
        }
        JsonObject change = new JsonObject();
        change.addProperty("status", state);
        change.addProperty("user_id", call.account().id);
        s.store().update("qrcodes", code, change);
        return null;
    }
}
