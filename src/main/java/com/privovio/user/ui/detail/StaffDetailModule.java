/*
 * Supplies the staff detail screen's staff id and view, both taken from the activity.
 */
package com.privovio.user.ui.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class StaffDetailModule {
    @Provides
    String provideStaffId(StaffDetailActivity activity) {
        // Yields null if the extra is absent, and StaffIdFactory rejects that null.
        return activity.getIntent().getStringExtra("EXTRA_STAFF_ID");
    }

    @Provides
    StaffDetailView provideView(StaffDetailActivity activity) {
        return activity;
    }
}
