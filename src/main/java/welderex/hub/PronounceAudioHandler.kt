/*
 * Plays a word's first pronunciation when an audio view is tapped. A key made from the
 * pronunciation name, its language and the word's uwid is stored in state, and playback runs in
 * scope with a ClearStateOnInput wrapping that state.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.widget.AppAudioImageView
import kotlinx.coroutines.CoroutineScope

// 发音回调
class PronounceAudioHandler(
    private val word: IInsideWord,
    private val scope: CoroutineScope,
    private val state: MutableState<String>
) : Function2<String, AppAudioImageView, Unit> {
    override fun invoke(lang: String, view: AppAudioImageView) {
        // word#getPron() 可能为空
        val p = word.getPron()?.firstOrNull()
        // A null or empty pronunciation list leaves state unchanged and plays nothing.
        if (p != null) {
            // For example, name "uk", language "en" and uwid 42 give the key "uken42".
            val key = p.name + p.getLang() + word.getUwid()
            state.value = key
            // Played through the app's word-sound hook (WordActionHandler, set by the home screen).
            RectOffsetApplier.sharedScale?.playSoundInScope(
                scope,
                view,
                word.getUwid(),
                p.name,
                p.getLang(),
                ClearStateOnInput(state),
                null
            )
        }
    }
}
