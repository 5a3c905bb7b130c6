// The app's reading-category tab: category key and its shown title.
package welderex.hub

data class CategoryTab(val key: String, val title: String)
