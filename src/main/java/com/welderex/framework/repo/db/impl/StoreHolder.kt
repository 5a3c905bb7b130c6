package com.welderex.framework.repo.db.impl

/**
 * Gives the key-value store to callers that read cached resources through `store`.
 */
object StoreHolder {
    val store: KeyValueStore.Companion
        get() = KeyValueStore
}
