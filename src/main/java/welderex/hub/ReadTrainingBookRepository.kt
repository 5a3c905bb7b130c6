package welderex.hub

/** The reading-training books (BookReaderFlutterActivity's "hasPermission"): the shared [BookCatalog]. */
internal object ReadTrainingBookRepository {
    @JvmStatic
    val instance: BookCatalog
        get() = BookCatalog.get()
}
