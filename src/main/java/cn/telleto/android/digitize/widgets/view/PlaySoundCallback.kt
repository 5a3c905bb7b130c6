package cn.telleto.android.digitize.widgets.view

/**
 * Runs when a word's sound played from the panel has ended: the panel is closed through its
 * dismiss callback, as the English panel does.
 */
class PlaySoundCallback(private val layout: WordShowSearchView) : () -> Unit {

    override fun invoke() {
        layout.dismissCallBack?.invoke()
    }
}
