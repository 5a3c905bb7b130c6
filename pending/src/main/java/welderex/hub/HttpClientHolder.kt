/*
 * Sends GET or POST requests through one shared, lazily built client and returns the bytes read
 * from the response, or null when the URL is null or empty, or the call throws. request2 picks a
 * media type, builds a matching body, copies the caller's headers, runs the call and passes the
 * response to logClientIp. A finally block writes one timing summary on every exit, including the
 * early return. The client getter always yields pollingClient, so the first request builds it;
 * defaultClient and longClient start from that same getter and only change durations.
 */
package welderex.hub

import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestDns
import java.util.concurrent.TimeUnit

class HttpClientHolder {
    companion object {
        /**
         * Each read goes to pollingClient, so whichever code touches client first pays for
         * building it.
         */
        val client: ea3
            get() = pollingClient

        /**
         * like is read for its Content-Type value and, when its size is above zero, every key from
         * e() with a non-null value is copied onto the request.
         */
        fun request2(
            destinationUrl: String?,
            vectorPayload: String?,
            encryptHeader: Boolean,
            isPost: Boolean,
            like: b82?,
        ): ByteArray? {
            val opStartMs = System.currentTimeMillis()
            // Declared outside the inner try so the finally block can still log the status code;
            // it stays null when the call never returns.
            var rsp2: c14?
            var dataLen = 0
            rsp2 = null

            try {
                // The inner catch turns any exception into a null result, and the outer finally
                // logs the summary after either path.
                return try {
                    val contentTypeInHeader = like?.a("Content-Type")
                    // without a url only the summary line below is logged.
                    if (destinationUrl.isNullOrEmpty())
                        return null

                    // Checked in order: encryptHeader with payload "abc" gives octet-stream even
                    // for GET, any other GET gives form encoding, and a POST uses the caller's
                    // Content-Type, falling back to json when none is given.
                    val mediaType = when {
                        encryptHeader && !vectorPayload.isNullOrEmpty() -> "application/octet-stream"
                        !isPost -> "application/x-www-form-urlencoded"
                        contentTypeInHeader.isNullOrEmpty() -> "application/json"
                        else -> contentTypeInHeader
                    }

                    // Only these four media types get a body; any other caller-supplied type
                    // leaves body null.
                    val body: kz3? = when (mediaType) {
                        "application/x-www-form-urlencoded" -> {
                            // form requests carry the caller's payload, or an empty body.
                            val postBody = vectorPayload ?: ""
                            kz3.a.a(postBody, k03.a.b(mediaType))
                        }
                        "application/json", "application/ssml+xml" -> {
                            val postBody = vectorPayload ?: ""
                            kz3.a.a(postBody, k03.a.b(mediaType))
                        }
                        "application/octet-stream" -> {
                            // A null payload yields no body here, which can happen when
                            // octet-stream comes from the caller's header rather than from
                            // encryptHeader.
                            vectorPayload?.toByteArray(Charsets.UTF_8)?.let { bytes ->
                                val contentType = k03.a.b(mediaType)
                                val byteCount = bytes.size
                                xy4.c(bytes.size.toLong(), 0L, byteCount.toLong())
                                jz3(contentType, bytes, byteCount, 0)
                            }
                        }
                        else -> null
                    }
                    val requestBuilder = fz3.a().apply {
                        g(destinationUrl)
                        a("Content-Type", mediaType)
                        // The flag header is always set, "1" or "0" following encryptHeader.
                        a("header_key_encrypt", if (encryptHeader) "1" else "0")
                        like?.takeIf { it.size() > 0 }?.let { mapLike ->
                            for (key in mapLike.e()) {
                                if (key == "Content-Type") {
                                    // the caller's content type replaces the one set above.
                                    f(key)
                                }
                                // Keys whose value is null are skipped.
                                mapLike.a(key)?.let { key to it }?.apply {
                                    a(first, second)
                                }
                            }
                        }

                        // process body operator
                        if (isPost) {
                            // GET always goes out with no body, while a POST method is set only
                            // when a body was built.
                            body?.let { e("POST", it) }
                        } else {
                            e("GET", null)
                        }
                    }

                    val request = requestBuilder.b()

                    // rsp2 is filled before any later step can throw, so the summary keeps the
                    // status even if logging or reading fails.
                    val rsp = client.a(request).e()
                        .also { rsp2 = it }
                    logClientIp(rsp2)
                    WelderexLogApi.debug(
                        tag,
                        "request() url=$destinationUrl response protocol=${rsp.c} contentType=${rsp.h?.u()}"
                    )

                    // dataLen feeds the summary line and stays 0 when nothing is read.
                    val bytes = rsp.h?.s().also { dataOfBody -> dataLen = dataOfBody?.size ?: 0 }
                    val successful = rsp.u()
                    val code = rsp.e
                    // A failed status is only logged; the bytes are still returned to the caller.
                    if (!successful) {
                        // runCatching keeps any failure while building the error text from
                        // escaping, and the body is decoded only when dataLen is above 0.
                        runCatching {
                            WelderexLogApi.error(
                                tag,
                                "requestNetData() url=$destinationUrl response=$code data=" +
                                        if (dataLen > 0) String(bytes!!, Charsets.UTF_8) else "null"
                            )
                        }
                    }
                    bytes
                } catch (e: Exception) {
                    WelderexLogApi.exception(tag, e)
                    null
                }
            } finally {
                // Example output: "[MT] request(120) url=… response=200 dataLen=512"; response
                // prints null when no response arrived.
                WelderexLogApi.uLog(
                    "[MT] request(${System.currentTimeMillis() - opStartMs}) " +
                            "url=$destinationUrl response=${rsp2?.e} dataLen=$dataLen"
                )
            }
        }

        /**
         * The lowercase header name is tried first, then "Client-IP"; a null response logs nulls
         * and stores nothing, and an empty value is not stored.
         */
        fun logClientIp(response: c14?) {
            val clientIp = (response?.g?.a("client-ip") ?: response?.g?.a("Client-IP"))
            WelderexLogApi.debug(tag, "[ip] url=${response?.b?.a} ($clientIp)")
            if (!clientIp.isNullOrEmpty()) {
                // remember the public IP reported by the server for the DNS resolver.
                WelderexRequestDns.instance.setPublicIp(clientIp)
            }
        }

        /**
         * Shared log tag for every message in this class.
         */
        val tag: String by lazy {
            HttpClientHolder::class.java.simpleName
        }

        init {
            // the processor count is read once at start-up and not kept.
            val processors by lazy { Runtime.getRuntime().availableProcessors() }
            processors
        }

        // default client.
        @Suppress("unused")
        private val defaultClient by lazy {
            // Since it starts from client, building it first builds pollingClient; only one
            // duration changes, to 30 000 ms.
            client.b().apply {
                c(30000L, TimeUnit.MILLISECONDS)
            }.let { ea3(it) }
        }
        // longClient on request
        @Suppress("unused")
        private val longClient by lazy {
            // Three durations are raised to 300 000 ms, five minutes each, for long requests.
            client.b().apply {
                c(300000L, TimeUnit.MILLISECONDS)
                f(300000L, TimeUnit.MILLISECONDS)
                g(300000L, TimeUnit.MILLISECONDS)
            }.let { ea3(it) }
        }
        // base client, the other clients are derived from it.
        private val pollingClient by lazy {
            // The same three duration setters as longClient, here set to 10 000 ms.
            ea3.a().apply {
                c(10000L, TimeUnit.MILLISECONDS)
                f(10000L, TimeUnit.MILLISECONDS)
                g(10000L, TimeUnit.MILLISECONDS)
                // random ping interval of 50 to 54 seconds.
                val randomInterval = (50L..54L).random()
                this.A = xy4.b("interval", randomInterval, TimeUnit.SECONDS)
                // retry on connection failure.
                f = true
                RequestInterceptor().let {
                    c.add(it)
                }
                // custom DNS resolver; a new one resets the route database.
                WelderexRequestDns().let {
                    if (it != this.k) {
                        this.C = null
                    }
                    this.k = it
                }
                b12(RequestEventListener()).let {
                    this.e = it
                }
                // hostname verifier; a new one resets the route database.
                RequestHostnameVerifier().let {
                    if (it != this.t) {
                        this.C = null
                    }
                    this.t = it
                }
            }.let { ea3(it) }
        }
    }
}
