package com.privovio.login;

/**
 * Layout resource ids of the login screens, dialogs and list items; each is the R.layout id of the
 * same name.
 */
public final class LoginLayouts {
    public static final int activity_login = R.layout.activity_login;
    public static final int activity_pass_expired = R.layout.activity_pass_expired;
    public static final int fragment_login = R.layout.fragment_login;
    public static final int fragment_login_company = R.layout.fragment_login_company;
    public static final int fragment_login_sso = R.layout.fragment_login_sso;
    public static final int fragment_pass_expired = R.layout.fragment_pass_expired;
    public static final int login_activity_reset_pass = R.layout.login_activity_reset_pass;
    public static final int login_fragment_env_dialog = R.layout.login_fragment_env_dialog;
    public static final int login_item = R.layout.login_item;
    public static final int login_sso_item = R.layout.login_sso_item;
}
