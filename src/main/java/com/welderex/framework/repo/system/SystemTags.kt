package com.welderex.framework.repo.system

/**
 * Log tag of the system helpers (device checks, sign token, bitmap utilities).
 */
object SystemTags {
    @JvmField
    val lazyTag: Lazy<String> = lazy { "SystemUtils" }

    val logTag: String
        get() = lazyTag.value
}
