package welderex.hub

/**
 * 日志 TAG 持有器
 */
class LogTagHolder {
    companion object {
        /**
         * Holds this class's simple name, LogTagHolder, as the log tag.
         */
        private val logcat = lazy {
            LogTagHolder::class.java.simpleName
        }

        /** The tag under the names its callers use. */
        @get:JvmName("tagLazy")
        val tag: Lazy<String> get() = logcat
        fun getTag(): String = logcat.value
    }
}
