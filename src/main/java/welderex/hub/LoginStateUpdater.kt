/*
 * Adds the token through ReadRecordOps.addCollection first, then sets the view model's
 * loadingState to true.
 */
package welderex.hub

import cn.telleto.android.digitize.module.listen.vm.ListenBookshelfViewModel

class LoginStateUpdater(
    val viewModel: ListenBookshelfViewModel,
    val token: String
) {
    fun update() {
        ReadDataStore.ReadRecordOps.addCollection(token)
        viewModel.loadingState.value = true
    }
}
