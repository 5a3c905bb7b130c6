package com.welderex.tools

/**
 * A web-socket message as the native codec returns it after encoding or decoding: the coded bytes.
 */
class AppSocketMessageInfo {
    var data: ByteArray? = null
}
