/*
 * Invokes the interface's popupDictCallback with true and an empty query.
 */
package cn.telleto.android.digitize.module.pdf

internal class PopupDictAction2(private val pji: PdfJsInterface) : () -> Unit {
    override fun invoke() {
        pji.popupDictCallback(true, "")
    }
}
