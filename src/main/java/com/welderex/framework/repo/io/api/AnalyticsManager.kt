// The framework's analytics settings: the prefix put before every recorded label.
package com.welderex.framework.repo.io.api

object AnalyticsManager {
    /** Prefixed to each label when set; null or empty records labels as they are. */
    @JvmStatic
    var devicePermissionTag: String? = null
}
