// The app's reading-category tab (missing): category key and its shown title.
package welderex.hub

data class CategoryTab(val key: String, val title: String)
