package welderex.hub

/**
 * The response a ResponseCallback receives (no member is called).
 */
interface HttpResponse
