/*
 * Invoking this object runs the delegated empty lambda, so it does nothing.
 */
package cn.telleto.android.digitize.repo.impl

object PlaySoundByVmAction : () -> Unit by {

}
