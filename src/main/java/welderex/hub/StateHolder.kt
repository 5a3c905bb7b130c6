package welderex.hub

/**
 * The holder CreateStateHolderAction makes (no member is called).
 */
class StateHolder
