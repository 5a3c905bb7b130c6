package welderex.hub

import android.content.Context
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean

/** Helpers for the beans the app's requests answer with. */
object RequestBeanUtil {
    /** Sets the message of [bean] to the string [resId] of [context]. */
    @JvmStatic
    fun setMessage(context: Context, resId: Int, bean: AppBaseRequestBean) {
        bean.msg = context.getString(resId)
    }
}
