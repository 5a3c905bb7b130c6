package welderex.hub

/** Makes sure the hub database exists before it is queried. */
object DbInitializer {
    @JvmStatic
    fun ensureInitialized() = DatabaseHelper.prepare()
}
