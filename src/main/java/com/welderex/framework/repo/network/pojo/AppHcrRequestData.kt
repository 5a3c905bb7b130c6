package com.welderex.framework.repo.network.pojo

/**
 * A handwriting recognition result as the board hands it on: the candidate characters, best
 * first (null when nothing was recognised).
 */
class AppHcrRequestData {
    var chars: MutableList<String>? = null
}
