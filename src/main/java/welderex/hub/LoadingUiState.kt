package welderex.hub

/** The collection home's category state while the categories are being read. */
object LoadingUiState
