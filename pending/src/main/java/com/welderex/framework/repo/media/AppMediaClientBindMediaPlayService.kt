/*
 * Handles the result of connecting to the media browser service. On connect with a connected
 * browser, it converts and caches the session token, builds a SessionController on it and stores
 * that on the client. It then attaches the client's media callback, logs the elapsed time and runs
 * the completion lambda. Suspension and failure are only logged.
 */
package com.welderex.framework.repo.media

import android.os.Handler
import android.os.RemoteException
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CallbackStub
import welderex.hub.MediaConnectionCallback
import welderex.hub.PlaybackHandler
import welderex.hub.SessionController

class AppMediaClientBindMediaPlayService(
    private val client: AppMediaClient,
    private val startTime: Long,
    private val callback: () -> Unit
) : MediaConnectionCallback() {

    override fun onConnected() {
        WelderexLogApi.dLog("MediaService onConnected()")
        val browserHolder = client.mediaBrowserHolder
        // With no holder or a disconnected browser nothing below runs, so the completion lambda is
        // not invoked.
        if (browserHolder != null && browserHolder.browserWrapper.browser.isConnected) {
            client.mediaBrowserHolder?.browserWrapper?.apply {
                // The token is converted once and kept on the wrapper, and later connects reuse
                // it.
                if (sessionToken == null) {
                    sessionToken = MediaSessionCompat.Token.fromToken(browser.sessionToken)
                }
            }?.sessionToken?.let { token ->
                val controller = SessionController(AppBaseApplication.app(), token)
                client.controller = controller
                // A missing media callback throws after client.controller is already set, and the
                // lambda never runs.
                val mediaCallback = client.mediaCallback
                    ?: throw IllegalArgumentException("callback must not be null")
                // Register the media callback; it is queued until the session's extra binder is available
                if (!controller.registeredCallbacks.add(mediaCallback)) {
                    // A duplicate add only warns; the logging and the lambda at the end still run.
                    Log.w("MediaControllerCompat", "the callback has already been registered")
                } else {
                    // Handler() binds to the calling thread's Looper, so both the framework
                    // callback and PlaybackHandler dispatch on that thread.
                    val handler = Handler()
                    val looper = handler.looper
                    val playbackHandler = PlaybackHandler(mediaCallback, looper)
                    mediaCallback.playbackHandler = playbackHandler
                    playbackHandler.registered = true
                    val impl = controller.impl
                    impl.a.registerCallback(mediaCallback.frameworkCallback, handler)
                    synchronized(impl.b) {
                        if (impl.e.b() != null) {
                            val stub = CallbackStub(mediaCallback)
                            impl.d.put(mediaCallback, stub)
                            mediaCallback.extraCallback = stub
                            try {
                                impl.e.b().y(stub)
                                // This is posted only when the send succeeds; a RemoteException is
                                // logged and the stub stays recorded in impl.d.
                                mediaCallback.postToHandler(13, null, null)
                            } catch (e: RemoteException) {
                                Log.e("MediaControllerCompat", "Dead object in registerCallback.", e)
                            }
                        } else {
                            mediaCallback.extraCallback = null
                            impl.c.add(mediaCallback)
                        }
                    }
                }
            }
            // This is the elapsed time in milliseconds since startTime: a start of 1000 and a
            // current time of 1250 log [250].
            WelderexLogApi.dLog("[MT] media service onConnected() [${System.currentTimeMillis() - startTime}]")
            callback.invoke()
        }
    }

    override fun onConnectionSuspended() {
        WelderexLogApi.eLog("[MT] media service onConnectionSuspended() [${System.currentTimeMillis() - startTime}]")
    }

    override fun onConnectionFailed() {
        WelderexLogApi.eLog("[MT] media service onConnectionFailed() [${System.currentTimeMillis() - startTime}]")
    }

}
