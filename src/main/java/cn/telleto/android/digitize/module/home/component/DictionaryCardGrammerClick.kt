/*
 * Wraps an entity and a callback as a no-argument action. Each invocation calls getGrammerRefParam
 * afresh, destructures the result and forwards both parts in order.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.DailyWordSensesEntity

/** 语法引用点击：把 grammerRefParam 的两个值交给 onGrammerClick */
private class DictionaryCardGrammerClick(
    private val data: DailyWordSensesEntity,
    private val onGrammerClick: (String?, String?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val (code, uwid) = data.getGrammerRefParam()
        onGrammerClick(code, uwid)
    }
}
