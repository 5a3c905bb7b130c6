// The app's source of the home category list: the default one that InputConstants names.
package welderex.hub

/** Where a home category list comes from; the built-in default lists of [InputConstants]. */
enum class CategorySource {
    DEFAULT
}
