// The media service's foreground helper: leaves foreground mode and removes the notification.
package welderex.hub

import android.app.Service
import androidx.core.app.ServiceCompat

object NotificationCompatHelper {
    @JvmStatic
    fun stopForeground(service: Service) = ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
}
