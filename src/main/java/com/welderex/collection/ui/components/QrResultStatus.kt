/*
 * The two possible outcomes of a QR scan: success or failure.
 */
package com.welderex.collection.ui.components

/**
 * 扫码结果状态
 */
enum class QrResultStatus {
    SUCCESS, FAILED
}
