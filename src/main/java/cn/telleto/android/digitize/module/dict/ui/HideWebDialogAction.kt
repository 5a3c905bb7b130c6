/*
 * Hides the fragment's in-page web dialog, returning null when jsInterface is null.
 */
package cn.telleto.android.digitize.module.dict.ui

class HideWebDialogAction(private val fragment: WordPageFragment) : () -> Unit? {
    override fun invoke(): Unit? {
        return fragment.jsInterface
            ?.hideWebInsideDialog()
    }
}
