/*
 * Reads the memorize JSON stored under the view model's parent lesson id and parses it with Gson
 * into MemorizeDictInfo. It posts the result to memorizeDictLiveData, or posts null when nothing
 * is stored.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import com.google.gson.Gson

class CoroutineViewModelLoader(
    private val viewModel: DictationSelectBookViewModel
) {
    suspend fun load() {
        val memorizeJson =
            viewModel.getCikuDataByKey(viewModel.parentLessonId, ".memorize")
        val memorize: MemorizeDictInfo? = if (memorizeJson == null) {
            null
        } else {
            Gson().fromJson(memorizeJson, MemorizeDictInfo::class.java)
        }
        viewModel.memorizeDictLiveData.postValue(memorize);
    }
}
