/*
 * Keeps only pronunciations whose audio exists locally, and offers category labels and index
 * checks. Filtering applies only on the educational-devices free app; otherwise the list passes
 * through. Audio is sought in the loaded HDB store or else in a pre-built data file opened through
 * AppHub. The index checks throw IndexOutOfBoundsException with a formatted message, or
 * IllegalArgumentException for a negative size.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.DictWord
import com.welderex.ciku.DaoAppHdb
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi

object PronounceUtils : Defaults2 {

    @JvmStatic
    fun filterPlayablePronounces(list: ArrayList<DictWord.DictPronounce>?): ArrayList<DictWord.DictPronounce>? {
        // Returns the same list object untouched when it is null or empty, or when the app is not
        // the free edition.
        if (list.isNullOrEmpty() || !WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
            return list
        }

        // Stays null until a playable entry is found, so a non-empty list with no playable audio
        // yields null, not an empty list. Entries with a null or empty name are dropped.
        var result: ArrayList<DictWord.DictPronounce>? = null

        for (pronounce in list) {
            val name = pronounce.name
            if (!name.isNullOrEmpty()) {
                // Extract audio ID from name (part after last "/")
                val audioId = name.substring(name.lastIndexOf("/") + 1)

                var isAvailable = false

                // Use the loaded HDB store when it is available
                val dao = DaoAppHdb
                if (dao.isHdbLoaded()) {
                    val data = dao.getAudioData(audioId)
                    isAvailable = data != null && data.isNotEmpty()
                } else {
                    // Otherwise read from the pre-built audio data file
                    val file = "wys_lwddgjyycd.audio"
                    val path = WelderexAppFileApi.getEducationalDevicesPreBuildInDataPath(file)

                    val hdb = AppHub.instance.getLocalADict(file, path)

                    // Look the audio up by its id without the ".mp3" suffix
                    val data = hdb?.searchByKeyBytes(audioId.replace(".mp3", ""))
                    isAvailable = data != null && data.isNotEmpty()
                }

                if (isAvailable) {
                    if (result == null) {
                        result = ArrayList()
                    }
                    result.add(pronounce)
                }
            }
        }

        return result
    }

    /** Display name for a category code. */
    @JvmStatic
    fun getCategoryName(categoryType: Int): String {
        // Codes without a case, including 0 and negatives, get the default label. Codes 106 and
        // 107 share one label.
        return when (categoryType) {
            11 -> "机器人-接龙"
            137 -> "每日一句"
            150 -> "游戏"
            202 -> "机器人-笔顺"
            5033 -> "中华思想文化术语（中法对照）"
            5215 -> "语法分析"
            140 -> "原书翻阅"
            141 -> "离线下载"
            101 -> "课程"
            102 -> "电子书"
            103 -> "查词"
            104 -> "发音"
            105 -> "笔顺"
            106, 107 -> "每日一词"
            108 -> "机器人-辨析"
            109 -> "机器人-近反"
            110 -> "机器人-格式词"
            112 -> "机器人-组词"
            113 -> "机器人-部首"
            114 -> "辨析"
            115 -> "图解词汇"
            116 -> "语法聚焦"
            117 -> "地道表达"
            118 -> "词语搭配"
            119 -> "语音评测"
            120 -> "视频微课"
            121 -> "文化百科"
            122 -> "短语大全"
            123 -> "古籍解字词"
            124 -> "用法说明"
            125 -> "词汇动态"
            126 -> "百科资料"
            127 -> "成语分类"
            128 -> "易错成语"
            129 -> "初高中成语"
            130 -> "小学成语"
            131 -> "古汉语语法"
            132 -> "古汉语虚词"
            995 -> "成语辨析"
            996 -> "体验词"
            997 -> "开屏"
            998 -> "详情页"
            999 -> "句库"

            else -> "App会员"
        }
    }

}

/**
 * Accepts 0 <= index < size, so index 3 with size 3 fails. A negative size becomes
 * IllegalArgumentException only when index is not negative.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(
            if (index < 0)
                StringFormats.lenientFormat("%s (%s) must not be negative", "index", index)
            else if (size < 0)
                throw IllegalArgumentException("negative size: $size")
            else  // index >= size
                StringFormats.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
        )
    }
}

/**
 * Accepts 0 <= start <= end <= size, and the message names the first bound found wrong. For
 * example, start 2, end 1, size 5 reports end less than start.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start < 0 || start > size) {
                badIndexMessage(start, size, "start index")
            } else if (end < 0 || end > size) {
                badIndexMessage(end, size, "end index")
            } else {
                // end < start
                StringFormats.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
            }
        )
    }
}

/**
 * Builds the message for an index outside 0..size. When size is negative and index is not, it
 * throws instead of returning.
 */
fun badIndexMessage(index: Int, size: Int, desc: String?): String? {
    return if (index < 0) {
        StringFormats.lenientFormat("%s (%s) must not be negative", desc, index)
    } else if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    } else  // index > size
    {
        StringFormats.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
}
