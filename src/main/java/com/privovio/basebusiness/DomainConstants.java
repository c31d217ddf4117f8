package com.privovio.basebusiness;

import com.privovio.data.models.Domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface DomainConstants {

    interface Domains {
        /**
         * Each entry holds a name, an API gateway base, a host, and a cookie-style domain with a
         * leading dot.
         */
        Domain proto = new Domain("proto", "https://core-api-gw.uid.dev.company.example", "dev.company.example", ".dev.company.example");

        Domain alpha = new Domain("alpha", "https://core-api-gw.uid.alpha.company.example", "company.example", ".company.example");

        Domain pii = new Domain("pii", "https://api-gw.pii.company-cn.example", "pii.company.example", ".pii.company.example");

        Domain dogfood = new Domain("dogfood", "https://core-api-gw.uid.df.company.example", "df.company.example", ".df.company.example");

        Domain mfa = new Domain("mfa", "https://core-api-gw.mfa.company-cn.example", "mfa.company.example", ".mfa.company.example");

        /**
         * The custom entry has an empty gateway base, so its base must be supplied elsewhere
         * before use: by the setting CUSTOM_GATEWAY_SETTING below, read through customGateway().
         */
        Domain custom = new Domain("custom", "", "custom.company.example", ".custom.company.example");

        /**
         * This entry repeats alpha's values and is not included in domains below.
         */
        Domain alphaAlias = new Domain("alpha", "https://core-api-gw.uid.alpha.company.example", "company.example", ".company.example");
    }

    /**
     * The list is wrapped in an ArrayList, so it can be changed at runtime and every user of the
     * interface sees the change.
     */
    List<Domain> domains = new ArrayList<>(Arrays.asList(
            Domains.proto, Domains.alpha, Domains.pii, Domains.dogfood, Domains.mfa, Domains.custom
    ));

    /**
     * This machine's setting for the custom entry's gateway base: a system property, or when it is
     * unset the environment variable CUSTOM_GATEWAY_ENV, holding a base URL such as the backend
     * stand-in's "http://127.0.0.1:PORT". While it is set, AppPreferences answers the custom
     * domain and this base whatever is stored, so no call goes to the hosts named above.
     */
    String CUSTOM_GATEWAY_SETTING = "privovio.api.custom";

    String CUSTOM_GATEWAY_ENV = "PRIVOVIO_API_CUSTOM";

    /**
     * The custom gateway base this machine's setting gives, without a trailing slash, or null when
     * it gives none. Read on each call, so a setting made after start takes effect.
     */
    static String customGateway() {
        String gateway = System.getProperty(CUSTOM_GATEWAY_SETTING);
        if (gateway == null || gateway.isEmpty()) {
            gateway = System.getenv(CUSTOM_GATEWAY_ENV);
        }
        if (gateway == null || gateway.isEmpty()) {
            return null;
        }
        return gateway.endsWith("/") ? gateway.substring(0, gateway.length() - 1) : gateway;
    }
}
