package com.welderex.request.listener

/**
 * Progress of a request body being sent: bytes written so far, the total, and whether it is done.
 */
interface WelderexRequestProgressListener {
    fun onRequestProgress(current: Long, total: Long, isDone: Boolean)
}
