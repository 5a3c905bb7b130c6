package welderex.hub

// Product type ids: this app's own type id (8027, as its R package and WelderexAppEnvApi give); no type of it needs the gtype mark filter.
object TypeIdConfig {

    /** Type ids whose collection menu shows the import and QR-scan rows. */
    @JvmField
    val supportedAtypeIds: Set<Int> = setOf(8027)

    /** Type ids whose collected entries open through the word search. */
    @JvmField
    val allTypeIds: Set<Int> = setOf(8027)

    /** Type ids whose collection lists are filtered by the gtype mark. */
    @JvmField
    val activeTypes: Set<Int> = emptySet()
}
