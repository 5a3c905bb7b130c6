// The app's ToastUtils: Short toasts.
package welderex.hub

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Each show forwards to ToastHelper.show, which ignores a null context or empty text and toasts on
 * the application context.
 */
object ToastUtils {
    @JvmStatic
    fun show(context: Context?, text: CharSequence?) = ToastHelper.show(context, text)

    @JvmStatic
    fun show(fragment: Fragment, text: CharSequence?) = ToastHelper.show(fragment.context, text)
}
