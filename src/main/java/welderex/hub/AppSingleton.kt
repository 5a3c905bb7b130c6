// The app's resource-loader access point: the dictionary resource facade.
package welderex.hub

object AppSingleton {
    @JvmStatic
    fun resourceLoader(): AppInstance = AppInstance.resourceLoader()
}
