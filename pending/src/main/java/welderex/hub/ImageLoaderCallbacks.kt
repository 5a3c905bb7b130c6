/*
 * Watches memory pressure, configuration changes and network state for an image loader that it
 * holds only weakly. Each callback first checks whether the loader is still alive; once it is
 * gone, the callback calls shutdown, which unregisters these callbacks from the context and stops
 * the connectivity monitor. Trim levels go to the loader's memory cache.
 */
package welderex.hub

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager

import androidx.core.content.ContextCompat

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

 class ImageLoaderCallbacks(
    imageLoader: ImageLoaderHost,
    val context: Context,
    observeNetworkConnectivity: Boolean,
) : ComponentCallbacks2, ConnectivityMonitor.Listener {

    val imageLoader = WeakReference(imageLoader)
    val connectivityMonitor: ConnectivityMonitor = when {
        // A no-op monitor is used when observation is off, no ConnectivityManager exists,
        // ACCESS_NETWORK_STATE isn't granted, or the real monitor throws.
        !observeNetworkConnectivity -> NoOpConnectivityMonitor()
        else -> {
            val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            if (connectivityManager != null &&
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                try {
                    NetworkConnectivityMonitor(connectivityManager, this)
                } catch (e: Exception) {
                    // Fall back to a no-op monitor if it can't be created.
                    NoOpConnectivityMonitor()
                }
            } else {
                NoOpConnectivityMonitor()
            }
        }
    }
    @Volatile var isOnline = connectivityMonitor.isOnline
    val shutdownCalled = AtomicBoolean(false)

    override fun onConnectivityChanged(isOnline: Boolean) {
        if (imageLoader.get() != null) {
            this.isOnline = isOnline
        } else {
            shutdown()
        }
    }

    fun shutdown() {
        // getAndSet lets shutdown run once even if several callbacks find the loader gone.
        if (shutdownCalled.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        connectivityMonitor.shutdown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (imageLoader.get() == null) {
            shutdown()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    override fun onTrimMemory(level: Int) {
        val imageLoader = imageLoader.get()
        if (imageLoader != null) {
            imageLoader.memoryCacheLazy?.value?.trimMemory(level)
        } else {
            shutdown()
        }
    }
}
