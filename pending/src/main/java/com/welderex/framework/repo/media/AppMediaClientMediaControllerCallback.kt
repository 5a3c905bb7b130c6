/*
 * Turns media-session events into updates on the client. Playback states set the paused flag,
 * position and duration, notify the primary and secondary listeners, or pick and play the previous
 * or next item. Metadata carrying a JSON payload is parsed into an AppMediaInfo, which becomes the
 * current item and is passed to the listeners and the auth listener. Progress events also check
 * the position against a per-id limit.
 */
package com.welderex.framework.repo.media

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.MediaCallback

class AppMediaClientMediaControllerCallback(
    private val client: AppMediaClient
) : MediaCallback() {

    override fun onPlaybackStateChanged2(state: PlaybackStateCompat?) {
        WelderexLogApi.nLog("onPlaybackStateChanged() state=${state?.state} position=${state?.position} errorCode=${state?.errorCode} errorMessage=${state?.errorMessage}")
        // paused is cleared for every event, even a null state, and is set again only for
        // STATE_PAUSED.
        client.paused = false
        if (state == null) return
        when (state.state) {
            PlaybackStateCompat.STATE_STOPPED -> {
                client.primaryListener?.onStop()
                client.secondaryListener?.onStop()
            }
            PlaybackStateCompat.STATE_PLAYING -> {
                val during = state.extras?.getLong("extra_key_media_during")
                if (during != null) {
                    state.extras?.putLong("extra_key_media_during", during)
                }
                client.primaryListener?.onStart()
                client.secondaryListener?.onStart()
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                client.paused = true
                client.primaryListener?.onPause()
                client.secondaryListener?.onPause()
            }
            PlaybackStateCompat.STATE_BUFFERING -> {
            }
            PlaybackStateCompat.STATE_ERROR -> {
                client.primaryListener?.onError(state.errorCode, state.errorMessage)
                client.secondaryListener?.onError(state.errorCode, state.errorMessage)
            }
            // This state carries progress. If the extras are missing the duration is null, while a
            // missing key in present extras reads as 0 through Bundle.getLong.
            PlaybackStateCompat.STATE_CONNECTING -> {
                client.lastDuring = state.extras?.getLong("extra_key_media_during")
                client.position = state.position
                client.primaryListener?.onProgress(client.lastDuring, client.position)
                client.secondaryListener?.onProgress(client.lastDuring, client.position)
                // This runs after the listeners, so they receive the progress even when it then
                // triggers the limit.
                handleLimitPosition()
            }
            PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS -> {
                // Nothing plays when there is no previous item, and the next branch works the same
                // way.
                val info = client.previousInfo(true)
                if (info != null) {
                    client.play(info, withConfirm = false, withCacheFile = true, false)
                }
            }
            PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> {
                val info = client.nextInfo(true)
                if (info != null) {
                    client.play(info, withConfirm = false, withCacheFile = true, false)
                }
            }
            PlaybackStateCompat.STATE_NONE -> {
                // The custom action is sent only when a controller and its transport controls
                // exist.
                client.controller?.transportControls()?.frameworkControls?.sendCustomAction("com.welderex.media.action.open", null)
            }
            else -> {
            }
        }
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        // Nothing changes if the metadata, the key or the text is missing, if the text is empty,
        // or if parsing fails or yields null.
        metadata?.getText("extra_key_media_data")?.toString()?.let { data ->
            val info: AppMediaInfo? = data.takeIf { it.isNotEmpty() }?.run {
                runCatching {
                    WelderexAppJsonApi.moshi.adapter(AppMediaInfo::class.java).nullSafe().fromJson(this)
                }.onFailure {
                    // Parse failures are logged with the raw string and then swallowed.
                    WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$this type=${AppMediaInfo::class.java}")
                }.getOrNull()
            }
            if (info != null) {
                // This is set before notifying, so listeners that read client.currentInfo see the
                // new item.
                client.currentInfo = info
                client.primaryListener?.onMediaChanged(info)
                client.secondaryListener?.onMediaChanged(info)
                client.authListener?.onMediaInfo(info)
                client.authListener?.onAuthCheck(client.authToken, info.kcId)
            }
        }
    }

    /**
     * A missing map or entry gives a limit of 0, which turns the check off, and a null position
     * counts as 0. With a limit of 30000, position 30001 calls onAuthLimited but 30000 does not.
     * The call repeats on every later progress event past the limit.
     */
    private fun handleLimitPosition() {
        val kcId = client.currentInfo?.kcId
        if (!kcId.isNullOrEmpty()) {
            val limit = client.limitMap?.get(client.currentInfo!!.kcId!!) ?: 0
            if (limit > 0
                && (client.position ?: 0L) > limit
            ) {
                WelderexLogApi.nLog("onPlaybackStateChanged() onAuthLimited() kcId=${client.currentInfo!!.kcId} nowProgress=${client.position} limitProgress=${limit}")
                client.onAuthLimited()
            }
        }
    }

}
