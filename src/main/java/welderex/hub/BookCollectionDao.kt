// The book-collection table access: its log tag.
package welderex.hub

object BookCollectionDao {
    @JvmStatic
    fun getTag(): String = "BookCollectionDao"
}
