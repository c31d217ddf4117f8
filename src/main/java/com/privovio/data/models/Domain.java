package com.privovio.data.models;

/**
 * One backend environment: its name (env), its API gateway base, the host shown for it and the
 * cookie-style domain (leading dot) that follows a company name, as in "acme" + ".company.example".
 */
public class Domain {

    private String env;
    private String url;
    private String showName;
    private String showUrl;

    public Domain(String env, String url, String showName, String showUrl) {
        this.env = env;
        this.url = url;
        this.showName = showName;
        this.showUrl = showUrl;
    }

    public String getEnv() {
        return env;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowUrl() {
        return showUrl;
    }
}
