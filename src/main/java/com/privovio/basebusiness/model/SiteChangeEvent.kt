package com.privovio.basebusiness.model

/**
 * A site was saved: [isReload] when its name or type changed (site lists load again),
 * [isSiteChanged] when its time zone changed ([siteName] then carries the new time zone of the
 * site [siteId]).
 */
class SiteChangeEvent(
    val isReload: Boolean,
    val isSiteChanged: Boolean,
    val siteId: String?,
    val siteName: String?
)
