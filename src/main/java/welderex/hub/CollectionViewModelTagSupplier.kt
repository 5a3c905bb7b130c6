package welderex.hub

/**
 * Supplies the simple class name of [CollectionViewModel2], used as its log tag.
 */
object CollectionViewModelTagSupplier: () -> String {
    override fun invoke(): String {
        // Reads the name from the class object, so the tag follows a rename.
        return CollectionViewModel2::class.java.simpleName
    }
}
