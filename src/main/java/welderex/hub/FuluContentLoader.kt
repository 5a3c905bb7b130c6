/*
 * Fills FuluCacheViewModel for one key: load stores the intro info on vm, reads the .fulu data
 * under the intro's key or, without intro, under key itself, caches content and labels per listed
 * entry or under the data's own id when the list is empty, posts the data to selectedContent and
 * starts FuluProgressUpdater on Dispatchers.Default.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.pojo.FuluContentInfo

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FuluContentLoader(
    private val vm: FuluCacheViewModel,
    private val key: String,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        vm.introInfo = ModuleInfoRepository.loadModuleIntroInfo(key, vm.gson)
        val introInfo = vm.introInfo
        // If no data is found the method returns here, leaving caches and selectedContent
        // untouched but vm.introInfo already replaced.
        val content: FuluContentInfo =
            (if (introInfo == null) {
                vm.getCikuDataByKey(FuluContentInfo::class.java, key, ".fulu")
            } else {
                vm.getCikuDataByKey(FuluContentInfo::class.java, introInfo.key.toString(), ".fulu")
            }) ?: return
        content.list?.forEach { contentKey ->
            val contentInfo = vm.getCachedContent(contentKey)
            if (contentInfo != null) {
                vm.contentCache[contentKey] = contentInfo
            }
            // keyCache gets an entry even when nothing is cached: column and title are then both
            // null and the stored label is the text "null".
            vm.keyCache[contentKey] = (contentInfo?.column ?: contentInfo?.title).toString()
        }
        if (content.list.isNullOrEmpty()) {
            content.id.toString().let { contentKey ->
                vm.getCachedContent(contentKey)?.let { contentInfo ->
                    vm.contentCache[contentKey] = contentInfo
                }
            }
        }
        vm.selectedContent.postValue(content)
        vm.viewModelScope.launch(Dispatchers.Default) { FuluProgressUpdater(vm).update() }
    }
}
