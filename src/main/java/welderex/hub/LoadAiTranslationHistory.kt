/*
 * Loads the translation history for the current user and atypeId from the repository's DAO into
 * historyList. An empty list is used when the DAO returns null.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.lib.ocr.bean.AiTranslationHistoryDao
import com.welderex.lib.ocr.bean.AiTranslationInfo

fun LoadAiTranslationHistory(vm: TranslateRepository) {
    vm.historyDao.value
        .apply {
            vm.historyList.value = (this as AiTranslationHistoryDao).getData(
                WelderexAppAccountApi.currentLoginUserUid,
                WelderexAppEnvApi.atypeId.toString()
            ) ?: emptyList<AiTranslationInfo>()
        }
}
