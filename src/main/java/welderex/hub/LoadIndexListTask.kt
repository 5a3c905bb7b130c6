/*
 * Posts the key's .index list to unitDtypes, and skips the post when that list is null.
 */
package welderex.hub

class LoadIndexListTask(private val viewModel: UnitSelectViewModel, private val key: String) {
    suspend fun run() {
        viewModel.getUwidListByKey(key, ".index")?.let { viewModel.unitDtypes.postValue(it) }
    }
}
