// The app's config access: the app's manifest meta-data values.
package welderex.hub

object AppConfigs {
    object Reader {
        fun read(name: String): String? = ConfigStore.get(name)
    }

    val reader: Reader = Reader
}
