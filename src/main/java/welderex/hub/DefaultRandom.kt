package welderex.hub

/**
 * The random source SuppressionHelper makes by default (missing from the tree; no member is
 * called).
 */
class DefaultRandom : RandomBase()
