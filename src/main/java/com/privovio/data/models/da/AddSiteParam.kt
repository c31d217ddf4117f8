/*
 * Carries the buildings as a reassignable list of EditSiteParam values.
 */
package com.privovio.data.models.da

data class AddSiteParam(
    var buildings: List<EditSiteParam>,
)
