/*
 * Supplies "DownloadTasks", the simple class name used as DownloadHelper's log tag.
 */
package welderex.hub

object LogTagProvider : () -> String {
    override fun invoke(): String = DownloadHelper.DownloadTasks::class.java.simpleName
}
