package welderex.hub

import com.google.gson.JsonElement

/** Small Gson helpers the view models share. */
object GsonHelper {
    /** A JSON primitive as its text (a string without quotes); any other element as its JSON. */
    @JvmStatic
    fun asText(element: JsonElement): String =
        if (element.isJsonPrimitive) element.asString else element.toString()
}
