/*
 * Binds StaffGroupView to the StaffGroupActivity instance, so a request for the view receives that
 * same activity.
 */
package com.privovio.user.ui.staffgroup;

import dagger.Module;
import dagger.Provides;

@Module
public class StaffGroupModule {

    @Provides
    StaffGroupView provideActivity(StaffGroupActivity activity) {
        return activity;
    }
}
