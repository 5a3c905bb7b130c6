// The app's ToastHelper: Short toasts, and the prompt text of a failed request answer.
package welderex.hub

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean

object ToastHelper {
    @JvmStatic
    fun show(context: Context?, text: CharSequence?) {
        if (context == null || text.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(fragment: Fragment, text: CharSequence?) = show(fragment.context, text)

    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?) = show(context, text)

    @JvmStatic
    fun showToast(fragment: Fragment, text: CharSequence?) = show(fragment.context, text)

    /** Sets the text of string [resId] as the message of [bean], for the caller to show. */
    @JvmStatic
    fun setPromptMessage(owner: Any?, resId: Int, bean: AppBaseRequestBean) {
        bean.msg = AppBaseApplication.application.getString(resId)
    }

    @JvmStatic
    fun showToast(owner: Any?, resId: Int, bean: AppBaseRequestBean) = setPromptMessage(owner, resId, bean)

    @JvmStatic
    fun show(owner: Any?, resId: Int, bean: AppBaseRequestBean) = setPromptMessage(owner, resId, bean)
}
