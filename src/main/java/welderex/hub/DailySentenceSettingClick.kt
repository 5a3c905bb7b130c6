/*
 * Handles a tap on the settings icon by flagging the view model to force a sentence reload,
 * reloading collected words in the background, and opening the settings dialog with a
 * DailySentenceRefreshTask as its dismiss callback.
 */
package welderex.hub

import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.home.fragment.DailySentenceFragment
import cn.telleto.android.digitize.widgets.dialog.DialogDailyStudySentenceSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailySentenceSettingClick(
    private val fragment: DailySentenceFragment
) : (ImageView) -> Unit {

    override fun invoke(settingIv: ImageView) {
        fragment.sentenceViewModel.apply {
            forceSentenceReload = true
            // Loading runs on the IO dispatcher in viewModelScope, so it is cancelled when the
            // view model is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                loadCollectedWords()
            }
        }
        DialogDailyStudySentenceSetting().apply {
            show(fragment.childFragmentManager, "DialogDailyStudySentenceSetting")
            dismissCallback = DailySentenceRefreshTask(fragment)
        }
    }
}
