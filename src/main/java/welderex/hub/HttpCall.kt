package welderex.hub

/**
 * The call a ResponseCallback is told about (no member is called).
 */
interface HttpCall
