/*
 * Refreshes the home module structure in the background by loading the user's module structs and
 * comparing them with cachedModuleStructs. Only when they differ does it index every intro by
 * dtype, replace the cache with a linked-map copy and post the new structure to moduleLiveData.
 * Any exception is logged instead of propagating.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel

import com.welderex.log.api.WelderexLogApi

import kotlinx.coroutines.CoroutineScope

internal class HomeModuleLoadTask(private val viewModel: HomeModuleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val userModuleStructs = HomeModuleViewModel.loadUserModuleStructs(viewModel)
            if (!HomeModuleViewModel.isSameModuleStructure(viewModel, userModuleStructs, viewModel.cachedModuleStructs)) {
                val flatten = IterableUtils.flatten(userModuleStructs.values)
                for (intro in flatten) {
                    // An intro with a null dtype is stored under "", and a later intro with the
                    // same dtype replaces an earlier one; existing map entries are not cleared
                    // first.
                    viewModel.introByDtype.put(intro.getDtype() ?: "", intro)
                }
                viewModel.cachedModuleStructs = MapUtils.toLinkedMap(userModuleStructs)
                viewModel.moduleLiveData.postValue(userModuleStructs)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(BaseViewModel.TAG, e)
        }
    }
}
