/*
 * Wraps the arguments of one WordItem call in a function of a Composer and an Int, so the same
 * item can be composed again with its stored values.
 */
package welderex.hub

import androidx.compose.runtime.Composer
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.widget.AppAudioImageView
import kotlin.jvm.internal.Lambda

class WordItemComposable(
    val word: IInsideWord,
    val config: WordInputViewModel,
    val isEnabled: Boolean,
    val onToggle: (Boolean) -> Unit,
    val text: String,
    val onAudioClick: (String, AppAudioImageView) -> Unit,
    val changed: Int,
    val defaultMask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // WordItem gets the stored changed flags with their lowest bit set, so 4 becomes 5.
        WordItem(word, config, isEnabled, onToggle, text, onAudioClick, composer, this.changed or 1, defaultMask)
    }
}
