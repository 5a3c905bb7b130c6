/*
 * Returns the simple class name of WordSearchViewModel on each call.
 */
package cn.telleto.android.digitize.module.dict.vm

private object WordSearchViewModelTagName : Function0<String> {
    override fun invoke() = WordSearchViewModel::class.java.simpleName
}
