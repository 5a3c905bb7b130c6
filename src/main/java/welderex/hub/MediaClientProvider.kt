package welderex.hub

import com.welderex.framework.repo.media.AppMediaClient

/** Hands out the app's one media client, creating it on first use. */
object MediaClientProvider {
    @JvmStatic
    fun get(): AppMediaClient = AppMediaClient.getInstance()
}
