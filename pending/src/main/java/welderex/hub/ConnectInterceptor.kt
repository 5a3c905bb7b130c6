/*
 * Finds a connection for the call and passes the rest of the chain an exchange bound to it. Under
 * the call's lock it first requires that the call still expects exchanges and has no body open. It
 * then builds a codec, stores the exchange on the call and marks both bodies open before
 * proceeding.
 */
package welderex.hub

import java.io.IOException

object ConnectInterceptor : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: RealInterceptorChain): Response {
    val call = chain.call
    synchronized(call) {
      check(call.expectMoreExchanges) { "released" }
      check(!call.responseBodyOpen)
      check(!call.requestBodyOpen)
    }
    val find = call.exchangeFinder!!
    val client = call.client
    val codec : ExchangeCodec = try {
      val connection = find.findConnection(
        chain.connectTimeoutMillis,
        chain.readTimeoutMillis,
        chain.writeTimeoutMillis,
        client.pingIntervalMillis,
        client.retryOnConnectionFailure,
        chain.request.method != "GET"
      )
      connection.newCodec(client, chain)
    } catch (e: IoWrapperException) {
      // A failure that is already wrapped is tracked by its last connect exception and rethrown as
      // is, so it is never wrapped twice.
      find.trackFailure(e.lastConnectException)
      throw e
    } catch (e: IOException) {
      find.trackFailure(e)
      throw IoWrapperException(e)
    }
    val exchange = Exchange(call, call.eventListener, find, codec)
    call.interceptorScopedExchange = exchange
    call.exchange = exchange
    synchronized(call) {
      call.requestBodyOpen = true
      call.responseBodyOpen = true
    }
    if (call.canceled) throw IOException("Canceled")

    return chain.copy(exchange = exchange).proceed(chain.request)
  }
}
