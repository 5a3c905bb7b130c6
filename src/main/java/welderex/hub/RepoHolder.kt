package welderex.hub

/**
 * The app side the collection screens call back into: the collection callback the app registers
 * in AppCollectionHolder (null until then). The study side is the same registration, so without
 * it no study-book state is consulted.
 */
object RepoHolder {
    val repo: AppCollectionCallback?
        get() = AppCollectionHolder.instance

    val contentRepo: AppCollectionCallback?
        get() = AppCollectionHolder.instance

    val studyRepo: AppCollectionCallback?
        get() = AppCollectionHolder.instance
}
