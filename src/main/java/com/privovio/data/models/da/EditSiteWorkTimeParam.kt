/*
 * One work period of a site, as start and end time strings.
 */
package com.privovio.data.models.da

data class EditSiteWorkTimeParam(var start_time: String?, var end_time: String?)
