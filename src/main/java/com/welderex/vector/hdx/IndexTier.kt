/*
 * Three index tier levels, ordered only by declaration, with no attached values.
 */
package com.welderex.vector.hdx

/**
 * 索引分层级别
 */
enum class IndexTier {
    MINIMAL,
    STANDARD,
    FULL,
}
