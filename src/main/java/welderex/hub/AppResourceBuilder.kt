// The app's resource builder: its callers only touch the instance.
package welderex.hub

object AppResourceBuilder {
    @JvmStatic
    fun getInstance(): AppResourceBuilder = this
}
