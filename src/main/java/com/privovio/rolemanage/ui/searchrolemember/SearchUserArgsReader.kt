/*
 * Returns the SearchUserArgs parcelled under MvRx's argument key, or null when absent.
 */
package com.privovio.rolemanage.ui.searchrolemember

import com.airbnb.mvrx.MvRx

class SearchUserArgsReader {
    fun parseArgs(activity: SearchUserActivity): SearchUserArgs? {
        return activity.intent.getParcelableExtra<SearchUserArgs>(MvRx.KEY_ARG)
    }
}
