/*
 * Does nothing when invoked and serves as an empty no-argument callback.
 */
package cn.telleto.android.digitize.module.base

// 空回调
object BaseViewModelPlaySoundNew5 : () -> Unit {
    override fun invoke(): Unit {
    }
}
