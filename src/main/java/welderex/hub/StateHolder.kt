package welderex.hub

/**
 * The holder CreateStateHolderAction makes (missing from the tree; no member is called).
 */
class StateHolder
