/*
 * Sends the click context to the server, turns the returned uwid list into a definition dialog,
 * and clears the click-search flag. The request runs on the IO dispatcher. Parsing, dialog setup
 * and the flag reset then run in the caller's context, inside the homeModelViewModel apply block.
 */
package cn.telleto.android.digitize.module.home.fragment

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.repo.network.RequestApiConstants
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DialogHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun ReadFlutterFragment.handleWordClick(before: String?, after: String?, clickKey: Char) {
    // 请求单词搜索
    val data = withContext(Dispatchers.IO) {
        // The gtype id goes out as a string, and the text before and after the click is passed
        // unchanged, nulls included.
        RequestApiConstants.requestInstance.requestClickWord(
            WelderexAppEnvApi.getGtypeId().toString(),
            null,
            before,
            after
        )
    }
    homeModelViewModel.apply {
        data?.let {
            try {
                WelderexLogApi.info(ReadFlutterFragment.TAG, "CLICK_WORD = ${String(data)}")
                // If there is no uwid array, the let block ends quietly and the flag is still
                // cleared at the end.
                val uwidArr = JSONObject(String(data)).optJSONObject("data").optJSONArray("uwid") ?: return@let
                val uwids = mutableListOf<String>()
                for (index in 0 until uwidArr.length()) {
                    uwids.add(uwidArr[index].toString())
                }
                // 显示点击搜索释义的结果
                this@handleWordClick.searchDialog = DialogHolder.dialog.showWordClickForEng(
                    activity,
                    uwids,
                    clickKey.toString(),
                    true
                )?.apply {
                    dialog?.setOnDismissListener {
                        // 释义弹框消失后重置搜索状态
                        isSearchingByClick = false
                    }
                    // Forwards the chosen uwid and text only when the activity is a BaseActivity,
                    // and otherwise does nothing.
                    callback = { uwid, editext ->
                        (this@handleWordClick.activity as? BaseActivity)?.sendUwidJumpEvent(uwid, editext)
                    }
                }
                isSearchingByClick = false
            } catch (e: Throwable) {
                // 忽略解析或弹框时的错误
                WelderexLogApi.info(ReadFlutterFragment.TAG, "CLICK_WORD failed: ${e.message}")
            }
        }
        // This is reached after a null response or a caught parse or dialog error, so those cases
        // also leave isSearchingByClick false.
        isSearchingByClick = false
    }
}
