/*
 * Turns a toggle into a callback on the word's uwid. True calls callback(false, uwid) even when
 * uwid is null. False calls callback(true, uwid) only when uwid is non-null.
 */
package welderex.hub

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord

class UwidToggleLambda(
    private val callback: Function2<Boolean, String?, Unit?>,
    private val word: IInsideWord
) : Function1<Boolean?, Unit?> {
    override fun invoke(p1: Boolean?) {
        // A null argument throws NullPointerException here.
        if (p1!!) {
            callback(false, word.uwid)
        } else if (word.uwid != null) {
            callback(true, word.uwid)
        }
    }
}
