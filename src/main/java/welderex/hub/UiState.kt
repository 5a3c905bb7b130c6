package welderex.hub

/** The state of a screen's request (the collection share page's sync, TextScanViewModel): idle, running, done or failed. */
sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
    object Success : UiState()

    /** The request failed; [message] is shown to the user. */
    data class Error(val message: String) : UiState()
}
