package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The accounts the backend stand-in accepts (part of the stand-in's core, see BackendServer).
 * There is no built-in account or password: they are given at the start, as a list
 * "EMAIL:PASSWORD[:ATTR+ATTR...]" separated by commas, semicolons or new lines, through
 * BackendServer's constructor, its --account option, the system property
 * {@value #ACCOUNTS_SETTING} or the environment variable STUBS_BACKEND_ACCOUNTS. All accounts
 * belong to one company whose workspace (the "domain" the login screen asks for) is
 * {@value #WORKSPACE_SETTING} / STUBS_BACKEND_WORKSPACE, "stub" when unset.
 *
 * The attributes say how the account stands, and the stand-in reports them as the API would,
 * so that the app's own checks run on them:
 * mfa (sign-in answers status MFA_REQUIRED with a state token), mfa_enroll (MFA_ENROLL),
 * password_expired (PASSWORD_EXPIRED), password_warn (PASSWORD_WARN: signed in, password about
 * to expire), locked (LOCKED_OUT), email_verify (EMAIL_VERIFY_REQUIRED), location_required
 * (LOCATION_REQUIRED), new (profile "newly_created"), member (no admin role and no
 * "user.admin_app" category), no_login (no "ud.uid_app.login" privilege), inactive (no company),
 * push (also the push.notification.* privileges: the main screen's notifications page).
 * The first account is the company's main administrator, the others sub-administrators,
 * unless marked member.
 */
public final class Accounts {

    public static final String ACCOUNTS_SETTING = "stubs.backend.accounts";
    public static final String WORKSPACE_SETTING = "stubs.backend.workspace";

    static final Set<String> ATTRIBUTES = new LinkedHashSet<>(Arrays.asList(
            "mfa", "mfa_enroll", "password_expired", "password_warn", "locked", "email_verify",
            "location_required", "new", "member", "no_login", "inactive", "push"));

    /**
     * What a main or sub-administrator may do: the privilege keys the app checks
     * (com.privovio.basebusiness.helpers.BaseContext, PermissionChecker, PrivilegeChecker),
     * each granted without condition.
     */
    static final List<String> ADMIN_PRIVILEGES = List.of(
            "ud.uid_app.login", "ud.user", "ud.user.add", "ud.user.edit", "ud.user.view", "ud.user.invite",
            "ud.user.unassign.edit", "ud.user.unassign.view", "ud.admin.list", "ud.group.assign", "ud.group.edit",
            "ud.group.view", "ud.role.assign", "ud.tag.edit", "ud.tag.view", "ud.lcm.activate", "ud.lcm.deactivate",
            "ud.lcm.delete", "ud.lcm.expire_password", "ud.lcm.reset_password", "ud.lcm.status.list",
            "ud.lcm.suspend", "ud.lcm.unlock", "ud.lcm.unsuspend", "mfa.user_mfa.reset",
            "access.agent.update", "access.base", "access.capture", "access.capture_video",
            "access.captures_list.view", "access.credential.nfc.add", "access.credential.nfc.assign",
            "access.credential.nfc.replace", "access.credential.nfc.unassign", "access.device.edit",
            "access.device.view", "access.door.unlock", "access.door_guard.edit", "access.door_guard_entrance.view",
            "access.face", "access.face.assign.self", "access.face.create", "access.face.delete", "access.face.list",
            "access.nfc.assign.self", "access.nfc.edit", "access.nfc.view", "access.nfc.view.self",
            "access.pincode.edit", "access.pincode.edit.self", "access.pincode_settings.edit",
            "access.pincode_settings.view", "access.remote_view.view", "access.unlock_door.edit",
            "access.visitor.edit", "access.visitor.status.update", "access.visitor.view",
            "application.user_detail.view", "apps.applications.assign", "apps.applications.assign.self",
            "apps.applications.view",
            "esm.device_assignment.view", "location.agent.delete", "location.door", "location.door.add",
            "location.door.delete", "location.door.edit", "location.door_details.view", "location.door_group.add",
            "location.door_group.edit", "location.door_group_list.view", "location.door_list.view",
            "location.floor.add", "location.floor.delete", "location.floor.edit", "location.floor_list.view",
            "location.host_device_admin.add", "location.host_device_admin.delete", "location.host_device_admin.edit",
            "location.host_device_admin_list.view", "location.host_device_controller.view", "location.layout.edit",
            "location.layout.view", "location.mobile_location_entrance.view", "location.site", "location.site.add",
            "location.site.delete", "location.site.edit", "location.site_details.view", "mdm.devices",
            "network.iot_device.add", "network.iot_device.delete", "network.iot_device.edit",
            "network.iot_device.view", "network.vpn.assign", "network.vpn.assign.self", "network.vpn.connect",
            "network.vpn.disconnect", "network.vpn.edit", "network.vpn.list", "network.vpn.view",
            "network.wifi.assign", "network.wifi.assign.self", "network.wifi.connect", "network.wifi.disconnect",
            "network.wifi.list", "network.wifi.view", "permission.access_policy.assign",
            "permission.access_policy.assign.self", "permission.access_policy.edit",
            "permission.access_policy.view", "permission.calendar.view", "permission.holiday_group.edit",
            "permission.holiday_group.view", "permission.schedule.edit", "permission.schedule.view",
            "site.layout", "systemlog.ceo_insight.view", "systemlog.log.view", "systemlog.log_export",
            "uid.agent.data.sync", "uid.agent.delete", "uid.agent.setup", "uid.log.bak",
            "vpn.base", "wifi.base", "workflow.base", "workflow.form");

    /** Privilege categories of an administrator; "user.admin_app" lets the app sign in at all. */
    static final List<String> ADMIN_CATEGORIES = List.of(
            "user.admin_app", "access.base", "access.capture", "access.face", "site.layout",
            "vpn.base", "wifi.base", "workflow.base");

    /** One account: its sign-in, attributes and the ids the API gives it. */
    public static final class Account {
        public final String email;
        private volatile String password;
        public final Set<String> attributes;
        public final String id;
        public final String workerId;
        public final boolean mainAdmin;
        public final String firstName;
        public final String lastName;
        /** The state token handed out with an MFA/expired-password status, or null. */
        volatile String stateToken;
        /** Set once the password was changed: an expired or expiring password no longer is. */
        volatile boolean passwordRenewed;

        Account(String email, String password, Set<String> attributes, boolean mainAdmin) {
            this.email = email;
            this.password = password;
            this.attributes = Collections.unmodifiableSet(attributes);
            this.id = UUID.nameUUIDFromBytes(("user:" + email).getBytes()).toString();
            this.workerId = UUID.nameUUIDFromBytes(("worker:" + email).getBytes()).toString();
            this.mainAdmin = mainAdmin;
            String local = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
            String[] parts = local.split("[._-]", 2);
            this.firstName = capitalize(parts[0]);
            this.lastName = parts.length > 1 ? capitalize(parts[1]) : "";
        }

        public boolean has(String attribute) {
            return attributes.contains(attribute);
        }

        public boolean passwordIs(String given) {
            return password.equals(given);
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String name() {
            return (firstName + " " + lastName).trim();
        }
    }

    private final Map<String, Account> byEmail = new LinkedHashMap<>();
    public final String workspace;
    public final String companyId;

    public Accounts(String workspace) {
        this.workspace = workspace == null || workspace.isEmpty() ? "stub" : workspace;
        this.companyId = UUID.nameUUIDFromBytes(("company:" + this.workspace).getBytes()).toString();
    }

    /** Adds an account; the first one added is the main administrator. */
    public Accounts add(String email, String password, String... attributes) {
        Set<String> attrs = new LinkedHashSet<>();
        for (String a : attributes) {
            String n = a.trim().toLowerCase(Locale.ROOT);
            if (!ATTRIBUTES.contains(n)) throw new IllegalArgumentException("unknown account attribute " + a);
            attrs.add(n);
        }
        boolean first = byEmail.isEmpty() && !attrs.contains("member");
        byEmail.put(email.toLowerCase(Locale.ROOT), new Account(email, password, attrs, first));
        return this;
    }

    /** Parses "EMAIL:PASSWORD[:ATTR+ATTR]" items separated by commas, semicolons or new lines. */
    public static Accounts parse(String specs, String workspace) {
        Accounts accounts = new Accounts(workspace);
        if (specs == null) return accounts;
        for (String spec : specs.split("[,;\\n]")) {
            spec = spec.trim();
            if (spec.isEmpty()) continue;
            int colon = spec.indexOf(':');
            if (colon <= 0) throw new IllegalArgumentException("account must be EMAIL:PASSWORD[:ATTRS], got " + spec);
            String email = spec.substring(0, colon);
            String rest = spec.substring(colon + 1);
            String[] attrs = new String[0];
            int last = rest.lastIndexOf(':');
            if (last >= 0) {
                String[] candidate = rest.substring(last + 1).split("\\+");
                boolean allKnown = true;
                for (String c : candidate) allKnown &= ATTRIBUTES.contains(c.trim().toLowerCase(Locale.ROOT));
                if (allKnown) {
                    attrs = candidate;
                    rest = rest.substring(0, last);
                }
            }
            accounts.add(email, rest, attrs);
        }
        return accounts;
    }

    /** The accounts of this machine's setting (system property, else environment variable). */
    public static Accounts fromSettings() {
        return parse(setting(ACCOUNTS_SETTING), settingWorkspace());
    }

    static String settingWorkspace() {
        return setting(WORKSPACE_SETTING);
    }

    static String setting(String name) {
        String v = System.getProperty(name);
        if (v == null || v.isEmpty()) {
            v = System.getenv(name.toUpperCase(Locale.ROOT).replace('.', '_'));
        }
        return v;
    }

    public Account find(String email) {
        return email == null ? null : byEmail.get(email.trim().toLowerCase(Locale.ROOT));
    }

    public Account byId(String id) {
        for (Account a : byEmail.values()) {
            if (a.id.equals(id) || a.workerId.equals(id)) return a;
        }
        return null;
    }

    public Account byStateToken(String token) {
        for (Account a : byEmail.values()) {
            if (token != null && token.equals(a.stateToken)) return a;
        }
        return null;
    }

    public List<Account> all() {
        return new ArrayList<>(byEmail.values());
    }

    public Account mainAdmin() {
        for (Account a : byEmail.values()) {
            if (a.mainAdmin) return a;
        }
        return null;
    }

    // ---------------------------------------------------------------- the API's account form

    /** A role as com.privovio.data.models.user.Role reads it. */
    static JsonObject role(String id, String name, String systemKey) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("name", name);
        r.addProperty("system_key", systemKey);
        r.addProperty("system_role", true);
        r.addProperty("system_group", false);
        r.addProperty("description", "");
        r.addProperty("attribute_id", "");
        r.addProperty("attribute_name", "");
        r.addProperty("attribute_type", "");
        r.addProperty("member_num", 0);
        r.addProperty("role_worker_id", "");
        r.add("role_group_id", JsonNull.INSTANCE);
        r.addProperty("permission_range", "COMPANY");
        return r;
    }

    /** The company as com.privovio.data.models.account.Company reads it, from this account's side. */
    public JsonObject company(Account a) {
        JsonObject c = new JsonObject();
        c.addProperty("area_code", "");
        c.addProperty("bt_key", "");
        c.addProperty("bt_token", "");
        c.addProperty("comm_type", "");
        Account main = mainAdmin();
        c.addProperty("company_creator", main == null ? "" : main.workerId);
        c.addProperty("company_main_admin", main == null ? "" : main.workerId);
        c.addProperty("domain", workspace);
        c.addProperty("id", companyId);
        c.addProperty("join_time", 0);
        c.addProperty("logo_url", "");
        c.addProperty("name", workspace);
        c.addProperty("type", 0);
        c.addProperty("worker_id", a.workerId);
        c.addProperty("worker_job_number", "");
        JsonArray roles = new JsonArray();
        if (!a.has("member")) {
            JsonObject r = a.mainAdmin
                    ? role("role-main-admin", "Owner", "main_administrator")
                    : role("role-sub-admin", "Administrator", "sub_administrator");
            // Its members here: the accounts holding it (the role answers of RoleEndpoints count the store's role workers).
            r.addProperty("member_num", byEmail.values().stream().filter(o -> !o.has("member") && o.mainAdmin == a.mainAdmin).count());
            roles.add(r);
        }
        c.add("roles", roles);
        c.add("role", roles.size() > 0 ? roles.get(0) : JsonNull.INSTANCE);
        return c;
    }

    /** The profile as com.privovio.data.models.account.Profile reads it. */
    public JsonObject profile(Account a, String session) {
        JsonObject p = new JsonObject();
        p.addProperty("id", a.id);
        p.addProperty("email", a.email);
        p.addProperty("username", a.email);
        p.addProperty("first_name", a.firstName);
        p.addProperty("last_name", a.lastName);
        p.addProperty("name", a.name());
        p.add("display_name", JsonNull.INSTANCE);
        p.addProperty("alias", "");
        p.addProperty("area_code", "");
        p.addProperty("phone", "");
        p.addProperty("avatar", "");
        p.addProperty("job_title", "");
        p.addProperty("location_id", "");
        p.addProperty("location_name", "");
        p.addProperty("what_I_do", "");
        p.addProperty("need_change_password", false);
        p.addProperty("newly_created", a.has("new"));
        p.addProperty("session", session == null ? "" : session);
        JsonObject provider = new JsonObject();
        provider.addProperty("name", "local");
        provider.addProperty("type", "local");
        p.add("authentication_provider", provider);
        JsonArray companies = new JsonArray();
        if (!a.has("inactive")) companies.add(company(a));
        p.add("companies", companies);
        p.add("group_name", new JsonArray());
        JsonArray categories = new JsonArray();
        if (!a.has("member")) ADMIN_CATEGORIES.forEach(categories::add);
        p.add("privilege_categories", categories);
        JsonArray privileges = new JsonArray();
        if (!a.has("no_login")) privileges.add(privilege("ud.uid_app.login"));
        if (!a.has("member")) {
            for (String key : ADMIN_PRIVILEGES) {
                if (!key.equals("ud.uid_app.login")) privileges.add(privilege(key));
            }
        }
        // push (part notification): may list pushed notifications and to-dos, and view them.
        if (a.has("push")) List.of("push.notification.list", "push.notification_todo.list", "push.notification.view").forEach(k -> privileges.add(privilege(k)));
        p.add("privileges", privileges);
        p.add("site_privileges_settings", sitePrivilegesSettings());
        return p;
    }

    /** The company's settings for site administrators, as SitePrivilegesSettings reads them. */
    static JsonObject sitePrivilegesSettings() {
        JsonObject o = new JsonObject();
        o.addProperty("allow_see_all_users", true);
        o.addProperty("allow_edit_site_user", true);
        o.addProperty("allow_create_site_user", true);
        o.addProperty("allow_edit_user_avatar", "USERS_AND_ADMIN");
        return o;
    }

    static JsonObject privilege(String key) {
        JsonObject o = new JsonObject();
        o.addProperty("privilege_const_key", key);
        o.addProperty("privilege_condition_const_key", "");
        o.addProperty("privilege_condition_params", "");
        o.add("resource_ids", new JsonArray());
        return o;
    }

    private static String capitalize(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
