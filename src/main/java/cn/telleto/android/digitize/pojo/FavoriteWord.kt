/*
 * Deprecated, mutable record for one saved word entry, holding ids, status counters, list-display
 * fields and an optional DictWord payload, with integer codes naming the kind of entry.
 */
package cn.telleto.android.digitize.pojo

@Deprecated(message = "Use WelderexCollectionModule")
class FavoriteWord {
    var uwid: String? = null
    var uid: String? = null
    var familiar = 0
    var modify_time: Long = 0
    var flag = 0
    var fid = 0
    var stat = 0
    var state = 0

    var insideData: DictWord? = null

    var checked = false

    var headerName: String? = null

    var collecthead: String? = null

    var insideKey: String? = null

    var type = 0

    var error_code: String? = null


    /**
     * Sets only uwid; all other fields keep their defaults.
     */
    constructor(uwid: String) {
        this.uwid = uwid
    }

    constructor() {}

    /**
     * Plain integer codes 0 through 8; nothing in this class checks that type holds one of them.
     */
    companion object {
        // 类型分为@TYPE
        const val TYPE_FAVOURITE = 0
        const val TYPE_SCB = 1
        const val TYPE_FX = 2 //范学
        const val TYPE_MEMO = 3
        const val TYPE_PLAN_PROGRESS = 4
        const val TYPE_SENTENCE = 5//例句
        const val TYPE_WRONG_SET = 6//错词本
        const val TYPE_PHRASE = 7 //词组
        const val TYPE_COMPOSE = 8 //自己组合的
    }


}
