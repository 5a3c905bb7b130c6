/*
 * Requests a sync of common data for five fixed type codes through RequestApi.
 */
package cn.telleto.android.digitize.module.common.dictation.vm

import cn.telleto.android.digitize.repo.network.RequestApi

/**
 * 需要上报默写
 */
internal suspend fun DictationMainViewModel.syncDictationDataBody() {
    RequestApi.syncCommonData(intArrayOf(17, 18, 19, 20, 21))
}
