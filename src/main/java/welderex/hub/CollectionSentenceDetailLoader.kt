/*
 * Fetches server details for the fragment's current master sentences, caches them locally, then
 * reloads the sentence list from the database and gives it to the fragment. The request and
 * parsing run on Dispatchers.Default inside one try block. Every failure there yields null and
 * leaves the fragment untouched: a missing cid, a blocked or disallowed request, an empty
 * response, an unhandled state or an exception. Only state 1 rebuilds the list, whose title counts
 * are added onto pageCounter.total before refreshList runs.
 */
package welderex.hub

import android.text.TextUtils
import cn.telleto.android.digitize.module.collection.ui.CollectionSentenceMainFragment
import cn.telleto.android.digitize.repo.database.impl.CollectionDao
import cn.telleto.android.digitize.repo.network.NetworkRepository
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class CollectionSentenceDetailLoader(
    private val fragment: CollectionSentenceMainFragment,
    private val mode: Int,
    private val pageCounter: CollectionIdHolder
) {
    suspend fun load() {
        val masterIds = fragment.viewModel.masterIds ?: emptyList()
        // With no master items there is nothing to look up, so no request is made.
        if (masterIds.isEmpty()) {
            return
        }

        val list: List<MultiItemEntity>? = withContext(Dispatchers.Default) {
            val viewModel = fragment.viewModel
            val dtype = fragment.gtype.toString()
            val uwidList = fragment.viewModel.masterIds.mapNotNull { it.sentence?.uwid }
            val itemId = fragment.itemId!!
            try {
                val loginUserInfo = WelderexAppAccountApi.loginUserInfo
                val cdata = JSONObject()
                // uid and auth are sent only for a logged-in user whose uid is neither empty nor
                // "0"; otherwise the request carries neither.
                if (loginUserInfo != null) {
                    val uid = loginUserInfo.uid
                    if (!uid.isNullOrEmpty() && loginUserInfo.uid != "0") {
                        cdata.put("uid", loginUserInfo.uid)
                        cdata.put("auth", loginUserInfo.auth)
                    }
                }
                val cid = WelderexAppRequestApi.cid
                // A missing cid ends the load with null before any request is built.
                if (cid.isNullOrEmpty()) {
                    return@withContext null
                }
                cdata.put("cid", cid)
                cdata.put("dtype", dtype)
                val qs = JSONArray()
                for (uwid in uwidList) {
                    qs.put(uwid)
                }
                cdata.put("qs", qs)
                DictApiParams.appendCommonParams(cdata)
                val url = DictApiParams.buildUrl("mgetdict.php?", WelderexAppEnvApi.ts)
                val cdataStr = cdata.toString()
                // 请求服务端数据：受调用频率限制及隐私协议同意状态约束
                val sdata: String? = if (url.isNullOrEmpty()) {
                    null
                } else if (!ApiCallLimiter.isCallAllowed(url)) {
                    WelderexLogApi.wLog("[free] onApiCallLimitedCheck() failed url=$url")
                    null
                } else if (WelderexAppEnvApi.isAgreeWelderexProtocol) {
                    val data = WelderexRequestClient.requestNetData(url, cdataStr, true, true)
                    val result = if (data.isNullOrEmpty()) null else data
                    if (result != null) {
                        ApiCallLimiter.recordCall(url)
                    }
                    result
                } else {
                    WelderexLogApi.wLog("[protocol] user has not agreed to the welderex privacy policy. url=$url")
                    null
                }
                if (sdata.isNullOrEmpty()) {
                    return@withContext null
                }
                val json = JSONObject(sdata)
                val state = json.optInt("state")
                val servertime = json.optString("servertime")
                // On state -1 the local clock is calibrated from servertime and this load returns
                // null with no retry here. Any state other than -1 or 1 also gives null.
                when (state) {
                    -1 -> {
                        ServerTimeCalibrator.calibrate(servertime)
                        WelderexLogApi.nLog("\u672c\u5730\u65f6\u95f4\u504f\u5dee\u8f83\u5927\uff0c\u6821\u51c6\u65f6\u95f4\u91cd\u65b0\u8bf7\u6c42")
                        null
                    }
                    1 -> {
                        val details = json.optJSONObject("details")
                        // Only uwids present in details with a non-empty value are cached, each
                        // stored with the collectHead field parsed from its own JSON.
                        for (uwid in uwidList) {
                            if (details.has(uwid.toString())) {
                                val detail = details.getString(uwid.toString())
                                if (!TextUtils.isEmpty(detail)) {
                                    val collectHead = JSONObject(detail).optString("collectHead")
                                    CollectionDetailCache.saveDetail(uwid, detail, collectHead)
                                }
                            }
                        }
                        // The returned list comes from CollectionDao after the cache writes, not
                        // directly from the response.
                        CollectionDao.loadSentenceItems(
                            WelderexAppAccountApi.currentLoginUserUid,
                            dtype,
                            itemId,
                            mode,
                            viewModel,
                            null)
                    }
                    else -> null
                }
            } catch (ex: Exception) {
                WelderexLogApi.exception(NetworkRepository.logTag, ex)
                null
            }
        }

        // total is added to, not reset: a starting total of 2 with titles whose num is 3 and 5
        // passes 10 to refreshList. Each entity is cast to ExpandableTitleItem, so any other
        // entity type throws here.
        if (!list.isNullOrEmpty()) {
            with(fragment) {
                this.entities = list.toMutableList()
                list.forEach {
                    pageCounter.total += (it as ExpandableTitleItem).num!!.toInt()
                }
                refreshList(this.entities, pageCounter.total)
            }
        }
    }
}
