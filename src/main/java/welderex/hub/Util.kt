// The app's Util: Moshi's internal Util helpers under the name the generated JSON adapters call: the real library's.
package welderex.hub

import com.squareup.moshi.JsonDataException

object Util {
    @JvmField
    val DEFAULT_CONSTRUCTOR_MARKER: Class<*>? = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER

    @JvmStatic
    fun missingProperty(propertyName: String, jsonName: String, reader: com.squareup.moshi.JsonReader): JsonDataException =
        com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader)

    @JvmStatic
    fun unexpectedNull(propertyName: String, jsonName: String, reader: com.squareup.moshi.JsonReader): JsonDataException =
        com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader)
}
