package welderex.hub

import android.content.Intent
import android.view.View
import android.widget.ImageView
import cn.telleto.android.digitize.module.home.fragment.DailyImageFragment
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * 每日一图
 */
class DailyImageClickHandler(private val fragment: DailyImageFragment) : Function1<View, Unit>, View.OnClickListener {
    private var info: WordDiscriminationInfo? = null
    private var kind = 0

    /** The card's image tap for [info] (kind 0, the only one the card uses: show the picture). */
    constructor(fragment: DailyImageFragment, info: WordDiscriminationInfo, kind: Int) : this(fragment) {
        this.info = info
        this.kind = kind
    }

    /**
     * Hands the word and its composite picture to the fragment's imageClickListener, which opens
     * SceneImageShowActivity (as ItemClickListener5 kind 0 does for a list item).
     */
    override fun onClick(view: View) {
        val info = info ?: return
        fragment.imageClickListener(info.uwid, info.img?.compPic.orEmpty())
    }

    /**
     * Logs the daily-image click, then opens SceneImageActivity; getString needs the fragment
     * attached.
     */
    override fun invoke(view: View) {
        AnalyticsKeys.instance.logEvent(fragment.getString(R.string.title_daily_image), "app_010_")
        fragment.startActivity(
            Intent(
                fragment.context,
                SceneImageActivity::class.java
            )
        )
    }
}
