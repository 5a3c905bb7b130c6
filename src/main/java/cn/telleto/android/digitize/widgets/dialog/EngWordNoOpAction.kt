/*
 * Zero-argument callback whose invoke returns without doing anything.
 */
package cn.telleto.android.digitize.widgets.dialog

class EngWordNoOpAction(
    private val dialog: DialogWordClickForEng,
) : Function0<Unit> {

    override fun invoke() {
        // Intentionally does nothing.
    }
}
