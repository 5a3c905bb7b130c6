/*
 * Wraps a nullable commit callback so that a null callback becomes a click that does nothing.
 */
package cn.telleto.android.digitize.module.listen.components

class OptionalCommit(private val onCommit: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        if (onCommit != null) onCommit()
    }
}
