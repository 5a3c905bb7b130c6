package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.home.fragment.DailyImageFragment

/**
 * The settings icon of the picture module: opens the study settings for the scene images ("103"), as
 * the daily-words and daily-usage setting icons do, and reloads the picture when the dialog closes.
 */
class SettingClickAction(private val fragment: DailyImageFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        DialogHelper.showStudyWebSetting(fragment.activity, "103")?.dismissCallback = {
            fragment.fetchData()
        }
    }
}
