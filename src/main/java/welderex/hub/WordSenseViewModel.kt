package welderex.hub

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.vm.StudyViewModel
import cn.telleto.android.digitize.pojo.BianxiWordInfo
import com.welderex.framework.api.WelderexAppStringApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The daily word-building card's view model (DailyWordBuildingFragment): today's entry of a module
 * dtype, picked and loaded as DailyModuleViewModel.loadDailyWordBuildingData does.
 */
class WordSenseViewModel : BaseViewModel() {

    /** Today's entry of the card's module. */
    val wordInfo = MutableLiveData<BianxiWordInfo>()

    /**
     * Picks today's recommended entry of the module [dtype] (a new one when [refresh]), records it in
     * the study history and posts it to [wordInfo]; nothing is posted when no entry is found.
     */
    fun loadWordInfo(dtype: String, studyViewModel: StudyViewModel, refresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val moduleBean = GsonUtils.getModuleIntroInfo(dtype, gson)
            val uwid = studyViewModel.getTodayRecommendUwid(
                moduleBean?.dtype,
                moduleBean?.parent ?: "",
                moduleBean?.key?.replace("r_", ""),
                refresh
            )
            studyViewModel.addStudyHistory(dtype, uwid)
            val info = getCikuDataByUwid(BianxiWordInfo::class.java, uwid ?: "", ".bianxi")
                ?: JsonBeanParser.parse(uwid, BianxiWordInfo::class.java, gson) as BianxiWordInfo?
            if (info != null) {
                wordInfo.postValue(info)
            }
        }
    }

    /**
     * The entry's short definition as styled text. [brief] is the brief-interpretation setting, as
     * the collection lists read it: 0 the definition and the Chinese text, 1 the Chinese text first,
     * 2 the definition first (each falling back to the other when empty). [textSize] is the size the
     * card shows it at (the text carries no size of its own).
     */
    fun getBianxiDef(info: BianxiWordInfo?, brief: Int, textSize: Int): Spanned {
        val head = info?.head
        val def = head?.def
        val chn = head?.chn ?: info?.chn
        val content = when (brief) {
            0 -> listOf(def, chn).filter { !it.isNullOrEmpty() }.joinToString(" ")
            2 -> if (def.isNullOrEmpty()) chn else def
            else -> if (chn.isNullOrEmpty()) def else chn
        }
        val pos = head?.pos
        return WelderexAppStringApi.text2Html(if (pos.isNullOrEmpty()) content else "$pos $content")
    }
}
