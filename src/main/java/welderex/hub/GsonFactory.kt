package welderex.hub

import com.google.gson.Gson

/** The app's shared Gson instance (Gson is thread-safe, so one instance serves every caller). */
object GsonFactory {
    @get:JvmName("gsonValue")
    private val gson: Gson by lazy { Gson() }

    @JvmStatic
    fun create(): Gson = gson

    @JvmStatic
    fun createGson(): Gson = gson

    @JvmStatic
    fun gson(): Gson = gson

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun get(): Gson = gson

    @JvmStatic
    fun getInstance(): Gson = gson
}
