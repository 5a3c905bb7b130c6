/*
 * Creates a lesson record from the given name, saves it through DictationSyncStore, adds it to the
 * view model's pending ids, info cache and memorize list, and then posts the pending id list to
 * observers.
 */
package welderex.hub

import cn.telleto.android.digitize.module.common.dictation.ui.DictationMainActivity
import cn.telleto.android.digitize.pojo.MemorizeDictInfo

import com.welderex.framework.api.WelderexAppEnvApi

class LessonCreator(
    private val activity: DictationMainActivity,
) : (String) -> Unit {
    override fun invoke(lessonName: String) {
        val vm = activity.viewModel
        // The id combines the view model's lessonId with the environment ts value.
        val id = vm.lessonId + WelderexAppEnvApi.ts
        val dict = MemorizeDictInfo()
        dict.id = id
        dict.parentId = vm.parentId
        dict.title = lessonName
        dict.status = 1
        DictationSyncStore.updateDictationLessonRecord2(dict)
        vm.pendingUwids.add(dict.id)
        vm.infoCache[dict.id] = dict
        vm.memorizeInfos.add(dict)
        vm.wordIdsLive.postValue(vm.pendingUwids)
    }
}
