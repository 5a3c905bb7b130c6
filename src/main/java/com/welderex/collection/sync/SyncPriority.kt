/*
 * Three levels, declared lowest to highest, used to rank sync work.
 */
package com.welderex.collection.sync

/**
 * 同步优先级
 */
enum class SyncPriority {
    /**
     * Declaration order sets each ordinal, so compareTo ranks HIGH above NORMAL above LOW.
     */
    LOW,
    NORMAL,
    HIGH
}
