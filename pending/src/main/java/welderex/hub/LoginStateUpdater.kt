package welderex.hub

class LoginStateUpdater(
    val viewModel: BookshelfViewModel,
    val token: String
) {
    /**
     * On each call the token is recorded before loadingState turns true.
     */
    fun update() {
        ReadDataStore.recordOps.addCollection(token)
        viewModel.loadingState.value = true
    }
}
