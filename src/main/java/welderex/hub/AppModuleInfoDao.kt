// The app's module-info table access: its log tag.
package welderex.hub

object AppModuleInfoDao {
    const val tag = "AppModuleInfoDao"
}
