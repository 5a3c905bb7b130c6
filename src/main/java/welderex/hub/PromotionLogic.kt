/*
 * Passes each promotion call of a screen on to PromotionHub and keeps no state of its own. The
 * only work done here is turning each caller's binder, which takes a non-null View, into the
 * handler type that PromotionHub's methods take, through handle.
 */
package welderex.hub

import android.view.View
import android.view.ViewGroup
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.db.pojo.AppPromotionInfo

/**
 * The promotion calls of the framework's screens, handed on to [PromotionHub]'s logic. A binder
 * taking a non-null view is only called when the promotion has a view.
 */
object PromotionLogic {
    val TAG: String get() = PromotionHub.TAG

    fun hasUnshownPromotion(): Boolean = PromotionHub.hasUnshownPromotion()

    fun requestPromotions() = PromotionHub.requestPromotions2()

    fun showAppHomePromotions(activity: AppDispatcherActivity, binder: ((View, AppPromotionInfo) -> Unit)?) =
        PromotionHub.showAppHomePromotions(activity, handle(binder))

    fun showAppFloatPromotions(activity: AppDispatcherActivity, container: ViewGroup?,
                               binder: ((View, AppPromotionInfo) -> Unit)?) =
        PromotionHub.showAppFloatPromotions(activity, container, handle(binder))

    fun showAppNoticePromotions(activity: AppDispatcherActivity, container: ViewGroup?,
                                binder: ((View, AppPromotionInfo) -> Unit)?) =
        PromotionHub.showAppNoticePromotions(activity, container, handle(binder))

    /**
     * appPromotionContainer and extraView go to PromotionHub's second banner method unchanged;
     * only the binder is wrapped.
     */
    fun showAppBannerPromotions(activity: AppDispatcherActivity, container: ViewGroup?,
                                binder: ((View, AppPromotionInfo) -> Unit)?, appPromotionContainer: ViewGroup?,
                                extraView: View?) =
        PromotionHub.showAppBannerPromotions2(activity, container, handle(binder), appPromotionContainer, extraView)

    /**
     * A null binder stays null rather than becoming an empty lambda, so PromotionHub gets no
     * handler at all. Otherwise handle(b)(null, info) does nothing, while handle(b)(v, info) calls
     * b(v, info).
     */
    private fun handle(binder: ((View, AppPromotionInfo) -> Unit)?): ((View?, AppPromotionInfo) -> Unit)? =
        binder?.let { b -> { view: View?, info: AppPromotionInfo -> if (view != null) b(view, info) } }
}
