package welderex.hub

/** Turns a Gson tree (or any object) into its JSON text. */
object JsonElementUtils {
    @JvmStatic
    fun toJsonString(value: Any?): String = GsonFactory.create().toJson(value)
}
