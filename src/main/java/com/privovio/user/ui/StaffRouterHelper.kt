/*
 * Small helpers for the user screen: one fetches a presenter view from a router service, one reads
 * the fragment's MvRx int argument, and one returns the fragment as its list view.
 */
package com.privovio.user.ui

import android.content.Context
import app.door.presenter.DoorFeedbackApi
import app.door.presenter.DoorPresenterView
import app.core.router.Router
import com.airbnb.mvrx.MvRx

class StaffRouterHelper {
    fun buildingChooser(context: Context): DoorPresenterView {
        val moduleFeedbackApi = Router.getService(
            DoorFeedbackApi::class.java, "/singleton",
            context
        )
        return moduleFeedbackApi.buildingChooser
    }

    fun fragmentArgInt(fragment: UserMainFragment): Int {
        val args = fragment.arguments
        // Falls back to 0 when the fragment has no arguments bundle and when the key is absent.
        return args?.getInt(MvRx.KEY_ARG, 0) ?: 0
    }

    fun asFragmentHost(fragment: UserMainFragment): UserListView {
        return fragment
    }
}
