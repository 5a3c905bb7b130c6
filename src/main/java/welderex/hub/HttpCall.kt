package welderex.hub

/**
 * The call a ResponseCallback is told about (missing from the tree; no member is called).
 */
interface HttpCall
