// The app's system repository (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.system

import welderex.hub.AppInstance

object SystemRepo {

    /** The asset path ("bin/<dtype>.bin") of the filter bin of dtype, routed through lexicon. */
    @JvmStatic
    fun resolveBinPath(lexicon: AppInstance, dtype: String): String = lexicon.resolveBinPath(dtype)
}
