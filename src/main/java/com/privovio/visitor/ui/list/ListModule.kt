/*
 * Dagger module for the logs list: looks up the LogApi service through Router with the given
 * Context, and exposes VisitorListLogsFragment as its VisitorListLogsView.
 */
package com.privovio.visitor.ui.list

import android.content.Context
import app.core.router.Router
import app.logs.LogApi
import dagger.Module
import dagger.Provides

@Module
class ListModule {

    @Provides
    fun getSystemLogService(context: Context): LogApi {
        return Router.getService(LogApi::class.java, "/singleton", context);
    }

    @Provides
    fun provideView(fragment: VisitorListLogsFragment): VisitorListLogsView {
        return fragment
    }
}
