/*
 * Selects the word at index pos in the loaded SVG list, publishes its key and SVG text as a pair,
 * then records pos as the current position.
 */
package cn.telleto.android.digitize.module.lesson.vm

import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.log.api.WelderexLogApi

suspend fun BookWordCardViewModel.changeWordByPosTask(pos: Int) {
    WelderexLogApi.error(BaseViewModel.TAG, "SVG选择：$pos")
    val wordEntity = svgData.value?.get(pos)
    WelderexLogApi.error(BaseViewModel.TAG, "SVG选中：$pos ${wordEntity?.wordKey}")
    // A null list or null entry still posts the pair ("", "") rather than skipping the update.
    entitiesData.postValue((wordEntity?.wordKey ?: "") to (wordEntity?.svgFileString ?: ""))
    wordEntity?.wordKey
    position = pos
}
