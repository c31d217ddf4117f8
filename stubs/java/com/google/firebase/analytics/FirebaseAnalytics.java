// Stand-in for com.google.firebase:firebase-analytics (not served by the registries reached here).
// Keeps the logged events in memory. Called members only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<Bundle> events = new ArrayList<>();
    private final java.util.Map<String, String> userProperties = new java.util.HashMap<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        // The event name is stored inside the bundle under an extra key, which the real SDK does
        // not add.
        event.putString("event_name", name);
        events.add(event);
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}
