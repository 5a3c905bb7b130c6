package welderex.hub

/**
 * The chain a RequestInterceptor is given (missing from the tree; no member is called).
 */
interface RequestChain
