/*
 * A do-nothing grammar callback that discards both nullable strings and returns Unit.
 */
package cn.telleto.android.digitize.module.home.component

/** DailyCollocationScreen 语法引用回调的默认值：空实现 */
private object DailyCollocationGrammerCallback : (String?, String?) -> Unit {
    override fun invoke(p1: String?, p2: String?) = Unit
}
