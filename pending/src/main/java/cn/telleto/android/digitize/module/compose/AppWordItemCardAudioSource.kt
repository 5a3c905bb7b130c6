/*
 * Supplies a word card's audio source when invoked. Outside previews it first checks free use
 * through the view model. If that passes, it builds a network URL from the language and name of
 * the first pronunciation. Every failure path returns an empty URL.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.State
import cn.telleto.android.digitize.module.base.AppWordModel
import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.framework.base.AppDispatcherActivity
import welderex.hub.AppContext
import welderex.hub.ResourceUrls

/**
 * 单词卡片
 */
class AppWordItemCardAudioSource constructor(private val isInPreview: Boolean, private val viewModel: BaseViewModel?,private val dictWordModel: State<AppWordModel?>): () -> AppAudioMediaSource? {
    override fun invoke(): AppAudioMediaSource? {
        var oss_pron: AppWordModel.DictPronounce? = null
        if(!isInPreview){
            // When free use is denied, the result is marked as not from the network. The fallback
            // at the end keeps isNet true.
            if(viewModel != null && !viewModel.canFreeUse(AppContext.current().activity as? AppDispatcherActivity,104, dictWordModel.value?.uwid)){
                return AppAudioMediaSource(url = "",isNet = false)
            }
        }
        if(dictWordModel.value?.pron != null) {
            // Only the first pronunciation entry is used; any later ones are ignored.
            oss_pron = dictWordModel.value?.pron?.firstOrNull()
        }
        if(oss_pron != null) {
            val dialect = oss_pron.lang
            val name = oss_pron.name
            if (name != null && name.isNotEmpty()) {
                // Both the name and the language must be non-empty, or the code falls through to
                // the empty network source.
                if (dialect != null && dialect.isNotEmpty()) {
                    val audioUrl = ResourceUrls.audioUrl(dialect, name)
                    return AppAudioMediaSource(url = audioUrl,isNet = true)
                }
            }
        }
       return AppAudioMediaSource(url = "",isNet = true)
    }
}
