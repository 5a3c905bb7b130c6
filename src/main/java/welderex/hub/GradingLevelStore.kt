package welderex.hub

import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import com.welderex.framework.api.WelderexAppAccountApi

internal object GradingLevelStore {

    /**
     * 构建以用户 UID 为后缀的测评等级 key
     *
     * @return 返回存储用的 Key；若用户 UID 为空或为 "0"，则返回空
     */
    @JvmStatic
    fun buildLatestLevelKey(): String? {
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // A blank or "0" uid gives no key, so getLatestLevel returns null without reading
        // preferences.
        if (!uid.isBlank() && uid != "0") {
            return "lw_grading_latest_level_8027_$uid"
        }
        return null
    }

    /** [getLatestLevel] as a property, as the book pages read it. */
    @get:JvmName("latestLevelValue")
    val latestLevel: String?
        get() = getLatestLevel()

    @JvmStatic
    fun getLatestLevel(): String? {
        val key = buildLatestLevelKey()
        if (key != null) {
            val latestLevel: String by SharedPreferenceDelegate(key, "")
            val level = latestLevel
            // The stored default is an empty string, so an unset or blank level also comes back as
            // null.
            if (!level.isBlank()) {
                return level
            }
        }
        return null
    }
}
