// The app's HomePreview: whether the bundled home structure must be installed.
package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi

object HomePreview {
    /** True while the current gtype has no stored home structure ("lesson") yet. */
    @JvmStatic
    fun isEnabled(): Boolean {
        val domain = AppModuleCache.moduleHelper.getDomain(WelderexAppEnvApi.gtypeId.toString())
        return ResourceStore2.read(domain, "lesson") == null
    }
}
