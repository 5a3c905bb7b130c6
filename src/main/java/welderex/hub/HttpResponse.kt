package welderex.hub

/**
 * The response a ResponseCallback receives (missing from the tree; no member is called).
 */
interface HttpResponse
