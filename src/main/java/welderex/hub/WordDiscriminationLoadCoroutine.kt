package welderex.hub

import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import kotlinx.coroutines.CoroutineScope

class WordDiscriminationLoadCoroutine(
    private val viewModel: DiscriminationViewModel, private val uwid: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val wordConfusionBean = viewModel.getCikuDataByUwid(
            WordDiscriminationInfo::class.java, uwid, ".bianxi"
        ) as WordDiscriminationInfo?
        uwid?.let { wordConfusionBean?.uwid = it }
        val infoLiveData = viewModel.infoLiveData
        // A missing entry posts nothing and leaves restart unchanged. Otherwise uwid is set on
        // the bean before it is posted, and the "start again" flag (restart) is cleared.
        if (wordConfusionBean == null) return
        infoLiveData.postValue(wordConfusionBean)
        if (viewModel.restart) {
            viewModel.restart = false
        }
    }
}
