package com.ui.location.ui.site.edit

import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.data.models.da.Building
import com.privovio.library.epoxy.MultiStatusSwipeController
import com.ui.location.ViewIds

/**
 * The site list of the manage-sites screen: one swipeable row per site; a row opens the site, its
 * delete action (swipe) is there only with the delete privilege for that site.
 */
class SiteEditController : MultiStatusSwipeController() {

    interface Callback {
        fun onSiteClick(building: Building)
        fun onSiteDelete(building: Building)
    }

    lateinit var privilegeValidator: PermissionChecker

    var callback: Callback? = null

    var buildings: List<Building> = emptyList()

    override fun buildContentModels() {
        buildings.forEach { building ->
            val deletable = privilegeValidator.isSiteDeleteAllowed(false, building.id)
            (SiteEditModel().apply {
                setTitleSequence(building.id)
                setBuilding(building)
                setShowArrow(true)
                setCanSwipe(deletable)
                setOnEditClickListener { callback?.onSiteClick(building) }
                setOnDeleteClickListener { callback?.onSiteDelete(building) }
            }).addTo(this)
        }
    }

    override fun getSwipeLayoutResourceId(id: Long): Int = ViewIds.swipeLayout
}
