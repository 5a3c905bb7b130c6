/*
 * Points the fragment at a new uwid, then reloads its word data.
 */
package cn.telleto.android.digitize.module.dict.ui

internal class SearchUwidLoader(
    private val fragment: WordPageFragment,
    private val searchUwid: String
) {
    suspend fun run() {
        fragment.uwid = this.searchUwid
        fragment.loadWordData()
    }
}
