/*
 * A function object that does nothing when called, usable wherever a no-argument callback is
 * required.
 */
package cn.telleto.android.digitize.module.base

// 空回调
object BaseViewModelPlaySoundByList1 : () -> Unit {
    override fun invoke(): Unit {
    }
}
