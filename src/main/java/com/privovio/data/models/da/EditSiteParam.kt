/*
 * Site update fields, all nullable with null defaults except skip_update_location, which defaults
 * to false. Floors may come as a full list, or as added children plus the ids of children to
 * delete.
 */
package com.privovio.data.models.da

data class EditSiteParam(var country_code: String? = null,
                         var location_detail: LocationParam? = null,
                         var name: String? = null,
                         var site_type: String? = null,
                         var time_zone: String? = null,
                         var floors: List<AddFloor>? = null,
                         var add_children: List<AddFloor>? = null,
                         var delete_children: List<String>? = null,
                         var work_time: List<EditSiteWorkTimeParam>? = null,
                         var skip_update_location: Boolean = false)
