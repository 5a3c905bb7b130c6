// The app's lock over the page duration table: what HubRequestManager holds while it reads table_page_during_info for a sync.
package welderex.hub

/** Lock object of the page duration rows; its log tag names the reads done under it. */
object PageDurationManager {
    val logTag: String = "PageDurationManager"
}
