/*
 * Request data listing worker ids to add and delete for a site. Both lists start null, and addUser
 * and delUser create them on first use.
 */
package com.privovio.data.models.da

data class EditSiteAdminParam(var system_key: String?, var site_id: String?, var add_worker_ids: ArrayList<String>? = null, var delete_worker_ids: ArrayList<String>? = null) {
    fun addUser(id: String) {
        if (add_worker_ids == null) {
            add_worker_ids = ArrayList()
        }
        add_worker_ids!!.add(id)
    }

    fun delUser(id: String) {
        if (delete_worker_ids == null) {
            delete_worker_ids = ArrayList()
        }
        delete_worker_ids!!.add(id)
    }
}
