package com.welderex.request.api

import com.welderex.log.api.WelderexLogApi
import com.welderex.request.pojo.WelderexResponseInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * The HTTP layer of the app (OkHttp): posts request data ("cdata") to a server url and returns the
 * answer. With compress the body is sent gzip-compressed (Content-Encoding: gzip); a gzip answer is
 * unpacked. Any failure (no host, no network, non-2xx) returns null, the callers' error path.
 * Host names are resolved by WelderexRequestDns (the app's host/IP table, then system DNS).
 */
object WelderexRequestClient {

    private const val TAG = "WelderexRequestClient"
    private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    private val OCTET = "application/octet-stream".toMediaTypeOrNull()

    private val appClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .dns(WelderexRequestDns.getInstance())
            .build()
    }

    /** Client for file transfers: longer read timeout, same connection pool. */
    val appFileOkHttpClient: OkHttpClient by lazy {
        appClient.newBuilder().readTimeout(120, TimeUnit.SECONDS).build()
    }

    fun getAppOkHttpClient(): OkHttpClient = appClient

    private fun gzip(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }

    private fun unpack(data: ByteArray): ByteArray =
        if (data.size > 2 && data[0] == 0x1f.toByte() && data[1] == 0x8b.toByte()) {
            GZIPInputStream(ByteArrayInputStream(data)).use { it.readBytes() }
        } else data

    private fun buildRequest(url: String, body: ByteArray?, compress: Boolean, json: Boolean): Request {
        val builder = Request.Builder().url(url)
        if (body != null) {
            val payload = if (compress) gzip(body) else body
            if (compress) builder.header("Content-Encoding", "gzip")
            builder.post(payload.toRequestBody(if (json) JSON else OCTET))
        }
        return builder.build()
    }

    private fun notifySent(onSent: Any?, url: String) {
        @Suppress("UNCHECKED_CAST")
        when (onSent) {
            is Function0<*> -> onSent.invoke()
            is Function1<*, *> -> (onSent as (Any?) -> Any?).invoke(url)
        }
    }

    private fun execute(url: String?, body: ByteArray?, compress: Boolean, json: Boolean, onSent: Any? = null): WelderexResponseInfo? {
        if (url.isNullOrEmpty()) return null
        return try {
            val request = buildRequest(url, body, compress, json)
            appClient.newCall(request).execute().use { response ->
                notifySent(onSent, url)
                val bytes = response.body?.bytes()
                if (!response.isSuccessful) {
                    WelderexLogApi.wLog("$TAG->request failed url=$url code=${response.code}")
                    return null
                }
                WelderexResponseInfo().apply {
                    code = response.code
                    contentType = response.header("Content-Type")?.substringBefore(';')?.trim()
                    data = bytes?.let { unpack(it) }
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.wLog("$TAG->request failed url=$url e=$e")
            null
        }
    }

    /** Posts [cdata] (JSON text) to [url] and returns the answer text. */
    @JvmOverloads
    fun requestNetData(url: String?, cdata: String?, compress: Boolean = true, encrypt: Boolean = true, onSent: Any? = null): String? =
        execute(url, (cdata ?: "").toByteArray(Charsets.UTF_8), compress, true, onSent)?.data?.toString(Charsets.UTF_8)

    /** Posts raw bytes to [url] and returns the answer text. */
    @JvmOverloads
    fun requestNetData(url: String?, cdata: ByteArray?, compress: Boolean = true): String? =
        execute(url, cdata ?: ByteArray(0), compress, false)?.data?.toString(Charsets.UTF_8)

    /** Posts [cdata] to [url] and returns the answer bytes. */
    @JvmOverloads
    fun requestNetBuffer(url: String?, cdata: String?, compress: Boolean = true, encrypt: Boolean = true, onSent: Any? = null): ByteArray? =
        execute(url, (cdata ?: "").toByteArray(Charsets.UTF_8), compress, true, onSent)?.data

    /** Posts raw bytes uncompressed and returns the whole answer with its content type. */
    fun requestNetDataV5(url: String?, cdata: ByteArray?): WelderexResponseInfo? =
        execute(url, cdata ?: ByteArray(0), false, false)

    /** Plain GET of [url]; the answer bytes or null. */
    fun getBytes(url: String?): ByteArray? = execute(url, null, false, false)?.data

    /**
     * Starts a streamed POST: [delegate] receives the response (and reads its body as it arrives);
     * a failure to connect goes to [onError]. Returns the call so it can be cancelled.
     */
    fun streamRequestNetData(
        url: String?,
        cdata: String,
        compress: Boolean,
        encrypt: Boolean,
        headers: Map<String, String>?,
        delegate: Callback?,
        onError: ((Throwable) -> Unit)?,
    ): Call? {
        if (url.isNullOrEmpty()) {
            onError?.invoke(IllegalArgumentException("empty url"))
            return null
        }
        return try {
            val builder = buildRequest(url, cdata.toByteArray(Charsets.UTF_8), compress, true).newBuilder()
            headers?.forEach { (k, v) -> builder.header(k, v) }
            val call = appClient.newBuilder().readTimeout(0, TimeUnit.SECONDS).build().newCall(builder.build())
            call.enqueue(delegate ?: object : Callback {
                override fun onFailure(call: Call, e: java.io.IOException) { onError?.invoke(e) }
                override fun onResponse(call: Call, response: okhttp3.Response) { response.close() }
            })
            call
        } catch (e: Exception) {
            onError?.invoke(e)
            null
        }
    }
}
