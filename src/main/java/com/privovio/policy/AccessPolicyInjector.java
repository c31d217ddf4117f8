/*
 * Static setters that fill an AccessPolicyApplication's userSession and configStore fields; each
 * field stays unset until its setter runs.
 */
package com.privovio.policy;

import com.privovio.basebusiness.permission3.SessionManager;
import app.core.common.config.ConfigStore;

public final class AccessPolicyInjector {
    public static void injectRouter(AccessPolicyApplication instance, SessionManager router) {
        instance.userSession = router;
    }

    public static void injectSettings(AccessPolicyApplication instance, ConfigStore settings) {
        instance.configStore = settings;
    }
}
