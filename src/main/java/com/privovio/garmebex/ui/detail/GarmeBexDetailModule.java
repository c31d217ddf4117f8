/*
 * Dagger module for the detail screen. It exposes the activity as the view, resolves the feedback
 * service through the router, and reads the door and the group id, name and type from the
 * launching intent. Each extra is read again on every call, and an absent extra yields null.
 */
package com.privovio.garmebex.ui.detail;

import android.content.Context;

import com.privovio.data.models.da.Door;

import app.core.router.Router;
import app.door.presenter.DoorFeedbackApi;
import dagger.Module;
import dagger.Provides;
import javax.inject.Named;

@Module public class GarmeBexDetailModule {
    @Provides GarmeBexDetailView provideView(GarmeBexDetailActivity activity) {
        return activity;
    }

    @Provides DoorFeedbackApi provideSingleton(Context activity) {
        // The service is looked up by interface type and route path, using the given context.
        return Router.getService(DoorFeedbackApi.class, "/singleton", activity);
    }

    @Provides Door provideDoor(GarmeBexDetailActivity activity) {
        return activity.getIntent().getParcelableExtra("EXTRA_DOOR");
    }

    @Provides @Named("EXTRA_DOOR_GROUP_ID") String provideGroupId(GarmeBexDetailActivity activity) {
        return activity.getIntent().getStringExtra("EXTRA_DOOR_GROUP_ID");
    }

    @Provides @Named("EXTRA_DOOR_GROUP_NAME") String provideGroupName(GarmeBexDetailActivity activity) {
        return activity.getIntent().getStringExtra("EXTRA_DOOR_GROUP_NAME");
    }

    @Provides @Named("EXTRA_DOOR_GROUP_TYPE") String provideGroupType(GarmeBexDetailActivity activity) {
        return activity.getIntent().getStringExtra("EXTRA_DOOR_GROUP_TYPE");
    }
}
