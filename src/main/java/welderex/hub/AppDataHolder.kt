// The app's shared data holder: its callers only touch the instance.
package welderex.hub

object AppDataHolder {
    @JvmStatic
    fun instance(): AppDataHolder = this
}
