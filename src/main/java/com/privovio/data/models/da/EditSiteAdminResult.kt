/*
 * Holds the worker ids reported as successful, or null if none are given.
 */
package com.privovio.data.models.da

data class EditSiteAdminResult(var success_workers: List<String>? = null)
