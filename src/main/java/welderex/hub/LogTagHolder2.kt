package welderex.hub

/**
 * Exposes the simple class name as a log tag, computed once on first access.
 */
object LogTagHolder2 {
    val TAG by lazy { LogTagHolder2::class.java.simpleName }
}
