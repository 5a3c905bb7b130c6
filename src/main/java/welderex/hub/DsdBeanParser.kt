/*
 * Turns DSD JSON text into a DsdBean, reading top-level fields with opt* so that missing keys give
 * defaults instead of throwing. The "slices" and "mirrors" objects go through parseSliceList and
 * parseServerList. These stamp each entry with the package type and name and keep it only if its
 * check() passes. Each parser catches any exception, logs it under tag and returns null, so
 * callers get either a checked object or null.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.DsdBean
import cn.telleto.android.digitize.pojo.ServerInfo
import cn.telleto.android.digitize.pojo.SliceInfo
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

/**
 * DSD 文件的bean 对象的 生产
 *
 */
object DsdBeanParser {
    /**
     * Computed once on first use and shared by all three parsers for logging.
     */
    private val tag by lazy(DsdParserTagProvider())

    object Parsers {
        /**
         * DSD bean 对象的解析
         * @param json dsd JSON 的 json 内容
         * @return 成功返回 DsdBean 对象，失败返回 null
         */
        @JvmStatic
        fun parseDsd(package_type: Int, json: String?, package_name: String?): DsdBean? {
            // Null or empty JSON, or a missing or empty package name, returns null without
            // parsing.
            if (json == null || json.isEmpty() || package_name == null || package_name.isEmpty()) {
                return null
            }
            var result: DsdBean? = null
            try {
                // Malformed JSON throws here and is caught below, giving null.
                val jsonObject = JSONObject(json)
                val dsdBean = DsdBean()
                dsdBean.length = jsonObject.optLong("length")
                dsdBean.fileName = jsonObject.optString("filename")
                dsdBean.ver = jsonObject.optString("ver")
                dsdBean.url = jsonObject.optString("url")
                dsdBean.crc = jsonObject.optString("crc")
                dsdBean.md5 = jsonObject.optString("md5")
                // A missing "slices" object leaves sliceList null; likewise a missing "mirrors"
                // object leaves serverList null.
                dsdBean.sliceList = parseSliceList(
                    package_type,
                    jsonObject.optJSONObject("slices"),
                    package_name
                )
                dsdBean.serverList = parseServerList(
                    package_type,
                    jsonObject.optJSONObject("mirrors"), package_name
                )
                // The bean is returned only if check() accepts it; otherwise the result stays
                // null.
                if (dsdBean.check()) {
                    result = dsdBean
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(tag, e)
            }
            return result
        }


        /**
         * 如果解析失败 不抛出异常
         * @param json slices 的 JSON 对象
         * @return 成功返回 SliceInfo 列表 ，失败返回 null
         */
        @JvmStatic
        fun parseSliceList(
            package_type: Int,
            json: JSONObject?,
            package_name: String?
        ): ArrayList<SliceInfo>? {
            if (json == null) {
                return null
            }
            var result: ArrayList<SliceInfo>? = null
            try {
                var list: ArrayList<SliceInfo>? = null
                for (key: String in json.keys()) {
                    // A value that is not a JSON object gives null here, so the slice's strings
                    // become null and its numbers 0, and check() then decides whether it is kept.
                    // Key names are not stored.
                    val sliceJson = json.optJSONObject(key)
                    val sliceInfo = SliceInfo()
                    sliceInfo.package_name = package_name
                    sliceInfo.package_type = package_type
                    sliceInfo.slice_name = sliceJson?.optString("name")
                    sliceInfo.slice_crc = sliceJson?.optString("crc")
                    sliceInfo.slice_md5 = sliceJson?.optString("md5")
                    sliceInfo.slice_size = sliceJson?.optLong("length") ?: 0
                    sliceInfo.slice_ppos = sliceJson?.optLong("ppos") ?: 0
                    sliceInfo.slice_pos = sliceJson?.optLong("pos") ?: 0
                    if (sliceInfo.check()) {
                        // The list is created on the first valid entry, so an object with no valid
                        // slices returns null rather than an empty list.
                        if (list == null) {
                            list = ArrayList()
                        }
                        list.add(sliceInfo)
                    }
                }
                // Assigned only after the loop completes, so an exception partway through discards
                // every slice parsed so far.
                result = list
            } catch (e: Exception) {
                WelderexLogApi.exception(tag, e)
            }
            return result
        }

        /**
         * @param json mirrors 的 JSON 对象
         * @return 成功返回 ServerInfo 列表 ，失败返回 null
         */
        @JvmStatic
        fun parseServerList(
            package_type: Int,
            json: JSONObject?,
            package_name: String?
        ): ArrayList<ServerInfo>? {
            if (json == null) {
                return null
            }
            var result: ArrayList<ServerInfo>? = null
            try {
                var list: ArrayList<ServerInfo>? = null
                for (key: String in json.keys()) {
                    val serverJson = json.optJSONObject(key)
                    val serverInfo = ServerInfo()
                    serverInfo.package_name = package_name
                    serverInfo.package_type = package_type
                    serverInfo.server_url = serverJson?.optString("url")
                    // As with slices, only entries passing check() are kept, and the list exists
                    // only once one does.
                    if (serverInfo.check()) {
                        if (list == null) {
                            list = ArrayList()
                        }
                        list.add(serverInfo)
                    }
                }
                result = list
            } catch (e: Exception) {
                WelderexLogApi.exception(tag, e)
            }
            return result
        }
    }
}
