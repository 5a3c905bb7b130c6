/*
 * Compose-facing view model that loads menu lists from bundled asset JSON files on Dispatchers.IO
 * and publishes them through MutableState fields. loadCkxxMuluJsonData fills the directory list
 * and the Oxford 9 list one after the other. The quiz and writing loaders both write contentList,
 * and each first records its module in currentModule, so only the loader that set the module last
 * keeps its result. In every loader, a missing or empty asset and a parse failure both end as an
 * empty list, and parse failures are logged. oxford9Authorized is computed once when the view
 * model is built, and only refreshOxford9Auth updates it later.
 */
package cn.telleto.android.digitize.module.home.vm

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.FuluCkxxMenuInfo
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.MoshiTypes
import welderex.hub.TextFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFuluViewModel : BaseViewModel() {

    val ckxxMuluList: MutableState<List<FuluCkxxMenuInfo>> = mutableStateOf(emptyList())
    val oxford9List: MutableState<List<FuluCkxxMenuInfo>> = mutableStateOf(emptyList())
    /**
     * Shared by the quiz and writing loaders, it holds the list of whichever module currentModule
     * names.
     */
    val contentList: MutableState<List<FuluCkxxMenuInfo>> = mutableStateOf(emptyList())

    // 当前显示的模块
    val currentModule: MutableState<HomeFuluModule> = mutableStateOf(HomeFuluModule.FULU)

    // Oxford 9 授权状态
    val oxford9Authorized = mutableStateOf(
        run {
            // A membership grant short-circuits to true; only without it is the separate literal
            // grant code checked. The result is fixed here until refreshOxford9Auth runs.
            val hasAllAccess = WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant, false)
            if (hasAllAccess) true else WelderexAppAuthApi.isAuthorize("2054914", false)
        }
    )

    fun loadCkxxMuluJsonData(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val ckxxJsonStr = TextFormatter.readAssetText(context, "json/mulu_index.json")
            // A null or empty asset skips parsing entirely and yields null, which is published as
            // an empty list.
            val ckxxList: List<FuluCkxxMenuInfo>? = if (!ckxxJsonStr.isNullOrEmpty()) {
                val listType = MoshiTypes.newParameterizedType(List::class.java, FuluCkxxMenuInfo::class.java)
                runCatching {
                    // nullSafe makes a literal JSON null decode to null instead of throwing.
                    // Malformed JSON throws inside runCatching, is logged together with the full
                    // text and type, and becomes null.
                    WelderexAppJsonApi.moshi.adapter<List<FuluCkxxMenuInfo>>(listType).nullSafe().fromJson(ckxxJsonStr)
                }.onFailure { e ->
                    WelderexLogApi.exception("WelderexAppJsonApi", e, "fromJson() jsonStr=$ckxxJsonStr type=$listType")
                }.getOrNull()
            } else {
                null
            }
            ckxxMuluList.value = ckxxList ?: emptyList()
            // The directory list is published about 300 ms before the Oxford 9 file is even read,
            // so the two lists appear one after the other rather than together.
            delay(300)
            val oxfordJsonStr = TextFormatter.readAssetText(context, "json/oxford9_index.json")
            val oxfordList: List<FuluCkxxMenuInfo>? = if (!oxfordJsonStr.isNullOrEmpty()) {
                val listType = MoshiTypes.newParameterizedType(List::class.java, FuluCkxxMenuInfo::class.java)
                runCatching {
                    WelderexAppJsonApi.moshi.adapter<List<FuluCkxxMenuInfo>>(listType).nullSafe().fromJson(oxfordJsonStr)
                }.onFailure { e ->
                    WelderexLogApi.exception("WelderexAppJsonApi", e, "fromJson() jsonStr=$oxfordJsonStr type=$listType")
                }.getOrNull()
            } else {
                null
            }
            oxford9List.value = oxfordList ?: emptyList()
        }
    }

    fun loadQuizJsonData(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // The module is switched before the file is read. If loadXiezuoJsonData runs in
            // between and sets XIEZUO, this quiz result is dropped by the check below instead of
            // overwriting the writing list.
            currentModule.value = HomeFuluModule.QUIZ
            val quizJsonStr = TextFormatter.readAssetText(context, "json/quiz_index.json")
            val quizList: List<FuluCkxxMenuInfo>? = if (!quizJsonStr.isNullOrEmpty()) {
                val listType = MoshiTypes.newParameterizedType(List::class.java, FuluCkxxMenuInfo::class.java)
                runCatching {
                    WelderexAppJsonApi.moshi.adapter<List<FuluCkxxMenuInfo>>(listType).nullSafe().fromJson(quizJsonStr)
                }.onFailure { e ->
                    WelderexLogApi.exception("WelderexAppJsonApi", e, "fromJson() jsonStr=$quizJsonStr type=$listType")
                }.getOrNull()
            } else {
                null
            }
            // Quiz and writing share contentList; only the load for the module still selected
            // writes it.
            if (currentModule.value == HomeFuluModule.QUIZ) {
                contentList.value = quizList ?: emptyList()
            }
        }
    }

    fun loadXiezuoJsonData(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // This mirrors the quiz loader. Example: with quiz and then writing requested,
            // whichever coroutine set currentModule last decides which list contentList keeps.
            currentModule.value = HomeFuluModule.XIEZUO
            val xiezuoJsonStr = TextFormatter.readAssetText(context, "json/xiezuo_index.json")
            val xiezuoList: List<FuluCkxxMenuInfo>? = if (!xiezuoJsonStr.isNullOrEmpty()) {
                val listType = MoshiTypes.newParameterizedType(List::class.java, FuluCkxxMenuInfo::class.java)
                runCatching {
                    WelderexAppJsonApi.moshi.adapter<List<FuluCkxxMenuInfo>>(listType).nullSafe().fromJson(xiezuoJsonStr)
                }.onFailure { e ->
                    WelderexLogApi.exception("WelderexAppJsonApi", e, "fromJson() jsonStr=$xiezuoJsonStr type=$listType")
                }.getOrNull()
            } else {
                null
            }
            // If the quiz loader took over the module meanwhile, this parsed list is discarded.
            if (currentModule.value == HomeFuluModule.XIEZUO) {
                contentList.value = xiezuoList ?: emptyList()
            }
        }
    }

    /** 刷新 Oxford 9 授权状态 */
    fun refreshOxford9Auth() {
        // The same two-step check as the initial value is run again, for use after grants may have
        // changed, since the field is not otherwise recomputed.
        viewModelScope.launch(Dispatchers.IO) {
            val hasAll = WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant, false)
            oxford9Authorized.value = if (hasAll) true else WelderexAppAuthApi.isAuthorize("2054914", false)
        }
    }

    /**
     * FULU is only the starting value of currentModule; the loaders set only QUIZ or XIEZUO.
     */
    enum class HomeFuluModule {
        QUIZ, FULU, XIEZUO
    }
}
