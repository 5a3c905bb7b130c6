// The app's native network-config library (JNI, not in the sources): the members the callers use.
package com.welderex.request.repo

/**
 * The native library held the HttpDNS account and the built-in host table. None of it is available
 * here: no HttpDNS account (the HttpDNS service stays unused), an empty built-in table and no
 * default hosts, so requests go to the hosts the app's settings and stored DNS table give.
 * The Boolean argument picks the partner ("shangdi") build's values.
 */
object AppNcNativeApi {

    /** HttpDNS account id. */
    @JvmStatic
    fun f(isShangdi: Boolean): String = ""

    /** HttpDNS secret key. */
    @JvmStatic
    fun g(isShangdi: Boolean): String = ""

    /** Built-in host/IP table (JSON with a "data" object); empty. */
    @JvmStatic
    fun h(isShangdi: Boolean): String = "{}"

    /** Default api host. */
    @JvmStatic
    fun i(isShangdi: Boolean): String = ""

    /** Default global host. */
    @JvmStatic
    fun j(isShangdi: Boolean): String = ""
}
