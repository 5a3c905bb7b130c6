/*
 * A shared no-argument callback whose invoke does nothing.
 */
package cn.telleto.android.digitize.module.dict.ui

/**
 * 空操作
 */
val NoOpAction = object : Function0<Unit> {
    override fun invoke() {
    }
}
