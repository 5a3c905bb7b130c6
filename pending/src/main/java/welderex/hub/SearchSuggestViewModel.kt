package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.SuggestRequestBean
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class SearchSuggestViewModel:BaseViewModel() {

    val suggestions = MutableLiveData<List<String>>()
    val excludedWords = LinkedHashSet<String>()
    var cachedQuery:String? = null
    var pendingQuery:String? = null

    companion object {
        val logTag by lazyFast {
            SearchSuggestViewModel::class.java.simpleName
        }
    }

    /**
     * An empty query posts an empty list without a request. With no network it shows a toast and
     * posts nothing, so old suggestions stay.
     */
    fun requestSuggestions(query:String) {
        if(query.isEmpty()) {
            suggestions.postValue(arrayListOf())
        } else {
            if(!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.instance)) {
                WelderexAppUiApi.showToast(R.string.no_network)
                return
            }
            viewModelScope.launch(Dispatchers.IO) {
                val suggestRequestBean = try {
                    val userInfo = WelderexAppAccountApi.loginUserInfo
                    val params = JSONObject()
                    // Credentials are sent only for a signed-in user whose uid is neither empty
                    // nor "0".
                    if(userInfo != null && !userInfo.uid.isNullOrEmpty() && userInfo.uid != "0") {
                        params.put("uid", userInfo.uid)
                        params.put("auth", userInfo.auth)
                    }
                    val cid = WelderexAppRequestApi.getCid()
                    // Without a cid no request is made; the null result still posts an empty list.
                    if(cid.isNullOrEmpty()) null else {
                        params.put("cid", cid)
                        params.put("dtype", WelderexAppEnvApi.gtypeId)
                        params.put("env", "appwebview")
                        params.put("q", query)
                        params.put("searchtype", "phrase")
                        ServerUrls.urlBuilder.addCommonParams(params)
                        val url = ServerUrls.urlBuilder.buildCmsUrl(
                            "paywebsugg.php?", WelderexAppEnvApi.getTs()
                        )
                        val cdata = params.toString()
                        val result:SuggestRequestBean? = if(url.isNullOrEmpty()) {
                            null
                        } else if(!Requests.onApiCallLimitedCheck(url)) {
                            WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                            null
                        } else if(WelderexAppEnvApi.isAgreeWelderexProtocol()) {
                            val sdata = WelderexRequestClient.requestNetData(url, cdata, true, true)
                            val parsedBean:SuggestRequestBean? = if(sdata.isNullOrEmpty()) {
                                null
                            } else {
                                try {
                                    // Parse errors are logged and become null instead of being
                                    // thrown.
                                    val parsed = runCatching {
                                        WelderexAppJsonApi.moshi.adapter(SuggestRequestBean::class.java)
                                            .nullSafe().fromJson(sdata)
                                    }
                                    parsed.exceptionOrNull()?.let {
                                        WelderexLogApi.exception("WelderexAppJsonApi", it,
                                            "fromJson() jsonStr=$sdata type=${SuggestRequestBean::class.java}")
                                    }
                                    parsed.getOrNull()
                                } catch (e: Exception) {
                                    WelderexLogApi.eLog("${Requests.tag}->requestServerData() url=$url sdata=$sdata")
                                    WelderexLogApi.exception(Requests.tag, e)
                                    null
                                }
                            }
                            if(parsedBean != null) {
                                Requests.recordApiCall(url)
                            }
                            parsedBean
                        } else {
                            WelderexLogApi.wLog("[protocol] user has not agreed to the examplesoft privacy policy. url=$url")
                            null
                        }
                        // A state of -1 updates the stored server time and drops the result.
                        if(result?.state == -1) {
                            AppDataManager.Settings2.applyServerTime(result.servertime)
                            null
                        } else {
                            result
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while building or sending the request gives null, so an empty
                    // list is still posted.
                    WelderexLogApi.exception(NetworkRepository.tag, e)
                    null
                }
                val list = ArrayList<String>()
                if(suggestRequestBean != null) {
                    // Only the first sugg entry is used; words in excludedWords are skipped and
                    // server order is kept.
                    val firstItem = suggestRequestBean.data?.sugg?.firstOrNull()
                    firstItem?.content?.forEach {
                        if(!excludedWords.contains(it)) {
                            list.add(it)
                        }
                    }
                }
                // postValue is needed because this runs on the IO dispatcher.
                suggestions.postValue(list)
            }
        }
    }
}
