package com.privovio.user.ui.list

import dagger.Module
import dagger.Provides

@Module
class UserListModule {

    /**
     * @param activity [UserListActivity]
     * @return [UserListView]
     */
    @Provides
    fun provideView(activity: UserListActivity): UserListView {
        // The activity itself implements the view.
        return activity
    }

    /**
     * @param activity [UserListActivity]
     * @return [String]
     */
    @Provides
    fun getUserStatus(activity: UserListActivity): String? {
        // Null when the intent carries no status filter.
        return activity.intent.getStringExtra("EXTRA_USER_STATUS")
    }

    /**
     * @param activity [UserListActivity]
     * @return [Integer]
     */
    @Provides
    fun getUserCount(activity: UserListActivity): Int {
        // Defaults to 0 when the extra is absent.
        return activity.intent.getIntExtra("EXTRA_USER_COUNT",0)
    }
}
