// The collection module's registered app callback: the one kept by AppCollectionHolder.
package welderex.hub

/** The app side the word-input screen asks for the brief level; null until the app registers it. */
object CollectionRepoHolder {
    val viewModel: AppCollectionCallback?
        get() = AppCollectionHolder.instance
}
