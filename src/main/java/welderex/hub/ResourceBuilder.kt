/*
 * Finds the local dictionary for a dtype and a font key. Free educational-device builds open a
 * prebuilt data file directly. Every other case asks the lexicon API, first for the dtype-specific
 * name and then for the general one.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.repo.io.api.FontRepository
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict
import com.welderex.log.api.WelderexLogApi

/**
 * 词典资源定位。
 */
object ResourceBuilder {
    /**
     * 根据 dtype + fontKey 获取 DaoAppLocalDict。
     * 查找顺序：atypeName_dtype+fontKey → atypeName+fontKey；
     * isFree 且为教育设备免费版时，直接打开预置数据。
     */
    fun getDictResource(dtype: String, fontKey: String, isFree: Boolean): DaoAppLocalDict? {
        runCatching {
            null
        }.onFailure { WelderexLogApi.exception("BaseResourceBuilder", it) }

        // When isFree is set but the device is not educational, the lookup falls through to the
        // lexicon API; the prebuilt result is returned even when it is null.
        if (isFree) {
            if (WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
                val dictName = "${WelderexAppEnvApi.getAtypeName()}$fontKey"
                val filePath = WelderexAppFileApi.getEducationalDevicesPreBuildInDataPath(dictName)
                return FontRepository.openLocalDict(dictName, filePath)
            }
        }

        // For atype name A, dtype d and font key k, the names tried are A_dk and then Ak.
        var dict = WelderexAppLexiconApi.getADict("${WelderexAppEnvApi.getAtypeName()}_$dtype$fontKey")
        if (dict == null) {
            dict = WelderexAppLexiconApi.getADict("${WelderexAppEnvApi.getAtypeName()}$fontKey")
        }
        return dict
    }
}
