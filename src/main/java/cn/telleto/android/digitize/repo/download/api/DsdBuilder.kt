// The app's download-description builder (class missing from the tree): the member its callers use.
package cn.telleto.android.digitize.repo.download.api

import cn.telleto.android.digitize.pojo.DsdBean
import welderex.hub.DsdBeanParser

/** Builds a package's download description from the server's dsd JSON. */
object DsdBuilder {
    @JvmStatic
    fun build(packageType: Int, dsd: String?, packageName: String?): DsdBean? =
        DsdBeanParser.Parsers.parseDsd(packageType, dsd, packageName)
}
