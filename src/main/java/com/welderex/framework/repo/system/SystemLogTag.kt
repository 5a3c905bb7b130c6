package com.welderex.framework.repo.system

/**
 * Log tag of the permission helpers.
 */
object SystemLogTag {
    @JvmField
    val lazyTag: Lazy<String> = lazy { "SystemPermission" }
}
