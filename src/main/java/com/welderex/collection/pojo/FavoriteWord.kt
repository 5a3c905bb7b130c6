/*
 * Holds one favourited entry with its owner, folder fid, timestamps and state; insideData carries
 * a payload of type T, and type is compared against the companion constants.
 */
package com.welderex.collection.pojo

class FavoriteWord<T> {
    companion object {
        const val TYPE_FAVOURITE = 0
        const val TYPE_SCB = 1
        const val TYPE_FX = 2
        const val TYPE_MEMO = 3
        const val TYPE_PLAN_PROGRESS = 4
        const val TYPE_SENTENCE = 5
        const val TYPE_WRONG_SET = 6
        const val TYPE_PHRASE = 7
    }

    var uwid: String? = null
    var fid = 0
    var uid: String? = null
    var modify_time = 0L
    var state = 0
    var stat = 0
    var familiar = 0
    var insideKey: String? = null
    var insideData: T? = null
    var checked = false
    var error_code: String? = null
    var headerName: String? = null

    var flag = 0
    /**
     * The default 0 is the same value as TYPE_FAVOURITE.
     */
    var type: Int = 0

    var collecthead: String? = null

    constructor(uwid: String) {
        this.uwid = uwid
    }

    /**
     * Leaves uwid null and every other field at its default.
     */
    constructor() {

    }
}
