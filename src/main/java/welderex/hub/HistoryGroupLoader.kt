/*
 * Builds the translation history list for the current user and app type. DAO rows whose file still
 * exists and whose recognize text is non-empty are grouped by day. Each group is flattened into a
 * date header followed by its items and posted to historyLive.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.lib.ocr.bean.OcrTranslationInfo
import com.welderex.lib.ocr.vm.OcrHistoryViewModel

/**
 * Loads and groups translation history data by date.
 */
class HistoryGroupLoader(
    private val viewModel: OcrHistoryViewModel
) {

    fun load() {
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        val data = viewModel.translationDaoLazy
            .value
            .getData(uid, WelderexAppEnvApi.getAtypeId().toString())
            .orEmpty()
        val valid = data.filter { info ->
            WelderexAppFileApi.isFileExist(info.path) && info.recognize.isNotEmpty()
        }
        // groupBy keeps days in the order they first appear in the DAO data, without sorting. A
        // null DAO result becomes an empty list, so an empty list is posted.
        val grouped = valid.groupBy { info ->
            val dayTs = TimeUtil.getDayStartMillis(info.modifyTime * 1000)
            dayTs
        }
        val models = ArrayList<OcrTranslationInfo>()

        grouped.forEach { (dayTs, list) ->
            val dateText = TimeUtil.formatDate(dayTs, "yyyy-MM-dd")
            val groupModel = OcrTranslationInfo(dateText).apply {
                itemType = 0
            }
            models.add(groupModel)
            models.addAll(list)
        }
        viewModel.historyLive.postValue(models)
    }
}
