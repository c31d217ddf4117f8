/*
 * Returns the SearchUserArgs parcel stored under "mvrx:arg", or null when the fragment has no
 * arguments.
 */
package com.ui.chooseuser.ui.search

import app.args.SearchUserArgs

class SearchArgsReader  {

    fun parseArgs(fragment: SearchUserFragment): SearchUserArgs? {
        return fragment.arguments?.getParcelable("mvrx:arg")
    }

}
