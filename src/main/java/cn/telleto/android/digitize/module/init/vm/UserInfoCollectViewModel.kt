/*
 * Holds the choices a user makes on a profile-collection screen and turns the saved profile into a
 * default book setting. The screen's state is held in LiveData fields, and the option lists and
 * grade-to-subject map supply the values it shows. Saving goes through the static
 * saveUiCollections. It reads roleInfo and picks a label that is a key of
 * BookListManager.subjectCodeMap. It then stores a type-302 index setting through the preference
 * delegate and queues a review-plan insert on the IO dispatcher. Last, it publishes the profile as
 * JSON to WelderexAppEnvApi.userTagData, resets the home structure if empty, and calls the
 * callback.
 */
package cn.telleto.android.digitize.module.init.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.IndexSettingInfo
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BookListManager
import welderex.hub.DatabaseHolder
import welderex.hub.HomeModuleDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ComposeLayoutHelpers

class UserInfoCollectViewModel : BaseViewModel() {
    /**
     * Backed by a shared preference whose key is gtypeId plus a fixed suffix, so each assignment
     * writes through the delegate to storage.
     */
    var bookSettingJson by SharedPreferenceDelegate(
        "${WelderexAppEnvApi.gtypeId}052_",
        ""
    )

    var saving = false
    var loaded = false
    val saveResult = MutableLiveData<Any>()
    val errorMessage = MutableLiveData<Any>()
    val progress = MutableLiveData<Any>()

    val childRoleData = MutableLiveData<List<String>>()
    val majorRoleData = MutableLiveData<List<String>>()
    val gradeRoleData = MutableLiveData<List<String>>()
    val buttonEnable = MutableLiveData<Boolean>()
    val selectedTab = MutableLiveData(0)

    /**
     * Built on first access and kept for the view model's lifetime, so the screen edits and
     * saveUiCollections reads the same AppUserLabelInfo instance.
     */
    private val roleInfoLazy = lazy { AppUserLabelInfo() }
    val roleInfo: AppUserLabelInfo get() = roleInfoLazy.value
    val isSaved = MutableLiveData(false)

    val roleOptions = arrayListOf("教师", "学生家长", "小学生", "初中生", "高中生", "大学生", "研究生", "上班族", "退休人员", "其他")
    val educationLevels = arrayListOf("学龄前", "小学", "初中", "高中", "大学", "研究生")
    val schoolStages = arrayListOf("学龄前", "小学", "初中", "高中")
    val gradeLevels = arrayListOf("一年级", "二年级", "三年级", "四年级", "五年级", "六年级")
    val englishExamTypes =
        arrayListOf("四级", "六级", "考研", "托福", "雅思", "GRE", "专四", "专八", "日常英语", "留学", "其他")
    val examCategories = arrayListOf("四级", "六级", "托福", "雅思", "GRE", "日常英语", "留学", "其他")
    val englishCourseTypes =
        arrayListOf("职场英语", "日常英语", "考研", "托福", "雅思", "GRE", "出国旅游", "留学", "其他")

    private val allSubjects = arrayListOf(
        "行政", "航天", "农业", "解剖", "人类学", "考古", "建筑学", "美术", "占星", "天文", "音响设备", "汽车", "航空",
        "圣经", "生物", "植物", "商业", "化学", "电影", "服饰", "计算机", "建筑", "烹饪", "牙科", "生态", "经济",
        "电气", "电子", "工程", "金融", "渔业", "游戏", "地理", "地址", "纹章", "历史", "赛马", "园艺", "狩猎",
        "新闻", "法律", "语言学", "文学", "数学", "机械", "医学", "气象", "军事", "矿业", "音乐", "神话",
        "航海", "核物理", "光学", "药理学", "语音", "摄影", "物理", "生理", "政治", "印刷", "心理学", "无线电",
        "铁路", "宗教", "马术", "学校", "社会学", "体育", "统计", "科技", "电信", "戏剧", "交通", "电视",
        "大学", "兽医", "动物学"
    )
    /**
     * The three school stages share one list of 13 subjects, while university and graduate add the
     * same longer list on top of it.
     */
    val gradeSubjectMap: Map<String, List<String>> = mapOf(
        "学前" to emptyList(),
        "小学" to listOf(
            "英语", "语文", "数学", "计算机", "政治", "历史", "地理", "物理", "化学", "生物", "体育", "道法", "音乐"
        ),
        "初中" to listOf(
            "英语", "语文", "数学", "计算机", "政治", "历史", "地理", "物理", "化学", "生物", "体育", "道法", "音乐"
        ),
        "高中" to listOf(
            "英语", "语文", "数学", "计算机", "政治", "历史", "地理", "物理", "化学", "生物", "体育", "道法", "音乐"
        ),
        "大学" to listOf(
            "英语", "语文", "数学", "计算机", "政治", "历史", "地理", "物理", "化学", "生物", "体育", "道法", "音乐",
            "经济", "金融", "商业", "医学", "科技", "新闻", "电影", "电视", "游戏", "汽车", "交通", "烹饪", "服饰",
            "学校", "大学", "法律", "建筑", "建筑学", "工程", "电子", "电气", "电信", "军事", "农业", "摄影",
            "心理学", "统计", "行政", "航空", "航天", "机械", "铁路", "气象", "美术", "文学", "语言学", "戏剧",
            "牙科", "兽医", "植物", "动物学", "天文", "考古", "宗教", "圣经", "神话", "印刷", "矿业", "渔业",
            "园艺", "社会学", "人类学", "占星", "赛马", "马术", "狩猎", "航海", "解剖", "生理", "药理学", "生态",
            "核物理", "光学", "音响设备", "无线电", "语音", "地质", "纹章"
        ),
        "研究生" to listOf(
            "英语", "语文", "数学", "计算机", "政治", "历史", "地理", "物理", "化学", "生物", "体育", "道法", "音乐",
            "经济", "金融", "商业", "医学", "科技", "新闻", "电影", "电视", "游戏", "汽车", "交通", "烹饪", "服饰",
            "学校", "大学", "法律", "建筑", "建筑学", "工程", "电子", "电气", "电信", "军事", "农业", "摄影",
            "心理学", "统计", "行政", "航空", "航天", "机械", "铁路", "气象", "美术", "文学", "语言学", "戏剧",
            "牙科", "兽医", "植物", "动物学", "天文", "考古", "宗教", "圣经", "神话", "印刷", "矿业", "渔业",
            "园艺", "社会学", "人类学", "占星", "赛马", "马术", "狩猎", "航海", "解剖", "生理", "药理学", "生态",
            "核物理", "光学", "音响设备", "无线电", "语音", "地质", "纹章"
        )
    )

    companion object {
        @JvmStatic
        fun saveUiCollections(viewModel: UserInfoCollectViewModel, onSaved: () -> Unit) {
            val role = viewModel.roleInfo
            // An empty role or the literal text "null" skips all saving, and onSaved then runs at
            // once on the calling thread.
            if (role == null || role.role.isNullOrEmpty() || role.role == "null") {
                onSaved()
                return
            }
            // Everything below runs in viewModelScope, so onSaved runs only after this coroutine.
            // If the view model is cleared first, the coroutine is cancelled and onSaved is not
            // called.
            viewModel.viewModelScope.launch {
                val subjectCodeMap = BookListManager.subjectCodeMap
                // The most specific known label decides the default book
                val target = when {
                    // The order sets priority. When both grade and role are keys, grade wins, and
                    // schoolStage is used only when neither of the others matches.
                    subjectCodeMap.containsKey(role.grade) -> role.grade
                    subjectCodeMap.containsKey(role.role) -> role.role
                    subjectCodeMap.containsKey(role.schoolStage) -> role.schoolStage
                    else -> null
                }
                // With no matching label, target is null: no book setting, log or review plan is
                // written, but the tag data and home reset below still happen.
                if (target?.isNotEmpty() == true) {
                    val bookId = subjectCodeMap[target]
                    val rowSettingInfo = IndexSettingInfo(302)
                    rowSettingInfo.indexKey = bookId
                    // The setting is serialized only when the constructed object reports indexType
                    // 302.
                    if (rowSettingInfo.indexType == 302) {
                        viewModel.bookSettingJson = viewModel.gson.toJson(rowSettingInfo)
                    }
                    WelderexLogApi.error(TAG, "用户身份：$target,默认：$bookId")
                    // Set before the serialization below so that the published tag JSON carries
                    // the chosen book id.
                    role.bookId = bookId
                    bookId?.let { bookId ->
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            DatabaseHolder.reviewLearningDb.addBookToReviewPlan(
                                bookId = bookId
                            )
                        }
                    }
                }
                // The apply block logs the JSON and hands the same string on unchanged to the
                // assignment.
                WelderexAppEnvApi.userTagData = ComposeLayoutHelpers.getGson().toJson(role).apply {
                    WelderexLogApi.error(TAG, "用户身份userTagData:$this")
                }
                // Runs after userTagData has been assigned and before the callback.
                HomeModuleDataLoader.resetHomeStructIfEmpty()
                onSaved()
            }
        }
    }
}
