package welderex.hub

/**
 * The random source SuppressionHelper.createStrategy gives (no member is
 * called).
 */
abstract class RandomBase
