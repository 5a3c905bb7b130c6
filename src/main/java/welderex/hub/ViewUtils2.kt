// The app's ViewUtils2: View helpers that Java and Kotlin callers reach as ViewUtils2.x(view, ...).
package welderex.hub

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welderex.framework.ui.view.AppFloatingSearchView
import com.welderex.framework.ui.view.AppFloatingViewState
import com.welderex.log.api.WelderexLogApi
import java.lang.reflect.ParameterizedType
import kotlin.math.abs

object ViewUtils2 {
    private const val TAG = "ViewUtils2"

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

    /** Folds the floating search back to its collapsed bubble. */
    @JvmStatic
    fun hideFloatingView(view: AppFloatingSearchView?) {
        view?.setState(AppFloatingViewState.STATE_COLLAPSED)
    }

    /** Runs [action] with the view after [delay] ms, on the view's own message queue. */
    @JvmStatic
    fun <T : View> postDelayed(view: T?, delay: Long, action: (T) -> Unit) {
        view ?: return
        view.postDelayed({ action(view) }, delay)
    }

    /** Sets a click listener that drops clicks within [interval] ms of the last one let through. */
    @JvmStatic
    fun <T : View> setOnThrottledClick(view: T?, interval: Long, action: (T) -> Unit) {
        view ?: return
        var last = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (abs(now - last) >= interval) {
                last = now
                action(view)
            }
        }
    }

    @JvmStatic
    fun <T : View> setDebouncedClick(view: T?, interval: Long, action: (T) -> Unit) =
        setOnThrottledClick(view, interval, action)

    @JvmStatic
    fun <T : View> onDebouncedClickListener(view: T?, interval: Long, action: (T) -> Unit) =
        setOnThrottledClick(view, interval, action)

    @JvmStatic
    fun <T : View> setOnClickAction(view: T?, interval: Long, action: (T) -> Unit) =
        setOnThrottledClick(view, interval, action)

    /**
     * Inflates the binding named by the first type argument of the activity's generic superclass
     * (walking up the hierarchy) through its static inflate(LayoutInflater). Null when there is none
     * or inflating fails; failures are logged.
     */
    @JvmStatic
    fun getViewBinding(activity: Activity, inflater: LayoutInflater): ViewBinding? {
        try {
            var type: Class<*>? = activity.javaClass
            while (type != null && type != Any::class.java) {
                val superType = type.genericSuperclass
                if (superType is ParameterizedType) {
                    val bindingClass = superType.actualTypeArguments
                        .filterIsInstance<Class<*>>()
                        .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                    if (bindingClass != null) {
                        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)
                        return inflate.invoke(null, inflater) as ViewBinding
                    }
                }
                type = type.superclass
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return null
    }
}
