/*
 * Holds the LiveData and observable fields for a pinyin SVG screen, and starts its background
 * loads. Each public load method launches a coroutine on Dispatchers.IO inside viewModelScope, so
 * the work is cancelled when the view model is cleared. The coroutine passes its argument and this
 * view model to a top-level helper. The companion lookup tries a local dictionary entry first and
 * asks the network only when that entry is missing or empty.
 */
package cn.telleto.android.digitize.module.lesson.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.repo.network.RequestApi
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict
import welderex.hub.AppInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.IntObservableField

class PinyinSvgViewModel : BaseViewModel() {

    val svgData = MutableLiveData<String?>()

    val entitiesData = MutableLiveData<Any>()
    val entitiesDataSpeakKeys = MutableLiveData<Any>()
    val entitiesBookmarked = MutableLiveData<Any?>()
    /**
     * Starts as true until something posts another value.
     */
    val isAuth = MutableLiveData<Boolean>(true)
    /**
     * Starts at -1 rather than a valid index.
     */
    val toWordEditActivity = IntObservableField(-1)
    val loading = BooleanObservableField(false)

    var position = 0
    fun changeWordByPos(pos: Int) {
        // The helper runs off the main thread, so anything it writes to LiveData must go through
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            changeWordByPosInCard(pos, this@PinyinSvgViewModel)
        }
    }

    fun loadPinyinSvgByKey(key: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            loadPinyinSvgByKeyInCard(key, this@PinyinSvgViewModel)
        }
    }

    fun loadPinyinSvgEntities(uwid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loadPinyinSvgEntitiesInCard(this@PinyinSvgViewModel, uwid)
        }
    }

    companion object {
        private fun getPinyinSvg(canonical: String): String? {
            val dictLoader = DictResourceLoader.instance
            val dicts2 =  AppInstance.getInstance().getLocalDict2("8207", ".svg", false)
            var dao: DaoAppLocalDict? = dicts2 ?: AppInstance.getInstance().getLocalDict2("8207", ".svg", false)
            // The result is null when no dictionary object was obtained, so the fallback below
            // also covers a missing dictionary.
            var svgData = dao?.findByKey(canonical)

            // 本地词典没有数据时从网络获取
            return svgData.takeIf { !it.isNullOrEmpty() } ?: RequestApi.getSvgData(canonical, true)
        }
    }
}
