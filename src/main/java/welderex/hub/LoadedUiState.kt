package welderex.hub

/** The collection home's category state once the categories have been read. */
object LoadedUiState
