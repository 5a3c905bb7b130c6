/*
 * Runs one of three deferred UI actions, chosen by kind, using two untyped arguments. The caller
 * must pass arguments that match the kind, or the casts throw ClassCastException.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.ui.dialog.BaseLoadingDialog
import kotlin.jvm.internal.Ref.ObjectRef

class TaggedRunnable(
    private val kind: Int,
    private val arg1: Any,
    private val arg2: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val bridge = arg1 as WebJsBridge
                // Passes the step string to the stroke listener; nothing happens when no listener
                // is set.
                bridge.strokePlayListener?.onSvgStepPlayComplete(arg2 as String)
            }
            1 -> {
                val dialog = arg1 as BaseLoadingDialog
                val text = arg2 as String
                dialog.messageView?.text = text
            }
            else -> {
                // The other branches read their inputs, but this one writes back: the created
                // dialog is stored in the shared ref, so the code holding that ref can use it
                // later.
                val ref = arg1 as ObjectRef<Any?>
                val loader = arg2 as WordLoader
                // If the loader's activity reference is null or has been cleared, null is passed
                // as the activity.
                ref.element = WelderexAppUiApi.showLoadingDialog(loader.activityRef?.get(), R.string.pay_module_verify)
            }
        }
    }
}
