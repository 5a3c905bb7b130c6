/*
 * Runs one translation lookup for the activity's queryWord and drives the activity's loading state
 * around it. loadTranslation shows the spinner, disables the translation button and hides the AI
 * icon, then runs WelderexAppRequestApi.translateInfo on Dispatchers.IO. It reverses those view
 * changes before showing the result or a toast. The view updates run on the caller's dispatcher,
 * so it should be called from a coroutine that may touch views.
 */
package welderex.hub

import android.widget.ImageView
import android.widget.TextView
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.github.ybq.android.spinkit.SpinKitView
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TranslationLoader(val activity: WordSearchActivity) {
    suspend fun loadTranslation() {
        activity.closeInputPanel()
        (activity.findCachedView(R.id.content_translation_loading) as SpinKitView).setVisible(true)
        // A null or false singleWordMode picks the lexical-analysis label.
        if (activity.viewModel.singleWordMode.value == true) {
            (activity.findCachedView(R.id.btn_show_translation) as TextView).setText(R.string.loading_translation_single_word)
        } else {
            (activity.findCachedView(R.id.btn_show_translation) as TextView).setText(R.string.loading_translation_lexical_analysis)
        }
        (activity.findCachedView(R.id.btn_show_translation) as TextView).isEnabled = false
        (activity.findCachedView(R.id.iv_translation_ai) as ImageView).setVisible(false)
        //加载翻译......
        val response = withContext(Dispatchers.IO) {
            WelderexAppRequestApi.translateInfo(activity.queryWord, true)
        }
        (activity.findCachedView(R.id.content_translation_loading) as SpinKitView).setVisible(false)
        (activity.findCachedView(R.id.btn_show_translation) as TextView).isEnabled = true
        (activity.findCachedView(R.id.iv_translation_ai) as ImageView).setVisible(true)
        // The mode is read again here, so the restored label follows any change made while
        // loading.
        if (activity.viewModel.singleWordMode.value == true) {
            (activity.findCachedView(R.id.btn_show_translation) as TextView).setText(R.string.action_translation_single_word)
        } else {
            (activity.findCachedView(R.id.btn_show_translation) as TextView).setText(R.string.action_translation_lexical_analysis)
        }
        if (response.isSuccess) {
            // with puts the WordSearchActivity companion object in scope as a receiver for this
            // call.
            with(WordSearchActivity) { activity.showTranslationView2(response) }
        } else {
            // Uses the server message when present, otherwise the generic network error string.
            val code = response.msg ?: activity.getString(R.string.net_requesting_error)
            WelderexAppUiApi.showToast(code)
        }
    }
}
