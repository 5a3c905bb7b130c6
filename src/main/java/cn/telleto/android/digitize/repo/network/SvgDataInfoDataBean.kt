/*
 * Builds the SVG data request body. env is fixed to appwebview, the cached MD5 is added only when
 * it is non-empty, and the query goes in q.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `getSvgData()`.
internal class SvgDataInfoDataBean(
    private val cacheDataMd5: String?,
    private val q: String
) : (JSONObject) -> Unit {
    // `getSvgData()`.
    override fun invoke(cdata: JSONObject) {
        cdata.put("env", "appwebview")
        if (!(cacheDataMd5 == null || cacheDataMd5.isEmpty())) {
            cdata.put("md5", cacheDataMd5)
        }
        cdata.put("q", q)
    }
}
