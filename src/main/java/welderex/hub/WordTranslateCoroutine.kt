/*
 * Runs a sentence translation from a history entry. It closes the input panel, converts the entry
 * on the IO dispatcher, and then shows the translation view on success. On failure it shows a
 * toast with the result's message, or a generic network error text when there is none.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.pojo.DictDataRepo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 句子翻译
 */
class WordTranslateCoroutine(
    private val activity: WordSearchActivity,
    private val info: DictDataRepo.WordTranslationHistoryInfo
) {

    suspend fun translate() {
        activity.closeInputPanel()

        val res = withContext(Dispatchers.IO) {
            info.convertToTranslationInfo()
        }
        // A null result counts as failure, the same as an unsuccessful one.
        if (res?.isSuccess == true) {
            with(WordSearchActivity) { activity.showTranslationView2(res) }
        } else {
            WelderexAppUiApi.showToast(
                res?.msg ?: activity.getString(R.string.net_requesting_error)
            )
        }
    }


}
