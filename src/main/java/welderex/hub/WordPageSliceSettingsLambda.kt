/*
 * Re-enables the word settings button and applies two stored audio preferences to the slice view.
 */
package welderex.hub

import android.widget.ImageView
import cn.telleto.android.digitize.module.dict.ui.WordPageSliceActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.ciku.component.WordPageSliceView

class WordPageSliceSettingsLambda(private val activity: WordPageSliceActivity) : Function0<Unit> {
    override fun invoke() {
        // Any non-zero voicePlayTwoTimesPref value turns on double playback, and
        // playVoiceSpeedPref is converted to Float as the playback speed. Each read passes the
        // pref's defaultValue as the fallback.
        activity.run {
            val wordSetting = findCachedView(R.id.iv_word_setting) as ImageView
            wordSetting.isEnabled = true
            (findCachedView(R.id.word_page_slice_view) as WordPageSliceView)
                .enablePlayAudioTwice(PreferenceProperty.read(voicePlayTwoTimesPref.key, voicePlayTwoTimesPref.defaultValue) != 0)
            (findCachedView(R.id.word_page_slice_view) as WordPageSliceView)
                .setAudioPlayerSpeed(PreferenceProperty.read(playVoiceSpeedPref.key, playVoiceSpeedPref.defaultValue).toFloat())
        }
    }
}
