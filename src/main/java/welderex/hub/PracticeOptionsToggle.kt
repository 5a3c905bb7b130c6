/*
 * Turns a Boolean change into a copy of options built with that value and passes the copy to
 * onChanged.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.PracticeOptions

private class PracticeOptionsToggle(
    private val onChanged: (PracticeOptions) -> Unit,
    private val options: PracticeOptions
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val newOptions = options.copy(value)
        onChanged(newOptions)
    }
}
