// The framework's database config: the log tag of its database writes.
package com.welderex.framework.repo.db.impl

object JConfig {
    const val db = "AppDatabase"
}
