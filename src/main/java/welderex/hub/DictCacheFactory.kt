/*
 * Creates the shared cache once, as the initializer of instanceLazy.
 */
package welderex.hub

object DictCacheFactory : Function0<DictResourceCache> {
    override fun invoke(): DictResourceCache = DictResourceCache()
}
