// The app's views of an operation promotion: the banner image that PromotionHub's runnables show.
package welderex.hub

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.db.pojo.AppPromotionInfo

/** Builds the banner view of a promotion; a show is counted each time one is built. */
object PromotionViews {

    /** An image view with the promotion's cached banner; a click is counted and then handled. */
    fun bannerView(
        activity: AppDispatcherActivity,
        info: AppPromotionInfo,
        handle: ((View?, AppPromotionInfo) -> Unit)?,
        onClick: (() -> Unit)? = null
    ): ImageView {
        val view = ImageView(activity)
        view.adjustViewBounds = true
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        info.bannerFilePath?.let { path -> BitmapFactory.decodeFile(path)?.let { view.setImageBitmap(it) } }
        view.contentDescription = info.name
        view.setOnClickListener {
            onClick?.invoke()
            OperationAdDao.incrementClickCount(info.nid)
            PromotionHub.handlePromotionClick(activity, it, info, handle)
        }
        OperationAdDao.incrementShowCount(info.nid)
        return view
    }

    /** Shows the promotion's banner in [container], in place of what it held. */
    fun showIn(
        container: ViewGroup,
        activity: AppDispatcherActivity,
        info: AppPromotionInfo,
        handle: ((View?, AppPromotionInfo) -> Unit)?
    ) {
        if (activity.isFinishing) return
        container.removeAllViews()
        container.addView(
            bannerView(activity, info, handle),
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        container.visibility = View.VISIBLE
    }

    /** Shows the promotion's banner as a popup over the screen; a click closes it. */
    fun showPopup(
        activity: AppDispatcherActivity,
        info: AppPromotionInfo,
        handle: ((View?, AppPromotionInfo) -> Unit)?
    ) {
        if (activity.isFinishing) return
        val dialog = android.app.Dialog(activity)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(bannerView(activity, info, handle) { dialog.dismiss() })
        dialog.show()
    }
}
