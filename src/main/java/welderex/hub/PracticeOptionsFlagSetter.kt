/*
 * Each call copies the same stored options again, so a value set by one call does not carry over
 * to the next.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.PracticeOptions

/**
 * 用传入的值替换spellFlag，复制出新的PracticeOptions并交给回调
*/
class PracticeOptionsFlagSetter(
    private val callback: (PracticeOptions) -> Unit,
    private val options: PracticeOptions) : (Boolean) -> Unit {
    override fun invoke(spelling: Boolean) {
        callback(options.copy(
            spelling = spelling)
        )
    }
}
