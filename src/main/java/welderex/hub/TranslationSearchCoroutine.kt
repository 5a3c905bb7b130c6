/*
 * Requests a translation of the fragment's search text and switches the search pad to show the
 * result. The loading state is set up on the caller's thread, the request runs on the IO
 * dispatcher, and the views are updated again after it resumes. The caller must run this coroutine
 * where Android views may be touched.
 */
package welderex.hub

import android.text.method.ScrollingMovementMethod
import android.view.View
import cn.telleto.android.digitize.module.dict.ui.WordSearchPadFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TranslationSearchCoroutine(private val fragment: WordSearchPadFragment) {

    suspend fun load() {
        fragment.inputPanelFragment.hideKeyboard()
        val binding = fragment.binding
        binding.contentTranslationLoading.setVisible(true)
        // The label depends on singleWordMode being exactly true, so a null value falls back to
        // the lexical-analysis text.
        if (fragment.searchViewModel.singleWordMode.value == true) binding.btnShowTranslation.setText(
            R.string.loading_translation_single_word,
        ) else binding.btnShowTranslation.setText(R.string.loading_translation_lexical_analysis)
        binding.btnShowTranslation.setEnabled(false)
        binding.ivTranslationAi.setVisible(false)
        val info: AppTranslationInfo = withContext(Dispatchers.IO) {
            WelderexAppRequestApi.translateInfo(fragment.searchText, true)
        }
        // The loading indicator, button and AI icon are restored before the result is checked, so
        // both outcomes start from the same idle controls.
        binding.contentTranslationLoading.setVisible(false)
        binding.btnShowTranslation.setEnabled(true)
        binding.ivTranslationAi.setVisible(true)
        if (fragment.searchViewModel.singleWordMode.value == true) binding.btnShowTranslation.setText(
            R.string.action_translation_single_word,
        ) else binding.btnShowTranslation.setText(R.string.action_translation_lexical_analysis)
        // On success the search view is made read-only but scrollable, the input and translate
        // controls are hidden, the sentence controls are shown, and the result is stored and
        // passed to translationFragment before that fragment is placed into list_content.
        if (info.isSuccess()) {
            WelderexLogApi.error(fragment.logTag, "showTranslationView()")
            fragment.binding.searchView.setEnabled(false)
            fragment.binding.searchView.setMovementMethod(ScrollingMovementMethod())
            fragment.binding.ivTabVoice.setVisibility(View.GONE)
            fragment.binding.btnShowTranslation.setVisible(false)
            fragment.binding.ivTranslationAi.setVisible(false)
            fragment.binding.ivInputSentenceEdit.setVisible(true)
            fragment.binding.tvSentenceCountIndicator.setVisible(true)
            fragment.binding.ivSentenceTts.setVisible(true)
            fragment.binding.keyboardContent.setVisible(false)
            fragment.translationInfo = info
            fragment.translationFragment.updateSearchKey(fragment.searchText, info)
            fragment.switchFragmentInto(
                R.id.list_content,
                fragment.translationFragment,
            )
        } else {
            // A null server message is replaced with the generic network error string.
            val msg = info.getMsg() ?: fragment.getString(R.string.net_requesting_error)
            WelderexAppUiApi.showToast(msg)
        }
    }
}
