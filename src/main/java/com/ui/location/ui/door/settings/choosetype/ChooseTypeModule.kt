/*
 * Dagger bindings for the type picker: the activity as its view, and the starting type from the
 * EXTRA_DATA extra, or an empty string when the extra is absent.
 */
package com.ui.location.ui.door.settings.choosetype

import dagger.Module
import dagger.Provides

@Module
class ChooseTypeModule {

    @Provides
    fun provideView(activity: ChooseTypeActivity) = activity as ChooseTypeView

    @Provides
    fun getDoorType(activity: ChooseTypeActivity): String =
        activity.intent.getStringExtra("EXTRA_DATA") ?: ""
}
