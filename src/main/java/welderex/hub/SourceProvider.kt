/*
 * Supplies an ImageLoader on demand to code that needs one.
 */
package welderex.hub

interface SourceProvider {

    fun getSource(): ImageLoader
}
