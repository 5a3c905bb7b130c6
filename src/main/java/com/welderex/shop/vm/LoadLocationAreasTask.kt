/*
 * Reads the bundled province, city and district JSON asset, decodes it with Moshi into a list of
 * LocationAreaInfo and publishes it to viewModel.locationAreas. A missing or empty file, a parse
 * exception or a JSON null each leave areas null, and then an empty list is published in place of
 * null.
 */
package com.welderex.shop.vm

import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.shop.pojo.LocationAreaInfo
import welderex.hub.MoshiTypes
import kotlinx.coroutines.CoroutineScope

/**
 * 加载中国省市区地址数据
 */
internal class LoadLocationAreasTask(
    private val viewModel: AddressViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 从 assets 加载 JSON 并解析
        val assetFileText = WelderexAppFileApi.getAssetFileText("json/ChinaCitys.json")
        var areas: kotlin.collections.List<LocationAreaInfo>? = null
        if (!assetFileText.isNullOrEmpty()) {
            val jsonApi = WelderexAppJsonApi
            val type = MoshiTypes.newParameterizedType(
                kotlin.collections.List::class.java, LocationAreaInfo::class.java,
            )
            val parsed = runCatching {
                jsonApi.moshi.adapter<kotlin.collections.List<LocationAreaInfo>>(type).nullSafe()
                    .fromJson(assetFileText)
            }
            // 解析失败时记录异常，结果按空处理
            parsed.exceptionOrNull()?.let {
                // The message includes the whole asset text, so a parse failure writes the full
                // file contents to the log.
                WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$assetFileText type=$type")
            }
            areas = parsed.getOrNull()
        }
        viewModel.locationAreas.value = areas ?: emptyList()
    }
}
