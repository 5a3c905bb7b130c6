package com.welderex.framework.repo.db.impl

/**
 * Writes single settings values into the framework key-value store; also the lock batch writers of
 * table_framework_kv_0000 share.
 */
object DbImplHolder {

    const val logTag: String = "DbImpl"

    /** Stores [value] as text under [key] in store [type]. */
    @JvmStatic
    fun saveValue(type: Int, key: String, value: Any?) = KeyValueStore.put(type, key, value?.toString() ?: "")
}
