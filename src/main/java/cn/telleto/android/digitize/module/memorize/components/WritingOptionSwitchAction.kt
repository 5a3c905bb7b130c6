package cn.telleto.android.digitize.module.memorize.components

import cn.telleto.android.digitize.pojo.PracticeOptions

// Updates only the writing option and keeps the other options unchanged
internal class WritingOptionSwitchAction(
    private val onOptionsUpdated: (PracticeOptions) -> Unit,
    private val options: PracticeOptions
) : Function1<Boolean, Unit> {
    /**
     * The new switch state arrives as the argument; every other field comes from the captured
     * options.
     */
    override fun invoke(it: Boolean) {
        onOptionsUpdated(options.copy(writing = it))
    }
}
