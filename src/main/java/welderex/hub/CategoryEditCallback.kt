// The app's category-edit callback type: what FavoriteCategoryAdapter runs after a category is edited.
package welderex.hub

/** Runs after a category of the edit list changed. */
typealias CategoryEditCallback = () -> Unit
