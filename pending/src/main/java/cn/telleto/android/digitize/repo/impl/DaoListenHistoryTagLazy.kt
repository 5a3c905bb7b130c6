package cn.telleto.android.digitize.repo.impl

/**
 * Invoking returns the simple class name and reads it again on every call; nothing is cached.
 */
object DaoListenHistoryTagLazy : () -> String by {
    DaoListenHistoryImpl::class.java.simpleName
}
