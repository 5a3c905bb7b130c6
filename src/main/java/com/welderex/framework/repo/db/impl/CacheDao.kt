package com.welderex.framework.repo.db.impl

import welderex.hub.DomainCache

/** The cached resources kept per domain (the price table, module data ...), read by key. */
object CacheDao {

    /** The bytes stored under [key] in [domain], or null when nothing is cached. */
    @JvmStatic
    fun getBytes(domain: String, key: String): ByteArray? = DomainCache.getBytes(domain, key)
}
