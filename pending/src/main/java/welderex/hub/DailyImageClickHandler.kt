package welderex.hub

import android.content.Intent
import android.widget.ImageView
import cn.telleto.android.digitize.module.home.fragment.DailyImageFragment
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * 每日一图
 */
class DailyImageClickHandler(private val fragment: DailyImageFragment) : Function1<ImageView, Unit> {
    /**
     * Logs the daily-image click, then opens SceneImageActivity; getString needs the fragment
     * attached.
     */
    override fun invoke(view: ImageView) {
        AnalyticsKeys.instance.logEvent(fragment.getString(R.string.title_daily_image), "app_010_")
        fragment.startActivity(
            Intent(
                fragment.context,
                SceneImageActivity::class.java
            )
        )
    }
}
