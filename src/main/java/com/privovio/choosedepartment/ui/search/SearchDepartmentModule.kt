/*
 * Dagger bindings that provide the search activity as its MVP view and supply the department id
 * list read from its launching intent under EXTRA_CHOOSE_DEPARTMENT_IDS.
 */
package com.privovio.choosedepartment.ui.search

import dagger.Module
import dagger.Provides

/**
 *
 * Dagger Module
 *
 */
@Module
class SearchDepartmentModule {

    @Provides
    fun provideView(activity: SearchDepartmentActivity): SearchDepartmentView = activity


    @Provides
    fun provideDepartmentIds(activity: SearchDepartmentActivity) = activity.intent.getStringArrayListExtra("EXTRA_CHOOSE_DEPARTMENT_IDS")
}
