/*
 * Builds one Moshi instance lazily on first use and wraps its adapters so that parsing and
 * serialising never throw. The reified overloads turn the type argument into a Java Type with
 * typeOf and pass it to the Type-taking overloads. Those overloads return null for null or empty
 * input, and also for any exception, which they log first.
 */
package com.welderex.framework.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.welderex.log.api.WelderexLogApi
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The app's shared Moshi instance and reified helpers around it.
 */
object WelderexAppJsonApi {

    private const val TAG = "WelderexAppJsonApi"

    private val instance: Moshi by lazy {
        val builder = Moshi.Builder()
        // Kotlin classes without generated adapters need the reflective factory when it is present.
        try {
            // The factory is looked up by name, so any failure to find or cast it leaves a builder
            // with only Moshi's built-in and generated adapters.
            val factory = Class.forName("com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory")
                .getDeclaredConstructor().newInstance() as JsonAdapter.Factory
            // addLast gives the reflective factory the lowest priority, so generated adapters are
            // still chosen when they exist.
            builder.addLast(factory)
        } catch (_: Throwable) {
        }
        builder.build()
    }

    val moshi: Moshi
        @JvmName("moshi") get() = instance

    fun getMoshi(): Moshi = instance

    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> fromJson(json: String?): T? = fromJson(json, typeOf<T>().javaType)

    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            // nullSafe makes a JSON null literal decode to null instead of failing inside the
            // adapter.
            moshi.adapter<T>(type).nullSafe().fromJson(json)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e, "fromJson() jsonStr=$json type=$type")
            null
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> toJson(value: T?): String? = toJson(value, typeOf<T>().javaType)

    fun <T> toJson(value: T?, type: Type): String? {
        if (value == null) return null
        return try {
            moshi.adapter<T>(type).nullSafe().toJson(value)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e, "toJson() type=$type")
            null
        }
    }
}
