/*
 * Sets up the stats reporter at startup. It builds a StatStandardFields record with a fixed app
 * version code and name, a constant device id and loggly tag, release mode on, and user id and
 * user name holders that yield null. It then passes that record with the context to
 * StatReporter.init.
 */
package com.privovio.basebusiness.startup;

import android.content.Context;

import com.privovio.basebusiness.App;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;

public class SdkInitializer {
    public static void init(Context context) {
        // Initialize Stats
        context.getApplicationContext();
        AppPreferences preferences = App.getComponent(context).appPreferences();
        final SessionManager sessionManager = App.getComponent(context).sessionManager();
        StatStandardFields.Builder statsExtraUrlBuilder = StatStandardFields.builder()
                .appVersionCode("1884")
                .appVersionName("0.45.2")
                .deviceUniqueId(new ValueHolder<String>() {
                    @Override
                    public String get() {
                        return "uid android";
                    }
                }).userId(new ValueHolder<String>() {
                    @Override
                    public String get() {
                        return null;
                    }
                })
                .userName(new ValueHolder<String>() {
                    @Override
                    public String get() {
                        return null;
                    }
                })
                .logglyTag("uid android")
                .release(true);

        StatReporter.init(context, statsExtraUrlBuilder.build());
        StatReporter.getInstance();
    }
}
