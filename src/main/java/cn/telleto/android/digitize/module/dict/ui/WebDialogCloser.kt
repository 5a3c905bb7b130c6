/*
 * Hides the web-inside dialog through the JS interface, and returns null when no interface is set.
 */
package cn.telleto.android.digitize.module.dict.ui

internal class WebDialogCloser(private val fragment: WordPageFragment) : () -> Unit? {
    override fun invoke(): Unit? {
        return fragment.jsInterface?.hideWebInsideDialog()
    }
}
