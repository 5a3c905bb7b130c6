package welderex.hub

import com.google.gson.Gson

/** The shared Gson and the JSON text helpers of [JsonUtils]. */
class JsonHelper private constructor() {
    val gson: Gson get() = GsonFactory.create()

    companion object {
        private val instance = JsonHelper()

        @JvmStatic
        fun getInstance(): JsonHelper = instance

        @JvmStatic
        fun toText(value: Any?): String = JsonUtils.toText(value)
    }
}
