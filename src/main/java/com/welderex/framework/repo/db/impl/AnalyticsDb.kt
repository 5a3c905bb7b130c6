// The framework's analytics label database: the lock its label writers share.
package com.welderex.framework.repo.db.impl

import welderex.hub.DatabaseKeyStore

object AnalyticsDb {
    /** The same monitor the label log writer holds, so label rows are never written interleaved. */
    @JvmField
    val ANALYTICS_DATABASE_LOCK: Any = DatabaseKeyStore
}
