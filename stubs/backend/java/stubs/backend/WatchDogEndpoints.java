package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;

/**
 * Backend stand-in endpoints of parts login and watchdog beyond the sign-in calls of
 * {@link LoginEndpoints} (see BackendServer): the sign-in address of a workspace's identity
 * provider, and a new password set with the token a reset link carries. The PIN guard (watchdog)
 * keeps its PIN on the device and checks the account password through the sign-in call.
 *
 *   GET core-workspace/api/v1/public/workspace/idps/{idp_id}/login-url?relay_state=R
 *                                            -> {"idp_login_url": page of that provider}
 *   PUT eot/api/account/{user_id}/password/reset  ChangePasswordParam -> JsonResult<UserInfo>
 *
 * Identity providers are the workspace's own sign-in ("uid") and those in the store collection
 * "identity_providers" (field "idp_id").
 */
public final class WatchDogEndpoints implements BackendServer.Part {

    @Override
    public void register(BackendServer s) {
        s.onPublic("GET", "core-workspace/api/v1/public/workspace/idps/{idp_id}/login-url", call -> {
            String idpId = call.param("idp_id");
            if (!"uid".equals(idpId) && s.store().where("identity_providers", "idp_id", idpId).isEmpty()) {
                throw ApiError.notFound("identity_providers", idpId);
            }
            String relayState = call.query("relay_state");
            JsonObject r = new JsonObject();
            r.addProperty("idp_login_url", call.baseUrl() + "/_sso/idp/" + encode(idpId)
                    + "?relay_state=" + encode(relayState == null ? "" : relayState));
            return r;
        });

        s.onPublic("PUT", "eot/api/account/{user_id}/password/reset", call -> resetPassword(s, call));
    }

    /**
     * The token must be the one the account's last sign-in answered (its state token); the new
     * password replaces the old one, ends the account's sessions and signs it in afresh.
     */
    private static Object resetPassword(BackendServer s, Call call) {
        Accounts.Account a = s.accounts().byId(call.param("user_id"));
        if (a == null) throw ApiError.notFound("users", call.param("user_id"));
        String token = call.bodyString("change_password_token");
        if (token == null || token.isEmpty() || !token.equals(a.stateToken)) {
            throw new ApiError("E_U_INVALID_TOKEN", "the reset link is not valid any more");
        }
        String newPassword = value(call.bodyObject().get("new_password"));
        if (newPassword == null || newPassword.isEmpty()) throw ApiError.invalid("new_password", "the new password is empty");
        a.setPassword(newPassword);
        a.passwordRenewed = true;
        a.stateToken = null;
        s.closeSessions(a);
        return LoginEndpoints.userInfo(s, a);
    }

    private static String value(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        JsonObject o = e.getAsJsonObject();
        return o.has("value") && !o.get("value").isJsonNull() ? o.get("value").getAsString() : null;
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
