/*
 * Suspending block that passes text to downloadBytes and saves the returned data through
 * ResourceStore under fileName, keyed by the current gtype id as a string.
 */
package cn.telleto.android.digitize.module.dict.ui

import com.welderex.framework.api.WelderexAppEnvApi

import cn.telleto.android.digitize.repo.network.NetworkRepository
import welderex.hub.ResourceStore

import kotlinx.coroutines.CoroutineScope

/**
 * 获取资源数据并按产品保存
 */
class SpeechAudioUploader(
    private val fileName: String,
    private val text: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val productId = WelderexAppEnvApi.getGtypeId()
        val fileSystem = NetworkRepository.Requests.downloadBytes(text)
        // The save starts only after downloadBytes has returned, and the result is stored as
        // returned.
        ResourceStore.saveProductRes(
            productId.toString(),
            fileName,
            fileSystem
        )
    }
}
