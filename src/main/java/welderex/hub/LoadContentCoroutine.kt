/*
 * Looks up the cached content for contentId and posts the result, unchanged, to the view model's
 * contentEvent.
 */
package welderex.hub

suspend fun loadContent(viewModel: FuluCacheViewModel, contentId: String) {
    val cacheContentInfo = viewModel.getCachedContent(contentId)
    viewModel.contentEvent.postValue(cacheContentInfo)
}
