/*
 * Sends each image URL of a question to events in order; a null img list sends nothing.
 */
package cn.telleto.android.digitize.module.reader.vm

import cn.telleto.android.digitize.pojo.ReadMaterialInfo

internal suspend fun ReadTaskOneViewModel.emitQuestionImages(question: ReadMaterialInfo.ReadQuestion) {
    val images = question.img ?: return
    for (url in images) {
        events.emit(url)
    }
}
