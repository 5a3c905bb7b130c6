/*
 * Resolves a module key, loads its intro into the holder, sets cacheKey and pendingCode, then
 * calls the callback.
 */
package welderex.hub

class LoadModuleIntroAction(
    private val key: String?,
    private val index: Int,
    private val holder: FuluCacheViewModel,
) {
    /** Loads the module's intro into [holder], then runs [onLoaded]. */
    operator fun invoke(onLoaded: () -> Unit) {
        // An explicit key wins, and index is used only to derive one when key is null.
        val actualKey = key ?: WordConstants.codeFor(index)
        val moduleIntroInfo = ModuleInfoRepository.ModuleInfoDb.loadModuleIntroInfo(actualKey, holder.gson)
        holder.introInfo = moduleIntroInfo

        // A negative index derives cacheKey from the loaded intro key. Otherwise the index itself
        // is used, so 3 gives "3".
        holder.cacheKey = if (index < 0) {
            FuluCacheViewModel.flaToCode(moduleIntroInfo?.key ?: "", false).toString()
        } else {
            index.toString()
        }

        holder.pendingCode = FuluCacheViewModel.mapCodeToType(actualKey) ?: 114
        onLoaded()
    }
}
