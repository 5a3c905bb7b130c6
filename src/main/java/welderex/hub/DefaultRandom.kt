package welderex.hub

/**
 * The random source SuppressionHelper makes by default (no member is
 * called).
 */
class DefaultRandom : RandomBase()
