package welderex.hub

/**
 * 日志 TAG 持有器
 */
class LogTagHolder {
    companion object {
        /**
         * Holds this class's simple name, LogTagHolder, as the log tag.
         */
        private val logcat = LazyFactory.instance {
            LogTagHolder::class.java.simpleName
        }
    }
}
