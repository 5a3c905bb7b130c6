/*
 * Runs a two-step load for one collection type and publishes the results as observable state.
 * getShareQrCodeInfo first syncs collection data for that type, then fetches a pair of share
 * strings and renders a QR bitmap from the pair's first value. Progress goes through uiState:
 * Loading, then Error or Success. shareInfo and qrCodeBitmap are Compose state that the IO
 * coroutine writes after a successful sync.
 */
package com.welderex.collection.vm

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cn.welderex.lib.welderex_lib_common_base.vm.BaseLibViewModel
import com.welderex.collection.api.CollectionRequestApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.FidResolver
import welderex.hub.QrBitmapUtils
import welderex.hub.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TextScanViewModel : BaseLibViewModel() {
    companion object {
        /**
         * Computed once, on first use, from the class's simple name.
         */
        private val TAG: String by lazy { TextScanViewModel::class.java.simpleName }
    }

    val shareInfo = mutableStateOf(Pair("", ""))
    val qrCodeBitmap = mutableStateOf<Bitmap?>(null)
    var pageNo = 1
    var lastPageNo = 0
    val uiState = MutableStateFlow<UiState>(UiState.Idle)

    fun getShareQrCodeInfo(fid: Int, type: Int) {
        // Set before the coroutine starts, so observers see Loading at once, even before the IO
        // work is dispatched.
        uiState.value = UiState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 1. 同步数据
                val success = CollectionRequestApi.syncCollectionDataWithTypes(intArrayOf(type))
                // On a failed sync the method stops here, so shareInfo and qrCodeBitmap keep
                // whatever values they held before.
                if (!success) {
                    uiState.value = UiState.Error("同步失败，请稍后重试")
                    return@launch
                }

                // 2. 同步成功后再发起请求
                uiState.value = UiState.Success
                // Success is already published here, so an exception below still reaches the catch
                // and replaces it with Error. Only a negative fid goes through FidResolver, and a
                // null result falls back to the original. For example, fid = -3 with a null result
                // still requests with -3.
                val resolvedFid = if (fid < 0) FidResolver.resolve(fid) ?: fid else fid
                // A null response becomes a pair of empty strings, and the bitmap on the next line
                // is built from whatever first holds.
                shareInfo.value = CollectionRequestApi.requestCollectShareInfo(resolvedFid, type) ?: Pair("", "")
                qrCodeBitmap.value = QrBitmapUtils.createAdaptiveQrBitmap(shareInfo.value.first)
            } catch (e: Exception) {
                // Catches failures from any step, including resolving, requesting and bitmap
                // creation. A null exception message falls back to the fixed error text.
                WelderexLogApi.exception(TAG, e)
                uiState.value = UiState.Error(e.message ?: "同步异常")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        WelderexLogApi.info(TAG, "TextScanViewModel cache onCleared()")
    }
}
