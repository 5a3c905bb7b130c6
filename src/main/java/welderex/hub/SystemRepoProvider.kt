package welderex.hub

import android.graphics.Typeface
import cn.telleto.android.digitize.repo.system.DictResourceLoader

/** The app's system resources as HubUtils reaches them: the asset fonts, through [DictResourceLoader]. */
object SystemRepoProvider {

    @JvmStatic
    fun systemRepo(): SystemRepoProvider = this

    /** The asset font [name]; the default typeface when the font can't be loaded. */
    fun getTypeface(name: String): Typeface = DictResourceLoader.loadTypeface(name) ?: Typeface.DEFAULT
}
