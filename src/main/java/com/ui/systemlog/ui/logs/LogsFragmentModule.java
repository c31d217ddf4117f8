/*
 * Reads a LogsFragment's argument bundle and supplies its values as separate dependencies: filter
 * and time-zone strings, log type, append-site flag and user id, plus the fragment itself as its
 * LogsView. Missing keys give null for the two strings, 0 for the log type, false for the flag and
 * an empty string for the user id; a null bundle throws.
 */
package com.ui.systemlog.ui.logs;

public class LogsFragmentModule {

    String provideFilter(LogsFragment fragment) {
        return fragment.getArguments().getString("EXTRA_FILTER");
    }

    int provideLogType(LogsFragment fragment) {
        return fragment.getArguments().getInt("EXTRA_LOG_TYPE", 0);
    }

    boolean provideAppendSite(LogsFragment fragment) {
        return fragment.getArguments().getBoolean("EXTRA_APPEND_SITE", false);
    }

    String provideUserId(LogsFragment fragment) {
        // A missing user id becomes an empty string, so consumers never receive null here.
        String userId = fragment.getArguments().getString("EXTRA_USER_ID");
        return userId == null ? "" : userId;
    }

    LogsView provideView(LogsFragment fragment) {
        return fragment;
    }

    String provideTimeZone(LogsFragment fragment) {
        return fragment.getArguments().getString("EXTRA_TIME_ZONE");
    }
}
