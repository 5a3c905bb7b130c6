// The word PK history's log tag: what PkHistoryCursorHandler logs its sync counts under.
package welderex.hub

object PkHistoryTags {
    const val TAG = "PkHistory"
}
