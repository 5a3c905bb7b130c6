package welderex.hub

/**
 * The chain a RequestInterceptor is given (no member is called).
 */
interface RequestChain
