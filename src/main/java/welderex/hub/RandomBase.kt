package welderex.hub

/**
 * The random source SuppressionHelper.createStrategy gives (missing from the tree; no member is
 * called).
 */
abstract class RandomBase
