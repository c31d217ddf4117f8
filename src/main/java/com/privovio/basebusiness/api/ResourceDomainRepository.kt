/*
 * Forwards getDomain to a ResourceDomainApi that must be assigned first.
 */
package com.privovio.basebusiness.api

class ResourceDomainRepository {
    lateinit var api: ResourceDomainApi

    fun getDomain() = api.getDomain()
}
