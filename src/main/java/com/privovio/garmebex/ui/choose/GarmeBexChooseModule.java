package com.privovio.garmebex.ui.choose;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

/**
 * Reads the chooser's arguments from the launching intent: the ids shown as already chosen and
 * whether the list includes the buildings' own (location) groups.
 */
@Module public class GarmeBexChooseModule {
    @Provides GarmeBexChooseView provideView(GarmeBexChooseActivity activity) {
        return activity;
    }

    /**
     * An absent extra gives an empty list, so nothing starts checked.
     */
    @Provides ArrayList<String> provideCheckedIds(GarmeBexChooseActivity activity) {
        ArrayList<String> ids = activity.getIntent().getStringArrayListExtra(GarmeBexChooseActivity.EXTRA_DOOR_GROUP_IDS);
        return ids == null ? new ArrayList<>() : ids;
    }

    @Provides Boolean provideIncludeBuilding(GarmeBexChooseActivity activity) {
        return activity.getIntent().getBooleanExtra(GarmeBexChooseActivity.EXTRA_INCLUDE_BUILDING, true);
    }
}
