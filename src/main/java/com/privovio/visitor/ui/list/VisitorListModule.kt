/*
 * Dagger module that binds VisitorListFragment as its view and supplies the list type that
 * newInstance stored in the fragment arguments.
 */
package com.privovio.visitor.ui.list

import dagger.Module
import dagger.Provides

@Module
class VisitorListModule {

    @Provides
    fun provideView(fragment: VisitorListFragment): VisitorListView {
        return fragment
    }

    @Provides
    fun getListType(fragment: VisitorListFragment): Int? {
        // Returns null when the fragment has no arguments, and 2 when the arguments lack the key.
        if (fragment.arguments != null) {
            return fragment.arguments!!.getInt("EXTRA_LIST_TYPE", 2)
        }
        return null
    }
}
