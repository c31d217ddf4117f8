package com.ui.location.ui.site

import com.airbnb.epoxy.ModelCollector

/** Adds a site field row ([SiteInfoItemModel]) set up by [modelInitializer]. */
inline fun ModelCollector.siteInfoItem(modelInitializer: SiteInfoItemModelBuilder.() -> Unit) {
    add(SiteInfoItemModel().apply { modelInitializer() })
}

/** Adds a section title row ([SiteTitleModel]) set up by [modelInitializer]. */
inline fun ModelCollector.siteTitleModel(modelInitializer: SiteTitleModelBuilder.() -> Unit) {
    add(SiteTitleModel().apply { modelInitializer() })
}

/** Adds a site admin row ([SiteAdminItemModel]) set up by [modelInitializer]. */
inline fun ModelCollector.siteAdminItem(modelInitializer: SiteAdminModelBuilder.() -> Unit) {
    add(SiteAdminItemModel().apply { modelInitializer() })
}
