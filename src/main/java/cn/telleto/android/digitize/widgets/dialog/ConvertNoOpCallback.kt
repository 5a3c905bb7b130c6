/*
 * Supplies a callback that performs no action when invoked.
 */
package cn.telleto.android.digitize.widgets.dialog

class ConvertNoOpCallback(private val dialog: DialogWordClickForEng) : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }

}
