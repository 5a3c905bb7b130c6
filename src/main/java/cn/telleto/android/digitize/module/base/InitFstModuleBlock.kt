package cn.telleto.android.digitize.module.base

import com.welderex.log.api.WelderexLogApi
import com.welderex.vector.pojo.AppLLMType

internal fun HdxSearchViewModel.initFstModule() {
    /**
     * Loads the English and Chinese BGE models, marks the FST module as loaded and completes the init deferred.
     * 加载 BGE 英文与中文模型，标记 FST 模块已加载并完成初始化等待。
     */
    val sysTime = System.currentTimeMillis()
    vectorSearchManager.loadModel(AppLLMType.BGE_EN, true)
    vectorSearchManager.loadModel(AppLLMType.BGE_ZH, true)
    fstLoadedFlow.value = true
    val useTime = System.currentTimeMillis() - sysTime
    // This completes only after both models have loaded and the flag is set, so anything awaiting
    // it sees a ready module.
    initDeferred.complete(Unit)
    WelderexLogApi.nLog("[fst] loaded success ts=${useTime}")
}
