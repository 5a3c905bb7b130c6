package welderex.hub

/**
 * Where the collection module reads the app's definition mode (the brief-interpretation setting):
 * the registered app callback's getBrief(). Null until the app registers its callback.
 */
object DefinitionModeHolder {
    @JvmStatic
    val source: Source?
        get() = AppCollectionHolder.instance?.let { Source(it) }

    class Source(private val callback: AppCollectionCallback) {
        fun getDefinitionMode(): Int = callback.getBrief()
    }
}
