package welderex.hub

/** The collection cards' action callback into the app (autoplay, dictation, review): [AppCollectionCallback], which AppCollectionCallbackImpl implements. */
typealias CollectionActionListener = AppCollectionCallback
