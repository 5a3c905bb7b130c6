package welderex.hub

/**
 * Shared action that does nothing, for callers that need a non-null callback.
 */
val noOpAction: () -> Unit = {
}
