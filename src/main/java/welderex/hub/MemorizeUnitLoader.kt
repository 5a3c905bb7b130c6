/*
 * Loads unit info for each id in the word list and keeps only the ids whose units contain words.
 * It then posts the kept ids, the id-to-info map and an optional starting keyword to the view
 * model.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.LearningMode
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi2

suspend fun loadMemorizeUnits(
    arg: String?,
    wordList: List<String>,
    vm: MemorizeViewModel,
) {
    // A numeric arg such as "3" is kept as the starting keyword, while a non-numeric one such as
    // "abc" becomes null.
    var lastWd: String? = if (arg?.toIntOrNull() != null) arg else null
    val rs = mutableListOf<String>()
    val unitInfoMap = mutableMapOf<String, MemorizeUnitInfo>()
    for (wd in wordList) {
        val settings = StudyPlanApi2.getExamPhaseSettings(wd)
        val mode = settings.learningMode
        val ui: MemorizeUnitInfo
        // The split loader is used when the CET quiz mode is supported for this id or the phase is
        // in Practice mode; otherwise the whole unit is loaded.
        if ((vm.isCETVocabularyQuizModeSupported(wd) || mode == LearningMode.Practice)) {
            ui = StudyPlanApi2.loadMemorizeUnitInfoSplit(wd)
        }
        else {
            ui = StudyPlanApi2.loadMemorizeUnitInfo(wd)
        }
        if (!ui.allWords.isNullOrEmpty()) {
            unitInfoMap.put(wd, ui)
            rs.add(wd)
        }
        // Without a given start, the first unit with words left for today becomes the keyword
        if (ui.todayRemainCount > 0 && arg.isNullOrEmpty() && lastWd.isNullOrEmpty()) {
            lastWd = wd
        }
    }
    // Copies are posted, so observers never share the local list and map built above.
    vm.wordList.postValue(rs.toMutableList())
    vm.unitInfoMap.postValue(HashMap(unitInfoMap))

    if (lastWd?.isNotEmpty() == true) {
        vm.keyword.postValue(lastWd)
    }
}
