package welderex.hub

/** The reading shelf's book lookups (ReadingViewModel): the shared [BookCatalog]. */
internal object BookRepository {
    @JvmStatic
    fun getInstance(): BookCatalog = BookCatalog.get()
}
