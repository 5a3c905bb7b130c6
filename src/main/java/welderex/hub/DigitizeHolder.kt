package welderex.hub

/** The app's collection callback as the collection store consults it (null until registered). */
object DigitizeHolder {
    val repo: AppCollectionCallback?
        get() = AppCollectionHolder.instance
}
