package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Session;

/**
 * Backend stand-in endpoints of sign-in (part login; see BackendServer): sign-in with email and
 * password, sign-out, token refresh, password change, the password policy and the identity
 * provider lookup. The app's Retrofit interface for these calls (com.privovio.login.api's
 * LoginRepository and its API) is not in the tree; the paths below are the ones this stand-in
 * serves, named in /work/tools/NOTES-backend.md for whoever writes that interface:
 *
 *   POST eot/api/account/login          {username, password, second_domain} -> JsonResult<UserInfo>
 *   POST eot/api/account/logout         (session)                           -> JsonResult<Void>
 *   POST eot/api/account/token/refresh  {refresh_token, company_id}         -> JsonResult<RefreshToken>
 *   PUT  eot/api/account/{user_id}/password  ChangePasswordParam            -> JsonResult<UserInfo>
 *   GET  eot/api/account/password/policy                                    -> JsonResult<PolicySettings>
 *   POST core-workspace/api/v1/public/workspace/idps/fetch  IdpParam        -> JsonResult<IdpsData>
 *
 * Sign-in accepts only the accounts the stand-in was started with (Accounts). A right password
 * answers UserInfo the way the API reports the account: a session ("token", "refresh_token",
 * "token_expires" in epoch milliseconds) and the profile, or, where the account's attributes say
 * so, a "status" (MFA_REQUIRED, MFA_ENROLL, PASSWORD_EXPIRED, EMAIL_VERIFY_REQUIRED, LOCKED_OUT:
 * no session, a "state_token"; PASSWORD_WARN, LOCATION_REQUIRED: a session too), which the
 * app's LoginResultHandler acts on. A wrong password answers E_U_UD_FAILED_TO_SIGN_IN, an
 * unknown email or another workspace E_U_UD_FAILED_TO_SIGN_IN_ACCOUNT_NOT_REGISTER.
 */
public final class LoginEndpoints implements BackendServer.Part {

    @Override
    public void register(BackendServer s) {
        s.onPublic("POST", "eot/api/account/login", call -> login(s, call));

        s.on("POST", "eot/api/account/logout", call -> {
            s.closeSession(call.session());
            return null;
        });

        s.onPublic("POST", "eot/api/account/token/refresh", call -> {
            Session old = s.sessionByRefreshToken(call.bodyString("refresh_token"));
            if (old == null) throw new ApiError("E_U_INVALID_SESSION", "the refresh token is not valid");
            s.closeSession(old);
            Session fresh = s.openSession(old.account);
            JsonObject r = new JsonObject();
            r.addProperty("access_token", fresh.token);
            r.addProperty("refresh_token", fresh.refreshToken);
            r.addProperty("token_expires", fresh.expires);
            r.addProperty("token_type", "Bearer");
            return r;
        });

        s.onPublic("PUT", "eot/api/account/{user_id}/password", call -> changePassword(s, call));

        s.onPublic("GET", "eot/api/account/password/policy", call -> {
            JsonObject settings = new JsonObject();
            settings.add("settings", policy());
            settings.add("effects", new JsonArray());
            return settings;
        });

        s.onPublic("POST", "core-workspace/api/v1/public/workspace/idps/fetch", call -> {
            String domain = call.bodyString("domain");
            if (domain == null || !domain.equalsIgnoreCase(s.accounts().workspace)) {
                throw new ApiError("E_U_WORKSPACE_NOT_FOUND", "no workspace " + domain);
            }
            // Only the workspace's own sign-in (system key "uid"): email and password.
            JsonObject uid = new JsonObject();
            uid.addProperty("idp_id", "uid");
            uid.add("logo", JsonNull.INSTANCE);
            uid.addProperty("name", "UID");
            uid.addProperty("system_key", "uid");
            JsonArray idps = new JsonArray();
            idps.add(uid);
            JsonObject data = new JsonObject();
            data.add("idps", idps);
            return data;
        });
    }

    private static Object login(BackendServer s, Call call) {
        String username = call.bodyString("username");
        String password = call.bodyString("password");
        String domain = call.bodyString("second_domain");
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new ApiError("E_U_UD_FAILED_TO_SIGN_IN", "Incorrect email or password.");
        }
        Accounts.Account a = s.accounts().find(username);
        if (a == null || (domain != null && !domain.isEmpty() && !domain.equalsIgnoreCase(s.accounts().workspace))) {
            throw new ApiError("E_U_UD_FAILED_TO_SIGN_IN_ACCOUNT_NOT_REGISTER",
                    "This account is not registered in this workspace.");
        }
        if (!a.passwordIs(password)) {
            throw new ApiError("E_U_UD_FAILED_TO_SIGN_IN", "Incorrect email or password.");
        }
        return userInfo(s, a);
    }

    /** UserInfo for a right password, as the account stands. */
    static JsonObject userInfo(BackendServer s, Accounts.Account a) {
        String status = null;
        boolean session = true;
        if (a.has("locked")) {
            status = "LOCKED_OUT";
            session = false;
        } else if (a.has("mfa_enroll")) {
            status = "MFA_ENROLL";
            session = false;
        } else if (a.has("mfa")) {
            status = "MFA_REQUIRED";
            session = false;
        } else if (a.has("email_verify")) {
            status = "EMAIL_VERIFY_REQUIRED";
            session = false;
        } else if (a.has("password_expired") && !a.passwordRenewed) {
            status = "PASSWORD_EXPIRED";
            session = false;
        } else if (a.has("password_warn") && !a.passwordRenewed) {
            status = "PASSWORD_WARN";
        } else if (a.has("location_required")) {
            status = "LOCATION_REQUIRED";
        }

        JsonObject info = new JsonObject();
        if (session) {
            Session opened = s.openSession(a);
            info.add("profile", BaseEndpoints.profile(s, a, opened.token));
            info.addProperty("token", opened.token);
            info.addProperty("refresh_token", opened.refreshToken);
            info.addProperty("token_expires", opened.expires);
            info.addProperty("session", opened.token);
        } else {
            info.add("profile", JsonNull.INSTANCE);
            info.add("token", JsonNull.INSTANCE);
            info.add("refresh_token", JsonNull.INSTANCE);
            info.addProperty("token_expires", 0);
            info.add("session", JsonNull.INSTANCE);
        }
        info.addProperty("status", status == null ? "SUCCESS" : status);
        if (status != null && !"LOCATION_REQUIRED".equals(status)) {
            a.stateToken = s.newToken();
            info.addProperty("state_token", a.stateToken);
        } else {
            info.add("state_token", JsonNull.INSTANCE);
        }
        info.add("policy", "PASSWORD_WARN".equals(status) || "PASSWORD_EXPIRED".equals(status) ? policy() : JsonNull.INSTANCE);
        info.addProperty("allow_unlock", a.has("locked"));
        if (a.has("locked")) {
            info.addProperty("error", "This account is locked.");
        } else {
            info.add("error", JsonNull.INSTANCE);
        }
        return info;
    }

    /**
     * ChangePasswordParam: the old password must be right; the caller is the account's session
     * or holds the state token its sign-in answered (a password that expired).
     */
    private static Object changePassword(BackendServer s, Call call) {
        Accounts.Account a = s.accounts().byId(call.param("user_id"));
        Session session = s.session(call.bearerToken());
        String stateToken = call.bodyString("change_password_token");
        if (a == null) throw ApiError.notFound("users", call.param("user_id"));
        boolean allowed = (session != null && session.account == a)
                || (stateToken != null && stateToken.equals(a.stateToken));
        if (!allowed) throw new ApiError("E_U_UNAUTHORIZED", "sign in first");
        String oldPassword = value(call.bodyObject().get("old_password"));
        String newPassword = value(call.bodyObject().get("new_password"));
        if (oldPassword == null || !a.passwordIs(oldPassword)) {
            throw new ApiError("E_U_UD_PASSWORD_INCORRECT", "The current password is incorrect.");
        }
        if (newPassword == null || newPassword.isEmpty()) throw ApiError.invalid("new_password", "the new password is empty");
        if (newPassword.equals(oldPassword)) {
            throw ApiError.invalid("new_password", "the new password must differ from the current one");
        }
        a.setPassword(newPassword);
        a.passwordRenewed = true;
        a.stateToken = null;
        s.closeSessions(a);
        return userInfo(s, a);
    }

    private static String value(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        JsonObject o = e.getAsJsonObject();
        return o.has("value") && !o.get("value").isJsonNull() ? o.get("value").getAsString() : null;
    }

    /** The password policy as com.privovio.data.models.account.Policy reads it. */
    static JsonObject policy() {
        JsonObject age = new JsonObject();
        age.addProperty("expireWarnDays", 7);
        age.addProperty("historyCount", 0);
        age.addProperty("maxAgeDays", 90);
        age.addProperty("minAgeMinutes", 0);
        age.addProperty("expiredSeconds", 0);
        JsonObject common = new JsonObject();
        common.addProperty("exclude", false);
        JsonObject dictionary = new JsonObject();
        dictionary.add("common", common);
        JsonObject complexity = new JsonObject();
        complexity.add("dictionary", dictionary);
        complexity.add("excludeAttributes", new JsonArray());
        complexity.addProperty("excludeUsername", false);
        complexity.addProperty("minLength", 8);
        complexity.addProperty("minLowerCase", 0);
        complexity.addProperty("minNumber", 0);
        complexity.addProperty("minSymbol", 0);
        complexity.addProperty("minUpperCase", 0);
        JsonObject lockout = new JsonObject();
        lockout.addProperty("autoUnlockMinutes", 30);
        lockout.addProperty("maxAttempts", 10);
        lockout.addProperty("sendLockoutEmail", false);
        lockout.addProperty("showLockoutFailures", false);
        JsonObject password = new JsonObject();
        password.add("age", age);
        password.add("complexity", complexity);
        password.add("lockout", lockout);
        JsonObject recoveryToken = new JsonObject();
        recoveryToken.addProperty("tokenLifetimeMinutes", 60);
        JsonObject properties = new JsonObject();
        properties.add("recoveryToken", recoveryToken);
        JsonObject email = new JsonObject();
        email.add("properties", properties);
        email.addProperty("status", "ACTIVE");
        JsonObject sms = new JsonObject();
        sms.addProperty("status", "INACTIVE");
        JsonObject factors = new JsonObject();
        factors.add("email", email);
        factors.add("sms", sms);
        JsonObject recovery = new JsonObject();
        recovery.add("factors", factors);
        JsonObject policy = new JsonObject();
        policy.add("password", password);
        policy.add("recovery", recovery);
        return policy;
    }
}
