package welderex.hub

/** Moshi's JsonReader under the name the generated JSON adapters import. */
typealias JsonReader = com.squareup.moshi.JsonReader
